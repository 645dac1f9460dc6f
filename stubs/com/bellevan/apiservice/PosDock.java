/*
 * Stand-in for the POS service's dock (see PosService): its customer display writes what it shows
 * to standard output, one "[POS dock]" line per screen, and its scanner hands back the code in
 * `scanned`, as if one were held under it. Every call answers 0.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.dock.IDock;

import java.nio.charset.StandardCharsets;

public class PosDock extends IDock.Stub {
    public String scanned = "6901234567892";
    public String shown;
    public boolean scanning;

    private int show(String what, byte[] data, int len) {
        shown = what + ": " + new String(data, 0, len, StandardCharsets.UTF_8);
        System.out.println("[POS dock] " + shown);
        return 0;
    }

    @Override
    public int init() {
        return 0;
    }

    @Override
    public int showQR(byte[] data, int len) {
        return show("qr", data, len);
    }

    @Override
    public int showPaying(byte[] data, int len) {
        return show("paying", data, len);
    }

    @Override
    public int showPaySuc(byte[] data, int len) {
        return show("paid", data, len);
    }

    @Override
    public int showLogo() {
        shown = "logo";
        System.out.println("[POS dock] logo");
        return 0;
    }

    @Override
    public int showAdjust(int value) {
        return 0;
    }

    @Override
    public int scanStart(int timeout) {
        scanning = true;
        return 0;
    }

    @Override
    public int scanStop(int handle) {
        scanning = false;
        return 0;
    }

    @Override
    public int scanGetData(int timeout, byte[] buff, int[] len) {
        byte[] code = scanned.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(code, 0, buff, 0, code.length);
        len[0] = code.length;
        return 0;
    }
}
