/*
 * Gives access to PSAM card slots (open, close, reset, status query and APDU exchange) through a
 * remote reader service. Each public method checks ServiceManager.getDeviceModel() and hands off
 * to a private _F100 or _F200 twin. The twin fetches the service manager for that model, turns its
 * reader binder into IPsamReader or IPsamReaderF100, and makes the remote call. Results come back
 * as int codes: 1 for a null output holder, -536674303 when the manager or reader is missing, and
 * -536674302 when the remote call throws RemoteException. Open, reset and status copy their output
 * into the caller's holder only when the remote call returns 0.
 */
package com.bellevan.library.smartpos.psamreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.psamreader.IPsamReader;
import com.bellevan.apiservice.aidl.psamreader.IPsamReaderF100;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class PsamReader {
    /**
     * Shared instance, created on the first getInstance call that passes the service check; later
     * calls return it and ignore the Context they pass.
     */
    private static PsamReader instance = null;

    /**
     * Context from the call that created the instance; every operation uses it to look up the
     * service manager again, so no binder is cached between calls.
     */
    Context context = null;

    private PsamReader(Context context) {
        this.context = context;
    }

    /**
     * Returns null whenever ServiceManager.checkServiceManager fails, even when an instance
     * already exists, because the check runs on every call under the class lock.
     */
    public static PsamReader getInstance(Context context) {
        synchronized (PsamReader.class) {
            if (!ServiceManager.checkServiceManager(context)) return null;
            if (instance == null) {
                instance = new PsamReader(context);
            }
            return instance;
        }
    }

    /**
     * open PSAM card
     *
     * @param slotNumber     which slot
     * @param atrBytesOutput atr information return if open psam card successfully
     * @return resultCode:
     * 0, open successfully
     * others: open failure
     */
    private int openCard_F200(int slotNumber, BytesTypeValue atrBytesOutput) {
        // The remote call fills this scratch holder, so a failed open never overwrites what the
        // caller's holder already contained.
        BytesValue atrBytes = new BytesValue();
        // A null output holder is rejected with 1 before any service lookup happens.
        if (atrBytesOutput == null) {
            return 1;
        }
        // Stays at this value if openCard throws RemoteException, because the catch block falls
        // through to the return below.
        int result = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            // asInterface wraps the binder from getPsamReader in the IPsamReader proxy; a null
            // result is caught by the next check instead of failing on the call.
            IPsamReader psamReader = IPsamReader.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            result = psamReader.openCard(slotNumber, atrBytes);
            // ATR bytes reach the caller only on 0; any other code leaves atrBytesOutput as it
            // was.
            if (result == 0) {
                atrBytesOutput.setData(atrBytes.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same steps and return codes as openCard_F200, but it goes through getServiceManagerF100 and
     * the IPsamReaderF100 proxy.
     */
    private int openCard_F100(int slotNumber, BytesTypeValue atrBytesOutput) {
        BytesValue atrBytes = new BytesValue();
        if (atrBytesOutput == null) {
            return 1;
        }
        int result = -536674302;
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) return -536674303;

            IPsamReaderF100 psamReader = IPsamReaderF100.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            result = psamReader.openCard(slotNumber, atrBytes);
            if (result == 0) {
                atrBytesOutput.setData(atrBytes.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * DEVICE_MODE_F100 goes to openCard_F100 and every other model goes to openCard_F200; on a 0
     * result atrBytesOutput holds the card's ATR bytes.
     */
    public int openCard(int slotNumber, BytesTypeValue atrBytesOutput) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return openCard_F100(slotNumber, atrBytesOutput);
        }
        return openCard_F200(slotNumber, atrBytesOutput);
    }

    /**
     * Returns the remote close code unchanged, -536674303 if the manager or reader is missing, and
     * -536674302 if the call throws.
     */
    private int close_F200(int slotNumber) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            IPsamReader psamReader = IPsamReader.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            return psamReader.close(slotNumber);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Mirror of close_F200 over the F100 service manager and the IPsamReaderF100 proxy.
     */
    private int close_F100(int slotNumber) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) return -536674303;

            IPsamReaderF100 psamReader = IPsamReaderF100.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            return psamReader.close(slotNumber);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * close the psam card
     *
     * @param slotNumber slot index to close
     * @return resultCode: 0, close card successfully; others: close card failed
     */
    public int close(int slotNumber) {
        // The model check runs on each call, so the same instance follows whichever model
        // getDeviceModel reports at that moment.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return close_F100(slotNumber);
        }
        return close_F200(slotNumber);
    }

    /**
     * reset the psam card
     *
     * @param slotNumber  slot index need to reset
     * @param reseetBytes Information for reset operation
     * @return resultCode: 0, Reset the successful card;   others, reset card failure
     */
    private int reset_F200(int slotNumber, BytesTypeValue reseetBytes) {
        // The reset output lands in this fresh holder and is copied into reseetBytes only when the
        // remote reset returns 0.
        BytesValue atrBytes = new BytesValue();
        // Null reseetBytes returns 1 without contacting the service.
        if (reseetBytes == null) {
            return 1;
        }

        int result = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            IPsamReader psamReader = IPsamReader.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            result = psamReader.reset(slotNumber, atrBytes);
            if (result == 0) {
                reseetBytes.setData(atrBytes.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as reset_F200, using the F100 manager and IPsamReaderF100; the return codes for
     * each failure are identical.
     */
    private int reset_F100(int slotNumber, BytesTypeValue reseetBytes) {
        BytesValue atrBytes = new BytesValue();
        if (reseetBytes == null) {
            return 1;
        }

        int result = -536674302;
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) return -536674303;

            IPsamReaderF100 psamReader = IPsamReaderF100.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            result = psamReader.reset(slotNumber, atrBytes);
            if (result == 0) {
                reseetBytes.setData(atrBytes.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Chooses reset_F100 for DEVICE_MODE_F100 and reset_F200 otherwise; on success reseetBytes
     * carries the bytes the reader returned.
     */
    public int reset(int slotNumber, BytesTypeValue reseetBytes) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return reset_F100(slotNumber, reseetBytes);
        }
        return reset_F200(slotNumber, reseetBytes);
    }

    /**
     * gel the information of psam card
     *
     * @param slotNumber    which slot
     * @param statusOutputs information of psam card
     * @return resultCode:
     * 0: success
     * others: failure
     */
    private int getCardStatus_F200(int slotNumber, IntTypeValue statusOutputs) {
        // The remote status goes into this local IntValue, which is then copied into statusOutputs
        // only after a 0 result.
        IntValue status = new IntValue();
        if (statusOutputs == null) {
            return 1;
        }
        int resultCode = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            IPsamReader psamReader = IPsamReader.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            resultCode = psamReader.getCardStatus(slotNumber, status);
            // A nonzero code leaves statusOutputs untouched, so the caller must check the return
            // value before reading it.
            if (resultCode == 0) {
                statusOutputs.setData(status.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * F100 twin of getCardStatus_F200 with the same null check and copy-on-success rule.
     */
    private int getCardStatus_F100(int slotNumber, IntTypeValue statusOutputs) {
        IntValue status = new IntValue();
        if (statusOutputs == null) {
            return 1;
        }
        int resultCode = -536674302;
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) return -536674303;

            IPsamReaderF100 psamReader = IPsamReaderF100.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            resultCode = psamReader.getCardStatus(slotNumber, status);
            if (resultCode == 0) {
                statusOutputs.setData(status.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Dispatches on device model; statusOutputs receives the card status only when the chosen path
     * returns 0.
     */
    public int getCardStatus(int slotNumber, IntTypeValue statusOutputs) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return getCardStatus_F100(slotNumber, statusOutputs);
        }
        return getCardStatus_F200(slotNumber, statusOutputs);
    }

    /**
     * Only the receive side is checked for null here, because the public sendApduCustomer checks
     * apduBlock and length first. receiveApdu and receiveLength go straight into the remote call
     * with no scratch holder in between.
     */
    private int sendApduCustomer_F200(int slotNumber, byte[] sendApdu, int sendLength, byte[] receiveApdu, int[] receiveLength) {
        if ((receiveApdu == null) || (receiveLength == null)) {
            return 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) return -536674303;

            IPsamReader psamReader = IPsamReader.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            // The remote result is returned as is; there is no local copy step, unlike open, reset
            // and status.
            return psamReader.sendApduCustomer(slotNumber, sendApdu, sendLength, receiveApdu, receiveLength);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * F100 twin of sendApduCustomer_F200, with the same null rule for the receive arrays and the
     * same failure codes.
     */
    private int sendApduCustomer_F100(int slotNumber, byte[] sendApdu, int sendLength, byte[] receiveApdu, int[] receiveLength) {
        if ((receiveApdu == null) || (receiveLength == null)) {
            return 1;
        }
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) return -536674303;

            IPsamReaderF100 psamReader = IPsamReaderF100.Stub.asInterface(serviceManager.getPsamReader());
            if (psamReader == null) return -536674303;

            return psamReader.sendApduCustomer(slotNumber, sendApdu, sendLength, receiveApdu, receiveLength);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * send the apdu
     *
     * @param apduBlock    Data for sending
     * @param apduDataLen  length of the data
     * @param apduReturnSW returned status words
     * @return 0: success         Otherwise: failure
     */
    public int sendApduCustomer(int slotNumber, byte[] apduBlock, int apduDataLen, byte[] apduReturnBlock, int[] apduReturnSW) {
        // Input checks come before the model dispatch, so a null block returns -536674301 on
        // either model without any service lookup.
        if (apduBlock == null) {
            return -536674301;
        }

        // A zero length is rejected the same way, with -536674301.
        if (apduDataLen == 0) {
            return -536674301;
        }

        // Arguments pass through in the same order: apduReturnBlock becomes receiveApdu and
        // apduReturnSW becomes receiveLength.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return sendApduCustomer_F100(slotNumber, apduBlock, apduDataLen, apduReturnBlock, apduReturnSW);
        }
        return sendApduCustomer_F200(slotNumber, apduBlock, apduDataLen, apduReturnBlock, apduReturnSW);
    }
}
