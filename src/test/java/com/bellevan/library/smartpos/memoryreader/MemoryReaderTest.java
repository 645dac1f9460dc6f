/*
 * Checks MemoryReader's APDU path and its AT24 card commands against a hub stub bound through
 * ServiceManagerTest, including how it reports lengths that do not fit and a missing service. The
 * first test runs an open, exchange and close cycle, then writes an AT24 region and reads it back.
 * The second test swaps in a PosMemoryReader whose replies force the error paths. The binding is
 * dropped after each test.
 */
package com.bellevan.library.smartpos.memoryreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.IBinder;

import com.bellevan.apiservice.PosMemoryReader;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoryReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MemoryReader bind(IBinder hub) {
        ServiceManagerTest.bind(hub);
        return MemoryReader.getInstance(app);
    }

    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    @Test
    public void openApduAndAt24WriteReadBack() {
        MemoryReader reader = bind(new PosService.Hub());

        BytesTypeValue cardFlag = new BytesTypeValue();
        assertEquals(0, reader.openCard(0x06, cardFlag));
        // The card flag comes back as four bytes ending in the requested type 0x06.
        assertArrayEquals(new byte[]{0, 0, 0, 0x06}, cardFlag.getData());
        byte[] readMain = {(byte) 0xFF, (byte) 0xB0, 0x00, 0x20, 0x10};
        byte[] response = new byte[64];
        int[] responseLen = new int[1];
        assertEquals(0, reader.sendApdu(readMain, readMain.length, response, responseLen));
        // Only the first responseLen[0] bytes of response are the reply, here 90 00.
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, Arrays.copyOf(response, responseLen[0]));
        assertEquals(0, reader.close());

        byte[] data = "AT24 stored data".getBytes();
        assertEquals(0, reader.openAT24Card());
        assertEquals(0, reader.writeAT24Card(0x0110, data, data.length));
        byte[] buffer = new byte[32];
        // bufferLen goes in as the count to read and comes back as the count read.
        int[] bufferLen = {data.length};
        assertEquals(0, reader.readAT24Card(0x0110, buffer, bufferLen));
        assertEquals(data.length, bufferLen[0]);
        assertArrayEquals(data, Arrays.copyOf(buffer, data.length));
        // Past the 1024-byte frame, or a buffer shorter than the count: 1, not an exception
        assertEquals(1, reader.writeAT24Card(0, new byte[1018], 1018));
        assertEquals(1, reader.readAT24Card(0x0110, new byte[4], new int[]{data.length}));
        assertEquals(0, reader.closeAT24Card());
    }

    @Test
    public void longReplyServiceErrorAndNoService() {
        MemoryReader reader = bind(new PosService.Hub() {
            @Override
            public IBinder getMemoryCardReader() {
                return new PosMemoryReader() {
                    @Override
                    public int memCard(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
                        return 0xE0080001;
                    }

                    @Override
                    public int at24Card(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
                        // Claims a 20-byte reply, longer than the 16 bytes the read below asks
                        // for.
                        responseLen[0] = 20;
                        return 0;
                    }
                };
            }
        });

        BytesTypeValue cardFlag = new BytesTypeValue();
        assertEquals(0xE0080001, reader.openCard(0x06, cardFlag));
        // A failed open leaves cardFlag without data.
        assertNull(cardFlag.getData());
        int[] bufferLen = {16};
        // The oversized reply is refused with 7, and bufferLen keeps the requested 16.
        assertEquals(7, reader.readAT24Card(0, new byte[16], bufferLen));
        assertEquals(16, bufferLen[0]);

        ServiceManager.unbindPosServer();
        // Without a binding, the AT24 path and the APDU path both return -536674303.
        assertEquals(-536674303, reader.openAT24Card());
        assertEquals(-536674303, reader.sendApdu(new byte[5], 5, new byte[8], new int[1]));
    }
}
