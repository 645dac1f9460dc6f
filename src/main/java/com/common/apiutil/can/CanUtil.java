/*
 * Forwards CAN bus operations to an external CAN implementation that it reaches only through
 * reflection. The constructor picks one of two backends once: either the CanService system service
 * with its manager class, or, when the service APK is installed, a CanUtil class loaded from that
 * package and instantiated. close, open, getStatus, setBitRate and canSend each look up the named
 * method on the stored class and invoke it on the stored instance. A missing method returns 61447,
 * and the caught reflection failures return -1. canRecv registers a listener and wraps it in a
 * dynamic proxy for the package backend.
 */
package com.common.apiutil.can;

import android.content.Context;
import android.content.pm.PackageManager;

import com.common.apiutil.CommonException;
import com.common.apiutil.NoClassObjectsException;
import com.common.apiutil.util.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CanUtil {
    private static String TAG = "CanUtil";

    /**
     * use standard type frame
     */
    public static final int STANDARD_FRAME_FORMAT = 0;
    /**
     * use extend type frame
     */
    public static final int EXTEND_FRAME_FORMAT = 1;


    /**
     * use data type frame
     */
    public static final int DATA_FRAME_TYPE = 0;
    /**
     * use remote type frame
     */
    public static final int REMOTE_FRAME_TYPE = 1;


    /**
     * clazz and owner are set once by the constructor and used by every method; if construction
     * fails they stay null.
     */
    private Class clazz;
    private Object owner;
    /**
     * Package context of the service APK, set only on that branch; canRecv needs its class loader
     * to load the listener interface.
     */
    private Context mContext;

    public CanUtil(Context context) {
        SystemUtil.releaseReflectionLimit();

        try {
            if (!SystemUtil.isInstallServiceApk()) {
                clazz = Class.forName("com.common.sdk.can.CanServiceManager");
                owner = context.getSystemService("CanService");
            } else {
                // Flags 3 combine Context.CONTEXT_INCLUDE_CODE (1) and CONTEXT_IGNORE_SECURITY
                // (2), so the returned context's class loader can load classes from that package.
                mContext = context.createPackageContext("com.common.service", 3);
                clazz = mContext.getClassLoader().loadClass("com.common.sdk.can.CanUtil");
                owner = clazz.newInstance();
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Failures are only printed, so the object is still constructed with null fields, and
            // later calls fall into their NullPointerException branch.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
    }

    /**
     * close can
     *
     * @return 0 close success other error
     */
    public synchronized int close() {
        try {
            // The lookup runs on every call; a null clazz throws NullPointerException here, which
            // is caught below and yields -1.
            Method can = clazz.getMethod("close");
            // invoke returns a boxed Integer that the cast unboxes; a null result would also raise
            // NullPointerException and end as -1.
            return (int) can.invoke(owner);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // 61447 signals that the backend lacks this method, as distinct from -1 for the other
            // failures.
            return 61447;
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return -1;
    }

    /**
     * open can
     *
     * @return 0 open success other error
     */
    public synchronized int open(int bitRate) {
        try {
            Method can = clazz.getMethod("open", int.class);
            // bitRate is passed through unchanged; its accepted values are defined by the backend.
            return (int) can.invoke(owner, bitRate);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return 61447;
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return -1;
    }

    /**
     * get can module status
     */
    public synchronized int getStatus() {
        try {
            Method can = clazz.getMethod("getStatus");
            return (int) can.invoke(owner);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return 61447;
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return -1;
    }

    /**
     * set baudrate
     *
     * @return 0 set success other error
     */
    public synchronized int setBitRate(int mode) {
        try {
            Method can = clazz.getMethod("setBitRate", int.class);
            return (int) can.invoke(owner, mode);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return 61447;
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return -1;
    }

    /**
     * send can data
     *
     * @param frameFormat set frame format
     * @param frameType   set frame type
     * @param frameId     the id of the frame
     * @param data        can data
     * @return 0 set success other error
     */
    public synchronized int canSend(int frameFormat, int frameType, String frameId, byte[] data) {
        try {
            Method can = clazz.getMethod("canSend", int.class, int.class, String.class, byte[].class);
            // The backend method's signature must match (int, int, String, byte[]) exactly,
            // otherwise the lookup fails and 61447 is returned.
            return (int) can.invoke(owner, frameFormat, frameType, frameId, data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return 61447;
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return -1;
    }

    /**
     * receive can data and can status changed
     *
     * @param canOperationListener return listener
     */
    public synchronized void canRecv(final CanOperationListener canOperationListener) {
        try {
            // Re-checks the same condition as the constructor, so both must agree on which backend
            // clazz refers to.
            if (!SystemUtil.isInstallServiceApk()) {
                // The system service backend accepts the local listener type directly through
                // addListener.
                Method can = clazz.getMethod("addListener", CanOperationListener.class);
                can.invoke(owner, canOperationListener);
            } else {
                // The package's listener interface comes from another class loader, so it is a
                // different class from the local CanOperationListener. The caller's listener is
                // therefore wrapped in a proxy that implements that interface and is handled by
                // CanOperationListenerHandler.
                Class canOperationListenerClasss = mContext.getClassLoader().loadClass("com.common.sdk.can.CanOperationListener");
                Method can = clazz.getMethod("canRecv", canOperationListenerClasss);
                Object canOperationListener1 = Proxy.newProxyInstance(mContext.getClassLoader(),
                        new Class[]{canOperationListenerClasss},
                        new CanOperationListenerHandler(mContext, canOperationListener));
                can.invoke(owner, canOperationListener1);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts an invocation failure whose cause's text contains WrongParamException into a local
     * WrongParamException carrying the cause's message; any other cause returns without throwing.
     */
    private static void throwException(InvocationTargetException e) throws CommonException {
        if (e.getTargetException().toString().contains("WrongParamException")) {
            throw new WrongParamException(e.getTargetException().getMessage());
        }
    }
}
