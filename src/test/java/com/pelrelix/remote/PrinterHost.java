/*
 * Prepares the Android and React Native side that printer module tests need. It clears static
 * singletons and routes bindService intents for two actions to in-process binders from PosService
 * and DeviceService. It captures System.out in a buffer and builds PrinterPackage's native modules
 * on a BridgeReactContext, keyed by getName. Tests fetch a module by name and call it. They then
 * drive the main looper with idle, or with await until a Result settles, and read what was printed
 * with ticket. close must run at the end to put the original System.out back.
 */
package com.pelrelix.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.pelrelix.printersunyard.WelberaPrinterManager;
import com.welbera.deviceservice.DeviceService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does React Native's part for the tests and the example: a React context on the application, the
 * modules from the package, and the terminal services routed as Android routes a bind. Output of
 * the stand-in printers is kept, so a test can read the ticket.
 */
class PrinterHost {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The binder is cast to PosService.Hub so tests can reach its printer, for example to set
     * paper to false.
     */
    final PosService.Hub pos = (PosService.Hub) Robolectric.setupService(PosService.class).onBind(null);
    final Map<String, NativeModule> modules = new HashMap<>();
    /**
     * Collects everything written to System.out while this host is active; ticket drains it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The System.out in place when the host was built. The capturing stream echoes to it, and
     * close restores it.
     */
    private final PrintStream console = System.out;

    PrinterHost(boolean welberaService) {
        // Singletons are cleared before routes and modules are set up. This way the new modules
        // bind against this test's application and not against one left from an earlier test.
        resetStatics();
        route("com.pos.aidl.remote.service", "com.bellevan.apiservice", PosService.class.getName(), pos);
        // When false, only the PosService route is registered.
        if (welberaService) {
            route("com.welbera.api.device_service", "com.welbera.deviceservice", DeviceService.class.getName(),
                    Robolectric.setupService(DeviceService.class).onBind(null));
        }
        // Autoflush is on. Only println(String) also echoes to the real console; other print calls
        // reach the buffer alone.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                super.println(line);
                console.println(line);
            }
        });
        // Modules are created after both routes exist, so any bind they start is answered by the
        // binders above.
        List<NativeModule> created = new PrinterPackage().createNativeModules(new BridgeReactContext(app));
        for (NativeModule module : created) {
            // A later module with the same getName replaces an earlier one.
            modules.put(module.getName(), module);
        }
    }

    /**
     * The cast is unchecked. A wrong type surfaces as ClassCastException at the caller's
     * assignment, and an unknown name yields null.
     */
    @SuppressWarnings("unchecked")
    <T> T module(String name) {
        return (T) modules.get(name);
    }

    /** What the stand-in printers printed since the last call. */
    String ticket() {
        // Idling first lets print work already posted to the main thread finish before the buffer
        // is read.
        idle();
        String printed = out.toString();
        out.reset();
        return printed;
    }

    void close() {
        System.setOut(console);
    }

    /**
     * Robolectric answers a bindService for an Intent with this action and package with the given
     * component and binder.
     */
    private void route(String action, String pkg, String cls, android.os.IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage(pkg), new ComponentName(pkg, cls), binder);
    }

    /** Runs what is posted to the main thread until done holds, for 5 seconds at most. */
    static void await(BooleanSupplier done) {
        // The deadline does not throw. When it passes, await simply returns and the caller's
        // assertions report the failure. A Result that never settles loops for about 5000 ms at 10
        // ms per sleep.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than dropped. Every later sleep then
                // throws at once, so the loop polls without pausing until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle() {
        // Runs the tasks already due on the shadowed main looper, such as service connections and
        // posted print work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The modules' singletons outlive one test's application: start each test from scratch. */
    private static void resetStatics() {
        // The manager is shut down through getInstance before reflection clears fields on that
        // same instance.
        ServiceManager.unbindPosServer();
        WelberaPrinterManager.getInstance().shutdown();
        set(Printer.class, null, "instance", null);
        set(WelberaPrinterManager.class, WelberaPrinterManager.getInstance(), "applicationContext", null);
        set(WelberaPrinterManager.class, WelberaPrinterManager.getInstance(), "isServiceConnected", false);
    }

    /**
     * Writes a possibly private field; target is null for a static field. A missing or
     * inaccessible field becomes an AssertionError, so the test fails during setup.
     */
    private static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A callback or promise that keeps what it was given. */
    static class Result implements Callback, Promise {
        /**
         * volatile because a callback may set it on another thread while await polls it on the
         * test thread. null means nothing has arrived yet.
         */
        volatile String value;

        boolean settled() {
            return value != null;
        }

        @Override
        public void invoke(Object... args) {
            // Only the first argument is kept. A call with no arguments throws
            // ArrayIndexOutOfBoundsException. A null argument is stored as the text null, which
            // still counts as settled.
            value = String.valueOf(args[0]);
        }

        @Override
        public void resolve(Object result) {
            // Every outcome overwrites value, so a Result reused across calls shows only the
            // latest answer.
            value = "resolved: " + result;
        }

        @Override
        public void reject(String code, String message) {
            // Every other reject overload ends here, so any rejection reads as rejected CODE:
            // message.
            value = "rejected " + code + ": " + message;
        }

        @Override
        public void reject(String code, Throwable throwable) {
            reject(code, String.valueOf(throwable));
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
            reject(code, message);
        }

        @Override
        public void reject(Throwable throwable) {
            // A Throwable given without a code is recorded under EXCEPTION, with its toString as
            // the message.
            reject("EXCEPTION", String.valueOf(throwable));
        }

        @Override
        public void reject(Throwable throwable, WritableMap userInfo) {
            reject(throwable);
        }

        @Override
        public void reject(String code, WritableMap userInfo) {
            // No message is passed, so value ends in ": null".
            reject(code, (String) null);
        }

        @Override
        public void reject(String code, Throwable throwable, WritableMap userInfo) {
            reject(code, throwable);
        }

        @Override
        public void reject(String code, String message, WritableMap userInfo) {
            reject(code, message);
        }

        @Override
        public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
            reject(code, message);
        }

        @Override
        public void reject(String message) {
            reject("EXCEPTION", message);
        }
    }
}
