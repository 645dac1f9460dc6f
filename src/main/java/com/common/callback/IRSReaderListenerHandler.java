package com.common.callback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Behind a proxy of the service app's IRSReaderListener (same name, its own class loader): each
 * call the service makes on the proxy goes to the app's listener method of the same name and
 * parameters. Subclasses bridge other listener types the same way.
 */
public class IRSReaderListenerHandler implements InvocationHandler {
    private final Class<?> mType;
    private final Object mListener;

    public IRSReaderListenerHandler(IRSReaderListener listener) {
        this(IRSReaderListener.class, listener);
    }

    protected IRSReaderListenerHandler(Class<?> type, Object listener) {
        this.mType = type;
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
                    return mType.getSimpleName() + " proxy for " + mListener;
            }
        }
        try {
            return mType.getMethod(method.getName(), method.getParameterTypes())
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
