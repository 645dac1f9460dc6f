/*
 * Gives callers one TTL serial API over two back ends chosen by SystemUtil.isInstallServiceApk():
 * a platform manager class paired with the object from getSystemService, or a class from the
 * com.common.service package created with newInstance. The constructor sets clazz and owner, and
 * also mContext on the package path. Each later method finds a back-end method by name on clazz
 * and invokes it on owner, mapping this API's names onto that back end's names. Except for
 * getSerialPath, each method checks isInstallServiceApk() again, so it must agree with its value
 * at construction. Failures are printed, and the int methods return -1.
 */
package com.common.apiutil.pos;

import android.content.Context;
import android.content.pm.PackageManager;

import com.common.apiutil.NoClassObjectsException;
import com.common.apiutil.util.SystemUtil;
import com.common.callback.IRSReaderListener;
import com.common.callback.IRSReaderListenerHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class RSTTLReader {
    /**
     * Class used for every method lookup. It is null if construction failed, which turns later
     * calls into a caught NullPointerException reported as NoClassObjectsException.
     */
    private Class clazz;
    /**
     * Target of each invoke: the system service object, or the instance of the package class.
     */
    private Object owner;
    /**
     * Set only on the package path. setRSReaderListener uses its class loader to load the
     * interface type the service declares.
     */
    private Context mContext;

    public RSTTLReader(Context context) {
        // Runs before any reflective lookup made in this constructor.
        SystemUtil.releaseReflectionLimit();
        try {
            if (!SystemUtil.isInstallServiceApk()) {
                clazz = Class.forName("com.common.sdk.rsreader.RSTTLServiceManager");
                // getSystemService returns null for a name it does not know, so later invokes
                // would throw NullPointerException on the null target.
                owner = context.getSystemService("RSTTLReader");
            } else {
                // CONTEXT_INCLUDE_CODE gives this context a class loader that can load the
                // package's classes, which the loadClass below needs.
                mContext = context.createPackageContext("com.common.service",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                clazz = mContext.getClassLoader().loadClass("com.common.service.common.RSTTLReader");
                owner = clazz.newInstance();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A null reference, such as a null context, is reported here as
            // NoClassObjectsException.
            new NoClassObjectsException().printStackTrace();
        }
    }

    /**
     * device send data to receive callback function
     */
    public synchronized void setRSReaderListener(final IRSReaderListener listener) {
        try {
            if (!SystemUtil.isInstallServiceApk()) {
                // Because getMethod matches parameter types by Class, the back end must declare
                // addListener with this class loader's IRSReaderListener.
                clazz.getMethod("addListener", IRSReaderListener.class).invoke(owner, listener);
            } else {
                // the service's listener interface lives in its own class loader, so bridge it with a proxy
                Class<?> irsListenerClass = mContext.getClassLoader().loadClass("com.common.callback.IRSReaderListener");
                // The lookup uses the service-loaded interface, because the caller's
                // IRSReaderListener.class is a distinct Class and would not match.
                Method method = clazz.getMethod("setRSReaderListener", irsListenerClass);
                method.invoke(owner,
                        Proxy.newProxyInstance(mContext.getClassLoader(),
                                new Class<?>[]{irsListenerClass},
                                new IRSReaderListenerHandler(listener)));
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
     * device open
     *
     * @return the status code from the device, or -1 on error
     */
    public synchronized int rsOpen(int flag, int com_baud) {
        int ret = -1;
        try {
            if (!SystemUtil.isInstallServiceApk()) {
                // Only com_baud reaches the platform open, so flag is dropped. For example,
                // rsOpen(0, 9600) calls open(9600) here and rsOpen(0, 9600) on the package path.
                Method method = clazz.getMethod("open", int.class);
                // A null return fails the unboxing cast with NullPointerException, which is caught
                // and leaves ret at -1.
                ret = (Integer) method.invoke(owner, com_baud);
            } else {
                Method method = clazz.getMethod("rsOpen", int.class, int.class);
                ret = (Integer) method.invoke(owner, flag, com_baud);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return ret;
    }

    /**
     * device destroy resources
     * 设备摧毁资源
     *
     * @return the status code from the device, or -1 on error
     */
    public synchronized int rsDestroy() {
        int ret = -1;
        try {
            if (!SystemUtil.isInstallServiceApk()) {
                // The platform back end calls its release method close, while the package back end
                // calls it rsDestroy.
                Method method = clazz.getMethod("close");
                ret = (Integer) method.invoke(owner);
            } else {
                Method method = clazz.getMethod("rsDestroy");
                ret = (Integer) method.invoke(owner);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return ret;
    }

    /**
     * Send data to the device
     *
     * @return the status code from the device, or -1 on error
     */
    public synchronized int rsSend(byte[] data) {
        int ret = -1;
        try {
            if (!SystemUtil.isInstallServiceApk()) {
                Method method = clazz.getMethod("write", byte[].class, int.class);
                // The platform write also takes a length, always the whole array. Null data throws
                // here before the call, so -1 is returned.
                ret = (Integer) method.invoke(owner, data, data.length);
            } else {
                Method method = clazz.getMethod("rsSend", byte[].class);
                // The package back end takes the array only, and a null array is passed through.
                ret = (Integer) method.invoke(owner, data);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        return ret;
    }

    public synchronized String getSerialPath(int type) {
        String ret = "";
        try {
            // There is no back-end branch: the same getSerialPath(int) is looked up on the loaded
            // class.
            Method method = clazz.getMethod("getSerialPath", int.class);
            ret = (String) method.invoke(owner, type);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            new NoClassObjectsException().printStackTrace();
        }
        // ret keeps its initial value when clazz is null or when the lookup or the call fails.
        return ret;
    }

}
