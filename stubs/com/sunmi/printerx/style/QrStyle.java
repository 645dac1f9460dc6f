/* Stand-in for the Sunmi printerx SDK's QR code placement (see PrinterSdk). */
package com.sunmi.printerx.style;

public class QrStyle {
    public int posX;
    public int posY;
    public int width;
    public int height;

    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setPosX(int posX) {
        this.posX = posX;
        return this;
    }

    public QrStyle setPosY(int posY) {
        this.posY = posY;
        return this;
    }

    public QrStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public QrStyle setHeight(int height) {
        this.height = height;
        return this;
    }
}
