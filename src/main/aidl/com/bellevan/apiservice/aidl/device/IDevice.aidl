package com.bellevan.apiservice.aidl.device;

/** The terminal's identity, versions and controls. A null string means unavailable. */
interface IDevice {
    String getHardwareVersion();
    String getSerialNumber();
    String getPosServerVersion();
    String getSecureFirmwareVersion();
    Map getEMVKernelNameVersion();
    Map getSystemModulesVersion();
    int cancel();
    int setNfcFieldIntensity(int type, int intensity);
    int getPosServerStatus();
    int controlDebugLog(int mode);
    int setPowerControl(int module, int state);
}
