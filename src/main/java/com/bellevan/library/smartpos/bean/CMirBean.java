/*
 * Holds one application's terminal and kernel settings as text fields named after their tags, and
 * turns them into a single TLV byte array. Values arrive through initCMastercardBean, which routes
 * a tag string to the matching setter, through the plain setters, or through the long overloads,
 * which zero-pad an amount to twelve decimal digits. toTlvByteArray skips every field equal to the
 * empty string and converts each remaining field to bytes. It passes them to TlvUtil as a
 * tag-keyed map, appends ExtraTags to the resulting hex text and decodes the whole string into
 * bytes. equals, hashCode and toString all cover the same twenty-four fields.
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
 * A mutable value holder for one application's settings; the only stored state is its twenty-four
 * String fields, so equal field contents mean equal beans.
 */
public class CMirBean implements Serializable {
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = 6975511880978269991L;

    /**
     * Every field starts as the empty string, which toTlvByteArray treats as "not set" and leaves
     * out of the output; apart from IFDSerial_9F1E and ExtraTags, a field is expected to hold hex
     * digits.
     */
    protected String AID_9F06 = "";

    protected String KernelID_1F60 = "";

    protected String TransType_9C = "";


    /**
     * Also filled by setTransTypeGroup_1F62, which stores the result of BytesUtils.parseTypes
     * instead of the caller's text.
     */
    protected String TransTypeBitmap_1F62 = "";

    protected String ASI_1F14 = "";


    protected String TransCurrencyCode_5F2A = "";


    protected String TransCurrencyExponent_5F36 = "";

    protected String AcquirerID_9F01 = "";


    protected String AppVersionNumber_9F09 = "";

    /**
     * Kept as plain characters, not hex: toTlvByteArray encodes it with getBytes, so "12345678"
     * becomes eight bytes.
     */
    protected String IFDSerial_9F1E = "";

    /**
     * The long overload of its setter stores this as twelve decimal digits, which hexToBytes later
     * packs into six bytes; this holds as well for the DF8124, DF8125 and DF8126 limits.
     */
    protected String ReaderContactlessFloorLimit_DF8123 = "";

    protected String NoOndeviceCVMTransactionLimit_DF8124 = "";

    protected String OndeviceCVMTransactionLimit_DF8125 = "";

    protected String CVMRequiredLimit_DF8126 = "";


    protected String TerminalCountryCode_9F1A = "";


    protected String TerminalType_9F35 = "";

    /**
     * Read by initCMastercardBean under tag "FF04" and emitted last among the built tags in
     * toTlvByteArray.
     */
    protected String DataExchangeTagList_FF04 = "";
    
    protected String TerminalActionCodeDefault_1F04 = "";
    protected String TerminalActionCodeDenial_1F05 = "";
    protected String TerminalActionCodeOnline_1F06 = "";
    protected String TerminalTPMCapabilities_DF55 = "";
    protected String TransactionRecoveryLimit_DF56 = "";
    protected String TransactionProcessingMode_DF71 = "";
    /**
     * Already-encoded TLV hex text that toTlvByteArray appends verbatim after the built tags; it
     * must have an even number of hex digits, and initCMastercardBean never sets it.
     */
    protected String ExtraTags = "";

    public CMirBean() {
    }

    /**
     * Sets only the AID; all other fields keep their empty-string defaults until set.
     */
    public CMirBean(String aid) {
        this.AID_9F06 = aid;
    }

