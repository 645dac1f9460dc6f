/*
 * Lists three barcode formats, each carrying a fixed integer code from 0 to 2.
 */
package com.bellevan.library.smartpos.printer;

public enum PrintBarcodeFormat {

    QR_CODE(0),
    CODE_128(1),
    PDF_417(2);
    private int barcodeFormat ;
    PrintBarcodeFormat(int value) {
        barcodeFormat = value;
    }
}
