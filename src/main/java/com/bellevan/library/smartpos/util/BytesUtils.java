package com.bellevan.library.smartpos.util;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hex text and byte conversions, and the 3DES the fiscal module's session keys use.
 */
public class BytesUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Bytes as upper-case hex text with no separators; null gives "". */
    public static String byte2HexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[2 * i] = HEX[(data[i] >> 4) & 0x0F];
            text[2 * i + 1] = HEX[data[i] & 0x0F];
        }
        return new String(text);
    }

    /** Hex text, either case, as bytes; null or empty text gives an empty array. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /** Bytes as hex text, as byte2HexStr. */
    public static String bytesToString(byte[] data) {
        return byte2HexStr(data);
    }

    /** BCD bytes as their digits, which is their hex text. */
    public static String bcd2Ascii(byte[] data) {
        return byte2HexStr(data);
    }

    /** The text with zeros put before it up to the given length; longer text is kept whole. */
    public static String leftPadWithZeros(String text, int length) {
        StringBuilder padded = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            padded.append('0');
        }
        return padded.append(text).toString();
    }

    /**
     * 3DES in ECB mode, without padding, of hex data under a hex key of 16 bytes (K1 K2, used as
     * K1 K2 K1) or 24 bytes. Returns the hex text of the result, or null if the key or data
     * length is refused.
     */
    public static String Ecb3DesEncryption(String dataHex, String keyHex) {
        byte[] key = hexStringToBytes(keyHex);
        if (key.length == 16) {
            key = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, key, 16, 8);
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return byte2HexStr(cipher.doFinal(hexStringToBytes(dataHex)));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * AES-128 in CBC mode, without padding, of whole 16-byte blocks under the fiscal module's
     * factory key, all zeros: the key the module's SE holds until keys are installed, and the key
     * pair RestoreKeytoSP treats as "no key" when it clears the key manager's tax group. TaxControl
     * falls back to it when the key manager has no key in that group. Null if the data is refused.
     */
    public static byte[] encrypt(byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The transaction-type bitmap (tag 1F62) for a list of transaction types, each written as
     * its tag 9C value in hex (e.g. "00,09,20"). The bitmap has 32 bytes, one bit for each of the
     * 256 possible types: type t sets bit 0x80 >> (t % 8) of byte t / 8, so "00,09,20" gives
     * 80 40 00 00 80 00 ... Blank items are skipped; a null list gives "".
     */
    public static String parseTypes(String list, String sep) {
        if (list == null) {
            return "";
        }
        byte[] bitmap = new byte[32];
        for (String item : list.split(sep)) {
            if (item.trim().length() > 0) {
                int type = Integer.parseInt(item.trim(), 16);
                bitmap[type / 8] |= (byte) (0x80 >> (type % 8));
            }
        }
        return byte2HexStr(bitmap);
    }
}
