package com.bellevan.library.smartpos.buzzer;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * Singleton wrapper that forwards buzzer and volume calls to the buzzer binder of the POS service.
 * Each call fetches the service manager and binder again, so nothing is cached between calls.
 */
public class Buzzer {
    private static Buzzer instance = null;
    Context context;

    private Buzzer(Context context) {
        this.context = context;
    }

    /**
     * Returns null whenever the service manager check fails, even if an instance already exists.
     * The instance keeps the first context it was given, and later contexts are ignored.
     */
    public static Buzzer getInstance(Context context) {
        synchronized (Buzzer.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }

            if (instance == null) {
                instance = new Buzzer(context);
            }
            return instance;
        }
    }

    /**
     * Set buzzer frequency.
     *
     * @param frequency Buzzer frequency. The range in between 500 to 6000Hz.
     * @return
     *      Returns 0 if set successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      1 : frequency out of range.
     *      -536674303 : service manager or buzzer service is null.
     *      -536674302 : remote call failed.
     */
    public int setBuzzerFrequency(int frequency) {
        // Model 1 always gets 21 here, before the range check runs.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        // Both bounds are inclusive, so 500 and 6000 pass and 499 returns 1.
        if (frequency < 500 || frequency > 6000) {
            return 1;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                return -536674303;
            }
            IBinder buzzer = mgr.getBuzzer();
            IBuzzer iBuzzer = IBuzzer.Stub.asInterface(buzzer);
            if (iBuzzer == null) {
                return -536674303;
            }
            // The service's own result code is passed through unchanged.
            return iBuzzer.setBuzzerFrequency(frequency);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException.
        return -536674302;
    }

    /**
     * Produce a warning tone at a specific Execution Frequency.
     *
     *
     * @param frequency Buzzer frequency. Must not be negative.
     * @param ontime Buzzer on-time.
     * @param count Buzzer production frequency.
     * @param offtime Buzzer off-time.
     * @return
     *      Returns 0 if set successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      1 : negative frequency.
     *      -536674303 : service manager or buzzer service is null.
     *      -536674302 : call failed.
     */
    public int beep(int frequency, int ontime, int count, int offtime) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        // Zero passes, since only negative values are rejected. ontime, count and offtime go to
        // the service unchecked.
        if (frequency < 0) {
            return 1;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if(mgr == null) {
                return -536674303;
            }
            IBinder buzzer = mgr.getBuzzer();
            IBuzzer iBeep = IBuzzer.Stub.asInterface(buzzer);
            if (iBeep == null) {
                return -536674303;
            }

            return iBeep.beep(frequency, ontime, count, offtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Set system volume.
     *
     * @param level Volume level. Values outside 0 to 7 are clamped into that range.
     * @return
     *      Returns 0 if set successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      -536674303 : service manager or buzzer service is null.
     *      -536674302 : remote call failed.
     */
    public int setSystemVolume(int level) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        // Out-of-range levels are clamped, not rejected, so this method has no range error code.
        // For example, 9 becomes 7 and -3 becomes 0.
        if (level > 7) {
            level = 7;
        } else if (level < 0) {
            level = 0;
        }
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if(mgr == null) {
                return -536674303;
            }
            IBinder buzzer = mgr.getBuzzer();
            IBuzzer iBuzzer = IBuzzer.Stub.asInterface(buzzer);
            if (iBuzzer == null) {
                return -536674303;
            }
            return iBuzzer.setSystemVolume(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Set Parts volume.
     *
     * @param level Volume level. Values outside 0 to 7 are clamped into that range.
     * @return
     *      Returns 0 if set successfully, otherwise an error code.
     *      -536674303 : service manager or buzzer service is null.
     *      -536674302 : remote call failed.
     */
    public int setPartsVolume(int level) {
        // No model check comes before this clamp, so model 1 also reaches the service.
        if (level > 7) {
            level = 7;
        } else if (level < 0) {
            level = 0;
        }

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if(mgr == null) {
                return -536674303;
            }
            IBinder buzzer = mgr.getBuzzer();
            IBuzzer iBuzzer = IBuzzer.Stub.asInterface(buzzer);
            if(iBuzzer == null) {
                return -536674303;
            }
            return iBuzzer.setPartsVolume(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }
}
