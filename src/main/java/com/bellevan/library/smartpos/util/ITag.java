package com.bellevan.library.smartpos.util;

/**
 * An EMV tag. Tags are map keys for the TLV sets the SDK builds, so two tags with the same bytes
 * are equal.
 */
public interface ITag {
    /** The tag's bytes as they go on the wire, e.g. 9F 02. */
    byte[] getTagBytes();
}
