/*
 * Checks that MagReader passes a swipe's tracks, or an error code, to an OnMagReadCallback, using
 * a hub stub bound through ServiceManagerTest. The callback turns each event into a string in
 * seen, so each test compares the whole sequence at once. The events arrive before readMagCard
 * returns, since nothing waits for them. The binding is dropped after each test.
 */
package com.bellevan.library.smartpos.magreader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.PosMagReader;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.magreader.OnMagReaderListener;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();
    private final OnMagReadCallback callback = new OnMagReadCallback() {
        public void onTrackData(TrackDataInfo t) {
            // The tracks are joined with " | ", so a missing track shows as null, as track 3 does
            // with the default stub.
            seen.add(t.getmTrack1Data() + " | " + t.getmTrack2Data() + " | " + t.getmTrack3Data());
        }

        public void onError(int error) { seen.add("error " + error); }
    };

    private MagReader bind(IBinder hub) {
        ServiceManagerTest.bind(hub);
        return MagReader.getInstance(app);
    }

    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    @Test
    public void readTracksThenCancel() {
        MagReader reader = bind(new PosService.Hub());

        reader.readMagCard(30, 0, callback);
        reader.cancel();
        assertEquals(Arrays.asList(PosMagReader.TRACK1 + " | " + PosMagReader.TRACK2 + " | null"), seen);
    }

    @Test
    public void errorsReachTheCallback() {
        MagReader reader = bind(new PosService.Hub() {
            @Override
            public IBinder getMagReader() {
                return new PosMagReader() {
                    @Override
                    public void readMagCard(int timeout, int mode, OnMagReaderListener listener) throws RemoteException {
                        // Every read on this stub fails with this code, and the first read below
                        // passes it through unchanged.
                        listener.onError(0xE0060001);
                    }
                };
            }
        });

        reader.readMagCard(30, 0, callback);
        // A timeout of -1 is refused with 1 before the stub is reached. After unbinding, the same
        // reader reports -536674303.
        reader.readMagCard(-1, 0, callback);
        ServiceManager.unbindPosServer();
        reader.readMagCard(30, 0, callback);
        assertEquals(Arrays.asList("error " + 0xE0060001, "error 1", "error -536674303"), seen);
    }
}
