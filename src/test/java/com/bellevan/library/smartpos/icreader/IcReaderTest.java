/*
 * Exercises IcReader against an in-process PosService.Hub that each Robolectric test binds through
 * ServiceManagerTest, covering the working card path and how failures reach the caller. Each test
 * binds a hub, takes the reader from IcReader.getInstance, and then checks both the direct return
 * codes and what the shared callback records in seen. The @After step unbinds, so every test
 * starts without a bound service.
 */
package com.bellevan.library.smartpos.icreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.PosIcReader;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.icreader.OnIcReaderListener;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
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
public class IcReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callback events in arrival order, as "atr <length>" or "error <code>", so one list
     * comparison checks which callbacks fired and in what order.
     */
    private final List<String> seen = new ArrayList<>();
    private final OnIcReaderCallback callback = new OnIcReaderCallback() {
        public void onCardATR(byte[] atr) { seen.add("atr " + atr.length); }
        public void onError(int error) { seen.add("error " + error); }
    };

    /**
     * Binds the given hub before asking for the reader, so the reader talks to that hub.
     */
    private IcReader bind(IBinder hub) {
        ServiceManagerTest.bind(hub);
        return IcReader.getInstance(app);
    }

    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    @Test
    public void openResetStatusApduCloseAndCancel() {
        IcReader reader = bind(new PosService.Hub());

        reader.openCard(0, callback);
        // The ATR callback has already run by the time openCard returns, so the hub delivers it
        // synchronously.
        assertEquals(Arrays.asList("atr " + PosIcReader.ATR.length), seen);
        BytesTypeValue atr = new BytesTypeValue();
        assertEquals(0, reader.reset(atr));
        assertArrayEquals(PosIcReader.ATR, atr.getData());
        IntTypeValue status = new IntTypeValue();
        assertEquals(0, reader.getCardStatus(status));
        assertEquals(PosIcReader.PRESENT, status.getData());
        // ISO 7816 SELECT by name: CLA 00, INS A4, P1 04, P2 00, then Lc 07 and a seven-byte name.
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10};
        byte[] response = new byte[256];
        // One-element array that serves as an out parameter for the response length.
        int[] responseLen = new int[1];
        assertEquals(0, reader.sendApduCustomer(select, select.length, response, responseLen));
        assertEquals(2, responseLen[0]);
        // Only the first responseLen bytes are meaningful; here they are the two-byte status word
        // 90 00.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, Arrays.copyOf(response, 2));
        reader.cancel();
        assertEquals(0, reader.close());
    }

    @Test
    public void errorsReachTheCallerAndLeaveTheHolders() {
        IcReader reader = bind(new PosService.Hub() {
            @Override
            public IBinder getIcReader() {
                // openCard fails through the listener instead of returning, and reset writes into
                // its holder yet still returns an error.
                return new PosIcReader() {
                    @Override
                    public void openCard(int slot, OnIcReaderListener listener) throws RemoteException {
                        listener.onError(0xE0050003);
                    }

                    @Override
                    public int reset(BytesValue atr) {
                        atr.setData(new byte[]{1});
                        return 0xE0050003;
                    }
                };
            }
        });

        reader.openCard(0, callback);
        // Slot -1 is expected to surface as onError(1), the second entry in seen.
        reader.openCard(-1, callback);
        BytesTypeValue atr = new BytesTypeValue();
        assertEquals(0xE0050003, reader.reset(atr));
        // The service wrote a byte into the holder it received, but when reset fails the caller's
        // holder stays unset.
        assertNull(atr.getData());

        // With the service gone, the same reader instance still answers: openCard reports
        // -536674303 through onError, and close returns that same code.
        ServiceManager.unbindPosServer();
        reader.openCard(0, callback);
        assertEquals(-536674303, reader.close());
        assertEquals(Arrays.asList("error " + 0xE0050003, "error 1", "error -536674303"), seen);
    }
}
