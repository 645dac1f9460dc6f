/*
 * Stand-in for the POS service's key manager (see PosService): a key device. It does only what the
 * device itself does: it stores plain keys and answers their check value (KCV: first 3 bytes of zeros
 * encrypted), checks a KCV given with a key, encrypts/decrypts/MACs with a stored key (ECB, CBC with
 * an IV; MAC: last block of CBC), keeps DUKPT KSNs and counts them up, keeps RSA keys (generated or
 * loaded) and runs one raw RSA operation with them. It can't unwrap TR-31/TR-34 blocks or derive
 * DUKPT transaction keys: those loads answer UNWRAPPED_KCV, and DUKPT-AES data is ciphered under the
 * loaded initial key. Every call answers 0 (success) unless a key is missing (KEY_MISSING) or a KCV
 * differs (KCV_MISMATCH).
 *
 * How it finds keys, as the SDK's own callers (KeyManager, TaxControl) name them:
 * - Symmetric keys live in key groups: setKeyGroupName picks the group that later calls work in
 *   ("" until then); deleteAllKey clears that group, deleteAllKeyGroup every group.
 * - In a group, a key's slot is its key system and the two numbers after it: the key that
 *   loadSymKey / loadSymKeyWithKCV (keySys, keyType, keyUsage, ...) load is the one that
 *   symEncryptByIndex, symDecryptByIndex, macByIndex and ReEncryptSymKey (keySys, keyXor, keyType,
 *   ...) use. As the project calls them, the first number is the key's index and the second its
 *   type, which sets the algorithm (sizes as KeyManager.exchangeKeyWithECDH gives them: 1 AES-256,
 *   2 TDES-128, 3 TDES-192, 4 AES-128, 5 AES-192); a 32-byte key is AES too. A load into a taken
 *   slot replaces the key there.
 * - A load's keyIndex ((keyXor << 8) | index, as KeyManager sends it) is the key's number: the KCV,
 *   status, delete and installed-key calls find keys of the group by it, and so do the DUKPT calls,
 *   whose keys have no slot (DUKPT-AES keys are AES).
 * - RSA keys, generated or loaded, are kept by index apart from the groups.
 * - The group "ftsafe_internal_group" holds the fiscal module's internal key
 *   (FiscalModule.INTERNAL_KEY) in slot (3, 1, 4), number 1, from the start, as the terminal does.
 */
package com.bellevan.apiservice;

import android.os.Bundle;

import com.bellevan.apiservice.aidl.crypto.RsaKeyPair;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntArrayValue;
import com.bellevan.apiservice.aidl.keymanager.IKeyManager;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fiscal.FiscalModule;

public class PosKeyManager extends IKeyManager.Stub {
    /** The device's answer when a call names no stored key (TaxControl reads 0x71 as "no key"). */
    public static final int KEY_MISSING = 0x71;
    public static final int KCV_MISMATCH = 0xE0050007;
    public static final byte[] UNWRAPPED_KCV = {0x12, 0x34, 0x56};

    /** A stored symmetric key: its slot (null for DUKPT keys), its number, its value, AES or TDES. */
    public record Key(List<Integer> slot, int number, byte[] value, boolean aes) {
    }

    public final Map<String, List<Key>> groups = new HashMap<>();
    public final Map<Integer, byte[]> ksns = new HashMap<>();
    public final Map<Integer, KeyPair> rsaKeys = new HashMap<>();
    public String groupName = "";

    public PosKeyManager() {
        groups.put("ftsafe_internal_group", new ArrayList<>(List.of(
                new Key(List.of(3, 1, 4), 1, FiscalModule.INTERNAL_KEY, true))));
    }

