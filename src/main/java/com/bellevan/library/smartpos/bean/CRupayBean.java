/*
 * Holds one contactless terminal parameter set as hex text keyed by tag code, and turns it into a
 * single TLV byte array. Values come in through the typed setters, through initCRupayBean with a
 * tag-code key, or through the long-valued limit setters, which zero-pad decimal amounts to twelve
 * digits. toTlvByteArray wraps each non-empty tag field in a TLV under its PaymentTags key and
 * lets TlvUtil render the map as hex. It then appends ExtraTags and decodes the combined text
 * through hexToBytes. equals and hashCode cover the same thirty-two fields, so beans with
 * identical strings compare equal and hash alike.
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
 * The fields are protected, so subclasses can read and write them directly and bypass every setter
 * and the padding done by the long overloads.
 */
public class CRupayBean implements Serializable {
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = -7963143554173627468L;
    /**
     * Each tag field holds its value as hexadecimal text for the tag code in its suffix, and an
     * empty string means toTlvByteArray leaves that tag out. IFDSerial_9F1E is the one field
     * encoded from its characters rather than decoded from hex.
     */
    protected String AID_9F06;
    protected String KernelID_1F60;
    protected String ASI_1F14;
    protected String TransType_9C;
    protected String TransTypeBitmap_1F62;
    protected String AcquirerID_9F01;
    protected String IFDSerial_9F1E;
    protected String AppVersionNumber_9F09;
    protected String AdditionalTerminalCapabilities_9F40;

    protected String CVMRequiredLimit_DF8126;
    protected String ReaderContactlessFloorLimit_DF8123;
    protected String ReaderContactlessTransactionLimit_DF8124;
    protected String RemovalTimeout_1F27;
    protected String TerminalActionCodeDefault_1F04;
    protected String TerminalActionCodeDenial_1F05;
    protected String TerminalActionCodeOnline_1F06;
    protected String TerminalCountryCode_9F1A;

    protected String TerminalCapabilities_9F33;
    protected String TerminalType_9F35;
    protected String TerminalFloorLimit_9F1B;
    protected String TransCurrencyCode_5F2A;
    protected String TransCurrencyExponent_5F36;
    protected String ThresholdValueBiasedRandSelection_1F09;
    protected String MaxTargetPercentBiasedRandSelection_1F07;
    protected String TargetPercentBiasedRandSelection_1F08;
    protected String DefaultTDOL_1F03;
    protected String ServiceID_DF16;
    protected String PRMiss_DF47;
    protected String ServiceData_DF45;
    protected String ServiceQualifier_1F4F;
    protected String TornTimeLimit_1F52;

    /**
     * Raw hex text appended after the generated TLV string in toTlvByteArray. It never enters the
     * tag map, so a tag written here is not merged with a field of the same tag and would appear
     * twice in the output.
     */
    protected String ExtraTags;

    /**
     * Every field, ExtraTags included, starts as the empty string rather than null. A fresh bean
     * therefore puts no tag into the map and appends nothing from ExtraTags.
     */
    public CRupayBean() {
        super();
        AID_9F06   = "";
        KernelID_1F60 = "";
        ASI_1F14 = "";
        TransType_9C = "";
        TransTypeBitmap_1F62 = "";
        AcquirerID_9F01 = "";
        IFDSerial_9F1E = "";
        AppVersionNumber_9F09= "";
        AdditionalTerminalCapabilities_9F40= "";

        CVMRequiredLimit_DF8126= "";
        ReaderContactlessFloorLimit_DF8123= "";
        ReaderContactlessTransactionLimit_DF8124= "";
        RemovalTimeout_1F27= "";
        TerminalActionCodeDefault_1F04= "";
        TerminalActionCodeDenial_1F05= "";
        TerminalActionCodeOnline_1F06= "";
        TerminalCountryCode_9F1A= "";

        TerminalCapabilities_9F33= "";
        TerminalType_9F35= "";
        TerminalFloorLimit_9F1B= "";
        TransCurrencyCode_5F2A= "";
        TransCurrencyExponent_5F36= "";
        ThresholdValueBiasedRandSelection_1F09= "";
        MaxTargetPercentBiasedRandSelection_1F07= "";
        TargetPercentBiasedRandSelection_1F08= "";
        DefaultTDOL_1F03= "";
        ServiceID_DF16= "";
        PRMiss_DF47= "";
        ServiceData_DF45= "";
        ServiceQualifier_1F4F= "";
        TornTimeLimit_1F52= "";
        ExtraTags  = "";
    }

