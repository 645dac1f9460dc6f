package com.bellevan.library.smartpos.datautils;

/**
 * Out-holder for the int array an SDK call returns.
 */
public class IntArrayTypeValue {
    private int[] mData;

    public int[] getmData() {
        return mData;
    }

    public void setmData(int[] mData) {
        this.mData = mData;
    }
}