    private static byte[] crypt(Key key, boolean encrypt, byte[] iv, int ivLen, byte[] data, int len, boolean mac) {
        try {
            boolean aes = key.aes();
            byte[] k = key.value();
            if (!aes && k.length == 16) {
                k = Arrays.copyOf(k, 24);
                System.arraycopy(k, 0, k, 16, 8);
            }
            int block = aes ? 16 : 8;
            byte[] in = Arrays.copyOf(data, (len + block - 1) / block * block);
            boolean cbc = mac || (iv != null && ivLen > 0);
            Cipher c = Cipher.getInstance((aes ? "AES" : "DESede") + (cbc ? "/CBC/NoPadding" : "/ECB/NoPadding"));
            SecretKeySpec spec = new SecretKeySpec(k, aes ? "AES" : "DESede");
            int op = encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
            if (cbc) {
                c.init(op, spec, new IvParameterSpec(iv != null && ivLen > 0 ? Arrays.copyOf(iv, block) : new byte[block]));
            } else {
                c.init(op, spec);
            }
            byte[] out = c.doFinal(in);
            return mac ? Arrays.copyOfRange(out, out.length - block, out.length) : out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] kcv(Key key) {
        return Arrays.copyOf(crypt(key, true, null, 0, new byte[16], 16, false), 3);
    }

    private List<Key> group() {
        return groups.computeIfAbsent(groupName, name -> new ArrayList<>());
    }

    private Key find(Predicate<Key> which) {
        return group().stream().filter(which).findFirst().orElse(null);
    }

    private Key slot(int keySys, int index, int type) {
        List<Integer> slot = List.of(keySys, index, type);
        return find(k -> slot.equals(k.slot()));
    }

    private Key number(int number) {
        return find(k -> k.number() == number);
    }

    private static Key symKey(int keySys, int index, int type, int number, byte[] key, int len) {
        return new Key(List.of(keySys, index, type), number, Arrays.copyOf(key, len),
                type == 1 || type == 4 || type == 5 || len == 32);
    }

    private int cipher(Key key, boolean encrypt, byte[] iv, int ivLen, byte[] data, int len, boolean mac, BytesValue out) {
        if (key == null) {
            return KEY_MISSING;
        }
        out.setData(crypt(key, encrypt, iv, ivLen, data, len, mac));
        return 0;
    }

    private int store(Key key, BytesValue kcv) {
        group().removeIf(k -> key.slot() == null ? k.slot() == null && k.number() == key.number()
                : key.slot().equals(k.slot()));
        group().add(key);
        kcv.setData(kcv(key));
        return 0;
    }

    private int storeChecked(Key key, byte[] kcv, int kcvLen) {
        if (!Arrays.equals(Arrays.copyOf(kcv(key), kcvLen), Arrays.copyOf(kcv, kcvLen))) {
            return KCV_MISMATCH;
        }
        return store(key, new BytesValue());
    }

    private static byte[] unsigned(BigInteger n, int len) {
        byte[] b = n.toByteArray();
        byte[] out = new byte[len];
        int from = Math.max(0, b.length - len);
        System.arraycopy(b, from, out, len - (b.length - from), b.length - from);
        return out;
    }

    private int rsa(int index, boolean privateOp, byte[] data, int len, BytesValue out) {
        KeyPair pair = rsaKeys.get(index);
        if (pair == null || (privateOp && pair.getPrivate() == null)) {
            return KEY_MISSING;
        }
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        BigInteger exp = privateOp ? ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent() : pub.getPublicExponent();
        BigInteger m = new BigInteger(1, Arrays.copyOf(data, len));
        out.setData(unsigned(m.modPow(exp, pub.getModulus()), pub.getModulus().bitLength() / 8));
        return 0;
    }

    private int keepRsa(int index, RSAPublicKeySpec pub, RSAPrivateKeySpec priv) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            rsaKeys.put(index, new KeyPair(factory.generatePublic(pub), priv == null ? null : factory.generatePrivate(priv)));
            return 0;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key, int keyLen, BytesValue kcv) {
        return store(symKey(keySys, keyType, keyUsage, keyIndex, key, keyLen), kcv);
    }

    @Override
    public int loadSymKeyWithKCV(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key, int keyLen, byte[] kcv, int kcvLen) {
        return storeChecked(symKey(keySys, keyType, keyUsage, keyIndex, key, keyLen), kcv, kcvLen);
    }

    @Override
    public int loadTr31Key(byte[] block, int len, BytesValue kcv) {
        kcv.setData(UNWRAPPED_KCV);
        return 0;
    }

