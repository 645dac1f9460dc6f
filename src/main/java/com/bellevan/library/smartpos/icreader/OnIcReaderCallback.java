package com.bellevan.library.smartpos.icreader;

/**
 * The outcome of IcReader.openCard. It runs on the thread the service reports on; onError carries
 * the error code.
 */
public interface OnIcReaderCallback {
    void onCardATR(byte[] atr);

    void onError(int errorCode);
}
