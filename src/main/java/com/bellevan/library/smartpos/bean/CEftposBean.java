/*
 * Holds one application's terminal settings as hex text, one field per tag, and turns them into a
 * TLV byte array. Values come in through the per-tag setters or through initCEFTPOSBean, which
 * routes a tag name to the matching setter; the long overloads first pad amounts to twelve decimal
 * digits. toTlvByteArray then walks the fields and wraps each non-empty one in a TLV under its
 * PaymentTags key. It has TlvUtil render that set as a hex string, appends ExtraTags, and converts
 * the whole text to bytes with the private hexToBytes and charToByte. Instances are Serializable,
 * so CEftposMap can keep whole maps of them in a byte stream.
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
import java.util.Objects;

/**
 * Every field is a String, so serialisation writes the text as is, and equality compares text:
 * "9f06" and "9F06" differ even though hexToBytes turns both into the same bytes.
 */
public class CEftposBean implements Serializable {
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = -5088657413339787612L;

    /**
     * Leaves every field at its empty default, so toTlvByteArray adds no tag of its own until a
     * setter is called.
     */
    public CEftposBean() {

    }

    /**
     * Sets only the AID. A null argument is stored as null, and toTlvByteArray then encodes the
     * AID tag with the single zero byte that hexToBytes returns for null.
     */
    public CEftposBean(String aidString) {
        AID_9F06 = aidString;
    }

    /**
     * Each field holds its tag's value as hex text. The empty string means not configured, and
     * toTlvByteArray then leaves that tag out.
     */
    protected String AID_9F06 = "";
    protected String KernelID_1F60 = "";
    protected String ASI_1F14 = "";
    protected String TransType_9C = "";
    protected String TransTypeBitmap_1F62 = "";
    protected String AccountType_5F57 = "";
    protected String TerminalCountryCode_9F1A = "";
    protected String AppVersionNumber_9F09 = "";
    protected String TerminalType_9F35 = "";
    protected String TerminalCapabilities_9F33 = "";
    protected String AdditionalTerminalCapabilities_9F40 = "";
    protected String ReaderContactlessFloorLimit_DF8123 = "";
    protected String ReaderContactlessTransactionLimit_DF8124 = "";
    protected String TerminalActionCodeDefault_1F04 = "";
    protected String TerminalActionCodeDenial_1F05 = "";
    protected String TerminalActionCodeOnline_1F06 = "";
    protected String TransCurrencyCode_5F2A = "";
    protected String TerminalTransactionQualifier_9F66 = "";
    protected String StatusCheck_1F32 = "";
    protected String ZeroAmountAllowed_1F33 = "";
    protected String SupportFailCVM_1F4E =  "";
    /**
     * Appended to the encoded tags as raw text with no tag or length added, so its content reaches
     * the output exactly as written. If it makes the total length odd, hexToBytes puts a 0 in
     * front of the whole string, which shifts every byte after it.
     */
    protected String ExtraTags = "";

