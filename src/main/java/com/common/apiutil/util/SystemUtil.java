package com.common.apiutil.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Helpers for the facades that reach the terminal's backends by reflection.
 */
public class SystemUtil {
    /** The terminal's service app; when installed, the facades use its classes. */
    public static final String SERVICE_PACKAGE = "com.common.service";

    /**
     * Lets this app reflect on hidden platform classes (Android 9+). The exemption is set through
     * VMRuntime, reached by reflecting through Class's own methods, which the platform does not
     * check. Where that fails the limits simply stay.
     */
    public static void releaseReflectionLimit() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntime, "getRuntime", null);
            Method setExemptions = (Method) getDeclaredMethod.invoke(vmRuntime, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            setExemptions.invoke(getRuntime.invoke(null), new Object[]{new String[]{"L"}});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the service app is installed, asked of the package manager of the running
     * application (found through ActivityThread, as no Context is passed in).
     */
    public static boolean isInstallServiceApk() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            app.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
