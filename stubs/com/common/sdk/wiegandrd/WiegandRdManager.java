/*
 * Stand-in for the terminal's "wiegandrd" system service (its manager class). While open, each
 * card presented to the reader (cardRead) is reported to the observers as its card number.
 */
package com.common.sdk.wiegandrd;

import java.util.Observable;
import java.util.Observer;

public class WiegandRdManager extends Observable {
    private boolean open;

    public Integer Open() {
        open = true;
        return 0;
    }

    public Integer Close() {
        open = false;
        return 0;
    }

    public Boolean isOpen() {
        return open;
    }

    public void addListener(Observer observer) {
        addObserver(observer);
    }

    public void removeListener(Observer observer) {
        deleteObserver(observer);
    }

    /** A card is held to the reader. */
    public void cardRead(String cardNumber) {
        if (open) {
            setChanged();
            notifyObservers(cardNumber);
        }
    }
}
