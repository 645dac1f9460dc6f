/*
 * Holds one exception-list entry as two hex strings, a PAN and its sequence number, and turns it
 * into TLV bytes. Entries are filled by a constructor or one tag at a time through
 * initExceptionListBean. toTlvByteArray then packs each non-empty field under its PaymentTags tag,
 * has TlvUtil render the map as hex, and converts that hex back to bytes with the private
 * hexToBytes. equals and hashCode compare both fields, so equal entries collapse in hash-based
 * collections.
 */
package com.bellevan.library.smartpos.bean;

import android.util.Log;

import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CExceptionListBean implements Serializable{
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = -8184417032243104705L;
    /**
     * Holds hex digits; the empty string means unset and keeps the PAN tag out of the TLV.
     */
    protected String PAN_5A;
    protected String PANsn_5F34;

    /**
     * Both fields start empty rather than null, so a fresh bean adds no tags to the map handed to
     * TlvUtil.
     */
    public CExceptionListBean(){
        PAN_5A = "";
        PANsn_5F34 = "";
    }

    public CExceptionListBean(String pan,String panSerial){
        PAN_5A = pan;
        PANsn_5F34 = panSerial;
    }

    public byte[] toTlvByteArray(){
        Map<ITag, TLV> tlvMap = new HashMap<ITag, TLV>();
        // A null field passes this test and reaches hexToBytes, which encodes it as the single
        // byte 0.
        if(!"".equals(PAN_5A)) {
            TLV tlvTmp = new TLV(PaymentTags.PAN, hexToBytes(PAN_5A));
            tlvMap.put(PaymentTags.PAN, tlvTmp);
        }

        if(!"".equals(PANsn_5F34)) {
            TLV tlvTmp = new TLV(PaymentTags.PAN_SEQUENCE_NUMBER, hexToBytes(PANsn_5F34));
            tlvMap.put(PaymentTags.PAN_SEQUENCE_NUMBER, tlvTmp);
        }

        String azTrans = TlvUtil.getTlvString(tlvMap);
        Log.e("FTSDK","exceptionList azTrans built");
        return hexToBytes(azTrans);
    }

    /**
     * Tags match case-insensitively, so "5a" sets the PAN. Any other tag is ignored, and a null
     * tag throws NullPointerException.
     */
    public void initExceptionListBean(String tag,String value) {
        if(tag.equalsIgnoreCase("5A")) {
            setPAN_5A(value);
        }else if(tag.equalsIgnoreCase("5F34")) {
            setPANsn_5F34(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CExceptionListBean exceptionListBean = (CExceptionListBean) o;
        return Objects.equals(PAN_5A, exceptionListBean.PAN_5A)
                && Objects.equals(PANsn_5F34, exceptionListBean.PANsn_5F34);
    }

    @Override
    public int hashCode() {
        return Objects.hash(PAN_5A, PANsn_5F34);
    }
    @Override
    public String toString() {
        return "ExceptionListBean{" +
                "\nPAN_5A='" + PAN_5A + '\'' +
                "\n, PANsn_5F34 ='" + PANsn_5F34 + '\'' +
                "\n}";
    }

    /**
     * Converts hex text to bytes, two digits per byte. Null gives {0}, and an odd length gets a
     * leading "0", so "123" becomes {0x01, 0x23}.
     */
    private byte[] hexToBytes(String aHex)
    {
        int iTmp, iLen;
        byte[] baRet;
        if(aHex == null) return new byte[]{0};
        if((aHex.length() % 2) == 1) aHex = ("0" + aHex);
        // Upper-casing lets the single 'A' offset below also handle 'a' to 'f'.
        aHex = aHex.toUpperCase();
        iLen = (aHex.length() / 2);
        baRet = new byte[iLen];
        for(int ii = 0, jj = 0; ii < iLen; ii++)
        {
            iTmp = aHex.charAt(jj++);
            // Digits map by subtracting '0' and letters by subtracting 'A' - 10 = 55, so 'F' (70)
            // gives 15. For "5A", the high nibble 5 shifts to 80, ORs with 10, and yields 90,
            // which is 0x5A.
            if(iTmp <= '9') iTmp -= '0';
            else iTmp -= ('A' - 10);
            iTmp <<= 4;
            int high = iTmp;
            iTmp = aHex.charAt(jj++);
            if(iTmp <= '9') iTmp -= '0';
            else iTmp -= ('A' - 10);
            baRet[ii] = (byte)(high | iTmp);
        }
        return baRet;
    }

    public String getPAN_5A() {
        return PAN_5A;
    }

    public void setPAN_5A(String PAN_5A) {
        this.PAN_5A = PAN_5A;
    }

    public String getPANsn_5F34() {
        return PANsn_5F34;
    }

    public void setPANsn_5F34(String PANsn_5F34) {
        this.PANsn_5F34 = PANsn_5F34;
    }
}
