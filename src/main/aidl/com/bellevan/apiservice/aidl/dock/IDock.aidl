package com.bellevan.apiservice.aidl.dock;

/** The dock: its customer display (text as bytes with their length) and its scanner. 0 = ok. */
interface IDock {
    int init();
    int showQR(in byte[] data, int len);
    int showPaying(in byte[] data, int len);
    int showPaySuc(in byte[] data, int len);
    int showLogo();
    int showAdjust(int value);
    int scanStart(int timeout);
    int scanStop(int handle);
    int scanGetData(int timeout, out byte[] buff, out int[] len);
}