    /**
     * Stores a value by its tag name, so a loader can fill the bean from (tag, value) pairs
     * without knowing field names. The value is kept exactly as given, with no validation or
     * padding.
     */
    public void initCMastercardBean(String tag, String value) {
        // equalsIgnoreCase lets "9f06" and "9F06" reach the same field; tag must not be null,
        // while a null value is simply stored.
        if (tag.equalsIgnoreCase("9F06")) {
            setAID_9F06(value);
        } else if (tag.equalsIgnoreCase("1F60")) {
            setKernelID_1F60(value);
        } else if (tag.equalsIgnoreCase("9C")) {
            setTransType_9C(value);
        } else if (tag.equalsIgnoreCase("1F62")) {
            setTransTypeBitmap_1F62(value);
        } else if (tag.equalsIgnoreCase("1F14")) {
            setASI_1F14(value);
        } else if (tag.equalsIgnoreCase("5F2A")) {
            setTransCurrencyCode_5F2A(value);
        } else if (tag.equalsIgnoreCase("5F36")) {
            setTransCurrencyExponent_5F36(value);
        } else if (tag.equalsIgnoreCase("9F01")) {
            setAcquirerID_9F01(value);
        } else if (tag.equalsIgnoreCase("9F09")) {
            setAppVersionNumber_9F09(value);
        } else if (tag.equalsIgnoreCase("9F1E")) {
            setIFDSerial_9F1E(value);
        } else if (tag.equalsIgnoreCase("DF8123")) {
            setReaderContactlessFloorLimit_DF8123(value);
        } else if (tag.equalsIgnoreCase("DF8124")) {
            setNoOndeviceCVMTransactionLimit_DF8124(value);
        } else if (tag.equalsIgnoreCase("DF8125")) {
            setOndeviceCVMTransactionLimit_DF8125(value);
        } else if (tag.equalsIgnoreCase("DF8126")) {
            setCVMRequiredLimit_DF8126(value);
        } else if (tag.equalsIgnoreCase("9F1A")) {
            setTerminalCountryCode_9F1A(value);
        } else if (tag.equalsIgnoreCase("9F35")) {
            setTerminalType_9F35(value);
        } else if (tag.equalsIgnoreCase("1F04")) {
            setTerminalActionCodeDefault_1F04(value);
        } else if (tag.equalsIgnoreCase("1F05")) {
            setTerminalActionCodeDenial_1F05(value);
        } else if (tag.equalsIgnoreCase("1F06")) {
            setTerminalActionCodeOnline_1F06(value);
        } else if (tag.equalsIgnoreCase("DF55")) {
            setTerminalTPMCapabilities_DF55(value);
        } else if (tag.equalsIgnoreCase("DF56")) {
            setTransactionRecoveryLimit_DF56(value);
        } else if (tag.equalsIgnoreCase("DF71")) {
            setTransactionProcessingMode_DF71(value);
        } else if (tag.equalsIgnoreCase("FF04")) {
            setDataExchangeTagList_FF04(value);
        }
    }

