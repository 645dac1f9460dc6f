package com.bellevan.apiservice.aidl;

/** The POS service's hub on an F100. */
interface IServiceManagerF100 {
    IBinder getPrinter();
    IBinder getDevice();
    IBinder getPsamReader();
    IBinder getSystemInsider();
    void register(in Bundle params, IBinder client);
}
