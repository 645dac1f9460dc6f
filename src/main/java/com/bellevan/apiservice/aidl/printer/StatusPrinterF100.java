/*
 * Carries printer status across a Binder call: gray level, paper flag and head temperature, as
 * three ints. The service fills a caller's instance through readFromParcel. The StatusPrinter
 * subclass extends both the read and the write by one more int after these, so these three must
 * stay first and in this order.
 */
package com.bellevan.apiservice.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The printer's state as the service reports it: gray level, paper present, head temperature.
 * It travels as an out argument, so readFromParcel refills an existing instance.
 */
public class StatusPrinterF100 implements Parcelable {
    private int mGray;
    private boolean mIsHavePaper;
    private int mTemperature;

    public StatusPrinterF100() {
    }

    protected StatusPrinterF100(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The paper flag travels as an int, so any nonzero value reads as true, and writeToParcel
     * writes 1 or 0. This readFromParcel is overridable and returns nothing, unlike the
     * readFromParcel of the other holders.
     */
    public void readFromParcel(Parcel in) {
        mGray = in.readInt();
        mIsHavePaper = in.readInt() != 0;
        mTemperature = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mGray);
        dest.writeInt(mIsHavePaper ? 1 : 0);
        dest.writeInt(mTemperature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusPrinterF100> CREATOR = new Creator<StatusPrinterF100>() {
        @Override
        public StatusPrinterF100 createFromParcel(Parcel in) {
            return new StatusPrinterF100(in);
        }

        @Override
        public StatusPrinterF100[] newArray(int size) {
            return new StatusPrinterF100[size];
        }
    };

    public int getmGray() {
        return mGray;
    }

    public void setmGray(int mGray) {
        this.mGray = mGray;
    }

    public boolean getmIsHavePaper() {
        return mIsHavePaper;
    }

    public void setmIsHavePaper(boolean mIsHavePaper) {
        this.mIsHavePaper = mIsHavePaper;
    }

    public int getmTemperature() {
        return mTemperature;
    }

    public void setmTemperature(int mTemperature) {
        this.mTemperature = mTemperature;
    }
}
