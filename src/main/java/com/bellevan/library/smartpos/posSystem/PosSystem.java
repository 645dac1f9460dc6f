package com.bellevan.library.smartpos.posSystem;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.systemmanager.ISystemManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * Singleton access to system settings through the remote service manager.
 */
public class PosSystem {
    private static PosSystem instance = null;

    Context context = null;

    private PosSystem(Context context) {
        this.context = context;
    }

    public static PosSystem getInstance(Context context) {
        synchronized (PosSystem.class) {
            // Null is returned whenever the service manager check fails, even if an instance
            // exists; the first context passed is kept.
            if (!ServiceManager.checkServiceManager(context)) return null;
            if (instance == null) {
                instance = new PosSystem(context);
            }
            return instance;
        }
    }

    /**
     * enable or disable power key in android system
     *
     * @param enable: if ture, enable power key, else disable power key
     * @param time:   disable time
     * @return resultCode: 0, executing success;   21, method or function not supported; less than 0, other error type;
     */
    public int enableTurningOffScreen(boolean enable, int time) {
        // Model 1 gets 21 without any service call.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            ISystemManager system = ISystemManager.Stub.asInterface(serviceManager.getSystemManager());

            // Enabling is sent as a disable time of 0, so time is ignored when enable is true.
            if (enable) {
                return system.setPowerKeyDisabled(0);
            }

            return system.setPowerKeyDisabled(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws.
        return -536674302;
    }
}
