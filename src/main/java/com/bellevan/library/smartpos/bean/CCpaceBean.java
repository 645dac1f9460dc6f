/*
 * Holds one contactless terminal configuration entry and turns it into a TLV byte array. Each
 * field holds the value of the tag named in its suffix as text. Values arrive three ways: through
 * the per-field setters; through initCCpaceBean, which routes a tag string and its value to the
 * matching setter; or through the long overloads, which zero-pad amounts to twelve decimal digits.
 * toTlvByteArray skips empty fields and wraps the rest as TLV objects in a map keyed by
 * PaymentTags constants. It then has TlvUtil.getTlvString render the map as text, appends
 * mExtraTags, and converts the combined string to bytes with hexToBytes.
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
 * Serializable, so an entry can be stored or passed as a whole object. Every field is protected,
 * so subclasses and classes in this package can read and write the fields directly instead of
 * through the accessors below.
 */
public class CCpaceBean implements Serializable {
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = -5818554393452938640L;
    /**
     * Each tag field defaults to the empty string, which toTlvByteArray reads as absent and leaves
     * out of the output. Apart from the four character fields marked below, the text must be hex
     * digits, because it is decoded two characters per byte.
     */
    protected String mAID_9F06 = "";
    protected String mKernelID_1F60 = "";
    protected String mTransType_9C = "";
    protected String mTransTypeBitmap_1F62 = "";
    protected String mASI_1F14 = "";
    protected String mTransCurrencyCode_5F2A = "";
    protected String mTransCurrencyExponent_5F36 = "";
    protected String mAcquirerID_9F01 = "";
    protected String mAdditionalTerminalCapabilities_9F40 = "";
    protected String mAppVersionNumber_9F09 = "";
    protected String mCVMCapability_Required_DF8118 = "";
    protected String mCVMCapability_NotRequired_DF8119 = "";
    /**
     * Character field: toTlvByteArray encodes it with String.getBytes rather than decoding hex. So
     * "ABC" gives three bytes, one per character, not the two bytes 0A BC that hex decoding would
     * give.
     */
    protected String mIFDSerial_9F1E = "";
    protected String mKernelConfiguration_DF811B = "";
    protected String mMerchantCategoryCode_9F15 = "";
    /**
     * Character field, encoded from its characters with getBytes like 9F1E, not hex-decoded.
     */
    protected String mMerchantID_9F16 = "";
    /**
     * Character field, encoded from its characters with getBytes; its length in bytes follows the
     * platform default charset.
     */
    protected String mMerchantNameLocation_9F4E = "";
    /**
     * Amount field with a long overload further down. That overload stores twelve zero-padded
     * decimal digits, which hexToBytes then packs two digits per byte into six bytes.
     */
    protected String mTerminalFloorLimit_9F1B = "";
    /**
     * Like 9F1B, this field and the next three amount limits also have long setters that apply the
     * same twelve-digit padding.
     */
    protected String mReaderContactlessFloorLimit_DF8123 = "";
    protected String mNoOndeviceCVMTransactionLimit_DF8124 = "";
    protected String mOndeviceCVMTransactionLimit_DF8125 = "";
    protected String mCVMRequiredLimit_DF8126 = "";
    protected String mTerminalCapabilities_9F33 = "";
    protected String mTerminalCountryCode_9F1A = "";
    /**
     * Character field, encoded from its characters with getBytes. So an eight-character identifier
     * yields eight bytes, not four decoded ones.
     */
    protected String mTerminalID_9F1C = "";
    protected String mTerminalType_9F35 = "";
    protected String mTerminalActionCodeDefault_DF8120 = "";
    protected String mTerminalActionCodeDenial_DF8121 = "";
    protected String mTerminalActionCodeOnline_DF8122 = "";

    /**
     * The DF8130 to DF8137 group has only String setters and is hex-decoded in toTlvByteArray like
     * the other hex fields.
     */
    protected String mFieldOffHoldTime_DF8130 = "";
    protected String mCHVCSMessageTable_DF8131 = "";
    protected String mMinTimeRRTolerance_DF8132 = "";
    protected String mMaxTimeRRTolerance_DF8133 = "";
    protected String mTermTransTimeForRRCommand_DF8134 = "";
    protected String mTermTransTimeForRRResponse_DF8135 = "";
    protected String mRRMinTimeDiffLimit_DF8136 = "";
    protected String mRRTransTimeMismatchLimit_DF8137 = "";
    /**
     * Holds ready-made TLV data as hex text, which toTlvByteArray appends unchanged after the tag
     * fields. initCCpaceBean never sets it; setmExtraTags does. It must be complete, even-length
     * hex, or the combined decode misaligns.
     */
    protected String mExtraTags = "";

    /**
     * Leaves every field at its empty default, so no tag field contributes a TLV entry until a
     * setter or initCCpaceBean fills it.
     */
    public CCpaceBean() {

    }

    /**
     * Sets only the 9F06 field; every other field keeps its empty default. The argument is stored
     * as given, including null.
     */
    public CCpaceBean(String mAID_9F06) {
        this.mAID_9F06 = mAID_9F06;
    }