    /**
     * Compares all twenty-four fields; it must stay in step with hashCode, so any field added to
     * one must be added to the other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance of a subclass is never equal to a
        // plain CMirBean, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CMirBean that = (CMirBean) o;
        // Objects.equals counts two null fields as equal, so a field a setter nulled out still
        // compares consistently.
        return Objects.equals(AID_9F06, that.AID_9F06)
                && Objects.equals(KernelID_1F60, that.KernelID_1F60)
                && Objects.equals(TransType_9C, that.TransType_9C)
                && Objects.equals(TransTypeBitmap_1F62, that.TransTypeBitmap_1F62)
                && Objects.equals(ASI_1F14, that.ASI_1F14)
                && Objects.equals(TransCurrencyCode_5F2A, that.TransCurrencyCode_5F2A)
                && Objects.equals(TransCurrencyExponent_5F36, that.TransCurrencyExponent_5F36)
                && Objects.equals(AcquirerID_9F01, that.AcquirerID_9F01)
                && Objects.equals(AppVersionNumber_9F09, that.AppVersionNumber_9F09)
                && Objects.equals(IFDSerial_9F1E, that.IFDSerial_9F1E)
                && Objects.equals(ReaderContactlessFloorLimit_DF8123, that.ReaderContactlessFloorLimit_DF8123)
                && Objects.equals(NoOndeviceCVMTransactionLimit_DF8124, that.NoOndeviceCVMTransactionLimit_DF8124)
                && Objects.equals(OndeviceCVMTransactionLimit_DF8125, that.OndeviceCVMTransactionLimit_DF8125)
                && Objects.equals(CVMRequiredLimit_DF8126, that.CVMRequiredLimit_DF8126)
                && Objects.equals(TerminalCountryCode_9F1A, that.TerminalCountryCode_9F1A)
                && Objects.equals(TerminalType_9F35, that.TerminalType_9F35)
                && Objects.equals(TerminalActionCodeDefault_1F04, that.TerminalActionCodeDefault_1F04)
                && Objects.equals(TerminalActionCodeDenial_1F05, that.TerminalActionCodeDenial_1F05)
                && Objects.equals(TerminalActionCodeOnline_1F06, that.TerminalActionCodeOnline_1F06)
                && Objects.equals(TerminalTPMCapabilities_DF55, that.TerminalTPMCapabilities_DF55)
                && Objects.equals(TransactionRecoveryLimit_DF56, that.TransactionRecoveryLimit_DF56)
                && Objects.equals(TransactionProcessingMode_DF71, that.TransactionProcessingMode_DF71)
                && Objects.equals(DataExchangeTagList_FF04, that.DataExchangeTagList_FF04)
                && Objects.equals(ExtraTags, that.ExtraTags);
    }

    /**
     * Objects.hash over the same fields, in the same set as equals, so equal beans always produce
     * equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(AID_9F06, KernelID_1F60, TransType_9C, TransTypeBitmap_1F62, ASI_1F14,
                TransCurrencyCode_5F2A, TransCurrencyExponent_5F36, AcquirerID_9F01,
                AppVersionNumber_9F09, IFDSerial_9F1E, ReaderContactlessFloorLimit_DF8123,
                NoOndeviceCVMTransactionLimit_DF8124, OndeviceCVMTransactionLimit_DF8125,
                CVMRequiredLimit_DF8126, TerminalCountryCode_9F1A, TerminalType_9F35,
                TerminalActionCodeDefault_1F04, TerminalActionCodeDenial_1F05,
                TerminalActionCodeOnline_1F06, TerminalTPMCapabilities_DF55,
                TransactionRecoveryLimit_DF56, TransactionProcessingMode_DF71,
                DataExchangeTagList_FF04, ExtraTags);
    }

    /**
     * One line per field, ExtraTags included; some labels carry an extra "m" prefix, so the labels
     * do not always match the field names.
     */
    @Override
    public String toString() {
        return "CMirBean{\n" +
                "mAID_9F06='" + AID_9F06 + '\'' +
                "\n, mKernelID_1F60 ='" + KernelID_1F60 + '\'' +
                "\n, mTransType_9C ='" + TransType_9C + '\'' +
                "\n, mTransTypeBitmap_1F62 ='" + TransTypeBitmap_1F62 + '\'' +
                "\n, mASI_1F14 ='" + ASI_1F14 + '\'' +
                "\n, mTransCurrencyCode_5F2A ='" + TransCurrencyCode_5F2A + '\'' +
                "\n, mTransCurrencyExponent_5F36 ='" + TransCurrencyExponent_5F36 + '\'' +
                "\n, mAcquirerID_9F01 ='" + AcquirerID_9F01 + '\'' +
                "\n, mAppVersionNumber_9F09 ='" + AppVersionNumber_9F09 + '\'' +
                "\n, mIFDSerial_9F1E ='" + IFDSerial_9F1E + '\'' +
                "\n, mReaderContactlessFloorLimit_DF8123 ='" + ReaderContactlessFloorLimit_DF8123 + '\'' +
                "\n, mNoOndeviceCVMTransactionLimit_DF8124 ='" + NoOndeviceCVMTransactionLimit_DF8124 + '\'' +
                "\n, mOndeviceCVMTransactionLimit_DF8125 ='" + OndeviceCVMTransactionLimit_DF8125 + '\'' +
                "\n, mCVMRequiredLimit_DF8126 ='" + CVMRequiredLimit_DF8126 + '\'' +
                "\n, mTerminalCountryCode_9F1A ='" + TerminalCountryCode_9F1A + '\'' +
                "\n, mTerminalType_9F35 ='" + TerminalType_9F35 + '\'' +
                "\n, TerminalActionCodeDefault_1F04 ='" + TerminalActionCodeDefault_1F04 + '\'' +
                "\n, TerminalActionCodeDenial_1F05 ='" + TerminalActionCodeDenial_1F05 + '\'' +
                "\n, TerminalActionCodeOnline_1F06 ='" + TerminalActionCodeOnline_1F06 + '\'' +
                "\n, TerminalTPMCapabilities_DF55 ='" + TerminalTPMCapabilities_DF55 + '\'' +
                "\n, TransactionRecoveryLimit_DF56 ='" + TransactionRecoveryLimit_DF56 + '\'' +
                "\n, TransactionProcessingMode_DF71 ='" + TransactionProcessingMode_DF71 + '\'' +
                "\n, DataExchangeTagList_FF04 ='" + DataExchangeTagList_FF04 + '\'' +
                "\n, mExtraTags ='" + ExtraTags + '\'' +
                "\n}";
    }

