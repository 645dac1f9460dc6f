package com.bellevan.library.smartpos.datautils;

/**
 * APDU response info: return code, response data and status words SW1/SW2.
 */

@Deprecated
public class ApduResponse {
	/**
	 * Deprecated plain holder with no validation.
	 */
	private int mRetCode;
	private byte[] mRespData;
	private byte mSw1;
	private byte mSw2;

    /**
     * @return Return code.
     */
	public int getRetCode() {
		return mRetCode;
	}

    /**
     * Set return code.
     * @param code Return code.
     */
	public void setRetCode(int code) {
		this.mRetCode = code;
	}

    /**
     * @return Return the data of response.
     */
	public byte[] getRespData() {
		return mRespData;
	}

    /**
     * Set the data of response.
     * @param data Response data.
     */
	public void setRespData(byte[] data) {
		// Stores the caller's array itself, so later changes to that array show through
		// getRespData.
		this.mRespData = data;
	}
    /**
     * @return The sw1.
     */
	public byte getSw1() {
		return mSw1;
	}


    /**
     * Set the sw1.
     * @param sw Status word 1.
     */
	public void setSw1(byte sw) {
		this.mSw1 = sw;
	}

	/**
	 * Status word 2, paired with sw1.
	 */
	public byte getSw2() {
		return mSw2;
	}

	public void setSw2(byte sw) {
		this.mSw2 = sw;
	}

}
