/*
 * Holds one key of a custom PIN pad layout: its name and the rectangle it covers, given as left,
 * top, right and bottom coordinates, and carries it across processes as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all use one order, the name string and
 * then the four ints, so changing any of them means changing all three.
 */
package com.welbera.api.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于自定义密码键盘布局
 */
public class CustomPinBtnLoc implements Parcelable {
    String keyName;
    int leftX;
    int topY;
    int rightX;
    int bottomY;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getLeftX() {
        return leftX;
    }

    public void setLeftX(int leftX) {
        this.leftX = leftX;
    }

    public int getTopY() {
        return topY;
    }

    public void setTopY(int topY) {
        this.topY = topY;
    }

    public int getRightX() {
        return rightX;
    }

    public void setRightX(int rightX) {
        this.rightX = rightX;
    }

    public int getBottomY() {
        return bottomY;
    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    /**
     * Lets the framework rebuild instances, and arrays of them, from a parcel; each instance is
     * built through the Parcel constructor.
     */
    public static final Creator<CustomPinBtnLoc> CREATOR = new Creator<CustomPinBtnLoc>() {
        @Override
        public CustomPinBtnLoc createFromParcel(Parcel p) {
            return new CustomPinBtnLoc(p);
        }

        @Override
        public CustomPinBtnLoc[] newArray(int size) {
            return new CustomPinBtnLoc[size];
        }
    };

    public CustomPinBtnLoc() {

    }

    protected CustomPinBtnLoc(Parcel in) {
        this.keyName = in.readString();
        this.leftX = in.readInt();
        this.topY = in.readInt();
        this.rightX = in.readInt();
        this.bottomY = in.readInt();
    }

    /**
     * Overwrites this instance's fields from the parcel instead of making a new object, and
     * returns this so the call can be chained.
     */
    public CustomPinBtnLoc readFromParcel(Parcel reply) {
        this.keyName = reply.readString();
        this.leftX = reply.readInt();
        this.topY = reply.readInt();
        this.rightX = reply.readInt();
        this.bottomY = reply.readInt();
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(keyName);
        out.writeInt(leftX);
        out.writeInt(topY);
        out.writeInt(rightX);
        out.writeInt(bottomY);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }
}
