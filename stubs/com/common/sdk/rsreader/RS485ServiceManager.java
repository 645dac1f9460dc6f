/*
 * Stand-in for the terminal's "RS485Reader" system service (its manager class): a loopback port,
 * see SerialServiceManager.
 */
package com.common.sdk.rsreader;

public class RS485ServiceManager extends SerialServiceManager {
    public RS485ServiceManager() {
        super("/dev/ttyS3");
    }

    public Integer setMode(int mode) {
        return 0;
    }
}
