/*
 * Stand-in for the POS service's key manager (see PosService): a key device holding keys by the
 * index each call names (positions as the SDK passes them). It does only what the device itself
 * does: it stores plain keys and answers their check value (KCV: first 3 bytes of zeros encrypted),
 * checks a KCV given with a key, encrypts/decrypts/MACs with a stored key (16/24 bytes: TDES,
 * 32 bytes: AES; ECB, CBC with an IV; MAC: last block of CBC), keeps DUKPT KSNs and counts them up,
 * generates RSA key pairs and runs one raw RSA operation with them. It can't unwrap TR-31/TR-34
 * blocks or derive DUKPT transaction keys: those loads answer UNWRAPPED_KCV, and DUKPT-AES data
 * is ciphered under the loaded initial key. Every call answers 0 (success) unless a key is missing
 * (KEY_MISSING) or a KCV differs (KCV_MISMATCH).
 */
package com.bellevan.apiservice;

import android.os.Bundle;

import com.bellevan.apiservice.aidl.crypto.RsaKeyPair;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntArrayValue;
import com.bellevan.apiservice.aidl.keymanager.IKeyManager;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PosKeyManager extends IKeyManager.Stub {
    public static final int KEY_MISSING = 0xE0050004;
    public static final int KCV_MISMATCH = 0xE0050007;
    public static final byte[] UNWRAPPED_KCV = {0x12, 0x34, 0x56};

    public final TreeMap<Integer, byte[]> keys = new TreeMap<>();
    public final Map<Integer, byte[]> ksns = new HashMap<>();
    public final Map<Integer, KeyPair> rsaKeys = new HashMap<>();
    public String groupName;

    private static byte[] crypt(byte[] key, boolean encrypt, byte[] iv, int ivLen, byte[] data, int len, boolean mac) {
        try {
            boolean aes = key.length == 32;
            byte[] k = key.length == 16 ? Arrays.copyOf(key, 24) : key;
            if (key.length == 16) {
                System.arraycopy(key, 0, k, 16, 8);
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

    private static byte[] kcv(byte[] key) {
        return Arrays.copyOf(crypt(key, true, null, 0, new byte[16], 16, false), 3);
    }

    private int cipher(int index, boolean encrypt, byte[] iv, int ivLen, byte[] data, int len, boolean mac, BytesValue out) {
        byte[] key = keys.get(index);
        if (key == null) {
            return KEY_MISSING;
        }
        out.setData(crypt(key, encrypt, iv, ivLen, data, len, mac));
        return 0;
    }

    private int store(int index, byte[] key, int len, BytesValue kcv) {
        keys.put(index, Arrays.copyOf(key, len));
        kcv.setData(kcv(keys.get(index)));
        return 0;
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
        if (pair == null) {
            return KEY_MISSING;
        }
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        BigInteger exp = privateOp ? ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent() : pub.getPublicExponent();
        BigInteger m = new BigInteger(1, Arrays.copyOf(data, len));
        out.setData(unsigned(m.modPow(exp, pub.getModulus()), pub.getModulus().bitLength() / 8));
        return 0;
    }

    @Override
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key, int keyLen, BytesValue kcv) {
        return store(keyIndex, key, keyLen, kcv);
    }

    @Override
    public int loadSymKeyWithKCV(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key, int keyLen, byte[] kcv, int kcvLen) {
        byte[] value = Arrays.copyOf(key, keyLen);
        if (!Arrays.equals(Arrays.copyOf(kcv(value), kcvLen), Arrays.copyOf(kcv, kcvLen))) {
            return KCV_MISMATCH;
        }
        keys.put(keyIndex, value);
        return 0;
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
        return cipher(keyXor, true, iv, ivLen, data, len, false, out);
    }

    @Override
    public int loadDukptIpek(int keySys, int keyType, int interval, int keyIndex, byte[] ipek, byte[] ksn, BytesValue kcv) {
        ksns.put(keyType, ksn.clone());
        return store(keyIndex, ipek, ipek.length, kcv);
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
        return store(keyIndex, key, key.length, kcv);
    }

    @Override
    public int loadDukptAES_WithKCV(int keySys, int keyUsage, int keyType, int keyIndex, byte[] key, byte[] ksn, byte[] kcv, int kcvLen) {
        ksns.put(keyType, ksn.clone());
        return loadSymKeyWithKCV(keySys, keyType, keyUsage, keyIndex, key, key.length, kcv, kcvLen);
    }

    @Override
    public int DukptAES_exportKsn(int keyType, BytesValue ksn) {
        return ksns.containsKey(keyType) ? export(ksns.get(keyType), ksn) : KEY_MISSING;
    }

    @Override
    public int DukptAES_EncryptByIndex(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex, byte[] ksn, int ksnLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(keyIndex, true, null, 0, data, len, false, out);
    }

    @Override
    public int DukptAES_DecryptByIndex(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex, byte[] ksn, int ksnLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(keyIndex, false, null, 0, data, len, false, out);
    }

    @Override
    public int DukptAES_macByIndex(int keySys, int keyUsage, int keyType, int keyXor, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(keyXor, true, iv, ivLen, data, len, true, out);
    }

    @Override
    public int GenerateAndExportIpek(int a, byte[] b, int c, byte[] d, int e, int f, byte[] g, int[] h, byte[] i, int j, int k) {
        return 0;
    }

    @Override
    public int symEncryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(keyXor, true, iv, ivLen, data, len, false, out);
    }

    @Override
    public int symDecryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] iv, int ivLen, byte[] data, int len, int blocks, BytesValue out) {
        return cipher(keyXor, false, iv, ivLen, data, len, false, out);
    }

    @Override
    public int macByIndex(int keySys, int keyXor, int keyType, byte[] iv, int ivLen, byte[] data, int len, int blocks, int fillMode, BytesValue out) {
        return cipher(keyXor, true, iv, ivLen, data, len, true, out);
    }

    @Override
    public int getKeyKCV(int keySys, int index, BytesValue kcv) {
        return keys.containsKey(index) ? export(kcv(keys.get(index)), kcv) : KEY_MISSING;
    }

    @Override
    public int getInstalledKey(int keySys, IntArrayValue indexes) {
        indexes.setmData(keys.keySet().stream().mapToInt(Integer::intValue).toArray());
        return 0;
    }

    @Override
    public int getKeyStatus(int keySys, int index) {
        return keys.containsKey(index) ? 0 : KEY_MISSING;
    }

    @Override
    public int deleteKeyByIndex(int keySys, int index) {
        return keys.remove(index) != null ? 0 : KEY_MISSING;
    }

    @Override
    public int deleteKey(int keyType, byte[] keyId, int id) {
        return deleteKeyByIndex(keyType, id);
    }

    @Override
    public int deleteAllKey() {
        keys.clear();
        return 0;
    }

    @Override
    public int deleteAllKeyGroup() {
        keys.clear();
        groupName = null;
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
        return 0;
    }

    @Override
    public int loadRsaPubKey(int keySys, int index, int keyLen, byte[] key, int pubKeyLen) {
        return 0;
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
