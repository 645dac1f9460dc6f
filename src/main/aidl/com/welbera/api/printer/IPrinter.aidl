package com.welbera.api.printer;

import com.welbera.api.printer.OnPrintListener;

/** The Welbera printer: lines and codes are buffered, then startPrint prints them. */
interface IPrinter {
    void setGray(int gray);
    void addText(in Bundle format, String text);
    void addQrCode(in Bundle format, String qrCode);
    void feedLine(int line);
    void startPrint(OnPrintListener listener);
}
