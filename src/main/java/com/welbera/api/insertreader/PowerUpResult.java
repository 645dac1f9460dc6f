/*
 * Carries a protocol number and atr bytes as an in-out Parcelable for IInsertCardReader.powerUp.
 * The caller passes an instance, and the proxy refills that same instance from the reply with
 * readFromParcel.
 */
package com.welbera.api.insertreader;

import android.os.Parcel;
import android.os.Parcelable;

public class PowerUpResult implements Parcelable {
    // 卡的协议： 0，未知（非EMV, 隐式）; 1, t=0; 2, t=1; 3, t=15; 4, ISO15693,非EMV; 5, I2C;其他预留
    private int protocol;
    // atr复位应答数据
    private byte[] atr;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public byte[] getAtr() {
        return atr;
    }

    public void setAtr(byte[] atr) {
        this.atr = atr;
    }

    public PowerUpResult() {

    }

    /**
     * Reads fields in the same int-then-array order that writeToParcel writes them; atr is null if
     * a null array was written.
     */
    public PowerUpResult(Parcel in) {
        protocol = in.readInt();
        atr = in.createByteArray();
    }

    public PowerUpResult(int protocol, byte[] atr) {
        this.protocol = protocol;
        this.atr = atr;
    }

    public static final Creator<PowerUpResult> CREATOR = new Creator<PowerUpResult>() {
        @Override
        public PowerUpResult createFromParcel(Parcel in) {
            return new PowerUpResult(in);
        }

        @Override
        public PowerUpResult[] newArray(int size) {
            return new PowerUpResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(protocol);
        dest.writeByteArray(atr);
    }

    /**
     * Overwrites this instance in the same order as the Parcel constructor, so the proxy can
     * update the caller's object instead of creating a new one; returning this allows chained use.
     */
    public PowerUpResult readFromParcel(Parcel in) {
        protocol = in.readInt();
        atr = in.createByteArray();
        return this;
    }
}
