package com.android.bluetooth.printer.qrcode.api;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Builds bar codes and QR codes: set the symbology and its options, encode the data, then read the
 * symbol as a bitmap or write it to a file.
 */
public abstract class AbstractZintBuilder {

	public abstract void setSymbology(int symbology);

	public abstract void setHeight(int height);

	public abstract void setWhitespace_width(int whitespaceWidth);

	public abstract void setBorder_width(int borderWidth);

	public abstract void setOutput_options(int outputOptions);

	/** @param fgcolor the colour as an Android colour int (alpha, red, green, blue). */
	public abstract void setFgcolour(int fgcolor);

	/** @param bgcolour the colour as an Android colour int (alpha, red, green, blue). */
	public abstract void setBgcolour(int bgcolour);

	public abstract void setScale(float scale);

	public abstract void setOption_1(int option1);

	public abstract void setOption_2(int option2);

	public abstract void setOption_3(int option3);

	public abstract void setShow_hrt(int showHrt);

	public abstract void setInput_mode(int inputMode);

	public abstract void setText(String text);

	public abstract void setPrimary(String primary);

	/** Sets every option back to its default so the builder can be used again. */
	public abstract void reset();

	public abstract void encode(String option) throws ZintException;

	/** Encodes, then renders the symbol into the bitmap buffer. */
	public abstract void encodeBuffer(String option) throws ZintException;

	public abstract int getBitmapWidth();

	public abstract int getBitmapHeight();

	/** Copies the encoded symbol into the given bitmap, which must be at least its size. */
	public abstract void getBitmap(Bitmap bitmap) throws ZintException;

	/** Writes the encoded symbol to a file in the format its extension names (png, svg, eps...). */
	public abstract void write(File destination, int rotateAngle) throws ZintException, IOException;
}
