package com.bellevan.apiservice.aidl.printer;

import android.os.Parcel;

/**
 * The printer's state as the service reports it: the F100's fields and a low battery flag, written
 * after them. It travels as an out argument, so readFromParcel refills an existing instance.
 */
public class StatusPrinter extends StatusPrinterF100 {
    private boolean mIsLowBaterry;

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mIsLowBaterry = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mIsLowBaterry ? 1 : 0);
    }

    public boolean getmIsLowBaterry() {
        return mIsLowBaterry;
    }

    public void setmIsLowBaterry(boolean mIsLowBaterry) {
        this.mIsLowBaterry = mIsLowBaterry;
    }
}
