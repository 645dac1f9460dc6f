/*
 * Registers the app's printing modules with React Native. The bridge calls createNativeModules
 * with its context and exposes each returned module to JavaScript. No custom views are supplied.
 */
package com.pelrelix.remote;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.pelrelix.printersunyard.PrinterWelberaModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's start: React Native asks this package for the printing modules.
 */
public class PrinterPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a fresh set of modules that all share the given context; Arrays.asList
        // returns a fixed-size list.
        return Arrays.asList(
                new PrinterModule(reactContext),
                new SunmiPrinterModule(reactContext),
                new TelpoTps900Module(reactContext),
                new PrinterWelberaModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // There are no native UI components, so this returns an immutable empty list.
        return Collections.emptyList();
    }
}
