/*
 * Stand-in for the terminal's "RS232Reader" system service (its manager class): a loopback port,
 * see SerialServiceManager.
 */
package com.common.sdk.rsreader;

public class RS232ServiceManager extends SerialServiceManager {
    public RS232ServiceManager() {
        super("/dev/ttyS1");
    }
}
