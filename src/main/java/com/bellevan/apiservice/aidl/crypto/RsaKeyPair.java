/*
 * Carries an RSA public key across a Binder call as three values in one fixed order: bit length,
 * modulus bytes, then public exponent. The Parcel constructor and CREATOR build new instances.
 * readFromParcel overwrites the fields of an instance the caller already holds. Both paths read
 * through readFromParcel, so they share one order.
 */
package com.bellevan.apiservice.aidl.crypto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable public half of an RSA key pair held by the key device: modulus length in bits, the
 * modulus (big-endian) and the public exponent. readFromParcel refills an existing instance.
 */
public class RsaKeyPair implements Parcelable {
    private int mBits;
    private byte[] mModulus;
    private int mPubExp;

    public RsaKeyPair() {
    }

    protected RsaKeyPair(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads must follow writeToParcel's order exactly. A modulus written as null comes back as
     * null from createByteArray. Returns this so the call can be chained.
     */
    public RsaKeyPair readFromParcel(Parcel in) {
        mBits = in.readInt();
        mModulus = in.createByteArray();
        mPubExp = in.readInt();
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mBits);
        dest.writeByteArray(mModulus);
        dest.writeInt(mPubExp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RsaKeyPair> CREATOR = new Creator<RsaKeyPair>() {
        @Override
        public RsaKeyPair createFromParcel(Parcel in) {
            return new RsaKeyPair(in);
        }

        @Override
        public RsaKeyPair[] newArray(int size) {
            return new RsaKeyPair[size];
        }
    };

    public int getmBits() {
        return mBits;
    }

    public void setmBits(int mBits) {
        this.mBits = mBits;
    }

    public byte[] getmModulus() {
        return mModulus;
    }

    public void setmModulus(byte[] mModulus) {
        this.mModulus = mModulus;
    }

    public int getmPubExp() {
        return mPubExp;
    }

    public void setmPubExp(int mPubExp) {
        this.mPubExp = mPubExp;
    }
}
