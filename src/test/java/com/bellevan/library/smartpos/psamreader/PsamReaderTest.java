/*
 * Drives PsamReader against a fake POS service hub that ServiceManagerTest binds, and checks that
 * each call returns the service's code and fills the caller's holders. The first test walks one
 * card session in order on slot 1: open, reset, status, one APDU and close. The second swaps in a
 * reader whose openCard writes data yet returns an error. It then checks the codes given for a
 * null command and for calls made after the service is unbound.
 */
package com.bellevan.library.smartpos.psamreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.IBinder;

import com.bellevan.apiservice.PosIcReader;
import com.bellevan.apiservice.PosPsamReader;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PsamReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PsamReader bind(IBinder hub) {
        ServiceManagerTest.bind(hub);
        return PsamReader.getInstance(app);
    }

    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    @Test
    public void openResetStatusApduAndClose() {
        PsamReader reader = bind(new PosService.Hub());

        BytesTypeValue atr = new BytesTypeValue();
        assertEquals(0, reader.openCard(1, atr));
        assertArrayEquals(PosPsamReader.ATR, atr.getData());
        BytesTypeValue reset = new BytesTypeValue();
        assertEquals(0, reader.reset(1, reset));
        assertArrayEquals(PosPsamReader.ATR, reset.getData());
        IntTypeValue status = new IntTypeValue();
        assertEquals(0, reader.getCardStatus(1, status));
        assertEquals(PosIcReader.PRESENT, status.getData());
        byte[] challenge = {0x00, (byte) 0x84, 0x00, 0x00, 0x08};
        byte[] response = new byte[256];
        int[] responseLen = new int[1];
        assertEquals(0, reader.sendApduCustomer(1, challenge, challenge.length, response, responseLen));
        // Only the first responseLen[0] bytes of the 256-byte buffer are the reply, and here they
        // are just the two bytes 90 00.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, Arrays.copyOf(response, responseLen[0]));
        assertEquals(0, reader.close(1));
    }

    @Test
    public void serviceErrorLeavesTheHolderAndMissingPartsGiveTheirCodes() {
        PsamReader reader = bind(new PosService.Hub() {
            @Override
            public IBinder getPsamReader() {
                return new PosPsamReader() {
                    @Override
                    public int openCard(int slot, BytesValue atr) {
                        atr.setData(new byte[]{1});
                        return 0xE0070002;
                    }
                };
            }
        });

        BytesTypeValue atr = new BytesTypeValue();
        assertEquals(0xE0070002, reader.openCard(2, atr));
        // The holder stays null although the fake wrote {1} into its own value, so on a non-zero
        // code the data the service wrote is not copied into atr.
        assertNull(atr.getData());
        // A null command buffer is refused with its own code, distinct from the service's error
        // above.
        assertEquals(-536674301, reader.sendApduCustomer(1, null, 5, new byte[8], new int[1]));

        ServiceManager.unbindPosServer();
        // Once unbound, both openCard and close return -536674303 instead of reaching the fake
        // reader.
        assertEquals(-536674303, reader.openCard(1, atr));
        assertEquals(-536674303, reader.close(1));
    }
}
