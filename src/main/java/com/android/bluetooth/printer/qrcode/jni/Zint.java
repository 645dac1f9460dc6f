package com.android.bluetooth.printer.qrcode.jni;

import android.graphics.Bitmap;

/**
 * Native Zint wrapper.
 */
class Zint {

	static {
		// The library is loaded once, when this class is first initialized, so it is in place
		// before any native method below can run. If the library is missing, the first use of the
		// class fails with UnsatisfiedLinkError rather than failing later at a single call. Every
		// native method takes the handle returned by create() as a plain int, and that handle
		// stays valid only until delete() is called on it.
		System.loadLibrary("ftqrcode");
	}

	/**
	 * Creates a native Zint object.
	 * <p>
	 * Important note: The resulting structure <strong>must</strong> be freed
	 * later using the {@link #delete(int)} method.
	 * </p>
	 *
	 * @return the pointer to the Zint structure or 0 if it was not possible to
	 *         create.
	 */
	static native int create();

	/**
	 * Destroys the native Zint object.
	 *
	 * @param pSymbol
	 *            the pointer to the Zint structure.
	 */
	static native void delete(int pSymbol);

	/**
	 * Clear the structure to allow re-use.
	 *
	 * @param pSymbol
	 *            the pointer to the Zint structure.
	 */
	static native void clear(int pSymbol);

	/**
	 * Sets the symbology value.
	 *
	 * @param pSymbol
	 * @param symbology
	 *            The symbology to be used.
	 */
	static native void setSymbology(int pSymbol, int symbology);

	/**
	 * Sets the height of the bar code.
	 * <p>
	 * Note that this is set in "X" dimensions for 2D symbols and as a
	 * percentage of the default symbol width for linear symbols.
	 * </p>
	 *
	 * @param pSymbol
	 * @param height
	 */
	static native void setHeight(int pSymbol, int height);

	/**
	 * Sets the width of the whitespace area surrounding the symbol. Note that
	 * this is set in terms of modules for linear symbols and pixels for
	 * matrices.
	 *
	 * @param pSymbol
	 * @param whitespaceWidth
	 */
	static native void setWhitespace_width(int pSymbol, int whitespaceWidth);

	/**
	 * Sets the width of the border around the symbol. 1 will create a 1 module
	 * wide border; for MaxiCode this can be any value; border is ignored for
	 * CodeOne symbols.
	 * <p>
	 * For linear symbols, will create a surrounding border for the bottom,
	 * left, and right side of the symbol. If you only want a border along the
	 * bottom of the symbol (like for an ITF-14), then modify height and add the
	 * <code>BARCODE_BOX</code> option.
	 * </p>
	 *
	 * @param pSymbol
	 * @param borderWidth
	 */
	static native void setBorder_width(int pSymbol, int borderWidth);

	/**
	 * Output options.
	 *
	 * @param pSymbol
	 * @param outputOptions
	 */
	static native void setOutput_options(int pSymbol, int outputOptions);

	/**
	 * Sets the foreground color. For PNG/BMP output, RGB is specified as three
	 * pairs of hexadecimal digits; for PS/EPS, RGB is specified as three
	 * floating point values between 0 and 1.
	 *
	 * @param pSymbol
	 * @param fgcolour
	 */
	static native void setFgcolour(int pSymbol, String fgcolour);

	/**
	 * Sets the background color. This is the colour of the negative spaces.
	 * <p>
	 * Note that since white background is unfilled in PS/EPS, it is best to
	 * leave the background colour as default white for PS/EPS.
	 * </p>
	 * <p>
	 * For PNG/BMP, RGB is specified as three pairs of hexadecimal digits; for
	 * PS/EPS, RGB is specified as three floating point values between 0 and 1.
	 * </p>
	 *
	 * @param pSymbol
	 * @param bgcolour
	 */
	static native void setBgcolour(int pSymbol, String bgcolour);

	/**
	 * The X-dimension of the module in pixels.
	 *
	 * @param pSymbol
	 * @param scale
	 */
	static native void setScale(int pSymbol, float scale);

	/**
	 * The interpretation of Option 1 depends on the symbology.
	 * See the table below for more information on the effects of this option.
	 * <table border='1px'>
	 * <tr>
	 * <th>Symbology:</th>
	 * <th>Option_1</th>
	 * </tr>
	 * <tr>
	 * <td>QR Code</td>
	 * <td>Error correction level: 1-4, L-H (default 'M')</td>
	 * </tr>
	 * <tr>
	 * <td>Micro QR Code</td>
	 * <td>Error correction level: 1-3, L-H (default 'L')</td>
	 * </tr>
	 * <tr>
	 * <td>Code One</td>
	 * <td>Error correction level: 0-3 (default 0)</td>
	 * </tr>
	 * <tr>
	 * <td>Data Matrix</td>
	 * <td>Error correction level: 1-2 (default 1)</td>
	 * </tr>
	 * <tr>
	 * <td>Aztec Code</td>
	 * <td>Error correction level: 1-36 (default 33)</td>
	 * </tr>
	 * </table>
	 * <p>
	 * Note that this option is ignored for most other barcodes.
	 * </p>
	 * <p>
	 * The value set here can be over-ridden if bigger symbols are required (use
	 * Option_3 to constrain the maximum symbol size).
	 * </p>
	 *
	 * @param pSymbol
	 * @param option1
	 */
	static native void setOption_1(int pSymbol, int option1);

