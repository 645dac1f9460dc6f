/*
 * Drives RS232Reader, RS485Reader and RSTTLReader through open, send, path lookup and destroy,
 * with one listener shared by all three. Each send must come back through that listener, in order.
 * The same job runs twice with identical assertions. The first run registers the three managers as
 * system services on the shadowed base context. The second run installs only a package named
 * com.common.service. A third test sets up neither, and expects -1 from open and send and an empty
 * serial path.
 */
package com.common.apiutil.pos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.common.callback.IRSReaderListener;
import com.common.sdk.rsreader.RS232ServiceManager;
import com.common.sdk.rsreader.RS485ServiceManager;
import com.common.sdk.rsreader.RSTTLServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

/** RS232Reader, RS485Reader and RSTTLReader, on the system services and on the service app. */
@RunWith(RobolectricTestRunner.class)
public class RSReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    /**
     * Each received byte array becomes a String appended to heard. JUnit builds a new test
     * instance for each test method, so heard starts empty in every test.
     */
    private final IRSReaderListener listener = data -> heard.add(new String(data));

    /**
     * The final assertion compares heard with the three sent strings in exactly this order. It
     * only holds if each rsSend reaches the listener before that assertion runs.
     */
    private void runSerialJob() {
        RS232Reader rs232 = new RS232Reader(app);
        rs232.setRSReaderListener(listener);
        assertEquals(0, rs232.rsOpen(0, 115200));
        assertEquals(0, rs232.rsSend("to 232".getBytes()));
        // Port index 0 maps to a different device node per reader: ttyS1 for RS232, ttyS3 for
        // RS485 and ttyS4 for TTL.
        assertEquals("/dev/ttyS1", rs232.getSerialPath(0));
        assertEquals(0, rs232.rsDestroy());

        RS485Reader rs485 = new RS485Reader(app);
        rs485.setRSReaderListener(listener);
        assertEquals(0, rs485.rsOpen(0, 9600));
        // Only the RS485 reader gets a mode, set between open and send.
        assertEquals(0, rs485.setMode(1));
        assertEquals(0, rs485.rsSend("to 485".getBytes()));
        assertEquals("/dev/ttyS3", rs485.getSerialPath(0));
        assertEquals(0, rs485.rsDestroy());

        RSTTLReader ttl = new RSTTLReader(app);
        ttl.setRSReaderListener(listener);
        assertEquals(0, ttl.rsOpen(0, 115200));
        assertEquals(0, ttl.rsSend("to TTL".getBytes()));
        assertEquals("/dev/ttyS4", ttl.getSerialPath(0));
        assertEquals(0, ttl.rsDestroy());

        assertEquals(List.of("to 232", "to 485", "to TTL"), heard);
    }

    @Test
    public void serialJobOnSystemServices() {
        // Shadow.extract returns Robolectric's shadow of the base context. Its setSystemService
        // makes getSystemService return these managers under the given names.
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("RS232Reader", new RS232ServiceManager());
        context.setSystemService("RS485Reader", new RS485ServiceManager());
        context.setSystemService("RSTTLReader", new RSTTLServiceManager());
        runSerialJob();
    }

    @Test
    public void serialJobOnServiceApp() {
        // No system services are registered in this test, only a PackageInfo with this package
        // name. The readers must therefore reach the service app instead.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.common.service";
        shadowOf(app.getPackageManager()).installPackage(info);
        runSerialJob();
    }

    @Test
    public void backendMissingGivesMinusOne() {
        RS232Reader rs232 = new RS232Reader(app);
        rs232.setRSReaderListener(listener);
        assertEquals(-1, rs232.rsOpen(0, 115200));
        assertEquals(-1, rs232.rsSend("lost".getBytes()));
        assertEquals("", rs232.getSerialPath(0));
    }
}