    /**
     * Uses the same empty defaults as the no-argument constructor and sets AID_9F06 last from the
     * argument. Passing null leaves AID_9F06 null, which toTlvByteArray does not treat as empty,
     * so it would emit the AID tag with the one zero byte hexToBytes returns for null.
     */
    public CRupayBean(String aid) {
        super();
        KernelID_1F60 = "";
        ASI_1F14 = "";
        TransType_9C = "";
        TransTypeBitmap_1F62 = "";
        AcquirerID_9F01 = "";
        IFDSerial_9F1E = "";
        AppVersionNumber_9F09= "";
        AdditionalTerminalCapabilities_9F40= "";

        CVMRequiredLimit_DF8126= "";
        ReaderContactlessFloorLimit_DF8123= "";
        ReaderContactlessTransactionLimit_DF8124= "";
        RemovalTimeout_1F27= "";
        TerminalActionCodeDefault_1F04= "";
        TerminalActionCodeDenial_1F05= "";
        TerminalActionCodeOnline_1F06= "";
        TerminalCountryCode_9F1A= "";

        TerminalCapabilities_9F33= "";
        TerminalType_9F35= "";
        TerminalFloorLimit_9F1B= "";
        TransCurrencyCode_5F2A= "";
        TransCurrencyExponent_5F36= "";
        ThresholdValueBiasedRandSelection_1F09= "";
        MaxTargetPercentBiasedRandSelection_1F07= "";
        TargetPercentBiasedRandSelection_1F08= "";
        DefaultTDOL_1F03= "";
        ServiceID_DF16= "";
        PRMiss_DF47= "";
        ServiceData_DF45= "";
        ServiceQualifier_1F4F= "";
        TornTimeLimit_1F52= "";
        ExtraTags  = "";
        AID_9F06 = aid;
    }

    /**
     * Builds the TLV bytes from the current field values each time it is called; nothing is
     * cached, so setters called afterwards are picked up by the next call.
     */
    public byte[] toTlvByteArray() {
        // Keyed by tag, so each tag has at most one entry. A HashMap does not keep insertion
        // order, so the order of the if-blocks below does not decide the output order.
        Map<ITag, TLV> tags = new HashMap<>();
        // The check compares only against the empty string. A null field fails "".equals(null),
        // still gets encoded, and comes out as a one-byte zero value through hexToBytes(null).
        if(!"".equals(AID_9F06)){
            TLV tlv = new TLV(PaymentTags.AID_TERMINAL, hexToBytes(AID_9F06));
            tags.put(PaymentTags.AID_TERMINAL, tlv);
        }
        if(!"".equals(KernelID_1F60)){
            TLV tlv = new TLV(PaymentTags.FT_KERNAL_ID, hexToBytes(KernelID_1F60));
            tags.put(PaymentTags.FT_KERNAL_ID, tlv);
        }
        if(!"".equals(ASI_1F14)){
            TLV tlv = new TLV(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, hexToBytes(ASI_1F14));
            tags.put(PaymentTags.FT_APPLICATION_SELECTION_INDICATOR, tlv);
        }
        if(!"".equals(TransType_9C)){
            TLV tlv = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(TransType_9C));
            tags.put(PaymentTags.TRANSACTION_TYPE, tlv);
        }
        if(!"".equals(TransTypeBitmap_1F62)){
            TLV tlv = new TLV(PaymentTags.FT_TRANS_TYPE_BITMAP, hexToBytes(TransTypeBitmap_1F62));
            tags.put(PaymentTags.FT_TRANS_TYPE_BITMAP, tlv);
        }

