package com.bellevan.library.smartpos.datautils;

/**
 * Out-holder for the bytes an SDK call returns.
 */
public class BytesTypeValue {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
