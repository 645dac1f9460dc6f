package com.bellevan.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one int. readFromParcel refills an existing instance in place.
 */
public class IntValue implements Parcelable {

    private int data;

    public IntValue() {
    }

    protected IntValue(Parcel in) {
        // The layout is a single int, matching writeToParcel. An unset value writes 0.
        data = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data);
    }

    public IntValue readFromParcel(Parcel in) {
        data = in.readInt();
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntValue> CREATOR = new Creator<IntValue>() {
        @Override
        public IntValue createFromParcel(Parcel in) {
            return new IntValue(in);
        }

        @Override
        public IntValue[] newArray(int size) {
            return new IntValue[size];
        }
    };

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
