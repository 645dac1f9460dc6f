package com.bellevan.library.smartpos.crypto;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.crypto.ICrypto;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * Singleton wrapper over the crypto binder of the POS service. getInstance behaves as in the other
 * wrappers: it returns null when the service check fails and keeps the first context.
 */
public class Crypto {
    private static Crypto instance = null;
    Context context;

    private Crypto(Context context) {
        this.context = context;
    }

    public static Crypto getInstance(Context context) {
        synchronized (Crypto.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }

            if (instance == null) {
                instance = new Crypto(context);
            }
            return instance;
        }
    }


    /**
     * Generate random number in POS Server.
     *
     * @param length Random number length, unit: byte, range: 1~256.
     * @param random Random number.
     * @return Returns 0 if get successfully, otherwise an error code.
     *      21 : not supported on this device model.
     *      1 : random is null.
     *      -536674302 : remote call failed.
     *      -536674303 : service manager or crypto service is null.
     *      -536674301 : invalid parameter.
     */
    public int genRand(int length, BytesTypeValue random) {
        // The length checks run before the model check. A length of 0 or above 256 therefore
        // returns -536674301 even on model 1.
        if (0 == length) {
            return -536674301;
        }

        if (length > 256) {
            return -536674301;
        }

        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        // This check comes after the model check, so model 1 returns 21 even when random is null.
        if (null == random) {
            return 1;
        }

        // Holds the service output. random is updated only when the result is 0, so on any failure
        // it keeps its previous data.
        BytesValue byteVal = new BytesValue();

        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                return -536674303;
            }
            IBinder CryptoBinder = mgr.getCrypto();
            ICrypto iCrypto = ICrypto.Stub.asInterface(CryptoBinder);
            if (iCrypto == null) {
                return -536674303;
            }
            int result =  iCrypto.genRand(length, byteVal);
            if (0 == result) {
                random.setData(byteVal.getData());
            }
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }
}
