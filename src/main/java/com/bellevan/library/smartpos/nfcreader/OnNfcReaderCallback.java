package com.bellevan.library.smartpos.nfcreader;

/**
 * Result of NfcReader.openCard / openFelica: the card's ATR, or an error code.
 */
public interface OnNfcReaderCallback {
    void onError(int retCode);

    void onCardATR(byte[] atr);
}
