/*
 * Holds one AID's Mastercard contactless kernel settings as hex strings and turns them into a
 * single TLV byte array. Values arrive through the constructor, the per-field setters, or
 * initCMastercardBean, which matches a tag name case-insensitively and calls the matching setter.
 * toTlvByteArray passes every field through put or putText, which skip the empty string, and
 * collects the results in a map keyed by tag. TlvUtil.getTlvString renders that map as hex,
 * ExtraTags is appended unchanged, and hexToBytes converts the joined hex to bytes. None of the
 * setters check the values they store.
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
 * Mastercard contactless kernel parameters for one AID, each held as hex text under the EMV tag
 * in its field name (9F16, 9F1C, 9F1E and 9F4E as text, sent as their characters). "" marks a
 * field unset; toTlvByteArray leaves unset fields out.
 */
public class CMastercardBean implements Serializable {
    /**
     * Every field starts as "", so a new bean encodes nothing until a field is set. A setter given
     * null does not restore that state: put tests only for "" and encodes null as a single 00
     * byte.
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
    protected String AcquirerID_9F01 = "";
    /**
     * getBytes in putText uses the platform default charset, so for this and the three other text
     * fields a non-ASCII character can give more than one value byte. These values are never
     * padded to an even length, unlike the hex fields.
     */
    protected String IFDSerial_9F1E = "";
    protected String MerchantCategoryCode_9F15 = "";
    protected String MerchantID_9F16 = "";
    protected String MerchantNameLocation_9F4E = "";
    protected String TerminalID_9F1C = "";
    protected String TerminalFloorLimit_9F1B = "";
    protected String CVMCapability_Required_DF8118 = "";
    protected String CVMCapability_NotRequired_DF8119 = "";
    protected String KernelConfiguration_DF811B = "";
    protected String TerminalActionCodeDefault_DF8120 = "";
    protected String TerminalActionCodeDenial_DF8121 = "";
    protected String TerminalActionCodeOnline_DF8122 = "";
    protected String ReaderContactlessFloorLimit_DF8123 = "";
    /**
     * DF8124 and DF8125 go out under READER_CL_TRANSACTION_LIMIT_NO_CMV and
     * READER_CL_TRANSACTION_LIMIT_CVM in toTlvByteArray. The field names and the constant names
     * differ, so match them by tag.
     */
    protected String NoOndeviceCVMTransactionLimit_DF8124 = "";
    protected String OndeviceCVMTransactionLimit_DF8125 = "";
    protected String CVMRequiredLimit_DF8126 = "";
    /** Ready-made TLV hex, appended after the encoded fields. */
    protected String ExtraTags = "";

    /**
     * Leaves every field "", so toTlvByteArray on a fresh bean renders an empty map followed by an
     * empty ExtraTags.
     */
    public CMastercardBean() {
    }

    /**
     * Only the AID is set, and it is stored as given, so a null aid is later encoded as a one-byte
     * 00 value under 9F06 rather than skipped.
     */
    public CMastercardBean(String aid) {
        AID_9F06 = aid;
    }

    /** Sets the field of a tag (any case); other tags are ignored. */
    public void initCMastercardBean(String tag, String value) {
        // A null tag throws NullPointerException on this first comparison. The chain has 29
        // branches, one for each field other than ExtraTags. ExtraTags and the comma-list form of
        // 1F62 cannot be reached from here, and a tag with no branch, such as 9F66, falls through
        // with no effect. The value is stored untouched, so for 1F62 it must already be bitmap
        // hex.
        if (tag.equalsIgnoreCase("9F06")) {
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
        } else if (tag.equalsIgnoreCase("9F01")) {
            setAcquirerID_9F01(value);
        } else if (tag.equalsIgnoreCase("9F1E")) {
            setIFDSerial_9F1E(value);
        } else if (tag.equalsIgnoreCase("9F15")) {
            setMerchantCategoryCode_9F15(value);
        } else if (tag.equalsIgnoreCase("9F16")) {
            setMerchantID_9F16(value);
        } else if (tag.equalsIgnoreCase("9F4E")) {
            setMerchantNameLocation_9F4E(value);
        } else if (tag.equalsIgnoreCase("9F1C")) {
            setTerminalID_9F1C(value);
        } else if (tag.equalsIgnoreCase("9F1B")) {
            setTerminalFloorLimit_9F1B(value);
        } else if (tag.equalsIgnoreCase("DF8118")) {
            setCVMCapability_Required_DF8118(value);
        } else if (tag.equalsIgnoreCase("DF8119")) {
            setCVMCapability_NotRequired_DF8119(value);
        } else if (tag.equalsIgnoreCase("DF811B")) {
            setKernelConfiguration_DF811B(value);
        } else if (tag.equalsIgnoreCase("DF8120")) {
            setTerminalActionCodeDefault_DF8120(value);
        } else if (tag.equalsIgnoreCase("DF8121")) {
            setTerminalActionCodeDenial_DF8121(value);
        } else if (tag.equalsIgnoreCase("DF8122")) {
            setTerminalActionCodeOnline_DF8122(value);
        } else if (tag.equalsIgnoreCase("DF8123")) {
            setReaderContactlessFloorLimit_DF8123(value);
        } else if (tag.equalsIgnoreCase("DF8124")) {
            setNoOndeviceCVMTransactionLimit_DF8124(value);
        } else if (tag.equalsIgnoreCase("DF8125")) {
            setOndeviceCVMTransactionLimit_DF8125(value);
        } else if (tag.equalsIgnoreCase("DF8126")) {
            setCVMRequiredLimit_DF8126(value);
        }
    }

