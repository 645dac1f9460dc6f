/*
 * Holds terminal and merchant parameters as strings, each field named after the tag it feeds, and
 * packs the non-empty ones into one TLV byte array. Values arrive through the per-field setters or
 * through initDefaultParams, which routes a tag string to the matching setter. toTlvByteArray
 * turns hex-text fields into raw bytes with hexToBytes and text fields with getBytes, wraps each
 * in a TLV keyed by its PaymentTags constant, has TlvUtil render the collection as hex text, then
 * decodes that text back to bytes with the same hexToBytes. equals and hashCode use the same
 * fourteen fields, so beans with equal strings behave as equal in maps and sets.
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

public class DefaultParamsBean implements Serializable
{
    // The value Java derived before hashCode was added, so tables stored earlier still read.
    private static final long serialVersionUID = -706480417790370427L;

    /**
     * Every field starts as the empty string, which toTlvByteArray treats as not set, so an empty
     * field is left out of the TLV output. The fields for tags 9F16, 9F4E, 9F1C and 9F1E are
     * encoded as text; all the others must hold hex digits.
     */
    protected String mTerminalType_9F35 = "";
    protected String mTerminalFloorLimit_9F1B = "";
    protected String mTerminalActionCodeDenial_1F05 = "" ;
    protected String mTerminalActionCodeOnline_1F06 = "";
    protected String mTerminalActionCodeDefault_1F04 = "";
    protected String mTerminalCapabilities_9F33 = "";
    protected String mAdditionalTerminalCapabilities_9F40 = "";
    protected String mAcquirerID_9F01 = "";
    protected String mMerchantCategoryCode_9F15 = "";
    protected String mMerchantID_9F16 = "";
    protected String mMerchantNameLocation_9F4E = "";
    protected String mTerminalID_9F1C = "";
    protected String mTerminalCountryCode_9F1A = "";
    protected String mIFDSerial_9F1E = "";

    public DefaultParamsBean()
    {
    }


    /**
     * Converts hex text to bytes, two characters per byte, without checking that the characters
     * are hex digits.
     */
    private byte[] hexToBytes(String hex) {

        int len;

        if (hex == null) {
            // Null gives a one-byte array holding zero rather than an empty array; an empty string
            // gives a zero-length array.
            return new byte[]{0x00};
        }

        if (hex.length() % 2 == 1) {
            // Odd lengths are padded on the left, so "ABC" becomes "0ABC" and decodes to 0x0A,
            // 0xBC.
            hex = "0" + hex;
        }
        // Upper-casing lets one subtraction of 0x37 handle letters in either case: 'A' (0x41)
        // minus 0x37 gives 10, and 'F' gives 15.
        hex = hex.toUpperCase();
        len = hex.length() / 2;
        byte local[] = new byte[len];
        int i = 0;
        // i counts output bytes and j counts input characters; j moves two places on each pass.
        for (int j = 0; i < len; i++) {
            int iTemp = hex.charAt(j++);
            if (iTemp <= 0x39) iTemp -= 0x30;
            else
                iTemp -= 0x37;
            // The first digit of each pair becomes the high nibble. For "3C", '3' gives 3, which
            // shifts to 0x30; OR with 'C' (12) gives 0x3C.
            iTemp <<= 4;
            int iTemp2 = hex.charAt(j++);
            if (iTemp2 <= 0x39) iTemp2 -= 0x30;
            else
                iTemp2 -= 0x37;
            local[i] = (byte) (iTemp | iTemp2);

        }
        return local;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields, one per line, with values exactly as stored.
        return "DefaultParamsBean{" +
                "\n, mTerminalFloorLimit_9F1B ='" + mTerminalFloorLimit_9F1B + '\'' +
                "\n, mTerminalActionCodeDenial_1F05 ='" + mTerminalActionCodeDenial_1F05 + '\'' +
                "\n, mTerminalActionCodeOnline_1F06 ='" + mTerminalActionCodeOnline_1F06 + '\'' +
                "\n, mTerminalActionCodeDefault_1F04 ='" + mTerminalActionCodeDefault_1F04 + '\'' +
                "\n, mTerminalCapabilities_9F33 ='" + mTerminalCapabilities_9F33 + '\'' +
                "\n, mAdditionalTerminalCapabilities_9F40 ='" + mAdditionalTerminalCapabilities_9F40 + '\'' +
                "\n, mAcquirerID_9F01 ='" + mAcquirerID_9F01 + '\'' +
                "\n, mMerchantCategoryCode_9F15 ='" + mMerchantCategoryCode_9F15 + '\'' +
                "\n, mMerchantID_9F16 ='" + mMerchantID_9F16 + '\'' +
                "\n, mMerchantNameLocation_9F4E ='" + mMerchantNameLocation_9F4E + '\'' +
                "\n, mTerminalID_9F1C ='" + mTerminalID_9F1C + '\'' +
                "\n, mTerminalCountryCode_9F1A ='" + mTerminalCountryCode_9F1A + '\'' +
                "\n, mIFDSerial_9F1E ='" + mIFDSerial_9F1E + '\'' +
                "\n, mTerminalType_9F35 ='" + mTerminalType_9F35 + '\'' +
                "\n}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DefaultParamsBean; a null field equals only another null.
        if (o == null || getClass() != o.getClass()) return false;
        DefaultParamsBean that = (DefaultParamsBean) o;
        return Objects.equals(mTerminalFloorLimit_9F1B, that.mTerminalFloorLimit_9F1B) && Objects.equals(mTerminalActionCodeDenial_1F05, that.mTerminalActionCodeDenial_1F05) && Objects.equals(mTerminalActionCodeOnline_1F06, that.mTerminalActionCodeOnline_1F06) && Objects.equals(mTerminalActionCodeDefault_1F04, that.mTerminalActionCodeDefault_1F04) && Objects.equals(mTerminalCapabilities_9F33, that.mTerminalCapabilities_9F33) && Objects.equals(mAdditionalTerminalCapabilities_9F40, that.mAdditionalTerminalCapabilities_9F40) && Objects.equals(mAcquirerID_9F01, that.mAcquirerID_9F01) && Objects.equals(mMerchantCategoryCode_9F15, that.mMerchantCategoryCode_9F15) && Objects.equals(mMerchantID_9F16, that.mMerchantID_9F16) && Objects.equals(mMerchantNameLocation_9F4E, that.mMerchantNameLocation_9F4E) && Objects.equals(mTerminalID_9F1C, that.mTerminalID_9F1C) && Objects.equals(mTerminalCountryCode_9F1A, that.mTerminalCountryCode_9F1A) && Objects.equals(mIFDSerial_9F1E, that.mIFDSerial_9F1E) && Objects.equals(mTerminalType_9F35,that.mTerminalType_9F35);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal beans get equal hash
        // codes; a field added to one method must be added to the other.
        return Objects.hash(mTerminalFloorLimit_9F1B, mTerminalActionCodeDenial_1F05,
                mTerminalActionCodeOnline_1F06, mTerminalActionCodeDefault_1F04,
                mTerminalCapabilities_9F33, mAdditionalTerminalCapabilities_9F40, mAcquirerID_9F01,
                mMerchantCategoryCode_9F15, mMerchantID_9F16, mMerchantNameLocation_9F4E,
                mTerminalID_9F1C, mTerminalCountryCode_9F1A, mIFDSerial_9F1E, mTerminalType_9F35);
    }

    public void initDefaultParams (String Tag, String value){
        // Logs every tag and value at info level before matching.
        Log.i("initDefaultParams","initDefaultParams : tag = "+Tag+"; value = "+value);
        // Tags match case-insensitively, so "9f1b" works too. A tag that matches no branch is
        // ignored with no error, and a null Tag throws NullPointerException here. Values are
        // stored as given, so the floor limit gets no zero padding on this path.
        if(Tag.equalsIgnoreCase("9F1B")){//mTerminalFloorLimit_9F1B
            setmTerminalFloorLimit_9F1B(value);

        }else if(Tag.equalsIgnoreCase("1F05")){//mTerminalActionCodeDenial_1F05
            setmTerminalActionCodeDenial_1F05(value);

        }else if(Tag.equalsIgnoreCase("1F06")){//mTerminalActionCodeOnline_1F06
            setmTerminalActionCodeOnline_1F06(value);

        }else if(Tag.equalsIgnoreCase("1F04")){//mTerminalActionCodeDefault_1F04
            setmTerminalActionCodeDefault_1F04(value);

        }else if(Tag.equalsIgnoreCase("9F33")){//mTerminalCapabilities_9F33
            setmTerminalCapabilities_9F33(value);

        }else if(Tag.equalsIgnoreCase("9F40")){//mAdditionalTerminalCapabilities_9F40
            setmAdditionalTerminalCapabilities_9F40(value);

        }else if(Tag.equalsIgnoreCase("9F01")){//mAcquirerID_9F01
            setmAcquirerID_9F01(value);

        }else if(Tag.equalsIgnoreCase("9F15")){//mMerchantCategoryCode_9F15
            setmMerchantCategoryCode_9F15(value);

        }else if(Tag.equalsIgnoreCase("9F16")){//mMerchantID_9F16
            setmMerchantID_9F16(value);

        }else if(Tag.equalsIgnoreCase("9F4E")){//mMerchantNameLocation_9F4E
            setmMerchantNameLocation_9F4E(value);

        }else if(Tag.equalsIgnoreCase("9F1C")){//mTerminalID_9F1C
            setmTerminalID_9F1C(value);

        }else if(Tag.equalsIgnoreCase("9F1A")){//mTerminalCountryCode_9F1A
            setmTerminalCountryCode_9F1A(value);

        }else if(Tag.equalsIgnoreCase("9F1E")){//mIFDSerial_9F1E
            setmIFDSerial_9F1E(value);

        }else if(Tag.equalsIgnoreCase("9F35")){//mTerminalType_9F35
            setmTerminalType_9F35(value);

        }
    }

    public byte[] toTlvByteArray() {
        TLV eleBasic = null;
        // Keyed by tag, so each tag appears at most once. A HashMap keeps no insertion order, so
        // the order of the blocks below does not set the output order.
        Map<ITag, TLV> mth = new HashMap<ITag, TLV>();

        // The literal comes first, so a null field is not skipped: hexToBytes encodes a null hex
        // field as a single zero byte.
        if(!"".equals(mTerminalFloorLimit_9F1B)) {
            eleBasic = new TLV(PaymentTags.TERMINAL_FLOOR_LIMIT, hexToBytes(mTerminalFloorLimit_9F1B));
            mth.put(PaymentTags.TERMINAL_FLOOR_LIMIT, eleBasic);
        }
        if(!"".equals(mTerminalActionCodeDenial_1F05)){
            eleBasic = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, hexToBytes(mTerminalActionCodeDenial_1F05));
            mth.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DENIAL, eleBasic);
        }
        if(!"".equals(mTerminalActionCodeOnline_1F06)) {
            eleBasic = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, hexToBytes(mTerminalActionCodeOnline_1F06));
            mth.put(PaymentTags.FT_TERMINAL_ACTION_CODE_ONLINE, eleBasic);
        }
        if(!"".equals(mTerminalActionCodeDefault_1F04)) {
            eleBasic = new TLV(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, hexToBytes(mTerminalActionCodeDefault_1F04));
            mth.put(PaymentTags.FT_TERMINAL_ACTION_CODE_DEFAULT, eleBasic);
        }
        if(!"".equals(mTerminalCapabilities_9F33)) {
            eleBasic = new TLV(PaymentTags.TERMINAL_CAPABILITIES, hexToBytes(mTerminalCapabilities_9F33));
            mth.put(PaymentTags.TERMINAL_CAPABILITIES, eleBasic);
        }
        if(!"".equals(mAdditionalTerminalCapabilities_9F40)) {
            eleBasic = new TLV(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, hexToBytes(mAdditionalTerminalCapabilities_9F40));
            mth.put(PaymentTags.ADDITIONAL_TERMINAL_CAPABILITIES, eleBasic);
        }
        if(!"".equals(mAcquirerID_9F01)) {
            eleBasic = new TLV(PaymentTags.ACQUIRER_ID, hexToBytes(mAcquirerID_9F01));
            mth.put(PaymentTags.ACQUIRER_ID, eleBasic);
        }
        if(!"".equals(mMerchantCategoryCode_9F15)) {
            eleBasic = new TLV(PaymentTags.MERCHANT_CATEGORY_CODE, hexToBytes(mMerchantCategoryCode_9F15));
            mth.put(PaymentTags.MERCHANT_CATEGORY_CODE, eleBasic);
        }
        if(!"".equals(mMerchantID_9F16)) {
            // Taken as text, using the bytes of its characters in the platform default charset,
            // and not parsed as hex; a null value throws NullPointerException here.
            eleBasic = new TLV(PaymentTags.MERCHANT_IDENTIFIER, mMerchantID_9F16.getBytes());
            mth.put(PaymentTags.MERCHANT_IDENTIFIER, eleBasic);
        }
        if(!"".equals(mTerminalID_9F1C)) {
            // Also text, not hex, and also throws NullPointerException when null.
            eleBasic = new TLV(PaymentTags.TERMINAL_IDENTIFICATION, mTerminalID_9F1C.getBytes());
            mth.put(PaymentTags.TERMINAL_IDENTIFICATION, eleBasic);
        }
        if(!"".equals(mTerminalCountryCode_9F1A)) {
            eleBasic = new TLV(PaymentTags.TERMINAL_COUNTRY_CODE, hexToBytes(mTerminalCountryCode_9F1A));
            mth.put(PaymentTags.TERMINAL_COUNTRY_CODE, eleBasic);
        }
        if(!"".equals(mIFDSerial_9F1E)) {
            // Also text, not hex, and also throws NullPointerException when null.
            eleBasic = new TLV(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, mIFDSerial_9F1E.getBytes());
            mth.put(PaymentTags.INTERFACE_DEVICE_SERIAL_NUMBER, eleBasic);
        }
        if(!"".equals(mTerminalType_9F35)) {
            eleBasic = new TLV(PaymentTags.TERMINAL_TYPE, hexToBytes(mTerminalType_9F35));
            mth.put(PaymentTags.TERMINAL_TYPE, eleBasic);
        }
        if(!"".equals(mMerchantNameLocation_9F4E)) {
            // Also text, not hex, and also throws NullPointerException when null.
            eleBasic = new TLV(PaymentTags.MERCHANT_NAME_AND_LOCATION, mMerchantNameLocation_9F4E.getBytes());
            mth.put(PaymentTags.MERCHANT_NAME_AND_LOCATION, eleBasic);
        }

        // getTlvString must return hex text, because hexToBytes converts it below. The log records
        // the whole encoded block at error level.
        String dataMap = TlvUtil.getTlvString(mth);
        Log.e("FTSDK", "DefaultParams azTrans " + dataMap);

        // The result is the TLV items back to back, in whatever order TlvUtil laid them out.
        return hexToBytes(dataMap);
    }
    /*---------------------------------------------getter and setter--------------------------------------------*/
    public String getmTerminalType_9F35() {
        return mTerminalType_9F35;
    }

    public void setmTerminalType_9F35(String mTerminalType_9F35) {
        this.mTerminalType_9F35 = mTerminalType_9F35;
    }
    public String getmTerminalFloorLimit_9F1B() {
        return mTerminalFloorLimit_9F1B;
    }

    public void setmTerminalFloorLimit_9F1B(String mTerminalFloorLimit_9F1B) {
        // Stored as given; unlike the Long overload, this setter does no padding or length check.
        this.mTerminalFloorLimit_9F1B = mTerminalFloorLimit_9F1B;
    }

    public String getmTerminalActionCodeDenial_1F05() {
        return mTerminalActionCodeDenial_1F05;
    }

    public void setmTerminalActionCodeDenial_1F05(String mTerminalActionCodeDenial_1F05) {
        this.mTerminalActionCodeDenial_1F05 = mTerminalActionCodeDenial_1F05;
    }

    public String getmTerminalActionCodeOnline_1F06() {
        return mTerminalActionCodeOnline_1F06;
    }

    public void setmTerminalActionCodeOnline_1F06(String mTerminalActionCodeOnline_1F06) {
        this.mTerminalActionCodeOnline_1F06 = mTerminalActionCodeOnline_1F06;
    }

    public String getmTerminalActionCodeDefault_1F04() {
        return mTerminalActionCodeDefault_1F04;
    }

    public void setmTerminalActionCodeDefault_1F04(String mTerminalActionCodeDefault_1F04) {
        this.mTerminalActionCodeDefault_1F04 = mTerminalActionCodeDefault_1F04;
    }

    public String getmTerminalCapabilities_9F33() {
        return mTerminalCapabilities_9F33;
    }

    public void setmTerminalCapabilities_9F33(String mTerminalCapabilities_9F33) {
        this.mTerminalCapabilities_9F33 = mTerminalCapabilities_9F33;
    }

    public String getmAdditionalTerminalCapabilities_9F40() {
        return mAdditionalTerminalCapabilities_9F40;
    }

    public void setmAdditionalTerminalCapabilities_9F40(String mAdditionalTerminalCapabilities_9F40) {
        this.mAdditionalTerminalCapabilities_9F40 = mAdditionalTerminalCapabilities_9F40;
    }

    public String getmAcquirerID_9F01() {
        return mAcquirerID_9F01;
    }

    public void setmAcquirerID_9F01(String mAcquirerID_9F01) {
        this.mAcquirerID_9F01 = mAcquirerID_9F01;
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

    public void setmMerchantID_9F16(String mMerchantID_9F16) {
        this.mMerchantID_9F16 = mMerchantID_9F16;
    }

    public String getmMerchantNameLocation_9F4E() {
        return mMerchantNameLocation_9F4E;
    }

    public void setmMerchantNameLocation_9F4E(String mMerchantNameLocation_9F4E) {
        this.mMerchantNameLocation_9F4E = mMerchantNameLocation_9F4E;
    }

    public String getmTerminalID_9F1C() {
        return mTerminalID_9F1C;
    }

    public void setmTerminalID_9F1C(String mTerminalID_9F1C) {
        this.mTerminalID_9F1C = mTerminalID_9F1C;
    }

    public String getmTerminalCountryCode_9F1A() {
        return mTerminalCountryCode_9F1A;
    }

    public void setmTerminalCountryCode_9F1A(String mTerminalCountryCode_9F1A) {
        this.mTerminalCountryCode_9F1A = mTerminalCountryCode_9F1A;
    }

    public String getmIFDSerial_9F1E() {
        return mIFDSerial_9F1E;
    }

    public void setmIFDSerial_9F1E(String mIFDSerial_9F1E) {
        this.mIFDSerial_9F1E = mIFDSerial_9F1E;
    }

    /**
     * (TerminalFloorLimit_9F1B) in the default mode, the floor limit is integer,input to be effective as A 12digits str
     * @param mTerminalFloorLimit_9F1B
     */
    public void setmTerminalFloorLimit_9F1B(Long mTerminalFloorLimit_9F1B) {
        // For 5000, String.valueOf gives "5000", and eight zeros are added below to make
        // "000000005000".
        String input = String.valueOf(mTerminalFloorLimit_9F1B);
        String str = "";
        if(input.length()>12){
            // A value longer than 12 characters leaves the field unchanged and raises no error.
            return ;
        }
        int add = 12 - input.length();
        for(int i = 0;i<add;i++){
            // Builds the left padding one zero at a time, 12 minus the input length in total.
            str += "0";
        }
        this.mTerminalFloorLimit_9F1B = str+input;
    }
}
