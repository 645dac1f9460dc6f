package com.common.apiutil.pos;

/**
 * Receives each card the Wiegand reader reads.
 */
public interface WiegandRdlistener {
    /**
     * @param cardNumber the card number the reader reported
     */
    void onCardRead(String cardNumber);
}
