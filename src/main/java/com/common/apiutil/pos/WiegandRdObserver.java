package com.common.apiutil.pos;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * The Observer the "wiegandrd" service notifies: it hands each card number it is told of to the
 * app's listener.
 */
public class WiegandRdObserver implements Observer {
    private final WiegandRdlistener mListener;

    public WiegandRdObserver(WiegandRdlistener listener) {
        this.mListener = listener;
    }

    @Override
    public void update(Observable observable, Object card) {
        mListener.onCardRead(Objects.toString(card, null));
    }
}
