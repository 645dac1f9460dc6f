package com.bellevan.library.smartpos.nfcreader;

/**
 * Result of NfcReader.openCardEx: the parsed polling reply, or an error code.
 */
public interface OnNfcPollingCallback {
    void onError(int retCode);

    void onSuccess(ISO14443_PollingInfo info);
}
