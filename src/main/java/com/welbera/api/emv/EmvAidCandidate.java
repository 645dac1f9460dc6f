package com.welbera.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of IEmv.getAidCandidateList: an AID the card and terminal share, with the kernel it is
 * bound to. writeToParcel and the Parcel constructor take the fields in one order: aid, appLabel,
 * priority, kernelType.
 */
public class EmvAidCandidate implements Parcelable {
    private final byte[] aid;          // 应用标识
    private final String appLabel;     // 应用标签
    private final int priority;        // 优先级指示器
    private final int kernelType;      // 绑定的内核

    public EmvAidCandidate(byte[] aid, String appLabel, int priority, int kernelType) {
        this.aid = aid;
        this.appLabel = appLabel;
        this.priority = priority;
        this.kernelType = kernelType;
    }

    protected EmvAidCandidate(Parcel in) {
        this.aid = in.createByteArray();
        this.appLabel = in.readString();
        this.priority = in.readInt();
        this.kernelType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.aid);
        out.writeString(this.appLabel);
        out.writeInt(this.priority);
        out.writeInt(this.kernelType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvAidCandidate> CREATOR = new Creator<EmvAidCandidate>() {
        @Override
        public EmvAidCandidate createFromParcel(Parcel source) {
            return new EmvAidCandidate(source);
        }

        @Override
        public EmvAidCandidate[] newArray(int size) {
            return new EmvAidCandidate[size];
        }
    };

    public byte[] getAid() {
        return aid;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public int getPriority() {
        return priority;
    }

    public int getKernelType() {
        return kernelType;
    }
}
