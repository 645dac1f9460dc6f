package com.bellevan.library.smartpos.datautils;

/**
 * Out-holder for the int an SDK call returns.
 */
public class IntTypeValue {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
