package com.common.apiutil.can;

import android.content.Context;

import com.common.callback.IRSReaderListenerHandler;

/**
 * Behind a proxy of the service package's own CanOperationListener: each call the service makes on
 * the proxy goes to the app's listener method of the same name and parameters.
 */
public class CanOperationListenerHandler extends IRSReaderListenerHandler {
    /**
     * @param context  the service package's context, whose class loader defines the proxied
     *                 interface; the calls need nothing else from it
     * @param listener the app's listener
     */
    public CanOperationListenerHandler(Context context, CanOperationListener listener) {
        super(CanOperationListener.class, listener);
    }
}
