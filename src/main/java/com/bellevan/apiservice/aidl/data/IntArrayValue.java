/*
 * Wraps one int array for a Binder call. The parcel holds just that array with its length in
 * front, and null stays null.
 */
package com.bellevan.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for an int array. readFromParcel refills an existing instance in place.
 */
public class IntArrayValue implements Parcelable {
    private int[] mData;

    public IntArrayValue() {
    }

    /**
     * Does the same read as readFromParcel, so the two must change together if the layout grows.
     */
    protected IntArrayValue(Parcel in) {
        mData = in.createIntArray();
    }

    /**
     * Replaces the array rather than filling the old one, so a reference taken from getmData
     * before the call keeps the old values.
     */
    public IntArrayValue readFromParcel(Parcel in) {
        mData = in.createIntArray();
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(mData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntArrayValue> CREATOR = new Creator<IntArrayValue>() {
        @Override
        public IntArrayValue createFromParcel(Parcel in) {
            return new IntArrayValue(in);
        }

        @Override
        public IntArrayValue[] newArray(int size) {
            return new IntArrayValue[size];
        }
    };

    public int[] getmData() {
        return mData;
    }

    public void setmData(int[] mData) {
        this.mData = mData;
    }
}
