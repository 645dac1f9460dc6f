/*
 * Stand-in for the terminal's "CanService" system service (its manager class), which only the
 * terminal's system image has. A loopback CAN bus: every frame sent comes back to the registered
 * listeners, and every frame written to a port is there to be read from it. Every call succeeds.
 */
package com.common.sdk.can;

import com.common.apiutil.can.CanOperationListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CanServiceManager {
    private final List<CanOperationListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, BlockingQueue<byte[]>> ports = new ConcurrentHashMap<>();
    private int status;

    public int open(int bitRate) {
        return setStatus(1);
    }

    public int close() {
        return setStatus(0);
    }

    private int setStatus(int status) {
        this.status = status;
        for (CanOperationListener l : listeners) {
            l.onStatusChanged(status);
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
        for (CanOperationListener l : listeners) {
            l.onCanRecv(frameFormat, frameType, frameId, data.clone());
        }
        return 0;
    }

    public void addListener(CanOperationListener listener) {
        listeners.add(listener);
    }

    public Integer configMode(int bitRate, int idMode, int rtrMode, int brSpd, int port) {
        return 0;
    }

    public Integer configFilter(int fmi, int fr0, int fr1, int idMode, int rtrMode, int canId, int canIdMask, int port) {
        return 0;
    }

    public Integer write(int id, int extendedId, int remoteFrame, byte[] data, int port) {
        ports.computeIfAbsent(port, p -> new LinkedBlockingQueue<>()).add(data.clone());
        return 0;
    }

    /** The next frame's data on the port, or null when none comes within timeout ms. */
    public byte[] read(int timeout, int port) throws InterruptedException {
        return ports.computeIfAbsent(port, p -> new LinkedBlockingQueue<>()).poll(timeout, TimeUnit.MILLISECONDS);
    }
}
