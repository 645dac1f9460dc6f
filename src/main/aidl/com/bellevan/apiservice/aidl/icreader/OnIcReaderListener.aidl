package com.bellevan.apiservice.aidl.icreader;

/** The outcome of openCard: the card's ATR, or an error code. */
interface OnIcReaderListener {
    void onCardATR(in byte[] atr);
    void onError(int error);
}