    public byte[] toTlvByteArray(){
        // A HashMap keyed by tag holds each tag at most once. It keeps no insertion order, so any
        // order in the output comes from TlvUtil.getTlvString and not from the order of the checks
        // below.
        Map<ITag, TLV> map = new HashMap<>();
        // The test is only against "", so a field set to null passes it and is encoded as the one
        // zero byte from hexToBytes.
        if (!"".equals(AID_9F06)) {
            TLV azTrans = new TLV(PaymentTags.AID_TERMINAL, hexToBytes(AID_9F06));
            map.put(PaymentTags.AID_TERMINAL, azTrans);
        }
        if (!"".equals(KernelID_1F60)) {
            TLV azTrans = new TLV(PaymentTags.FT_KERNAL_ID, hexToBytes(KernelID_1F60));
            map.put(PaymentTags.FT_KERNAL_ID, azTrans);
        }
        if (!"".equals(ASI_1F14)) {
            TLV azTrans = new TLV(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, hexToBytes(ASI_1F14));
            map.put(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, azTrans);
        }
        if (!"".equals(TransType_9C)) {
            TLV azTrans = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(TransType_9C));
            map.put(PaymentTags.TRANSACTION_TYPE, azTrans);
        }
        if (!"".equals(TransTypeBitmap_1F62)) {
            TLV azTrans = new TLV(PaymentTags.FT_TRANS_TYPE_BITMAP, hexToBytes(TransTypeBitmap_1F62));
            map.put(PaymentTags.FT_TRANS_TYPE_BITMAP, azTrans);
        }
        if (!"".equals(TransCurrencyCode_5F2A)) {
            TLV azTrans = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(TransCurrencyCode_5F2A));
            map.put(PaymentTags.TRANSACTION_CURRENCY_CODE, azTrans);
        }
        if (!"".equals(TerminalType_9F35)) {
            TLV azTrans = new TLV(PaymentTags.TERMINAL_TYPE, hexToBytes(TerminalType_9F35));
            map.put(PaymentTags.TERMINAL_TYPE, azTrans);
        }
        if (!"".equals(ReaderContactlessFloorLimit_DF8123)) {
            TLV azTrans = new TLV(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, hexToBytes(ReaderContactlessFloorLimit_DF8123));
            map.put(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, azTrans);
        }
        if (!"".equals(ReaderContactlessTransactionLimit_DF8124)) {
            TLV azTrans = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, hexToBytes(ReaderContactlessTransactionLimit_DF8124));
            map.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, azTrans);
        }
        if (!"".equals(TerminalCountryCode_9F1A)) {
            TLV azTrans = new TLV(PaymentTags.TERMINAL_COUNTRY_CODE, hexToBytes(TerminalCountryCode_9F1A));
            map.put(PaymentTags.TERMINAL_COUNTRY_CODE, azTrans);
        }
        if (!"".equals(AppVersionNumber_9F09)) {
            TLV azTrans = new TLV(PaymentTags.APP_VERSION_NUMBER_TERMINAL, hexToBytes(AppVersionNumber_9F09));
            map.put(PaymentTags.APP_VERSION_NUMBER_TERMINAL, azTrans);
        }
        if (!"".equals(AdditionalTerminalCapabilities_9F40)) {
            TLV azTrans = new TLV(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, hexToBytes(AdditionalTerminalCapabilities_9F40));
            map.put(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, azTrans);
        }
        if (!"".equals(TerminalActionCodeDefault_1F04)) {
            TLV azTrans = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, hexToBytes(TerminalActionCodeDefault_1F04));
            map.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, azTrans);
        }
        if (!"".equals(TerminalActionCodeDenial_1F05)) {
            TLV azTrans = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, hexToBytes(TerminalActionCodeDenial_1F05));
            map.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, azTrans);
        }
        if (!"".equals(TerminalActionCodeOnline_1F06)) {
            TLV azTrans = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, hexToBytes(TerminalActionCodeOnline_1F06));
            map.put(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, azTrans);
        }
        if (!"".equals(TerminalCapabilities_9F33)) {
            TLV azTrans = new TLV(PaymentTags.TERMINAL_CAPABILITIES, hexToBytes(TerminalCapabilities_9F33));
            map.put(PaymentTags.TERMINAL_CAPABILITIES, azTrans);
        }
        if (!"".equals(TerminalTransactionQualifier_9F66)) {
            TLV azTrans = new TLV(PaymentTags.TERMINAL_TRANSACTION_QUALIFIERS, hexToBytes(TerminalTransactionQualifier_9F66));
            map.put(PaymentTags.TERMINAL_TRANSACTION_QUALIFIERS, azTrans);
        }
        if (!"".equals(StatusCheck_1F32)) {
            TLV azTrans = new TLV(PaymentTags.FT_STATUS_CHECK_SUPPORT, hexToBytes(StatusCheck_1F32));
            map.put(PaymentTags.FT_STATUS_CHECK_SUPPORT, azTrans);
        }
        if (!"".equals(ZeroAmountAllowed_1F33)) {
            TLV azTrans = new TLV(PaymentTags.FT_ZERO_AMOUNT_ALLOWED, hexToBytes(ZeroAmountAllowed_1F33));
            map.put(PaymentTags.FT_ZERO_AMOUNT_ALLOWED, azTrans);
        }
        if (!"".equals(AccountType_5F57)) {
            TLV azTrans = new TLV(PaymentTags.ACCOUNT_TYPE, hexToBytes(AccountType_5F57));
            map.put(PaymentTags.ACCOUNT_TYPE, azTrans);
        }
        // Each block follows the same pattern. A new tag needs a field, a block here and a branch
        // in initCEFTPOSBean, and, if it should count for equality, entries in both equals and
        // hashCode.
        if (!"".equals(SupportFailCVM_1F4E)) {
            TLV azTrans = new TLV(PaymentTags.FT_EFTPOS_FAIL_CVM, hexToBytes(SupportFailCVM_1F4E));
            map.put(PaymentTags.FT_EFTPOS_FAIL_CVM, azTrans);
        }
        // TlvUtil's result is joined with ExtraTags as text before the single conversion, so the
        // odd-length padding in hexToBytes applies to the combined string and not to each part.
        String az = TlvUtil.getTlvString(map);
        // Writes the full configuration hex to the log at error level on every call.
        Log.e("FTSDK", "EFTPOS azTrans " + az);
        return hexToBytes(az + ExtraTags);
    }

    /**
     * Matches the tag name without regard to case and stores the value unchanged, with no check of
     * its digits or length. An unknown tag is ignored without error, and a null tag throws
     * NullPointerException at the first comparison. There is no branch for 5F57 or for ExtraTags,
     * so those are set through their own setters.
     */
    public void initCEFTPOSBean(String tag, String value) {
        // For example ("df8123", "000000010000") reaches the DF8123 branch and stores that string
        // exactly.
        if (tag.equalsIgnoreCase("9F06"))
            this.setAID_9F06(value);
        else if (tag.equalsIgnoreCase("1F60"))
            this.setKernelID_1F60(value);
        else if (tag.equalsIgnoreCase("1F14"))
            this.setASI_1F14(value);
        else if (tag.equalsIgnoreCase("9C"))
            this.setTransType_9C(value);
        else if (tag.equalsIgnoreCase("1F62"))
            this.setTransTypeBitmap_1F62(value);
        else if (tag.equalsIgnoreCase("1F32"))
            this.setStatusCheck_1F32(value);
        else if (tag.equalsIgnoreCase("1F33"))
            this.setZeroAmountAllowed_1F33(value);
        else if (tag.equalsIgnoreCase("9F66"))
            this.setTerminalTransactionQualifier_9F66(value);
        else if (tag.equalsIgnoreCase("5F2A"))
            this.setTransCurrencyCode_5F2A(value);
        else if (tag.equalsIgnoreCase("9F35"))
            this.setTerminalType_9F35(value);
        else if (tag.equalsIgnoreCase("DF8123"))
            this.setReaderContactlessFloorLimit_DF8123(value);
        else if (tag.equalsIgnoreCase("DF8124"))
            this.setReaderContactlessTransactionLimit_DF8124(value);
        else if (tag.equalsIgnoreCase("9F1A"))
            this.setTerminalCountryCode_9F1A(value);
        else if (tag.equalsIgnoreCase("9F09"))
            this.setAppVersionNumber_9F09(value);
        else if (tag.equalsIgnoreCase("9F40"))
            this.setAdditionalTerminalCapabilities_9F40(value);
        else if (tag.equalsIgnoreCase("1F04"))
            this.setTerminalActionCodeDefault_1F04(value);
        else if (tag.equalsIgnoreCase("1F05"))
            this.setTerminalActionCodeDenial_1F05(value);
        else if (tag.equalsIgnoreCase("1F06"))
            this.setTerminalActionCodeOnline_1F06(value);
        else if (tag.equalsIgnoreCase("9F33"))
            this.setTerminalCapabilities_9F33(value);
        else if (tag.equalsIgnoreCase("1F4E"))
            this.setSupportFailCVM_1F4E(value);
    }

    @Override
    public boolean equals(Object o) {
        // getClass() rather than instanceof means an instance of a subclass is never equal to a
        // plain CEftposBean, even when every field matches.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CEftposBean that = (CEftposBean) o;
        // Objects.equals treats two nulls as equal. Values that encode the same bytes but differ
        // in case or leading zeros still make two beans unequal.
        return Objects.equals(AID_9F06, that.AID_9F06) && Objects.equals(KernelID_1F60, that.KernelID_1F60) && Objects.equals(ASI_1F14, that.ASI_1F14) && Objects.equals(TransType_9C, that.TransType_9C) && Objects.equals(TransTypeBitmap_1F62, that.TransTypeBitmap_1F62) && Objects.equals(TransCurrencyCode_5F2A, that.TransCurrencyCode_5F2A) && Objects.equals(TerminalType_9F35, that.TerminalType_9F35) && Objects.equals(ReaderContactlessFloorLimit_DF8123, that.ReaderContactlessFloorLimit_DF8123) && Objects.equals(ReaderContactlessTransactionLimit_DF8124, that.ReaderContactlessTransactionLimit_DF8124) && Objects.equals(TerminalCountryCode_9F1A, that.TerminalCountryCode_9F1A) && Objects.equals(AppVersionNumber_9F09, that.AppVersionNumber_9F09) && Objects.equals(AdditionalTerminalCapabilities_9F40, that.AdditionalTerminalCapabilities_9F40) && Objects.equals(TerminalActionCodeDefault_1F04, that.TerminalActionCodeDefault_1F04) && Objects.equals(TerminalActionCodeDenial_1F05, that.TerminalActionCodeDenial_1F05) && Objects.equals(TerminalActionCodeOnline_1F06, that.TerminalActionCodeOnline_1F06) && Objects.equals(TerminalCapabilities_9F33, that.TerminalCapabilities_9F33) && Objects.equals(ExtraTags, that.ExtraTags) && Objects.equals(TerminalTransactionQualifier_9F66, that.TerminalTransactionQualifier_9F66) && Objects.equals(ZeroAmountAllowed_1F33, that.ZeroAmountAllowed_1F33) && Objects.equals(StatusCheck_1F32, that.StatusCheck_1F32)&& Objects.equals(SupportFailCVM_1F4E, that.SupportFailCVM_1F4E);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal beans always get equal hashes. A
     * field added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(AID_9F06, KernelID_1F60, ASI_1F14, TransType_9C, TransTypeBitmap_1F62,
                TransCurrencyCode_5F2A, TerminalType_9F35, ReaderContactlessFloorLimit_DF8123,
                ReaderContactlessTransactionLimit_DF8124, TerminalCountryCode_9F1A,
                AppVersionNumber_9F09, AdditionalTerminalCapabilities_9F40,
                TerminalActionCodeDefault_1F04, TerminalActionCodeDenial_1F05,
                TerminalActionCodeOnline_1F06, TerminalCapabilities_9F33, ExtraTags,
                TerminalTransactionQualifier_9F66, ZeroAmountAllowed_1F33, StatusCheck_1F32,
                SupportFailCVM_1F4E);
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Converts hex text two characters at a time, the first of each pair being the high nibble. A
     * null input yields the single byte 0 rather than an exception.
     */
    private byte[] hexToBytes(String hexStr) {
        if (hexStr == null) {
            return new byte[]{0};
        }
        // An odd length gets a leading zero, so "ABC" becomes "0ABC" and converts to the two bytes
        // 0x0A, 0xBC.
        if (hexStr.length() % 2 == 1) {
            hexStr = '0' + hexStr;
        }
        // Upper-casing lets charToByte handle lowercase input with its single letter offset.
        hexStr = hexStr.toUpperCase();
        int len = hexStr.length() / 2;
        byte[] b = new byte[len];
        char[] hc = hexStr.toCharArray();

        for (int i = 0, index = 0; i < len; i++) {
            // For the pair "5F": 5 << 4 = 0x50, OR 15 gives 0x5F.
            int high = charToByte(hc[index++]) << 4;
            int low = charToByte(hc[index++]);
            b[i] = (byte) ((high | low) & 0xFF);
        }
        return b;
    }

    /**
     * Digits '0' to '9' map to 0 to 9. Anything above '9' is treated as a letter, so 'A' to 'F'
     * map to 10 to 15; for example 0x41 - 0x37 = 10.
     */
    private static byte charToByte(char c) {
        // 0 的ASCLL值为48，A为65。
        if (c <= 0x39) {
            return (byte) (c - 0x30);
        } else {
            return (byte) (c - 0x37);
        }
    }

    public String getTerminalTransactionQualifier_9F66() {
        return TerminalTransactionQualifier_9F66;
    }

    public void setTerminalTransactionQualifier_9F66(String terminalTransactionQualifier_9F66) {
        TerminalTransactionQualifier_9F66 = terminalTransactionQualifier_9F66;
    }

    public String getStatusCheck_1F32() {
        return StatusCheck_1F32;
    }

    public void setStatusCheck_1F32(String statusCheck_1F32) {
        StatusCheck_1F32 = statusCheck_1F32;
    }

    public String getZeroAmountAllowed_1F33() {
        return ZeroAmountAllowed_1F33;
    }

    public void setZeroAmountAllowed_1F33(String zeroAmountAllowed_1F33) {
        ZeroAmountAllowed_1F33 = zeroAmountAllowed_1F33;
    }

    public String getAID_9F06() {
        return AID_9F06;
    }

    public void setAID_9F06(String AID_9F06) {
        this.AID_9F06 = AID_9F06;
    }

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public void setKernelID_1F60(String kernelID_1F60) {
        KernelID_1F60 = kernelID_1F60;
    }

    public String getASI_1F14() {
        return ASI_1F14;
    }

    public void setASI_1F14(String ASI_1F14) {
        this.ASI_1F14 = ASI_1F14;
    }

    public String getTransType_9C() {
        return TransType_9C;
    }

    public void setTransType_9C(String transType_9C) {
        TransType_9C = transType_9C;
    }

    public String getTransTypeBitmap_1F62() {
        return TransTypeBitmap_1F62;
    }

    public void setTransTypeBitmap_1F62(String transTypeBitmap_1F62) {
        TransTypeBitmap_1F62 = transTypeBitmap_1F62;
    }

    /**
     * Builds the bitmap from a comma-separated list through BytesUtils.parseTypes. It writes the
     * same field as setTransTypeBitmap_1F62, so whichever of the two runs last decides the value.
     */
    public void setTransTypeGroup_1F62(String transTypeGroup) {
        TransTypeBitmap_1F62 = BytesUtils.parseTypes(transTypeGroup, ",");
    }

    public String getAppVersionNumber_9F09() {
        return AppVersionNumber_9F09;
    }

    public void setAppVersionNumber_9F09(String appVersionNumber_9F09) {
        AppVersionNumber_9F09 = appVersionNumber_9F09;
    }

    public String getAdditionalTerminalCapabilities_9F40() {
        return AdditionalTerminalCapabilities_9F40;
    }

    public void setAdditionalTerminalCapabilities_9F40(String additionalTerminalCapabilities_9F40) {
        AdditionalTerminalCapabilities_9F40 = additionalTerminalCapabilities_9F40;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public void setReaderContactlessFloorLimit_DF8123(String readerContactlessFloorLimit) {
        ReaderContactlessFloorLimit_DF8123 = readerContactlessFloorLimit;
    }

    public String getReaderContactlessTransactionLimit_DF8124() {
        return ReaderContactlessTransactionLimit_DF8124;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String readerContactlessTransactionLimit) {
        ReaderContactlessTransactionLimit_DF8124 = readerContactlessTransactionLimit;
    }

    public String getTerminalActionCodeDefault_1F04() {
        return TerminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDefault_1F04(String terminalActionCodeDefault) {
        TerminalActionCodeDefault_1F04 = terminalActionCodeDefault;
    }

    public String getTerminalActionCodeDenial_1F05() {
        return TerminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeDenial_1F05(String terminalActionCodeDenial) {
        TerminalActionCodeDenial_1F05 = terminalActionCodeDenial;
    }

    public String getTerminalActionCodeOnline_1F06() {
        return TerminalActionCodeOnline_1F06;
    }

    public void setTerminalActionCodeOnline_1F06(String terminalActionCodeOnline) {
        TerminalActionCodeOnline_1F06 = terminalActionCodeOnline;
    }

    public String getTerminalCountryCode_9F1A() {
        return TerminalCountryCode_9F1A;
    }

    public void setTerminalCountryCode_9F1A(String terminalCountryCode_9F1A) {
        TerminalCountryCode_9F1A = terminalCountryCode_9F1A;
    }

    public String getTerminalCapabilities_9F33() {
        return TerminalCapabilities_9F33;
    }

    public void setTerminalCapabilities_9F33(String terminalCapabilities_9F33) {
        TerminalCapabilities_9F33 = terminalCapabilities_9F33;
    }

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    public void setTerminalType_9F35(String terminalType_9F35) {
        TerminalType_9F35 = terminalType_9F35;
    }

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyCode_5F2A(String transCurrencyCode_5F2A) {
        TransCurrencyCode_5F2A = transCurrencyCode_5F2A;
    }

    public String getAccountType_5F57() {
        return AccountType_5F57;
    }

    public void setAccountType_5F57(String accountType_5F57) {
        AccountType_5F57 = accountType_5F57;
    }

    public String getSupportFailCVM_1F4E() {
        return SupportFailCVM_1F4E;
    }

    public void setSupportFailCVM_1F4E(String supportFailCVM_1F4E) {
        SupportFailCVM_1F4E = supportFailCVM_1F4E;
    }

    public String getExtraTags() {
        return ExtraTags;
    }

    public void setExtraTags(String extraTags) {
        ExtraTags = extraTags;
    }

    /**
     * Formats the amount as twelve decimal digits with leading zeros, which hexToBytes later packs
     * two digits per byte. For example, 5000 becomes "000000005000" and then the six bytes 00 00
     * 00 00 50 00.
     */
    public void setReaderContactlessFloorLimit_DF8123(long amount){
        String amountStr = String.valueOf(amount);
        // An amount with more than twelve digits is dropped without error, and the field keeps its
        // previous value.
        if(amountStr.length()<=12){
            String amountPre0 = "";
            int num = 12-amountStr.length();
            // Adds one zero per missing digit; num is 0 when the amount already has twelve digits.
            for (int i = 0; i < num; i++) {
                amountPre0 += "0";
            }
            amountStr = amountPre0+amountStr;
            ReaderContactlessFloorLimit_DF8123 = amountStr;
        }
    }

    /**
     * Applies the same twelve-digit padding to the transaction limit, so 150000 becomes
     * "000000150000". Longer amounts leave the field unchanged.
     */
    public void setReaderContactlessTransactionLimit_DF8124(long amount){
        String amountStr = String.valueOf(amount);
        if(amountStr.length()<=12){
            String amountPre0 = "";
            int num = 12-amountStr.length();
            for (int i = 0; i < num; i++) {
                amountPre0 += "0";
            }
            amountStr = amountPre0+amountStr;
            ReaderContactlessTransactionLimit_DF8124 = amountStr;
        }
    }
}
