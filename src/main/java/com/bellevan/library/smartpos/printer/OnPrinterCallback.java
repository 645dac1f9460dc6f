package com.bellevan.library.smartpos.printer;

/**
 * The end of a print job. It runs on a binder thread; onError carries the printer's error code.
 */
public interface OnPrinterCallback {
    void onSuccess();

    void onError(int errorCode);
}
