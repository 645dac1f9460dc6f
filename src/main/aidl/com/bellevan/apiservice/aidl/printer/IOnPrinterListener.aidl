package com.bellevan.apiservice.aidl.printer;

/** Reports the end of a print job: onError carries the printer's error code. */
interface IOnPrinterListener {
    void onSuccess();
    void onError(int errorCode);
}