    @Override
    public int loadTr31KeyByIndex(int ktb, int keyUsage, int algMode, byte[] block, int len, BytesValue kcv) {
        kcv.setData(UNWRAPPED_KCV);
        return 0;
    }

    @Override
    public int installTr34Blob(Bundle option, byte[] kcvIn, int kcvLen, byte[] blob, int blobLen, BytesValue kcv) {
        kcv.setData(UNWRAPPED_KCV);
        return 0;
    }

    @Override
    public int loadTr34BlobByIndexEx(int keySys, int keyXor, int algMode, byte[] blob, int blobOffset, BytesValue kcv) {
        kcv.setData(UNWRAPPED_KCV);
        return 0;
    }

    @Override
    public int loadRsaEncryptedSymKey(int keySys, int keyXor, int keyType, int keyUsage, byte[] rsaData, int rsaLen, byte[] symData, int symLen, byte[] iv, int ivLen, int mode) {
        return 0;
    }

    @Override
    public int loadRsaEncryptedSymKeyEx(int a, int b, int c, String label, int d, byte[] e, int f, byte[] g, int h, byte[] i, int j, int k) {
        return 0;
    }

    @Override
    public int ReEncryptSymKey(int keySys, int keyXor, int keyType, byte[] data, int len, byte[] iv, int ivLen, int mode, BytesValue out, int outLen) {
        return cipher(slot(keySys, keyXor, keyType), true, iv, ivLen, data, len, false, out);
    }

    @Override
    public int loadDukptIpek(int keySys, int keyType, int interval, int keyIndex, byte[] ipek, byte[] ksn, BytesValue kcv) {
        ksns.put(keyType, ksn.clone());
        return store(new Key(null, keyIndex, ipek.clone(), false), kcv);
    }

    @Override
    public int exportDukptKsn(int keySys, int keyType, BytesValue ksn) {
        return ksns.containsKey(keyType) ? export(ksns.get(keyType), ksn) : KEY_MISSING;
    }

    private static int export(byte[] ksn, BytesValue out) {
        out.setData(ksn.clone());
        return 0;
    }

    @Override
    public int increaseKSN(int keySys, int keyType) {
        byte[] ksn = ksns.get(keyType);
        if (ksn == null) {
            return KEY_MISSING;
        }
        for (int i = ksn.length - 1; i >= 0 && ++ksn[i] == 0; i--) {
        }
        return 0;
    }

    @Override
    public int loadDukptAES(int keySys, int keyUsage, int keyType, int keyIndex, byte[] key, byte[] ksn, BytesValue kcv) {
        ksns.put(keyType, ksn.clone());
        return store(new Key(null, keyIndex, key.clone(), true), kcv);
    }

    @Override
    public int loadDukptAES_WithKCV(int keySys, int keyUsage, int keyType, int keyIndex, byte[] key, byte[] ksn, byte[] kcv, int kcvLen) {
        ksns.put(keyType, ksn.clone());
        return storeChecked(new Key(null, keyIndex, key.clone(), true), kcv, kcvLen);
    }

    @Override
    public int DukptAES_exportKsn(int keyType, BytesValue ksn) {
        return ksns.containsKey(keyType) ? export(ksns.get(keyType), ksn) : KEY_MISSING;
    }

    @Override
    public int DukptAES_EncryptByIndex(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex, byte[] ksn, int ksnLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(number((keyXor << 8) | keyIndex), true, null, 0, data, len, false, out);
    }

    @Override
    public int DukptAES_DecryptByIndex(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex, byte[] ksn, int ksnLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(number((keyXor << 8) | keyIndex), false, null, 0, data, len, false, out);
    }

    @Override
    public int DukptAES_macByIndex(int keySys, int keyUsage, int keyType, int keyXor, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(number(keyXor), true, iv, ivLen, data, len, true, out);
    }

    @Override
    public int GenerateAndExportIpek(int a, byte[] b, int c, byte[] d, int e, int f, byte[] g, int[] h, byte[] i, int j, int k) {
        return 0;
    }

