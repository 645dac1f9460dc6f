/*
 * Stand-in for the CAN class of the terminal's service app (com.common.service), which the facade
 * loads from that app's code. A loopback CAN bus: every frame sent comes back to the listener
 * given to canRecv. Every call succeeds.
 */
package com.common.sdk.can;

public class CanUtil {
    private CanOperationListener listener;
    private int status;

    public int open(int bitRate) {
        return setStatus(1);
    }

    public int close() {
        return setStatus(0);
    }

    private int setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public int setBitRate(int bitRate) {
        return 0;
    }

    public int canSend(int frameFormat, int frameType, String frameId, byte[] data) {
        if (listener != null) {
            listener.onCanRecv(frameFormat, frameType, frameId, data.clone());
        }
        return 0;
    }

    public void canRecv(CanOperationListener listener) {
        this.listener = listener;
    }
}
