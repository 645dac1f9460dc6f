/*
 * Carries a long and an int across process boundaries as an Android Parcelable; the writer puts
 * the long first, and both readers take the values back in that same order.
 */
package com.welbera.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvRiskManageResult implements Parcelable {
    private long logAmount;
    private int inBlack;

    public EmvRiskManageResult() {
    }

    /**
     * Rebuilds an instance for CREATOR; swapping these two reads would misread the bytes of both
     * values.
     */
    protected EmvRiskManageResult(Parcel in) {
        this.logAmount = in.readLong();
        this.inBlack = in.readInt();
    }

    /**
     * Refills this existing object instead of allocating a new one, and returns this so calls can
     * be chained.
     */
    public EmvRiskManageResult readFromParcel(Parcel in) {
        this.logAmount = in.readLong();
        this.inBlack = in.readInt();
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.logAmount);
        out.writeInt(this.inBlack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvRiskManageResult> CREATOR = new Creator<EmvRiskManageResult>() {
        @Override
        public EmvRiskManageResult createFromParcel(Parcel source) {
            return new EmvRiskManageResult(source);
        }

        @Override
        public EmvRiskManageResult[] newArray(int size) {
            return new EmvRiskManageResult[size];
        }
    };

    public long getLogAmount() {
        return logAmount;
    }

    public void setLogAmount(long logAmount) {
        this.logAmount = logAmount;
    }

    public int getInBlack() {
        return inBlack;
    }

    public void setInBlack(int inBlack) {
        this.inBlack = inBlack;
    }
}