    /** The set fields as TLV, then ExtraTags, as bytes. */
    public byte[] toTlvByteArray() {
        // Each PaymentTags constant is a separate key, so a tag appears at most once among the
        // fields. A HashMap has no defined iteration order, so the order of the put calls below
        // does not by itself fix the order of the TLVs; that comes from how TlvUtil.getTlvString
        // walks the map.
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
        put(tlvMap, PaymentTags.ACQUIRER_IDENTIFIER, AcquirerID_9F01);
        // Text fields go through putText, which sends the characters' bytes and bypasses
        // hexToBytes. A value like "12345678" becomes the eight bytes 31 to 38, not four bytes.
        putText(tlvMap, PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, IFDSerial_9F1E);
        put(tlvMap, PaymentTags.MERCHANT_CATEGORY_CODE, MerchantCategoryCode_9F15);
        putText(tlvMap, PaymentTags.MERCHANT_IDENTIFIER, MerchantID_9F16);
        putText(tlvMap, PaymentTags.MERCHANT_NAME_AND_LOCATION, MerchantNameLocation_9F4E);
        putText(tlvMap, PaymentTags.TERMINAL_IDENTIFICATION, TerminalID_9F1C);
        put(tlvMap, PaymentTags.TERMINAL_FLOOR_LIMIT, TerminalFloorLimit_9F1B);
        put(tlvMap, PaymentTags.CMV_CAPABILITY_CMV_REQUIRED, CVMCapability_Required_DF8118);
        put(tlvMap, PaymentTags.CMV_CAPABILITY_NO_CMV_REQUIRED, CVMCapability_NotRequired_DF8119);
        put(tlvMap, PaymentTags.KERNEL_CONFIGURATION, KernelConfiguration_DF811B);
        put(tlvMap, PaymentTags.TERMINAL_ACTION_CODE_DEFAULT, TerminalActionCodeDefault_DF8120);
        put(tlvMap, PaymentTags.TERMINAL_ACTION_CODE_DENIAL, TerminalActionCodeDenial_DF8121);
        put(tlvMap, PaymentTags.TERMINAL_ACTION_CODE_ONLINE, TerminalActionCodeOnline_DF8122);
        put(tlvMap, PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, ReaderContactlessFloorLimit_DF8123);
        put(tlvMap, PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, NoOndeviceCVMTransactionLimit_DF8124);
        put(tlvMap, PaymentTags.READER_CL_TRANSACTION_LIMIT_CVM, OndeviceCVMTransactionLimit_DF8125);
        put(tlvMap, PaymentTags.READER_CMV_REQUIRED_LIMIT, CVMRequiredLimit_DF8126);
        // getTlvString yields hex text. That is why the result can be joined with ExtraTags as a
        // string before a single conversion to bytes.
        String azTrans = TlvUtil.getTlvString(tlvMap);
        // Logs the whole encoded hex, merchant fields included, at error level under the FTSDK tag
        // on every call.
        Log.e("FTSDK", "Mastercard azTrans " + azTrans);
        // ExtraTags is raw hex and is not checked against the fields, so a tag present in both is
        // sent twice. The odd-length padding applies to the joined string: "9C0100" plus "1"
        // becomes "09C01001", the bytes 09 C0 10 01, which shifts every field. A null ExtraTags
        // joins as the text "null".
        return hexToBytes(azTrans + ExtraTags);
    }

    /** Puts a hex field unless it is unset (""). */
    private void put(Map<ITag, TLV> tlvMap, ITag tag, String field) {
        // Using "".equals instead of field.equals keeps a null field from throwing here; null
        // passes the test and hexToBytes turns it into one 00 byte. An odd-length value is padded
        // on the left, so "10000" becomes "010000" and is sent as 01 00 00.
        if (!"".equals(field)) {
            tlvMap.put(tag, new TLV(tag, hexToBytes(field)));
        }
    }

