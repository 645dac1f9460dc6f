/*
 * Runs the SDK's usual call sequence once under Robolectric and prints the results instead of
 * asserting them. It connects to the POS service, prints, reads the device, clock and crypto
 * modules, then unbinds. The bind must be wired and the main looper drained before any module is
 * used, because the connection callback is delivered on the main thread.
 */
package com.bellevan.library.smartpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.crypto.Crypto;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.device.Device;
import com.bellevan.library.smartpos.printer.OnPrinterCallback;
import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.rtc.RTC;
import com.bellevan.library.smartpos.servicemanager.OnServiceConnectCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The terminal SDK's example: binds the POS service (its stand-in, routed as Android routes the
 * bind), prints a text and a QR code from -Dtext and -Dqr, then reads the serial number, the
 * clock and a random number.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The action and package must match the intent ServiceManager.bindPosServer sends.
        // Otherwise the shadow has no binder registered for that intent and the bind is not
        // answered.
        Intent intent = new Intent("com.pos.aidl.remote.service").setPackage("com.bellevan.apiservice");
        // The shadowed bindService answers this intent with the binder of a real PosService,
        // created and bound in this process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.bellevan.apiservice", PosService.class.getName()),
                Robolectric.setupService(PosService.class).onBind(intent));

        ServiceManager.bindPosServer(app, new OnServiceConnectCallback() {
            @Override
            public void onSuccess() {
                System.out.println("POS service connected");
            }

            @Override
            public void onFail(int errorCode) {
                System.out.println("POS service failed: " + errorCode);
            }
        });
        // Runs the queued main-thread work, including the ServiceConnection callback, so the
        // connection exists before the printer is used.
        shadowOf(Looper.getMainLooper()).idle();

        Printer printer = Printer.getInstance(app);
        printer.open();
        // startCaching comes before the content calls and printWithFeed comes after them. The
        // print result arrives only through the OnPrinterCallback, not as a return value.
        printer.startCaching();
        printer.printStr(System.getProperty("text", "Hello from the POS SDK"));
        // The QR content is encoded as UTF-8 bytes, and 240 is passed as its size.
        // System.getProperty falls back to the second argument when -Dqr is not given.
        printer.printQRCode(System.getProperty("qr", "https://example.com/pay").getBytes(StandardCharsets.UTF_8), 240);
        printer.printWithFeed(2, new OnPrinterCallback() {
            @Override
            public void onSuccess() {
                System.out.println("print: done");
            }

            @Override
            public void onError(int errorCode) {
                System.out.println("print: error " + errorCode);
            }
        });
        printer.close();

        System.out.println("serial number: " + Device.getInstance(app).getSerialNumber());
        System.out.println("clock: " + RTC.getInstance(app).getRTCDateTime());
        BytesTypeValue random = new BytesTypeValue();
        // genRand fills the holder and returns 0 on success. Any other value is an error code, so
        // the data is printed only when the result is 0.
        int result = Crypto.getInstance(app).genRand(8, random);
        System.out.println("random: " + (result == 0 ? BytesUtils.byte2HexStr(random.getData()) : "error " + result));
        // Unbinding last releases ServiceManager's static connection.
        ServiceManager.unbindPosServer();
    }
}
