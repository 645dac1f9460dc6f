/*
 * Stand-in for the RSTTL serial class of the terminal's service app (com.common.service): a loopback
 * port, see SerialReader.
 */
package com.common.service.common;

public class RSTTLReader extends SerialReader {
    public RSTTLReader() {
        super("/dev/ttyS4");
    }
}
