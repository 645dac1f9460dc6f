package com.bellevan.apiservice.aidl;

/** The POS service's hub: one binder for each peripheral. */
interface IServiceManager {
    IBinder getPrinter();
    IBinder getDevice();
    IBinder getDock();
    IBinder getLed();
    IBinder getBuzzer();
    IBinder getRtc();
    IBinder getSerialPort();
    IBinder getCrypto();
    IBinder getSystemManager();
    IBinder getBluetoothDock();
    IBinder getMemoryCardReader();
    IBinder getPsamReader();
    IBinder getIcReader();
    IBinder getMagReader();
    IBinder getEmv();
    IBinder getKeyManager();
    IBinder getNfcReader();
    void register(in Bundle params, IBinder client);
}
