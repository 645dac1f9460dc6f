/*
 * Stand-in for the fiscal module: a USB CCID device (vendor 2414, product 1681) with an SE behind
 * its smart-card slot and an SD store reached by CCID escape commands. It can't be had here.
 * `device` is the module as Android presents it (CCID on interface 1: bulk OUT at endpoint index
 * 0, bulk IN at index 1); `bulkTransfer` is one bulk transfer on one of those endpoints. Joining
 * the two to UsbManager and UsbDeviceConnection is the host's part.
 * It answers as a working module does in the simple case: power on gives the ATR 3B 11 95 80,
 * parameters are echoed, APDUs get their data and 9000. It keeps what a module keeps: the SD
 * password, the SE's authentication and unlock keys (all zeros until installed; it checks the
 * host's AES cryptogram over its challenge with them), Z records and the 2048-byte control file.
 * It can't check what rests on keys it does not hold (the 8082 and GlobalPlatform
 * authentications), and accepts those.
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
import javax.crypto.spec.SecretKeySpec;

public class FiscalModule {
    public static final int VENDOR_ID = 2414;
    public static final int PRODUCT_ID = 1681;
    public static final byte[] SE_DEVICE_ID = "FM0000012345".getBytes();
    public static final byte[] SD_DEVICE_ID = {0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, (byte) 0x80};
    public static final byte[] PSN = {0x00, 0x01, 0x23, 0x45};
    private static final byte[] ATR = {0x3B, 0x11, (byte) 0x95, (byte) 0x80};

    public final UsbDevice device;
    private byte[] reply;
    private boolean powered;
    private byte[] sdPassword;
    private byte[] authKey = new byte[16];
    private byte[] unlockKey = new byte[16];
    private byte[] challenge;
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
                return apdu[3] == 0 ? verify(authKey, data) : sw(new byte[1], 0x9000);
            case 0x86: // unlock with the unlock key
                return verify(unlockKey, data);
            case 0x82: // 8082 and GlobalPlatform EXTERNAL AUTHENTICATE
            case 0xA4: // SELECT
                return sw(0x9000);
            case 0x50: { // GlobalPlatform INITIALIZE UPDATE: diversification data, key info,
                // sequence counter, card challenge, card cryptogram
                byte[] out = new byte[28];
                random.nextBytes(out);
                out[10] = (byte) 0xFF;
                out[11] = 0x02;
                return sw(out, 0x9000);
            }
            case 0xE6: // GlobalPlatform INSTALL
                return sw(new byte[1], 0x9000);
            case 0x02: // SE device ID
                return sw(SE_DEVICE_ID, 0x9000);
            case 0xE1: // install both keys
                authKey = Arrays.copyOfRange(data, 0, 16);
                unlockKey = Arrays.copyOfRange(data, 16, 32);
                return sw(0x9000);
            case 0xE2:
                authKey = Arrays.copyOf(data, 16);
                return sw(0x9000);
            case 0xE3:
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

    private byte[] verify(byte[] key, byte[] cryptogram) {
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            boolean ok = challenge != null && Arrays.equals(aes.doFinal(challenge), cryptogram);
            challenge = null;
            return sw(ok ? 0x9000 : 0x6982);
        } catch (GeneralSecurityException e) {
            return sw(0x6982);
        }
    }
}
