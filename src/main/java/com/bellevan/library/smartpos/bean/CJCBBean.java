/*
 * Collects JCB contactless kernel settings as hex strings and turns them into one TLV byte array.
 * Fields are filled by the setters, or by initCJCBBean, which picks the field from the tag text.
 * toTlvByteArray then encodes each field that is not "" under its PaymentTags tag through TlvUtil,
 * and appends ExtraTags. Every value passes through hexToBytes, which pads odd-length hex with a
 * leading zero before BytesUtils decodes it.
 */
package com.bellevan.library.smartpos.bean;

import android.util.Log;

import com.bellevan.library.smartpos.util.BytesUtils;
import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * JCB contactless kernel parameters for one AID, each held as hex text under the EMV tag in
 * its field name. "" marks a field unset; toTlvByteArray leaves unset fields out.
 */
public class CJCBBean implements Serializable {
    /**
     * Each field starts as "", the unset mark. A bean from the no-argument constructor has no tag
     * to encode until a setter or initCJCBBean gives it one.
     */
    protected String AID_9F06 = "";
    protected String KernelID_1F60 = "";
    protected String ASI_1F14 = "";
    protected String TransType_9C = "";
    protected String TransTypeBitmap_1F62 = "";
    protected String TransCurrencyCode_5F2A = "";
    protected String TransCurrencyExponent_5F36 = "";
    protected String TerminalCountryCode_9F1A = "";
    protected String AppVersionNumber_9F09 = "";
    protected String TerminalType_9F35 = "";
    protected String TerminalCapabilities_9F33 = "";
    protected String AdditionalTerminalCapabilities_9F40 = "";
    protected String TerminalActionCodeDefault_1F04 = "";
    protected String TerminalActionCodeDenial_1F05 = "";
    protected String TerminalActionCodeOnline_1F06 = "";
    protected String ReaderContactlessFloorLimit_DF8123 = "";
    protected String ReaderContactlessTransactionLimit_DF8124 = "";
    protected String CVMRequiredLimit_DF8126 = "";
    /** Ready-made TLV hex, appended after the encoded fields. */
    protected String ExtraTags = "";

    public CJCBBean() {
    }

    /**
     * Sets only the AID. Every other field stays "" and is left out of the encoding until set.
     */
    public CJCBBean(String aid) {
        AID_9F06 = aid;
    }

    /** Sets the field of a tag (any case); other tags are ignored. */
    public void initCJCBBean(String tag, String value) {
        // Matching ignores case, so "df8123" and "DF8123" both reach
        // setReaderContactlessFloorLimit_DF8123. A null tag throws NullPointerException here. A
        // tag not listed below, such as "9F02", leaves the bean unchanged.
        if (tag.equalsIgnoreCase("9F06")) {
            // The value is stored as given: "" unsets the field, and null is kept, which
            // toTlvByteArray later encodes as a single zero byte.
            setAID_9F06(value);
        } else if (tag.equalsIgnoreCase("1F60")) {
            setKernelID_1F60(value);
        } else if (tag.equalsIgnoreCase("1F14")) {
            setASI_1F14(value);
        } else if (tag.equalsIgnoreCase("9C")) {
            setTransType_9C(value);
        } else if (tag.equalsIgnoreCase("1F62")) {
            setTransTypeBitmap_1F62(value);
        } else if (tag.equalsIgnoreCase("5F2A")) {
            setTransCurrencyCode_5F2A(value);
        } else if (tag.equalsIgnoreCase("5F36")) {
            setTransCurrencyExponent_5F36(value);
        } else if (tag.equalsIgnoreCase("9F1A")) {
            setTerminalCountryCode_9F1A(value);
        } else if (tag.equalsIgnoreCase("9F09")) {
            setAppVersionNumber_9F09(value);
        } else if (tag.equalsIgnoreCase("9F35")) {
            setTerminalType_9F35(value);
        } else if (tag.equalsIgnoreCase("9F33")) {
            setTerminalCapabilities_9F33(value);
        } else if (tag.equalsIgnoreCase("9F40")) {
            setAdditionalTerminalCapabilities_9F40(value);
        } else if (tag.equalsIgnoreCase("1F04")) {
            setTerminalActionCodeDefault_1F04(value);
        } else if (tag.equalsIgnoreCase("1F05")) {
            setTerminalActionCodeDenial_1F05(value);
        } else if (tag.equalsIgnoreCase("1F06")) {
            setTerminalActionCodeOnline_1F06(value);
        } else if (tag.equalsIgnoreCase("DF8123")) {
            setReaderContactlessFloorLimit_DF8123(value);
        } else if (tag.equalsIgnoreCase("DF8124")) {
            setReaderContactlessTransactionLimit_DF8124(value);
        } else if (tag.equalsIgnoreCase("DF8126")) {
            setCVMRequiredLimit_DF8126(value);
        }
    }

