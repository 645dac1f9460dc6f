/*
 * Stand-in for what the terminal's serial system services ("RS232Reader", "RS485Reader",
 * "RSTTLReader") have in common: a loopback port, whose written bytes come back to the listener.
 * Every call succeeds.
 */
package com.common.sdk.rsreader;

import com.common.callback.IRSReaderListener;

import java.util.Arrays;

public class SerialServiceManager {
    private final String path;
    private IRSReaderListener listener;

    protected SerialServiceManager(String path) {
        this.path = path;
    }

    public void addListener(IRSReaderListener listener) {
        this.listener = listener;
    }

    public Integer open(int baudRate) {
        return 0;
    }

    public Integer close() {
        return 0;
    }

    public Integer write(byte[] data, int length) {
        if (listener != null) {
            listener.onRecvData(Arrays.copyOf(data, length));
        }
        return 0;
    }

    public String getSerialPath(int type) {
        return path;
    }
}
