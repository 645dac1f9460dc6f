/*
 * Stand-in for the POS service's device module (see PosService): the terminal's identity and
 * versions, as a working terminal reports them, and controls that all succeed. The last control
 * asked for is kept in the public fields.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.device.IDevice;

import java.util.HashMap;
import java.util.Map;

public class PosDevice extends IDevice.Stub {
    public String serialNumber = "PS00000001";
    public int nfcPower, nfcGain, debugLog, powerModule, powerState;

    @Override
    public String getHardwareVersion() {
        return "HW_V1.0";
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String getPosServerVersion() {
        return "POSSERVER_V1.0.0";
    }

    @Override
    public String getSecureFirmwareVersion() {
        return "SECURE_V1.0";
    }

    @Override
    public Map getEMVKernelNameVersion() {
        Map<String, String> kernels = new HashMap<>();
        kernels.put("EMV", "V1.0");
        return kernels;
    }

    @Override
    public Map getSystemModulesVersion() {
        Map<String, String> modules = new HashMap<>();
        modules.put("BOOTLOADER", "V1.0");
        modules.put("SECURE", "V1.0");
        return modules;
    }

    @Override
    public int cancel() {
        return 0;
    }

    @Override
    public int setNfcFieldIntensity(int type, int intensity) {
        nfcPower = type;
        nfcGain = intensity;
        return 0;
    }

    @Override
    public int getPosServerStatus() {
        return 0;
    }

    @Override
    public int controlDebugLog(int mode) {
        debugLog = mode;
        return 0;
    }

    @Override
    public int setPowerControl(int module, int state) {
        powerModule = module;
        powerState = state;
        return 0;
    }
}
