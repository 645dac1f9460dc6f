/*
 * Defines each tag the SDK sends as a shared constant, built once at class load from its hex text.
 * The private Tag class wraps the bytes and compares them by content, so a constant and any other
 * Tag with the same bytes find the same entry in the TLV maps that TlvUtil encodes. The bytes
 * cannot be changed from outside, because getTagBytes hands out a copy. The class has no
 * instances.
 */
package com.bellevan.library.smartpos.util;

import java.util.Arrays;

/**
 * The EMV tags the SDK sends: standard EMV/EMVCo tags, kernel tags (DF81xx, DFxx, FF04), and the
 * terminal's proprietary parameter tags (1Fxx).
 */
public final class PaymentTags {
    /**
     * Hex is parsed two characters per byte, so "9F02" becomes the two bytes 9F 02 and "9C" the
     * single byte 9C; a tag's byte length follows its text length.
     */
    public static final ITag AMOUNT_AUTHORIZED_NUMERIC = tag("9F02");
    public static final ITag AMOUNT_OTHER_NUMERIC = tag("9F03");
    public static final ITag TRANSACTION_TYPE = tag("9C");
    public static final ITag TRANSACTION_CURRENCY_CODE = tag("5F2A");
    public static final ITag TRANSACTION_CURRENCY_EXP = tag("5F36");
    public static final ITag AID_TERMINAL = tag("9F06");
    /**
     * ACQUIRER_IDENTIFIER and ACQUIRER_ID are built from the same text, so they are equal and hash
     * alike; in one map they share a single entry, and the later put replaces the earlier.
     */
    public static final ITag ACQUIRER_IDENTIFIER = tag("9F01");
    public static final ITag ACQUIRER_ID = tag("9F01");
    public static final ITag APP_VERSION_NUMBER_TERMINAL = tag("9F09");
    public static final ITag INTERFACE_DEVICE_SERIAL_NUMBER = tag("9F1E");
    public static final ITag TERMINAL_COUNTRY_CODE = tag("9F1A");
    public static final ITag TERMINAL_TYPE = tag("9F35");
    public static final ITag TERMINAL_CAPABILITIES = tag("9F33");
    public static final ITag TERMINAL_FLOOR_LIMIT = tag("9F1B");
    public static final ITag TERMINAL_IDENTIFICATION = tag("9F1C");
    public static final ITag TERMINAL_TRANSACTION_QUALIFIERS = tag("9F66");
    public static final ITag ADDITIONAL_TERMINAL_CAPABILITIES = tag("9F40");
    public static final ITag MERCHANT_CATEGORY_CODE = tag("9F15");
    public static final ITag MERCHANT_IDENTIFIER = tag("9F16");
    public static final ITag MERCHANT_NAME_AND_LOCATION = tag("9F4E");
    public static final ITag ACCOUNT_TYPE = tag("5F57");
    public static final ITag PAN = tag("5A");
    public static final ITag PAN_SEQUENCE_NUMBER = tag("5F34");
    /**
     * DF81xx tags are three bytes long, for example DF 81 18.
     */
    public static final ITag CMV_CAPABILITY_CMV_REQUIRED = tag("DF8118");
    public static final ITag CMV_CAPABILITY_NO_CMV_REQUIRED = tag("DF8119");
    public static final ITag KERNEL_CONFIGURATION = tag("DF811B");
    public static final ITag TERMINAL_ACTION_CODE_DEFAULT = tag("DF8120");
    public static final ITag TERMINAL_ACTION_CODE_DENIAL = tag("DF8121");
    public static final ITag TERMINAL_ACTION_CODE_ONLINE = tag("DF8122");
    public static final ITag READER_CONTACTLESS_FLOOR_LIMIT = tag("DF8123");
    public static final ITag READER_CL_TRANSACTION_LIMIT_NO_CMV = tag("DF8124");
    public static final ITag READER_CL_TRANSACTION_LIMIT_CVM = tag("DF8125");
    public static final ITag READER_CMV_REQUIRED_LIMIT = tag("DF8126");
    public static final ITag TAG_CPACE_FIELD_OFF_HOLDTIME = tag("DF8130");
    public static final ITag TAG_CPACE_CHVCS_MESSAGETABLE = tag("DF8131");
    public static final ITag TAG_CPACE_MINTIME_RRTOLERANCE = tag("DF8132");
    public static final ITag TAG_CPACE_MAXTIME_RRTOLERANCE = tag("DF8133");
    public static final ITag TAG_CPACE_TERMTRANSTIME_FORRRCOMMAND = tag("DF8134");
    public static final ITag TAG_CPACE_TERMTRANSTIME_FORRRRESPOMSE = tag("DF8135");
    public static final ITag TAG_CPACE_RRMINTIME_DIFFLIMIT = tag("DF8136");
    public static final ITag TAG_CPACE_RRTERMTRANSTIME_MISMATCHLIMIT = tag("DF8137");
    /**
     * The DFxx and FF04 tags are two bytes long.
     */
    public static final ITag TAG_MIR_TPM_CAPABILITY = tag("DF55");
    public static final ITag TAG_MIR_TRANS_RECOVER_LIMIT = tag("DF56");
    public static final ITag TAG_MIR_TRANS_PROCESS_MODE = tag("DF71");
    public static final ITag TAG_MIR_DATA_EXCHANGE_TAG_LIST = tag("FF04");
    public static final ITag TAG_RUPAY_SERVICE_ID = tag("DF16");
    public static final ITag TAG_RUPAY_Index = tag("DF4E");
    public static final ITag TAG_RUPAY_Key = tag("DF48");
    public static final ITag TAG_RUPAY_KCV = tag("DF54");
    public static final ITag TAG_RUPAY_PRMISS = tag("DF47");
    public static final ITag TAG_RUPAY_SERVICE_DATA = tag("DF45");

