package com.bellevan.apiservice.aidl.systeminsider;

/** The F100's system controls. */
interface ISystemInsiderF100 {
    int switchDebug(int mode);
}