	/**
	 * The interpretation of Option 2 depends on the symbology.
	 * See the table below for more information on the effects of this option.
	 * <table border='1px'>
	 * <tr>
	 * <th>Symbology:</th>
	 * <th>Option_2</th>
	 * </tr>
	 * <tr>
	 * <td>QR Code</td>
	 * <td>Version number 1-40 (default 0)</td>
	 * </tr>
	 * <tr>
	 * <td>Micro QR Code</td>
	 * <td>Version number 1-4 (default 0)</td>
	 * </tr>
	 * <tr>
	 * <td>Code One</td>
	 * <td>Version number 1-22 (default 0)</td>
	 * </tr>
	 * <tr>
	 * <td>Data Matrix</td>
	 * <td>Version number 1-47 (default 0)</td>
	 * </tr>
	 * <tr>
	 * <td>Aztec Code</td>
	 * <td>Size number 1-32 (default 0)</td>
	 * </tr>
	 * </table>
	 * <p>
	 * Note that this option is ignored for most other barcodes.
	 * </p>
	 * <p>
	 * The value set here can be over-ridden if bigger symbols are required (use
	 * Option_3 to constrain the maximum symbol size).
	 * </p>
	 *
	 * @param pSymbol
	 * @param option2
	 */
	static native void setOption_2(int pSymbol, int option2);

	/**
	 * The upper bound for an automatically sized symbol. If 0, there is no
	 * upper limit.
	 *
	 * @param pSymbol
	 * @param option3
	 */
	static native void setOption_3(int pSymbol, int option3);

	/**
	 * Place symbol text at bottom of symbol (default off)
	 *
	 * @param pSymbol
	 * @param showHrt
	 */
	static native void setShow_hrt(int pSymbol, int showHrt);

	/**
	 * Sets the input data type as a mode.
	 *
	 * @param pSymbol
	 * @param inputMode
	 */
	static native void setInput_mode(int pSymbol, int inputMode);

	/**
	 * Sets the text to be encoded in the bar code symbol.
	 *
	 * @param pSymbol
	 * @param text
	 */
	static native void setText(int pSymbol, String text);

	/**
	 * Sets the primary data.
	 *
	 * @param pSymbol
	 * @param primary
	 */
	static native void setPrimary(int pSymbol, String primary);

	/**
	 * Sets the file name of the output file to be saved, eg output.png
	 *
	 * @param pSymbol
	 * @param file
	 */
	static native void setOutfile(int pSymbol, String file);

	/**
	 * Encodes the data input defined by the current property values.
	 *
	 * @param pSymbol
	 * @param option
	 * @return
	 */
	static native int encode(int pSymbol, String option);
	/**
	 * This uses the same result-code convention as encode: 0 means success, 2 is a warning, and
	 * any other value is an error whose text is read with getErrtxt. ZintBuilder.encodeBuffer
	 * depends on this and throws only for codes other than 0 and 2. getBitmapWidth,
	 * getBitmapHeight and getBitmap report on whatever symbol was last encoded into the handle.
	 */
	static native int encodeBuffer(int pSymbol, String option);

	/**
	 * Retrieves the current error message text if a method fails.
	 * @param pSymbol
	 * @return
	 */
	static native String getErrtxt(int pSymbol);

	/**
	 * Returns the height of the bitmap in modules.
	 * @param pSymbol
	 * @return
	 */
	static native int getBitmapHeight(int pSymbol);

	/**
	 * Returns the width of the bitmap in modules.
	 * @param pSymbol
	 * @return
	 */
	static native int getBitmapWidth(int pSymbol);

	/**
	 * Fills up the provided bitmap.
	 *
	 * @param pSymbol
	 * @param bitmap
	 * @return the Zint result code.
	 */
	static native int getBitmap(int pSymbol, Bitmap bitmap);

	/**
	 * Writes the symbol to the output file set with {@link #setOutfile(int, String)}.
	 *
	 * @param pSymbol
	 * @param rotateAngle
	 * @return the Zint result code.
	 */
	static native int print(int pSymbol, int rotateAngle);
}
