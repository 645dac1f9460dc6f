package com.bellevan.library.smartpos.util;

/**
 * One tag with its value; TlvUtil encodes it with its BER length.
 */
public class TLV {
    private final ITag tag;
    private final byte[] value;

    public TLV(ITag tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public ITag getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
