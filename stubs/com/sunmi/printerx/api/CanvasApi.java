/*
 * Stand-in for the Sunmi printerx SDK's canvas (see PrinterSdk). Content is drawn on a canvas of
 * the size given to initCanvas; printCanvas writes it to standard output. Drawing before
 * initCanvas, or outside the canvas, fails as the SDK does, with an SdkException.
 */
package com.sunmi.printerx.api;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class CanvasApi {
    private BaseStyle canvas;
    private final List<String> content = new ArrayList<>();

    public interface PrintResult {
        void onResult(int resultCode, String message);
    }

    public void initCanvas(BaseStyle style) throws SdkException {
        canvas = style;
        content.clear();
    }

    public void renderText(String text, TextStyle style) throws SdkException {
        place(style.posX, style.posY);
        content.add("text @" + style.posX + "," + style.posY + " " + style.align + ": " + text);
    }

    public void renderQrCode(String data, QrStyle style) throws SdkException {
        place(style.posX, style.posY + style.height);
        content.add("qr @" + style.posX + "," + style.posY + " " + style.width + "x" + style.height + ": " + data);
    }

    public void printCanvas(int copies, PrintResult result) throws SdkException {
        if (canvas == null) {
            throw new SdkException("canvas not initialised");
        }
        for (int i = 0; i < copies; i++) {
            System.out.println("[Sunmi printer] canvas " + canvas.width + "x" + canvas.height);
            for (String item : content) {
                System.out.println("[Sunmi printer] " + item);
            }
        }
        if (result != null) {
            result.onResult(0, "ok");
        }
    }

    private void place(int x, int bottom) throws SdkException {
        if (canvas == null) {
            throw new SdkException("canvas not initialised");
        }
        if (x < 0 || x > canvas.width || bottom < 0 || bottom > canvas.height) {
            throw new SdkException("outside the canvas");
        }
    }
}
