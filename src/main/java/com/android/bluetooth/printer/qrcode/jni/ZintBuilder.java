/*
 * Implements the builder API on top of the static native calls in Zint, holding one native symbol
 * handle per builder and passing it as the first argument of every call. The setters copy values
 * into the native structure, and encode or encodeBuffer then encode the data those values define.
 * getBitmap fills a caller's Bitmap in place, and write sets the output path before printing.
 * Native result codes become a ZintException, an IOException or a logged warning, and the handle
 * is freed only in finalize.
 */
package com.android.bluetooth.printer.qrcode.jni;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.bluetooth.printer.qrcode.api.AbstractZintBuilder;
import com.android.bluetooth.printer.qrcode.api.ZintException;

import java.io.File;
import java.io.IOException;

public class ZintBuilder extends AbstractZintBuilder{

	private static final String TAG =ZintBuilder.class.getName();

	/**
	 * Zint return code 2 is a warning: encode, encodeBuffer and getBitmap only log it, while write
	 * turns it into a ZintException.
	 */
	private static final int WARN_INVALID_OPTION = 2;
	/**
	 * Wrong code format. Invalid characters in input data
	 */
	private static final int ERROR_INVALID_DATA = 6;
	/**
	 * Wrong code format. The number of data characters is too large
	 */
	private static final int ERROR_TOO_LONG = 5;
	/**
	 * Invalid check
	 */
	private static final int ERROR_INVALID_CHECK = 7;
	/**
	 * Invalid option
	 */
	private static final int ERROR_INVALID_OPTION = 8;
	/**
	 * Encoding problem
	 */
	private static final int ERROR_ENCODING_PROBLEM = 9;

	/**
	 * Can't access to files
	 */

	private static final int ERROR_FILE_ACCESS = 10;

	/**
	 * Insufficient memory for Zint data structures
	 */
	private static final int ERROR_MEMORY = 11;

	/** The native Zint structure. */
	private int _pSymbol = 0;

	/**
	 * Create a new builder for writing bar codes and QR codes into a native Zint structure.
	 */
	public ZintBuilder() {
		// A zero handle means the native side could not create the structure, so construction
		// fails with OutOfMemoryError instead of leaving a builder whose every call would pass 0.
		_pSymbol = Zint.create();
		if (_pSymbol == 0)
			throw new OutOfMemoryError();
	}

	@Override
	public void setSymbology(int symbology) {

		Zint.setSymbology(_pSymbol, symbology);
	}

	@Override
	public void setHeight(int height) {

		Zint.setHeight(_pSymbol, height);
	}

	@Override
	public void setWhitespace_width(int whitespaceWidth) {

		Zint.setWhitespace_width(_pSymbol, whitespaceWidth);
	}

	@Override
	public void setBorder_width(int borderWidth) {

		Zint.setBorder_width(_pSymbol, borderWidth);
	}

	@Override
	public void setOutput_options(int outputOptions) {

		Zint.setOutput_options(_pSymbol, outputOptions);
	}

	@Override
	public void setFgcolour(int fgcolor) {
		// The native setter takes the colour as a hex string, so the int colour is converted first
		// and its alpha byte is discarded.
		String strfgcolor = CorlorToString(fgcolor);
		Zint.setFgcolour(_pSymbol, strfgcolor);
	}

	@Override
	public void setBgcolour(int bgcolour) {
		String strbgcolor = CorlorToString(bgcolour);
		Zint.setBgcolour(_pSymbol, strbgcolor);
	}

	@Override
	public void setScale(float scale) {

		Zint.setScale(_pSymbol, scale);
	}

	@Override
	public void setOption_1(int option1) {

		Zint.setOption_1(_pSymbol, option1);
	}

	@Override
	public void setOption_2(int option2) {

		Zint.setOption_2(_pSymbol, option2);
	}

	@Override
	public void setOption_3(int option3) {

		Zint.setOption_3(_pSymbol, option3);
	}

	@Override
	public void setShow_hrt(int showHrt) {

		Zint.setShow_hrt(_pSymbol, showHrt);
	}

