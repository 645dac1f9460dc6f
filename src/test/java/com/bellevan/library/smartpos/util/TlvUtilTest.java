/*
 * Checks TlvUtil's BER-TLV encoding of a tag map and the bitmap from BytesUtils.parseTypes,
 * comparing exact hex strings.
 */
package com.bellevan.library.smartpos.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TlvUtilTest {

    /**
     * Encodes one tag whose value is length bytes of 0xAB, checks that the value sits at the end,
     * and returns the tag and length bytes before it.
     */
    private static String encode(ITag tag, int length) {
        Map<ITag, TLV> map = new HashMap<>();
        byte[] value = new byte[length];
        Arrays.fill(value, (byte) 0xAB);
        map.put(tag, new TLV(tag, value));
        String hex = TlvUtil.getTlvString(map);
        assertEquals(BytesUtils.byte2HexStr(value), hex.substring(hex.length() - 2 * length));
        return hex.substring(0, hex.length() - 2 * length);
    }

    @Test
    public void lengthTakesOneTwoOrThreeBytesAround127And255() {
        assertEquals("5A01", encode(PaymentTags.PAN, 1));
        assertEquals("9F027F", encode(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, 127));
        // Lengths up to 127 take one byte, up to 255 take 81 and then one byte, and beyond that 82
        // and then two bytes: 300 becomes 82 012C.
        assertEquals("9F028180", encode(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, 128));
        assertEquals("DF811B81FF", encode(PaymentTags.KERNEL_CONFIGURATION, 255));
        assertEquals("DF811B820100", encode(PaymentTags.KERNEL_CONFIGURATION, 256));
        assertEquals("FF0482012C", encode(PaymentTags.TAG_MIR_DATA_EXCHANGE_TAG_LIST, 300));
    }

    @Test
    public void entriesAreConcatenatedAndTagsWithTheSameNumberAreOneKey() {
        Map<ITag, TLV> map = new LinkedHashMap<>();
        map.put(PaymentTags.ACQUIRER_IDENTIFIER, new TLV(PaymentTags.ACQUIRER_IDENTIFIER, new byte[]{1}));
        map.put(PaymentTags.ACQUIRER_ID, new TLV(PaymentTags.ACQUIRER_ID, new byte[]{0x12, 0x34}));
        map.put(PaymentTags.TRANSACTION_TYPE, new TLV(PaymentTags.TRANSACTION_TYPE, new byte[]{0x09}));
        // ACQUIRER_IDENTIFIER and ACQUIRER_ID share tag 9F01, so the second put replaces the first
        // one's value in place, giving one 9F01 entry of 12 34 and then 9C 01 09.
        assertEquals("9F010212349C0109", TlvUtil.getTlvString(map));
    }

    @Test
    public void transactionTypesBecomeOneBitEachOf32Bytes() {
        String bitmap = BytesUtils.parseTypes("00, 09,20", ",");
        assertEquals(64, bitmap.length());
        // Each hex type sets one bit, most significant first: 00 is byte 0's 80, 09 is byte 1's
        // 40, 20 is bit 32 and so byte 4's 80, and FF is the last byte's 01.
        assertEquals("8040000080", bitmap.substring(0, 10));
        assertEquals("01", BytesUtils.parseTypes("FF", ",").substring(62));
    }
}