    @Override
    public int symEncryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(slot(keySys, keyXor, keyType), true, iv, ivLen, data, len, false, out);
    }

    @Override
    public int symDecryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(slot(keySys, keyXor, keyType), false, iv, ivLen, data, len, false, out);
    }

    @Override
    public int macByIndex(int keySys, int keyXor, int keyType, byte[] iv, int ivLen, byte[] data, int len, int blocks, int fillMode, BytesValue out) {
        return cipher(slot(keySys, keyXor, keyType), true, iv, ivLen, data, len, true, out);
    }

    @Override
    public int getKeyKCV(int keySys, int index, BytesValue kcv) {
        Key key = number(index);
        return key != null ? export(kcv(key), kcv) : KEY_MISSING;
    }

    @Override
    public int getInstalledKey(int keySys, IntArrayValue indexes) {
        indexes.setmData(group().stream().mapToInt(Key::number).distinct().sorted().toArray());
        return 0;
    }

    @Override
    public int getKeyStatus(int keySys, int index) {
        return number(index) != null ? 0 : KEY_MISSING;
    }

    @Override
    public int deleteKeyByIndex(int keySys, int index) {
        return group().removeIf(k -> k.number() == index) ? 0 : KEY_MISSING;
    }

    @Override
    public int deleteKey(int keyType, byte[] keyId, int id) {
        return deleteKeyByIndex(keyType, id);
    }

    @Override
    public int deleteAllKey() {
        group().clear();
        return 0;
    }

    @Override
    public int deleteAllKeyGroup() {
        groups.clear();
        groupName = "";
        return 0;
    }

    @Override
    public int setKeyGroupName(String name) {
        groupName = name;
        return 0;
    }

    @Override
    public int genRsaKeyPair(int keySys, int index, int bits, RsaKeyPair info) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(bits);
            rsaKeys.put(index, g.generateKeyPair());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return readRsaKey(keySys, index, info);
    }

    @Override
    public int readRsaKey(int keySys, int index, RsaKeyPair info) {
        KeyPair pair = rsaKeys.get(index);
        if (pair == null) {
            return KEY_MISSING;
        }
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        int bits = pub.getModulus().bitLength();
        info.setmBits(bits);
        info.setmModulus(unsigned(pub.getModulus(), bits / 8));
        info.setmPubExp(pub.getPublicExponent().intValue());
        return 0;
    }

    @Override
    public int loadRsaKeyPair(int keySys, int index, int bits, byte[] mod, int modLen, byte[] pubExp, byte[] priExp, byte[] p, byte[] q, byte[] pkey) {
        BigInteger modulus = new BigInteger(1, mod);
        return keepRsa(index, new RSAPublicKeySpec(modulus, new BigInteger(1, pubExp)),
                new RSAPrivateKeySpec(modulus, new BigInteger(1, priExp)));
    }

    /** key: the modulus (keyLen bits), then the public exponent, pubKeyLen bytes in all. */
    @Override
    public int loadRsaPubKey(int keySys, int index, int keyLen, byte[] key, int pubKeyLen) {
        int n = keyLen / 8;
        return keepRsa(index, new RSAPublicKeySpec(new BigInteger(1, Arrays.copyOf(key, n)),
                new BigInteger(1, Arrays.copyOfRange(key, n, pubKeyLen))), null);
    }

    @Override
    public int rsaDecryptByIndex(int keySys, int index, byte[] data, int len, int format, BytesValue out) {
        return rsa(index, true, data, len, out);
    }

    @Override
    public int rsaEncryptByIndex(int keySys, int index, byte[] data, int len, int format, BytesValue out) {
        return rsa(index, false, data, len, out);
    }

    @Override
    public byte[] getClientCertFile(String fileName) {
        return null;
    }

    @Override
    public boolean managerClientCertFile(int mode, String name, byte[] cert) {
        return true;
    }

    @Override
    public boolean managerKDHCert(int mode, byte[] cert) {
        return true;
    }

    @Override
    public byte[] readKDHCert() {
        return null;
    }

    @Override
    public byte[] readKRDCert() {
        return null;
    }

    @Override
    public Map retrieveTr31KeyInfo() {
        return new HashMap<>();
    }

    @Override
    public int saveTr31KeyInfo(int dukptVersion, String info) {
        return 0;
    }
}
