package com.bellevan.apiservice.aidl.printer;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.printer.ColumnInfo;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;

/** The printer: content is cached after startCaching, then print reports through the listener. 0 = ok. */
interface IPrinter {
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
    int printMultiStringInLine(in List<ColumnInfo> columns);
    int printBmpEx(in Bitmap bitmap, in Bundle bundle);
    int feed(int lines);
    int setBckColor(boolean isColor);
    int setFontStatus(int fontStatus);
    int setDoubleStatus(boolean isDouble);
    int getStatus(out StatusPrinter status);
    int usedPaperLenManage(int mode, out int[] usedLen);
    int detectBlackMark(int fixedPaperType, int checkSaveFlag);
    int getPrintData(out BytesValue data);
    int showLineText(int line, String text, int dotMatrix, int a, int b);
    int setLCDTest(int level);
    int printBmpSpecial(in Bundle bundle);
    int printStrLattice(in Bundle bundle);
    int printBmpLattice(in Bitmap bitmap, in Bundle bundle);
    int printQRCodeLattice(String content, in Bundle bundle);
    void print(IOnPrinterListener listener);
    void printWithFeed(int feedLines, IOnPrinterListener listener);
    void printRemaining(IOnPrinterListener listener);
    void setPrintData(in byte[] data, IOnPrinterListener listener);
    void printLattice(IOnPrinterListener listener);
}
