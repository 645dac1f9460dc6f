package com.common.apiutil.can;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Behind a proxy of the service package's own CanOperationListener: each call the service makes on
 * the proxy goes to the app's listener method of the same name and parameters.
 */
public class CanOperationListenerHandler implements InvocationHandler {
    private final CanOperationListener mListener;

    /**
     * @param context  the service package's context, whose class loader defines the proxied
     *                 interface; the calls need nothing else from it
     * @param listener the app's listener
     */
    public CanOperationListenerHandler(Context context, CanOperationListener listener) {
        this.mListener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString of the proxy itself
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "CanOperationListener proxy for " + mListener;
            }
        }
        try {
            return CanOperationListener.class.getMethod(method.getName(), method.getParameterTypes())
                    .invoke(mListener, args);
        } catch (NoSuchMethodException e) {
            // a callback the app's listener does not have
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
