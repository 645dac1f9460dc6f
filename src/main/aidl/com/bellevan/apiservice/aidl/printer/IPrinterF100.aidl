package com.bellevan.apiservice.aidl.printer;

import com.bellevan.apiservice.aidl.printer.IOnPrinterListenerF100;
import com.bellevan.apiservice.aidl.printer.StatusPrinterF100;

/** The F100's printer. 0 = ok. */
interface IPrinterF100 {
    int open();
    int close();
    int startCaching();
    int setGray(int level);
    int setFont(in Bundle bundle);
    int setSpace(int wordSpace, int lineSpace);
    int setMargin(int left, int top);
    int setAlignStyle(int alignStyle);
    int printStr(String str);
    int printBmp(in Bitmap bitmap);
    int printQRCode(in byte[] data, int width);
    int printQRCodeEx(in byte[] data, in Bundle bundle);
    int printStrRotate(float angle, String str);
    int printMoveTo(int x, int y);
    int printThreeStrInOneLine(int size, int align, String left, String median, String right);
    int feed(int lines);
    int setBckColor(boolean isColor);
    int setFontStatus(int fontStatus);
    int setDoubleStatus(boolean isDouble);
    int getStatus(out StatusPrinterF100 status);
    int usedPaperLenManage(int mode, out int[] usedLen);
    void print(IOnPrinterListenerF100 listener);
    void printRemaining(IOnPrinterListenerF100 listener);
}
