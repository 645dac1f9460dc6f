/*
 * Tests the JNI barcode builder end to end under Robolectric. It encodes a QR code and a Code 128
 * symbol into an Android Bitmap and checks the expected pixel sizes and colours. It writes rotated
 * PNG and SVG files and checks their dimensions. It checks that bad data, a bad rotation and an
 * unwritable path are reported as exceptions carrying codes and messages. The code128 helper
 * builds one symbol whose sizes several tests recompute from its settings.
 */
package com.android.bluetooth.printer.qrcode.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.android.bluetooth.printer.qrcode.api.ZintException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZintBuilderTest {

	/**
	 * These are symbology and output-option numbers as the Zint library defines them. BOX draws
	 * the border on all four sides, so the border adds to both the width and the height.
	 */
	private static final int QRCODE = 58, CODE128 = 20, EANX = 13, BOX = 4;
	/**
	 * Both colours are fully opaque ARGB, so getPixel results can be compared with them directly.
	 */
	private static final int FG = 0xFF102030, BG = 0xFFF0E0D0;

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds AB12 at scale 2 with a 2-module box, 3 modules of whitespace and no human-readable
	 * text, so the bitmap holds only bars, whitespace and border. The size formulas in the tests
	 * below depend on exactly these settings.
	 */
	private static ZintBuilder code128() throws ZintException {
		ZintBuilder zint = new ZintBuilder();
		zint.setSymbology(CODE128);
		zint.setHeight(20);
		zint.setWhitespace_width(3);
		zint.setBorder_width(2);
		zint.setOutput_options(BOX);
		zint.setShow_hrt(0);
		zint.setScale(2);
		zint.encode("AB12");
		return zint;
	}

	@Test
	public void encodesQrCodeAndCode128IntoAndroidBitmap() throws Exception {
		ZintBuilder qr = new ZintBuilder();
		qr.setSymbology(QRCODE);
		qr.setOption_1(4);
		qr.setOption_2(2);
		qr.setWhitespace_width(2);
		qr.setFgcolour(FG);
		qr.setBgcolour(BG);
		qr.setText("from setText");
		qr.encodeBuffer(null);
		// Version 2 is 25 modules; 2 modules of whitespace each side; 2 pixels a module at scale 1.
		assertEquals((25 + 4) * 2, qr.getBitmapWidth());
		assertEquals(25 * 2, qr.getBitmapHeight());
		Bitmap bitmap = Bitmap.createBitmap(qr.getBitmapWidth(), qr.getBitmapHeight(), Bitmap.Config.ARGB_8888);
		qr.getBitmap(bitmap);
		// Pixels 0 to 3 are the two whitespace modules at 2 pixels each, so x = 3 is background
		// and x = 4 is the first module of the top-left finder pattern. The point (6, 2) is module
		// (1, 1), inside the finder's light ring.
		assertEquals(BG, bitmap.getPixel(3, 0));
		assertEquals(FG, bitmap.getPixel(4, 0)); // corner of the finder pattern
		assertEquals(BG, bitmap.getPixel(4 + 2, 2));

		// Code 128 "AB12" is 79 modules; 3 of whitespace and a 2-module box each side, 20 high; x4 at scale 2.
		ZintBuilder linear = code128();
		// The colour is set after encoding, yet the bitmap drawn below uses it, so colours are
		// applied when the bitmap is rendered rather than at encode time.
		linear.setFgcolour(0x12); // no alpha byte: still the colour 000012
		assertEquals((79 + 6 + 4) * 4, linear.getBitmapWidth());
		assertEquals((20 + 4) * 4, linear.getBitmapHeight());
		bitmap = Bitmap.createBitmap(linear.getBitmapWidth(), linear.getBitmapHeight(), Bitmap.Config.ARGB_8888);
		linear.getBitmap(bitmap);
		// Pixel (0, 0) lies on the box. Pixel (8, 8) is module (2, 2), the first whitespace module
		// past the 2-module border on both axes, and it takes the default white background.
		assertEquals(0xFF000012, bitmap.getPixel(0, 0)); // box
		assertEquals(0xFFFFFFFF, bitmap.getPixel(2 * 4, 2 * 4)); // whitespace inside the box
	}

	@Test
	public void writesRotatedPngAndSvg() throws Exception {
		ZintBuilder zint = code128();
		File png = new File(tmp.getRoot(), "code.png"), svg = new File(tmp.getRoot(), "code.svg");
		// A 90-degree rotation swaps the sides, so the PNG header must carry the unrotated height
		// as its width.
		zint.write(png, 90);
		zint.write(svg, 90);
		try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
			// PNG's fixed layout places the IHDR width and height, as big-endian ints, right after
			// these 16 bytes, and DataInputStream.readInt reads big-endian.
			in.skipBytes(16); // signature, IHDR length and type
			assertEquals((20 + 4) * 4, in.readInt());
			assertEquals((79 + 6 + 4) * 4, in.readInt());
		}
		Matcher size = Pattern.compile("<svg width=\"(\\d+)\" height=\"(\\d+)\"")
				.matcher(new String(Files.readAllBytes(svg.toPath()), "UTF-8"));
		assertTrue(size.find());
		// Only the SVG's orientation is checked: after the quarter turn it must be taller than it
		// is wide.
		assertTrue(Integer.parseInt(size.group(1)) < Integer.parseInt(size.group(2)));
	}

	@Test
	public void badInputThrowsZintExceptionAndResetReusesBuilder() throws Exception {
		ZintBuilder zint = new ZintBuilder();
		zint.setSymbology(EANX);
		zint.setScale(3);
		// EAN accepts digits only, so the letters make encode fail with code 6 and a message
		// naming the bad character.
		ZintException e = assertThrows(ZintException.class, () -> zint.encode("12345ABC"));
		assertEquals(6, e.getCode());
		assertTrue(e.getMessage(), e.getMessage().contains("Invalid character in data"));

		// After reset, the builder must match a fresh builder encoding the same text. If EANX or
		// scale 3 were left over, this encode would fail or give different sizes.
		zint.reset();
		zint.encode("AB12");
		ZintBuilder fresh = new ZintBuilder();
		fresh.encode("AB12");
		assertEquals(fresh.getBitmapWidth(), zint.getBitmapWidth());
		assertEquals(fresh.getBitmapHeight(), zint.getBitmapHeight());
	}

	@Test
	public void writeReportsItsOwnErrors() throws Exception {
		ZintBuilder ok = code128();
		// A rotation that is not a quarter turn is refused as a ZintException with code 8. A path
		// inside a folder that does not exist gives an IOException instead.
		ZintException rotation = assertThrows(ZintException.class, () -> ok.write(tmp.newFile("a.png"), 45));
		assertEquals(8, rotation.getCode());
		IOException io = assertThrows(IOException.class, () -> ok.write(new File(tmp.getRoot(), "no/dir.png"), 0));
		assertTrue(io.getMessage(), io.getMessage().contains("Could not open output file"));
	}
}
