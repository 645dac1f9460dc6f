/*
 * Stand-in for the fiscal module: a USB CCID device (vendor 2414, product 1681) with an SE behind
 * its smart-card slot and an SD store reached by CCID escape commands. It can't be had here.
 * `device` is the module as Android presents it (CCID on interface 1: bulk OUT at endpoint index
 * 0, bulk IN at index 1); `bulkTransfer` is one bulk transfer on one of those endpoints. Joining
 * the two to UsbManager and UsbDeviceConnection is the host's part.
 * It answers as a working module does in the simple case: power on gives the ATR 3B 11 95 80,
 * parameters are echoed, APDUs get their data and 9000. It keeps what a module keeps: the SD
 * password, the SE's authentication and unlock keys (all zeros until installed; it checks the
 * KCV each comes with, the key encrypted under itself, and the host's AES cryptogram over its
 * challenge with them), Z records and the 2048-byte control file. connect's 8082 cryptogram is
 * checked the same way under the module's internal key (INTERNAL_KEY, which the terminal's key
 * device holds too). The GlobalPlatform EXTERNAL AUTHENTICATE is checked by its C-MAC: TDES
 * CBC-MAC from a zero IV under the session MAC key, the TDES-ECB of 0101, the sequence counter of
 * its INITIALIZE UPDATE and 12 zero bytes under the default static key 40..4F; the host cryptogram
 * is not checked. A GlobalPlatform DELETE of the application clears the Z records and the
 * control file.
 */
