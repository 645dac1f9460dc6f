package com.bellevan.apiservice.aidl.magreader;

import com.bellevan.apiservice.aidl.magreader.TrackData;

/** The outcome of a swipe: the tracks read, or an error code. */
interface OnMagReaderListener {
    void onTrackData(in TrackData data);
    void onError(int error);
}
