/* Stand-in for the Sunmi printerx SDK's text placement (see PrinterSdk). */
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

public class TextStyle {
    public int posX;
    public int posY;
    public int width;
    public Align align = Align.LEFT;

    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setPosX(int posX) {
        this.posX = posX;
        return this;
    }

    public TextStyle setPosY(int posY) {
        this.posY = posY;
        return this;
    }

    public TextStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public TextStyle setAlign(Align align) {
        this.align = align;
        return this;
    }
}
