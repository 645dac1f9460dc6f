/*
 * Wraps the IC card reader exposed by a bound service. Each call looks up the service manager for
 * the stored context, turns its reader binder into an IIcReader and forwards one request. On the
 * F100 model, methods with a result return 21 without contacting the service, openCard reports 21
 * through its callback, and cancel just returns. A missing service manager or reader gives
 * -536674303, and a RemoteException gives -536674302. openCard reports through a callback, while
 * reset and getCardStatus fill caller-supplied holders.
 */
package com.bellevan.library.smartpos.icreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.icreader.IIcReader;
import com.bellevan.apiservice.aidl.icreader.OnIcReaderListener;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class IcReader {
    /**
     * Context kept from creation and passed to ServiceManager on every call; the reader binder is
     * fetched anew each time, not cached.
     */
    Context context;
    private static IcReader instance;

    private IcReader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when ServiceManager.checkServiceManager fails, and creates nothing in that
     * case. The first successful call fixes the context, so later calls with another context still
     * get the instance built with the first one. The class lock ensures concurrent first calls
     * create one instance.
     */
    public static IcReader getInstance(Context context) {
        synchronized (IcReader.class) {
            if (!ServiceManager.checkServiceManager(context)) return null;
            if (instance == null) {
                instance = new IcReader(context);
            }
            return instance;
        }
    }


    /**
     * The result comes back through callback, not a return value. A null callback makes the call a
     * no-op, a negative slot reports error 1, and a RemoteException while starting the request
     * reports -536674302.
     */
    public void openCard(int slot, OnIcReaderCallback callback) {
        if (callback == null) return;
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            callback.onError(21);
            return;
        }
        if (callback == null) {
            return;
        }
        try {

            if (slot < 0) {
                callback.onError(1);
                return;
            }
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                callback.onError(-536674303);
                return;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                callback.onError(-536674303);
                return;
            }
            // The anonymous stub relays each ATR or error unchanged to the caller's callback; the
            // service invokes it, so it can fire after openCard has returned.
            icReader.openCard(slot, new OnIcReaderListener.Stub() {
                @Override
                public void onCardATR(byte[] atr) throws RemoteException {
                    callback.onCardATR(atr);
                }

                @Override
                public void onError(int error) throws RemoteException {
                    callback.onError(error);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.onError(-536674302);
        }
    }

    //close the power

    /**
     * @return 0 ： means success
     */
    public int close() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        int result;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            // The service's own code is returned unchanged.
            result = icReader.close();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -536674302;
        }
        return result;
    }

    //reset power

    /**
     * @param atrByte : the atr of the card
     * @return 0 ： means success
     */
    public int reset(BytesTypeValue atrByte) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        // A null holder returns 1 before the service is contacted.
        if (atrByte == null) return 1;
        int result;
        // The service writes the ATR into this local holder. It is copied to atrByte only on a 0
        // result, so on failure atrByte keeps its earlier contents.
        BytesValue value = new BytesValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            result = icReader.reset(value);
            if (result == 0) {
                atrByte.setData(value.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -536674302;
        }
        return result;
    }

    /**
     * @param status :The out param of status
     * @return 0 ： means success
     */
    public int getCardStatus(IntTypeValue status) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        if (status == null) return 1;
        int result;
        // As in reset, status is set from this local holder only when the query returns 0.
        IntValue value = new IntValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            result = icReader.getCardStatus(value);
            if (result == 0) {
                status.setData(value.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -536674302;
        }
        return result;
    }

    /**
     * Has no result: a missing service manager, a missing reader or a RemoteException is ignored
     * after printing.
     */
    public void cancel() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return;
            }
            icReader.cancel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param cmd :APDU Command
     * @param cmdLen : APDU Command length
     * @param response : Returned data
     * @param responseLen : Returned Data length
     * @return 0 ： means success
     */
    public int sendApduCustomer(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        // Output arguments are checked first, so null cmd together with null response returns 1,
        // not -536674301. Only a zero cmdLen is rejected; cmdLen is not compared with cmd.length
        // here.
        if (response == null || responseLen == null) {
            return 1;
        }
        if (cmd == null || cmdLen == 0) {
            return -536674301;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            // response and responseLen go to the service along with the command, and its code is
            // returned directly.
            return icReader.sendApduCustomer(cmd, cmdLen, response, responseLen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Queries the card status to check that the IC reader service responds.
     *
     * @return the result code of the card status query
     */
    public int checkICReader() {
        // Runs the same query as getCardStatus but discards the status value, so only the return
        // code shows whether the service answered.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
        IntValue value = new IntValue();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IIcReader icReader = IIcReader.Stub.asInterface(serviceManager.getIcReader());
            if (icReader == null) {
                return -536674303;
            }
            return icReader.getCardStatus(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }
}
