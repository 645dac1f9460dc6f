/*
 * Stand-in for the TPS900's USB thermal printer from the terminal vendor's SDK, which can't be had
 * here. It writes what it would print to standard output. As on the device, every call but stop
 * needs start first and otherwise fails with a CommonException.
 */
package com.common.apiutil.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.common.apiutil.CommonException;

public class UsbThermalPrinter {
    private boolean started;
    private final StringBuilder line = new StringBuilder();

    public UsbThermalPrinter(Context context) {
    }

    public void start(int mode) throws CommonException {
        started = true;
        out("start " + mode);
    }

    public void reset() throws CommonException {
        check();
        line.setLength(0);
    }

    public void setAlgin(int align) throws CommonException {
        check();
        out("align " + align);
    }

    public void printLogo(Bitmap bitmap, boolean isBuffer) throws CommonException {
        check();
        if (bitmap == null) {
            throw new CommonException("no bitmap");
        }
        out("bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public void addString(String text) throws CommonException {
        check();
        line.append(text);
    }

    public void printString() throws CommonException {
        check();
        out("text: " + line);
        line.setLength(0);
    }

    public void walkPaper(int lines) throws CommonException {
        check();
        out("feed " + lines);
    }

    public void paperCut() throws CommonException {
        check();
        out("cut");
    }

    public void stop() {
        started = false;
        out("stop");
    }

    private void check() throws CommonException {
        if (!started) {
            throw new CommonException("printer not started");
        }
    }

    private static void out(String s) {
        System.out.println("[TPS900 printer] " + s);
    }
}
