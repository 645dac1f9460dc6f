/* Stand-in for the Sunmi printerx SDK's canvas size (see PrinterSdk). */
package com.sunmi.printerx.style;

public class BaseStyle {
    public int width;
    public int height;

    public static BaseStyle getStyle() {
        return new BaseStyle();
    }

    public BaseStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseStyle setHeight(int height) {
        this.height = height;
        return this;
    }
}
