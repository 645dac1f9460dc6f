/*
 * Stand-in for the RS232 serial class of the terminal's service app (com.common.service): a loopback
 * port, see SerialReader.
 */
package com.common.service.common;

public class RS232Reader extends SerialReader {
    public RS232Reader() {
        super("/dev/ttyS1");
    }
}
