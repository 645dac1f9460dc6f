/*
 * Stand-in for the POS service's printer (see PosService). Content added after startCaching is
 * kept until a print call writes it to standard output, one "[POS printer]" line per item, and
 * reports the end of the job to the listener. Without paper (paper = false) the status says so and
 * a print fails with NO_PAPER. Every call answers 0, as a working printer does.
 */
package com.bellevan.apiservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.printer.ColumnInfo;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.IPrinter;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PosPrinter extends IPrinter.Stub {
    public static final int NO_PAPER = 0xe0040002;

    public boolean paper = true;
    private final List<String> cache = new ArrayList<>();
    private int gray = 3;
    private int align;
    private int printedLines;

    private int add(String item) {
        cache.add(item);
        return 0;
    }

    private static void out(String s) {
        System.out.println("[POS printer] " + s);
    }

    private void printCache(IOnPrinterListener listener) throws RemoteException {
        if (!paper) {
            listener.onError(NO_PAPER);
            return;
        }
        for (String item : cache) {
            out(item);
        }
        printedLines += cache.size();
        cache.clear();
        listener.onSuccess();
    }

    private static String size(Bitmap bitmap) {
        return bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Override
    public int open() {
        return 0;
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public int startCaching() {
        cache.clear();
        return 0;
    }

    @Override
    public int setGray(int level) {
        gray = level;
        return 0;
    }

    @Override
    public int setFont(Bundle bundle) {
        return 0;
    }

    @Override
    public int setSpace(int wordSpace, int lineSpace) {
        return 0;
    }

    @Override
    public int setMargin(int left, int top) {
        return 0;
    }

    @Override
    public int setAlignStyle(int alignStyle) {
        align = alignStyle;
        return 0;
    }

    @Override
    public int printStr(String str) {
        return add("text (align " + align + "): " + str);
    }

    @Override
    public int printBmp(Bitmap bitmap) {
        return add("bitmap " + size(bitmap));
    }

    @Override
    public int printQRCode(byte[] data, int width) {
        return add("qr " + width + "x" + width + ": " + new String(data, StandardCharsets.UTF_8));
    }

    @Override
    public int printQRCodeEx(byte[] data, Bundle bundle) {
        return add("qr " + bundle.getInt("width") + "x" + bundle.getInt("height") + ": "
                + new String(data, StandardCharsets.UTF_8));
    }

    @Override
    public int printStrRotate(float angle, String str) {
        return add("text rotated " + angle + ": " + str);
    }

    @Override
    public int printMoveTo(int x, int y) {
        return add("move to " + x + "," + y);
    }

    @Override
    public int printThreeStrInOneLine(int size, int align, String left, String median, String right) {
        return add("columns: " + left + " | " + median + " | " + right);
    }

    @Override
    public int printMultiStringInLine(List<ColumnInfo> columns) {
        StringBuilder line = new StringBuilder("columns:");
        for (ColumnInfo column : columns) {
            line.append(" [").append(column.getColumnWidth()).append("] ").append(column.getText());
        }
        return add(line.toString());
    }

    @Override
    public int printBmpEx(Bitmap bitmap, Bundle bundle) {
        return printBmp(bitmap);
    }

    @Override
    public int feed(int lines) {
        out("feed " + lines);
        return 0;
    }

    @Override
    public int setBckColor(boolean isColor) {
        return 0;
    }

    @Override
    public int setFontStatus(int fontStatus) {
        return 0;
    }

    @Override
    public int setDoubleStatus(boolean isDouble) {
        return 0;
    }

    @Override
    public int getStatus(StatusPrinter status) {
        status.setmGray(gray);
        status.setmIsHavePaper(paper);
        status.setmTemperature(40);
        return 0;
    }

    @Override
    public int usedPaperLenManage(int mode, int[] usedLen) {
        usedLen[0] = printedLines;
        return 0;
    }

    @Override
    public int detectBlackMark(int fixedPaperType, int checkSaveFlag) {
        return 0;
    }

    @Override
    public int getPrintData(BytesValue data) {
        data.setData(String.join("\n", cache).getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    @Override
    public int showLineText(int line, String text, int dotMatrix, int a, int b) {
        System.out.println("[POS display] line " + line + ": " + text);
        return 0;
    }

    @Override
    public int setLCDTest(int level) {
        return 0;
    }

    @Override
    public int printBmpSpecial(Bundle bundle) {
        return 0;
    }

    @Override
    public int printStrLattice(Bundle bundle) {
        return add("lattice text: " + bundle);
    }

    @Override
    public int printBmpLattice(Bitmap bitmap, Bundle bundle) {
        return add("lattice bitmap " + size(bitmap));
    }

    @Override
    public int printQRCodeLattice(String content, Bundle bundle) {
        return add("lattice qr: " + content);
    }

    @Override
    public void print(IOnPrinterListener listener) throws RemoteException {
        printCache(listener);
    }

    @Override
    public void printWithFeed(int feedLines, IOnPrinterListener listener) throws RemoteException {
        add("feed " + feedLines);
        printCache(listener);
    }

    @Override
    public void printRemaining(IOnPrinterListener listener) throws RemoteException {
        printCache(listener);
    }

    @Override
    public void setPrintData(byte[] data, IOnPrinterListener listener) throws RemoteException {
        cache.clear();
        cache.addAll(Arrays.asList(new String(data, StandardCharsets.UTF_8).split("\n")));
        printCache(listener);
    }

    @Override
    public void printLattice(IOnPrinterListener listener) throws RemoteException {
        printCache(listener);
    }
}
