/*
 * Prints text and an optional QR code through a printer SDK's canvas API, as a React Native module
 * that answers with a promise. printText asks the SDK for the default printer asynchronously. The
 * listener sizes a canvas from the line count, draws each line at a fixed vertical step, and
 * places the QR code below the text when one is given. The promise is resolved or rejected inside
 * that listener.
 */
package com.pelrelix.remote;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.api.CanvasApi;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.List;

public class SunmiPrinterModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public SunmiPrinterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "PrinterSunmi";
    }

    /**
     * Rejects if the SDK reports no default printer. Otherwise resolves once printCanvas returns
     * without throwing; no completion listener is passed, so resolution does not wait on a printer
     * callback.
     */
    @ReactMethod
    public void printText(String text, String qrcode, Promise promise) {
        try {
            PrinterSdk.getInstance().getPrinter(reactContext, new PrinterSdk.PrinterListen() {
                @Override
                public void onDefPrinter(PrinterSdk.Printer printer) {
                    if (printer == null) {
                        promise.reject("PRINTER_ERROR", "No default printer found");
                        return;
                    }
                    try {
                        CanvasApi api = printer.canvasApi();

                        String[] lines = text.split("\n");
                        int y = 5;                   // point de départ
                        int lineHeight = 30;         // hauteur par ligne
                        int qrSize = 150;            // taille du QR Code
                        int boxWidth = 380;          // largeur du canevas
                        // Three lines with a QR code give 3*30+200 = 290 pixels of height; without
                        // one, 3*30+50 = 140.
                        int boxHeight = lines.length * lineHeight + (qrcode != null && !qrcode.isEmpty() ? 200 : 50); // un peu de marge

                        // Initialisation du canevas à la bonne taille
                        api.initCanvas(BaseStyle.getStyle()
                            .setWidth(boxWidth)
                            .setHeight(boxHeight));

                        // Texte
                        for (String line : lines) {
                            api.renderText(line, TextStyle.getStyle()
                                .setPosX(10)
                                .setPosY(y)
                                .setWidth(boxWidth - 20)
                                .setAlign(Align.LEFT));
                            // After three lines y is 5+90 = 95, so a QR code starts at 115 and
                            // ends at 265, inside the 290-pixel canvas.
                            y += lineHeight;
                        }

                        // QR Code
                        if (qrcode != null && !qrcode.isEmpty()) {
                            api.renderQrCode(qrcode, QrStyle.getStyle()
                                .setPosX(100)
                                .setPosY(y + 20)
                                .setWidth(qrSize)
                                .setHeight(qrSize));
                        }

                        api.printCanvas(1, null);
                        promise.resolve("Printed successfully");
                    } catch (SdkException e) {
                        promise.reject("SDK_ERROR", "Printer SDK error: " + e.getMessage());
                    }
                }

                // Only the default-printer callback is used; this list callback does nothing.
                @Override
                public void onPrinters(List<PrinterSdk.Printer> list) {
                    // Not implemented
                }
            });
        } catch (Exception e) {
            // Catches failures thrown by getPrinter itself. SDK errors raised while drawing are
            // rejected inside the listener.
            promise.reject("EXCEPTION", e);
        }
    }
}
