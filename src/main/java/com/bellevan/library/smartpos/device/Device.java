package com.bellevan.library.smartpos.device;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.device.IDeviceF100;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides all operate related to the device module.
 *
 */
public class Device {
    private static Device instance = null;
    Context context;

    private Device(Context context) {
        this.context = context;
    }

    /**
     * Returns null whenever the service manager check fails. The single instance keeps the first
     * context passed.
     */
    public static Device getInstance(Context context) {
        synchronized (Device.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }

            if (instance == null) {
                instance = new Device(context);
            }
            return instance;
        }
    }

    /**
     * Get current model name of device.
     * @return
     *     The value of Build.MODEL.
     */
    @Deprecated
    public String getProductModel() {
        // Read from the Android build properties with no service call, so it works on every model.
        return Build.MODEL;
    }

    /**
     * get current hardware version.
     * @return
     *     null: Abnormal operation; otherwise as a hardware version string.
     */
    private String getHardwareVersion_F200() {
        // Null covers a missing manager, a missing interface and a RemoteException alike, so
        // callers cannot tell these cases apart.
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get current hardware version.
     * @return
     *     null: Abnormal operation; otherwise as a hardware version string.
     */
    private String getHardwareVersion_F100() {
        // Same null contract as the F200 variant, but uses the F100 service manager and interface
        // types.
        try {
            IServiceManagerF100 mgr = ServiceManager.getServiceManagerF100(context);
            if (null == mgr) {
                return null;
            }

            IDeviceF100 device = IDeviceF100.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * get current hardware version.
     * @return
     *     null: Abnormal operation; otherwise as a hardware version string.
     */
    public String getHardwareVersion() {
        // Model 1 is routed to the F100 manager and interfaces, and every other model to the
        // default ones. The public getters below dispatch the same way.
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getHardwareVersion_F100();
        }else {
            return getHardwareVersion_F200();
        }
    }

    /**
     * get current EMV Kernel information.
     *
     * @return
     *      EMV Kernel information name & versions, or null if unavailable.
     */
    public Map getEMVKernelNameVersion() {
        // There is no F100 path for this method, so model 1 always gets null.
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return null;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getEMVKernelNameVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns module names mapped to versions, or null on failure. For model 1 the map is built
     * locally, and for other models it comes from the service.
     */
    public Map getSystemModulesVersion() {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getSystemModulesVersionF100();
        }else {
            return getSystemModulesVersionF200();
        }
    }

    /**
     * get System Modules Version.
     *
     * @return
     *      Module names mapped to their versions, or null if unavailable.
     */
    private Map getSystemModulesVersionF200() {
        Map result = new HashMap();

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getSystemModulesVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Map getSystemModulesVersionF100() {
        // Filled only here, so the F100 map holds at most two entries: bootloader and secure
        // firmware.
        Map result =new HashMap();

        try {
            IServiceManagerF100 mgr = ServiceManager.getServiceManagerF100(context);
            if (mgr == null) {
                return null;
            }

            IDeviceF100 device = IDeviceF100.Stub.asInterface(mgr.getDevice());
            if (device == null) {
                return null;
            }

            // Version strings are "<name>_<version>"; the separator is searched from index 6 on.
            String bootVersion = device.getBootloaderVersion();
            // Underscores before index 6 stay part of the name. For example, "A_B_CD_V2" has its
            // first underscore at or after index 6 at index 6, giving the key "A_B_CD" and the
            // value "V2".
            int spliterIndex = bootVersion.indexOf('_', 6);
            result.put(bootVersion.substring(0, spliterIndex), bootVersion.substring(spliterIndex + 1));

            String firmVersion = device.getSecureFirmwareVersion();
            spliterIndex = firmVersion.indexOf('_', 6);
            // If both strings yield the same name, this put replaces the bootloader entry.
            result.put(firmVersion.substring(0, spliterIndex), firmVersion.substring(spliterIndex + 1));
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get serial number.
     *
     * @return
     *     null: Abnormal operation; otherwise as a serial number string.
     */
    private String getSerialNumber_F200() {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get serial number.
     *
     * @return
     *     null: Abnormal operation; otherwise as a serial number string.
     */
    private String getSerialNumber_F100() {
        try {
            IServiceManagerF100 mgr = ServiceManager.getServiceManagerF100(context);
            if (null == mgr) {
                return null;
            }

            IDeviceF100 device = IDeviceF100.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get serial number.
     *
     * @return
     *     null: Abnormal operation; otherwise as a serial number string.
     */
    public String getSerialNumber() {
        // The serial number comes from the F100 or the default interface, depending on the model.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getSerialNumber_F100();
        }else {
            return getSerialNumber_F200();
        }
    }

    /**
     * get current POS Server Version.
     *
     * @return
     *     null: Abnormal operation; otherwise as a POS Server version string.
     */
    private String getPosServerVersion_F200() {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getPosServerVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get current POS Server Version.
     *
     * @return
     *     null: Abnormal operation; otherwise as a POS Server version string.
     */
    private String getPosServerVersion_F100() {
        try {
            IServiceManagerF100 mgr = ServiceManager.getServiceManagerF100(context);
            if (null == mgr) {
                return null;
            }

            IDeviceF100 device = IDeviceF100.Stub.asInterface(mgr.getDevice());
            if (null == device) {
                return null;
            }

            return device.getPosServerVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get current POS Server Version.
     *
     * @return
     *     null: Abnormal operation; otherwise as a POS Server version string.
     */
    public String getPosServerVersion() {
        // Dispatched by model, with the same null-on-failure contract as the private variants.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getPosServerVersion_F100();
        }else {
            return getPosServerVersion_F200();
        }
    }

    private String getSecureFirmwareVersion_F200() {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return null;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            return device.getSecureFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getSecureFirmwareVersion_F100() {
        try {
            IServiceManagerF100 mgr = ServiceManager.getServiceManagerF100(context);
            if (null == mgr) {
                return null;
            }

            IDeviceF100 device = IDeviceF100.Stub.asInterface(mgr.getDevice());
            return device.getSecureFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * get current secure firmware version.
     *
     * @return
     *     null: Abnormal operation; otherwise as a secure firmware version string.
     */
    public String getSecureFirmwareVersion() {
        // Dispatched by model. Null means no manager, or a failed remote call.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getSecureFirmwareVersion_F100();
        }else {
            return getSecureFirmwareVersion_F200();
        }
    }

    /**
     * get SDK version.
     *
     * @return
     *      the version name.
     */
    public String getSDKVersionName() {
        // A fixed string built into this library. It does not query the service, so it can differ
        // from getPosServerVersion.
        return "FTSDK_api_V1.0.1.11";
    }

    /**
     * Cancel the current operation.
     *
     * @return
     *      Returns 0 if operation successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      -536674303 : service manager is null.
     *      -536674302 : remote call failed.
     */
    public int cancelOperation() {
        // Model 1 gets 21. Otherwise the service's cancel result is returned unchanged.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return -536674303;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            return device.cancel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Model 1 gets 21. power and gain are passed to the service without range checks.
     */
    public int setNfcFieldIntensity(int power, int gain) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (null == mgr) {
                return -536674303;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            return device.setNfcFieldIntensity(power, gain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * get POS server running status.
     *
     * @return ServerStatus.
     */
    public int getRunningStatus() {
        // The return value carries either the server status or this method's error codes (21 and
        // the negative codes), so status values share one int with errors.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if(mgr == null) {
                return -536674303;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            return device.getPosServerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Control output of logs.
     *
     * @param controlFlag Controlling flag for the POS Server log output.
     * @return
     *      Returns 0 if set successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      -536674303 : service manager is null.
     *      -536674302 : remote call failed.
     */
    public int controlDebugLog(int controlFlag) {
        // Model 1 gets 21. controlFlag is forwarded as given, and its meaning is defined by the
        // service.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if(mgr == null) {
                return -536674303;
            }
            IBinder device = mgr.getDevice();
            IDevice iDevice = IDevice.Stub.asInterface(device);
            return iDevice.controlDebugLog(controlFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * This method has no model check. Both arguments are passed to the service unchecked.
     */
    public int setPowerControl(int drvStatus, int state) {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                return -536674303;
            }

            IDevice device = IDevice.Stub.asInterface(mgr.getDevice());
            return device.setPowerControl(drvStatus, state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }
}
