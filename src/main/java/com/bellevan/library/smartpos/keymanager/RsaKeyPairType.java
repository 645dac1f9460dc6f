package com.bellevan.library.smartpos.keymanager;

/**
 * Out-holder for the public half of an RSA key pair: modulus length in bits, modulus, public
 * exponent.
 */
public class RsaKeyPairType {
    private int mBits;
    private byte[] mModulus;
    private int mPubExp;

    public int getmBits() {
        return mBits;
    }

    public void setmBits(int mBits) {
        this.mBits = mBits;
    }

    public byte[] getmModulus() {
        return mModulus;
    }

    public void setmModulus(byte[] mModulus) {
        this.mModulus = mModulus;
    }

    public int getmPubExp() {
        return mPubExp;
    }

    public void setmPubExp(int mPubExp) {
        this.mPubExp = mPubExp;
    }
}
