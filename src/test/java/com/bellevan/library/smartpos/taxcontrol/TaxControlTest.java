/*
 * Tests TaxControl end to end against a simulated fiscal module reached over USB. Robolectric's
 * UsbDeviceConnection is shadowed so every bulk transfer goes to the module. open() plays
 * Android's part by attaching the module's device and answering the permission request with the
 * broadcast the SDK registered for. Each test gets new TaxControl and KeyManager singletons and a
 * fresh module. It then walks one area: connection state, SD password storage, secure-element keys
 * and IDs, Z records and control files, binding order, or the no-device and refused-permission
 * paths.
 */
package com.bellevan.library.smartpos.taxcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.keymanager.KeyManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;
import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import fiscal.FiscalModule;
import utils.FtFiscalSerialPort;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaxControlTest.ModuleLink.class)
public class TaxControlTest {
    private static final String AUTH = "00112233445566778899AABBCCDDEEFF";
    private static final String UNLOCK = "FFEEDDCCBBAA99887766554433221100";
    private static final String ZEROS = "00000000000000000000000000000000";
    /**
     * Static because Robolectric creates the shadow instances itself, so ModuleLink can reach the
     * current test's module only through this field.
     */
    static FiscalModule module;

    /** The host's part: Robolectric's connection moves no data from a device; transfers go to the module. */
    @Implements(UsbDeviceConnection.class)
    public static class ModuleLink extends ShadowUsbDeviceConnection {
        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            return module.bulkTransfer(endpoint, buffer, length);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final UsbManager usb = app.getSystemService(UsbManager.class);
    /**
     * Counted down once by either callback, so open() can wait for whichever comes; opened is set
     * only by success.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private boolean opened;
    private final InitUsbListener listener = new InitUsbListener() {
        public void success() {
            opened = true;
            done.countDown();
        }

        public void fail() {
            done.countDown();
        }
    };
    @Before
    public void setUp() throws Exception {
        // Both classes keep a static instance, and clearing it makes getInstance build a new one
        // instead of reusing the previous test's.
        for (Class<?> c : new Class<?>[]{TaxControl.class, KeyManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        module = new FiscalModule();
        // Only routed, not bound: most tests bind themselves, while keyManagerBoundAfterTaxControl
        // leaves the bind to TaxControl.
        ServiceManagerTest.route(new PosService.Hub());
    }

    @After
    public void tearDown() {
        ServiceManager.unbindPosServer();
    }

    private void bind() {
        ServiceManager.bindPosServer(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens with the module attached; Android answers the permission request with the app's broadcast. */
    private TaxControl open(boolean attached, boolean permission) throws Exception {
        if (attached) {
            // The permission flag is what hasPermission reports below, and so it is what the
            // broadcast says was granted.
            shadowOf(usb).addOrUpdateUsbDevice(module.device, permission);
        }
        TaxControl tc = TaxControl.getInstance(app);
        tc.open(listener);
        long end = System.currentTimeMillis() + 3000;
        // The receiver may appear after tc.open returns, so this polls every 10 ms for up to 3 s
        // before using the first registered receiver.
        while (attached && shadowOf(app).getRegisteredReceivers().isEmpty()
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        if (attached) {
            // The broadcast reuses the action from that receiver's filter, so it matches whatever
            // action TaxControl chose.
            String action = shadowOf(app).getRegisteredReceivers().get(0).getIntentFilter().getAction(0);
            app.sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, module.device)
                    .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, usb.hasPermission(module.device)));
            // Idling the main looper delivers the broadcast, and with it the listener call that
            // the latch waits for.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without a module nothing is broadcast, so this 10 s wait relies on TaxControl calling
        // fail by itself.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return tc;
    }

    @Test
    public void openConnectDisconnectClose() throws Exception {
        bind();
        TaxControl tc = open(true, true);
        assertTrue(opened);
        assertTrue(FtFiscalSerialPort.isEnabled());
        assertEquals(0, tc.connect());
        assertEquals(0, tc.disconnect());
        // After disconnect a second connect gives -3, the same code seen when permission is
        // refused.
        assertEquals(-3, tc.connect());
        assertEquals(0, tc.closeFinancial());
        // closeFinancial turns off the fiscal serial port that the successful open enabled.
        assertFalse(FtFiscalSerialPort.isEnabled());
    }

