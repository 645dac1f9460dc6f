/*
 * Stand-in for what the serial classes of the terminal's service app (com.common.service) have in
 * common: a loopback port, whose sent bytes come back to the listener. Every call succeeds.
 */
package com.common.service.common;

import com.common.callback.IRSReaderListener;

public class SerialReader {
    private final String path;
    private IRSReaderListener listener;

    protected SerialReader(String path) {
        this.path = path;
    }

    public void setRSReaderListener(IRSReaderListener listener) {
        this.listener = listener;
    }

    public Integer rsOpen(int flag, int baudRate) {
        return 0;
    }

    public Integer rsDestroy() {
        return 0;
    }

    public Integer rsSend(byte[] data) {
        if (listener != null) {
            listener.onRecvData(data.clone());
        }
        return 0;
    }

    public String getSerialPath(int type) {
        return path;
    }
}
