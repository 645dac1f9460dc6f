/*
 * Stand-in for the terminal's POS service (package com.bellevan.apiservice, action
 * com.pos.aidl.remote.service), which runs on the terminal and can't be had here. Its hub hands out
 * one plain stand-in for each peripheral; a getter that returns null has no stand-in yet.
 */
package com.bellevan.apiservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.bellevan.apiservice.aidl.IServiceManager;

public class PosService extends Service {
    private final Hub hub = new Hub();

    @Override
    public IBinder onBind(Intent intent) {
        return hub;
    }

    public static class Hub extends IServiceManager.Stub {
        public final PosPrinter printer = new PosPrinter();
        public final PosNfcReader nfcReader = new PosNfcReader();
        public final PosKeyManager keyManager = new PosKeyManager();

        @Override
        public IBinder getPrinter() {
            return printer;
        }

        @Override
        public IBinder getDevice() {
            return null;
        }

        @Override
        public IBinder getDock() {
            return null;
        }

        @Override
        public IBinder getLed() {
            return null;
        }

        @Override
        public IBinder getBuzzer() {
            return null;
        }

        @Override
        public IBinder getRtc() {
            return null;
        }

        @Override
        public IBinder getSerialPort() {
            return null;
        }

        @Override
        public IBinder getCrypto() {
            return null;
        }

        @Override
        public IBinder getSystemManager() {
            return null;
        }

        @Override
        public IBinder getBluetoothDock() {
            return null;
        }

        @Override
        public IBinder getMemoryCardReader() {
            return null;
        }

        @Override
        public IBinder getPsamReader() {
            return null;
        }

        @Override
        public IBinder getIcReader() {
            return null;
        }

        @Override
        public IBinder getMagReader() {
            return null;
        }

        @Override
        public IBinder getEmv() {
            return null;
        }

        @Override
        public IBinder getKeyManager() {
            return keyManager;
        }

        @Override
        public IBinder getNfcReader() {
            return nfcReader;
        }

        @Override
        public void register(Bundle params, IBinder client) {
        }
    }
}
