/*
 * Holds the outcome of one APDU exchange so it can cross a Binder call, where the service fills an
 * instance the caller passed in. The Parcel constructor and readFromParcel both read the four
 * fields in the order writeToParcel writes them.
 */
package com.bellevan.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable APDU response filled by INfcReader.sendApdu: return code, response data and the
 * status words SW1/SW2. readFromParcel refills an existing instance in place.
 */
public class ApduResponse implements Parcelable {
    private int retCode;
    private byte[] respData;
    private byte sw1;
    private byte sw2;

    public ApduResponse() {
    }

    protected ApduResponse(Parcel in) {
        readFromParcel(in);
    }

    public int getRetCode() {
        return retCode;
    }

    public byte[] getRespData() {
        return respData;
    }

    public byte getSw1() {
        return sw1;
    }

    public byte getSw2() {
        return sw2;
    }

    /**
     * Overwrites every field. The two status bytes come after the length-prefixed data array, so
     * they land in the right fields only while both sides keep this order. A null respData travels
     * as null.
     */
    public ApduResponse readFromParcel(Parcel in) {
        retCode = in.readInt();
        respData = in.createByteArray();
        sw1 = in.readByte();
        sw2 = in.readByte();
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(retCode);
        dest.writeByteArray(respData);
        dest.writeByte(sw1);
        dest.writeByte(sw2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApduResponse> CREATOR = new Creator<ApduResponse>() {
        @Override
        public ApduResponse createFromParcel(Parcel in) {
            return new ApduResponse(in);
        }

        @Override
        public ApduResponse[] newArray(int size) {
            return new ApduResponse[size];
        }
    };
}
