/*
 * Carries one rectangle of the on-screen PIN pad, plus its type code, across a Binder call as five
 * ints. The constructor sets the values and getters only read them afterward.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key of the on-screen PIN pad, in screen pixels of the natural orientation. type: 0 the
 * whole pad, 1 OK, 3 delete, 4 cancel, 5 a digit.
 */
public class KeyRegion implements Parcelable {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int type;

    public KeyRegion(int left, int top, int right, int bottom, int type) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.type = type;
    }

    /**
     * Java evaluates arguments left to right, so the five readInt calls take left, top, right,
     * bottom and type in the order writeToParcel writes them. Reordering the constructor's
     * parameters would swap values without any error.
     */
    protected KeyRegion(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getType() {
        return type;
    }

    /**
     * The write order must match the argument order of the Parcel constructor's this(...) call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyRegion> CREATOR = new Creator<KeyRegion>() {
        @Override
        public KeyRegion createFromParcel(Parcel in) {
            return new KeyRegion(in);
        }

        @Override
        public KeyRegion[] newArray(int size) {
            return new KeyRegion[size];
        }
    };
}
