/*
 * Stand-in for the Welbera device service (package com.welbera.deviceservice, action
 * com.welbera.api.device_service), which runs on Welbera terminals and can't be had here. It hands
 * out its printer: lines and QR codes are buffered, then startPrint writes them to standard output,
 * one "[Welbera printer]" line per item, and reports the end of the job.
 */
package com.welbera.deviceservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.welbera.api.IDeviceService;
import com.welbera.api.printer.IPrinter;
import com.welbera.api.printer.OnPrintListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceService extends Service {
    private final Printer printer = new Printer();
    private final IDeviceService.Stub hub = new IDeviceService.Stub() {
        @Override
        public IBinder getPrinter() {
            return printer;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return hub;
    }

    static class Printer extends IPrinter.Stub {
        private final List<String> buffer = new ArrayList<>();

        @Override
        public synchronized void setGray(int gray) {
            buffer.add("gray " + gray);
        }

        @Override
        public synchronized void addText(Bundle format, String text) {
            buffer.add("text (align " + format.getInt("align") + "): " + text);
        }

        @Override
        public synchronized void addQrCode(Bundle format, String qrCode) {
            buffer.add("qr (height " + format.getInt("expectedHeight") + "): " + qrCode);
        }

        @Override
        public synchronized void feedLine(int line) {
            buffer.add("feed " + line);
        }

        @Override
        public synchronized void startPrint(OnPrintListener listener) throws RemoteException {
            for (String item : buffer) {
                System.out.println("[Welbera printer] " + item);
            }
            buffer.clear();
            listener.onFinish();
        }
    }
}
