/*
 * Holds four single-byte settings and a byte array and carries them across Binder as a Parcelable;
 * IInsertCardReader.iccSetup sends one to the service and gets one back. writeToParcel and the
 * Parcel constructor must keep the same order, four bytes in declaration order and then the array,
 * because the reader takes values by position. Swapping two writes on one side only would put each
 * value into the wrong field on the other.
 */
package com.welbera.api.insertreader;

import android.os.Parcel;
import android.os.Parcelable;

public class ICC_PRAR implements Parcelable {

    public ICC_PRAR(){}

    protected ICC_PRAR(Parcel in) {
        apdu_format_val = in.readByte();
        apdu_format_w = in.readByte();
        protocol_type_val = in.readByte();
        protocol_type_w = in.readByte();
        // createByteArray gives null when the writer wrote a null array, so reserved can be null
        // after a round trip.
        reserved = in.createByteArray();
    }

    /**
     * The IInsertCardReader stubs call createFromParcel to rebuild instances from a Parcel;
     * newArray only allocates an empty array.
     */
    public static final Creator<ICC_PRAR> CREATOR = new Creator<ICC_PRAR>() {
        @Override
        public ICC_PRAR createFromParcel(Parcel in) {
            return new ICC_PRAR(in);
        }

        @Override
        public ICC_PRAR[] newArray(int size) {
            return new ICC_PRAR[size];
        }
    };

    public byte apdu_format_val;        //apdu传送格式
    public byte apdu_format_w;          //apdu格式传输标志
    public byte protocol_type_val;      //协议类型
    public byte protocol_type_w;        //协议类型传输标志
    public byte[] reserved;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(apdu_format_val);
        dest.writeByte(apdu_format_w);
        dest.writeByte(protocol_type_val);
        dest.writeByte(protocol_type_w);
        dest.writeByteArray(reserved);
    }

    public byte getApdu_format_val() {
        return apdu_format_val;
    }

    public void setApdu_format_val(byte apdu_format_val) {
        this.apdu_format_val = apdu_format_val;
    }

    public byte getApdu_format_w() {
        return apdu_format_w;
    }

    public void setApdu_format_w(byte apdu_format_w) {
        this.apdu_format_w = apdu_format_w;
    }

    public byte getProtocol_type_val() {
        return protocol_type_val;
    }

    public void setProtocol_type_val(byte protocol_type_val) {
        this.protocol_type_val = protocol_type_val;
    }

    public byte getProtocol_type_w() {
        return protocol_type_w;
    }

    public void setProtocol_type_w(byte protocol_type_w) {
        this.protocol_type_w = protocol_type_w;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public void setReserved(byte[] reserved) {
        this.reserved = reserved;
    }
}
