/*
 * Stand-in for the POS service's real-time clock (see PosService): it keeps 7 BCD bytes,
 * YYYYMMDDhhmmss, starting at the host's time when made, hands them out and takes new ones.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.rtc.IRTC;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PosRtc extends IRTC.Stub {
    private final byte[] clock = new byte[7];

    public PosRtc() {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (int i = 0; i < clock.length; i++) {
            clock[i] = (byte) Integer.parseInt(now.substring(2 * i, 2 * i + 2), 16);
        }
    }

    @Override
    public int getRTCDateTime(byte[] dateTime) {
        System.arraycopy(clock, 0, dateTime, 0, clock.length);
        return 0;
    }

    @Override
    public int setRTCDateTime(byte[] dateTime) {
        System.arraycopy(dateTime, 0, clock, 0, clock.length);
        return 0;
    }
}
