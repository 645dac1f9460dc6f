/*
 * Stand-in for the POS service's crypto module (see PosService): it gives random bytes from the
 * host's SecureRandom. The key operations, which no job here runs, answer 21 (not supported).
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.crypto.ICrypto;
import com.bellevan.apiservice.aidl.data.BytesValue;

import java.security.SecureRandom;

/**
 * genRand fills a new array of the requested size from the SecureRandom and passes it out through
 * the BytesValue; every other call ignores its arguments, leaves its output holder unset and
 * returns the constant.
 */
public class PosCrypto extends ICrypto.Stub {
    private static final int NOT_SUPPORTED = 21;
    private final SecureRandom random = new SecureRandom();

    @Override
    public int genRand(int size, BytesValue out) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        out.setData(bytes);
        return 0;
    }

    @Override
    public int hash(int type, byte[] data, int offset, int len, BytesValue hash) {
        return NOT_SUPPORTED;
    }

    @Override
    public int hashData(int type, byte[] data, int len, BytesValue hash) {
        return NOT_SUPPORTED;
    }

    @Override
    public int hmac(int keyIdx, byte[] data, int offset, byte[] dataIn, int dataLen, BytesValue dataHmac) {
        return NOT_SUPPORTED;
    }

    @Override
    public int mac(int keyIdx, byte[] key, int keyLen, byte[] dataIn, int dataLen, byte[] iv, int ivLen, int mode, BytesValue mac) {
        return NOT_SUPPORTED;
    }

    @Override
    public int rsaDecrypt(int keyIdx, byte[] data, byte[] dataIn, byte[] mod, byte[] exp, byte[] p, byte[] q, int modLen, int expLen, BytesValue output) {
        return NOT_SUPPORTED;
    }

    @Override
    public int rsaEncrypt(int keyIdx, byte[] data, int dataLen, byte[] exp, int expLen, int dataInLen, BytesValue output) {
        return NOT_SUPPORTED;
    }

    @Override
    public int symDecrypt(int keyIdx, int mode, byte[] data, int keyLen, byte[] ckUnderLk, int lkLen, byte[] iv, int ivLen, int ivLenOrAptag, BytesValue aTag) {
        return NOT_SUPPORTED;
    }

    @Override
    public int symEncrypt(int keyIdx, int mode, byte[] data, int keyLen, byte[] ckUnderLk, int lkLen, byte[] iv, int ivLen, int ivLenOrAptag, BytesValue aTag) {
        return NOT_SUPPORTED;
    }
}