        if(!"".equals(TransCurrencyCode_5F2A)){
            TLV tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(TransCurrencyCode_5F2A));
            tags.put(PaymentTags.TRANSACTION_CURRENCY_CODE, tlv);
        }
        if(!"".equals(TransCurrencyExponent_5F36)){
            TLV tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_EXP, hexToBytes(TransCurrencyExponent_5F36));
            tags.put(PaymentTags.TRANSACTION_CURRENCY_EXP, tlv);
        }

        if(!"".equals(AcquirerID_9F01)){
            TLV tlv = new TLV(PaymentTags.ACQUIRER_IDENTIFIER, hexToBytes(AcquirerID_9F01));
            tags.put(PaymentTags.ACQUIRER_IDENTIFIER, tlv);
        }

        if(!"".equals(IFDSerial_9F1E)){
            // Unlike every other field, the serial is turned into bytes with String.getBytes,
            // which uses the platform default charset. A serial of "12345678" becomes eight
            // character bytes rather than four hex-decoded bytes.
            TLV tlv = new TLV(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, IFDSerial_9F1E.getBytes());
            tags.put(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, tlv);
        }

        if(!"".equals(TerminalType_9F35)){
            TLV tlv = new TLV(PaymentTags.TERMINAL_TYPE, hexToBytes(TerminalType_9F35));
            tags.put(PaymentTags.TERMINAL_TYPE, tlv);
        }

        // The three reader limits below are usually filled by the long-valued setters, which store
        // twelve decimal digits. Decoded as hex, that text gives six bytes per limit.
        if(!"".equals(ReaderContactlessFloorLimit_DF8123)){
            TLV tlv = new TLV(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, hexToBytes(ReaderContactlessFloorLimit_DF8123));
            tags.put(PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT, tlv);
        }
        if(!"".equals(ReaderContactlessTransactionLimit_DF8124)){
            TLV tlv = new TLV(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, hexToBytes(ReaderContactlessTransactionLimit_DF8124));
            tags.put(PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV, tlv);
        }
        if(!"".equals(CVMRequiredLimit_DF8126)){
            TLV tlv = new TLV(PaymentTags.READER_CMV_REQUIRED_LIMIT, hexToBytes(CVMRequiredLimit_DF8126));
            tags.put(PaymentTags.READER_CMV_REQUIRED_LIMIT, tlv);
        }

        if(!"".equals(TerminalCountryCode_9F1A)){
            TLV tlv = new TLV(PaymentTags.TERMINAL_COUNTRY_CODE, hexToBytes(TerminalCountryCode_9F1A));
            tags.put(PaymentTags.TERMINAL_COUNTRY_CODE, tlv);
        }

        if(!"".equals(AppVersionNumber_9F09)){
            TLV tlv = new TLV(PaymentTags.APP_VERSION_NUMBER_TERMINAL, hexToBytes(AppVersionNumber_9F09));
            tags.put(PaymentTags.APP_VERSION_NUMBER_TERMINAL, tlv);
        }

        if(!"".equals(AdditionalTerminalCapabilities_9F40)){
            TLV tlv = new TLV(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, hexToBytes(AdditionalTerminalCapabilities_9F40));
            tags.put(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, tlv);
        }

        if(!"".equals(RemovalTimeout_1F27)){
            TLV tlv = new TLV(PaymentTags.FT_REMOVAL_TIMEOUT, hexToBytes(RemovalTimeout_1F27));
            tags.put(PaymentTags.FT_REMOVAL_TIMEOUT, tlv);
        }
        if(!"".equals(TerminalActionCodeDefault_1F04)){
            TLV tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, hexToBytes(TerminalActionCodeDefault_1F04));
            tags.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, tlv);
        }

        if(!"".equals(TerminalActionCodeDenial_1F05)){
            TLV tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, hexToBytes(TerminalActionCodeDenial_1F05));
            tags.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, tlv);
        }

        if(!"".equals(TerminalActionCodeOnline_1F06)){
            TLV tlv = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, hexToBytes(TerminalActionCodeOnline_1F06));
            tags.put(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, tlv);
        }

        if(!"".equals(TerminalFloorLimit_9F1B)){
            TLV tlv = new TLV(PaymentTags.TERMINAL_FLOOR_LIMIT, hexToBytes(TerminalFloorLimit_9F1B));
            tags.put(PaymentTags.TERMINAL_FLOOR_LIMIT, tlv);
        }

        if(!"".equals(TerminalCapabilities_9F33)){
            TLV tlv = new TLV(PaymentTags.TERMINAL_CAPABILITIES, hexToBytes(TerminalCapabilities_9F33));
            tags.put(PaymentTags.TERMINAL_CAPABILITIES, tlv);
        }

        if(!"".equals(ThresholdValueBiasedRandSelection_1F09)){
            TLV tlv = new TLV(PaymentTags.FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION, hexToBytes(ThresholdValueBiasedRandSelection_1F09));
            tags.put(PaymentTags.FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION, tlv);
        }

        if(!"".equals(MaxTargetPercentBiasedRandSelection_1F07)){
            TLV tlv = new TLV(PaymentTags.FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION, hexToBytes(MaxTargetPercentBiasedRandSelection_1F07));
            tags.put(PaymentTags.FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION, tlv);
        }

        if(!"".equals(TargetPercentBiasedRandSelection_1F08)){
            TLV tlv = new TLV(PaymentTags.FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION, hexToBytes(TargetPercentBiasedRandSelection_1F08));
            tags.put(PaymentTags.FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION, tlv);
        }

        if(!"".equals(DefaultTDOL_1F03)){
            TLV tlv = new TLV(PaymentTags.FT_DEFAULT_TRANSACTION_CERTIFICATE_DATA_OBJECT_LIST, hexToBytes(DefaultTDOL_1F03));
            tags.put(PaymentTags.FT_DEFAULT_TRANSACTION_CERTIFICATE_DATA_OBJECT_LIST, tlv);
        }

        // The last five fields keep the same pattern. Adding a new field means adding a block here
        // as well as branches in initCRupayBean, equals, hashCode and toString.
        if(!"".equals(ServiceID_DF16)){
            TLV tlv = new TLV(PaymentTags.TAG_RUPAY_SERVICE_ID, hexToBytes(ServiceID_DF16));
            tags.put(PaymentTags.TAG_RUPAY_SERVICE_ID, tlv);
        }
        if(!"".equals(PRMiss_DF47)){
            TLV tlv = new TLV(PaymentTags.TAG_RUPAY_PRMISS, hexToBytes(PRMiss_DF47));
            tags.put(PaymentTags.TAG_RUPAY_PRMISS, tlv);
        }
        if(!"".equals(ServiceData_DF45)){
            TLV tlv = new TLV(PaymentTags.TAG_RUPAY_SERVICE_DATA, hexToBytes(ServiceData_DF45));
            tags.put(PaymentTags.TAG_RUPAY_SERVICE_DATA, tlv);
        }
        if(!"".equals(ServiceQualifier_1F4F)){
            TLV tlv = new TLV(PaymentTags.FT_RUPAY_SERVICE_QUALIFIER, hexToBytes(ServiceQualifier_1F4F));
            tags.put(PaymentTags.FT_RUPAY_SERVICE_QUALIFIER, tlv);
        }
        if(!"".equals(TornTimeLimit_1F52)){
            TLV tlv = new TLV(PaymentTags.FT_RUPAY_TORN_TIME_LIMIT, hexToBytes(TornTimeLimit_1F52));
            tags.put(PaymentTags.FT_RUPAY_TORN_TIME_LIMIT, tlv);
        }

        // The map-to-hex step, including tag order and length encoding, belongs to TlvUtil; this
        // method only fills the map.
        String tlvStr = TlvUtil.getTlvString(tags);
        // Writes the generated hex, without ExtraTags, to the Android log at error level under the
        // tag "FTSDK".
        Log.e("FTSDK", "Amex azTrans "+tlvStr);
        // ExtraTags is joined as text before decoding, so it has to be hex too. If the combined
        // length is odd, hexToBytes puts its leading '0' at the very front, not next to ExtraTags,
        // and every later nibble moves one position.
        return hexToBytes(tlvStr+ExtraTags);
    }


    /**
     * Routes a tag code to its setter. The comparison ignores case, so "df8123" and "DF8123" reach
     * the same setter. A code that matches no branch is ignored and changes nothing, ExtraTags
     * cannot be set this way, and a null k throws NullPointerException at the first
     * equalsIgnoreCase.
     */
    public void initCRupayBean(String k, String v) {
        if(k.equalsIgnoreCase("9F06")) {
            setAID_9F06(v);
        }else if(k.equalsIgnoreCase("1F60")) {
            setKernelID_1F60(v);
        }else if(k.equalsIgnoreCase("1F14")) {
            setASI_1F14(v);
        }else if(k.equalsIgnoreCase("9C")) {
            setTransType_9C(v);
        }else if(k.equalsIgnoreCase("1F62")) {
            // "1F62" goes to the plain bitmap setter, not setTransTypeGroup_1F62, so v must
            // already be the hex bitmap rather than a comma-separated list.
            setTransTypeBitmap_1F62(v);
        }else if(k.equalsIgnoreCase("5F2A")) {
            setTransCurrencyCode_5F2A(v);
        }else if(k.equalsIgnoreCase("5F36")) {
            setTransCurrencyExponent_5F36(v);
        }else if(k.equalsIgnoreCase("9F01")) {
            setAcquirerID_9F01(v);
        }else if(k.equalsIgnoreCase("9F1E")) {
            setIFDSerial_9F1E(v);
        }else if(k.equalsIgnoreCase("9F35")) {
            setTerminalType_9F35(v);
        }else if(k.equalsIgnoreCase("DF8123")) {
            // The String overloads are chosen here because v is a String, so limit values are
            // stored exactly as given with no twelve-digit padding.
            setReaderContactlessFloorLimit_DF8123(v);
        }else if(k.equalsIgnoreCase("DF8124")) {
            setReaderContactlessTransactionLimit_DF8124(v);
        }else if(k.equalsIgnoreCase("DF8126")) {
            setCVMRequiredLimit_DF8126(v);
        }else if(k.equalsIgnoreCase("9F1A")) {
            setTerminalCountryCode_9F1A(v);
        }else if(k.equalsIgnoreCase("9F09")) {
            setAppVersionNumber_9F09(v);
        }else if(k.equalsIgnoreCase("9F40")) {
            setAdditionalTerminalCapabilities_9F40(v);
        }else if(k.equalsIgnoreCase("1F27")) {
            setRemovalTimeout_1F27(v);
        }else if(k.equalsIgnoreCase("1F04")) {
            setTerminalActionCodeDefault_1F04(v);
        }else if(k.equalsIgnoreCase("1F05")) {
            setTerminalActionCodeDenial_1F05(v);
        }else if(k.equalsIgnoreCase("1F06")) {
            setTerminalActionCodeOnline_1F06(v);
        }else if(k.equalsIgnoreCase("9F1B")) {
            // Same as the other limits: the value is stored verbatim. A short value such as "5000"
            // therefore encodes to two bytes, not the six the long overload would give.
            setTerminalFloorLimit_9F1B(v);
        }else if(k.equalsIgnoreCase("9F33")) {
            setTerminalCapabilities_9F33(v);
        }else if(k.equalsIgnoreCase("1F09")) {
            setThresholdValueBiasedRandSelection_1F09(v);
        }else if(k.equalsIgnoreCase("1F07")) {
            setMaxTargetPercentBiasedRandSelection_1F07(v);
        }else if(k.equalsIgnoreCase("1F08")) {
            setTargetPercentBiasedRandSelection_1F08(v);
        }else if(k.equalsIgnoreCase("1F03")) {
            setDefaultTDOL_1F03(v);
        }else if(k.equalsIgnoreCase("DF16")) {
            setServiceID_DF16(v);
        }else if(k.equalsIgnoreCase("DF47")) {
            setPRMiss_DF47(v);
        }else if(k.equalsIgnoreCase("DF45")) {
            setServiceData_DF45(v);
        }else if(k.equalsIgnoreCase("1F4F")) {
            setServiceQualifier_1F4F(v);
        }else if(k.equalsIgnoreCase("1F52")) {
            setTornTimeLimit_1F52(v);
        }
    }
    /**
     * Compares with getClass rather than instanceof, so a subclass instance never equals a plain
     * CRupayBean even when every field matches. Objects.equals makes null equal only to null, so a
     * null field and an empty field differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CRupayBean that = (CRupayBean) o;
        return Objects.equals(AID_9F06, that.AID_9F06) &&
                Objects.equals(KernelID_1F60, that.KernelID_1F60) &&
                Objects.equals(ASI_1F14, that.ASI_1F14) &&
                Objects.equals(TransType_9C, that.TransType_9C) &&
                Objects.equals(TransTypeBitmap_1F62, that.TransTypeBitmap_1F62) &&
                Objects.equals(TransCurrencyCode_5F2A, that.TransCurrencyCode_5F2A) &&
                Objects.equals(TransCurrencyExponent_5F36, that.TransCurrencyExponent_5F36) &&
                Objects.equals(AcquirerID_9F01, that.AcquirerID_9F01) &&
                Objects.equals(IFDSerial_9F1E, that.IFDSerial_9F1E) &&
                Objects.equals(TerminalType_9F35, that.TerminalType_9F35) &&
                Objects.equals(ReaderContactlessFloorLimit_DF8123, that.ReaderContactlessFloorLimit_DF8123) &&
                Objects.equals(CVMRequiredLimit_DF8126, that.CVMRequiredLimit_DF8126) &&
                Objects.equals(ReaderContactlessTransactionLimit_DF8124, that.ReaderContactlessTransactionLimit_DF8124) &&
                Objects.equals(TerminalCountryCode_9F1A, that.TerminalCountryCode_9F1A) &&
                Objects.equals(AppVersionNumber_9F09, that.AppVersionNumber_9F09) &&
                Objects.equals(AdditionalTerminalCapabilities_9F40, that.AdditionalTerminalCapabilities_9F40) &&
                Objects.equals(RemovalTimeout_1F27, that.RemovalTimeout_1F27) &&
                Objects.equals(TerminalActionCodeDefault_1F04, that.TerminalActionCodeDefault_1F04) &&
                Objects.equals(TerminalActionCodeDenial_1F05, that.TerminalActionCodeDenial_1F05) &&
                Objects.equals(TerminalActionCodeOnline_1F06, that.TerminalActionCodeOnline_1F06) &&
                Objects.equals(TerminalFloorLimit_9F1B, that.TerminalFloorLimit_9F1B) &&
                Objects.equals(TerminalCapabilities_9F33, that.TerminalCapabilities_9F33) &&
                Objects.equals(ThresholdValueBiasedRandSelection_1F09, that.ThresholdValueBiasedRandSelection_1F09) &&
                Objects.equals(MaxTargetPercentBiasedRandSelection_1F07, that.MaxTargetPercentBiasedRandSelection_1F07) &&
                Objects.equals(TargetPercentBiasedRandSelection_1F08, that.TargetPercentBiasedRandSelection_1F08) &&
                Objects.equals(ServiceID_DF16, that.ServiceID_DF16) &&
                Objects.equals(DefaultTDOL_1F03, that.DefaultTDOL_1F03) &&
                Objects.equals(PRMiss_DF47, that.PRMiss_DF47) &&
                Objects.equals(ServiceData_DF45, that.ServiceData_DF45) &&
                Objects.equals(ServiceQualifier_1F4F, that.ServiceQualifier_1F4F) &&
                Objects.equals(TornTimeLimit_1F52, that.TornTimeLimit_1F52) &&
                Objects.equals(ExtraTags, that.ExtraTags);
    }

    /**
     * Hashes the same thirty-two fields that equals compares. A field added to one of the two
     * methods but not the other would let equal beans hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(AID_9F06, KernelID_1F60, ASI_1F14, TransType_9C, TransTypeBitmap_1F62,
                TransCurrencyCode_5F2A, TransCurrencyExponent_5F36, AcquirerID_9F01, IFDSerial_9F1E,
                TerminalType_9F35, ReaderContactlessFloorLimit_DF8123, CVMRequiredLimit_DF8126,
                ReaderContactlessTransactionLimit_DF8124, TerminalCountryCode_9F1A, AppVersionNumber_9F09,
                AdditionalTerminalCapabilities_9F40, RemovalTimeout_1F27, TerminalActionCodeDefault_1F04,
                TerminalActionCodeDenial_1F05, TerminalActionCodeOnline_1F06, TerminalFloorLimit_9F1B,
                TerminalCapabilities_9F33, ThresholdValueBiasedRandSelection_1F09,
                MaxTargetPercentBiasedRandSelection_1F07, TargetPercentBiasedRandSelection_1F08,
                ServiceID_DF16, DefaultTDOL_1F03, PRMiss_DF47, ServiceData_DF45, ServiceQualifier_1F4F,
                TornTimeLimit_1F52, ExtraTags);
    }

    /**
     * Puts each field on its own line inside single quotes, so an empty value prints as '' and a
     * null prints as 'null'.
     */
    @Override
    public String toString() {
        return "CRupayBean{" +
                "\nmAID_9F06='" + AID_9F06 + '\'' +
                "\n, mKernelID_1F60 ='" + KernelID_1F60 + '\'' +
                "\n, mASI_1F14 =='" + ASI_1F14 + '\'' +
                "\n, mTransType_9C ='" + TransType_9C + '\'' +
                "\n, mTransTypeBitmap_1F62 ='" + TransTypeBitmap_1F62 + '\'' +
                "\n, mTransCurrencyCode_5F2A ='" + TransCurrencyCode_5F2A + '\'' +
                "\n, mTransCurrencyExponent_5F36 ='" + TransCurrencyExponent_5F36 + '\'' +
                "\n, mAcquirerID_9F01 ='" + AcquirerID_9F01 + '\'' +
                "\n, mIFDSerial_9F1E ='" + IFDSerial_9F1E + '\'' +
                "\n, mTerminalType_9F35 ='" + TerminalType_9F35 + '\'' +
                "\n, mReaderContactlessFloorLimit_DF8123 ='" + ReaderContactlessFloorLimit_DF8123 + '\'' +
                "\n, mCVMRequiredLimit_DF8126 ='" + CVMRequiredLimit_DF8126 + '\'' +
                "\n, mReaderContactlessTransactionLimit_DF8124 ='" + ReaderContactlessTransactionLimit_DF8124 + '\'' +
                "\n, mTerminalCountryCode_9F1A ='" + TerminalCountryCode_9F1A + '\'' +
                "\n, AppVersionNumber_9F09 ='" + AppVersionNumber_9F09 + '\'' +
                "\n, AdditionalTerminalCapabilities_9F40 ='" + AdditionalTerminalCapabilities_9F40 + '\'' +
                "\n, RemovalTimeout_1F27 ='" + RemovalTimeout_1F27 + '\'' +
                "\n, TerminalActionCodeDefault_1F04 ='" + TerminalActionCodeDefault_1F04 + '\'' +
                "\n, TerminalActionCodeDenial_1F05 ='" + TerminalActionCodeDenial_1F05 + '\'' +
                "\n, TerminalActionCodeOnline_1F06 ='" + TerminalActionCodeOnline_1F06 + '\'' +
                "\n, TerminalFloorLimit_9F1B ='" + TerminalFloorLimit_9F1B + '\'' +
                "\n, TerminalCapabilities_9F33 ='" + TerminalCapabilities_9F33 + '\'' +
                "\n, ThresholdValueBiasedRandSelection_1F09 ='" + ThresholdValueBiasedRandSelection_1F09 + '\'' +
                "\n, MaxTargetPercentBiasedRandSelection_1F07 ='" + MaxTargetPercentBiasedRandSelection_1F07 + '\'' +
                "\n, TargetPercentBiasedRandSelection_1F08 ='" + TargetPercentBiasedRandSelection_1F08 + '\'' +
                "\n, DefaultTDOL_1F03 ='" + DefaultTDOL_1F03 + '\'' +
                "\n, ServiceID_DF16 ='" + ServiceID_DF16 + '\'' +
                "\n, PRMiss_DF47 ='" + PRMiss_DF47 + '\'' +
                "\n, ServiceData_DF45 ='" + ServiceData_DF45 + '\'' +
                "\n, ServiceQualifier_1F4F ='" + ServiceQualifier_1F4F + '\'' +
                "\n, TornTimeLimit_1F52 ='" + TornTimeLimit_1F52 + '\'' +
                "\n, mExtraTags ='" + ExtraTags +'\''+
                "\n}";
    }

    // Converts a hex string to bytes; an odd-length string gets a leading '0'.
    private byte[] hexToBytes(String txt) {
        // Null gives one zero byte rather than an empty array or an exception. This is why a null
        // field still produces a tag in toTlvByteArray.
        if(txt==null) return new byte[]{0};
        // Padding goes on the left, so "1A3" becomes "01A3" and the value keeps its numeric
        // weight.
        if(txt.length()%2 == 1) {
            txt = "0"+txt;
        }
        // Uppercasing lets lowercase letters use the same arithmetic. For example 'b' becomes 'B',
        // which is above '9', and 'B'-'A'+10 gives 11.
        txt = txt.toUpperCase();
        // Two characters per byte, and after padding the length is even, so the division is exact.
        byte[] bs = new byte[txt.length()/2];
        // j moves two characters per byte: the first character gives the high nibble, shifted left
        // by 4, and the second is OR'd in as the low nibble. Tracing "01A3": '0','1' give 0x01,
        // and 'A','3' give 10<<4|3 = 0xA3. Characters are not checked; anything above '9' goes
        // through the letter formula.
        for(int i = 0,j=0;i<bs.length;i++){
            bs[i] = (byte) (((txt.charAt(j++)>'9'?(txt.charAt(j-1)-'A'+10):txt.charAt(j-1)-'0')<<4)
                    |((txt.charAt(j++)>'9'?txt.charAt(j-1)-'A'+10:txt.charAt(j-1)-'0')));
        }
        return bs;
    }

    public String getAID_9F06() {
        return AID_9F06;
    }

    /**
     * Stored as given, with no hex check. The text is decoded only when toTlvByteArray runs.
     */
    public void setAID_9F06(String AID_9F06) {
        this.AID_9F06 = AID_9F06;
    }
    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public void setKernelID_1F60(String KernelID_1F60) {
        this.KernelID_1F60 = KernelID_1F60;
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

    public void setTransType_9C(String TransType_9C) {
        this.TransType_9C = TransType_9C;
    }

    public String getTransTypeBitmap_1F62() {
        return TransTypeBitmap_1F62;
    }

    /**
     * Takes the bitmap as ready hex text, the same form initCRupayBean passes for "1F62".
     */
    public void setTransTypeBitmap_1F62(String txn) {
        this.TransTypeBitmap_1F62 = txn;
    }
    /**
     * Passes a comma-separated list and "," to BytesUtils.parseTypes and stores the result as the
     * bitmap text. The list itself is not kept, so getTransTypeBitmap_1F62 returns the converted
     * value.
     */
    public void setTransTypeGroup_1F62(String txn) {
        this.TransTypeBitmap_1F62 = BytesUtils.parseTypes(txn,",");
    }
    public String getAcquirerID_9F01() {
        return AcquirerID_9F01;
    }

    public void setAcquirerID_9F01(String val) {
        this.AcquirerID_9F01 = val;
    }

    public String getIFDSerial_9F1E() {
        return IFDSerial_9F1E;
    }

    /**
     * Plain text, not hex: toTlvByteArray sends these characters' bytes as they are.
     */
    public void setIFDSerial_9F1E(String IFDSerial) {
        this.IFDSerial_9F1E = IFDSerial;
    }

    public String getAppVersionNumber_9F09() {
        return AppVersionNumber_9F09;
    }

    public void setAppVersionNumber_9F09(String appVersionNumber_9F09) {
        this.AppVersionNumber_9F09 = appVersionNumber_9F09;
    }

    public String getAdditionalTerminalCapabilities_9F40() {
        return AdditionalTerminalCapabilities_9F40;
    }

    public void setAdditionalTerminalCapabilities_9F40(String mAdditionalTerminalCapabilities_9F40) {
        this.AdditionalTerminalCapabilities_9F40 = mAdditionalTerminalCapabilities_9F40;
    }
    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    /**
     * String overload: stored verbatim. The long overload further down pads to twelve digits
     * instead.
     */
    public void setCVMRequiredLimit_DF8126(String val) {
        this.CVMRequiredLimit_DF8126 = val;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public void setReaderContactlessFloorLimit_DF8123(String val) {
        this.ReaderContactlessFloorLimit_DF8123 = val;
    }

    public String getReaderContactlessTransactionLimit_DF8124() {
        return ReaderContactlessTransactionLimit_DF8124;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String val) {
        this.ReaderContactlessTransactionLimit_DF8124 = val;
    }

    public String getRemovalTimeout_1F27() {
        return RemovalTimeout_1F27;
    }

    public void setRemovalTimeout_1F27(String val) {
        this.RemovalTimeout_1F27 = val;
    }

    public String getTerminalActionCodeDefault_1F04() {
        return TerminalActionCodeDefault_1F04;
    }

    public void setTerminalActionCodeDefault_1F04(String val) {
        this.TerminalActionCodeDefault_1F04 = val;
    }

    public String getTerminalActionCodeDenial_1F05() {
        return TerminalActionCodeDenial_1F05;
    }

    public void setTerminalActionCodeDenial_1F05(String val) {
        this.TerminalActionCodeDenial_1F05 = val;
    }

    public String getTerminalActionCodeOnline_1F06() {
        return TerminalActionCodeOnline_1F06;
    }

    public void setTerminalActionCodeOnline_1F06(String val) {
        this.TerminalActionCodeOnline_1F06 = val;
    }

    public String getTerminalCountryCode_9F1A() {
        return TerminalCountryCode_9F1A;
    }

    public void setTerminalCountryCode_9F1A(String TerminalCountryCode) {
        this.TerminalCountryCode_9F1A = TerminalCountryCode;
    }

    public String getTerminalCapabilities_9F33() {
        return TerminalCapabilities_9F33;
    }

    public void setTerminalCapabilities_9F33(String term) {
        this.TerminalCapabilities_9F33 = term;
    }

    public String getTerminalType_9F35() {
        return TerminalType_9F35;
    }

    public void setTerminalType_9F35(String val) {
        this.TerminalType_9F35 = val;
    }

    public String getTerminalFloorLimit_9F1B() {
        return TerminalFloorLimit_9F1B;
    }

    /**
     * Stores the text verbatim. Compare setTerminalFloorLimit_9F1B(long), which builds the
     * twelve-digit form.
     */
    public void setTerminalFloorLimit_9F1B(String TerminalFloorLimit) {
        this.TerminalFloorLimit_9F1B = TerminalFloorLimit;
    }

    public String getTransCurrencyCode_5F2A() {
        return TransCurrencyCode_5F2A;
    }

    public void setTransCurrencyCode_5F2A(String val) {
        this.TransCurrencyCode_5F2A = val;
    }

    public String getTransCurrencyExponent_5F36() {
        return TransCurrencyExponent_5F36;
    }

    public void setTransCurrencyExponent_5F36(String val) {
        this.TransCurrencyExponent_5F36 = val;
    }

    public String getDefaultTDOL_1F03() {
        return DefaultTDOL_1F03;
    }

    public void setDefaultTDOL_1F03(String val) {
        this.DefaultTDOL_1F03 = val;
    }

    public String getThresholdValueBiasedRandSelection_1F09() {
        return ThresholdValueBiasedRandSelection_1F09;
    }

    public void setThresholdValueBiasedRandSelection_1F09(String val) {
        this.ThresholdValueBiasedRandSelection_1F09 = val;
    }

    public String getMaxTargetPercentBiasedRandSelection_1F07() {
        return MaxTargetPercentBiasedRandSelection_1F07;
    }

    public void setMaxTargetPercentBiasedRandSelection_1F07(String val) {
        this.MaxTargetPercentBiasedRandSelection_1F07 = val;
    }

    public String getTargetPercentBiasedRandSelection_1F08() {
        return TargetPercentBiasedRandSelection_1F08;
    }

    public void setTargetPercentBiasedRandSelection_1F08(String val) {
        this.TargetPercentBiasedRandSelection_1F08 = val;
    }

    public String getServiceID_DF16() {
        return ServiceID_DF16;
    }

    public void setServiceID_DF16(String ServiceID_DF16) {
        this.ServiceID_DF16 = ServiceID_DF16;
    }
    public String getPRMiss_DF47() {
        return PRMiss_DF47;
    }

    public void setPRMiss_DF47(String val) {
        this.PRMiss_DF47 = val;
    }
    public String getServiceData_DF45() {
        return ServiceData_DF45;
    }

    public void setServiceData_DF45(String val) {
        this.ServiceData_DF45 = val;
    }
    public String getServiceQualifier_1F4F() {
        return ServiceQualifier_1F4F;
    }

    public void setServiceQualifier_1F4F(String val) {
        this.ServiceQualifier_1F4F = val;
    }

    public String getTornTimeLimit_1F52() {
        return TornTimeLimit_1F52;
    }

    /**
     * Last of the hex-text tag setters; like the others it stores the text as given, and
     * toTlvByteArray skips the tag while the field is empty.
     */
    public void setTornTimeLimit_1F52(String val) {
        this.TornTimeLimit_1F52 = val;
    }

    public String getExtraTags() {
        return ExtraTags;
    }

    /**
     * The value must be hex text because toTlvByteArray decodes it together with the generated
     * string. Setting null makes that concatenation append the four characters "null".
     */
    public void setExtraTags(String val) {
        ExtraTags = val;
    }
    /**
     * Writes the amount as decimal digits, left-padded with zeros to twelve characters.
     * toTlvByteArray later decodes this as hex, so each pair of decimal digits becomes one byte:
     * 5000 becomes "000000005000", which gives 00 00 00 00 50 00. If the decimal form is longer
     * than twelve characters, the method returns early and leaves the field unchanged.
     */
    public void setCVMRequiredLimit_DF8126(long val) {
        String  s = String.valueOf(val);
        // Twelve digits allows up to 999999999999. Long.MAX_VALUE has nineteen digits, so values
        // that large are dropped silently rather than truncated.
        if(s.length()>12) return ;
        String t = "";
        // The number of zeros to add: a four-character value such as "5000" gets eight.
        int i = 12 - s.length();
        for(int a=0;a<i;a++) t+="0";
        t += s;
        this.CVMRequiredLimit_DF8126 = t;
    }

    /**
     * Same padding and twelve-character cutoff as setCVMRequiredLimit_DF8126(long), written to the
     * reader contactless floor limit field.
     */
    public void setReaderContactlessFloorLimit_DF8123(long val) {
        String  s = String.valueOf(val);
        if(s.length()>12) return ;
        String t = "";
        int i = 12 - s.length();
        for(int a=0;a<i;a++) t+="0";
        t += s;
        this.ReaderContactlessFloorLimit_DF8123 = t;
    }

    /**
     * Same padding and cutoff, for the reader contactless transaction limit field. An amount of 0
     * gives twelve zeros, which is non-empty, so the tag is still emitted.
     */
    public void setReaderContactlessTransactionLimit_DF8124(long val) {
        String  s = String.valueOf(val);
        if(s.length()>12) return ;
        String t = "";
        int i = 12 - s.length();
        for(int a=0;a<i;a++) t+="0";
        t += s;
        this.ReaderContactlessTransactionLimit_DF8124 = t;
    }

    /**
     * Same padding and cutoff, for the terminal floor limit. The "9F1B" branch of initCRupayBean
     * uses the String overload instead and never reaches this padding.
     */
    public void setTerminalFloorLimit_9F1B(long val) {
        String  s = String.valueOf(val);
        if(s.length()>12) return ;
        String t = "";
        int i = 12 - s.length();
        for(int a=0;a<i;a++) t+="0";
        t += s;
        this.TerminalFloorLimit_9F1B = t;
    }

}
