/*
 * Detects the terminal model from system properties and manages one process-wide binding to the
 * remote POS service, caching the interface it returns in static fields. The two getters return
 * the cached interface or start a bind and return what is cached, which stays null until
 * onServiceConnected runs in a later callback. onServiceConnected picks the interface type from
 * getDeviceModel and registers with the service. It then reports the outcome through the optional
 * callback and a success or fail broadcast on the last stored context. A disconnect or
 * unbindPosServer clears the cached interfaces and the callback; all of this state is static and
 * shared by every caller.
 */
package com.bellevan.library.smartpos.servicemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;

import java.lang.reflect.Method;

public class ServiceManager {
    public static final int DEVICE_MODE_F200 = 0;
    public static final int DEVICE_MODE_F100 = 1;
    public static final int DEVICE_MODE_F600_300 = 2;
    public static final int DEVICE_MODE_F210 = 3;
    public static final int DEVICE_MODE_M200 = 4;
    public static final int DEVICE_MODE_F310 = 5;
    public static final int DEVICE_MODE_310_PLUS = 9;
    public static final int DEVICE_MODE_F360 = 10;
    public static final int DEVICE_MODE_UNKOWN = -1;

    /**
     * Cache for getDeviceModel; it starts as DEVICE_MODE_UNKOWN, is set on the first call and is
     * never reset.
     */
    private static int mDeviceModel = -1;

    public static int getDeviceModel() {
        if (mDeviceModel == DEVICE_MODE_UNKOWN) {
            String model = getSystemProperty();
            // Uses exact String.equals, so case and spelling matter and any unlisted model falls
            // through to DEVICE_MODE_F200; the F100 case is also chosen by one specific
            // Build.MODEL value whatever the property says.
            if (model.equals("F100") || Build.MODEL.equals("full_k61v1_32_bsp_1g")) {
                mDeviceModel = DEVICE_MODE_F100;
            }else if (model.equals("F300")|| model.equals("F600")) {
                mDeviceModel = DEVICE_MODE_F600_300;
            } else if (model.equals("F210")) {
                mDeviceModel = DEVICE_MODE_F210;
            } else if (model.equals("M200")) {
                mDeviceModel = DEVICE_MODE_M200;
            } else if (model.equals("F310")) {
                // An F310 whose hardware vendor code is 0 is recorded as DEVICE_MODE_310_PLUS; any
                // other vendor code gives DEVICE_MODE_F310.
                if (getHardWareVendor()==0){
                    mDeviceModel = DEVICE_MODE_310_PLUS;//qc
                }else {
                    mDeviceModel = DEVICE_MODE_F310;
                }
            } else if ("F360".equals(model)) {
                mDeviceModel = DEVICE_MODE_F360;
            }else {
                mDeviceModel = DEVICE_MODE_F200;
            }
        }
        return mDeviceModel;
    }

