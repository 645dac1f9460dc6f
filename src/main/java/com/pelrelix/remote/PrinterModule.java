/*
 * A second React Native module printing through a POS printer SDK, reporting through separate
 * success and error callbacks instead of a promise. Each print method opens the printer, enables
 * caching, sets gray level and alignment, adds content and starts an asynchronous print. The print
 * callbacks feed and close the printer on success, or close it on error, before calling back to
 * JavaScript. A nonzero SDK return code counts as failure and is reported in hex by printText and
 * checkStatus, and in decimal by printWithQrCode.
 */
package com.pelrelix.remote;

import android.os.Bundle;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.bellevan.library.smartpos.printer.OnPrinterCallback;
import com.bellevan.library.smartpos.printer.PrintStatus;
import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class PrinterModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public PrinterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Bind the POS service now, so that the first call finds the printer.
        ServiceManager.bindPosServer(reactContext);
    }

    @Override
    public String getName() {
        return "PrinterModule";
    }

    /**
     * opened is set only after open returns 0, so the catch closes the printer only if it was
     * actually opened. Each return path calls one of the two callbacks. Integer.toHexString shows
     * a negative code in two's complement: -1 reads as "0xffffffff".
     */
    @ReactMethod
    public void printText(String text, Callback successCallback, Callback errorCallback) {
        Printer opened = null;
        try {
            final Printer printer = Printer.getInstance(reactContext);
            int result = printer.open();
            if (result != 0) {
                errorCallback.invoke("Ouverture imprimante échouée : 0x" + Integer.toHexString(result));
                return;
            }
            opened = printer;

            // Activer le mode cache avant d'ajouter des publications
            result = printer.startCaching();
            if (result != 0) {
                printer.close();
                errorCallback.invoke("startCaching échoué : 0x" + Integer.toHexString(result));
                return;
            }

            // Réglage de la densité d'impression
            printer.setGray(3); 

            // Gérer les cas sans papier
            PrintStatus status = new PrintStatus();
            printer.getStatus(status);
            if (!status.getmIsHavePaper()) {
                printer.close();
                errorCallback.invoke("🧻 Papier manquant !");
                return;
            }

            // Réglage de l'alignement
            printer.setAlignStyle(1);

            // Ajout du texte en cache
            printer.printStr(text);

            // Démarrer l'impression du cache
            printer.print(new OnPrinterCallback() {
                // These run after the cached content has printed, so the feed comes after the
                // printout and close comes last.
                @Override
                public void onSuccess() {
                    printer.feed(32); // Alimentez du papier après l'impression
                    printer.close();
                    successCallback.invoke("✅ Impression réussie");
                }

                @Override
                public void onError(int errorCode) {
                    printer.close();
                    errorCallback.invoke("❌ Erreur impression : 0x" + Integer.toHexString(errorCode));
                }
            });

        } catch (Exception e) {
            if (opened != null) {
                opened.close();
            }
            errorCallback.invoke("Exception : " + e.getMessage());
        }
    }

    /**
     * The printer is fetched outside the try so that the catch can close it, even when the failure
     * happens before or during open. A null qrData throws on getBytes and lands in that catch.
     */
    @ReactMethod
    public void printWithQrCode(String text, String qrData, Callback successCallback, Callback errorCallback) {
        final Printer printer = Printer.getInstance(reactContext);

        try {
            int result = printer.open();
            if (result != 0) {
                errorCallback.invoke("Erreur ouverture imprimante : " + result);
                return;
            }

            printer.startCaching();
            printer.setGray(3);
            printer.setAlignStyle(1);

            // Ajouter le texte
            printer.printStr(text);

            // Ajouter le QR code
            Bundle bundle = new Bundle();
            bundle.putInt("mode", 0);
            bundle.putInt("height", 300); // Hauteur QR code
            bundle.putInt("width", 300);  // Largeur QR code
            // getBytes uses the platform default charset, and the SDK receives those raw bytes. A
            // nonzero result closes the printer without starting the print.
            int qrResult = printer.printQRCodeEx(qrData.getBytes(), bundle);
            if (qrResult != 0) {
                printer.close();
                errorCallback.invoke("Erreur QR code : " + qrResult);
                return;
            }

            // Démarrer impression
            printer.print(new OnPrinterCallback() {
                @Override
                public void onSuccess() {
                    printer.feed(32);  // Alimenter le papier
                    printer.close();
                    successCallback.invoke("Impression avec QR code OK");
                }

                @Override
                public void onError(int errorCode) {
                    printer.close();
                    errorCallback.invoke("Erreur impression : " + errorCode);
                }
            });

        } catch (Exception e) {
            printer.close();
            errorCallback.invoke("Exception : " + e.getMessage());
        }
    }
    
    /**
     * Reads status without opening the printer. Only a nonzero status code goes to the error
     * callback; a missing roll is reported through the success callback with its own message.
     */
    @ReactMethod
public void checkStatus(Callback success, Callback error) {
    try {
        Printer printer = Printer.getInstance(reactContext);
        PrintStatus status = new PrintStatus();
        int result = printer.getStatus(status);

        if (result != 0) {
            error.invoke("Erreur status imprimante : 0x" + Integer.toHexString(result));
            return;
        }

        if (!status.getmIsHavePaper()) {
            success.invoke("🧻 Plus de papier");
        } else {
            success.invoke("✅ Imprimante prête");
        }

    } catch (Exception e) {
        error.invoke("Exception : " + e.getMessage());
    }
}

}
