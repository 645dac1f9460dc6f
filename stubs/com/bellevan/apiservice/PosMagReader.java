/*
 * Stand-in for the POS service's magnetic stripe reader (see PosService): a test card is swiped
 * as soon as a read starts, and its tracks are reported to the listener.
 */
package com.bellevan.apiservice;

import android.os.RemoteException;

import com.bellevan.apiservice.aidl.magreader.IMagReader;
import com.bellevan.apiservice.aidl.magreader.OnMagReaderListener;
import com.bellevan.apiservice.aidl.magreader.TrackData;

public class PosMagReader extends IMagReader.Stub {
    public static final String TRACK1 = "B4761739001010010^TEST/CARD^22122011143800000000";
    public static final String TRACK2 = "4761739001010010=22122011143804400000";

    @Override
    public void readMagCard(int timeout, int mode, OnMagReaderListener listener) throws RemoteException {
        listener.onTrackData(new TrackData(TRACK1, TRACK2, null));
    }

    @Override
    public void cancel() {
    }
}
