package com.bellevan.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a byte array. readFromParcel refills an existing instance in place.
 */
public class BytesValue implements Parcelable {
    private byte[] data;

    public BytesValue() {
    }


    protected BytesValue(Parcel in) {
        // A null array written by writeToParcel reads back as null.
        data = in.createByteArray();
    }

    public BytesValue readFromParcel(Parcel in) {
        data = in.createByteArray();
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BytesValue> CREATOR = new Creator<BytesValue>() {
        @Override
        public BytesValue createFromParcel(Parcel in) {
            return new BytesValue(in);
        }

        @Override
        public BytesValue[] newArray(int size) {
            return new BytesValue[size];
        }
    };

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the given reference, so later changes to that array show through.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
