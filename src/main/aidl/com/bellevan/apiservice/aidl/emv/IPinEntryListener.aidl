package com.bellevan.apiservice.aidl.emv;

/** PIN pad events: key presses (digits so far), cancel, the PIN block or card status, errors. */
interface IPinEntryListener {
    void onKeyDown(int len, int pinLen);
    void onCancel();
    void onConfirm(in byte[] data);
    void onError(int error);
}
