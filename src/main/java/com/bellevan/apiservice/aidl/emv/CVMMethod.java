package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cardholder verification method the kernel asks for: 1 plaintext offline PIN, 2 online PIN,
 * 4 enciphered offline PIN; other values are methods without PIN entry.
 */
public class CVMMethod implements Parcelable {
    private byte cvm;

    public CVMMethod(byte cvm) {
        this.cvm = cvm;
    }

    protected CVMMethod(Parcel in) {
        cvm = in.readByte();
    }

    public byte getCVM() {
        return cvm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(cvm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CVMMethod> CREATOR = new Creator<CVMMethod>() {
        @Override
        public CVMMethod createFromParcel(Parcel in) {
            return new CVMMethod(in);
        }

        @Override
        public CVMMethod[] newArray(int size) {
            return new CVMMethod[size];
        }
    };
}