    @Test
    public void sdStorageAndUsbReset() throws Exception {
        bind();
        TaxControl tc = open(true, true);
        assertEquals(0, tc.GetSDStatus());
        assertEquals(0, tc.InitSD("1234"));
        // Status reads 1 once a password is set, and 0 after it is cancelled or the card is
        // formatted; a wrong password gives 0x6300.
        assertEquals(1, tc.GetSDStatus());
        assertEquals(0, tc.Unlock("1234"));
        assertEquals(0x6300, tc.Unlock("4321"));
        assertEquals(0, tc.ChangePWD("1234", "abcdef"));
        assertEquals(0, tc.Unlock("abcdef"));
        assertEquals(0, tc.CancelPWD("abcdef"));
        assertEquals(0, tc.GetSDStatus());
        assertEquals(0, tc.InitSD("99"));
        assertEquals(0, tc.FormatSD());
        assertEquals(0, tc.GetSDStatus());
        assertEquals(0, tc.ResetSD());
        assertEquals(0, tc.ResetUSB());
        assertEquals(-3, tc.GetSDStatus());
    }

    @Test
    public void seKeysAuthAndIds() throws Exception {
        bind();
        TaxControl tc = open(true, true);
        assertEquals(0, tc.connect());
        assertEquals(0, tc.Auth()); // no tax key yet: the module's factory key
        assertEquals(0, tc.InitKey(AUTH, UNLOCK));
        assertEquals(0, tc.Auth());
        assertEquals(0, tc.Unlock());
        // These two calls swap the keys, so the auth key becomes UNLOCK and the unlock key AUTH,
        // and both still verify below.
        assertEquals(0, tc.ChangeAuthKey(UNLOCK));
        assertEquals(0, tc.ChangedUnlockKey(AUTH));
        assertEquals(0, tc.Auth());
        assertEquals(0, tc.Unlock());
        // Restoring a pair other than the swapped keys makes Auth fail with 0x6982, while
        // restoring UNLOCK then AUTH makes it pass again.
        assertEquals(0, tc.RestoreKeytoSP(ZEROS, ZEROS));
        assertEquals(0x6982, tc.Auth());
        assertEquals(0, tc.RestoreKeytoSP(UNLOCK, AUTH));
        assertEquals(0, tc.Auth());
        assertEquals(BytesUtils.byte2HexStr(FiscalModule.SE_DEVICE_ID), tc.Fiscal_GetDeviceID());
        assertEquals(BytesUtils.byte2HexStr(FiscalModule.SD_DEVICE_ID), tc.getDeviceID());
        assertEquals(BytesUtils.byte2HexStr(FiscalModule.PSN), tc.getPsn());
    }

    @Test
    public void zRecordsAndControlFile() throws Exception {
        bind();
        TaxControl tc = open(true, true);
        assertEquals(0, tc.connect());
        byte[] record = new byte[512];
        for (int i = 0; i < record.length; i++) {
            record[i] = (byte) (i * 7);
        }
        assertEquals(0, tc.writeZRecord(300, record));
        assertEquals(1, tc.GetRecordStatus(300));
        assertEquals(0, tc.GetRecordStatus(301));
        assertEquals(1, tc.GetRecordCount());
        assertArrayEquals(record, tc.ReadZRecord(300));
        byte[] ctrl = Arrays.copyOf(record, 300);
        assertEquals(0, tc.WriteCtrlFile(0x10, ctrl));
        assertEquals(0, tc.WriteCtrlFile(0x700, new byte[]{1, 2, 3}));
        // The read length goes as two big-endian bytes: 0x01 0x2C is 300, the size of ctrl, and 0
        // 3 is 3.
        assertArrayEquals(ctrl, tc.ReadCtrlFile(0x10, new byte[]{0x01, 0x2C}));
        assertArrayEquals(new byte[]{1, 2, 3}, tc.ReadCtrlFile(0x700, new byte[]{0, 3}));
        assertEquals(0, tc.FormatSE()); // its C-MAC is made under the key it loads for it
        assertEquals(0, tc.GetRecordCount());
        // FormatSE empties the records and zeroes the control file, which still reads back at the
        // length asked for.
        assertArrayEquals(new byte[3], tc.ReadCtrlFile(0x700, new byte[]{0, 3}));
    }

    @Test
    public void keyManagerBoundAfterTaxControl() throws Exception {
        TaxControl tc = open(true, true); // the POS service is bound by this first call
        shadowOf(Looper.getMainLooper()).idle();
        // getInstance returns the same TaxControl, and connect and Auth work once the idle has
        // delivered the binding that open started.
        assertEquals(0, TaxControl.getInstance(app).connect());
        assertEquals(0, tc.Auth());
    }

    @Test
    public void noModule() throws Exception {
        open(false, false);
        assertFalse(opened);
    }

    @Test
    public void permissionRefused() throws Exception {
        TaxControl tc = open(true, false);
        assertFalse(opened);
        assertEquals(-3, tc.connect());
        // A refused permission leaves no connection, so connect gives -3 and the SE device ID is
        // null.
        assertNull(tc.Fiscal_GetDeviceID());
    }
}
