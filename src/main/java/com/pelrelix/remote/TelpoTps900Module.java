/*
 * React Native bridge module that prints a text ticket with an optional QR code. printText checks
 * the Build manufacturer and model. Welbera-like devices have the job handed to the
 * WelberaPrinterManager singleton, which the constructor initializes. Every other device prints
 * through UsbThermalPrinter on the main looper. That path starts and resets the printer, prints an
 * optional asset logo, the text lines and a QR bitmap built by generateQRCodeBitmap, then feeds
 * and cuts the paper, settling the promise once and stopping the printer in finally.
 */
package com.pelrelix.remote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.common.apiutil.CommonException;
import com.common.apiutil.printer.UsbThermalPrinter;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelrelix.printersunyard.WelberaPrinterManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class TelpoTps900Module extends ReactContextBaseJavaModule {
  private static final String TAG = "TelpoTps900";
  private final ReactApplicationContext reactContext;

  /**
   * The constructor runs before any printText call on this instance, so the manager has a context
   * before a job can be delegated to it.
   */
  public TelpoTps900Module(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    // Initialiser WelberaPrinterManager avec le contexte
    WelberaPrinterManager.getInstance().initialize(reactContext);
  }

  @Override
  public String getName() {
    // JavaScript reaches this module through NativeModules under this name.
    return "TelpoTps900";
  }

  /**
   * Détecte si l'appareil est un Welbera (s200, etc.)
   */
  private boolean isWelberaDevice() {
    // Both values are lowercased so the matches ignore case; a model such as "S200-X" matches
    // "s200".
    String manufacturer = Build.MANUFACTURER.toLowerCase();
    String model = Build.MODEL.toLowerCase();
    // This check runs before any Telpo test, so a device matching both is routed to Welbera.
    return manufacturer.contains("welbera") || 
           model.contains("s200") ||
           manufacturer.contains("alps");
  }

  /**
   * Détecte si l'appareil est un Telpo TPS900
   */
  private boolean isTelpoDevice() {
    String manufacturer = Build.MANUFACTURER.toLowerCase();
    String model = Build.MODEL.toLowerCase();
    return manufacturer.contains("telpo") || 
           model.contains("tps900");
  }

  @ReactMethod
  public void printText(String text, String qrContent, Promise promise) {
    Log.d(TAG, "MANUFACTURER=" + Build.MANUFACTURER + " MODEL=" + Build.MODEL);
    
    // Détecter le type d'appareil et utiliser l'imprimante appropriée
    if (isWelberaDevice()) {
      Log.d(TAG, "Device Welbera S200 détecté → délégation à WelberaPrinterManager");
      WelberaPrinterManager.getInstance().submitPrintJob(text, qrContent, promise);
      // WelberaPrinterManager now owns the promise. Returning here keeps it from being settled
      // twice.
      return;
    }
    
    // Pour Telpo TPS900 ou autre appareil, utiliser UsbThermalPrinter
    Log.d(TAG, "Device Telpo TPS900 détecté → UsbThermalPrinter");
    // Every device that fails the Welbera check ends up here, whether it is a Telpo or not.
    printWithUsbThermalPrinter(text, qrContent, promise);
  }

  /**
   * Imprime avec l'API Telpo UsbThermalPrinter (pour TPS900)
   */
  private void printWithUsbThermalPrinter(String text, String qrContent, Promise promise) {
    // The work is posted to the main thread, so printText returns at once and the promise is
    // settled later from that thread.
    new Handler(Looper.getMainLooper()).post(() -> {
      final Activity activity = getCurrentActivity();
      // The current activity is preferred as the printer context, with the application context
      // used when no activity is attached.
      final Context ctx = (activity != null) ? activity : reactContext.getApplicationContext();
      final UsbThermalPrinter printer = new UsbThermalPrinter(ctx);
      try {
        // S'assurer du module imprimante actif
        try {
          Log.d(TAG, "start(1) ...");
          // A CommonException from start is only logged, so the remaining steps still run.
          printer.start(1);
          Log.d(TAG, "start(1) OK");
        } catch (CommonException e) {
          // Ne pas bloquer le flux
          Log.w(TAG, "start() avertissement (on continue): " + e.getDescription());
        }

        // Style de base
        Log.d(TAG, "reset() ...");
        printer.reset();
        Log.d(TAG, "setAlgin() ...");
        printer.setAlgin(1);

        // Tenter d'imprimer un logo s'il existe
        try (InputStream is = ctx.getAssets().open("bcc-logo.bmp")) {
          Bitmap logo = BitmapFactory.decodeStream(is);
          Log.d(TAG, "printLogo() ...");
          printer.printLogo(logo, false);
        } catch (IOException e) {
          Log.w(TAG, "Logo ignoré: " + e.getMessage());
        }

        // Corps du ticket
        String[] lines = text.split("\\r?\\n");
        Log.d(TAG, "Impression de " + lines.length + " lignes ...");
        for (String l : lines) {
          printer.addString(l);
          printer.printString();
        }

        // QR Code (image bitmap générée côté Java)
        if (qrContent != null && !qrContent.isEmpty()) {
          // If encoding fails, the bitmap is null and the QR step is skipped without failing the
          // job.
          Bitmap qr = generateQRCodeBitmap(qrContent);
          if (qr != null) {
            Log.d(TAG, "printLogo QR ...");
            printer.printLogo(qr, false);
          }
        }

        // Sortie papier + coupe
        Log.d(TAG, "walkPaper() ...");
        printer.walkPaper(10);
        Log.d(TAG, "paperCut() ...");
        printer.paperCut();
        Log.d(TAG, "Impression TPS900 terminée.");
        // The promise resolves only after every step has returned. Any exception jumps to a catch
        // that rejects instead, so the promise is settled once.
        promise.resolve("Impression TPS900 réussie");
      } catch (CommonException e) {
        e.printStackTrace();
        String msg = e.getDescription();
        // An empty or null description falls back to the exception class name, so the rejection
        // message is never blank.
        if (msg == null || msg.isEmpty()) msg = e.getClass().getSimpleName();
        Log.e(TAG, "CommonException: " + msg);
        promise.reject("TPS900_PRINT_ERROR", "Erreur d'impression TPS900: " + msg);
      } catch (Exception e) {
        e.printStackTrace();
        String msg = (e.getMessage() != null) ? e.getMessage() : e.getClass().getSimpleName();
        Log.e(TAG, "Exception: " + msg);
        promise.reject("TPS900_PRINT_ERROR", "Erreur d'impression TPS900: " + msg);
      } finally {
        // stop runs after success or failure, including after a failed start.
        printer.stop();
      }
    });
  }

  /**
   * Encodes the text as a UTF-8 QR code in a 256x256 BitMatrix and copies it into an ARGB_8888
   * bitmap. On WriterException it returns null, which the caller treats as no QR.
   */
  private Bitmap generateQRCodeBitmap(String text) {
    try {
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
      BitMatrix bitMatrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256, hints);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          // Pixels are stored row by row: in a 256-wide matrix, x=3, y=2 goes to index 2*256+3 =
          // 515. Set modules become opaque black and the rest opaque white.
          pixels[y * width + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
      }
      return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    } catch (WriterException e) {
      e.printStackTrace();
      return null;
    }
  }
}