package fiscal;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FiscalModule {
    public static final int VENDOR_ID = 2414;
    public static final int PRODUCT_ID = 1681;
    public static final byte[] SE_DEVICE_ID = "FM0000012345".getBytes();
    public static final byte[] SD_DEVICE_ID = {0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, (byte) 0x80};
    public static final byte[] PSN = {0x00, 0x01, 0x23, 0x45};
    private static final byte[] ATR = {0x3B, 0x11, (byte) 0x95, (byte) 0x80};
    public static final byte[] INTERNAL_KEY = "module-internal!".getBytes();
    private static final byte[] GP_KEY = {0x40, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49,
            0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F};

    public final UsbDevice device;
    private byte[] reply;
    private boolean powered;
    private byte[] sdPassword;
    private byte[] authKey = new byte[16];
    private byte[] unlockKey = new byte[16];
    private byte[] challenge;
    private byte[] sequence = new byte[2];
    private final Map<Integer, byte[]> records = new HashMap<>();
    private final byte[] ctrlFile = new byte[2048];
    private final ByteArrayOutputStream envelope = new ByteArrayOutputStream();
    private byte[] pending = new byte[0];
    private final SecureRandom random = new SecureRandom();

    public FiscalModule() {
        UsbInterface other = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        other.setEndpoints(new UsbEndpoint[0]);
        UsbInterface ccid = new UsbInterface(1, 0, null, UsbConstants.USB_CLASS_CSCID, 0, 0);
        ccid.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 24)});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{other, ccid});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, 0, 0, 0,
                null, "Fiscal module", "1.00", new UsbConfiguration[]{configuration}, null,
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0000012345";
                    }
                });
    }

    /** Returns the bytes moved, or -1 as a timed-out transfer does (an IN with nothing to send). */
    public synchronized int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            reply = answer(Arrays.copyOf(buffer, length));
            return length;
        }
        if (reply == null) {
            return -1;
        }
        int n = Math.min(length, reply.length);
        System.arraycopy(reply, 0, buffer, 0, n);
        reply = null;
        return n;
    }

    /** A CCID message from the host and the module's message back. */
    private byte[] answer(byte[] msg) {
        byte[] data = Arrays.copyOfRange(msg, 10, msg.length);
        switch (msg[0]) {
            case 0x62: // PC_to_RDR_IccPowerOn
                powered = true;
                return frame(0x80, msg, 0, ATR);
            case 0x61: // PC_to_RDR_SetParameters: the protocol data is echoed
                byte[] params = frame(0x82, msg, 0, data);
                params[9] = msg[7];
                return params;
            case 0x63: // PC_to_RDR_IccPowerOff
                powered = false;
                return frame(0x81, msg, 1, new byte[0]);
            case 0x6f: // PC_to_RDR_XfrBlock, an APDU for the SE
                if (!powered) {
                    byte[] mute = frame(0x80, msg, 0x42, new byte[0]);
                    mute[8] = (byte) 0xFE; // ICC_MUTE
                    return mute;
                }
                return frame(0x80, msg, 0, se(data));
            case 0x6b: // PC_to_RDR_Escape, a command for the module itself and its SD store
                return frame(0x83, msg, 0, sd(data));
            default:
                return frame(0x81, msg, 0x40, new byte[0]); // command not supported
        }
    }

    private static byte[] frame(int type, byte[] msg, int status, byte[] data) {
        byte[] out = new byte[10 + data.length];
        out[0] = (byte) type;
        out[1] = (byte) data.length;
        out[2] = (byte) (data.length >> 8);
        out[5] = msg[5];
        out[6] = msg[6];
        out[7] = (byte) status;
        System.arraycopy(data, 0, out, 10, data.length);
        return out;
    }

    private static byte[] sw(byte[] data, int sw) {
        byte[] out = Arrays.copyOf(data, data.length + 2);
        out[data.length] = (byte) (sw >> 8);
        out[data.length + 1] = (byte) sw;
        return out;
    }

    private static byte[] sw(int sw) {
        return sw(new byte[0], sw);
    }

    /** Short Lc at byte 4, or extended (00 hi lo) when byte 4 is 0 and more follows. */
    private static byte[] body(byte[] apdu) {
        if (apdu.length <= 5) {
            return new byte[0];
        }
        int lc = apdu[4] & 0xFF;
        int at = 5;
        if (lc == 0 && apdu.length > 7) {
            lc = ((apdu[5] & 0xFF) << 8) | (apdu[6] & 0xFF);
            at = 7;
        }
        return Arrays.copyOfRange(apdu, at, Math.min(apdu.length, at + lc));
    }

    private byte[] sd(byte[] apdu) {
        byte[] data = body(apdu);
        if (apdu[1] == 0x02) { // device ID (P1 00) or PSN (P1 02)
            return sw(apdu[2] == 0x02 ? PSN : SD_DEVICE_ID, 0x9000);
        }
        if (apdu[1] == 0x03) { // USB reset
            return sw(0x9000);
        }
        switch (apdu[2]) {
            case 0x00: // status: 1 while a password is set
                return sw(new byte[]{(byte) (sdPassword == null ? 0 : 1)}, 0x9000);
            case 0x01: // initialise with a password
                sdPassword = data;
                return sw(0x9000);
            case 0x02: // unlock
                return sw(Arrays.equals(data, sdPassword) ? 0x9000 : 0x6300);
            case 0x03: { // change: old password then new one
                int n = sdPassword == null ? -1 : sdPassword.length;
                if (n < 0 || n > data.length || !Arrays.equals(Arrays.copyOf(data, n), sdPassword)) {
                    return sw(0x6300);
                }
                sdPassword = Arrays.copyOfRange(data, n, data.length);
                return sw(0x9000);
            }
            case 0x04: // cancel the password, or (P2 FE) format
                if ((apdu[3] & 0xFF) != 0xFE && !Arrays.equals(data, sdPassword)) {
                    return sw(0x6300);
                }
                sdPassword = null;
                return sw(0x9000);
            case 0x06: // reset
                return sw(0x9000);
            default:
                return sw(0x6A86);
        }
    }

    private byte[] se(byte[] apdu) {
        byte[] data = body(apdu);
        int p1p2 = ((apdu[2] & 0xFF) << 8) | (apdu[3] & 0xFF);
        switch (apdu[1] & 0xFF) {
            case 0x84: // GET CHALLENGE
                challenge = new byte[apdu[4] & 0xFF];
                random.nextBytes(challenge);
                return sw(challenge, 0x9000);
            case 0xE4: // P2 00: authentication with the auth key; P2 80: GlobalPlatform DELETE
                if (apdu[3] == 0) {
                    return verify(authKey, data);
                }
                records.clear();
                Arrays.fill(ctrlFile, (byte) 0);
                return sw(new byte[1], 0x9000);
            case 0x86: // unlock with the unlock key
                return verify(unlockKey, data);
            case 0x82: // 8082: the module's own authentication; 8482: GlobalPlatform EXTERNAL AUTHENTICATE
                return apdu[0] == (byte) 0x80 ? verify(INTERNAL_KEY, data) : externalAuthenticate(apdu);
            case 0xA4: // SELECT
                return sw(0x9000);
            case 0x50: { // GlobalPlatform INITIALIZE UPDATE: diversification data, key info,
                // sequence counter, card challenge, card cryptogram
                byte[] out = new byte[28];
                random.nextBytes(out);
                out[10] = (byte) 0xFF;
                out[11] = 0x02;
                sequence = Arrays.copyOfRange(out, 12, 14);
                return sw(out, 0x9000);
            }
            case 0xE6: // GlobalPlatform INSTALL
                return sw(new byte[1], 0x9000);
            case 0x02: // SE device ID
                return sw(SE_DEVICE_ID, 0x9000);
            case 0xE1: // install both keys, then their KCVs
                if (!checked(data, 0, 32) || !checked(data, 16, 35)) {
                    return sw(0x6A80);
                }
                authKey = Arrays.copyOfRange(data, 0, 16);
                unlockKey = Arrays.copyOfRange(data, 16, 32);
                return sw(0x9000);
            case 0xE2:
                if (!checked(data, 0, 16)) {
                    return sw(0x6A80);
                }
                authKey = Arrays.copyOf(data, 16);
                return sw(0x9000);
            case 0xE3:
                if (!checked(data, 0, 16)) {
                    return sw(0x6A80);
                }
                unlockKey = Arrays.copyOf(data, 16);
                return sw(0x9000);
            case 0xC2: { // ENVELOPE: pieces of one longer APDU, run once it is whole
                envelope.write(data, 0, data.length);
                byte[] inner = envelope.toByteArray();
                if (inner.length < 7 || inner.length < 7 + (((inner[5] & 0xFF) << 8) | (inner[6] & 0xFF))) {
                    return sw(0x9000);
                }
                envelope.reset();
                return se(inner);
            }
            case 0xD2: // write Z record
                records.put(p1p2, data);
                return sw(0x9000);
            case 0xB2: { // read Z record
                byte[] record = records.get(p1p2);
                return record == null ? sw(0x6A83) : chunk(record);
            }
            case 0x06: // Z record status: 1 once written
                return sw(new byte[]{(byte) (records.containsKey(p1p2) ? 1 : 0)}, 0x9000);
            case 0x05: // Z record count
                return sw(new byte[]{(byte) (records.size() >> 8), (byte) records.size()}, 0x9000);
            case 0x08: // write the control file at an offset
                if (p1p2 + data.length > ctrlFile.length) {
                    return sw(0x6A84);
                }
                System.arraycopy(data, 0, ctrlFile, p1p2, data.length);
                return sw(0x9000);
            case 0x07: { // read the control file: the data holds the length wanted
                int n = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
                if (p1p2 + n > ctrlFile.length) {
                    return sw(0x6A84);
                }
                return chunk(Arrays.copyOfRange(ctrlFile, p1p2, p1p2 + n));
            }
            case 0xC0: // GET RESPONSE
                return chunk(pending);
            default:
                return sw(0x6D00);
        }
    }

    /** Up to 256 bytes, then 61xx while more waits for GET RESPONSE (xx = 00 for 256). */
    private byte[] chunk(byte[] data) {
        int n = Math.min(256, data.length);
        pending = Arrays.copyOfRange(data, n, data.length);
        byte[] out = Arrays.copyOf(data, n);
        return sw(out, pending.length == 0 ? 0x9000 : 0x6100 | (Math.min(256, pending.length) & 0xFF));
    }

    private static byte[] encrypt(String algorithm, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance(algorithm);
        byte[] k = key;
        if (algorithm.startsWith("DESede")) { // K1 K2 K1
            k = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, k, 16, 8);
        }
        SecretKeySpec spec = new SecretKeySpec(k, algorithm.substring(0, algorithm.indexOf('/')));
        if (algorithm.contains("/CBC/")) { // from a zero IV
            c.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(new byte[8]));
        } else {
            c.init(Cipher.ENCRYPT_MODE, spec);
        }
        return c.doFinal(data);
    }

    /** The 16-byte key at data[at] against the 3-byte KCV at data[kcvAt]. */
    private static boolean checked(byte[] data, int at, int kcvAt) {
        try {
            byte[] key = Arrays.copyOfRange(data, at, at + 16);
            return Arrays.equals(Arrays.copyOf(encrypt("AES/ECB/NoPadding", key, key), 3),
                    Arrays.copyOfRange(data, kcvAt, kcvAt + 3));
        } catch (GeneralSecurityException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    private byte[] verify(byte[] key, byte[] cryptogram) {
        try {
            boolean ok = challenge != null && Arrays.equals(encrypt("AES/ECB/NoPadding", key, challenge), cryptogram);
            challenge = null;
            return sw(ok ? 0x9000 : 0x6982);
        } catch (GeneralSecurityException e) {
            return sw(0x6982);
        }
    }

    /** 8482 with the host cryptogram and its C-MAC over the header, that cryptogram and 80 00 00. */
    private byte[] externalAuthenticate(byte[] apdu) {
        try {
            byte[] derivation = new byte[16];
            derivation[0] = 0x01;
            derivation[1] = 0x01;
            System.arraycopy(sequence, 0, derivation, 2, 2);
            byte[] macKey = encrypt("DESede/ECB/NoPadding", GP_KEY, derivation);
            byte[] signed = Arrays.copyOf(apdu, 16);
            signed[13] = (byte) 0x80;
            signed[14] = 0;
            signed[15] = 0;
            byte[] mac = Arrays.copyOfRange(encrypt("DESede/CBC/NoPadding", macKey, signed), 8, 16);
            return sw(apdu.length >= 21 && Arrays.equals(mac, Arrays.copyOfRange(apdu, 13, 21)) ? 0x9000 : 0x6982);
        } catch (GeneralSecurityException e) {
            return sw(0x6982);
        }
    }
}