    /** The set fields as TLV, then ExtraTags, as bytes. */
    public byte[] toTlvByteArray() {
        // A HashMap keeps no insertion order, so the order of the put calls below does not by
        // itself fix the order of tags in the output. That order rests on TlvUtil.getTlvString.
        Map<ITag, TLV> tlvMap = new HashMap<ITag, TLV>();
        put(tlvMap, PaymentTags.AID_TERMINAL, AID_9F06);
        put(tlvMap, PaymentTags.FT_KERNAL_ID, KernelID_1F60);
        put(tlvMap, PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, ASI_1F14);
        put(tlvMap, PaymentTags.TRANSACTION_TYPE, TransType_9C);
        put(tlvMap, PaymentTags.FT_TRANS_TYPE_BITMAP, TransTypeBitmap_1F62);
        put(tlvMap, PaymentTags.TRANSACTION_CURRENCY_CODE, TransCurrencyCode_5F2A);
        put(tlvMap, PaymentTags.TRANSACTION_CURRENCY_EXP, TransCurrencyExponent_5F36);
        put(tlvMap, PaymentTags.TERMINAL_COUNTRY_CODE, TerminalCountryCode_9F1A);
        put(tlvMap, PaymentTags.APP_VERSION_NUMBER_TERMINAL, AppVersionNumber_9F09);
        put(tlvMap, PaymentTags.TERMINAL_TYPE, TerminalType_9F35);
        put(tlvMap, PaymentTags.TERMINAL_CAPABILITIES, TerminalCapabilities_9F33);
        put(tlvMap, PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, AdditionalTerminalCapabilities_9F40);
        put(tlvMap, PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, TerminalActionCodeDefault_1F04);
        put(tlvMap, PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, TerminalActionCodeDenial_1F05);
        put(tlvMap, PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, TerminalActionCodeOnline_1F06);
        put(tlvMap, PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, ReaderContactlessFloorLimit_DF8123);
        put(tlvMap, PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, ReaderContactlessTransactionLimit_DF8124);
        put(tlvMap, PaymentTags.READER_CMV_REQUIRED_LIMIT, CVMRequiredLimit_DF8126);
        // The map becomes hex text here so that ExtraTags, which is already TLV hex, can be joined
        // to it as text before a single conversion to bytes.
        String azTrans = TlvUtil.getTlvString(tlvMap);
        Log.e("FTSDK", "JCB azTrans " + azTrans);
        // The odd-length padding in hexToBytes applies to the joined string as a whole. If azTrans
        // plus ExtraTags has an odd length, the 0 goes in front of the first tag, not in front of
        // ExtraTags.
        return hexToBytes(azTrans + ExtraTags);
    }

    /** Puts a hex field unless it is unset (""). */
    private void put(Map<ITag, TLV> tlvMap, ITag tag, String field) {
        // Only "" counts as unset. Calling equals on the literal means a null field does not throw
        // here. It goes on to hexToBytes, which turns it into one zero byte.
        if (!"".equals(field)) {
            // The same tag object is both the map key and the tag inside the TLV, so the map holds
            // at most one value per key.
            tlvMap.put(tag, new TLV(tag, hexToBytes(field)));
        }
    }

