package com.bellevan.library.smartpos.emv;

/**
 * The PIN pad's events as Emv passes them on from the service.
 */
public interface OnPinEntryCallback {
    void onKeyDown(int len, int pinLen);

    void onCancel();

    void onConfirm(byte[] data);

    void onError(int error);
}
