package com.welbera.api.emv;

import android.os.Parcel;

/**
 * One entry of IEmv.getAidCandidateList: a candidate application with the kernel it is bound to.
 * It is parcelled as a CandidateAppInfo (aid, appLabel, priority) followed by kernelType.
 */
public class EmvAidCandidate extends CandidateAppInfo {
    private final int kernelType;      // 绑定的内核

    public EmvAidCandidate(byte[] aid, String appLabel, int priority, int kernelType) {
        super(aid, appLabel, priority);
        this.kernelType = kernelType;
    }

    protected EmvAidCandidate(Parcel in) {
        super(in);
        this.kernelType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.kernelType);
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

    public int getKernelType() {
        return kernelType;
    }
}
