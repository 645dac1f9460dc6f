package com.bellevan.apiservice.aidl.bluetoothDock;

/** Dock firmware upload: progress, then the answer ending in the status word. */
interface UpGradeCallback {
    void onProcess(int progress);
    void onResult(in byte[] result);
}
