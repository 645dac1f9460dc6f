package com.bellevan.apiservice.aidl.device;

/** The F100's identity and versions, each as "<name>_<version>". */
interface IDeviceF100 {
    String getHardwareVersion();
    String getBootloaderVersion();
    String getSecureFirmwareVersion();
    String getSerialNumber();
    String getPosServerVersion();
}
