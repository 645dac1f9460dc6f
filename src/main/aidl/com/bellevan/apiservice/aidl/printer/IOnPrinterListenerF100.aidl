package com.bellevan.apiservice.aidl.printer;

/** Reports the end of a print job: onError carries the printer's error code. */
interface IOnPrinterListenerF100 {
    void onSuccess();
    void onError(int errorCode);
}
