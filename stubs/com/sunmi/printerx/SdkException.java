/* Stand-in for the Sunmi printerx SDK's error (see PrinterSdk). */
package com.sunmi.printerx;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
