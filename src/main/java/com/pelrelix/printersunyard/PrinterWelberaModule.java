/*
 * Exposes the shared print manager to JavaScript as a React Native module. Building the module
 * initialises that process-wide manager and registers for host lifecycle events. Print and status
 * calls go straight to the manager, and host destruction shuts it down.
 */
package com.pelrelix.printersunyard;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PrinterWelberaModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    private static final String MODULE_NAME = "PrinterWelbera";

    /**
     * Initialisation stores a context only on its first call and ignores later ones, so creating
     * this module again does not start a second bind.
     */
    public PrinterWelberaModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Initialise le gestionnaire singleton dès la création du module natif
        WelberaPrinterManager.getInstance().initialize(reactContext);
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * The manager settles the promise, either at once when it rejects the job or later from the
     * printer's completion callback.
     */
    @ReactMethod
    public void printText(String text, String qrData, Promise promise) {
        WelberaPrinterManager.getInstance().submitPrintJob(text, qrData, promise);
    }
    
    @ReactMethod
    public void isReady(Promise promise) {
        boolean ready = WelberaPrinterManager.getInstance().isServiceConnected();
        promise.resolve(ready);
    }
    
    /**
     * Same check as isReady, except that an exception raised by the manager becomes a rejection
     * instead of escaping.
     */
    @ReactMethod
    public void checkServiceStatus(Promise promise) {
        try {
            boolean isConnected = WelberaPrinterManager.getInstance().isServiceConnected();
            promise.resolve(isConnected);
        } catch (Exception e) {
            promise.reject("WELBERA_STATUS_ERROR", e.getMessage());
        }
    }

    @Override
    public void onHostResume() {
        // Ne rien faire
    }

    @Override
    public void onHostPause() {
        // Ne rien faire - on garde la connexion
    }

    /**
     * Destruction unbinds and rejects queued jobs, while pausing leaves the binding open.
     */
    @Override
    public void onHostDestroy() {
        WelberaPrinterManager.getInstance().shutdown();
    }
}
