/*
 * Supplies the binding helpers the other SDK tests share, and tests ServiceManager's own bind.
 * route maps the POS service intent to a given binder. bind then connects through the SDK and runs
 * the main looper so the connection arrives. reset undoes both the binding and the cached device
 * model, so the next test starts unbound. The tests check that a bind registers the app,
 * broadcasts success and calls onSuccess once; that a null binder ends in onFail; and that an F100
 * model picks the F100 hub and registers without parameters.
 */
package com.bellevan.library.smartpos.servicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    /**
     * Routes the POS service's bind to hub, as Android does for the installed service; as on
     * Android, an unbind does not call onServiceDisconnected.
     */
    public static Application route(IBinder hub) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The intent must match the one the SDK binds with, action and package alike, for the
        // shadow to hand over the routed binder.
        Intent intent = new Intent("com.pos.aidl.remote.service").setPackage("com.bellevan.apiservice");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.bellevan.apiservice", PosService.class.getName()), hub);
        return app;
    }

    /** Routes hub and binds it through the SDK, delivering the connection. */
    public static Application bind(IBinder hub) {
        Application app = route(hub);
        ServiceManager.bindPosServer(app);
        // Robolectric posts onServiceConnected to the main looper, so the connection and any
        // callback arrive only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** Makes the next bind run on an F100. */
    public static void onF100() throws Exception {
        reset();
        // The override takes effect only because reset cleared the model that ServiceManager reads
        // once and keeps.
        ShadowSystemProperties.override("ro.product.model", "F100");
    }

    /** Drops the binding and the model ServiceManager keeps for the whole process. */
    public static void reset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        new ServiceManager(app);
        ServiceManager.unbindPosServer();
        // mDeviceModel is static, so setInt takes null as its target; putting it back to unknown
        // makes the next bind read the model property again.
        Field model = ServiceManager.class.getDeclaredField("mDeviceModel");
        model.setAccessible(true);
        model.setInt(null, ServiceManager.DEVICE_MODE_UNKOWN);
    }

    /** Counts onSuccess in [0] and keeps the onFail code in [1]. */
    static OnServiceConnectCallback record(int[] outcome) {
        return new OnServiceConnectCallback() {
            @Override
            public void onSuccess() {
                outcome[0]++;
            }

            @Override
            public void onFail(int errorCode) {
                outcome[1] = errorCode;
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        reset();
    }

    @Test
    public void connectRegistersThenCallsBackAndUnbindClears() throws Exception {
        reset();
        Bundle[] registered = new Bundle[1];
        Application app = route(new PosService.Hub() {
            @Override
            public void register(Bundle params, IBinder client) {
                registered[0] = params;
            }
        });
        int[] outcome = new int[2];
        ServiceManager.bindPosServer(app, record(outcome));
        // Nothing has been called back yet, because onSuccess waits for the looper to deliver the
        // connection.
        assertEquals(0, outcome[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, outcome[0]);
        // register received the app's own package name under PACKAGE_NAME, and a success broadcast
        // went out.
        assertEquals(app.getPackageName(), registered[0].getString("PACKAGE_NAME"));
        assertEquals("com.bellevan.library.smartpos.binding.success",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Robolectric's model is none the SDK knows, so it runs as an F200.
        assertEquals(ServiceManager.DEVICE_MODE_F200, ServiceManager.getDeviceModel());
        assertNotNull(ServiceManager.getServiceManager(app));
        assertNull(ServiceManager.getServiceManagerF100(app));

        ServiceManager.unbindPosServer();
        assertNull(ServiceManager.getServiceManager(app));
    }

    @Test
    public void aServiceWithoutHubFailsTheBind() throws Exception {
        reset();
        int[] outcome = new int[2];
        // route(null) hands the SDK a null binder, which fails the bind with 0xe0030001 and no
        // onSuccess.
        ServiceManager.bindPosServer(route(null), record(outcome));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, outcome[0]);
        assertEquals(0xe0030001, outcome[1]);
    }

    @Test
    public void anF100BindsTheF100HubWithoutParameters() throws Exception {
        onF100();
        boolean[] registered = new boolean[2];
        Application app = route(new PosHubF100() {
            @Override
            public void register(Bundle params, IBinder client) {
                registered[0] = true;
                // On the F100 the hub's register gets null params, unlike the Bundle the default
                // hub receives.
                registered[1] = params == null;
            }
        });
        int[] outcome = new int[2];
        ServiceManager.bindPosServer(app, record(outcome));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ServiceManager.DEVICE_MODE_F100, ServiceManager.getDeviceModel());
        assertEquals(1, outcome[0]);
        assertTrue(registered[0] && registered[1]);
        assertTrue(ServiceManager.checkServiceManager(app));
    }
}
