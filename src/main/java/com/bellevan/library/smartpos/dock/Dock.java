/*
 * Forwards display and scan requests to a remote dock service and returns the service's int
 * result. Callers get the one shared instance from getInstance, which returns null whenever
 * ServiceManager.checkServiceManager fails. Each public method looks up the service manager with
 * the stored context, turns its dock binder into an IDock proxy and makes one call. Nothing is
 * cached, so every call repeats the lookup. Bad arguments give 1, a missing manager or dock gives
 * -536674303, and a caught RemoteException is printed and mapped to -536674302.
 */
package com.bellevan.library.smartpos.dock;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.dock.IDock;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * The interface is used to control dock.
 */
public class Dock {

    /**
     * This is the context from the first getInstance call that built the instance. Later calls
     * with another context do not replace it, so every method resolves the service through this
     * one.
     */
    Context context;

    private Dock(Context context) {
        this.context = context;
    }

    private static Dock instance = null;

    /**
     * The check runs on every call, even after the instance exists. A later failed check returns
     * null although the singleton stays set, and the next passing call returns the same object
     * again.
     */
    public static Dock getInstance(Context context) {
        // Locking on the class makes the null test and the creation one step, so two threads
        // cannot each build their own instance.
        synchronized (Dock.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new Dock(context);
            }
        }
        return instance;
    }

    /**
     * init dock
     *
     * @return 0-success other fail
     */
    public int init() {
        // Starts at 0 and is overwritten either by the service's result or by -536674302 when the
        // remote call throws.
        int ret = 0;
        try {

            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null) {
                // This is the same code returned for a missing dock, so the caller cannot tell
                // which of the two lookups failed.
                return -536674303;
            }
            // getDock hands back a raw binder. The generated asInterface wraps it in a typed proxy
            // and returns null for a null binder, which the next check catches.
            IDock dock = IDock.Stub.asInterface(mgr.getDock());
            if (dock == null) {
                return -536674303;
            }
            ret =  dock.init();
        } catch (RemoteException e) {
            ret = -536674302;
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * show QR code
     *
     * @param showQRData QR Code
     * @return 0 success other fail
     */
    public int showQR(String showQRData) {
        // Null or empty text is rejected with 1 before any service lookup, so an invalid request
        // makes no remote call.
        if (TextUtils.isEmpty(showQRData)) {
            return 1;
        }
        Log.e("Dock", "  showQRData = " + showQRData);
        try {

            IServiceManager mgr = ServiceManager.getServiceManager(context);

            if (mgr == null) {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());
            if (dock == null) {
                return -536674303;
            }

            // getBytes uses the platform default charset, which is UTF-8 on Android, so the length
            // sent is a byte count. For example, "AB12" sends 4 bytes, while a non-ASCII character
            // adds more than one byte.
            byte[] data = showQRData.getBytes();
            if (data == null || data.length == 0) {
                return 1;
            }
            return dock.showQR(data, data.length);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * show paying.
     *
     * @param data 显示内容.
     * @return 0 - 成功  other- 失败.
     */
    public int showPaying(String data)
    {
        // Same checks and error codes as showQR. The text goes to the service as its
        // default-charset bytes together with their count.
        if (TextUtils.isEmpty(data))
        {
            return 1;
        }
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);

            if (mgr == null) {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null) {
                return -536674303;
            }
            byte[] dataBuff = data.getBytes();
            if (dataBuff == null || dataBuff.length == 0)
            {
                return 1;
            }
            return dock.showPaying(dataBuff,dataBuff.length);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * show pay success.
     *
     * @param amount 展示金额.
     * @return 0-成功 other 错误.
     */
    public int showPaySuc(String amount)
    {
        // The amount is sent as the bytes of its text and is not parsed as a number here. For
        // example, "12.50" goes across as five bytes.
        if (TextUtils.isEmpty(amount))
        {
            return 1;
        }
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);

            if (mgr == null) {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null) {
                return -536674303;
            }
            byte[] dataBuff = amount.getBytes();
            if (dataBuff == null || dataBuff.length == 0)
            {
                return 1;
            }
            return dock.showPaySuc(dataBuff,dataBuff.length);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * show logo
     *
     * @return 0 - success, other fail
     */
    public int showLogo() {
        // Takes no input, so the only failures are the lookups and the remote call.
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);

            if (mgr == null) {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null) {
                return -536674303;
            }
            return dock.showLogo();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /* 调整显示模式 */
    public int showAdjust(int value)   {
        // The value is passed through with no range check in this method.
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);

            if (mgr == null) {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null) {
                return -536674303;
            }
            return dock.showAdjust(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }


    /**
     * The timeout is forwarded unchecked, and the service's return value comes back unchanged.
     */
    public int scanStart(int timeout)
    {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null)
            {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null)
            {
                return -536674303;
            }
            return dock.scanStart(timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * The handle is passed exactly as given, with no local check.
     */
    public int scanStop(int handle)
    {
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null)
            {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null)
            {
                return -536674303;
            }
            return dock.scanStop(handle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int getScanData(int timeout,byte []buff,int [] len)
    {
        // Both arrays must be non-null and hold at least one element; otherwise 1 is returned and
        // no remote call is made. The arrays go to scanGetData as given.
        if (buff == null || buff.length == 0 || len == null || len.length == 0)
        {
            return 1;
        }
        try {
            IServiceManager mgr = ServiceManager.getServiceManager(context);
            if (mgr == null)
            {
                return -536674303;
            }
            IDock dock = IDock.Stub.asInterface(mgr.getDock());

            if (dock == null)
            {
                return -536674303;
            }
            return dock.scanGetData(timeout,buff,len);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

}
