package com.android.bluetooth.printer.qrcode.api;

/**
 * A Zint result code that is not a success, with the error text Zint gave for it.
 */
public class ZintException extends Exception {

	private final int code;

	public ZintException(int code, String text) {
		super(text);
		this.code = code;
	}

	/** The Zint result code. */
	public int getCode() {
		return code;
	}
}
