/*
 * Stand-in for the RS485 serial class of the terminal's service app (com.common.service): a
 * loopback port, see SerialReader.
 */
package com.common.service.common;

public class RS485Reader extends SerialReader {
    public RS485Reader() {
        super("/dev/ttyS3");
    }

    public Integer setMode(int mode) {
        return 0;
    }
}