    /** Hex text to bytes; an odd length gets a leading 0, null gives one zero byte. */
    private byte[] hexToBytes(String hex) {
        // A null input yields {0} rather than an exception, so a null field still produces a tag
        // with one zero byte of value.
        if (hex == null) {
            return new byte[]{0};
        }
        // Odd lengths get a leading 0 so the text splits into whole byte pairs: "123" becomes
        // "0123" before decoding, while an even string like "9F" passes unchanged.
        return BytesUtils.hexStringToBytes(hex.length() % 2 == 1 ? "0" + hex : hex);
    }

    public void setAID_9F06(String AID_9F06) {
        this.AID_9F06 = AID_9F06;
    }

    public void setKernelID_1F60(String KernelID_1F60) {
        this.KernelID_1F60 = KernelID_1F60;
    }

    public void setASI_1F14(String ASI_1F14) {
        this.ASI_1F14 = ASI_1F14;
    }

    public void setTransType_9C(String TransType_9C) {
        this.TransType_9C = TransType_9C;
    }

    public void setTransTypeBitmap_1F62(String TransTypeBitmap_1F62) {
        this.TransTypeBitmap_1F62 = TransTypeBitmap_1F62;
    }

    public void setTransCurrencyCode_5F2A(String TransCurrencyCode_5F2A) {
        this.TransCurrencyCode_5F2A = TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyExponent_5F36(String TransCurrencyExponent_5F36) {
        this.TransCurrencyExponent_5F36 = TransCurrencyExponent_5F36;
    }

    public void setTerminalCountryCode_9F1A(String TerminalCountryCode_9F1A) {
        this.TerminalCountryCode_9F1A = TerminalCountryCode_9F1A;
    }

    public void setAppVersionNumber_9F09(String AppVersionNumber_9F09) {
        this.AppVersionNumber_9F09 = AppVersionNumber_9F09;
    }

    public void setTerminalType_9F35(String TerminalType_9F35) {
        this.TerminalType_9F35 = TerminalType_9F35;
    }

    public void setTerminalCapabilities_9F33(String TerminalCapabilities_9F33) {
        this.TerminalCapabilities_9F33 = TerminalCapabilities_9F33;
    }

    public void setAdditionalTerminalCapabilities_9F40(String AdditionalTerminalCapabilities_9F40) {
        this.AdditionalTerminalCapabilities_9F40 = AdditionalTerminalCapabilities_9F40;
    }

    public void setTerminalActionCodeDefault_1F04(String TerminalActionCodeDefault_1F04) {
        this.TerminalActionCodeDefault_1F04 = TerminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDenial_1F05(String TerminalActionCodeDenial_1F05) {
        this.TerminalActionCodeDenial_1F05 = TerminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeOnline_1F06(String TerminalActionCodeOnline_1F06) {
        this.TerminalActionCodeOnline_1F06 = TerminalActionCodeOnline_1F06;
    }

    public void setReaderContactlessFloorLimit_DF8123(String ReaderContactlessFloorLimit_DF8123) {
        this.ReaderContactlessFloorLimit_DF8123 = ReaderContactlessFloorLimit_DF8123;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String ReaderContactlessTransactionLimit_DF8124) {
        this.ReaderContactlessTransactionLimit_DF8124 = ReaderContactlessTransactionLimit_DF8124;
    }

    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = CVMRequiredLimit_DF8126;
    }

    /** The 1F62 bitmap from a comma-separated list of transaction types. */
    public void setTransTypeGroup_1F62(String typeGroup) {
        // Writes the same field as setTransTypeBitmap_1F62, so whichever of the two runs last
        // decides the 1F62 value. BytesUtils.parseTypes turns the list into that field's text.
        this.TransTypeBitmap_1F62 = BytesUtils.parseTypes(typeGroup, ",");
    }

    public void setExtraTags(String extraTags) {
        // The text is appended to the encoded fields unchanged, so it must already be TLV hex. It
        // is neither checked nor split into tags.
        ExtraTags = extraTags;
    }
}
