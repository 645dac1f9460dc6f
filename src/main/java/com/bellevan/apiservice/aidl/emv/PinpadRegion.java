/*
 * Gathers KeyRegion values into one parcel: the whole pad as a single typed object, then the
 * function keys, then the digit keys. Each list is written with its length. Reading and writing
 * both go through KeyRegion.CREATOR, so each entry nests KeyRegion's five ints in this layout.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The on-screen PIN pad the secure keypad reads touches from: the pad's area, its function keys
 * and its digit keys (in the order of the digits they stand for).
 */
public class PinpadRegion implements Parcelable {
    private KeyRegion keyboardRegion;
    private List<KeyRegion> funcKeyList;
    private List<KeyRegion> numKeyList;

    public PinpadRegion() {
    }

    protected PinpadRegion(Parcel in) {
        // readTypedObject pairs with writeTypedObject, which first records whether the object is
        // null. A null pad area therefore comes back null instead of failing.
        keyboardRegion = in.readTypedObject(KeyRegion.CREATOR);
        // The function list is read before the digit list to match writeToParcel. A list written
        // as null arrives as null, not as an empty list.
        funcKeyList = in.createTypedArrayList(KeyRegion.CREATOR);
        numKeyList = in.createTypedArrayList(KeyRegion.CREATOR);
    }

    public KeyRegion getKeyboardRegion() {
        return keyboardRegion;
    }

    public void setKeyboardRegion(KeyRegion keyboardRegion) {
        this.keyboardRegion = keyboardRegion;
    }

    public List<KeyRegion> getFuncKeyList() {
        return funcKeyList;
    }

    public void setFuncKeyList(List<KeyRegion> funcKeyList) {
        this.funcKeyList = funcKeyList;
    }

    public List<KeyRegion> getNumKeyList() {
        return numKeyList;
    }

    public void setNumKeyList(List<KeyRegion> numKeyList) {
        this.numKeyList = numKeyList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(keyboardRegion, flags);
        dest.writeTypedList(funcKeyList);
        dest.writeTypedList(numKeyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinpadRegion> CREATOR = new Creator<PinpadRegion>() {
        @Override
        public PinpadRegion createFromParcel(Parcel in) {
            return new PinpadRegion(in);
        }

        @Override
        public PinpadRegion[] newArray(int size) {
            return new PinpadRegion[size];
        }
    };
}
