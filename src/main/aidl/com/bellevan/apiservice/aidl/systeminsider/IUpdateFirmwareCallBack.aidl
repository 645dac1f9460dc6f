package com.bellevan.apiservice.aidl.systeminsider;

/** Progress and result of a firmware update. */
interface IUpdateFirmwareCallBack {
    void onProcess(int percent);
    void onResult(int result);
}
