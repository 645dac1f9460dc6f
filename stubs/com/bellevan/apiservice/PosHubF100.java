/*
 * Stand-in for the hub the POS service hands out on an F100 terminal (see PosService for the
 * other models): an F100 has the printer and device modules; the PSAM reader and the system
 * insider have no stand-in yet (null).
 */
package com.bellevan.apiservice;

import android.os.Bundle;
import android.os.IBinder;

import com.bellevan.apiservice.aidl.IServiceManagerF100;

public class PosHubF100 extends IServiceManagerF100.Stub {
    public final PosPrinterF100 printer = new PosPrinterF100();
    public final PosDeviceF100 device = new PosDeviceF100();

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    @Override
    public IBinder getDevice() {
        return device;
    }

    @Override
    public IBinder getPsamReader() {
        return null;
    }

    @Override
    public IBinder getSystemInsider() {
        return null;
    }

    @Override
    public void register(Bundle params, IBinder client) {
    }
}