    /**
     * Builds the TLV bytes for this bean: each non-empty field becomes a TLV under its PaymentTags
     * key, TlvUtil renders the map to hex text, ExtraTags is appended and the combined text is
     * decoded. Example: with only AID_9F06 set, the output is the AID's TLV followed by the
     * ExtraTags bytes.
     */
    public byte[] toTlvByteArray() {

        // HashMap keeps no insertion order, so the order of the blocks below does not fix the
        // order of tags in the output; each block uses a distinct key, so none overwrites another.
        Map<ITag, TLV> TlvMap = new HashMap<ITag, TLV>();
        byte[] value;
        TLV tlv;
        // Only the empty string is skipped; a null field passes this check and hexToBytes turns it
        // into a single zero byte.
        if (!"".equals(AID_9F06)) {
            value = hexToBytes(AID_9F06);
            tlv = new TLV(PaymentTags.AID_TERMINAL, value);
            TlvMap.put(PaymentTags.AID_TERMINAL, tlv);
        }
        if (!"".equals(KernelID_1F60)) {
            value = hexToBytes(KernelID_1F60);
            tlv = new TLV(PaymentTags.FT_KERNAL_ID, value);
            TlvMap.put(PaymentTags.FT_KERNAL_ID, tlv);
        }

        if (!"".equals(TransType_9C)) {
            value = hexToBytes(TransType_9C);
            tlv = new TLV(PaymentTags.TRANSACTION_TYPE, value);
            TlvMap.put(PaymentTags.TRANSACTION_TYPE, tlv);
        }

        if (!"".equals(TransTypeBitmap_1F62)) {
            value = hexToBytes(TransTypeBitmap_1F62);
            tlv = new TLV(PaymentTags.FT_TRANS_TYPE_BITMAP, value);
            TlvMap.put(PaymentTags.FT_TRANS_TYPE_BITMAP, tlv);
        }

        if (!"".equals(ASI_1F14)) {
            value = hexToBytes(ASI_1F14);
            tlv = new TLV(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, value);
            TlvMap.put(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, tlv);
        }

        if (!"".equals(TransCurrencyCode_5F2A)) {
            value = hexToBytes(TransCurrencyCode_5F2A);
            tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, value);
            TlvMap.put(PaymentTags.TRANSACTION_CURRENCY_CODE, tlv);
        }

