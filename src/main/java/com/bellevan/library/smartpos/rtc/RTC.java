/*
 * Reads and sets the device real-time clock through the remote IRTC service. On DEVICE_MODE_F100
 * neither method makes a call: the getter returns null and the setter returns 21. getRTCDateTime
 * has the remote service fill a 7-byte buffer and turns it into a string with BytesUtils.
 * setRTCDateTime takes a 14-character hex string and packs it into 7 bytes with hexStringToBytes
 * before the remote call. getInstance lazily creates a single instance.
 */
package com.bellevan.library.smartpos.rtc;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.rtc.IRTC;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.BytesUtils;

public class RTC {
    private static RTC instance;

    Context context;

    private RTC(Context context) {
        this.context = context;
    }

    public static RTC getInstance(Context context) {
        synchronized (RTC.class) {
            if (!ServiceManager.checkServiceManager(context)) return null;
            if (instance == null) {
                instance = new RTC(context);
            }
            return instance;
        }
    }

    /**
     * Maps a hex digit to its position in the digit string, so 'A' gives 10; callers uppercase the
     * input first so that lowercase digits match.
     */
    private static byte charToByte(char c) {
        return (byte) ("0123456789ABCDEF".indexOf(c));
    }

    /**
     * Packs each pair of hex digits into one byte, high digit first; for example "1A" gives 1
     * shifted left 4 OR 10, which is 0x1A or 26. Null or empty input returns null.
     */
    private static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) return null;
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i << 1;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public String getRTCDateTime() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return null;
        }

        try {
            IServiceManager service = ServiceManager.getServiceManager(context);

            if (service == null) return null;

            IRTC rtc = IRTC.Stub.asInterface(service.getRtc());
            if (rtc == null) return null;

            // Seven bytes are requested, and any nonzero result returns null rather than a string
            // built from a partly filled buffer.
            byte[] buffer = new byte[7];
            int res = rtc.getRTCDateTime(buffer);
            if (res != 0) return null;
            return BytesUtils.bytesToString(buffer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int setRTCDateTime(String buffer) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        int result = -536674302;
        try {
            IServiceManager service = ServiceManager.getServiceManager(context);
            // Unlike PsamReader, a missing service or RTC proxy returns -536674302 here.
            if (service == null) return -536674302;

            IRTC rtc = IRTC.Stub.asInterface(service.getRtc());
            if (rtc == null) return -536674302;

            if (TextUtils.isEmpty(buffer)) {
                result = 1;
            } else {
                // Exactly 14 hex characters pack into 7 bytes, matching the 7-byte buffer
                // getRTCDateTime reads; an empty string or any other length yields 1 without
                // calling setRTCDateTime.
                if (buffer.length() != 14) {
                    result = 1;
                } else {
                    byte[] param = hexStringToBytes(buffer);

                    result = rtc.setRTCDateTime(param);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

}
