/*
 * Checks Dock against the default hub and against a hub with no dock module. The default dock
 * records the last shown text and a scanning flag. A scan needs scanStart's handle for scanStop,
 * and getScanData writes the code into the caller's buffer and its length into len[0].
 */
package com.bellevan.library.smartpos.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.IBinder;

import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DockTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void showsOnTheDisplayAndScans() {
        PosService.Hub hub = new PosService.Hub();
        Dock dock = Dock.getInstance(ServiceManagerTest.bind(hub));
        assertEquals(0, dock.init());
        assertEquals(0, dock.showQR("pay:€5"));
        // The hub records a prefix for each screen, so the QR text reads back with qr: in front,
        // non-ASCII euro sign included.
        assertEquals("qr: pay:€5", hub.dock.shown);
        assertEquals(0, dock.showPaying("Paying 5.00"));
        assertEquals(0, dock.showPaySuc("5.00"));
        assertEquals("paid: 5.00", hub.dock.shown);
        assertEquals(0, dock.showLogo());
        assertEquals(0, dock.showAdjust(1));

        int handle = dock.scanStart(30);
        byte[] code = new byte[64];
        int[] len = new int[1];
        assertEquals(0, dock.getScanData(30, code, len));
        // Only the first len[0] bytes are the code, decoded here as UTF-8.
        assertEquals(hub.dock.scanned, new String(code, 0, len[0], StandardCharsets.UTF_8));
        assertEquals(0, dock.scanStop(handle));
        assertFalse(hub.dock.scanning);
    }

    @Test
    public void emptyTextAndAMissingDockAreRefused() {
        Dock dock = Dock.getInstance(ServiceManagerTest.bind(new PosService.Hub() {
            @Override
            public IBinder getDock() {
                return null;
            }
        }));
        // Empty text and a zero-length buffer are refused with 1 even though the dock is missing,
        // so those checks come before the module is used. A valid call then meets the missing dock
        // and gets -536674303, the same code as with no service.
        assertEquals(1, dock.showQR(""));
        assertEquals(1, dock.getScanData(30, new byte[0], new int[1]));
        assertEquals(-536674303, dock.showPaySuc("5.00"));
    }
}
