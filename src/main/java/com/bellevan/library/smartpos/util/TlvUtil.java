package com.bellevan.library.smartpos.util;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Builds BER-TLV hex text from a set of tags and values.
 */
public class TlvUtil {

    /**
     * Each TLV as tag, BER length and value, concatenated as upper-case hex text. The length is
     * one byte under 128, 81 nn up to 255 and 82 hi lo above: 200 bytes give 81 C8, 300 give
     * 82 01 2C. A null value is sent with length 00. Entries follow the map's own order.
     */
    public static String getTlvString(Map<ITag, TLV> tlvs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (TLV tlv : tlvs.values()) {
            byte[] value = tlv.getValue() == null ? new byte[0] : tlv.getValue();
            int len = value.length;
            byte[] tag = tlv.getTag().getTagBytes();
            out.write(tag, 0, tag.length);
            if (len >= 256) {
                out.write(0x82);
                out.write(len >> 8);
            } else if (len >= 128) {
                out.write(0x81);
            }
            out.write(len);
            out.write(value, 0, len);
        }
        return BytesUtils.byte2HexStr(out.toByteArray());
    }
}
