/*
 * Forwards key loading, key deletion and cryptographic operations to a remote IKeyManager service,
 * reached through ServiceManager, and returns that service's integer status codes. Most public
 * methods run one sequence: return 21 on the F100 model, check arguments, fetch the
 * IServiceManager, bind IKeyManager with Stub.asInterface, make one remote call, and on status 0
 * copy the AIDL out-value (BytesValue, IntArrayValue or RsaKeyPair) into the caller's holder. A
 * missing service manager or key manager gives -536674303, and in most methods a RemoteException
 * leaves the starting status -536674302 as the result. A few methods also do local work around the
 * remote calls: PKCS#1 v1.5 padding for signing and verifying, DER encoding of an RSA public key,
 * and an ECDH exchange whose SHA-256 result is loaded back through loadSymKey. One shared instance
 * is created lazily under a class lock and keeps the Context it was first built with.
 */
package com.bellevan.library.smartpos.keymanager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.crypto.RsaKeyPair;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntArrayValue;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.keymanager.IKeyManager;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntArrayTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.BytesUtils;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

/**
 * Holds no key material and no service reference; every method asks ServiceManager for the service
 * manager again on each call, so a service that is gone shows up through the null checks in that
 * call rather than through any cached state here.
 */
public class KeyManager {
    /**
     * Set only by the constructor, which runs once from getInstance; a later getInstance call with
     * a different Context does not replace it, so all service lookups use the first caller's
     * Context.
     */
    Context context;
    /**
     * Guarded by the KeyManager.class lock in getInstance; it stays null until the first call for
     * which the service manager check passes, and it is never reset in this class.
     */
    private static KeyManager instance = null;
    // DER DigestInfo prefixes for PKCS#1 v1.5 signatures
    private byte[] ASN1_HASH_SHA1 = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05,
            0x00, 0x04, 0x14};
    /**
     * 19-byte prefix, four bytes longer than the 15-byte SHA-1 prefix above; each prefix length
     * plus its 20- or 32-byte digest plus 3 framing bytes gives the constants 38 and 54 that
     * rsaSingByIndex and rsaVerifyByIndex subtract from the key length.
     */
    private byte[] ASN1_HASH_SHA256 = {0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65,
            0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20};

    /**
     * Private, so instances come only from getInstance.
     */
    private KeyManager(Context context) {
        this.context = context;
    }

    /**
     * The service check runs on every call, even after the instance exists, so this can return
     * null later if the check fails; callers must test the result each time. The check and the
     * creation share one lock, so concurrent first calls build a single object.
     */
    public static KeyManager getInstance(Context context) {
        synchronized (KeyManager.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new KeyManager(context);
            }
            return instance;
        }
    }

    /**
     * Sends keyIndex to the service exactly as passed, with no range check and no packing; the
     * overload taking keyXor builds that value from a 4-bit group and an 8-bit index instead.
     */
    @Deprecated
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key, int keyLen, BytesTypeValue result) {
        // 21 is returned before any argument is looked at, so on that model even a null result
        // holder yields 21 rather than an argument error.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        // Only emptiness is tested: keyLen is never compared with key.length, so both reach the
        // service as given.
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        // Starting status, kept if the remote call throws RemoteException, because the catch below
        // only prints.
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            // Out-parameter for the service; its data is copied into result only on status 0, so
            // result keeps its previous contents whenever the call fails.
            BytesValue kcvValue = new BytesValue();
            // Stub.asInterface returns null for a null binder, which the next check turns into
            // -536674303.
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadSymKey(keySys, keyType, keyUsage, keyIndex, key, keyLen, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            // printStackTrace only writes to the log; the caller learns of the failure solely
            // through the returned -536674302.
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param keySys   key system
     * @param keyType  key type
     * @param keyUsage key usage
     * @param keyXor   key group (0-15), combined with keyIndex as (keyXor << 8) | keyIndex
     * @param keyIndex The keyIndex (0-255) when you load normal key to device.
     * @param key The plaintext or ciphertext of the key.
     * @param keyLen Length of the key to be downloaded.
     * @param result The KCV of key to be downloaded.
     * @return The device error code.
     */
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyXor, int keyIndex, byte[] key,
                          int keyLen, BytesTypeValue result) {
        // Same gate and checks as the deprecated overload, plus the group and index range test
        // before the two values are packed.
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        // The group must fit in 4 bits and the index in 8 bits because both are packed into one
        // int below; this runs before any service lookup, so bad values never reach the service.
        if (keyIndex > 0xff || keyIndex < 0 || keyXor > 0xf || keyXor < 0) {
            return -536674301;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        // Example: keyXor 3 and keyIndex 0x10 give (3 << 8) | 0x10 = 0x310; group 0 leaves the
        // index unchanged, so keyXor 0 sends the same value the deprecated overload would.
        int keyIndexTmp = (keyXor << 8) | keyIndex;

        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            BytesValue kcvValue = new BytesValue();
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadSymKey(keySys, keyType, keyUsage, keyIndexTmp,
                    key, keyLen, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param keySys   key system
     * @param keyType  key type
     * @param keyUsage key usage
     * @param keyIndex The keyIndex when you load normal key to device.
     * @param key The plaintext or ciphertext of the key.
     * @param keyLen Length of the key to be downloaded.
     * @param kcvData Receives the 3-byte KCV of the downloaded key.
     * @return The device error code.
     */
    @Deprecated
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key,
                          int keyLen, byte[] kcvData) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        BytesValue kcvValue = new BytesValue();
        // kcvData needs at least three bytes because exactly three are copied on success; a
        // shorter buffer returns 7 before any service call, and the BytesValue allocated above is
        // then discarded.
        if (kcvData.length < 3) {
            return 7;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadSymKey(keySys, keyType, keyUsage, keyIndex, key, keyLen, kcvValue);
            if (nResult == 0) {
                // Copies only the first three KCV bytes into the caller's buffer; any further
                // bytes the service returned are dropped.
                System.arraycopy(kcvValue.getData(), 0, kcvData, 0, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param keySys   key system
     * @param keyType  key type
     * @param keyUsage key usage
     * @param keyXor   key group (0-15), combined with keyIndex as (keyXor << 8) | keyIndex
     * @param keyIndex The keyIndex (0-255) when you load normal key to device.
     * @param key The plaintext or ciphertext of the key.
     * @param keyLen Length of the key to be downloaded.
     * @param kcvData Receives the 3-byte KCV of the downloaded key.
     * @return The device error code.
     */
    public int loadSymKey(int keySys, int keyType, int keyUsage, int keyXor, int keyIndex, byte[] key,
                          int keyLen, byte[] kcvData) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        BytesValue kcvValue = new BytesValue();
        if (kcvData.length < 3) {
            return 7;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        // The range test comes after the buffer and emptiness checks here, the reverse of the
        // BytesTypeValue overload, so an undersized kcvData reports 7 even when the group or index
        // is also out of range.
        if (keyIndex > 0xff || keyIndex < 0 || keyXor > 0xf || keyXor < 0) {
            return -536674301;
        }
        // Same packing as the other keyXor overload: group in bits 8 to 11, index in bits 0 to 7.
        int keyIndexTmp = (keyXor << 8) | keyIndex;
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadSymKey(keySys, keyType, keyUsage, keyIndexTmp,
                    key, keyLen, kcvValue);
            if (nResult == 0) {
                System.arraycopy(kcvValue.getData(), 0, kcvData, 0, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * No key system, group or index is passed; only the block bytes and keyLen reach the service,
     * and the KCV it reports is copied into result on status 0.
     */
    @Deprecated
    public int loadTr31Key(byte[] key, int keyLen, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        BytesValue kcvValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadTr31Key(key, keyLen, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * keySys is never read; the remote call always uses key system 11. No null or length checks
     * run on key or publickeyLen, so both go to the service as given.
     */
    public int loadRsaPubKey(int keySys, int keyIndex, int keyLen, byte[] key, int publickeyLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // keyLen values leaving remainder 1 modulo 8 are refused, for example 1025, while 1024
            // and 1026 pass. This sits after the service lookup, so a missing service reports
            // -536674303 before a bad length is noticed.
            if (keyLen % 8 == 1) {
                return -536674301;
            }
            // RSA keys always use key system 11
            nResult = keyManager.loadRsaPubKey(11, keyIndex, keyLen, key, publickeyLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * @param card         unused, key system 1 is always used
     * @param keyType      key type
     * @param interval     Encrypt one data packet and increase KSN every specific amount of packets
     * @param keyMode      ksn mode
     * @param serialnumber Initial key data.
     * @param serialBuf    KSN data, its counter bytes are reset before loading.
     * @param result       Load result.
     * @return The device error code.
     */

    @Deprecated
    public int loadDukptIpek(int card, int keyType, int interval, int keyMode,
                             byte[] serialnumber, byte[] serialBuf, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        if (serialnumber.length == 0) {
            return -536674301;
        }
        if (serialBuf.length == 0) {
            return -536674301;
        }
        BytesValue kcvValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Clear the low 5 bits of byte 7 and set the counter bytes 8-9 to 0x0001
            serialBuf[7] &= 0xE0;
            // These writes change the caller's array in place, so afterwards serialBuf holds the
            // reset value; it needs at least 10 bytes, since only emptiness is checked. Example:
            // byte 7 of 0x3F becomes 0x20, and bytes 8 and 9 become 00 01.
            serialBuf[8] = 0;
            serialBuf[9] = 1;
            // card is replaced by key system 1, and keyMode travels in the fourth position, the
            // slot where the keyXor overload puts its packed group and index.
            nResult = keyManager.loadDukptIpek(1, keyType, interval, keyMode, serialnumber, serialBuf, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * @param keySys            unused, key system 1 is always used
     * @param keyType           key type
     * @param interval          Encrypt one data packet and increase KSN every specific amount of packets
     * @param keyXor            key group (0-15), combined with keyIndex as (keyXor << 8) | keyIndex
     * @param keyIndex          key index (0-255)
     * @param ksn               Initial key data.
     * @param ksnBuffer         KSN data, its counter bytes are reset before loading.
     * @param result            Load result.
     * @return The device error code.
     */
    public int loadDukptIpek(int keySys, int keyType, int interval, int keyXor, int keyIndex,
                             byte[] ksn, byte[] ksnBuffer, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        if (ksn.length == 0) {
            return -536674301;
        }
        if (ksnBuffer.length == 0) {
            return -536674301;
        }
        BytesValue kcvValue = new BytesValue();
        // Same 4-bit group and 8-bit index rule as loadSymKey; the BytesValue above is created
        // before this test and simply dropped when it fails.
        if (keyIndex > 0xff || keyIndex < 0 || keyXor > 0xf || keyXor < 0) {
            return -536674301;
        }
        // Example: keyXor 1 and keyIndex 5 give 0x105; this packed value is the only index
        // information the service receives.
        int keyIndexTmp = (keyXor << 8) | keyIndex;

        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Clear the low 5 bits of byte 7 and set the counter bytes 8-9 to 0x0001
            ksnBuffer[7] &= 0xE0;
            // Same in-place counter reset as the deprecated overload, done only once the service
            // and key manager are both available, so an early return leaves ksnBuffer untouched.
            ksnBuffer[8] = 0;
            ksnBuffer[9] = 1;
            // keySys is never read; system 1 is sent, with the packed group and index in the
            // fourth position.
            nResult = keyManager.loadDukptIpek(1, keyType, interval, keyIndexTmp, ksn, ksnBuffer, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    @Deprecated
    public int loadDukptIpek(int card, int keyType, int interval,
                             byte[] serialnumber, byte[] serialBuf, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        if (serialnumber.length == 0) {
            return -536674301;
        }
        if (serialBuf.length == 0) {
            return -536674301;
        }
        BytesValue kcvValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Unlike the other two overloads, this one leaves serialBuf as the caller supplied it
            // and sends 0 as the packed group and index value.
            nResult = keyManager.loadDukptIpek(1, keyType, interval, 0, serialnumber, serialBuf, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * card is never read; the read always targets key system 1, with keyType forwarded as given
     * and the KSN bytes copied into result on status 0.
     */
    public int exportDukptKsn(int card, int keyType, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        BytesValue ksnvalue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.exportDukptKsn(1, keyType, ksnvalue);
            if (nResult == 0) {
                result.setData(ksnvalue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * card is never read and system 1 is used; nothing is read back, so exportDukptKsn is the
     * method here that returns a KSN value.
     */
    public int increaseKSN(int card, int keyType) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.increaseKSN(1, keyType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * keySystem is never read and 11 is used. Only bits, modulus and public exponent are copied
     * into result on status 0, so result is left unchanged on failure.
     */
    public int genRsaKeyPair(int keySystem, int index, int mods, RsaKeyPairType result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        RsaKeyPair rsaKeyPair = new RsaKeyPair();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Only 1024 and 2048 are accepted; the test follows the service lookup, so a missing
            // service is reported first.
            if (mods != 1024 && mods != 2048) {
                return -536674301;
            }
            nResult = keyManager.genRsaKeyPair(11, index, mods, rsaKeyPair);
            if (nResult == 0) {
                result.setmBits(rsaKeyPair.getmBits());
                result.setmModulus(rsaKeyPair.getmModulus());
                result.setmPubExp(rsaKeyPair.getmPubExp());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Fills result from the key at index in system 11. rsaSingByIndex and
     * getRSAPublicKeyWithDEREncoded call the service's readRsaKey directly rather than through
     * this wrapper.
     */
    public int readRsaKey(int keySystem, int index, RsaKeyPairType result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        RsaKeyPair rsaKeyPair = new RsaKeyPair();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.readRsaKey(11, index, rsaKeyPair);
            if (nResult == 0) {
                result.setmBits(rsaKeyPair.getmBits());
                result.setmModulus(rsaKeyPair.getmModulus());
                result.setmPubExp(rsaKeyPair.getmPubExp());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Unlike the RSA wrappers, keySystem is forwarded as given; the KCV bytes go into result only
     * on status 0.
     */
    public int getKeyKCV(int keySystem, int index, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        BytesValue kcvValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.getKeyKCV(keySystem, index, kcvValue);
            if (nResult == 0) {
                result.setData(kcvValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * All key components go to the service unchecked; only mk_bits is tested, with the same
     * remainder-1-modulo-8 rule as loadRsaPubKey, and keySystem is replaced by 11.
     */
    public int loadRsaKeyPair(int keySystem, int index, int mk_bits, byte[] modul, int pkey_bits,
                              byte[] pubExp, byte[] priExp, byte[] prime1, byte[] prime2, byte[] pkey) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            if (mk_bits % 8 == 1) {
                return -536674301;
            }
            nResult = keyManager.loadRsaKeyPair(11, index, mk_bits, modul, pkey_bits,
                    pubExp, priExp, prime1, prime2, pkey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * keySystem is forwarded as given; on status 0 the int array from the service replaces
     * result's data, and the meaning of those ints is set by the service.
     */
    public int getInstalledKey(int keySystem, IntArrayTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        IntArrayValue intValue = new IntArrayValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.getInstalledKey(keySystem, intValue);
            if (nResult == 0) {
                result.setmData(intValue.getmData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }
    /**
     * @param keySys        unused, RSA key system 11 is always used
     * @param index         Using the key which store in this index to encrypt raw data.
     * @param datain        data for encrypt.
     * @param datainLen     length of datain.
     * @param padding       Padding mode
     * @param bytesTypeValue encrypt result.
     * @return The device error code.
     */
    public int rsaEncryptByIndex(int keySys, int index, byte[] datain, int datainLen,
                                 int padding, BytesTypeValue bytesTypeValue) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (bytesTypeValue == null) {
            return -536674301;
        }
        // Both an empty array and a zero datainLen are refused; datainLen is not compared with
        // datain.length, so a shorter array still reaches the service.
        if (datain.length == 0) {
            return -536674301;
        }
        if (datainLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // padding is forwarded as given while keySys is replaced by 11; the output bytes
            // replace bytesTypeValue's data only on status 0.
            nResult = keyManager.rsaEncryptByIndex(11, index, datain, datainLen, padding, bytesValue);
            if (nResult == 0) {
                bytesTypeValue.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Mirrors rsaEncryptByIndex, calling the service's decrypt entry with system 11;
     * rsaSingByIndex calls that same service method with a block it pads locally.
     */
    public int rsaDecryptByIndex(int keySys, int index, byte[] datain, int dataInLen,
                                 int fillmode, BytesTypeValue bytesTypeValue) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (bytesTypeValue == null) {
            return -536674301;
        }
        if (datain.length == 0) {
            return -536674301;
        }
        if (dataInLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.rsaDecryptByIndex(11, index, datain, dataInLen, fillmode, bytesValue);
            if (nResult == 0) {

                bytesTypeValue.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * Calls the same service method as rsaEncryptByIndex but skips its empty-data and zero-length
     * checks, so empty input reaches the service; rsaVerifyByIndex uses that service call the same
     * way.
     */
    public int rsaPublicKeyOperationByIndex(int keySys, int index, byte[] datain, int datainLen,
                                            int fillmode, BytesTypeValue bytesTypeValue){
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (bytesTypeValue == null) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.rsaEncryptByIndex(11, index, datain, datainLen, fillmode, bytesValue);
            if (nResult == 0) {
                bytesTypeValue.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Counterpart of rsaPublicKeyOperationByIndex that calls the service's rsaDecryptByIndex,
     * again without the empty-input checks.
     */
    public int rsaPrivateKeyOperationByIndex(int keySys, int index, byte[] datain, int datainLen,
                                             int fillmode, BytesTypeValue bytesTypeValue){
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (bytesTypeValue == null) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.rsaDecryptByIndex(11, index, datain, datainLen, fillmode, bytesValue);
            if (nResult == 0) {
                bytesTypeValue.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param keyIndex      index which store the rsa key.
     * @param hashType      1: SHA-1, 4: SHA-256
     * @param hashValue     the digest to sign
     * @param fillMode      must be 2
     * @param bytearray     signature result.
     * @return The device error code.
     */

    public int rsaSingByIndex(int keyIndex, int hashType, byte[] hashValue, int fillMode, BytesTypeValue bytearray) {
        // No device-model check runs in this method, unlike most here, so the F100 gate does not
        // apply before the service lookup.
        if (bytearray == null) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        // Block buffer; only its first ASNLen bytes are sent, and ASNLen ends up equal to the key
        // length in bytes, for example 256 for a 2048-bit key.
        byte[] dataIn256 = new byte[256];

        int ASNLen = 0;
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            // Key system 11, the same value the other RSA wrappers hard-code.
            int keySystem = 0x0000000b;

            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            // Any other fillMode or hashType returns -536674301 without reading the key.
            if (fillMode == 2 && (hashType == 1 || hashType == 4)) {
                RsaKeyPair rsaKeyPair = new RsaKeyPair();
                // The key's bit length sets the block size, so the key is read before the block is
                // built; a failed read returns its own status unchanged.
                int readResult = keyManager.readRsaKey(keySystem, keyIndex, rsaKeyPair);
                if (readResult != 0) return readResult;
                // number of 0xFF padding bytes
                int len = 0;
                if (hashType == 1) {
                    // Padding length is key bytes minus 38 (3 framing bytes, 15-byte prefix,
                    // 20-byte digest): a 1024-bit key gives 128 - 38 = 90, a 2048-bit key 256 - 38
                    // = 218.
                    len = rsaKeyPair.getmBits() / 8 - 38;
                    if (hashValue.length != 20) {
                        return -536674301;
                    }
                } else {
                    // SHA-256 subtracts 54 (3 + 19 + 32): a 2048-bit key gives 256 - 54 = 202
                    // padding bytes.
                    len = rsaKeyPair.getmBits() / 8 - 54;
                    if (hashValue.length != 32) {
                        return -536674301;
                    }
                }
                // At least 8 padding bytes are required, so a key too small for the digest is
                // refused; for example a 480-bit key with SHA-256 gives 60 - 54 = 6.
                if(len < 8){
                    return -536674301;
                }
                // PKCS#1 v1.5 block type 1: 00 01 FF..FF 00 DigestInfo hash
                dataIn256[0] = 0x0;
                dataIn256[1] = 0x1;
                for (int i = 0; i < len; i++) {
                    dataIn256[2 + i] = (byte) 0xff;
                }
                // Separator zero at offset 2 + len, which is 220 for a 2048-bit key with SHA-1.
                dataIn256[2 + len] = 0x0;

                if (hashType == 1) {
                    // The prefix starts right after the separator at 3 + len and the digest after
                    // the prefix at 18 + len; with len 218 the digest fills offsets 236 to 255,
                    // ending exactly at the block end.
                    System.arraycopy(ASN1_HASH_SHA1, 0, dataIn256, 3 + len, 15);
                    System.arraycopy(hashValue, 0, dataIn256, 18 + len, 20);
                    // ASNLen returns to the key length in bytes: 218 + 38 = 256 for 2048 bits.
                    ASNLen = len + 38;
                } else {
                    System.arraycopy(ASN1_HASH_SHA256, 0, dataIn256, 3 + len, 19);
                    // SHA-256 layout: prefix at 3 + len and digest at 22 + len; with len 202 the
                    // digest fills offsets 224 to 255, and ASNLen is again 256.
                    System.arraycopy(hashValue, 0, dataIn256, 22 + len, 32);
                    ASNLen = len + 54;
                }

                // Signs by running the key's private operation on the padded block, sending fill
                // mode 1 to the service; the caller's fillMode only chose this branch.
                nResult = keyManager.rsaDecryptByIndex(keySystem, keyIndex, dataIn256, ASNLen, 1, bytesValue);
                if (nResult == 0) {
                    bytearray.setData(bytesValue.getData());
                }
            } else {
                return -536674301;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param rsaKeyIndex   index which store the rsa key.
     * @param hashType      1: SHA-1, 4: SHA-256
     * @param hashValue     the expected digest
     * @param sign          signature to verify.
     * @param signLen       signature length.
     * @param fillMode      must be 2
     * @return The device error code.
     */

    public int rsaVerifyByIndex(int rsaKeyIndex, int hashType, byte[] hashValue,
                          byte[] sign, int signLen, int fillMode){
        // Scratch buffers sized to the prefix and digest lengths compared below.
        BytesValue bytesValue = new BytesValue();
        byte[] asn1_sha1 = new byte[15];
        byte[] asn1_sha256 = new byte[19];
        byte[] sha1buffer = new byte[20];
        byte[] sha256buffer = new byte[32];
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            int keySystem = 0x0000000b;

            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // fillMode and hashType are checked after the service lookup but before the key is
            // used; as in rsaSingByIndex, there is no F100 check here.
            if (fillMode != 2 || (hashType != 1 && hashType != 4)) {
                return -536674301;
            }
            // The public-key operation recovers the PKCS#1 v1.5 block:
            // 00 01 FF..FF 00 DigestInfo hash

            nResult = keyManager.rsaEncryptByIndex(keySystem, rsaKeyIndex, sign, signLen, 1, bytesValue);
            // The recovered block is as long as the key in bytes; a service error is returned
            // unchanged before any parsing.
            if (nResult != 0) {
                return nResult;
            }

            int ASNLen = 0;
            // The block must open with 00 01; anything else returns -536674301.
            if (bytesValue.getData()[0] == 0x0 && bytesValue.getData()[1] == 0x1) {
                if (hashType == 1) {
                    // ASNLen is the number of FF bytes the block length implies: 256 - 38 = 218
                    // for a 2048-bit key with SHA-1. The digest length is checked here too.
                    ASNLen = bytesValue.getData().length - 38;
                    if (hashValue.length != 20) {
                        return -536674301;
                    }
                } else {
                    // SHA-256 case: 256 - 54 = 202 for a 2048-bit key.
                    ASNLen = bytesValue.getData().length - 54;
                    if (hashValue.length != 32) {
                        return -536674301;
                    }
                }
                // The padding must be at least 8 bytes and the separator must sit right after it
                // at 2 + ASNLen, offset 220 or 204 in the examples above.
                if (ASNLen < 8 || bytesValue.getData()[ASNLen+2] != 0x0) {
                    return -536674301;
                }
                // Every byte from offset 2 up to 1 + ASNLen must be FF; the first other byte ends
                // the check with -536674301.
                for(int i = 0; i < ASNLen; i++){
                    if(bytesValue.getData()[2 + i] != (byte) 0xff){
                        return -536674301;
                    }
                }
            } else {
                return -536674301;
            }

            // compare DigestInfo prefix and digest
            if (hashType == 1) {
                // Compares the 15-byte prefix found at 3 + ASNLen with the stored constant, then
                // the 20 digest bytes at 18 + ASNLen with hashValue.
                System.arraycopy(bytesValue.getData(), 3 + ASNLen, asn1_sha1, 0, 15);
                if (!Arrays.equals(ASN1_HASH_SHA1, asn1_sha1)) {
                    return -536674301;
                }
                System.arraycopy(bytesValue.getData(), 18 + ASNLen, sha1buffer, 0, 20);
                // The first branch is empty; only a mismatch acts, while a match falls through to
                // return nResult, which holds 0 from the successful service call.
                if (Arrays.equals(sha1buffer, hashValue)) {
                }else {
                    return -536674301;
                }
            } else {
                // SHA-256 case: 19 prefix bytes at 3 + ASNLen, then 32 digest bytes at 22 +
                // ASNLen, which is 224 to 255 for a 2048-bit key.
                System.arraycopy(bytesValue.getData(), 3 + ASNLen, asn1_sha256, 0, 19);
                if (!Arrays.equals(ASN1_HASH_SHA256, asn1_sha256)) {
                    return -536674301;
                }
                System.arraycopy(bytesValue.getData(), 22 + ASNLen, sha256buffer, 0, 32);
                if (Arrays.equals(sha256buffer, hashValue)) {
                }else {
                    return -536674301;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached with 0 only after every comparison passes; if the service call threw
        // RemoteException, the initial -536674302 is returned instead.
        return nResult;
    }

    /**
     * @param keySys          key system
     * @param keyXor          key group
     * @param keyType         key type
     * @param keyUsage        key usage
     * @param IV              initial vector
     * @param IVLength        length of IV
     * @param dataIn          data to encrypt
     * @param dataLen         length of dataIn
     * @param blocks          block count
     * @param cipherText      Encrypt result.
     * @return The device error code.
     */

    public int symEncryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] IV,
            int IVLength, byte[] dataIn, int dataLen, int blocks, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Everything is forwarded as given: unlike the load methods, keyXor is neither
            // range-checked nor packed here, and the method has no separate key index argument.
            nResult = keyManager.symEncryptByIndex(keySys, keyXor, keyType, keyUsage, IV, IVLength,
                    dataIn, dataLen, blocks, bytesValue);
            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * @param keySys   key system
     * @param keyXor   key group
     * @param keyType  key type
     * @param keyUsage key usage
     * @param IV       initial vector
     * @param IVLength length of IV
     * @param dataIn   data to decrypt
     * @param dataLen  length of dataIn
     * @param blocks   block count
     * @param cipherText Decrypt result.
     * @return The device error code.
     */

    public int symDecryptByIndex(int keySys, int keyXor, int keyType, int keyUsage, byte[] IV,
                                 int IVLength, byte[] dataIn, int dataLen, int blocks, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // Same checks and forwarding as symEncryptByIndex; the holder named cipherText
            // receives the decrypted bytes on status 0.
            nResult = keyManager.symDecryptByIndex(keySys, keyXor, keyType, keyUsage, IV, IVLength,
                    dataIn, dataLen, blocks, bytesValue);
            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * @param keySys          key system
     * @param keyXor          key group
     * @param keyType         key type
     * @param IV              initial vector
     * @param IVLength        length of IV
     * @param dataIn          data to MAC
     * @param dataLen         length of dataIn
     * @param blocks          block count
     * @param fillMode        fill mode
     * @param cipherText      MAC result.
     * @return The device error code.
     */

    public int macByIndex(int keySys, int keyXor, int keyType, byte[] IV,
            int IVLength, byte[] dataIn, int dataLen, int blocks, int fillMode, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // fillMode is forwarded for the service to apply; this call has no keyUsage argument,
            // and the MAC bytes go into cipherText on status 0.
            nResult = keyManager.macByIndex(keySys, keyXor, keyType, IV, IVLength,
                    dataIn, dataLen, blocks, fillMode, bytesValue);
            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * name is forwarded without a null check, and the status returned is the service's own.
     */
    public int setKeyGroupName(String name) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.setKeyGroupName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Sends KCV and KCVLen with the key and keyIndex unpacked; neither KCV argument is checked
     * here, and nothing is copied back, so the status alone reports the outcome.
     */
    @Deprecated
    public int loadSymKeyWithKCV(int keySys, int keyType, int keyUsage, int keyIndex, byte[] key,
                          int keyLen, byte[] KCV, int KCVLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.loadSymKeyWithKCV(keySys, keyType, keyUsage, keyIndex, key, keyLen, KCV, KCVLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    public int loadSymKeyWithKCV(int keySys, int keyType, int keyUsage, int keyXor, int keyIndex,
                          byte[] key, int keyLen, byte[] KCV, int KCVLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        // Same 4-bit group and 8-bit index rule as loadSymKey, written as if/else; out-of-range
        // values reach the else branch and return -536674301 without any service lookup.
        if ((keyIndex <= 0xff) && (keyIndex >= 0) && (keyXor <= 0xf) && (keyXor >= 0)) {
            int keyIndexTmp = (keyXor << 8) | keyIndex;

            int nResult = -536674302;
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    return -536674303;
                }
                IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
                if (keyManager == null) {
                    return -536674303;
                }
                nResult = keyManager.loadSymKeyWithKCV(keySys, keyType, keyUsage, keyIndexTmp,
                        key, keyLen, KCV, KCVLen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return nResult;
        } else {
            return -536674301;
        }

    }

    /**
     * keySys and keyIndex are forwarded unchanged, with no range check and no packing. The catch
     * takes any Exception, so runtime errors from the call also print and leave -536674302.
     */
    public int deleteKeyByIndex(int keySys, int keyIndex) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.deleteKeyByIndex(keySys, keyIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Takes no arguments; the result is the service status, or -536674302 if any exception was
     * caught.
     */
    public int deleteAllKey() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.deleteAllKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Same shape as deleteAllKey, calling the service's group-wide delete instead.
     */
    public int deleteAllKeyGroup() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.deleteAllKeyGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Returns the service's answer directly, or one of the wrapper's own codes 21, -536674303 or
     * -536674302, all through the same int.
     */
    public int getKeyStatus(int system, int index) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.getKeyStatus(system, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * ktb, keyUsage and algmode are forwarded as given after the emptiness checks on keyData and
     * keyLen; the KCV bytes go into kcv on status 0.
     */
    public int loadTr31KeyByIndex(int ktb, int keyUsage, int algmode, byte[] keyData, int keyLen, BytesTypeValue kcv) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        if (keyData.length == 0) {
            return -536674301;
        }
        if (keyLen == 0) {
            return -536674301;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            BytesValue kcvValue = new BytesValue();
            nResult = keyManager.loadTr31KeyByIndex(ktb, keyUsage, algmode, keyData, keyLen, kcvValue);
            if (nResult == 0) {
                kcv.setData(kcvValue.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Used by exchangeKeyWithECDH to make a fresh device key pair on every call; the private half
     * is kept only in a local variable there.
     */
    static private KeyPair generateKeyPair() throws GeneralSecurityException {
        // You may try other EC curves supported by Android by changing the curve name.
        ECGenParameterSpec spec = new ECGenParameterSpec("secp521r1");
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(spec);
        return g.generateKeyPair();
    }

    /**
     * Signs data with SHA512withECDSA using the given private key and returns the provider's
     * signature bytes; provider errors surface as GeneralSecurityException.
     */
    static private byte[] sign(PrivateKey key, byte[] data) throws GeneralSecurityException {
        Signature s = Signature.getInstance("SHA512withECDSA");
        s.initSign(key);
        s.update(data);
        return s.sign();
    }

    /**
     * Checks a SHA512withECDSA signature over data; exchangeKeyWithECDH verifies the peer with
     * SHA256withECDSA itself rather than through this helper.
     */
    static private boolean verify(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
        Signature s = Signature.getInstance("SHA512withECDSA");
        s.initVerify(key);
        s.update(data);
        return s.verify(signature);
    }

    /**
     * Runs the whole exchange locally except the final key load and serial number read: verify the
     * peer, generate a key pair and a random token, agree a secret, hash it, then load the hash
     * through loadSymKey. GeneralSecurityException from any step returns -536674302.
     */
    public int exchangeKeyWithECDH(byte[] eSDKPublicKey, byte[] sendSn, byte[] eSDKPK_Sig,
                                   int index, int keyType, BytesTypeValue deviceECPublicKey,
                                   BytesTypeValue hostRandomNumber, BytesTypeValue snValue){
        /*
        eSDKPublicKey:     X.509 encoded EC public key of the peer
        sendSn:            8-byte peer token
        eSDKPK_Sig:        SHA256withECDSA signature over eSDKPublicKey + sendSn
        deviceECPublicKey: generated EC P-521 public key
        hostRandomNumber:  generated 8-byte random number
        snValue:           device serial number

        The derived key SHA256(secret Z | 0x00000001 | sendSn | random number)
        is loaded as KBPK.
        */

        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            // Malformed key bytes throw InvalidKeySpecException, a GeneralSecurityException caught
            // at the end, so the method then returns -536674302 with no output set.
            X509EncodedKeySpec ks = new X509EncodedKeySpec(eSDKPublicKey);
            KeyFactory kf = KeyFactory.getInstance("EC");
            PublicKey FSKeyPK = kf.generatePublic(ks);
            // The signed message is the re-encoded peer key followed by the first 8 bytes of
            // sendSn; sendSn needs at least 8 bytes or arraycopy throws.
            byte[] tmpData = new byte[FSKeyPK.getEncoded().length + 8];
            System.arraycopy(FSKeyPK.getEncoded(), 0, tmpData, 0, FSKeyPK.getEncoded().length);
            System.arraycopy(sendSn, 0, tmpData, FSKeyPK.getEncoded().length, 8);
            boolean RV = false;
            Log.i("FTSDK", " ===> Step: Verify the signature");
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initVerify(FSKeyPK);
            s.update(tmpData);
            RV = s.verify(eSDKPK_Sig);
            Log.d("FTSDK", " ==> " + "Verify Result:" + RV);
            // A failed signature stops the method before any key is generated or any output holder
            // is touched.
            if (!RV) {
                return -536674301;
            }
            //end for verify

            Log.i("FTSDK", " ===> Step: Generate Device EC P-521 keypair");
            // The public half goes into deviceECPublicKey in its X.509 encoding from getEncoded.
            KeyPair keyPair = generateKeyPair();
            PrivateKey privateKey = keyPair.getPrivate();
            PublicKey publicKey = keyPair.getPublic();
            deviceECPublicKey.setData(publicKey.getEncoded());
            Log.d("FTSDK", " ==> PublicKey:" + BytesUtils.bytesToString(publicKey.getEncoded()));

            Log.i("FTSDK", " ===> Step: Generate 8-byte Host Random Token");
            SecureRandom random = new SecureRandom();
            byte[] bytes_long8 = new byte[8];
            // Eight bytes from SecureRandom; they enter the hash below and are also returned
            // through hostRandomNumber.
            random.nextBytes(bytes_long8);
            hostRandomNumber.setData(bytes_long8);
            Log.d("FTSDK", " ==> Random Token:" + BytesUtils.bytesToString(bytes_long8));


            Log.i("FTSDK", " ===> Step: SDK Calculate shared secret Z ");
            KeyAgreement k = KeyAgreement.getInstance("ECDH");
            k.init(privateKey);
            // The peer key must be on the same curve as the new device key, or init/doPhase throws
            // a GeneralSecurityException.
            k.doPhase(FSKeyPK, true);
            // Only getEncoded() of this SecretKey is used below, as the raw shared secret Z.
            SecretKey KeySab = k.generateSecret("AES");

            Log.i("FTSDK", " ===> Step: SDK Create keying input and derive an AES-256 key");
            // section1 is Z, then 00 00 00 01, then sendSn bytes 0 to 7, then the 8 random bytes,
            // so its length is Z's length plus 20.
            byte[] section1 = new byte[KeySab.getEncoded().length + 20];
            System.arraycopy(KeySab.getEncoded(), 0, section1, 0, KeySab.getEncoded().length);
            int curLength = KeySab.getEncoded().length;
            System.arraycopy(BytesUtils.hexStringToBytes("00000001"), 0, section1, curLength, 4);
            System.arraycopy(sendSn, 0, section1, curLength + 4, 8);
            System.arraycopy(bytes_long8, 0, section1, curLength + 12, 8);

            MessageDigest MD = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, whatever Z's length.
            byte[] tempKBPK = MD.digest(section1);

            Log.v("FTSDK", " ===> SDK Send:PublicKey + Token + SN");

            IDevice device = null;
            // deviceECPublicKey and hostRandomNumber are already set at this point, so a missing
            // service still leaves them filled while no key gets loaded.
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            try {
                device = IDevice.Stub.asInterface(serviceManager.getDevice());
            } catch (RemoteException e) {
                e.printStackTrace();
                device = null;
            }
            if (device == null) return -536674303;

            // A RemoteException while reading the serial number is only printed; snValue keeps its
            // old contents and the key is still loaded.
            try {
                snValue.setData(device.getSerialNumber().getBytes());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //end for serial num

            int keySize = 32;
            // keyType 2 and 4 give 16 bytes, 3 and 5 give 24, any other value keeps 32; for
            // example keyType 3 sends keyLen 24 with the full 32-byte digest.
            switch (keyType) {
                case 2:
                    keySize = 16;
                    break;
                case 3:
                    keySize = 24;
                    break;
                case 4:
                    keySize = 16;
                    break;
                case 5:
                    keySize = 24;
                    break;
                default:
                    break;
            }
            BytesTypeValue keyKcv_tmp = new BytesTypeValue();
            // Calls the keyXor overload of loadSymKey with key system 9, group 0 and index 0;
            // index and keyType land in its keyType and keyUsage positions, and that overload
            // repeats the F100 and range checks.
            nResult = loadSymKey(9, index, keyType, 0, 0, tempKBPK, keySize, keyKcv_tmp);
            if (nResult != 0) {
                Log.e("FTSDK", String.format(" ==> loadSymKey(KBPK) fail errCode =0x%x\n", nResult));
                return nResult;
            } else {
                Log.e("FTSDK", " ==> loadSymKey(KBPK)  Success \n");
            }
            return 0;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    public int loadDukptAES(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex,
            byte[] key, byte[] ksnData, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        if (key.length == 0) {
            return -536674301;
        }
        if (ksnData.length == 0) {
            return -536674301;
        }
        // Allocated before the range test and discarded if it fails.
        BytesValue ksnValue = new BytesValue();
        if (keyIndex > 0xff || keyIndex < 0 || keyXor > 0xf || keyXor < 0) {
            return -536674301;
        }
        // Packed as in loadSymKey, for example keyXor 2 and keyIndex 7 give 0x207.
        int keyIndexTmp = (keyXor << 8) | keyIndex;

        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            // ksnData must be exactly 12 bytes; this follows the service lookup, so a missing
            // service reports -536674303 first.
            if (ksnData.length != 12) {
                return -536674301;
            }

            // Bytes 8 to 11 of the caller's array become 00 00 00 01, so the call changes ksnData
            // in place; bytes 0 to 7 are sent as given.
            ksnData[8] = 0;
            ksnData[9] = 0;
            ksnData[10] = 0;
            ksnData[11] = 1;

            // system always be 1;
            nResult = keyManager.loadDukptAES(1, keyUsage, keyType, keyIndexTmp, key, ksnData, ksnValue);
            // On success result receives whatever bytes the service placed in ksnValue.
            if (nResult == 0) {
                //kcv
                result.setData(ksnValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Same KSN rules as loadDukptAES: exactly 12 bytes, last four reset in place, system 1 sent
     * instead of keySys.
     */
    public int loadDukptAES_WithKCV(int keySys, int keyUsage, int keyType, int keyXor, int keyIndex,
                             byte[] key, byte[] ksnData, byte[] compareKCV, int KCVLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        if (key.length == 0) {
            return -536674301;
        }
        if (ksnData.length == 0) {
            return -536674301;
        }
        if (keyIndex > 0xff || keyIndex < 0 || keyXor > 0xf || keyXor < 0) {
            return -536674301;
        }
        int keyIndexTmp = (keyXor << 8) | keyIndex;

        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            if (ksnData.length != 12) {
                return -536674301;
            }

            ksnData[8] = 0;
            ksnData[9] = 0;
            ksnData[10] = 0;
            ksnData[11] = 1;

            // compareKCV and KCVLen go to the service unchecked, and only the status comes back.
            nResult = keyManager.loadDukptAES_WithKCV(1, keyUsage, keyType, keyIndexTmp, key, ksnData, compareKCV, KCVLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     * Takes no key system or index; keyType alone is forwarded, and the KSN bytes go into result
     * on status 0.
     */
    public int DukptAES_exportKsn(int keyType, BytesTypeValue result) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (result == null) {
            return -536674301;
        }
        BytesValue ksnvalue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.DukptAES_exportKsn(keyType, ksnvalue);
            if (nResult == 0) {
                result.setData(ksnvalue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }

    /**
     *
     * @param keySys      unused, key system 1 is always used
     * @param keyUsage    key usage
     * @param keyType     key type
     * @param keyXor      key group
     * @param keyIndex    dukpt key index
     * @param ksnData     KSN data
     * @param ksnLen      length of ksnData
     * @param dataIn      data to encrypt
     * @param dataLen     length of dataIn
     * @param blocks      block count
     * @param cipherText  Encrypt result.
     * @return The device error code.
     */

    public int DukptAES_EncryptByIndex(int keySys, int keyUsage, int keyType, int keyXor,
                                        int keyIndex, byte[] ksnData, int ksnLen, byte[] dataIn,
                                        int dataLen, int blocks, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            // keySys is replaced by 1; keyXor and keyIndex are forwarded as two separate
            // arguments, not packed as in loadDukptAES, and ksnData with ksnLen is passed
            // unchecked.
            nResult = keyManager.DukptAES_EncryptByIndex(1, keyUsage, keyType, keyXor,
                    keyIndex, ksnData, ksnLen, dataIn, dataLen, blocks, bytesValue);
            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * Same checks and argument mapping as DukptAES_EncryptByIndex, calling the service's decrypt
     * entry instead.
     */
    public int DukptAES_DecryptByIndex(int keySys, int keyUsage, int keyType, int keyXor,
                                       int keyIndex, byte[] ksnData, int ksnLen, byte[] dataIn,
                                       int dataLen, int blocks, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            nResult = keyManager.DukptAES_DecryptByIndex(1, keyUsage, keyType, keyXor,
                    keyIndex, ksnData, ksnLen, dataIn, dataLen, blocks, bytesValue);

            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * Has no keyIndex: keyXor is the only key selector forwarded, together with the IV and its
     * length, and system 1 replaces keySys.
     */
    public int DukptAES_macByIndex(int keySys, int keyUsage, int keyType, int keyXor,
                                   byte[] IV, int IVLength, byte[] dataIn,
                                   int dataLen, int blocks, BytesTypeValue cipherText) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        if (cipherText == null) {
            return -536674301;
        }
        if (dataIn.length == 0) {
            return -536674301;
        }
        if (dataLen == 0) {
            return -536674301;
        }
        BytesValue bytesValue = new BytesValue();
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            nResult = keyManager.DukptAES_macByIndex(1, keyUsage, keyType, keyXor, IV, IVLength,
                    dataIn, dataLen, blocks, bytesValue);
            if (nResult == 0) {
                cipherText.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * Only SymData and SymLen are checked; RSAData, RSAValue, IV, ivLen and mode go to the service
     * as given, and only a status comes back.
     */
    public int loadRsaEncryptedSymKey(int keySys, int keyXor, int keyType, int keyUsage, byte[] RSAData, int RSAValue,
                                      byte[] SymData, int SymLen, byte[] IV, int ivLen, int mode) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        if (SymData.length == 0) {
            return -536674301;
        }
        if (SymLen == 0) {
            return -536674301;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            nResult = keyManager.loadRsaEncryptedSymKey(keySys, keyXor, keyType, keyUsage,
                    RSAData, RSAValue, SymData, SymLen, IV, ivLen, mode);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * outLen is forwarded to the service and not used to size anything here; on status 0
     * resultData receives the service output.
     */
    public int reEncryptSymKey(int keySys, int keyXor, int keyType, int keyUsage,
                               byte[] initData, int initLen, byte[] IV, int IVLength, int mode, BytesTypeValue resultData, int outLen) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        BytesValue bytesValue;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            bytesValue = new BytesValue();
            nResult = keyManager.ReEncryptSymKey(keySys, keyXor, keyType, initData,
                    initLen, IV, IVLength, mode, bytesValue,outLen);
            if (nResult == 0) {
                resultData.setData(bytesValue.getData());
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return nResult;
    }


    /**
     * All buffers (outVal, ipek, ipekOffset, kcv) are handed to the service as they are, and the
     * caller sees only what that call writes into them. A RemoteException from the call is caught
     * here, so it appears as -536674302.
     */
    public  int GenerateAndExportIpek(int AlgoType, byte[] outVal, int outLen, byte[] keyEnv,
                                      int envLen, int bdkIndex, byte[] ipek, int []  ipekOffset,
                                      byte[] kcv, int kcvLen, int mode) throws RemoteException{
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }
        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            BytesValue bytesValue = new BytesValue();
            nResult = keyManager.GenerateAndExportIpek(AlgoType, outVal, outLen, keyEnv,
                    envLen, bdkIndex, ipek, ipekOffset, kcv, kcvLen, mode );
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return nResult;
    }

    /**
     * Reads the key at index from system 11 and returns in result a DER SEQUENCE of two INTEGERs,
     * the modulus then the public exponent.
     */
    public int getRSAPublicKeyWithDEREncoded(int index, int mode, int export_fmt, BytesTypeValue result) {
        // Builds DER SEQUENCE { INTEGER modulus, INTEGER publicExponent }
        int keySystem = 0xB;
        int ret = -536674302;
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        RsaKeyPair rsaKeyPair = new RsaKeyPair();

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            ret = keyManager.readRsaKey(keySystem, index, rsaKeyPair);
            if (ret != 0) {
                return ret;
            }

            byte[] bytesParseModulu = rsaKeyPair.getmModulus();

            // export_fmt 2 leaves one leading zero byte before the modulus
            int pad = 0;
            // export_fmt 2 adds one zero byte after the INTEGER length; new byte[] arrays start
            // zeroed, so nothing writes it, and the length field counts it.
            if (export_fmt == 2) {
                pad = 1;
            }
            // Modulus byte count from the bit length: 1024 bits give 128, 2048 give 256.
            int  moduluExport = rsaKeyPair.getmBits() / 8;

            byte[] bytesNumber;

            // DER length forms: a count under 0x80 takes one length byte, 0x80 to 0xff takes 0x81
            // plus one byte, and larger counts take 0x82 plus two bytes.
            if (moduluExport < 0x80) {
                bytesNumber = new byte[1 + 1 + moduluExport + pad];
                bytesNumber[0] = 0x2;
                bytesNumber[1] = (byte ) (moduluExport + pad);
                System.arraycopy(bytesParseModulu, 0, bytesNumber, 2 + pad, moduluExport);
            } else {
                bytesNumber = null;
            }

            // Example: 1024-bit with export_fmt 2 gives 02 81 81 00 followed by 128 modulus bytes,
            // 132 bytes in all.
            if (moduluExport >= 0x80 && moduluExport <= 0xff) {
                bytesNumber = new byte[1 + 2 + moduluExport + pad];
                bytesNumber[0] = 0x2;
                bytesNumber[1] = (byte) 0x81;
                bytesNumber[2] = (byte) (moduluExport + pad);
                System.arraycopy(bytesParseModulu, 0, bytesNumber, 3 + pad, moduluExport);
            }

            // Example: 2048-bit with export_fmt 2 gives 02 82 01 01 00 then 256 bytes, 261 in all;
            // without the pad the length is 01 00 and the total 260.
            if (moduluExport > 0xff) {
                bytesNumber = new byte[1 + 3 + moduluExport + pad];
                bytesNumber[0] = 0x2;
                bytesNumber[1] = (byte) 0x82;
                bytesNumber[2] = (byte) ((moduluExport + pad) >> 8);
                bytesNumber[3] = (byte) (moduluExport + pad);
                System.arraycopy(bytesParseModulu, 0, bytesNumber, 4 + pad, moduluExport);
            }

            /**** integer to hex ****/
            String bigNumString = Integer.toHexString(rsaKeyPair.getmPubExp());
            // Hex digits are left-padded to an even count so each byte gets two: exponent 65537
            // gives 10001, padded to 010001, which is 3 bytes.
            String hexKeyData = bigNumString.length() % 2 != 0 ? "0" + bigNumString : bigNumString;

            /**** hex string to byte ****/
            byte[] bytesModu = BytesUtils.hexStringToBytes(hexKeyData);

            /**** hex string to byte with headers ****/

            byte[] bytesPubCombinHeader = new byte[bytesModu.length + 1 + 1 ];
            // Exponent INTEGER in short form: 65537 encodes as 02 03 01 00 01, five bytes.
            bytesPubCombinHeader[0] = 0x2;
            bytesPubCombinHeader[1] = (byte) bytesModu.length;
            System.arraycopy(bytesModu, 0, bytesPubCombinHeader, 2, bytesModu.length);

            // Both INTEGERs together form the SEQUENCE content: 261 + 5 = 266 bytes in the padded
            // 2048-bit example.
            byte[] bytesCombinedLongInt = new byte[bytesNumber.length + bytesPubCombinHeader.length];
            System.arraycopy(bytesNumber, 0, bytesCombinedLongInt, 0, bytesNumber.length);
            System.arraycopy(bytesPubCombinHeader, 0, bytesCombinedLongInt, bytesNumber.length, bytesPubCombinHeader.length);


            // SEQUENCE header
            byte[] bytesModuLenCombin;
            // Same three length forms for the SEQUENCE header, with tag 0x30.
            if (bytesCombinedLongInt.length < 0x80) {
                bytesModuLenCombin = new byte[1 + 1 + bytesCombinedLongInt.length];
                bytesModuLenCombin[0] = 0x30;
                bytesModuLenCombin[1] = (byte) bytesCombinedLongInt.length;
                System.arraycopy(bytesCombinedLongInt, 0, bytesModuLenCombin, 2, bytesCombinedLongInt.length);
            } else {
                bytesModuLenCombin = null;
            }

            if (bytesCombinedLongInt.length >= 0x80 && bytesCombinedLongInt.length <= 0xff) {
                bytesModuLenCombin = new byte[1 + 2 + bytesCombinedLongInt.length];
                bytesModuLenCombin[0] = 0x30;
                bytesModuLenCombin[1] = (byte) 0x81;
                bytesModuLenCombin[2] = (byte) bytesCombinedLongInt.length;
                System.arraycopy(bytesCombinedLongInt, 0, bytesModuLenCombin, 3, bytesCombinedLongInt.length);
            }

            // 266 is 0x10A, so the example gets 30 82 01 0A and 270 bytes in total; the padded
            // 1024-bit case has 137 = 0x89 content bytes and the header 30 81 89.
            if (bytesCombinedLongInt.length > 0xff) {
                bytesModuLenCombin = new byte[1 + 3 + bytesCombinedLongInt.length];
                bytesModuLenCombin[0] = 0x30;
                bytesModuLenCombin[1] = (byte) 0x82;
                bytesModuLenCombin[2] = (byte) (bytesCombinedLongInt.length >> 8);
                bytesModuLenCombin[3] = (byte) bytesCombinedLongInt.length;
                System.arraycopy(bytesCombinedLongInt, 0, bytesModuLenCombin, 4, bytesCombinedLongInt.length);
            }
            // result
            result.setData(bytesModuLenCombin);

        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException returns ret, which is still -536674302 if readRsaKey itself threw.
            return ret;
        }

        // On this path ret is the 0 from readRsaKey.
        return ret;
    }

    /**
     * The model test reads Build.MODEL text instead of ServiceManager.getDeviceModel, and every
     * failure returns false, so false does not tell a rejected certificate apart from an
     * unavailable service.
     */
    public boolean verifyKDHCertFile(byte[] kdhIsserCertKey) {
        if (Build.MODEL.equals("F100")) {
            return false;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return false;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return false;
            }
            // Operation code 0 carries the certificate bytes; delKDHCertFile uses code 1 with
            // null.
            return keyManager.managerKDHCert(0, kdhIsserCertKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same model test and false-on-failure rule as verifyKDHCertFile, sending operation code 1
     * with no data.
     */
    public boolean delKDHCertFile() {
        if (Build.MODEL.equals("F100")) {
            return false;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return false;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return false;
            }
            return keyManager.managerKDHCert(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * null covers the F100 model, a missing service and a RemoteException alike; otherwise the
     * service's bytes are returned directly.
     */
    public byte[] getKDHCertFile() {
        if (Build.MODEL.equals("F100")) {
            return null;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return null;
            }
            return keyManager.readKDHCert();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as getKDHCertFile, reading the other certificate through readKRDCert.
     */
    public byte[] getKRDCertFile() {
        if (Build.MODEL.equals("F100")) {
            return null;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return null;
            }
            return keyManager.readKRDCert();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * kcv is an AIDL BytesValue handed straight to the service rather than filled by a copy
     * afterwards, and the service status is returned directly.
     */
    public int installTr34Blob(Bundle oprtBundle, byte[] blobKcv, int kcvLen, byte[] blob, int blobOffset, BytesValue kcv){
        if (Build.MODEL.equals("F100")) {
            return 21;
        }

        if(oprtBundle == null){
            return -536674301;
        }

        // The KCV length is capped at 16 and must also fit in blobKcv; blobOffset may equal
        // blob.length and still pass.
        if(kcvLen > 16){
            return -536674301;
        }

        if(blobOffset > blob.length || kcvLen > blobKcv.length){
            return -536674301;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }
            return keyManager.installTr34Blob(oprtBundle, blobKcv, kcvLen, blob, blobOffset, kcv);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException returns -536674302 explicitly, as this method keeps no nResult
            // variable.
            return -536674302;
        }
    }

    /**
     * keySys and keyXor are forwarded unpacked; blob must be non-null with blobOffset at most
     * blob.length, and kcv is filled only on status 0.
     */
    public int loadTr34BlobByIndexEx(int keySys, int keyXor, int algmode, byte[] blob, int blobOffset, BytesTypeValue kcv){
        if (Build.MODEL.equals("F100")) {
            return 21;
        }

        if(blob == null){
            return -536674301;
        }
        if (blobOffset > blob.length ) {
            return -536674301;
        }

        int nResult = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            IKeyManager keyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (keyManager == null) {
                return -536674303;
            }

            BytesValue bytesValue = new BytesValue();
            nResult = keyManager.loadTr34BlobByIndexEx(keySys, keyXor, algmode, blob, blobOffset, bytesValue);
            if (nResult == 0) {
                kcv.setData(bytesValue.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return nResult;
    }
}
