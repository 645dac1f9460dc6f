package com.bellevan.apiservice.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The printer's state as the service reports it: gray level, paper present, head temperature and a low battery.
 * It travels as an out argument, so readFromParcel refills an existing instance.
 */
public class StatusPrinter implements Parcelable {
    private int mGray;
    private boolean mIsHavePaper;
    private int mTemperature;
    private boolean mIsLowBaterry;

    public StatusPrinter() {
    }

    protected StatusPrinter(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        mGray = in.readInt();
        mIsHavePaper = in.readInt() != 0;
        mTemperature = in.readInt();
        mIsLowBaterry = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mGray);
        dest.writeInt(mIsHavePaper ? 1 : 0);
        dest.writeInt(mTemperature);
        dest.writeInt(mIsLowBaterry ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusPrinter> CREATOR = new Creator<StatusPrinter>() {
        @Override
        public StatusPrinter createFromParcel(Parcel in) {
            return new StatusPrinter(in);
        }

        @Override
        public StatusPrinter[] newArray(int size) {
            return new StatusPrinter[size];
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

    public boolean getmIsLowBaterry() {
        return mIsLowBaterry;
    }

    public void setmIsLowBaterry(boolean mIsLowBaterry) {
        this.mIsLowBaterry = mIsLowBaterry;
    }
}
