/*
 * Packs a certification authority public key for a Binder call. Three single bytes (algorithm,
 * digest flag, index) come first, then five byte arrays (digest, expiry, exponent, modulus, RID).
 * The Parcel constructor and writeToParcel keep that order. There is no readFromParcel, so
 * received instances are built new by CREATOR. Most fields have only setters.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A certification authority public key as the kernel stores it: RID and index name it, the rest
 * is the key, its hash and expiry.
 */
public class CAPublicKey implements Parcelable {
    private byte alg;
    private byte digestFlag;
    private byte index;
    private byte[] digest;
    private byte[] expDate;
    private byte[] exponent;
    private byte[] pubKey;
    private byte[] rid;

    public CAPublicKey() {
    }

    /**
     * Reads in writeToParcel's order. An array written as null comes back null, so unset arrays
     * survive the trip.
     */
    protected CAPublicKey(Parcel in) {
        alg = in.readByte();
        digestFlag = in.readByte();
        index = in.readByte();
        digest = in.createByteArray();
        expDate = in.createByteArray();
        exponent = in.createByteArray();
        pubKey = in.createByteArray();
        rid = in.createByteArray();
    }

    public void setAlg(byte alg) {
        this.alg = alg;
    }

    public void setDigestFlag(byte digestFlag) {
        this.digestFlag = digestFlag;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setDigest(byte[] digest) {
        this.digest = digest;
    }

    public void setExpDate(byte[] expDate) {
        this.expDate = expDate;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public byte[] getPubKey() {
        return pubKey;
    }

    public void setPubKey(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    public byte[] getRid() {
        return rid;
    }

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    /**
     * Each array carries its own length, so the reader finds the next field only if both sides
     * list the fields identically. A field added on one side only misaligns every read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(alg);
        dest.writeByte(digestFlag);
        dest.writeByte(index);
        dest.writeByteArray(digest);
        dest.writeByteArray(expDate);
        dest.writeByteArray(exponent);
        dest.writeByteArray(pubKey);
        dest.writeByteArray(rid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CAPublicKey> CREATOR = new Creator<CAPublicKey>() {
        @Override
        public CAPublicKey createFromParcel(Parcel in) {
            return new CAPublicKey(in);
        }

        @Override
        public CAPublicKey[] newArray(int size) {
            return new CAPublicKey[size];
        }
    };
}
