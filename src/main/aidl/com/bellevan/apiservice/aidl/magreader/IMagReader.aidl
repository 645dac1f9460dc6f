package com.bellevan.apiservice.aidl.magreader;

import com.bellevan.apiservice.aidl.magreader.OnMagReaderListener;

/** The magnetic stripe reader: waits up to timeout seconds for a swipe. */
interface IMagReader {
    void readMagCard(int timeout, int mode, OnMagReaderListener listener);
    void cancel();
}