    /**
     * Routes one tag/value pair to the setter for its field. The tag is compared
     * case-insensitively with each hex name, so "9f06" and "9F06" both reach setmAID_9F06, and the
     * first match stores the value and returns. An unrecognised tag falls through every test and
     * changes nothing. A null tag throws NullPointerException at the first equalsIgnoreCase.
     * Amount tags go to the String setters, so their values must already be in final hex form.
     */
    public void initCCpaceBean(String tag, String value){
        if(tag.equalsIgnoreCase("9F06")){
            setmAID_9F06(value);
            return;
        }
        if(tag.equalsIgnoreCase("1F60")){
            setmKernelID_1F60(value);
            return;
        }
        if(tag.equalsIgnoreCase("9C")){
            setmTransType_9C(value);
            return;
        }
        if(tag.equalsIgnoreCase("1F62")){
            setmTransTypeBitmap_1F62(value);
            return;
        }
        if(tag.equalsIgnoreCase("1F14")){
            setmASI_1F14(value);
            return;
        }
        if(tag.equalsIgnoreCase("5F2A")){
            setmTransCurrencyCode_5F2A(value);
            return;
        }
        if(tag.equalsIgnoreCase("5F36")){
            setmTransCurrencyExponent_5F36(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F01")){
            setmAcquirerID_9F01(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F40")){
            setmAdditionalTerminalCapabilities_9F40(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F09")){
            setmAppVersionNumber_9F09(value);
            return;
        }
        // The DF81xx tags are matched as full six-character strings, so "DF81" alone or a longer
        // string with the same prefix does not match any branch.
        if(tag.equalsIgnoreCase("DF8118")){
            setmCVMCapability_Required_DF8118(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8119")){
            setmCVMCapability_NotRequired_DF8119(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F1E")){
            setmIFDSerial_9F1E(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF811B")){
            setmKernelConfiguration_DF811B(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F15")){
            setmMerchantCategoryCode_9F15(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F16")){
            setmMerchantID_9F16(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F4E")){
            setmMerchantNameLocation_9F4E(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F1B")){
            setmTerminalFloorLimit_9F1B(value);
            return;
        }
        // Stored verbatim, because the twelve-digit padding happens only in the long overload.
        // Passing "1500" here later encodes two bytes, 15 00, not the six bytes the long setter
        // would produce.
        if(tag.equalsIgnoreCase("DF8123")){
            setmReaderContactlessFloorLimit_DF8123(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8124")){
            setmNoOndeviceCVMTransactionLimit_DF8124(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8125")){
            setmOndeviceCVMTransactionLimit_DF8125(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8126")){
            setmCVMRequiredLimit_DF8126(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F33")){
            setmTerminalCapabilities_9F33(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F1A")){
            setmTerminalCountryCode_9F1A(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F1C")){
            setmTerminalID_9F1C(value);
            return;
        }
        if(tag.equalsIgnoreCase("9F35")){
            setmTerminalType_9F35(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8120")){
            setmTerminalActionCodeDefault_DF8120(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8121")){
            setmTerminalActionCodeDenial_DF8121(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8122")){
            setmTerminalActionCodeOnline_DF8122(value);
            return;
        }
        // Tags DF8130 through DF8137 follow the same pattern. Adding a tag needs a field, a branch
        // here, a TLV block in toTlvByteArray and matching entries in equals, hashCode and
        // toString.
        if(tag.equalsIgnoreCase("DF8130")){
            setmFieldOffHoldTime_DF8130(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8131")){
            setmCHVCSMessageTable_DF8131(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8132")){
            setmMinTimeRRTolerance_DF8132(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8133")){
            setmMaxTimeRRTolerance_DF8133(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8134")){
            setmTermTransTimeForRRCommand_DF8134(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8135")){
            setmTermTransTimeForRRResponse_DF8135(value);
            return;
        }
        if(tag.equalsIgnoreCase("DF8136")){
            setmRRMinTimeDiffLimit_DF8136(value);
            return;
        }
        // Last branch: a tag that gets past it was not recognised, and the method ends without any
        // effect or error.
        if(tag.equalsIgnoreCase("DF8137")){
            setmRRTransTimeMismatchLimit_DF8137(value);
            return;
        }

    }

    /**
     * Compares by exact runtime class, so a subclass instance never equals a plain CCpaceBean,
     * even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CCpaceBean cCpaceBean = (CCpaceBean) o;
        // All thirty-eight fields take part, including mExtraTags. Objects.equals treats two nulls
        // as equal, so null fields do not throw. Case matters: "9f" and "9F" compare unequal, even
        // though both decode to the same byte.
        return Objects.equals(mAID_9F06, cCpaceBean.mAID_9F06) &&
                Objects.equals(mKernelID_1F60, cCpaceBean.mKernelID_1F60) &&
                Objects.equals(mTransType_9C, cCpaceBean.mTransType_9C) &&
                Objects.equals(mTransTypeBitmap_1F62, cCpaceBean.mTransTypeBitmap_1F62) &&
                Objects.equals(mASI_1F14, cCpaceBean.mASI_1F14) &&
                Objects.equals(mTransCurrencyCode_5F2A, cCpaceBean.mTransCurrencyCode_5F2A) &&
                Objects.equals(mTransCurrencyExponent_5F36, cCpaceBean.mTransCurrencyExponent_5F36) &&
                Objects.equals(mAcquirerID_9F01, cCpaceBean.mAcquirerID_9F01) &&
                Objects.equals(mAdditionalTerminalCapabilities_9F40, cCpaceBean.mAdditionalTerminalCapabilities_9F40) &&
                Objects.equals(mAppVersionNumber_9F09, cCpaceBean.mAppVersionNumber_9F09) &&
                Objects.equals(mCVMCapability_Required_DF8118, cCpaceBean.mCVMCapability_Required_DF8118) &&
                Objects.equals(mCVMCapability_NotRequired_DF8119, cCpaceBean.mCVMCapability_NotRequired_DF8119) &&
                Objects.equals(mIFDSerial_9F1E, cCpaceBean.mIFDSerial_9F1E) &&
                Objects.equals(mKernelConfiguration_DF811B, cCpaceBean.mKernelConfiguration_DF811B) &&
                Objects.equals(mMerchantCategoryCode_9F15, cCpaceBean.mMerchantCategoryCode_9F15) &&
                Objects.equals(mMerchantID_9F16, cCpaceBean.mMerchantID_9F16) &&
                Objects.equals(mMerchantNameLocation_9F4E, cCpaceBean.mMerchantNameLocation_9F4E) &&
                Objects.equals(mTerminalFloorLimit_9F1B, cCpaceBean.mTerminalFloorLimit_9F1B) &&
                Objects.equals(mReaderContactlessFloorLimit_DF8123, cCpaceBean.mReaderContactlessFloorLimit_DF8123) &&
                Objects.equals(mNoOndeviceCVMTransactionLimit_DF8124, cCpaceBean.mNoOndeviceCVMTransactionLimit_DF8124) &&
                Objects.equals(mOndeviceCVMTransactionLimit_DF8125, cCpaceBean.mOndeviceCVMTransactionLimit_DF8125) &&
                Objects.equals(mCVMRequiredLimit_DF8126, cCpaceBean.mCVMRequiredLimit_DF8126) &&
                Objects.equals(mTerminalCapabilities_9F33, cCpaceBean.mTerminalCapabilities_9F33) &&
                Objects.equals(mTerminalCountryCode_9F1A, cCpaceBean.mTerminalCountryCode_9F1A) &&
                Objects.equals(mTerminalID_9F1C, cCpaceBean.mTerminalID_9F1C) &&
                Objects.equals(mTerminalType_9F35, cCpaceBean.mTerminalType_9F35) &&
                Objects.equals(mTerminalActionCodeDefault_DF8120, cCpaceBean.mTerminalActionCodeDefault_DF8120) &&
                Objects.equals(mTerminalActionCodeDenial_DF8121, cCpaceBean.mTerminalActionCodeDenial_DF8121) &&
                Objects.equals(mTerminalActionCodeOnline_DF8122, cCpaceBean.mTerminalActionCodeOnline_DF8122) &&
                Objects.equals(mFieldOffHoldTime_DF8130, cCpaceBean.mFieldOffHoldTime_DF8130) &&
                Objects.equals(mCHVCSMessageTable_DF8131, cCpaceBean.mCHVCSMessageTable_DF8131) &&
                Objects.equals(mMinTimeRRTolerance_DF8132, cCpaceBean.mMinTimeRRTolerance_DF8132) &&
                Objects.equals(mMaxTimeRRTolerance_DF8133, cCpaceBean.mMaxTimeRRTolerance_DF8133) &&
                Objects.equals(mTermTransTimeForRRCommand_DF8134, cCpaceBean.mTermTransTimeForRRCommand_DF8134) &&
                Objects.equals(mTermTransTimeForRRResponse_DF8135, cCpaceBean.mTermTransTimeForRRResponse_DF8135) &&
                Objects.equals(mRRMinTimeDiffLimit_DF8136, cCpaceBean.mRRMinTimeDiffLimit_DF8136) &&
                Objects.equals(mRRTransTimeMismatchLimit_DF8137, cCpaceBean.mRRTransTimeMismatchLimit_DF8137) &&
                Objects.equals(mExtraTags, cCpaceBean.mExtraTags);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal entries hash alike. A field added
     * to one of the two methods must be added to the other, or hash-based collections will
     * misbehave.
     */
    @Override
    public int hashCode() {
        // Objects.hash accepts null elements, so an entry with null fields still hashes without
        // throwing.
        return Objects.hash(mAID_9F06, mKernelID_1F60, mTransType_9C, mTransTypeBitmap_1F62, mASI_1F14,
                mTransCurrencyCode_5F2A, mTransCurrencyExponent_5F36, mAcquirerID_9F01,
                mAdditionalTerminalCapabilities_9F40, mAppVersionNumber_9F09, mCVMCapability_Required_DF8118,
                mCVMCapability_NotRequired_DF8119, mIFDSerial_9F1E, mKernelConfiguration_DF811B,
                mMerchantCategoryCode_9F15, mMerchantID_9F16, mMerchantNameLocation_9F4E,
                mTerminalFloorLimit_9F1B, mReaderContactlessFloorLimit_DF8123,
                mNoOndeviceCVMTransactionLimit_DF8124, mOndeviceCVMTransactionLimit_DF8125,
                mCVMRequiredLimit_DF8126, mTerminalCapabilities_9F33, mTerminalCountryCode_9F1A,
                mTerminalID_9F1C, mTerminalType_9F35, mTerminalActionCodeDefault_DF8120,
                mTerminalActionCodeDenial_DF8121, mTerminalActionCodeOnline_DF8122,
                mFieldOffHoldTime_DF8130, mCHVCSMessageTable_DF8131, mMinTimeRRTolerance_DF8132,
                mMaxTimeRRTolerance_DF8133, mTermTransTimeForRRCommand_DF8134,
                mTermTransTimeForRRResponse_DF8135, mRRMinTimeDiffLimit_DF8136,
                mRRTransTimeMismatchLimit_DF8137, mExtraTags);
    }

    /**
     * Builds a multi-line dump with one field per line and each value in single quotes, so an
     * empty field shows as ''. The text is for reading only; nothing in this class parses it back.
     */
    @Override
    public String toString() {
        return "CCpaceBean{" +
                "\nmAID_9F06='" + mAID_9F06 + '\'' +
                "\n, mKernelID_1F60 ='" + mKernelID_1F60 + '\'' +
                "\n, mTransType_9C ='" + mTransType_9C + '\'' +
                "\n, mTransTypeBitmap_1F62 ='" + mTransTypeBitmap_1F62 + '\'' +
                "\n, mASI_1F14 ='" + mASI_1F14 + '\'' +
                "\n, mTransCurrencyCode_5F2A ='" + mTransCurrencyCode_5F2A + '\'' +
                "\n, mTransCurrencyExponent_5F36 ='" + mTransCurrencyExponent_5F36 + '\'' +
                "\n, mAcquirerID_9F01 ='" + mAcquirerID_9F01 + '\'' +
                "\n, mAdditionalTerminalCapabilities_9F40 ='" + mAdditionalTerminalCapabilities_9F40 + '\'' +
                "\n, mAppVersionNumber_9F09 ='" + mAppVersionNumber_9F09 + '\'' +
                "\n, mCVMCapability_Required_DF8118 ='" + mCVMCapability_Required_DF8118 + '\'' +
                "\n, mCVMCapability_NotRequired_DF8119 ='" + mCVMCapability_NotRequired_DF8119 + '\'' +
                "\n, mIFDSerial_9F1E ='" + mIFDSerial_9F1E + '\'' +
                "\n, mKernelConfiguration_DF811B ='" + mKernelConfiguration_DF811B + '\'' +
                "\n, mMerchantCategoryCode_9F15 ='" + mMerchantCategoryCode_9F15 + '\'' +
                "\n, mMerchantID_9F16 ='" + mMerchantID_9F16 + '\'' +
                "\n, mMerchantNameLocation_9F4E ='" + mMerchantNameLocation_9F4E + '\'' +
                "\n, mTerminalFloorLimit_9F1B ='" + mTerminalFloorLimit_9F1B + '\'' +
                "\n, mReaderContactlessFloorLimit_DF8123 ='" + mReaderContactlessFloorLimit_DF8123 + '\'' +
                "\n, mNoOndeviceCVMTransactionLimit_DF8124 ='" + mNoOndeviceCVMTransactionLimit_DF8124 + '\'' +
                "\n, mOndeviceCVMTransactionLimit_DF8125 ='" + mOndeviceCVMTransactionLimit_DF8125 + '\'' +
                "\n, mCVMRequiredLimit_DF8126 ='" + mCVMRequiredLimit_DF8126 + '\'' +
                "\n, mTerminalCapabilities_9F33 ='" + mTerminalCapabilities_9F33 + '\'' +
                "\n, mTerminalCountryCode_9F1A ='" + mTerminalCountryCode_9F1A + '\'' +
                "\n, mTerminalID_9F1C ='" + mTerminalID_9F1C + '\'' +
                "\n, mTerminalType_9F35 ='" + mTerminalType_9F35 + '\'' +
                "\n, mTerminalActionCodeDefault_DF8120 ='" + mTerminalActionCodeDefault_DF8120 + '\'' +
                "\n, mTerminalActionCodeDenial_DF8121 ='" + mTerminalActionCodeDenial_DF8121 + '\'' +
                "\n, mTerminalActionCodeOnline_DF8122 ='" + mTerminalActionCodeOnline_DF8122 + '\'' +
                "\n, mFieldOffHoldTime_DF8130 ='" + mFieldOffHoldTime_DF8130 + '\'' +
                "\n, mCHVCSMessageTable_DF8131 ='" + mCHVCSMessageTable_DF8131 + '\'' +
                "\n, mMinTimeRRTolerance_DF8132 ='" + mMinTimeRRTolerance_DF8132 + '\'' +
                "\n, mMaxTimeRRTolerance_DF8133 ='" + mMaxTimeRRTolerance_DF8133 + '\'' +
                "\n, mTermTransTimeForRRCommand_DF8134 ='" + mTermTransTimeForRRCommand_DF8134 + '\'' +
                "\n, mTermTransTimeForRRResponse_DF8135 ='" + mTermTransTimeForRRResponse_DF8135 + '\'' +
                "\n, mRRMinTimeDiffLimit_DF8136 ='" + mRRMinTimeDiffLimit_DF8136 + '\'' +
                "\n, mRRTransTimeMismatchLimit_DF8137 ='" + mRRTransTimeMismatchLimit_DF8137 + '\'' +
                "\n, mExtraTags ='" + mExtraTags + '\'' +
                "\n}";
    }

    /**
     * Serialises the entry in stages: build a map of TLV objects for the non-empty fields, render
     * it as text with TlvUtil.getTlvString, append mExtraTags, then hex-decode the combined text.
     * Because the container is a HashMap, the order of the put calls does not set the order of
     * entries; any ordering in the output comes from getTlvString. Each tag key appears at most
     * once.
     */
    public byte[] toTlvByteArray() {
        Map<ITag, TLV> CCPaceTlv = new HashMap<>();
        // The test is against the empty string only, so a null field is not skipped. For hex
        // fields, hexToBytes(null) then supplies a single zero byte as the value.
        if (!"".equals(mAID_9F06)) {
            // Hex fields are decoded two characters per byte, so a value such as "A0B1" becomes
            // the two bytes A0 B1 as the value of this entry.
            TLV TLV_AID = new TLV(PaymentTags.AID_TERMINAL, hexToBytes(mAID_9F06));
            CCPaceTlv.put(PaymentTags.AID_TERMINAL, TLV_AID);
        }

        if (!"".equals(mKernelID_1F60)) {
            TLV TLV_Kernel = new TLV(PaymentTags.FT_KERNAL_ID, hexToBytes(mKernelID_1F60));
            CCPaceTlv.put(PaymentTags.FT_KERNAL_ID, TLV_Kernel);
        }
        if (!"".equals(mTransType_9C)) {
            TLV TLV_TransType_9C = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(mTransType_9C));
            CCPaceTlv.put(PaymentTags.TRANSACTION_TYPE, TLV_TransType_9C);
        }
        if (!"".equals(mTransTypeBitmap_1F62)) {
            TLV TLV_SupportTransBitmap = new TLV(PaymentTags.FT_TRANS_TYPE_BITMAP, hexToBytes(mTransTypeBitmap_1F62));
            CCPaceTlv.put(PaymentTags.FT_TRANS_TYPE_BITMAP, TLV_SupportTransBitmap);
        }
        if (!"".equals(mASI_1F14)) {
            TLV TLV_ASI = new TLV(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, hexToBytes(mASI_1F14));
            CCPaceTlv.put(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, TLV_ASI);
        }
        if (!"".equals(mTransCurrencyCode_5F2A)) {
            TLV TLV_CurrencyCode = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(mTransCurrencyCode_5F2A));
            CCPaceTlv.put(PaymentTags.TRANSACTION_CURRENCY_CODE, TLV_CurrencyCode);
        }
        if (!"".equals(mTransCurrencyExponent_5F36)) {
            TLV TLV_CurrencyExp = new TLV(PaymentTags.TRANSACTION_CURRENCY_EXP, hexToBytes(mTransCurrencyExponent_5F36));
            CCPaceTlv.put(PaymentTags.TRANSACTION_CURRENCY_EXP, TLV_CurrencyExp);
        }
        if (!"".equals(mAcquirerID_9F01)) {
            TLV TLV_AcquirerID = new TLV(PaymentTags.ACQUIRER_IDENTIFIER, hexToBytes(mAcquirerID_9F01));
            CCPaceTlv.put(PaymentTags.ACQUIRER_IDENTIFIER, TLV_AcquirerID);
        }
        if (!"".equals(mAdditionalTerminalCapabilities_9F40)) {
            TLV TLV_addTerminalCaps = new TLV(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, hexToBytes(mAdditionalTerminalCapabilities_9F40));
            CCPaceTlv.put(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, TLV_addTerminalCaps);
        }
        if (!"".equals(mAppVersionNumber_9F09)) {
            TLV TLV_AppVersionNumber = new TLV(PaymentTags.APP_VERSION_NUMBER_TERMINAL, hexToBytes(mAppVersionNumber_9F09));
            CCPaceTlv.put(PaymentTags.APP_VERSION_NUMBER_TERMINAL, TLV_AppVersionNumber);
        }
        if (!"".equals(mCVMCapability_Required_DF8118)) {
            TLV TLV_CVMCapability_CVMRequired = new TLV(PaymentTags.CMV_CAPABILITY_CMV_REQUIRED, hexToBytes(mCVMCapability_Required_DF8118));
            CCPaceTlv.put(PaymentTags.CMV_CAPABILITY_CMV_REQUIRED, TLV_CVMCapability_CVMRequired);
        }
        if (!"".equals(mCVMCapability_NotRequired_DF8119)) {
            TLV TLV_CMVCapability_NoCMVRequired = new TLV(PaymentTags.CMV_CAPABILITY_NO_CMV_REQUIRED, hexToBytes(mCVMCapability_NotRequired_DF8119));
            CCPaceTlv.put(PaymentTags.CMV_CAPABILITY_NO_CMV_REQUIRED, TLV_CMVCapability_NoCMVRequired);
        }

        if (!"".equals(mIFDSerial_9F1E)) {
            // Character field: getBytes takes the string's characters in the platform default
            // charset. An eight-digit serial therefore yields eight bytes, one per digit
            // character, instead of four decoded bytes.
            TLV TLV_IFDSerial = new TLV(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, mIFDSerial_9F1E.getBytes());
            CCPaceTlv.put(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, TLV_IFDSerial);
        }
        if (!"".equals(mKernelConfiguration_DF811B)) {
            TLV TLV_KernelConfig = new TLV(PaymentTags.KERNEL_CONFIGURATION, hexToBytes(mKernelConfiguration_DF811B));
            CCPaceTlv.put(PaymentTags.KERNEL_CONFIGURATION, TLV_KernelConfig);
        }
        if (!"".equals(mMerchantCategoryCode_9F15)) {
            TLV TLV_MerchantCategoryCode = new TLV(PaymentTags.MERCHANT_CATEGORY_CODE, hexToBytes(mMerchantCategoryCode_9F15));
            CCPaceTlv.put(PaymentTags.MERCHANT_CATEGORY_CODE, TLV_MerchantCategoryCode);
        }
        if (!"".equals(mMerchantID_9F16)) {
            // Encoded from characters rather than hex, like 9F1E.
            TLV TLV_MerchantIdentity = new TLV(PaymentTags.MERCHANT_IDENTIFIER, mMerchantID_9F16.getBytes());
            CCPaceTlv.put(PaymentTags.MERCHANT_IDENTIFIER, TLV_MerchantIdentity);
        }
        if (!"".equals(mMerchantNameLocation_9F4E)) {
            // Encoded from characters, so the TLV length equals the encoded byte count of the name
            // text.
            TLV TLV_MerchantNameLocal = new TLV(PaymentTags.MERCHANT_NAME_AND_LOCATION, mMerchantNameLocation_9F4E.getBytes());
            CCPaceTlv.put(PaymentTags.MERCHANT_NAME_AND_LOCATION, TLV_MerchantNameLocal);
        }
        if (!"".equals(mTerminalFloorLimit_9F1B)) {
            // With a value from the long setter, such as "000000001500" for 1500, this decodes to
            // the six bytes 00 00 00 00 15 00.
            TLV TLV_TerminalFloorLimit = new TLV(PaymentTags.TERMINAL_FLOOR_LIMIT, hexToBytes(mTerminalFloorLimit_9F1B));
            CCPaceTlv.put(PaymentTags.TERMINAL_FLOOR_LIMIT, TLV_TerminalFloorLimit);
        }
        if (!"".equals(mReaderContactlessFloorLimit_DF8123)) {
            // The four amount limits, DF8123 to DF8126, are decoded the same way as 9F1B. Their
            // byte length is half their text length: six bytes when set through the long setters.
            TLV TLV_ReaderClFloorLimit = new TLV(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, hexToBytes(mReaderContactlessFloorLimit_DF8123));
            CCPaceTlv.put(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, TLV_ReaderClFloorLimit);
        }
        if (!"".equals(mNoOndeviceCVMTransactionLimit_DF8124)) {
            TLV TLV_NoCMVTransLimit = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, hexToBytes(mNoOndeviceCVMTransactionLimit_DF8124));
            CCPaceTlv.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, TLV_NoCMVTransLimit);
        }

        if (!"".equals(mOndeviceCVMTransactionLimit_DF8125)) {
            TLV TLV_CMVTransLimit = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_CVM, hexToBytes(mOndeviceCVMTransactionLimit_DF8125));
            CCPaceTlv.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_CVM, TLV_CMVTransLimit);
        }
        if (!"".equals(mCVMRequiredLimit_DF8126)) {
            TLV TLV_ReaderCvmRequiredLimit = new TLV(PaymentTags.READER_CMV_REQUIRED_LIMIT, hexToBytes(mCVMRequiredLimit_DF8126));
            CCPaceTlv.put(PaymentTags.READER_CMV_REQUIRED_LIMIT, TLV_ReaderCvmRequiredLimit);
        }
        if (!"".equals(mTerminalCapabilities_9F33)) {
            TLV TLV_TerminalCap = new TLV(PaymentTags.TERMINAL_CAPABILITIES, hexToBytes(mTerminalCapabilities_9F33));
            CCPaceTlv.put(PaymentTags.TERMINAL_CAPABILITIES, TLV_TerminalCap);
        }
        if (!"".equals(mTerminalCountryCode_9F1A)) {
            TLV TLV_TerminalCountryCode = new TLV(PaymentTags.TERMINAL_COUNTRY_CODE, hexToBytes(mTerminalCountryCode_9F1A));
            CCPaceTlv.put(PaymentTags.TERMINAL_COUNTRY_CODE, TLV_TerminalCountryCode);
        }

        if (!"".equals(mTerminalID_9F1C)) {
            // Encoded from characters, like the other identifier and name fields, not hex-decoded.
            TLV TLV_TerminalID = new TLV(PaymentTags.TERMINAL_IDENTIFICATION, mTerminalID_9F1C.getBytes());
            CCPaceTlv.put(PaymentTags.TERMINAL_IDENTIFICATION, TLV_TerminalID);
        }
        if (!"".equals(mTerminalType_9F35)) {
            TLV TLV_TerminalType = new TLV(PaymentTags.TERMINAL_TYPE, hexToBytes(mTerminalType_9F35));
            CCPaceTlv.put(PaymentTags.TERMINAL_TYPE, TLV_TerminalType);
        }
        if (!"".equals(mTerminalActionCodeDefault_DF8120)) {
            TLV TLV_TerminalActionCode_Default = new TLV(PaymentTags.TERMINAL_ACTION_CODE_DEFAULT, hexToBytes(mTerminalActionCodeDefault_DF8120));
            CCPaceTlv.put(PaymentTags.TERMINAL_ACTION_CODE_DEFAULT, TLV_TerminalActionCode_Default);
        }
        if (!"".equals(mTerminalActionCodeDenial_DF8121)) {
            TLV TLV_TerminalActionCode_Denial = new TLV(PaymentTags.TERMINAL_ACTION_CODE_DENIAL, hexToBytes(mTerminalActionCodeDenial_DF8121));
            CCPaceTlv.put(PaymentTags.TERMINAL_ACTION_CODE_DENIAL, TLV_TerminalActionCode_Denial);
        }
        if (!"".equals(mTerminalActionCodeOnline_DF8122)) {
            TLV TLV_TerminalActionCode_Online = new TLV(PaymentTags.TERMINAL_ACTION_CODE_ONLINE, hexToBytes(mTerminalActionCodeOnline_DF8122));
            CCPaceTlv.put(PaymentTags.TERMINAL_ACTION_CODE_ONLINE, TLV_TerminalActionCode_Online);
        }
        // The DF8130 to DF8137 blocks use the TAG_CPACE_ constants and the same skip-if-empty rule
        // as the standard tags above.
        if (!"".equals(mFieldOffHoldTime_DF8130)) {
            TLV TLV_FieldOffHoldTime = new TLV(PaymentTags.TAG_CPACE_FIELD_OFF_HOLDTIME, hexToBytes(mFieldOffHoldTime_DF8130));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_FIELD_OFF_HOLDTIME, TLV_FieldOffHoldTime);
        }
        if (!"".equals(mCHVCSMessageTable_DF8131)) {
            TLV TLV_CHVCsMessageTable = new TLV(PaymentTags.TAG_CPACE_CHVCS_MESSAGETABLE, hexToBytes(mCHVCSMessageTable_DF8131));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_CHVCS_MESSAGETABLE, TLV_CHVCsMessageTable);
        }
        if (!"".equals(mMinTimeRRTolerance_DF8132)) {
            TLV TLV_MinTimeRR_Tolerance = new TLV(PaymentTags.TAG_CPACE_MINTIME_RRTOLERANCE, hexToBytes(mMinTimeRRTolerance_DF8132));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_MINTIME_RRTOLERANCE, TLV_MinTimeRR_Tolerance);
        }
        if (!"".equals(mMaxTimeRRTolerance_DF8133)) {
            TLV TLV_MaxTimeRR_Tolerance = new TLV(PaymentTags.TAG_CPACE_MAXTIME_RRTOLERANCE, hexToBytes(mMaxTimeRRTolerance_DF8133));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_MAXTIME_RRTOLERANCE, TLV_MaxTimeRR_Tolerance);
        }
        if (!"".equals(mTermTransTimeForRRCommand_DF8134)) {
            TLV TLV_TermTransTimeFor_RR_Command = new TLV(PaymentTags.TAG_CPACE_TERMTRANSTIME_FORRRCOMMAND, hexToBytes(mTermTransTimeForRRCommand_DF8134));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_TERMTRANSTIME_FORRRCOMMAND, TLV_TermTransTimeFor_RR_Command);
        }
        if (!"".equals(mTermTransTimeForRRResponse_DF8135)) {
            TLV TLV_TermTransTimeFor_RR_Response = new TLV(PaymentTags.TAG_CPACE_TERMTRANSTIME_FORRRRESPOMSE, hexToBytes(mTermTransTimeForRRResponse_DF8135));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_TERMTRANSTIME_FORRRRESPOMSE, TLV_TermTransTimeFor_RR_Response);
        }
        if (!"".equals(mRRMinTimeDiffLimit_DF8136)) {
            TLV TLV_RRMinTime_DiffLimit = new TLV(PaymentTags.TAG_CPACE_RRMINTIME_DIFFLIMIT, hexToBytes(mRRMinTimeDiffLimit_DF8136));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_RRMINTIME_DIFFLIMIT, TLV_RRMinTime_DiffLimit);
        }
        if (!"".equals(mRRTransTimeMismatchLimit_DF8137)) {
            TLV TLV_RRTermTransTime_MismatchLimit = new TLV(PaymentTags.TAG_CPACE_RRTERMTRANSTIME_MISMATCHLIMIT, hexToBytes(mRRTransTimeMismatchLimit_DF8137));
            CCPaceTlv.put(PaymentTags.TAG_CPACE_RRTERMTRANSTIME_MISMATCHLIMIT, TLV_RRTermTransTime_MismatchLimit);
        }
        //add all CPace tlv
        String azTransData = TlvUtil.getTlvString(CCPaceTlv);

        // Logs the rendered tag text at error level under "FTSDK" on every call. mExtraTags is
        // appended after this line, so the extra tags never appear in the logged text.
        Log.e("FTSDK", "Cpace azTrans " + azTransData);
        //add extra tlv as string
        azTransData += mExtraTags;

        // The combined text is decoded as one hex run, so mExtraTags must keep it even-length. If
        // the total were odd, hexToBytes would put "0" in front of the whole string and shift
        // every byte boundary. For example, "ABC" becomes 0A BC, not AB followed by a half byte.
        return hexToBytes(azTransData);
    }

    /**
     * 十六进制字符串转换为16进制字节
     */
    private byte[] hexToBytes(String hexStr) {
        // A null input yields one zero byte rather than an empty array. An empty string gives a
        // zero-length array, because the result size is half of zero.
        if (hexStr == null) return new byte[]{0};
        // Odd-length input is padded on the left, so "ABC" is read as "0ABC" and gives 0A BC. The
        // numeric value is kept, rather than a trailing half byte being lost.
        if (hexStr.length() % 2 == 1) hexStr = "0" + hexStr;
        // Uppercasing means ahcByte only has to handle letters from A to F, so "ab" and "AB" both
        // decode to the byte AB.
        hexStr = hexStr.toUpperCase();
        byte[] result = new byte[hexStr.length() / 2];
        // i counts output bytes while j walks the characters. The j++ inside the expression reads
        // the high nibble and moves on, and the loop's own j++ steps past the low nibble, so j
        // advances two per byte. For "1F": '1' gives 1, shifted to 0x10, OR 'F' giving 15, yields
        // 0x1F.
        for (int i = 0, j = 0; i < result.length; i++, j++) {
            result[i] = (byte) (ahcByte(hexStr.charAt(j++)) << 4 | ahcByte(hexStr.charAt(j)));
        }
        return result;
    }

    /**
     * 16进制字符转换为16进制字节
     */
    private int ahcByte(char c) {
        // Letters map by their distance from 'A' plus ten, and digits by their distance from '0'.
        // So 'C' gives 12 and '7' gives 7; the input is expected to be an uppercase hex digit,
        // which the toUpperCase step in hexToBytes arranges for letters.
        return c > '9' ? c - 'A' + 10 : c - '0';
    }

    ////////////以下是getter 和 setter
    public String getmAID_9F06() {
        return mAID_9F06;
    }

    /**
     * Stores the value as given. initCCpaceBean reaches this setter for tag 9F06, and a null
     * stored here counts as present in toTlvByteArray.
     */
    public void setmAID_9F06(String mAID_9F06) {
        this.mAID_9F06 = mAID_9F06;
    }

    public String getmKernelID_1F60() {
        return mKernelID_1F60;
    }

    public void setmKernelID_1F60(String mKernelID_1F60) {
        this.mKernelID_1F60 = mKernelID_1F60;
    }

    public String getmTransType_9C() {
        return mTransType_9C;
    }

    public void setmTransType_9C(String mTransType_9C) {
        this.mTransType_9C = mTransType_9C;
    }

    public String getmTransTypeBitmap_1F62() {
        return mTransTypeBitmap_1F62;
    }

    public void setmTransTypeBitmap_1F62(String mTransTypeBitmap_1F62) {
        this.mTransTypeBitmap_1F62 = mTransTypeBitmap_1F62;
    }

    /**
     * Replaces the 1F62 value with what BytesUtils.parseTypes derives from the given string, with
     * "," as the separator. The result is stored directly and later decoded by hexToBytes, so it
     * needs to be hex text.
     */
    public void setTransTypeGroup_1F62(String str) {
        this.mTransTypeBitmap_1F62 = BytesUtils.parseTypes(str, ",");
    }

    public String getmASI_1F14() {
        return mASI_1F14;
    }

    public void setmASI_1F14(String mASI_1F14) {
        this.mASI_1F14 = mASI_1F14;
    }

    public String getmTransCurrencyCode_5F2A() {
        return mTransCurrencyCode_5F2A;
    }

    public void setmTransCurrencyCode_5F2A(String mTransCurrencyCode_5F2A) {
        this.mTransCurrencyCode_5F2A = mTransCurrencyCode_5F2A;
    }

    public String getmTransCurrencyExponent_5F36() {
        return mTransCurrencyExponent_5F36;
    }

    public void setmTransCurrencyExponent_5F36(String mTransCurrencyExponent_5F36) {
        this.mTransCurrencyExponent_5F36 = mTransCurrencyExponent_5F36;
    }

    public String getmAcquirerID_9F01() {
        return mAcquirerID_9F01;
    }

    public void setmAcquirerID_9F01(String mAcquirerID_9F01) {
        this.mAcquirerID_9F01 = mAcquirerID_9F01;
    }

    public String getmAdditionalTerminalCapabilities_9F40() {
        return mAdditionalTerminalCapabilities_9F40;
    }

    public void setmAdditionalTerminalCapabilities_9F40(String mAdditionalTerminalCapabilities_9F40) {
        this.mAdditionalTerminalCapabilities_9F40 = mAdditionalTerminalCapabilities_9F40;
    }

    public String getmAppVersionNumber_9F09() {
        return mAppVersionNumber_9F09;
    }

    public void setmAppVersionNumber_9F09(String mAppVersionNumber_9F09) {
        this.mAppVersionNumber_9F09 = mAppVersionNumber_9F09;
    }

    public String getmCVMCapability_Required_DF8118() {
        return mCVMCapability_Required_DF8118;
    }

    public void setmCVMCapability_Required_DF8118(String mCVMCapability_Required_DF8118) {
        this.mCVMCapability_Required_DF8118 = mCVMCapability_Required_DF8118;
    }

    public String getmCVMCapability_NotRequired_DF8119() {
        return mCVMCapability_NotRequired_DF8119;
    }

    public void setmCVMCapability_NotRequired_DF8119(String mCVMCapability_NotRequired_DF8119) {
        this.mCVMCapability_NotRequired_DF8119 = mCVMCapability_NotRequired_DF8119;
    }

    public String getmIFDSerial_9F1E() {
        return mIFDSerial_9F1E;
    }

    /**
     * Takes plain text, since toTlvByteArray encodes this field from its characters rather than
     * decoding hex digits.
     */
    public void setmIFDSerial_9F1E(String mIFDSerial_9F1E) {
        this.mIFDSerial_9F1E = mIFDSerial_9F1E;
    }

    public String getmKernelConfiguration_DF811B() {
        return mKernelConfiguration_DF811B;
    }

    public void setmKernelConfiguration_DF811B(String mKernelConfiguration_DF811B) {
        this.mKernelConfiguration_DF811B = mKernelConfiguration_DF811B;
    }

    public String getmMerchantCategoryCode_9F15() {
        return mMerchantCategoryCode_9F15;
    }

    public void setmMerchantCategoryCode_9F15(String mMerchantCategoryCode_9F15) {
        this.mMerchantCategoryCode_9F15 = mMerchantCategoryCode_9F15;
    }

    public String getmMerchantID_9F16() {
        return mMerchantID_9F16;
    }

    /**
     * Takes plain text, encoded from characters when serialised.
     */
    public void setmMerchantID_9F16(String mMerchantID_9F16) {
        this.mMerchantID_9F16 = mMerchantID_9F16;
    }

    public String getmMerchantNameLocation_9F4E() {
        return mMerchantNameLocation_9F4E;
    }

    /**
     * Takes plain text; its byte length in the TLV follows the platform default charset used by
     * getBytes.
     */
    public void setmMerchantNameLocation_9F4E(String mMerchantNameLocation_9F4E) {
        this.mMerchantNameLocation_9F4E = mMerchantNameLocation_9F4E;
    }

    public String getmTerminalFloorLimit_9F1B() {
        return mTerminalFloorLimit_9F1B;
    }

    /**
     * Stores the string verbatim. The long overload of the same name further down zero-pads to
     * twelve digits instead; initCCpaceBean always calls this String version.
     */
    public void setmTerminalFloorLimit_9F1B(String mTerminalFloorLimit_9F1B) {
        this.mTerminalFloorLimit_9F1B = mTerminalFloorLimit_9F1B;
    }

    public String getmReaderContactlessFloorLimit_DF8123() {
        return mReaderContactlessFloorLimit_DF8123;
    }

    /**
     * String form, stored as given; the long overload below produces the padded twelve-digit form.
     */
    public void setmReaderContactlessFloorLimit_DF8123(String mReaderContactlessFloorLimit_DF8123) {
        this.mReaderContactlessFloorLimit_DF8123 = mReaderContactlessFloorLimit_DF8123;
    }

    public String getmNoOndeviceCVMTransactionLimit_DF8124() {
        return mNoOndeviceCVMTransactionLimit_DF8124;
    }

    /**
     * String form, stored as given; see the long overload for the padded form.
     */
    public void setmNoOndeviceCVMTransactionLimit_DF8124(String mNoOndeviceCVMTransactionLimit_DF8124) {
        this.mNoOndeviceCVMTransactionLimit_DF8124 = mNoOndeviceCVMTransactionLimit_DF8124;
    }

    public String getmOndeviceCVMTransactionLimit_DF8125() {
        return mOndeviceCVMTransactionLimit_DF8125;
    }

    /**
     * String form, stored as given; see the long overload for the padded form.
     */
    public void setmOndeviceCVMTransactionLimit_DF8125(String mOndeviceCVMTransactionLimit_DF8125) {
        this.mOndeviceCVMTransactionLimit_DF8125 = mOndeviceCVMTransactionLimit_DF8125;
    }

    public String getmCVMRequiredLimit_DF8126() {
        return mCVMRequiredLimit_DF8126;
    }

    /**
     * String form, stored as given and called by initCCpaceBean for DF8126. The long overload
     * further down pads to twelve digits.
     */
    public void setmCVMRequiredLimit_DF8126(String mCVMRequiredLimit_DF8126) {
        this.mCVMRequiredLimit_DF8126 = mCVMRequiredLimit_DF8126;
    }

    public String getmTerminalCapabilities_9F33() {
        return mTerminalCapabilities_9F33;
    }

    public void setmTerminalCapabilities_9F33(String mTerminalCapabilities_9F33) {
        this.mTerminalCapabilities_9F33 = mTerminalCapabilities_9F33;
    }

    public String getmTerminalCountryCode_9F1A() {
        return mTerminalCountryCode_9F1A;
    }

    public void setmTerminalCountryCode_9F1A(String mTerminalCountryCode_9F1A) {
        this.mTerminalCountryCode_9F1A = mTerminalCountryCode_9F1A;
    }

    public String getmTerminalID_9F1C() {
        return mTerminalID_9F1C;
    }

    /**
     * Takes plain text, encoded from its characters in toTlvByteArray.
     */
    public void setmTerminalID_9F1C(String mTerminalID_9F1C) {
        this.mTerminalID_9F1C = mTerminalID_9F1C;
    }

    public String getmTerminalType_9F35() {
        return mTerminalType_9F35;
    }

    public void setmTerminalType_9F35(String mTerminalType_9F35) {
        this.mTerminalType_9F35 = mTerminalType_9F35;
    }

    public String getmTerminalActionCodeDefault_DF8120() {
        return mTerminalActionCodeDefault_DF8120;
    }

    public void setmTerminalActionCodeDefault_DF8120(String mTerminalActionCodeDefault_DF8120) {
        this.mTerminalActionCodeDefault_DF8120 = mTerminalActionCodeDefault_DF8120;
    }

    public String getmTerminalActionCodeDenial_DF8121() {
        return mTerminalActionCodeDenial_DF8121;
    }

    public void setmTerminalActionCodeDenial_DF8121(String mTerminalActionCodeDenial_DF8121) {
        this.mTerminalActionCodeDenial_DF8121 = mTerminalActionCodeDenial_DF8121;
    }

    public String getmTerminalActionCodeOnline_DF8122() {
        return mTerminalActionCodeOnline_DF8122;
    }

    public void setmTerminalActionCodeOnline_DF8122(String mTerminalActionCodeOnline_DF8122) {
        this.mTerminalActionCodeOnline_DF8122 = mTerminalActionCodeOnline_DF8122;
    }

    public String getmExtraTags() {
        return mExtraTags;
    }

    /**
     * Replaces the whole extra-tag string. toTlvByteArray appends it after the rendered tags and
     * decodes the result as hex, so it must already be complete TLV data written as hex.
     */
    public void setmExtraTags(String mExtraTags) {
        this.mExtraTags = mExtraTags;
    }

    /**
     * Overload taking an amount as a whole number. It writes the decimal digits left-padded with
     * zeros to twelve characters, so 2500 becomes "000000002500", which toTlvByteArray packs into
     * the six bytes 00 00 00 00 25 00. A value whose text is longer than twelve characters is
     * dropped without notice, and the field keeps its previous value.
     */
    public void setmCVMRequiredLimit_DF8126(long cVMRequiredLimit_DF8126) {
        String cvmStr = String.valueOf(cVMRequiredLimit_DF8126);
        // Thirteen or more characters cannot fit twelve digits: 1000000000000 is thirteen
        // characters long. In that case the method returns before touching the field.
        if (cvmStr.length() > 12) return;
        // pre is the number of leading zeros needed, twelve minus the text length; for 2500 that
        // is 8.
        int pre = 12 - cvmStr.length();
        String preStr = "";
        for (int i = 0; i < pre; i++) {
            preStr += "0";
        }
        this.mCVMRequiredLimit_DF8126 = preStr + cvmStr;
    }

    /**
     * Same twelve-digit padding and length rule as the DF8126 overload. For example, 0 becomes
     * "000000000000", six zero bytes once serialised.
     */
    public void setmReaderContactlessFloorLimit_DF8123(long readerContactlessFloorLimit_DF8123) {
        String str = String.valueOf(readerContactlessFloorLimit_DF8123);
        if (str.length() > 12) return;
        int pre = 12 - str.length();
        String preStr = "";
        for (int i = 0; i < pre; i++) {
            preStr += "0";
        }
        this.mReaderContactlessFloorLimit_DF8123 = preStr + str;
    }

    /**
     * Same padding rule: 5000 becomes "000000005000", and any value with more than twelve
     * characters leaves the field unchanged.
     */
    public void setmNoOndeviceCVMTransactionLimit_DF8124(long noOndeviceCVMTransactionLimit_DF8124) {
        String str = String.valueOf(noOndeviceCVMTransactionLimit_DF8124);
        if (str.length() > 12) return;
        int pre = 12 - str.length();
        String preStr = "";
        for (int i = 0; i < pre; i++) {
            preStr += "0";
        }
        this.mNoOndeviceCVMTransactionLimit_DF8124 = preStr + str;
    }

    /**
     * Same padding rule, applied to the DF8125 limit: 99999 becomes "000000099999".
     */
    public void setmOndeviceCVMTransactionLimit_DF8125(long ondeviceCVMTransactionLimit_DF8125) {
        String str = String.valueOf(ondeviceCVMTransactionLimit_DF8125);
        if (str.length() > 12) return;
        int pre = 12 - str.length();
        String preStr = "";
        for (int i = 0; i < pre; i++) {
            preStr += "0";
        }
        this.mOndeviceCVMTransactionLimit_DF8125 = preStr + str;
    }

    /**
     * Same padding rule, applied to the 9F1B floor limit: 1500 becomes "000000001500", serialised
     * as 00 00 00 00 15 00.
     */
    public void setmTerminalFloorLimit_9F1B(long terminalFloorLimit_9F1B) {
        String str = String.valueOf(terminalFloorLimit_9F1B);
        if (str.length() > 12) return;
        int pre = 12 - str.length();
        String preStr = "";
        for (int i = 0; i < pre; i++) {
            preStr += "0";
        }
        this.mTerminalFloorLimit_9F1B = preStr + str;
    }

    /**
     * The DF8130 to DF8137 accessors are plain pass-throughs; initCCpaceBean writes these fields
     * through the setters below.
     */
    public String getmFieldOffHoldTime_DF8130() {
        return mFieldOffHoldTime_DF8130;
    }

    public void setmFieldOffHoldTime_DF8130(String mFieldOffHoldTime_DF8130) {
        this.mFieldOffHoldTime_DF8130 = mFieldOffHoldTime_DF8130;
    }

    public String getmCHVCSMessageTable_DF8131() {
        return mCHVCSMessageTable_DF8131;
    }

    public void setmCHVCSMessageTable_DF8131(String mCHVCSMessageTable_DF8131) {
        this.mCHVCSMessageTable_DF8131 = mCHVCSMessageTable_DF8131;
    }

    public String getmMinTimeRRTolerance_DF8132() {
        return mMinTimeRRTolerance_DF8132;
    }

    public void setmMinTimeRRTolerance_DF8132(String mMinTimeRRTolerance_DF8132) {
        this.mMinTimeRRTolerance_DF8132 = mMinTimeRRTolerance_DF8132;
    }

    public String getmMaxTimeRRTolerance_DF8133() {
        return mMaxTimeRRTolerance_DF8133;
    }

    public void setmMaxTimeRRTolerance_DF8133(String mMaxTimeRRTolerance_DF8133) {
        this.mMaxTimeRRTolerance_DF8133 = mMaxTimeRRTolerance_DF8133;
    }

    public String getmTermTransTimeForRRCommand_DF8134() {
        return mTermTransTimeForRRCommand_DF8134;
    }

    public void setmTermTransTimeForRRCommand_DF8134(String mTermTransTimeForRRCommand_DF8134) {
        this.mTermTransTimeForRRCommand_DF8134 = mTermTransTimeForRRCommand_DF8134;
    }

    public String getmTermTransTimeForRRResponse_DF8135() {
        return mTermTransTimeForRRResponse_DF8135;
    }

    public void setmTermTransTimeForRRResponse_DF8135(String mTermTransTimeForRRResponse_DF8135) {
        this.mTermTransTimeForRRResponse_DF8135 = mTermTransTimeForRRResponse_DF8135;
    }

    public String getmRRMinTimeDiffLimit_DF8136() {
        return mRRMinTimeDiffLimit_DF8136;
    }

    public void setmRRMinTimeDiffLimit_DF8136(String mRRMinTimeDiffLimit_DF8136) {
        this.mRRMinTimeDiffLimit_DF8136 = mRRMinTimeDiffLimit_DF8136;
    }

    public String getmRRTransTimeMismatchLimit_DF8137() {
        return mRRTransTimeMismatchLimit_DF8137;
    }

    /**
     * Last accessor pair. When this value is non-empty, toTlvByteArray hex-decodes it as the
     * DF8137 entry.
     */
    public void setmRRTransTimeMismatchLimit_DF8137(String mRRTransTimeMismatchLimit_DF8137) {
        this.mRRTransTimeMismatchLimit_DF8137 = mRRTransTimeMismatchLimit_DF8137;
    }
}