    // Proprietary terminal parameters; each value is the tag its bean field is named after.
    public static final ITag FT_KERNAL_ID = tag("1F60");
    /**
     * Its value is the 32-byte bitmap that BytesUtils.parseTypes builds. 32 is under 128, so
     * TlvUtil writes its length as the single byte 20.
     */
    public static final ITag FT_TRANS_TYPE_BITMAP = tag("1F62");
    public static final ITag FT_APPLICATION_SELECTION_INDICATOR = tag("1F14");
    /**
     * These use different tag bytes from the DF8120 to DF8122 action codes, so both sets can sit
     * in one map without replacing each other.
     */
    public static final ITag FT_TERMINAL_ACTION_CODE_DEFAULT = tag("1F04");
    public static final ITag FT_TERMINAL_ACTION_CODE_DENIAL = tag("1F05");
    public static final ITag FT_TERMINAL_ACTION_CODE_ONLINE = tag("1F06");
    public static final ITag FT_DEFAULT_TRANSACTION_CERTIFICATE_DATA_OBJECT_LIST = tag("1F03");
    public static final ITag FT_MAXIMUM_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION = tag("1F07");
    public static final ITag FT_TARGET_PERCENTAGE_TO_BE_USED_FOR_BIASED_RANDOM_SELECTION = tag("1F08");
    public static final ITag FT_THRESHOLD_VALUE_FOR_BIASED_RANDOM_SELECTION = tag("1F09");
    public static final ITag FT_REMOVAL_TIMEOUT = tag("1F27");
    public static final ITag FT_STATUS_CHECK_SUPPORT = tag("1F32");
    public static final ITag FT_ZERO_AMOUNT_ALLOWED = tag("1F33");
    public static final ITag FT_EFTPOS_FAIL_CVM = tag("1F4E");
    public static final ITag FT_RUPAY_SERVICE_QUALIFIER = tag("1F4F");
    public static final ITag FT_RUPAY_TORN_TIME_LIMIT = tag("1F52");

    // Transaction-request flags. Their tag numbers are not known from this code: these are
    // proprietary 1Fxx values chosen here, free of every tag above and of 1F11 (issuer approval)
    // and 1F66 (application selection) that Emv sends itself.
    public static final ITag FT_MAG_TRAMS_FALLBACK_FLAG = tag("1F70");
    public static final ITag FT_MAG_QUICK_PASS = tag("1F71");
    public static final ITag FT_VERIFY_PIN_SKIP = tag("1F72");
    public static final ITag FT_AMEX_SEE_PHONE_FLAG = tag("1F73");

    /**
     * No instances are made; every member is static.
     */
    private PaymentTags() {
    }

    /**
     * hexStringToBytes sizes its array at length / 2, so a text of odd length would lose its last
     * digit; every text in this class has an even length.
     */
    private static ITag tag(String hex) {
        return new Tag(BytesUtils.hexStringToBytes(hex));
    }

    /** A tag compared by its bytes. */
    private static final class Tag implements ITag {
        private final byte[] bytes;

        Tag(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getTagBytes() {
            // Returns a copy, so a caller writing into the returned array cannot change the shared
            // constant's bytes, equality or hash.
            return bytes.clone();
        }

        @Override
        public boolean equals(Object o) {
            // Equality holds only between Tag instances whose bytes match under Arrays.equals.
            return o instanceof Tag && Arrays.equals(bytes, ((Tag) o).bytes);
        }

        @Override
        public int hashCode() {
            // Arrays.hashCode agrees with Arrays.equals, so equal tags land in the same hash
            // bucket.
            return Arrays.hashCode(bytes);
        }

        @Override
        public String toString() {
            // Upper-case hex, for example 9F02 for AMOUNT_AUTHORIZED_NUMERIC.
            return BytesUtils.byte2HexStr(bytes);
        }
    }
}
