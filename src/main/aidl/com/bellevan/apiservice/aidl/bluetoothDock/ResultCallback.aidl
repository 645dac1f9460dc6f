package com.bellevan.apiservice.aidl.bluetoothDock;

/** A dock command's answer: any data, then the two-byte status word (90 00 = ok). */
interface ResultCallback {
    void onResult(in byte[] result);
}
