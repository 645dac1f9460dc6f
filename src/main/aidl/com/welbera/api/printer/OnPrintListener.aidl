package com.welbera.api.printer;

/** The end of a print job: onError carries the printer's error code. */
interface OnPrintListener {
    void onFinish();
    void onError(int error);
}
