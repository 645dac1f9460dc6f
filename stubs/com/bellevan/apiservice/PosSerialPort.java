/*
 * Stand-in for the POS service's serial port (see PosService), with a loopback plug on it: what
 * is written comes back on the next read. A read or write while the port is not open answers
 * -1000, the service's port error; every other call answers 0.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.serialport.ISerialPort;

import java.io.ByteArrayOutputStream;

public class PosSerialPort extends ISerialPort.Stub {
    public static final int PORT_ERROR = -1000;

    public String port;
    public int baudRate;
    public boolean open;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    @Override
    public int init(int baudRate, int parity, int dataBits) {
        this.baudRate = baudRate;
        return 0;
    }

    @Override
    public int open() {
        open = true;
        return 0;
    }

    @Override
    public int openEx(String name, int baudRate, int parity, int dataBits) {
        port = name;
        this.baudRate = baudRate;
        return open();
    }

    @Override
    public int close() {
        open = false;
        return 0;
    }

    @Override
    public int clearInputBuffer() {
        line.reset();
        return 0;
    }

    @Override
    public int write(byte[] bytes, int length) {
        if (!open) {
            return PORT_ERROR;
        }
        line.write(bytes, 0, length);
        return length;
    }

    @Override
    public int read(BytesValue buffer, int timeoutSeconds) {
        if (!open) {
            return PORT_ERROR;
        }
        buffer.setData(line.toByteArray());
        line.reset();
        return buffer.getData().length;
    }

    @Override
    public int readData(int length, BytesValue buffer, int timeoutSeconds) {
        return read(buffer, timeoutSeconds);
    }
}
