/*
 * Tests CanUtil and CanUtil2 against two CAN backends, a system service named CanService or an
 * installed com.common.service app, and against neither. Each fake backend returns a sent frame,
 * so the listener hears it between the status changes of open and close, and CanUtil2 reads back
 * what it wrote. Without a backend the calls return error codes rather than throwing. A service
 * app whose CAN class lacks a method gives a separate code for that call.
 */
package com.common.apiutil.can;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

import com.common.sdk.can.CanServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final CanOperationListener listener = new CanOperationListener() {
        @Override
        public void onCanRecv(int frameFormat, int frameType, String frameId, byte[] data) {
            heard.add(frameFormat + "/" + frameType + "/" + frameId + "/" + new String(data));
        }

        @Override
        public void onStatusChanged(int status) {
            heard.add("status " + status);
        }
    };

    private void registerCanService() {
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("CanService", new CanServiceManager());
    }

    private void installServiceApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.common.service";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void runCanJob() {
        CanUtil can = new CanUtil(app);
        // Registered before open, so the status 1 that open reports is in the list.
        can.canRecv(listener);
        assertEquals(0, can.open(250));
        assertEquals(0, can.setBitRate(500));
        assertEquals(1, can.getStatus());
        assertEquals(0, can.canSend(CanUtil.EXTEND_FRAME_FORMAT, CanUtil.DATA_FRAME_TYPE, "18FF50E5", "hi".getBytes()));
        assertEquals(0, can.close());
        // Exactly three events: open reports status 1, the sent frame comes back with format 1,
        // type 0 and its id, and close reports status 0; setBitRate reports nothing.
        assertEquals(List.of("status 1", "1/0/18FF50E5/hi", "status 0"), heard);
    }

    @Test
    public void canJobOnSystemService() {
        registerCanService();
        runCanJob();
    }

    @Test
    public void canJobOnServiceApp() {
        installServiceApp();
        runCanJob();
    }

    @Test
    public void canUtil2WritesAndReadsBack() {
        registerCanService();
        CanUtil2 can = new CanUtil2(app);
        assertEquals(0, can.configMode(250, CanUtil2.CAN_ID_EXTENDED, CanUtil2.CAN_RTR_DATA, 0, 1));
        assertEquals(0, can.configFilter(0, 0, 0, CanUtil2.CAN_ID_EXTENDED, CanUtil2.CAN_RTR_DATA, 0x123, 0x7FF, 1));
        assertEquals(0, can.write(0x123, CanUtil2.CAN_ID_EXTENDED, CanUtil2.CAN_RTR_DATA, new byte[]{1, 2, 3}, 1));
        assertArrayEquals(new byte[]{1, 2, 3}, can.read(100, 1));
        // The one written frame was taken by the first read, so the next read returns null.
        assertNull(can.read(10, 1));
    }

    @Test
    public void backendMissingGivesMinusOneAnd61448() {
        CanUtil can = new CanUtil(app);
        assertEquals(-1, can.open(250));
        // The listener can still be set with no backend, while open and canSend report -1.
        can.canRecv(listener);
        assertEquals(-1, can.canSend(0, 0, "1", new byte[]{1}));
        CanUtil2 can2 = new CanUtil2(app);
        assertEquals(61448, can2.configMode(250, 0, 0, 0, 1));
        assertNull(can2.read(10, 1));
    }

    /** A service app of an older release: its CAN class has no setBitRate. */
    public static class OldServiceCanUtil {
        public int open(int bitRate) {
            return 0;
        }
    }

    @Test
    public void methodMissingGives61447() {
        installServiceApp();
        // Hands back OldServiceCanUtil for the service's CAN class name and leaves every other
        // lookup to the parent loader.
        ClassLoader oldApp = new ClassLoader(getClass().getClassLoader()) {
            @Override
            public Class<?> loadClass(String name) throws ClassNotFoundException {
                return name.equals("com.common.sdk.can.CanUtil") ? OldServiceCanUtil.class : super.loadClass(name);
            }
        };
        // CanUtil gets the service app's class through the loader of createPackageContext, which
        // this wrapper replaces whatever package or flags are asked for.
        Context context = new ContextWrapper(app) {
            @Override
            public Context createPackageContext(String packageName, int flags) {
                return new ContextWrapper(app) {
                    @Override
                    public ClassLoader getClassLoader() {
                        return oldApp;
                    }
                };
            }
        };
        CanUtil can = new CanUtil(context);
        assertEquals(0, can.open(250));
        // open exists on the old class and returns its 0; setBitRate does not, and CanUtil reports
        // that as 61447.
        assertEquals(61447, can.setBitRate(500));
    }
}