    /** Puts a text field as its characters' bytes unless it is unset (""). */
    private void putText(Map<ITag, TLV> tlvMap, ITag tag, String field) {
        if (!"".equals(field)) {
            // Unlike put, a null field gets past this test and then throws NullPointerException at
            // getBytes.
            tlvMap.put(tag, new TLV(tag, field.getBytes()));
        }
    }

    /** Hex text to bytes; an odd length gets a leading 0, null gives one zero byte. */
    private byte[] hexToBytes(String hex) {
        // Catches the null that put lets through; the result is a one-byte value, not an empty
        // one.
        if (hex == null) {
            return new byte[]{0};
        }
        // Padding goes on the left, so "123" is read as 0x0123 (bytes 01 23) rather than 0x1230.
        return BytesUtils.hexStringToBytes(hex.length() % 2 == 1 ? "0" + hex : hex);
    }

    /**
     * Overwrites any AID given to the constructor.
     */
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

    public void setAcquirerID_9F01(String AcquirerID_9F01) {
        this.AcquirerID_9F01 = AcquirerID_9F01;
    }

    public void setIFDSerial_9F1E(String IFDSerial_9F1E) {
        this.IFDSerial_9F1E = IFDSerial_9F1E;
    }

    public void setMerchantCategoryCode_9F15(String MerchantCategoryCode_9F15) {
        this.MerchantCategoryCode_9F15 = MerchantCategoryCode_9F15;
    }

    public void setMerchantID_9F16(String MerchantID_9F16) {
        this.MerchantID_9F16 = MerchantID_9F16;
    }

    public void setMerchantNameLocation_9F4E(String MerchantNameLocation_9F4E) {
        this.MerchantNameLocation_9F4E = MerchantNameLocation_9F4E;
    }

    public void setTerminalID_9F1C(String TerminalID_9F1C) {
        this.TerminalID_9F1C = TerminalID_9F1C;
    }

    public void setTerminalFloorLimit_9F1B(String TerminalFloorLimit_9F1B) {
        this.TerminalFloorLimit_9F1B = TerminalFloorLimit_9F1B;
    }

    public void setCVMCapability_Required_DF8118(String CVMCapability_Required_DF8118) {
        this.CVMCapability_Required_DF8118 = CVMCapability_Required_DF8118;
    }

    public void setCVMCapability_NotRequired_DF8119(String CVMCapability_NotRequired_DF8119) {
        this.CVMCapability_NotRequired_DF8119 = CVMCapability_NotRequired_DF8119;
    }

    public void setKernelConfiguration_DF811B(String KernelConfiguration_DF811B) {
        this.KernelConfiguration_DF811B = KernelConfiguration_DF811B;
    }

    public void setTerminalActionCodeDefault_DF8120(String TerminalActionCodeDefault_DF8120) {
        this.TerminalActionCodeDefault_DF8120 = TerminalActionCodeDefault_DF8120;
    }

    public void setTerminalActionCodeDenial_DF8121(String TerminalActionCodeDenial_DF8121) {
        this.TerminalActionCodeDenial_DF8121 = TerminalActionCodeDenial_DF8121;
    }

    public void setTerminalActionCodeOnline_DF8122(String TerminalActionCodeOnline_DF8122) {
        this.TerminalActionCodeOnline_DF8122 = TerminalActionCodeOnline_DF8122;
    }

    public void setReaderContactlessFloorLimit_DF8123(String ReaderContactlessFloorLimit_DF8123) {
        this.ReaderContactlessFloorLimit_DF8123 = ReaderContactlessFloorLimit_DF8123;
    }

    public void setNoOndeviceCVMTransactionLimit_DF8124(String NoOndeviceCVMTransactionLimit_DF8124) {
        this.NoOndeviceCVMTransactionLimit_DF8124 = NoOndeviceCVMTransactionLimit_DF8124;
    }

    public void setOndeviceCVMTransactionLimit_DF8125(String OndeviceCVMTransactionLimit_DF8125) {
        this.OndeviceCVMTransactionLimit_DF8125 = OndeviceCVMTransactionLimit_DF8125;
    }

    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = CVMRequiredLimit_DF8126;
    }

    /** The 1F62 bitmap from a comma-separated list of transaction types. */
    public void setTransTypeGroup_1F62(String typeGroup) {
        // Writes the same field as setTransTypeBitmap_1F62, so whichever of the two runs last
        // decides the bitmap sent under 1F62.
        this.TransTypeBitmap_1F62 = BytesUtils.parseTypes(typeGroup, ",");
    }

    public void setExtraTags(String extraTags) {
        // Replaces any earlier ExtraTags rather than adding to them.
        ExtraTags = extraTags;
    }
}
