/* Stand-in for the Sunmi printerx SDK's alignment (see PrinterSdk). */
package com.sunmi.printerx.enums;

public enum Align {
    LEFT, CENTER, RIGHT
}
