/*
 * Drives KeyManager against an in-process PosService.Hub bound through ServiceManagerTest,
 * covering symmetric key loading, DUKPT KSN handling, encryption and MAC, key groups, RSA
 * generation, signing and DER export, and an ECDH key exchange. Many results are checked against
 * the platform's own Signature, KeyAgreement, Cipher and MessageDigest, so the service's output
 * must match the standard algorithms byte for byte. Each test builds its manager from the shared
 * hub field through keys(), and tearDown unbinds so the next test binds afresh. The last test
 * checks the codes returned when the key-manager binder or the whole service is absent.
 */
package com.bellevan.library.smartpos.keymanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.bellevan.apiservice.PosKeyManager;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntArrayTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;
import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class KeyManagerTest {
    /**
     * Double-length TDES key; encrypting a zero block with it yields a block that begins with
     * TDES_KCV, which several tests compare against.
     */
    private static final byte[] TDES_KEY = hex("0123456789ABCDEFFEDCBA9876543210");
    private static final String TDES_KCV = "08D7B4";

    /**
     * Kept as a field so tests can read device state from it, such as the serial number in the
     * ECDH test.
     */
    private final PosService.Hub hub = new PosService.Hub();

    static Context bind(PosService.Hub hub) {
        return ServiceManagerTest.bind(hub);
    }

    @After
    public void tearDown() {
        ServiceManager.unbindPosServer();
    }

    private KeyManager keys() {
        return KeyManager.getInstance(bind(hub));
    }

    private static byte[] hex(String s) {
        return BytesUtils.hexStringToBytes(s);
    }

    private static String hex(byte[] b) {
        return BytesUtils.byte2HexStr(b);
    }

    @Test
    public void loadsSymmetricKeysPlainWithKcvAndWrapped() {
        KeyManager km = keys();
        BytesTypeValue kcv = new BytesTypeValue();
        assertEquals(0, km.loadSymKey(0, 1, 2, 2, 5, TDES_KEY, 16, kcv));
        assertEquals(TDES_KCV, hex(kcv.getData()));
        // The status index puts the fourth load argument in the high byte and the key index in the
        // low byte: (2 << 8) | 5 = 0x205, and the WithKCV load below gives (1 << 8) | 7 = 0x107.
        assertEquals(0, km.getKeyStatus(0, 0x205));
        // A fourth argument of 16 is rejected with -536674301.
        assertEquals(-536674301, km.loadSymKey(0, 1, 2, 16, 5, TDES_KEY, 16, kcv));
        byte[] kcv3 = new byte[3];
        assertEquals(0, km.loadSymKey(0, 1, 2, 0, 6, TDES_KEY, 16, kcv3));
        assertEquals(TDES_KCV, hex(kcv3));
        // The byte-array overload fills a three-byte buffer, while a two-byte buffer makes the
        // call return 7.
        assertEquals(7, km.loadSymKey(0, 1, 2, 0, 6, TDES_KEY, 16, new byte[2]));

        assertEquals(0, km.loadSymKeyWithKCV(0, 1, 2, 1, 7, TDES_KEY, 16, hex(TDES_KCV), 3));
        assertEquals(0, km.getKeyStatus(0, 0x107));
        // A supplied KCV that differs from the one computed for the key makes the load fail with
        // KCV_MISMATCH.
        assertEquals(PosKeyManager.KCV_MISMATCH, km.loadSymKeyWithKCV(0, 1, 2, 1, 8, TDES_KEY, 16, hex("000000"), 3));

        // The KCV returned for this block equals the hub's UNWRAPPED_KCV constant rather than a
        // value computed from key bytes.
        byte[] block = "B0080P0TE00N0000".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0, km.loadTr31KeyByIndex(1, 2, 0, block, block.length, kcv));
        assertArrayEquals(PosKeyManager.UNWRAPPED_KCV, kcv.getData());
        BytesValue tr34Kcv = new BytesValue();
        assertEquals(0, km.installTr34Blob(new Bundle(), hex("123456"), 3, new byte[64], 64, tr34Kcv));
        assertArrayEquals(PosKeyManager.UNWRAPPED_KCV, tr34Kcv.getData());
        // A 17-byte second argument is rejected where three bytes were accepted.
        assertEquals(-536674301, km.installTr34Blob(new Bundle(), new byte[17], 17, new byte[64], 64, tr34Kcv));
        assertEquals(0, km.loadTr34BlobByIndexEx(0, 1, 0, new byte[64], 64, kcv));
        assertEquals(0, km.loadRsaEncryptedSymKey(0, 0, 1, 2, new byte[128], 128, new byte[16], 16, null, 0, 0));
    }

    @Test
    public void dukptLoadsResetTheKsnCounter() {
        KeyManager km = keys();
        BytesTypeValue out = new BytesTypeValue();
        // Loading clears the low 21 bits of the KSN and starts the counter at 1: 0xE7FFFF &
        // ~0x1FFFFF = 0xE00000, so the export reads E00001, and increaseKSN then advances it to
        // E00002.
        byte[] ksn = hex("FFFF9876543210E7FFFF");
        assertEquals(0, km.loadDukptIpek(0, 3, 1, 0, 9, TDES_KEY, ksn, out));
        assertEquals(TDES_KCV, hex(out.getData()));
        assertEquals(0, km.exportDukptKsn(0, 3, out));
        assertEquals("FFFF9876543210E00001", hex(out.getData()));
        assertEquals(0, km.increaseKSN(0, 3));
        km.exportDukptKsn(0, 3, out);
        assertEquals("FFFF9876543210E00002", hex(out.getData()));

        byte[] aesKey = hex("00067880F5E256C7C47EEF1BB4E86325E82DCEBCDFAD870F21490F3DAED05397");
        // The 12-byte AES KSN keeps its first eight bytes and resets its last four to a counter of
        // 1, so 78FFFFFF becomes 00000001.
        assertEquals(0, km.loadDukptAES(0, 2, 4, 1, 2, aesKey, hex("123456789012345678FFFFFF"), out));
        assertEquals(0, km.DukptAES_exportKsn(4, out));
        assertEquals("123456789012345600000001", hex(out.getData()));
        // An 11-byte KSN is rejected.
        assertEquals(-536674301, km.loadDukptAES(0, 2, 4, 0, 10, aesKey, new byte[11], out));

        byte[] plain = "sixteen byte msg".getBytes(StandardCharsets.US_ASCII);
        BytesTypeValue cipher = new BytesTypeValue();
        // Encrypting and then decrypting with the same arguments must return the original 16-byte
        // block.
        assertEquals(0, km.DukptAES_EncryptByIndex(0, 2, 4, 1, 2, hex("1234567890123456"), 8, plain, 16, 1, cipher));
        assertEquals(0, km.DukptAES_DecryptByIndex(0, 2, 4, 1, 2, hex("1234567890123456"), 8, cipher.getData(), 16, 1, out));
        assertArrayEquals(plain, out.getData());
    }

    @Test
    public void encryptsDecryptsMacsAndReEncryptsWithAStoredKey() {
        KeyManager km = keys();
        km.loadSymKey(0, 1, 2, 0, 1, TDES_KEY, 16, new BytesTypeValue());
        BytesTypeValue out = new BytesTypeValue();
        assertEquals(0, km.symEncryptByIndex(0, 1, 2, 0, null, 0, new byte[16], 16, 2, out));
        // Both 8-byte halves equal the zero block's TDES encryption, which starts with the KCV, so
        // with these arguments each block is encrypted independently.
        assertEquals("08D7B4FB629D088508D7B4FB629D0885", hex(out.getData()));
        BytesTypeValue plain = new BytesTypeValue();
        assertEquals(0, km.symDecryptByIndex(0, 1, 2, 0, null, 0, out.getData(), 16, 2, plain));
        assertArrayEquals(new byte[16], plain.getData());
        assertEquals(0, km.macByIndex(0, 1, 2, new byte[8], 8, new byte[16], 16, 2, 0, out));
        assertEquals(8, out.getData().length);
        // Re-encrypting an 8-byte zero block yields that same single encrypted block.
        assertEquals(0, km.reEncryptSymKey(0, 1, 2, 0, new byte[8], 8, null, 0, 0, out, 8));
        assertEquals("08D7B4FB629D0885", hex(out.getData()));
        // Index 9 holds no key, so the call returns KEY_MISSING; a data length of zero is rejected
        // with -536674301 instead.
        assertEquals(PosKeyManager.KEY_MISSING, km.symEncryptByIndex(0, 9, 2, 0, null, 0, new byte[8], 8, 1, out));
        assertEquals(-536674301, km.symEncryptByIndex(0, 1, 2, 0, null, 0, new byte[8], 0, 1, out));
    }

    @Test
    public void kcvInstalledKeysStatusGroupAndDelete() {
        KeyManager km = keys();
        km.loadSymKey(0, 1, 2, 0, 1, TDES_KEY, 16, new BytesTypeValue());
        km.loadSymKey(0, 2, 2, 0, 4, TDES_KEY, 16, new BytesTypeValue());
        BytesTypeValue kcv = new BytesTypeValue();
        assertEquals(0, km.getKeyKCV(0, 4, kcv));
        assertEquals(TDES_KCV, hex(kcv.getData()));
        IntArrayTypeValue installed = new IntArrayTypeValue();
        assertEquals(0, km.getInstalledKey(0, installed));
        // Both loaded indices, 1 and 4, are reported for group 0, in this order.
        assertArrayEquals(new int[]{1, 4}, installed.getmData());
        assertEquals(0, km.getKeyStatus(0, 4));
        assertEquals(0, km.deleteKeyByIndex(0, 4));
        assertEquals(PosKeyManager.KEY_MISSING, km.getKeyStatus(0, 4));
        // Once the group name changes, key 1, loaded before the change, reads as missing, so
        // status lookups are limited to the current group.
        assertEquals(0, km.setKeyGroupName("acquirer-1"));
        assertEquals(PosKeyManager.KEY_MISSING, km.getKeyStatus(0, 1)); // another group's key
        assertEquals(0, km.setKeyGroupName(""));
        assertEquals(0, km.deleteAllKey());
        assertEquals(PosKeyManager.KEY_MISSING, km.getKeyStatus(0, 1));
        assertEquals(0, km.deleteAllKeyGroup());
    }

    /**
     * Rebuilds a JCA public key from the pair's modulus, read as unsigned because of signum 1, and
     * its public exponent, so signatures can be checked outside the service.
     */
    private static PublicKey rsaPublic(RsaKeyPairType pair) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                new BigInteger(1, pair.getmModulus()), BigInteger.valueOf(pair.getmPubExp())));
    }

    @Test
    public void rsaKeyPairSignsWithPkcs1DigestInfoAndVerifies() throws Exception {
        KeyManager km = keys();
        RsaKeyPairType pair = new RsaKeyPairType();
        assertEquals(0, km.genRsaKeyPair(11, 1, 1024, pair));
        assertEquals(1024, pair.getmBits());
        assertEquals(128, pair.getmModulus().length);
        assertEquals(65537, pair.getmPubExp());
        RsaKeyPairType read = new RsaKeyPairType();
        assertEquals(0, km.readRsaKey(11, 1, read));
        assertArrayEquals(pair.getmModulus(), read.getmModulus());
        // A 512-bit key size is rejected.
        assertEquals(-536674301, km.genRsaKeyPair(11, 2, 512, pair));

        byte[] message = "receipt 42".getBytes(StandardCharsets.UTF_8);
        // Each row pairs the hash id the service takes with the JCA digest and signature names for
        // the same hash.
        String[][] hashes = {{"4", "SHA-256", "SHA256withRSA"}, {"1", "SHA-1", "SHA1withRSA"}};
        for (String[] h : hashes) {
            byte[] digest = MessageDigest.getInstance(h[1]).digest(message);
            BytesTypeValue sig = new BytesTypeValue();
            assertEquals(0, km.rsaSingByIndex(1, Integer.parseInt(h[0]), digest, 2, sig));
            Signature verifier = Signature.getInstance(h[2]);
            verifier.initVerify(rsaPublic(pair));
            verifier.update(message);
            // The service receives only the bare digest, so JCA verification passes only if the
            // service wrapped it in the matching PKCS#1 v1.5 DigestInfo before signing.
            assertTrue(h[2], verifier.verify(sig.getData()));
            assertEquals(0, km.rsaVerifyByIndex(1, Integer.parseInt(h[0]), digest, sig.getData(), 128, 2));
            // Flipping one bit of the digest must make the service's own verification fail.
            digest[0] ^= 1;
            assertEquals(-536674301, km.rsaVerifyByIndex(1, Integer.parseInt(h[0]), digest, sig.getData(), 128, 2));
        }
        // A 20-byte digest under hash id 4 is rejected, as is a last argument of 1; index 5 holds
        // no key, so the third call returns KEY_MISSING.
        assertEquals(-536674301, km.rsaSingByIndex(1, 4, new byte[20], 2, new BytesTypeValue()));
        assertEquals(-536674301, km.rsaSingByIndex(1, 4, new byte[32], 1, new BytesTypeValue()));
        assertEquals(PosKeyManager.KEY_MISSING, km.rsaSingByIndex(5, 4, new byte[32], 2, new BytesTypeValue()));
    }

    @Test
    public void loadedRsaKeysSignAndVerify() throws Exception {
        KeyManager km = keys();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair host = generator.generateKeyPair();
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) host.getPrivate();
        // toByteArray may prepend a zero sign byte, so only the last 128 bytes are kept as the
        // unsigned 1024-bit modulus.
        byte[] modulus = key.getModulus().toByteArray();
        modulus = Arrays.copyOfRange(modulus, modulus.length - 128, modulus.length);
        byte[] exponent = key.getPublicExponent().toByteArray();
        assertEquals(0, km.loadRsaKeyPair(11, 4, 1024, modulus, 1024, exponent,
                key.getPrivateExponent().toByteArray(), key.getPrimeP().toByteArray(), key.getPrimeQ().toByteArray(), null));
        byte[] message = "receipt 43".getBytes(StandardCharsets.UTF_8);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(message);
        BytesTypeValue sig = new BytesTypeValue();
        assertEquals(0, km.rsaSingByIndex(4, 4, digest, 2, sig));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(host.getPublic());
        verifier.update(message);
        assertTrue(verifier.verify(sig.getData()));

        // The public key blob is the 128-byte modulus followed by the exponent bytes, and its full
        // length is passed along with it.
        byte[] pub = Arrays.copyOf(modulus, 128 + exponent.length);
        System.arraycopy(exponent, 0, pub, 128, exponent.length);
        assertEquals(0, km.loadRsaPubKey(11, 5, 1024, pub, pub.length));
        // The public key alone, loaded at index 5, must accept the signature made with the full
        // pair at index 4.
        assertEquals(0, km.rsaVerifyByIndex(5, 4, digest, sig.getData(), 128, 2));
    }

    @Test
    public void publicKeyDerCarriesTheRightLengths() throws Exception {
        KeyManager km = keys();
        RsaKeyPairType small = new RsaKeyPairType();
        RsaKeyPairType large = new RsaKeyPairType();
        km.genRsaKeyPair(11, 1, 1024, small);
        km.genRsaKeyPair(11, 2, 2048, large);
        BytesTypeValue der = new BytesTypeValue();
        assertEquals(0, km.getRSAPublicKeyWithDEREncoded(1, 1, 2, der));
        // With a third argument of 2 the modulus gets a 00 prefix: INTEGER 02 81 81 adds 3 + 129
        // bytes and the exponent 02 03 010001 adds 5, so 137 = 0x89 goes in the SEQUENCE header.
        assertEquals("30818902818100" + hex(small.getmModulus()) + "0203010001", hex(der.getData()));
        assertEquals(0, km.getRSAPublicKeyWithDEREncoded(1, 1, 0, der));
        // With 0 there is no prefix: 3 + 128 + 5 = 136 = 0x88. The 2048-bit key needs two-byte
        // lengths: 4 + 257 + 5 = 266 = 0x010A.
        assertEquals("308188028180" + hex(small.getmModulus()) + "0203010001", hex(der.getData()));
        assertEquals(0, km.getRSAPublicKeyWithDEREncoded(2, 1, 2, der));
        assertEquals("3082010A0282010100" + hex(large.getmModulus()) + "0203010001", hex(der.getData()));
        // Index 3 was never generated.
        assertEquals(PosKeyManager.KEY_MISSING, km.getRSAPublicKeyWithDEREncoded(3, 3, 2, der));
    }

    @Test
    public void ecdhExchangeLoadsTheDerivedKeyBlockProtectionKey() throws Exception {
        KeyManager km = keys();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp521r1"));
        KeyPair host = generator.generateKeyPair();
        byte[] token = hex("0102030405060708");
        // The host signs its X.509-encoded public key followed by the token, and the exchange must
        // accept that signature before it answers.
        byte[] hostPublic = host.getPublic().getEncoded();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(host.getPrivate());
        signer.update(hostPublic);
        signer.update(token);
        byte[] signature = signer.sign();

        BytesTypeValue devicePublic = new BytesTypeValue();
        BytesTypeValue random = new BytesTypeValue();
        BytesTypeValue serial = new BytesTypeValue();
        assertEquals(0, km.exchangeKeyWithECDH(hostPublic, token, signature, 3, 1, devicePublic, random, serial));
        // The serial comes back as the ASCII bytes of the hub's device serial number, and the
        // device random is eight bytes long.
        assertEquals(hub.device.serialNumber, new String(serial.getData(), StandardCharsets.US_ASCII));
        assertEquals(8, random.getData().length);

        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(host.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(devicePublic.getData())), true);
        // Key block protection key = SHA-256(shared secret || 00000001 || token || device random),
        // 32 bytes used below as an AES-256 key.
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(agreement.generateSecret());
        sha256.update(hex("00000001"));
        sha256.update(token);
        byte[] kbpk = sha256.digest(random.getData());
        BytesTypeValue out = new BytesTypeValue();
        // symEncryptByIndex with first argument 9 and the exchange's 3 and 1 reaches the derived
        // key; one zero block encrypted there must equal local AES/ECB under the same key.
        assertEquals(0, km.symEncryptByIndex(9, 3, 1, 0, null, 0, new byte[16], 16, 1, out));
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kbpk, "AES"));
        assertArrayEquals(aes.doFinal(new byte[16]), out.getData());

        // Flipping the last bit of the signature must make the exchange fail.
        signature[signature.length - 1] ^= 1;
        assertEquals(-536674301, km.exchangeKeyWithECDH(hostPublic, token, signature, 3, 1, devicePublic, random, serial));
    }

    @Test
    public void withoutTheServiceOrItsKeyManagerErrorsAreReported() {
        // A hub that returns no key-manager binder: calls then return -536674303 instead of
        // throwing.
        KeyManager km = KeyManager.getInstance(bind(new PosService.Hub() {
            @Override
            public IBinder getKeyManager() {
                return null;
            }
        }));
        assertEquals(-536674303, km.getKeyKCV(0, 1, new BytesTypeValue()));
        assertEquals(-536674303, km.rsaSingByIndex(1, 4, new byte[32], 2, new BytesTypeValue()));
        assertEquals(-536674303, km.getRSAPublicKeyWithDEREncoded(1, 1, 2, new BytesTypeValue()));

        // After unbinding, getInstance returns null, while the instance obtained earlier keeps
        // returning -536674303.
        ServiceManager.unbindPosServer();
        assertNull(KeyManager.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals(-536674303, km.loadSymKey(0, 1, 2, 0, 1, TDES_KEY, 16, new BytesTypeValue()));
        assertEquals(-536674303, km.rsaVerifyByIndex(1, 4, new byte[32], new byte[128], 128, 2));
    }
}