        if (!"".equals(TransCurrencyExponent_5F36)) {
            value = hexToBytes(TransCurrencyExponent_5F36);
            tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_EXP, value);
            TlvMap.put(PaymentTags.TRANSACTION_CURRENCY_EXP, tlv);
        }

        if (!"".equals(AcquirerID_9F01)) {
            value = hexToBytes(AcquirerID_9F01);
            tlv = new TLV(PaymentTags.ACQUIRER_IDENTIFIER, value);
            TlvMap.put(PaymentTags.ACQUIRER_IDENTIFIER, tlv);
        }

        if (!"".equals(AppVersionNumber_9F09)) {
            value = hexToBytes(AppVersionNumber_9F09);
            tlv = new TLV(PaymentTags.APP_VERSION_NUMBER_TERMINAL, value);
            TlvMap.put(PaymentTags.APP_VERSION_NUMBER_TERMINAL, tlv);
        }

        if (!"".equals(IFDSerial_9F1E)) {
            // The one field encoded from its characters with the platform default charset instead
            // of hex-decoded; it must not be null here, since getBytes is called on it directly.
            value = IFDSerial_9F1E.getBytes();
            tlv = new TLV(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, value);
            TlvMap.put(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, tlv);
        }
        if (!"".equals(ReaderContactlessFloorLimit_DF8123)) {
            value = hexToBytes(ReaderContactlessFloorLimit_DF8123);
            tlv = new TLV(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, value);
            TlvMap.put(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, tlv);
        }
        if (!"".equals(NoOndeviceCVMTransactionLimit_DF8124)) {
            value = hexToBytes(NoOndeviceCVMTransactionLimit_DF8124);
            tlv = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, value);
            TlvMap.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, tlv);
        }

        if (!"".equals(OndeviceCVMTransactionLimit_DF8125)) {
            value = hexToBytes(OndeviceCVMTransactionLimit_DF8125);
            tlv = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_CVM, value);
            TlvMap.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_CVM, tlv);
        }
        if (!"".equals(CVMRequiredLimit_DF8126)) {
            value = hexToBytes(CVMRequiredLimit_DF8126);
            tlv = new TLV(PaymentTags.READER_CMV_REQUIRED_LIMIT, value);
            TlvMap.put(PaymentTags.READER_CMV_REQUIRED_LIMIT, tlv);
        }

        if (!"".equals(TerminalCountryCode_9F1A)) {
            value = hexToBytes(TerminalCountryCode_9F1A);
            tlv = new TLV(PaymentTags.TERMINAL_COUNTRY_CODE, value);
            TlvMap.put(PaymentTags.TERMINAL_COUNTRY_CODE, tlv);
        }

        if (!"".equals(TerminalType_9F35)) {
            value = hexToBytes(TerminalType_9F35);
            tlv = new TLV(PaymentTags.TERMINAL_TYPE, value);
            TlvMap.put(PaymentTags.TERMINAL_TYPE, tlv);
        }

        if (!"".equals(TerminalActionCodeDefault_1F04)) {
            value = hexToBytes(TerminalActionCodeDefault_1F04);
            tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, value);
            TlvMap.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, tlv);
        }

        if (!"".equals(TerminalActionCodeDenial_1F05)) {
            value = hexToBytes(TerminalActionCodeDenial_1F05);
            tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, value);
            TlvMap.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, tlv);
        }
        if (!"".equals(TerminalActionCodeOnline_1F06)) {
            value = hexToBytes(TerminalActionCodeOnline_1F06);
            tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, value);
            TlvMap.put(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, tlv);
        }
        if (!"".equals(TerminalTPMCapabilities_DF55)) {
            value = hexToBytes(TerminalTPMCapabilities_DF55);
            tlv = new TLV(PaymentTags.TAG_MIR_TPM_CAPABILITY, value);
            TlvMap.put(PaymentTags.TAG_MIR_TPM_CAPABILITY, tlv);
        }
        if (!"".equals(TransactionRecoveryLimit_DF56)) {
            value = hexToBytes(TransactionRecoveryLimit_DF56);
            tlv = new TLV(PaymentTags.TAG_MIR_TRANS_RECOVER_LIMIT, value);
            TlvMap.put(PaymentTags.TAG_MIR_TRANS_RECOVER_LIMIT, tlv);
        }
        if (!"".equals(TransactionProcessingMode_DF71)) {
            value = hexToBytes(TransactionProcessingMode_DF71);
            tlv = new TLV(PaymentTags.TAG_MIR_TRANS_PROCESS_MODE, value);
            TlvMap.put(PaymentTags.TAG_MIR_TRANS_PROCESS_MODE, tlv);
        }

        if (!"".equals(DataExchangeTagList_FF04)) {
            value = hexToBytes(DataExchangeTagList_FF04);
            tlv = new TLV(PaymentTags.TAG_MIR_DATA_EXCHANGE_TAG_LIST, value);
            TlvMap.put(PaymentTags.TAG_MIR_DATA_EXCHANGE_TAG_LIST, tlv);
        }


        // getTlvString is expected to return hex text, since the result is appended to and decoded
        // as a hex string below.
        String TLV = TlvUtil.getTlvString(TlvMap);
        // Logs the built TLV hex at error level under "FTSDK" before ExtraTags is added, so the
        // logged text lacks the extra tags.
        Log.e("FTSDK", "Mastercard azTrans " + TLV);
        // Appending as text means ExtraTags is decoded together with the built tags; if the
        // combined length is odd, hexToBytes prepends a single 0 to the whole string and every
        // following nibble shifts by one place.
        TLV += ExtraTags;
        return hexToBytes(TLV);
    }

    /**
     * Decodes hex text two characters per byte: null gives one zero byte, the empty string gives
     * an empty array, and an odd length gets a leading 0. Characters outside 0-9 and A-F, in
     * either case, are not rejected.
     */
    private byte[] hexToBytes(String hexString) {
        byte[] hexBytes;
        int high, low;
        int index = 0;
        int i;

        // Returns a one-byte array rather than null, so callers can always use the result.
        if (hexString == null) {
            return new byte[]{0};
        }

        // Example: "ABC" becomes "0ABC", giving {0x0A, 0xBC}; padding at the front keeps the
        // value's numeric weight.
        if (hexString.length() % 2 == 1) {
            hexString = "0" + hexString;
        }
        // Uppercasing lets the single 'A' offset below also handle 'a' to 'f'.
        hexString = hexString.toUpperCase();

        hexBytes = new byte[hexString.length() / 2];

        for (i = 0; i < hexBytes.length; i++) {
            high = (int) hexString.charAt(index++);
            // Anything up to '9' is read as a digit and the rest as a letter counted from 'A'.
            // Example: "9F" gives 9 and 'F' (70) minus 65 plus 10 = 15.
            high = (high <= (int) '9') ? high - (int) '0' : high - (int) 'A' + 10;

            low = (int) hexString.charAt(index++);
            low = (low <= (int) '9') ? low - (int) '0' : low - (int) 'A' + 10;

            // Example: high 9 and low 15 give (9 << 4) | 15 = 0x9F; the cast keeps the low eight
            // bits, so values above 0x7F become negative Java bytes.
            hexBytes[i] = (byte) ((high << 4) | low);
        }

        return hexBytes;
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

    public void setKernelID_1F60(String KernelID_1F60) {
        this.KernelID_1F60 = KernelID_1F60;
    }

    public String getTransType_9C() {
        return TransType_9C;
    }

    public void setTransType_9C(String TransType_9C) {
        this.TransType_9C = TransType_9C;
    }

    public String getTransTypeBitmap_1F62() {
        return TransTypeBitmap_1F62;
    }

    public void setTransTypeBitmap_1F62(String TransTypeBitmap_1F62) {
        this.TransTypeBitmap_1F62 = TransTypeBitmap_1F62;
    }
    
    /**
     * Fills the same field as setTransTypeBitmap_1F62, but from a comma-separated list run through
     * BytesUtils.parseTypes, so the stored text is whatever that parser returns.
     */
    public void setTransTypeGroup_1F62(String typeGroup) {
    	this.TransTypeBitmap_1F62 = BytesUtils.parseTypes(typeGroup, ",");
    }

    public String getASI_1F14() {
        return ASI_1F14;
    }

    public void setASI_1F14(String ASI_1F14) {
        this.ASI_1F14 = ASI_1F14;
    }

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyCode_5F2A(String TransCurrencyCode_5F2A) {
        this.TransCurrencyCode_5F2A = TransCurrencyCode_5F2A;
    }

    public String getTransCurrencyExponent_5F36() {
        return TransCurrencyExponent_5F36;
    }

    public void setTransCurrencyExponent_5F36(String TransCurrencyExponent_5F36) {
        this.TransCurrencyExponent_5F36 = TransCurrencyExponent_5F36;
    }

    public String getAcquirerID_9F01() {
        return AcquirerID_9F01;
    }

    public void setAcquirerID_9F01(String AcquirerID_9F01) {
        this.AcquirerID_9F01 = AcquirerID_9F01;
    }

    public String getAppVersionNumber_9F09() {
        return AppVersionNumber_9F09;
    }

    public void setAppVersionNumber_9F09(String AppVersionNumber_9F09) {
        this.AppVersionNumber_9F09 = AppVersionNumber_9F09;
    }

    public String getIFDSerial_9F1E() {
        return IFDSerial_9F1E;
    }

    public void setIFDSerial_9F1E(String IFDSerial_9F1E) {
        this.IFDSerial_9F1E = IFDSerial_9F1E;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public void setReaderContactlessFloorLimit_DF8123(String ReaderContactlessFloorLimit_DF8123) {
        this.ReaderContactlessFloorLimit_DF8123 = ReaderContactlessFloorLimit_DF8123;
    }

    public String getNoOndeviceCVMTransactionLimit_DF8124() {
        return NoOndeviceCVMTransactionLimit_DF8124;
    }

    public void setNoOndeviceCVMTransactionLimit_DF8124(String NoOndeviceCVMTransactionLimit_DF8124) {
        this.NoOndeviceCVMTransactionLimit_DF8124 = NoOndeviceCVMTransactionLimit_DF8124;
    }

    public String getOndeviceCVMTransactionLimit_DF8125() {
        return OndeviceCVMTransactionLimit_DF8125;
    }

    public void setOndeviceCVMTransactionLimit_DF8125(String OndeviceCVMTransactionLimit_DF8125) {
        this.OndeviceCVMTransactionLimit_DF8125 = OndeviceCVMTransactionLimit_DF8125;
    }

    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = CVMRequiredLimit_DF8126;
    }

    public String getTerminalCountryCode_9F1A() {
        return TerminalCountryCode_9F1A;
    }

    public void setTerminalCountryCode_9F1A(String TerminalCountryCode_9F1A) {
        this.TerminalCountryCode_9F1A = TerminalCountryCode_9F1A;
    }

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    public void setTerminalType_9F35(String TerminalType_9F35) {
        this.TerminalType_9F35 = TerminalType_9F35;
    }

    public String getTerminalActionCodeDefault_1F04() {
        return TerminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDefault_1F04(String terminalActionCodeDefault_1F04) {
        TerminalActionCodeDefault_1F04 = terminalActionCodeDefault_1F04;
    }

    public String getTerminalActionCodeDenial_1F05() {
        return TerminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeDenial_1F05(String terminalActionCodeDenial_1F05) {
        TerminalActionCodeDenial_1F05 = terminalActionCodeDenial_1F05;
    }

    public String getTerminalActionCodeOnline_1F06() {
        return TerminalActionCodeOnline_1F06;
    }

    public void setTerminalActionCodeOnline_1F06(String terminalActionCodeOnline_1F06) {
        TerminalActionCodeOnline_1F06 = terminalActionCodeOnline_1F06;
    }

    public String getTerminalTPMCapabilities_DF55() {
        return TerminalTPMCapabilities_DF55;
    }

    public void setTerminalTPMCapabilities_DF55(String terminalTPMCapabilities_DF55) {
        TerminalTPMCapabilities_DF55 = terminalTPMCapabilities_DF55;
    }

    public String getTransactionRecoveryLimit_DF56() {
        return TransactionRecoveryLimit_DF56;
    }

    public void setTransactionRecoveryLimit_DF56(String transactionRecoveryLimit_DF56) {
        TransactionRecoveryLimit_DF56 = transactionRecoveryLimit_DF56;
    }

    public String getTransactionProcessingMode_DF71() {
        return TransactionProcessingMode_DF71;
    }

    public void setTransactionProcessingMode_DF71(String transactionProcessingMode_DF71) {
        TransactionProcessingMode_DF71 = transactionProcessingMode_DF71;
    }

    public String getDataExchangeTagList_FF04() {
        return DataExchangeTagList_FF04;
    }

    public void setDataExchangeTagList_FF04(String DataExchangeTagList_FF04) {
        this.DataExchangeTagList_FF04 = DataExchangeTagList_FF04;
    }

    public String getExtraTags() {
        return ExtraTags;
    }

    /**
     * The text is appended unchanged in toTlvByteArray, so it must already be complete TLV hex;
     * setting it to the empty string adds nothing.
     */
    public void setExtraTags(String extraTags) {
        ExtraTags = extraTags;
    }

    /**
     * Stores the amount as exactly twelve decimal digits, zero-padded on the left, which
     * hexToBytes later packs into six bytes. Example: 5000 becomes "000000005000", which is sent
     * as {00, 00, 00, 00, 50, 00}.
     */
    public void setCVMRequiredLimit_DF8126(long CVMRequiredLimit_DF8126) {
        String fixStr = "";
        String cvmRequiredLimit_DF8126String = String.valueOf(CVMRequiredLimit_DF8126);
        // More than twelve digits, such as 1234567890123, returns without a change, so the
        // previous value stays in place and the caller gets no error.
        if (cvmRequiredLimit_DF8126String.length() > 12) {
            return;
        }
        // Example: 5000 has four digits, so eight zeros are added in front.
        int length = 12 - cvmRequiredLimit_DF8126String.length();
        for (int i = 0; i < length; i++) {
            fixStr += "0";
        }
        this.CVMRequiredLimit_DF8126 = fixStr + cvmRequiredLimit_DF8126String;
    }

    /**
     * Same padding rule as the DF8126 long setter. Example: 100 becomes "000000000100", and a
     * value longer than twelve digits leaves the field untouched.
     */
    public void setReaderContactlessFloorLimit_DF8123(long ReaderContactlessFloorLimit_DF8123) {
        String fixStr = "";
        String readerContactlessFloorLimit_DF8123String = String.valueOf(ReaderContactlessFloorLimit_DF8123);
        if (readerContactlessFloorLimit_DF8123String.length() > 12) {
            return;
        }
        // Example: 100 has three digits, so nine zeros are added to reach twelve.
        int length = 12 - readerContactlessFloorLimit_DF8123String.length();
        for (int i = 0; i < length; i++) {
            fixStr += "0";
        }
        this.ReaderContactlessFloorLimit_DF8123 = fixStr + readerContactlessFloorLimit_DF8123String;
    }

    /**
     * Same twelve-digit padding. Example: 25000 becomes "000000025000", which is encoded as {00,
     * 00, 00, 02, 50, 00}.
     */
    public void setNoOndeviceCVMTransactionLimit_DF8124(long NoOndeviceCVMTransactionLimit_DF8124) {
        String fixStr = "";
        String noOndeviceCVMTransactionLimit_DF8124String = String.valueOf(NoOndeviceCVMTransactionLimit_DF8124);
        if (noOndeviceCVMTransactionLimit_DF8124String.length() > 12) {
            return;
        }
        // Example: 25000 has five digits, so seven zeros are added.
        int length = 12 - noOndeviceCVMTransactionLimit_DF8124String.length();
        for (int i = 0; i < length; i++) {
            fixStr += "0";
        }
        this.NoOndeviceCVMTransactionLimit_DF8124 = fixStr + noOndeviceCVMTransactionLimit_DF8124String;
    }

    /**
     * Same twelve-digit padding. Example: 999999999999 already has twelve digits, gets no zeros
     * and is stored unchanged.
     */
    public void setOndeviceCVMTransactionLimit_DF8125(long OndeviceCVMTransactionLimit_DF8125) {
        String fixStr = "";
        String ondeviceCVMTransactionLimit_DF8125String = String.valueOf(OndeviceCVMTransactionLimit_DF8125);
        if (ondeviceCVMTransactionLimit_DF8125String.length() > 12) {
            return;
        }
        // Example: 999999 has six digits, so six zeros are added, giving "000000999999".
        int length = 12 - ondeviceCVMTransactionLimit_DF8125String.length();
        for (int i = 0; i < length; i++) {
            fixStr += "0";
        }
        this.OndeviceCVMTransactionLimit_DF8125 = fixStr + ondeviceCVMTransactionLimit_DF8125String;
    }
}
