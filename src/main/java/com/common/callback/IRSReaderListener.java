package com.common.callback;

/**
 * Receives the data that arrives on a serial port (RS232, RS485 or TTL).
 */
public interface IRSReaderListener {
    void onRecvData(byte[] data);
}
