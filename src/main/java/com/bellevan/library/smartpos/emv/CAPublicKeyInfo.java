/*
 * Holds one CA public key's settings for EMV as plain get/set pairs. Array setters store the
 * reference passed in, and nothing is validated. The only logic is the key index: setIndex(String)
 * parses hex text and keeps the first byte, while setIndex(byte) stores the byte directly.
 */
package com.bellevan.library.smartpos.emv;

/**
 * The class is used to set the CAPublic key in EMV.
 */

public class CAPublicKeyInfo {
    /**
     * Only setIndex(String) writes this text; setIndex(byte) leaves it unchanged, so it can
     * disagree with mIndex.
     */
    private String index;

    private byte mAlg;
    private byte[] mExponent;
    private byte[] mExpDate;
    private byte[] mDigest;
    private byte mDigestFlag;
    private byte mIndex;
    private byte[] mRid;
    private byte[] mPubKey;

    /**
     * Null gives the one-byte array {0}. Odd-length text gets a leading '0', so "A" becomes "0A"
     * and yields {0x0A}. Each character pair becomes one byte: digits lose 48 and upper-cased
     * letters lose 55, so "1F" gives 1<<4 | 15 = 0x1F.
     */
    private byte[] hexToBytes(String str) {
        if (str == null) {
            return new byte[]{0};
        }

        if (str.length() % 2 == 1) {
            str = "0" + str;
        }

        str = str.toUpperCase();

        byte[] tmpBytes = new byte[str.length() / 2];
        for (int i = 0,j=0; i < tmpBytes.length; i++) {
            int tmp = 0;
            int ch = str.charAt(j++);
            if (ch <= 57) {
                tmp = ch - 48;
            } else {
                tmp = ch - 55;
            }
            tmp <<= 4;
            ch = str.charAt(j++);
            if (ch <= 57) {
                tmp |= ch - 48;
            } else {
                tmp |= ch - 55;
            }
            tmpBytes[i] = (byte) tmp;
        }
        return tmpBytes;
    }

    public void setIndex(String s) {
        index = s;
        // Only the first parsed byte is kept, so "1A2B" stores 0x1A. The string must not be empty,
        // because element 0 is read.
        mIndex = hexToBytes(s)[0];
    }


    public byte getAlg() {
        return mAlg;
    }

    public void setAlg(byte mAlg) {
        this.mAlg = mAlg;
    }

    public byte[] getExponent() {
        return mExponent;
    }

    public void setExponent(byte[] mExponent) {
        this.mExponent = mExponent;
    }

    public byte[] getExpDate() {
        return mExpDate;
    }

    public void setExpDate(byte[] mExpDate) {
        this.mExpDate = mExpDate;
    }

    public byte[] getDigest() {
        return mDigest;
    }

    public void setDigest(byte[] mDigest) {
        this.mDigest = mDigest;
    }

    public byte getDigestFlag() {
        return mDigestFlag;
    }

    public void setDigestFlag(byte mDigestFlag) {
        this.mDigestFlag = mDigestFlag;
    }

    public byte getIndex() {
        return mIndex;
    }

    public void setIndex(byte mIndex) {
        this.mIndex = mIndex;
    }

    public byte[] getRid() {
        return mRid;
    }

    public void setRid(byte[] mRid) {
        this.mRid = mRid;
    }

    public byte[] getPubKey() {
        return mPubKey;
    }

    public void setPubKey(byte[] mPubKey) {
        this.mPubKey = mPubKey;
    }
}