    /**
     * Classifies Build.HARDWARE as 0, 1, 2, or -1 when unmatched; matches needs a full match, so
     * "mt6765" gives 1 but "mt6765a" gives -1.
     */
    public static int getHardWareVendor() {
        String chipModel = Build.HARDWARE;
        if (chipModel.matches("qcom")) {
            return 0;
        } else if (chipModel.matches("mt[0-9]*")) {
            return 1;
        } else if (chipModel.startsWith("sl8541e")) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Tries ro.ft.product.model first, then ro.product.model, skipping empty values; a reflection
     * failure or two empty values fall back to Build.MODEL.
     */
    private static String getSystemProperty() {
        try {
            Class className = Class.forName("android.os.SystemProperties");
            Method getMethod = className.getDeclaredMethod("get", String.class);
            String model = (String) getMethod.invoke(null, "ro.ft.product.model");
            if (!TextUtils.isEmpty(model)) {
                return model;
            }
            model = (String) getMethod.invoke(null, "ro.product.model");
            if (!TextUtils.isEmpty(model)) {
                return model;
            }
        } catch (Exception e) {
            Log.e("SDK", "getSystemProperty: Unable to read system properties");
        }

        return Build.MODEL;
    }

    private static IServiceManager iServiceManager = null; // 处理service返回的IBinder对象
    private static IServiceManagerF100 iServiceManagerF100 = null;

    /**
     * Stores ctx for the connection callback even when already bound; with nothing cached it only
     * starts an asynchronous bind, so the first call normally returns null.
     */
    public static IServiceManager getServiceManager(Context ctx) {
        synchronized (ServiceManager.class) {
            aCtx = ctx;
            if (iServiceManager == null) {
                bindPosServer(ctx);
            }
            return iServiceManager;
        }
    }

    /**
     * Both getters call the same bindPosServer, so which interface the connection fills is decided
     * by getDeviceModel, not by which getter started the bind.
     */
    public static IServiceManagerF100 getServiceManagerF100(Context ctx) {
        synchronized (ServiceManager.class) {
            aCtx = ctx;
            if (iServiceManagerF100 == null) {
                bindPosServer(ctx);
            }
            return iServiceManagerF100;
        }
    }

    /**
     * Chooses the getter by model so the check reads the interface onServiceConnected will fill;
     * it may start a bind as a side effect.
     */
    public static boolean checkServiceManager(Context ctx) {
        if (getDeviceModel() == DEVICE_MODE_F100) {
            return getServiceManagerF100(ctx) != null;
        } else {
            return getServiceManager(ctx) != null;
        }
    }

    /**
     * Only overwrites the shared static context; the instance holds no state of its own.
     */
    public ServiceManager(Context ctx) {
        this.aCtx = ctx;
    }

    /**
     * One static connection object serves every bind and unbindService, so unbinding matches a
     * bind made through either bindPosServer overload.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            Log.e("FTSDK", "posserver is connected!!!!!!!!!!!!!!");
            Log.e("FTSDK", "SDKVersion:FTSDK_api_V1.0.1.11");
            try {
                if (getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
                    iServiceManagerF100 = IServiceManagerF100.Stub.asInterface(service);
                    if (iServiceManagerF100 == null) {
                        if (mOnServiceConnectCallback != null) {
                            mOnServiceConnectCallback.onFail(0xe0030001);
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.bellevan.library.smartpos.binding.fail");
                        aCtx.sendBroadcast(intent);
                    } else {
                        // Registration hands the service a fresh Binder token; the F100 branch
                        // sends no parameters, while the other branch sends the application
                        // package name.
                        Binder binder = new Binder();
                        iServiceManagerF100.register(null, binder);
                        if (mOnServiceConnectCallback != null) {
                            mOnServiceConnectCallback.onSuccess();
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.bellevan.library.smartpos.binding.success");
                        aCtx.sendBroadcast(intent);
                    }
                } else {
                    iServiceManager = IServiceManager.Stub.asInterface(service);
                    if (iServiceManager == null) {
                        if (mOnServiceConnectCallback != null) {
                            mOnServiceConnectCallback.onFail(0xe0030001);
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.bellevan.library.smartpos.binding.fail");
                        aCtx.sendBroadcast(intent);
                    } else {
                        Binder binder = new Binder();
                        Bundle params = new Bundle();
                        params.putString("PACKAGE_NAME", aCtx.getApplicationContext().getPackageName());
                        iServiceManager.register(params, binder);
                        if (mOnServiceConnectCallback != null) {
                            mOnServiceConnectCallback.onSuccess();
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.bellevan.library.smartpos.binding.success");
                        aCtx.sendBroadcast(intent);
                    }
                }
            } catch (Exception e) {
                // Any failure, including a RemoteException from register, clears both cached
                // interfaces so the getters bind again, then reports failure through the callback
                // and the fail broadcast.
                e.printStackTrace();
                iServiceManager = null;
                iServiceManagerF100 = null;
                if (mOnServiceConnectCallback != null) {
                    mOnServiceConnectCallback.onFail(0xe0030001);
                }
                Intent intent = new Intent();
                intent.setAction("com.bellevan.library.smartpos.binding.fail");
                aCtx.sendBroadcast(intent);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the interfaces makes the next getter call rebind; the callback is dropped
            // too, so a later reconnect only sends broadcasts.
            iServiceManager = null;
            iServiceManagerF100 = null;
            mOnServiceConnectCallback = null;
            Log.e("FTSDK", "posserver is Disconnected!!!!!!!!!!!!!!");
        }
    };

    /**
     * Last context passed to a getter, bind or constructor; onServiceConnected uses it for
     * broadcasts and the package name, and unbindPosServer uses it to unbind.
     */
    private static Context aCtx = null;
    private static OnServiceConnectCallback mOnServiceConnectCallback = null;
    private static boolean mIsBound = false;
    private static final String SERVICE_PACKAGE_NAME = "com.bellevan.apiservice";
    private static final String SERVICE_ACTION_NAME = "com.pos.aidl.remote.service";

    /**
     * Calls bindService every time, even when a binding exists; binding through the application
     * context ties the connection to the app rather than the caller's component.
     */
    public static void bindPosServer(Context ctx) {
        Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION_NAME);
        intent.setPackage(SERVICE_PACKAGE_NAME);
        aCtx = ctx;
        ctx.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void bindPosServer(Context ctx, OnServiceConnectCallback callback) {
        // The callback is stored before the check so onServiceConnected can report to it later; if
        // an interface is already cached, onSuccess is called at once and the bind is still
        // requested.
        mOnServiceConnectCallback = callback;
        if (getDeviceModel() == DEVICE_MODE_F100) {
            if (iServiceManagerF100 != null) {
                if (mOnServiceConnectCallback != null) {
                    mOnServiceConnectCallback.onSuccess();
                }
            }
        } else {
            if (iServiceManager != null) {
                if (mOnServiceConnectCallback != null) {
                    mOnServiceConnectCallback.onSuccess();
                }
            }
        }

        Intent intent = new Intent();
        intent.setAction(SERVICE_ACTION_NAME);
        intent.setPackage(SERVICE_PACKAGE_NAME);
        aCtx = ctx;
        ctx.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindPosServer() {
        // Returns early when no context is stored; otherwise it clears the cached interfaces and
        // callback before unbinding and then nulls the context, so a second call does nothing.
        if (aCtx == null) {
            return;
        }
        iServiceManager = null;
        iServiceManagerF100 = null;
        mOnServiceConnectCallback = null;
        aCtx.getApplicationContext().unbindService(serviceConnection);
        aCtx = null;
    }
}
