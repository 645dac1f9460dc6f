/*
 * Stand-in for the POS service's device module on an F100 (see PosHubF100): each version comes as
 * "<name>_<version>", as the F100 reports it.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.device.IDeviceF100;

public class PosDeviceF100 extends IDeviceF100.Stub {
    @Override
    public String getHardwareVersion() {
        return "F100HW_V1.0";
    }

    @Override
    public String getBootloaderVersion() {
        return "BOOTLOADER_V1.0";
    }

    @Override
    public String getSecureFirmwareVersion() {
        return "SECURE_V1.0";
    }

    @Override
    public String getSerialNumber() {
        return "F10000000001";
    }

    @Override
    public String getPosServerVersion() {
        return "POSSERVER_V1.0.0";
    }
}
