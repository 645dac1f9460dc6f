/*
 * Holds the byte arrays an ISO 14443 poll reports, plus an integer type, each read and written
 * through plain accessors. toString renders every non-null array as an uppercase hex line.
 */
package com.bellevan.library.smartpos.nfcreader;

/**
 * ISO 14443 Polling Info
 *
 */
public class ISO14443_PollingInfo {
	private byte[] ATQA;
	private byte[] ATQB;
	private byte[] ATS;
	private byte[] ATTRIBResp;
	private byte[] PUPI;
	private byte[] UID;
	private byte[] SAK;
	private int type;

	/**
	 * Writes two uppercase hex digits per byte, padding single digits with 0, so {0x0A, 0xFF}
	 * gives "0AFF". The argument must not be null, which toString checks before each call.
	 */
	private static String Bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret += hex.toUpperCase();
		}
		return ret;
	}

	@Override
	public String toString() {
		// Unset fields are left out and type is never printed.
		String stringObject = "ISO14443_PollingInfo:\n";
		if (ATQA != null)
			stringObject += "ATQA:" + Bytes2HexString(ATQA) + "\n";
		if (ATQB != null)
			stringObject += "ATQB:" + Bytes2HexString(ATQB) + "\n";
		if (ATS != null)
			stringObject += "ATS:" + Bytes2HexString(ATS) + "\n";
		if (ATTRIBResp != null)
			stringObject += "ATTRIBResp:" + Bytes2HexString(ATTRIBResp) + "\n";
		if (PUPI != null)
			stringObject += "PUPI:" + Bytes2HexString(PUPI) + "\n";
		if (UID != null)
			stringObject += "UID:" + Bytes2HexString(UID) + "\n";
		// SAK is printed only when it was set.
		if (SAK != null)
			stringObject += "SAK:" + Bytes2HexString(SAK) + "\n";
		return stringObject;
	}

	public byte[] getATQA() {
		return ATQA;
	}

	/**
	 * Setters store the caller's array reference and getters return that same array, so later
	 * changes to it show through.
	 */
	public void setATQA(byte[] aTQA) {
		ATQA = aTQA;
	}

	public byte[] getATQB() {
		return ATQB;
	}

	public void setATQB(byte[] aTQB) {
		ATQB = aTQB;
	}

	public byte[] getATS() {
		return ATS;
	}

	public void setATS(byte[] aTS) {
		ATS = aTS;
	}

	public byte[] getATTRIBResp() {
		return ATTRIBResp;
	}

	public void setATTRIBResp(byte[] aTTRIBResp) {
		ATTRIBResp = aTTRIBResp;
	}

	public byte[] getPUPI() {
		return PUPI;
	}

	public void setPUPI(byte[] pUPI) {
		PUPI = pUPI;
	}

	public byte[] getUID() {
		return UID;
	}

	public void setUID(byte[] uID) {
		UID = uID;
	}

	public byte[] getSAK() {
		return SAK;
	}

	public void setSAK(byte[] sAK) {
		SAK = sAK;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Masking keeps type within 0 to 255, so a signed byte value of -1 is stored as 255.
		this.type = type & 0xFF;
	}
}
