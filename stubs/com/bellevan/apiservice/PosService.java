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
        public final PosBluetoothDock bluetoothDock = new PosBluetoothDock();
        public final PosMemoryReader memoryReader = new PosMemoryReader();
        public final PosPsamReader psamReader = new PosPsamReader();
        public final PosIcReader icReader = new PosIcReader();
        public final PosMagReader magReader = new PosMagReader();
        public final PosEmv emv = new PosEmv();
        public final PosNfcReader nfcReader = new PosNfcReader();
        public final PosKeyManager keyManager = new PosKeyManager();

        @Override
        public IBinder getPrinter() {
            return printer;
        }

        public final PosDevice device = new PosDevice();
        public final PosDock dock = new PosDock();
        public final PosLed led = new PosLed();
        public final PosBuzzer buzzer = new PosBuzzer();
        public final PosRtc rtc = new PosRtc();
        public final PosSerialPort serialPort = new PosSerialPort();
        public final PosCrypto crypto = new PosCrypto();
        public final PosSystemManager systemManager = new PosSystemManager();

        @Override
        public IBinder getDevice() {
            return device;
        }

        @Override
        public IBinder getDock() {
            return dock;
        }

        @Override
        public IBinder getLed() {
            return led;
        }

        @Override
        public IBinder getBuzzer() {
            return buzzer;
        }

        @Override
        public IBinder getRtc() {
            return rtc;
        }

        @Override
        public IBinder getSerialPort() {
            return serialPort;
        }

        @Override
        public IBinder getCrypto() {
            return crypto;
        }

        @Override
        public IBinder getSystemManager() {
            return systemManager;
        }

        @Override
        public IBinder getBluetoothDock() {
            return bluetoothDock;
        }

        @Override
        public IBinder getMemoryCardReader() {
            return memoryReader;
        }

        @Override
        public IBinder getPsamReader() {
            return psamReader;
        }

        @Override
        public IBinder getIcReader() {
            return icReader;
        }

        @Override
        public IBinder getMagReader() {
            return magReader;
        }

        @Override
        public IBinder getEmv() {
            return emv;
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
