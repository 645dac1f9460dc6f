package com.bellevan.library.smartpos.magreader;

/**
 * The outcome of MagReader.readMagCard. It runs on the thread the service reports on; onError
 * carries the error code.
 */
public interface OnMagReadCallback {
    void onTrackData(TrackDataInfo trackData);

    void onError(int errorCode);
}
