/*
 * Stand-in for the POS service's printer on an F100 (see PosHubF100). It prints as the other
 * models' printer does: each call goes to the PosPrinter in `printer`, and a print reports back
 * to the F100 listener.
 */
package com.bellevan.apiservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListenerF100;
import com.bellevan.apiservice.aidl.printer.IPrinterF100;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;
import com.bellevan.apiservice.aidl.printer.StatusPrinterF100;

public class PosPrinterF100 extends IPrinterF100.Stub {
    public final PosPrinter printer = new PosPrinter();

    private static IOnPrinterListener relay(IOnPrinterListenerF100 listener) {
        return new IOnPrinterListener.Stub() {
            @Override
            public void onSuccess() throws RemoteException {
                listener.onSuccess();
            }

            @Override
            public void onError(int errCode) throws RemoteException {
                listener.onError(errCode);
            }
        };
    }

    @Override
    public int open() {
        return printer.open();
    }

    @Override
    public int close() {
        return printer.close();
    }

    @Override
    public int startCaching() {
        return printer.startCaching();
    }

    @Override
    public int setGray(int level) {
        return printer.setGray(level);
    }

    @Override
    public int setFont(Bundle bundle) {
        return printer.setFont(bundle);
    }

    @Override
    public int setSpace(int wordSpace, int lineSpace) {
        return printer.setSpace(wordSpace, lineSpace);
    }

    @Override
    public int setMargin(int left, int top) {
        return printer.setMargin(left, top);
    }

    @Override
    public int setAlignStyle(int alignStyle) {
        return printer.setAlignStyle(alignStyle);
    }

    @Override
    public int printStr(String str) {
        return printer.printStr(str);
    }

    @Override
    public int printBmp(Bitmap bitmap) {
        return printer.printBmp(bitmap);
    }

    @Override
    public int printQRCode(byte[] data, int width) {
        return printer.printQRCode(data, width);
    }

    @Override
    public int printQRCodeEx(byte[] data, Bundle bundle) {
        return printer.printQRCodeEx(data, bundle);
    }

    @Override
    public int printStrRotate(float angle, String str) {
        return printer.printStrRotate(angle, str);
    }

    @Override
    public int printMoveTo(int x, int y) {
        return printer.printMoveTo(x, y);
    }

    @Override
    public int printThreeStrInOneLine(int size, int align, String left, String median, String right) {
        return printer.printThreeStrInOneLine(size, align, left, median, right);
    }

    @Override
    public int feed(int lines) {
        return printer.feed(lines);
    }

    @Override
    public int setBckColor(boolean isColor) {
        return printer.setBckColor(isColor);
    }

    @Override
    public int setFontStatus(int fontStatus) {
        return printer.setFontStatus(fontStatus);
    }

    @Override
    public int setDoubleStatus(boolean isDouble) {
        return printer.setDoubleStatus(isDouble);
    }

    @Override
    public int getStatus(StatusPrinterF100 status) {
        StatusPrinter full = new StatusPrinter();
        int result = printer.getStatus(full);
        status.setmGray(full.getmGray());
        status.setmIsHavePaper(full.getmIsHavePaper());
        status.setmTemperature(full.getmTemperature());
        return result;
    }

    @Override
    public int usedPaperLenManage(int mode, int[] usedLen) {
        return printer.usedPaperLenManage(mode, usedLen);
    }

    @Override
    public void print(IOnPrinterListenerF100 listener) throws RemoteException {
        printer.print(relay(listener));
    }

    @Override
    public void printRemaining(IOnPrinterListenerF100 listener) throws RemoteException {
        printer.printRemaining(relay(listener));
    }
}
