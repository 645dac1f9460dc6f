/*
 * Wraps the platform service registered as "wiegandrd", calling its Open, Close, isOpen,
 * addListener and removeListener methods by reflection on the service object's runtime class. The
 * constructor resolves the service once. If it is absent, the class stays null and every method
 * logs "Not initialized" and then returns -3, returns false, or just returns. Caller listeners are
 * wrapped in WiegandRdObserver objects, recorded in a local list and handed to the service as
 * java.util.Observer, so removeListeners can later pass each recorded observer back for removal.
 */
package com.common.apiutil.pos;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class WiegandRd_Utils {
    private Context mContext;
    /**
     * Holds every observer created by addListener, so removal can pass the same instances back to
     * the service.
     */
    private List<Observer> mWiegandRdObservers = null;
    private static final String TAG = "WiegandRd_Utils";
    public static final String WIEGANDRD_SERVICE = "wiegandrd";
    private Class mWiegandRdManagerClass = null;
    /**
     * Target of every invoke. Its runtime class supplies the methods, so only public methods of
     * that class can be found.
     */
    private Object mWiegandRdManager = null;

    public WiegandRd_Utils(Context context) {
        this.mContext = context;
        mWiegandRdObservers = new ArrayList<Observer>();

        //平台管理对象
        this.mWiegandRdManager = this.mContext.getSystemService(WIEGANDRD_SERVICE);
        //平台通讯类 (stays null without the service: "Not initialized")
        this.mWiegandRdManagerClass = this.mWiegandRdManager == null ? null : this.mWiegandRdManager.getClass();
    }

    public int open() {
        if (this.mWiegandRdManagerClass == null) {
            Log.e(TAG, "Not initialized");
            return -3;
        }

        // code keeps -3 when the reflective call fails, which is the same value returned when
        // uninitialized, so the two cases cannot be told apart by the return code.
        int code = -3;
        try {
            Method method = this.mWiegandRdManagerClass.getMethod("Open");
            code = (Integer) method.invoke(this.mWiegandRdManager);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
        }
        return code;
    }

    public int close() {
        if (this.mWiegandRdManagerClass == null) {
            Log.e(TAG, "Not initialized");
            return -3;
        }

        int code = -3;
        try {
            // Close is looked up by exact name and with no parameters, so it must be a public
            // no-argument method on the service class.
            Method method = this.mWiegandRdManagerClass.getMethod("Close");
            code = (Integer) method.invoke(this.mWiegandRdManager);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
        }
        return code;
    }

    public boolean isOpen() {
        if (this.mWiegandRdManagerClass == null) {
            Log.e(TAG, "Not initialized");
            return false;
        }
        boolean ret = false;
        try {
            Method method = this.mWiegandRdManagerClass.getMethod("isOpen");
            // The cast unboxes the service's result, and ret stays false if the reflective call
            // fails.
            ret = (Boolean) method.invoke(this.mWiegandRdManager);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
        }
        return ret;
    }

    public void addListener(WiegandRdlistener wiegand) {
        if (this.mWiegandRdManagerClass == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        try {
            WiegandRdObserver wiegandObserver = new WiegandRdObserver(wiegand);
            // The observer is recorded before the reflective call, so it stays in the list even if
            // the addListener call below fails.
            mWiegandRdObservers.add(wiegandObserver);

            // Looked up with Observer.class as the parameter type, so the service method must take
            // a java.util.Observer.
            Method method = this.mWiegandRdManagerClass.getMethod("addListener", Observer.class);
            method.invoke(this.mWiegandRdManager, wiegandObserver);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
        }
    }

    public void removeListeners() {

        if (mWiegandRdObservers != null) {
            // Each recorded observer goes through removeListener, which does its own
            // initialization check and error reporting.
            for (Observer mob : mWiegandRdObservers) {
                removeListener(mob);
            }
        } else {
            Log.e(TAG, "Not initialized");
        }
    }

    public void removeListener(Observer mWiegandObserver) {
        if (mWiegandRdManagerClass == null) {
            Log.e(TAG, "Not initialized");
            return;
        }
        try {
            // The same Observer instance given to addListener is passed here, so the service can
            // match it for removal.
            Method method = mWiegandRdManagerClass.getMethod("removeListener", Observer.class);
            method.invoke(mWiegandRdManager, mWiegandObserver);
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        } catch (NoSuchMethodException nme) {
            nme.printStackTrace();
        }
    }

}