	@Override
	public void setInput_mode(int inputMode) {

		Zint.setInput_mode(_pSymbol, inputMode);
	}

	@Override
	public void setText(String text) {

		Zint.setText(_pSymbol, text);
	}

	@Override
	public void setPrimary(String primary) {

		Zint.setPrimary(_pSymbol, primary);
	}

	@Override
	public void reset() {

		// Clears the native structure so the same handle can be reused for another symbol without
		// creating a new one.
		Zint.clear(_pSymbol);
	}

	@Override
	public void encode(String option) throws ZintException {

		int result = Zint.encode(_pSymbol, option);
		// Only 0 (success) and 2 (warning) continue; any other code is thrown with the native
		// error text, so 5 (input too long) becomes ZintException(5, text).
		if (result != 0 && result != 2) {
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "encode() RC=" + result
					+ " errorText:" + errorText);
			throw new ZintException(result, errorText);
		}
		if (result == 2)
		{
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "Warning (RC==2) fro zint: " + errorText);
		}
	}

	@Override
	public void encodeBuffer(String option) throws ZintException {

		// Uses the same result handling as encode, applied to the native buffer encoding.
		int result = Zint.encodeBuffer(_pSymbol, option);
		if (result != 0 && result != 2) {
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "encode() RC=" + result
					+ " errorText:" + errorText);
			throw new ZintException(result, errorText);
		}
		if (result == 2)
		{
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "Warning (RC==2) fro zint: " + errorText);
		}
	}

	@Override
	public int getBitmapWidth() {

		return Zint.getBitmapWidth(_pSymbol);
	}

	@Override
	public int getBitmapHeight() {

		return Zint.getBitmapHeight(_pSymbol);
	}

	@Override
	public void getBitmap(Bitmap bitmap) throws ZintException {

		// The native code fills the given bitmap in place; any failure other than warning code 2
		// is thrown the same way as in encode.
		int result = Zint.getBitmap(_pSymbol, bitmap);
		if (result != 0 && result != 2) {
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "encode() RC=" + result
						+ " errorText:" + errorText);
			throw new ZintException(result, errorText);
		}
		if (result == 2)
		{
			String errorText = Zint.getErrtxt(_pSymbol);
			Log.i(TAG, "Warning (RC==2) fro zint: " + errorText);
		}
	}

	@Override
	public void write(File destination, int rotateAngle) throws ZintException, IOException {
		String outputFile = destination.getAbsolutePath();

		// The output path must be set on the native structure before print, because print writes
		// to the file named there.
		Zint.setOutfile(_pSymbol, outputFile);
		int result = Zint.print(_pSymbol,rotateAngle);
		if (result == 0)
			return;
		String errorText = Zint.getErrtxt(_pSymbol);
		// Codes listed here become a ZintException; every other nonzero code, including
		// ERROR_FILE_ACCESS (10), falls to default and is reported as an IOException.
		switch (result) {
		case ERROR_ENCODING_PROBLEM:
		case ERROR_INVALID_CHECK:
		case ERROR_INVALID_DATA:
		case ERROR_INVALID_OPTION:
		case ERROR_MEMORY:
		case ERROR_TOO_LONG:
		case WARN_INVALID_OPTION:
			throw new ZintException(result, errorText);
		default:
			// any other result code is treated as an output file failure
			throw new IOException(errorText);
		}
	}

	@Override
	protected void finalize() throws Throwable {

		// finalize is the only place this class frees the native handle, so the handle lives until
		// the builder is garbage collected.
		Zint.delete(_pSymbol);
		super.finalize();
	}

	/**
	 * Converts a color to a hex string, dropping the alpha byte when present.
	 */
	private static String CorlorToString(int color) {
		// For example, 0xFF112233 becomes "112233" once the alpha byte is dropped, and 0x0000FF
		// becomes "0000ff".
		String strcolor;
		Log.v("Zint", Integer.toString(color));
		strcolor = String.format("%06x", color & 0xFFFFFF);
		Log.v("Zint", strcolor);
		return strcolor;
	}

}
