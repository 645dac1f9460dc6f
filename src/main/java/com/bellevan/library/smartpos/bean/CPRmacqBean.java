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

/*** RuPay  ***/
public class CPRmacqBean implements Serializable {
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = 7833897842992380503L;

    protected String ServiceID_DF16;
    protected String Index_DF4E;
    protected String Key_DF48;
    protected String KCV_DF54;

    public CPRmacqBean() {
        ServiceID_DF16 = "";
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
    }

    /**
     * Only the service ID is set from the argument. The other three fields start as "" and are
     * therefore left out of the TLV output until they are set.
     */
    public CPRmacqBean(String aid) {
        ServiceID_DF16 = aid;
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
    }

    /**
     * Builds TLV bytes from the fields. Each field equal to "" is skipped. A null field still
     * produces its tag, with a single zero byte as its value, through hexToBytes.
     */
    public byte[] toTlvByteArray() {
        Map<ITag, TLV> tlvMap = new HashMap<ITag, TLV>();
        TLV tlvTmp;
        if (!"".equals(ServiceID_DF16)) {
            tlvTmp = new TLV(PaymentTags.TAG_RUPAY_SERVICE_ID, hexToBytes(ServiceID_DF16));
            tlvMap.put(PaymentTags.TAG_RUPAY_SERVICE_ID, tlvTmp);
        }

        if (!"".equals(Index_DF4E)) {
            tlvTmp = new TLV(PaymentTags.TAG_RUPAY_Index, hexToBytes(Index_DF4E));
            tlvMap.put(PaymentTags.TAG_RUPAY_Index, tlvTmp);
        }

        if (!"".equals(Key_DF48)) {
            tlvTmp = new TLV(PaymentTags.TAG_RUPAY_Key, hexToBytes(Key_DF48));
            tlvMap.put(PaymentTags.TAG_RUPAY_Key, tlvTmp);
        }

        if (!"".equals(KCV_DF54)) {
            tlvTmp = new TLV(PaymentTags.TAG_RUPAY_KCV, hexToBytes(KCV_DF54));
            tlvMap.put(PaymentTags.TAG_RUPAY_KCV, tlvTmp);
        }

        // TlvUtil yields hex text, which is converted back to bytes.
        String azTrans = TlvUtil.getTlvString(tlvMap);
        Log.e("FTSDK ", "PRmacq azTrans built");
        return hexToBytes(azTrans);
    }

    /**
     * Sets the field matching the tag, compared without regard to case. Unknown tags are ignored,
     * and value is stored as given without hex checks.
     */
    public void initPRmacqBean(String tag,String value) {
        if(tag.equalsIgnoreCase("DF16")){
            setServiceID_DF16(value);
        }else if(tag.equalsIgnoreCase("DF4E")){
            setIndex_DF4E(value);
        }else if(tag.equalsIgnoreCase("DF48")){
            setKey_DF48(value);
        }else if(tag.equalsIgnoreCase("DF54")){
            setKCV_DF54(value);
        }

    }

    /**
     * Two beans are equal only when all four fields match. Null fields are compared null-safely
     * through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CPRmacqBean cpRmacqBean = (CPRmacqBean) o;
        return Objects.equals(ServiceID_DF16, cpRmacqBean.ServiceID_DF16)
                && Objects.equals(Index_DF4E, cpRmacqBean.Index_DF4E)
                && Objects.equals(Key_DF48, cpRmacqBean.Key_DF48)
                && Objects.equals(KCV_DF54, cpRmacqBean.KCV_DF54);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ServiceID_DF16, Index_DF4E, Key_DF48, KCV_DF54);
    }

    @Override
    public String toString() {
        return "CPRmacqBean{" +
                "\nServiceID_DF16 ='" + ServiceID_DF16 + '\'' +
                "\n, Index_DF4E ='" + Index_DF4E + '\'' +
                "\n, Key_DF48 ='" + Key_DF48 + '\'' +
                "\n, KCV_DF54 ='" + KCV_DF54 + '\'' +
                "\n}";
    }

    public String getServiceID_DF16() {
        return ServiceID_DF16;
    }

    public void setServiceID_DF16(String serviceID_DF16) {
        ServiceID_DF16 = serviceID_DF16;
    }

    public String getIndex_DF4E() {
        return Index_DF4E;
    }

    public void setIndex_DF4E(String index_DF4E) {
        Index_DF4E = index_DF4E;
    }

    public String getKey_DF48() {
        return Key_DF48;
    }

    public void setKey_DF48(String key_DF48) {
        Key_DF48 = key_DF48;
    }

    public String getKCV_DF54() {
        return KCV_DF54;
    }

    public void setKCV_DF54(String KCV_DF54) {
        this.KCV_DF54 = KCV_DF54;
    }

    /**
     * Hex to bytes. An odd length is padded with a leading '0', e.g. "F12" becomes {0x0F, 0x12}.
     * Lowercase is accepted because of the uppercase step.
     */
    private byte[] hexToBytes(String aHex) {
        int iTmp, iLen;
        byte[] baRet;
        if (aHex == null) return new byte[]{0};
        if ((aHex.length() % 2) == 1) aHex = ("0" + aHex);
        aHex = aHex.toUpperCase();
        iLen = (aHex.length() / 2);
        baRet = new byte[iLen];
        for (int ii = 0, jj = 0; ii < iLen; ii++) {
            iTmp = aHex.charAt(jj++);
            if (iTmp <= '9') iTmp -= '0';
            else iTmp -= ('A' - 10);
            // Shifts the first digit into the high nibble, e.g. '1' becomes 0x10 before it is ORed
            // with the second digit.
            iTmp <<= 4;
            int high = iTmp;
            iTmp = aHex.charAt(jj++);
            if (iTmp <= '9') iTmp -= '0';
            else iTmp -= ('A' - 10);
            baRet[ii] = (byte) (high | iTmp);
        }
        return baRet;
    }
}
