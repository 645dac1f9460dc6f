package com.welbera.api.system;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An access point, with the values ISystemManager.switchApn takes: its name, the APN itself and
 * its type (default, mms, supl...). writeToParcel and the Parcel constructor take name, apn, type.
 */
public class APN implements Parcelable {
    private final String name;
    private final String apn;
    private final String type;

    public APN(String name, String apn, String type) {
        this.name = name;
        this.apn = apn;
        this.type = type;
    }

    protected APN(Parcel in) {
        this.name = in.readString();
        this.apn = in.readString();
        this.type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.apn);
        out.writeString(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<APN> CREATOR = new Creator<APN>() {
        @Override
        public APN createFromParcel(Parcel source) {
            return new APN(source);
        }

        @Override
        public APN[] newArray(int size) {
            return new APN[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getApn() {
        return apn;
    }

    public String getType() {
        return type;
    }
}
