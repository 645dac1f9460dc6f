package com.bellevan.apiservice.aidl.nfcreader;

/**
 * Callback of INfcReader.openCard, openFelica and felicaSendApdu: the card's answer (ATR), or an
 * error code.
 */
interface OnNfcReaderListener {
    void onError(int retCode);

    void onCardATR(in byte[] atrData);
}
