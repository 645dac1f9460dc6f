/*
 * Stand-in for the Sunmi printerx SDK, which no registry reached here serves. It hands out one
 * default printer at once; that printer's canvas writes what it would print to standard output.
 */
package com.sunmi.printerx;

import android.content.Context;

import com.sunmi.printerx.api.CanvasApi;

import java.util.Collections;
import java.util.List;

public class PrinterSdk {
    private static final PrinterSdk INSTANCE = new PrinterSdk();

    public static PrinterSdk getInstance() {
        return INSTANCE;
    }

    /** Reports the device's printers: here the built-in one, which is also the default. */
    public void getPrinter(Context context, PrinterListen listen) {
        Printer printer = new Printer();
        listen.onDefPrinter(printer);
        listen.onPrinters(Collections.singletonList(printer));
    }

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public static class Printer {
        private final CanvasApi canvasApi = new CanvasApi();

        public CanvasApi canvasApi() throws SdkException {
            return canvasApi;
        }
    }
}
