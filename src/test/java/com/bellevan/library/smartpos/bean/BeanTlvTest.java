/*
 * Checks that the kernel parameter beans turn the values set on them into BER-TLV bytes. Each set
 * tag must appear with its value in the right encoding: plain hex, ASCII text, 6-byte amounts or a
 * transaction-type bitmap. Tags never set must be absent, and extra raw TLV is appended as given.
 * The parse helper decodes the output into a tag-to-value map, so the checks do not depend on tag
 * order. Other tests round-trip the Rupay and PRmacq tables and check equals and hashCode on two
 * bean types.
 */
package com.bellevan.library.smartpos.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BeanTlvTest {

    /** Tag to value, both hex, of BER-TLV bytes. */
    private static Map<String, String> parse(byte[] tlv) {
        String hex = BytesUtils.byte2HexStr(tlv);
        Map<String, String> out = new HashMap<>();
        // Walks the hex string two characters per byte. It expects well-formed input: truncated
        // data makes substring throw StringIndexOutOfBoundsException.
        for (int i = 0; i < hex.length(); ) {
            int start = i;
            // A first tag byte with all five low bits set means more tag bytes follow, and each
            // further byte with its high bit set announces another. For example, 9F 4B is a
            // two-byte tag and DF 81 23 is a three-byte tag.
            if ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x1F) == 0x1F) {
                do {
                    i += 2;
                } while ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x80) != 0);
            }
            i += 2;
            String tag = hex.substring(start, i);
            int len = Integer.parseInt(hex.substring(i, i + 2), 16);
            i += 2;
            // In the long form, the low bits give the count of length bytes that follow. So 81 C8
            // means one length byte, 0xC8 = 200.
            if (len > 0x80) {
                int n = (len & 0x7F) * 2;
                len = Integer.parseInt(hex.substring(i, i + n), 16);
                i += n;
            }
            // Keys and values are uppercase hex as byte2HexStr returns them, so a tag passed in
            // lowercase, such as 9f1e, is matched as 9F1E.
            out.put(tag, hex.substring(i, i + 2 * len));
            i += 2 * len;
        }
        return out;
    }

    @Test
    public void setFieldsBecomeTlvAndUnsetOnesAreLeftOut() {
        // The AID given to the constructor comes out as tag 9F06.
        CMirBean mir = new CMirBean("A0000006581010");
        // 9F1E holds text, so 12345678 is sent as its ASCII bytes 31 to 38. DF55's odd-length F is
        // padded to 0F, and 9F35 stays as given.
        mir.initCMastercardBean("9f1e", "12345678");
        mir.initCMastercardBean("DF55", "F");
        mir.initCMastercardBean("9F35", "22");
        // 20000 becomes the 6-byte amount 000000020000. The 13-digit CVM limit below does not fit
        // in 12 digits and is absent from the exact expected map.
        mir.setReaderContactlessFloorLimit_DF8123(20000);
        mir.setCVMRequiredLimit_DF8126(1234567890123L);
        // Extra tags are raw TLV appended unchanged: DF 01 01 01 is tag DF01 with the one byte 01.
        mir.setExtraTags("DF010101");
        Map<String, String> expected = new HashMap<>();
        expected.put("9F06", "A0000006581010");
        expected.put("9F1E", "3132333435363738");
        expected.put("DF55", "0F");
        expected.put("9F35", "22");
        expected.put("DF8123", "000000020000");
        expected.put("DF01", "01");
        assertEquals(expected, parse(mir.toTlvByteArray()));
    }

    @Test
    public void newKernelBeansEncodeHexTextAndBitmapFields() {
        CMastercardBean mastercard = new CMastercardBean("A0000000041010");
        mastercard.initCMastercardBean("9F16", "MERCHANT");
        mastercard.initCMastercardBean("df811b", "30");
        // The list 00,20 becomes a 32-byte bitmap with one bit per transaction type. Type 0x00 is
        // the top bit of byte 0, and type 0x20 = 32 is the top bit of byte 32 / 8 = 4. That gives
        // 80 00 00 00 80 followed by 27 zero bytes, which are the 54 hex zeros.
        mastercard.setTransTypeGroup_1F62("00,20");
        Map<String, String> tlv = parse(mastercard.toTlvByteArray());
        // There are four entries: the constructor's 9F06 plus the three set here.
        assertEquals(4, tlv.size());
        assertEquals("4D45524348414E54", tlv.get("9F16"));
        assertEquals("30", tlv.get("DF811B"));
        assertEquals("8000000080" + BytesUtils.leftPadWithZeros("", 54), tlv.get("1F62"));

        // Built without an AID, this bean emits no 9F06, as the exact map below shows.
        CVisaBean visa = new CVisaBean();
        visa.initCVisaBean("9F66", "36004000");
        visa.initCVisaBean("1F32", "01");
        // DF 01 00 is a zero-length value, which parses as an empty string.
        visa.setExtraTags("DF0100");
        Map<String, String> expected = new HashMap<>();
        expected.put("9F66", "36004000");
        expected.put("1F32", "01");
        expected.put("DF01", "");
        assertEquals(expected, parse(visa.toTlvByteArray()));

        CJCBBean jcb = new CJCBBean("A0000000651010");
        // A value made of zeros is still sent; only fields never set are left out.
        jcb.initCJCBBean("1F04", "0000000000");
        CPUREBean pure = new CPUREBean();
        pure.initCPUREBean("DF8124", "000000100000");
        assertEquals("0000000000", parse(jcb.toTlvByteArray()).get("1F04"));
        // The whole output is this single TLV: DF8124, length 06, then the value.
        assertEquals("DF812406000000100000", BytesUtils.byte2HexStr(pure.toTlvByteArray()));
    }

    @Test
    public void rupayAndPRmacqTablesSaveAndLoad() {
        HashMap<String, CRupayBean> rupay = new CRupayMap().getPUREMap();
        rupay.put("A0000005241010", new CRupayBean("A0000005241010"));
        HashMap<String, CPRmacqBean> prmacq = new CPRmacqMap().getCPRmacqMap();
        prmacq.put("1", new CPRmacqBean("1"));
        // Writing each table out and reading it back must give an equal map, which relies on the
        // beans' equals.
        assertEquals(rupay, CRupayMap.readRupayMap(CRupayMap.writeRupayMap(rupay)));
        assertEquals(prmacq, CPRmacqMap.readPRmacqMap(CPRmacqMap.writePRmacqMap(prmacq)));
    }

    @Test
    public void equalEftposAndDefaultBeansAreFoundInHashSets() {
        DefaultParamsBean defaults = new DefaultParamsBean();
        defaults.initDefaultParams("9F1A", "0978");
        DefaultParamsBean same = new DefaultParamsBean();
        same.initDefaultParams("9F1A", "0978");
        // HashSet.contains needs equal hash codes as well as equals, so two separately built beans
        // with the same data must agree on both.
        assertTrue(new HashSet<>(List.of(defaults)).contains(same));
        assertTrue(new HashSet<>(List.of(new CEftposBean("A0000003841010")))
                .contains(new CEftposBean("A0000003841010")));
    }
}
