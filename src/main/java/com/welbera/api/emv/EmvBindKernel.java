package com.welbera.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the AID-to-kernel table IEmv.setAidBindKernelTable fills: transactions on this AID run
 * on this kernel. writeToParcel and the Parcel constructor take aid, then kernelType.
 */
public class EmvBindKernel implements Parcelable {
    private final byte[] aid;          // 应用标识
    private final int kernelType;      // 内核类型

    public EmvBindKernel(byte[] aid, int kernelType) {
        this.aid = aid;
        this.kernelType = kernelType;
    }

    protected EmvBindKernel(Parcel in) {
        this.aid = in.createByteArray();
        this.kernelType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(this.aid);
        out.writeInt(this.kernelType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvBindKernel> CREATOR = new Creator<EmvBindKernel>() {
        @Override
        public EmvBindKernel createFromParcel(Parcel source) {
            return new EmvBindKernel(source);
        }

        @Override
        public EmvBindKernel[] newArray(int size) {
            return new EmvBindKernel[size];
        }
    };

    public byte[] getAid() {
        return aid;
    }

    public int getKernelType() {
        return kernelType;
    }
}
