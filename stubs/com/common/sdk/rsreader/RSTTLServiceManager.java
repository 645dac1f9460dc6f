/*
 * Stand-in for the terminal's "RSTTLReader" system service (its manager class): a loopback port,
 * see SerialServiceManager.
 */
package com.common.sdk.rsreader;

public class RSTTLServiceManager extends SerialServiceManager {
    public RSTTLServiceManager() {
        super("/dev/ttyS4");
    }
}
