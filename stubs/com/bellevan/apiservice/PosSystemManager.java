/*
 * Stand-in for the POS service's system manager (see PosService): it keeps the power-key setting
 * asked for (0 = key enabled, else the time it stays disabled) and answers 0. The identity
 * getters, which no job here reads, answer null (unavailable).
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.systemmanager.ISystemManager;

public class PosSystemManager extends ISystemManager.Stub {
    public int powerKeyDisabled;

    @Override
    public int setPowerKeyDisabled(int disabled) {
        powerKeyDisabled = disabled;
        System.out.println("[POS system] power key " + (disabled == 0 ? "on" : "off for " + disabled));
        return 0;
    }

    @Override
    public String getWifiMac() {
        return null;
    }

    @Override
    public String getBluetoothMac() {
        return null;
    }

    @Override
    public String getIMEI(int index) {
        return null;
    }

    @Override
    public String getIMSI(int index) {
        return null;
    }

    @Override
    public String getAndroidOSVersion() {
        return null;
    }

    @Override
    public String getAndroidKernelVersion() {
        return null;
    }

    @Override
    public String getFirmwareVersion() {
        return null;
    }
}
