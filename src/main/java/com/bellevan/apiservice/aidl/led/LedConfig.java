package com.bellevan.apiservice.aidl.led;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The light settings the app hands to a ring, breath or marquee effect. The loop orders name the
 * direction an effect runs round the ring. No caller sets any field of it.
 */
public class LedConfig implements Parcelable {
    public static final int LED_LOOP_ORDER = 0;
    public static final int LED_LOOP_REVERSE_ORDER = 1;

    public LedConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LedConfig> CREATOR = new Creator<LedConfig>() {
        @Override
        public LedConfig createFromParcel(Parcel in) {
            return new LedConfig();
        }

        @Override
        public LedConfig[] newArray(int size) {
            return new LedConfig[size];
        }
    };
}
