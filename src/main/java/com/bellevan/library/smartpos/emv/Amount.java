package com.bellevan.library.smartpos.emv;

/**
 * The amounts of a transaction in the currency's minor units (tags 9F02 and 9F03): 1234 with
 * two decimals is 12.34. Negative amounts are refused by Emv.startEMV.
 */
public class Amount {
    private long mAmount;
    private long mOtherAmount;

    public Amount(long amount, long otherAmount) {
        mAmount = amount;
        mOtherAmount = otherAmount;
    }

    public long getmAmount() {
        return mAmount;
    }

    public long getmOtherAmount() {
        return mOtherAmount;
    }
}
