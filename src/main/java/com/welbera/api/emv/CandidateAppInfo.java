/*
 * Moves one candidate EMV application across a binder call as a Parcelable. The sender's
 * writeToParcel flattens the three fields, and the receiver's CREATOR rebuilds them through the
 * Parcel constructor. Any change to one order must be matched in the other, or values land in the
 * wrong fields. Instances do not change after construction.
 */
package com.welbera.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A candidate EMV application, as IEmv.getCandidateAppInfo returns it. writeToParcel and the Parcel
 * constructor take the fields in one order: aid, appLabel, priority.
 */
public class CandidateAppInfo implements Parcelable {
    private final byte[] aid;          // 应用标识
    private final String appLabel;     // 应用标签
    private final int priority;        // 优先级指示器

    public CandidateAppInfo(byte[] aid, String appLabel, int priority) {
        this.aid = aid;
        this.appLabel = appLabel;
        this.priority = priority;
    }

    protected CandidateAppInfo(Parcel in) {
        // createByteArray reads the length that writeByteArray stored, so a null aid comes back as
        // null.
        this.aid = in.createByteArray();
        this.appLabel = in.readString();
        this.priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.aid);
        out.writeString(this.appLabel);
        out.writeInt(this.priority);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are set.
        return 0;
    }

    public static final Creator<CandidateAppInfo> CREATOR = new Creator<CandidateAppInfo>() {
        @Override
        public CandidateAppInfo createFromParcel(Parcel source) {
            return new CandidateAppInfo(source);
        }

        @Override
        public CandidateAppInfo[] newArray(int size) {
            // Parcel uses this for arrays; every slot starts as null.
            return new CandidateAppInfo[size];
        }
    };

    public byte[] getAid() {
        // Returns the array itself, not a copy, so changes the caller makes show in this object.
        return aid;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public int getPriority() {
        return priority;
    }
}
