/*
 * Provides a Binder IPC contract for a key-management service, with the client and server plumbing
 * for it. Callers get an IKeyManager from Stub.asInterface, which returns the service object
 * itself when it lives in the same process and otherwise wraps the IBinder in a Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel in a fixed order, sends them
 * under one transaction code, and reads back a status plus any out-values. Stub.onTransact reads
 * the same fields in the same order, calls the concrete implementation and writes the reply. A
 * process-wide fallback registered through Stub.setDefaultImpl is used when transact reports a
 * code as unhandled, and Default supplies methods that return 0, false or null.
 */
package com.bellevan.apiservice.aidl.keymanager;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.crypto.RsaKeyPair;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntArrayValue;

import java.util.Map;

/**
 * Each int or boolean result crosses the process boundary unchanged in both directions, so what a
 * given status value means is decided by the implementation behind Stub and not by this interface.
 * Every method may throw RemoteException, which covers a failed transaction and an exception the
 * service reported through the reply header.
 */
public interface IKeyManager extends IInterface {
    /**
     * An extra inLength int sits fifth, ahead of iv, which symDecryptByIndex does not have. Proxy
     * and Stub both use this declaration order as the wire order, so a parameter moved here must
     * be moved in both the writes and the reads. The decrypted result comes back through the
     * BytesValue named out.
     */
    int DukptAES_DecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int inLength, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException;

    /**
     * Going by the code, the byte[] named out is sent to the service as input, and the BytesValue
     * named in is the holder that Proxy fills from the reply. outLength is the fifth int written,
     * before iv, and inLength is the last int written.
     */
    int DukptAES_EncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int outLength, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException;

    /**
     * Takes only keyIndex, unlike exportDukptKsn, which also sends keyType. The ksn holder is not
     * sent; Proxy fills it from the reply when the reply carries the presence marker.
     */
    int DukptAES_exportKsn(int keyIndex, BytesValue ksn) throws RemoteException;

    /**
     * dataLen goes out as the fourth int, before iv, and is separate from inLength, which is the
     * last int sent. The result is returned in out.
     */
    int DukptAES_macByIndex(int slotIndex, int keyIndex, int mode, int dataLen, byte[] iv, int ivLen, byte[] in, int offset, int inLength, BytesValue out) throws RemoteException;

    /**
     * ipekBuffer, ksnInfoValue and kcvBuffer are output arrays. Only their lengths cross to the
     * service (or -1 for null), the service side allocates arrays of those lengths, and the filled
     * arrays are copied back into the caller's arrays. The caller therefore sizes them in advance.
     * bdkBuffer and ksnBuffer are ordinary inputs sent with their contents.
     */
    int GenerateAndExportIpek(int slot, byte[] bdkBuffer, int bdkBufferLen, byte[] ksnBuffer, int ksnBufferLen, int adminKeyType, byte[] ipekBuffer, int[] ksnInfoValue, byte[] kcvBuffer, int keyIndex, int dukptVersion) throws RemoteException;

    /**
     * reEncryptedKeyInfo is declared before ksnLength but is output only. On the wire ksnLength is
     * the last int after destKeyType, and the holder is filled from the reply.
     */
    int ReEncryptSymKey(int slot, int adminKeyIndex, int adminKeyType, byte[] encryptedKeyIn, int encryptedKeyLenIn, byte[] xorVector, int xorVectorLen, int destKeyType, BytesValue reEncryptedKeyInfo, int ksnLength) throws RemoteException;

    /**
     * Sends nothing but the interface token; the reply holds only the header and the status int.
     */
    int deleteAllKey() throws RemoteException;

    /**
     * Like deleteAllKey, the request carries just the interface token and the reply just one
     * status int, under its own transaction code.
     */
    int deleteAllKeyGroup() throws RemoteException;

    /**
     * keyId crosses as a length-prefixed byte array between the two ints. A null keyId is encoded
     * as length -1 and reaches the implementation as null.
     */
    int deleteKey(int keyType, byte[] keyId, int id) throws RemoteException;

    /**
     * Two ints in, one status int out; no output holder.
     */
    int deleteKeyByIndex(int keyType, int keyIndex) throws RemoteException;

    /**
     * Sends keyType then keyIndex; the KSN holder is output only and is filled from the reply.
     */
    int exportDukptKsn(int keyType, int keyIndex, BytesValue ksn) throws RemoteException;

    /**
     * keyInfo is output only: none of its content is written to the request. On return Proxy
     * passes the reply parcel to keyInfo.readFromParcel, so a non-null RsaKeyPair is required
     * whenever the presence marker is set.
     */
    int genRsaKeyPair(int keyUsage, int bitlen, int keyIndex, RsaKeyPair keyInfo) throws RemoteException;

    /**
     * The bytes come back via createByteArray, so a null array returned by the service reaches the
     * caller as null rather than as an empty array.
     */
    byte[] getClientCertFile(String fileName) throws RemoteException;

    /**
     * keyIndexs is an output IntArrayValue; the service side builds a fresh one and its content is
     * read into the caller's object.
     */
    int getInstalledKey(int keyType, IntArrayValue keyIndexs) throws RemoteException;

    /**
     * The KCV result arrives in the kcv holder after the status int.
     */
    int getKeyKCV(int keyType, int keyIndex, BytesValue kcv) throws RemoteException;

    /**
     * Plain query: two ints in, the status int out, no holder.
     */
    int getKeyStatus(int keyType, int keyIndex) throws RemoteException;

    /**
     * Two ints in and one status int out; any change to key state happens on the service side
     * only.
     */
    int increaseKSN(int keyType, int keyIndex) throws RemoteException;

    /**
     * option may be null: Proxy writes a 0 or 1 marker before the Bundle, and Stub reads the
     * Bundle only when the marker is nonzero. kcv is an output holder.
     */
    int installTr34Blob(Bundle option, byte[] encProtectionKey, int encProtectionKeyLen, byte[] tr34Blob, int tr34BlobLen, BytesValue kcv) throws RemoteException;

    /**
     * The last parameter is an output holder filled from the reply. Its name here differs from the
     * name used in Proxy, but the position and role are the same.
     */
    int loadDukptAES(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, BytesValue kcv) throws RemoteException;

    /**
     * Here kcv is an input byte array followed by its length int. Nothing but the status int comes
     * back.
     */
    int loadDukptAES_WithKCV(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, byte[] kcv, int kcvlen) throws RemoteException;

    /**
     * ipek and ksn are sent as two consecutive byte arrays after four ints, and out receives the
     * result.
     */
    int loadDukptIpek(int keyType, int keyUsage, int keyIndex, int ipekLen, byte[] ipek, byte[] ksn, BytesValue out) throws RemoteException;

    /**
     * Every argument is input; kcvInData is sent but never read back, which differs from
     * loadRsaEncryptedSymKeyEx.
     */
    int loadRsaEncryptedSymKey(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException;

    /**
     * kcvInData is in-out here. It is sent with the request, and after the call its contents are
     * overwritten in place from the reply. The String label is placed fourth, between keyUsage and
     * newDevIndex.
     */
    int loadRsaEncryptedSymKeyEx(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, String label, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException;

    /**
     * Only mod carries a separate length int (modlen); the other five byte arrays depend on the
     * length prefix that Parcel writes with each array.
     */
    int loadRsaKeyPair(int keyIndex, int bitlen, int exponent, byte[] mod, int modlen, byte[] priveExp, byte[] prime_p, byte[] prime_q, byte[] prime_expo_p, byte[] prime_expo_q) throws RemoteException;

    /**
     * All input; keypara is followed by its length int nkeyLen, and one status int is returned.
     */
    int loadRsaPubKey(int keyUsage, int keyLocation, int keyInex, byte[] keypara, int nkeyLen) throws RemoteException;

    /**
     * keyValue is sent with a separate keyDataLen; outbuf is the output holder.
     */
    int loadSymKey(int nKeyIndex, int nKeyType, int keyLocNew, int keyLenNew, byte[] keyValue, int keyDataLen, BytesValue outbuf) throws RemoteException;

    /**
     * Two byte arrays, encryptKey and enKey, are each followed by an int, and there is no output
     * holder.
     */
    int loadSymKeyWithKCV(int genMode, int rsaIndex, int keyIndex, int keyType, byte[] encryptKey, int blockIndex, byte[] enKey, int encKeysize) throws RemoteException;

    /**
     * The byte array is written first, then the int, and enVal receives the output.
     */
    int loadTr31Key(byte[] inBlock, int dukptVersion, BytesValue enVal) throws RemoteException;

    /**
     * key and keysize follow three ints, and outbuf receives the output.
     */
    int loadTr31KeyByIndex(int nKeyIndex, int nKeyType, int keyLocIn, byte[] key, int keysize, BytesValue outbuf) throws RemoteException;

    /**
     * The protection key array is sent with its length, and outbuf is filled from the reply.
     */
    int loadTr34BlobByIndexEx(int slot, int indexKeyToDecryptBlob, int dukptVersion, byte[] encProtectionBlobKey, int encProtectionKeyLen, BytesValue outbuf) throws RemoteException;

    /**
     * Carries two byte arrays, inKeyWithStartPos and inBuff, each followed by length ints. The MAC
     * comes back in macData.
     */
    int macByIndex(int nKeyIndex, int nKeyLen, int nMacLen, byte[] inKeyWithStartPos, int macLen, byte[] inBuff, int inLen, int offset, int calType, BytesValue macData) throws RemoteException;

    /**
     * The boolean result is carried as an int, 1 for true and 0 for false.
     */
    boolean managerClientCertFile(int mode, String nameCert, byte[] cert) throws RemoteException;

    /**
     * Same boolean-as-int convention as managerClientCertFile, with one int and one byte array in.
     */
    boolean managerKDHCert(int mode, byte[] cert) throws RemoteException;

    /**
     * No arguments; the bytes, or null, come back via createByteArray.
     */
    byte[] readKDHCert() throws RemoteException;

    /**
     * Same shape as readKDHCert under its own transaction code.
     */
    byte[] readKRDCert() throws RemoteException;

    /**
     * keyInfo is output only and is filled from the reply like genRsaKeyPair's.
     */
    int readRsaKey(int keyType, int keyIndex, RsaKeyPair keyInfo) throws RemoteException;

    /**
     * The raw Map travels with Parcel.writeMap and comes back as a HashMap. Its keys and values
     * must be types that Parcel can write, and they must be loadable by the Proxy's class loader.
     */
    Map retrieveTr31KeyInfo() throws RemoteException;

    /**
     * data is sent with its length and a format int; rsaKeyData is output only.
     */
    int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException;

    /**
     * Same wire layout as rsaDecryptByIndex under a different transaction code.
     */
    int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException;

    /**
     * One int then one String in, one status int out.
     */
    int saveTr31KeyInfo(int dukptVersion, String info) throws RemoteException;

    /**
     * A null groupName crosses as null through writeString and readString.
     */
    int setKeyGroupName(String groupName) throws RemoteException;

    /**
     * Here in is the input byte array and out is the output holder; outLength is the last int
     * sent.
     */
    int symDecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException;

    /**
     * Mirrors symDecryptByIndex, but the byte[] named out is the input and the BytesValue named in
     * is the output holder.
     */
    int symEncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException;

    /**
     * Server-side base: a service subclasses Stub, implements the interface methods and hands out
     * the Stub as its IBinder, and the Binder framework routes incoming calls to onTransact.
     */
    public static abstract class Stub extends Binder implements IKeyManager {
        /**
         * Every Proxy call writes this as its first field, each onTransact case checks it, and it
         * is the key for attachInterface and queryLocalInterface. The switch cases repeat it as a
         * literal, so all copies must stay identical.
         */
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.keymanager.IKeyManager";
        /**
         * Each code links one Proxy method to one switch case. Proxy sometimes passes the literal
         * number instead of the constant, so a renumbering has to update the constant, the switch
         * label and any literal used in Proxy.
         */
        static final int TRANSACTION_DukptAES_DecryptByIndex = 28;
        static final int TRANSACTION_DukptAES_EncryptByIndex = 27;
        static final int TRANSACTION_DukptAES_exportKsn = 26;
        static final int TRANSACTION_DukptAES_macByIndex = 29;
        static final int TRANSACTION_GenerateAndExportIpek = 36;
        static final int TRANSACTION_ReEncryptSymKey = 35;
        static final int TRANSACTION_deleteAllKey = 20;
        static final int TRANSACTION_deleteAllKeyGroup = 41;
        static final int TRANSACTION_deleteKey = 21;
        static final int TRANSACTION_deleteKeyByIndex = 19;
        static final int TRANSACTION_exportDukptKsn = 5;
        static final int TRANSACTION_genRsaKeyPair = 7;
        static final int TRANSACTION_getClientCertFile = 33;
        static final int TRANSACTION_getInstalledKey = 11;
        static final int TRANSACTION_getKeyKCV = 9;
        static final int TRANSACTION_getKeyStatus = 22;
        static final int TRANSACTION_increaseKSN = 6;
        static final int TRANSACTION_installTr34Blob = 40;
        static final int TRANSACTION_loadDukptAES = 24;
        static final int TRANSACTION_loadDukptAES_WithKCV = 25;
        static final int TRANSACTION_loadDukptIpek = 4;
        static final int TRANSACTION_loadRsaEncryptedSymKey = 34;
        static final int TRANSACTION_loadRsaEncryptedSymKeyEx = 42;
        static final int TRANSACTION_loadRsaKeyPair = 10;
        static final int TRANSACTION_loadRsaPubKey = 3;
        static final int TRANSACTION_loadSymKey = 1;
        static final int TRANSACTION_loadSymKeyWithKCV = 18;
        static final int TRANSACTION_loadTr31Key = 2;
        static final int TRANSACTION_loadTr31KeyByIndex = 23;
        static final int TRANSACTION_loadTr34BlobByIndexEx = 43;
        static final int TRANSACTION_macByIndex = 16;
        static final int TRANSACTION_managerClientCertFile = 32;
        static final int TRANSACTION_managerKDHCert = 39;
        static final int TRANSACTION_readKDHCert = 38;
        static final int TRANSACTION_readKRDCert = 37;
        static final int TRANSACTION_readRsaKey = 8;
        static final int TRANSACTION_retrieveTr31KeyInfo = 31;
        static final int TRANSACTION_rsaDecryptByIndex = 13;
        static final int TRANSACTION_rsaEncryptByIndex = 12;
        static final int TRANSACTION_saveTr31KeyInfo = 30;
        static final int TRANSACTION_setKeyGroupName = 17;
        static final int TRANSACTION_symDecryptByIndex = 15;
        static final int TRANSACTION_symEncryptByIndex = 14;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface, called in this same
         * process, returns it and asInterface can skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null IBinder gives null. A Binder that holds a local IKeyManager is returned as is, so
         * calls run directly with no parceling. Anything else is wrapped in a new Proxy on each
         * call, so two lookups of the same binder return different objects.
         */
        public static IKeyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local interface registered under the same
            // descriptor that does not implement IKeyManager; in that case the call still goes
            // through a Proxy.
            if (iin == null || !(iin instanceof IKeyManager)) {
                return new Proxy(obj);
            }
            return (IKeyManager) iin;
        }

        /**
         * The Stub is itself the Binder, so handing this out lets remote callers reach onTransact.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case follows the same steps. It checks the token, reads the arguments in the exact
         * order the matching Proxy method wrote them, calls the implementation, and writes a
         * no-exception header followed by the result and any out-values. The reads are nested as
         * call arguments, which Java evaluates left to right, so their textual order is the wire
         * order.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Locals shared across the cases; each case assigns them before use, so nothing
            // carries over between transactions.
            int _result;
            BytesValue _arg5;
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. For that code the switch
            // is skipped and the reply is the descriptor string, which lets a client ask what
            // interface this Binder serves.
            if (code != 1598968902) {
                int _arg0;
                BytesValue _arg6;
                switch (code) {
                    case 1:
                        // enforceInterface consumes the token at the start of the parcel and
                        // throws SecurityException on a mismatch. It must run before any argument
                        // read, or every later read would be shifted.
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // A newly constructed holder is made on this side because the caller's
                        // holder is never sent; whatever the implementation puts into it is what
                        // Proxy copies back.
                        _arg5 = new BytesValue();
                        // Reads four ints, one byte array and one int, matching Proxy.loadSymKey's
                        // writes in order.
                        int loadSymKey = loadSymKey(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), _arg5);
                        reply.writeNoException();
                        // The status goes right after the no-exception header, because Proxy reads
                        // the header first and then this int.
                        reply.writeInt(loadSymKey);
                        // Presence marker for the holder that follows. Every holder-returning case
                        // here writes 1, and Proxy reads the holder only when this int is nonzero.
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the write as
                        // a return value.
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case 2:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // The byte array is read before the int, matching loadTr31Key's parameter
                        // order.
                        int keyCPV = loadTr31Key(data.createByteArray(), data.readInt(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(keyCPV);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case 3:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Three ints, an array and an int; there is no holder, so the reply ends
                        // after the status.
                        _result = loadRsaPubKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 4:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // ipek and ksn are read by two consecutive createByteArray calls, in the
                        // same order Proxy wrote them.
                        _result = loadDukptIpek(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case 5:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // Two ints in; the fresh holder is filled by the implementation and then
                        // written back.
                        _result = exportDukptKsn(data.readInt(), data.readInt(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case 6:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // No out-values, so the reply is just the header and the status.
                        _result = increaseKSN(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 7:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // The RsaKeyPair is created here and only written back; no key material
                        // from the caller arrives.
                        RsaKeyPair _arg2 = new RsaKeyPair();
                        _result = genRsaKeyPair(data.readInt(), data.readInt(), data.readInt(), _arg2);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg2.writeToParcel(reply, 1);
                        return true;
                    case 8:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        RsaKeyPair _arg22 = new RsaKeyPair();
                        // Same pattern as genRsaKeyPair but with two input ints.
                        _result = readRsaKey(data.readInt(), data.readInt(), _arg22);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg22.writeToParcel(reply, 1);
                        return true;
                    case 9:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // The arguments are read into locals first instead of inline; the order
                        // stays keyType then keyIndex.
                        _arg0 = data.readInt();
                        int _arg11 = data.readInt();
                        _arg6 = new BytesValue();
                        _result = getKeyKCV(_arg0, _arg11, _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 10:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Read order: three ints, mod, modlen, then the five remaining byte
                        // arrays, exactly as Proxy.loadRsaKeyPair writes them.
                        _result = loadRsaKeyPair(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 11:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // The output holder for this case is an IntArrayValue instead of a
                        // BytesValue, but it uses the same marker-plus-writeToParcel reply.
                        IntArrayValue _arg12 = new IntArrayValue();
                        _result = getInstalledKey(data.readInt(), _arg12);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg12.writeToParcel(reply, 1);
                        return true;
                    case 12:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads two ints, a byte array and two ints; rsaKeyData is produced here,
                        // not received.
                        _result = rsaEncryptByIndex(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 13:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Identical layout to the encrypt case, dispatched to rsaDecryptByIndex.
                        _result = rsaDecryptByIndex(data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 14:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads four ints, the iv array, ivLen, the data array, offset and
                        // inLength; ten parameters, of which nine come from the parcel and the
                        // last is the local holder.
                        _result = symEncryptByIndex(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 15:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Same read sequence as case 14, passed to symDecryptByIndex.
                        _result = symDecryptByIndex(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 16:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads three ints, an array, an int, an array and three ints before the
                        // holder, matching Proxy.macByIndex.
                        _result = macByIndex(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case 17:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // readString returns null when the caller sent null, so the implementation
                        // sees exactly what was passed.
                        _result = setKeyGroupName(data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 18:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Reads four ints, an array, an int, an array and an int; the reply holds
                        // only the status.
                        _result = loadSymKeyWithKCV(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 19:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Two ints in, status out.
                        _result = deleteKeyByIndex(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_deleteAllKey /*20*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // No arguments follow the token.
                        _result = deleteAllKey();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_deleteKey /*21*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // keyId is read between the two ints, as written.
                        _result = deleteKey(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_getKeyStatus /*22*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Two ints in, status out.
                        _result = getKeyStatus(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_loadTr31KeyByIndex /*23*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // Reads three ints, the key array and keysize, then writes the holder
                        // back.
                        int loadTr31KeyByIndex = loadTr31KeyByIndex(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(loadTr31KeyByIndex);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_loadDukptAES /*24*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // Same shape as loadDukptIpek: four ints and then two byte arrays.
                        _result = loadDukptAES(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_loadDukptAES_WithKCV /*25*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Three byte arrays in a row (key, ksn, kcv) followed by kcvlen; none are
                        // written back.
                        _result = loadDukptAES_WithKCV(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_DukptAES_exportKsn /*26*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // One int in, holder out.
                        _result = DukptAES_exportKsn(data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_DukptAES_EncryptByIndex /*27*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads five ints (including outLength) before iv, then ivLen, the data
                        // array, offset and inLength.
                        _result = DukptAES_EncryptByIndex(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_DukptAES_DecryptByIndex /*28*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads five ints before iv here too; the fifth is inLength in this
                        // method's order.
                        _result = DukptAES_DecryptByIndex(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_DukptAES_macByIndex /*29*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg6 = new BytesValue();
                        // Reads four ints, iv, ivLen, the data array, offset and inLength.
                        _result = DukptAES_macByIndex(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg6);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg6.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_saveTr31KeyInfo /*30*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // One int, then a String.
                        _result = saveTr31KeyInfo(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_retrieveTr31KeyInfo /*31*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // writeMap writes the map as its entries; Proxy reads it back with
                        // readHashMap.
                        Map _result2 = retrieveTr31KeyInfo();
                        reply.writeNoException();
                        reply.writeMap(_result2);
                        return true;
                    case TRANSACTION_managerClientCertFile /*32*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // The boolean result is turned into 1 or 0 so it can share the int reply
                        // slot.
                        _result = managerClientCertFile(data.readInt(), data.readString(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_getClientCertFile /*33*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // writeByteArray writes -1 for a null result, so null stays null on the
                        // client side.
                        byte[] _result3 = getClientCertFile(data.readString());
                        reply.writeNoException();
                        reply.writeByteArray(_result3);
                        return true;
                    case TRANSACTION_loadRsaEncryptedSymKey /*34*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Reads four ints, then three array-and-length pairs, then keyIndex; none
                        // of the arrays are sent back.
                        _result = loadRsaEncryptedSymKey(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_ReEncryptSymKey /*35*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // The holder sits ninth in the argument list but takes nothing from the
                        // parcel, so the final readInt picks up ksnLength, which Proxy writes
                        // right after destKeyType.
                        _result = ReEncryptSymKey(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), data.readInt(), _arg5, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_GenerateAndExportIpek /*36*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg0 = data.readInt();
                        byte[] _arg1 = data.createByteArray();
                        int _arg23 = data.readInt();
                        byte[] _arg32 = data.createByteArray();
                        int _arg42 = data.readInt();
                        int _arg52 = data.readInt();
                        // output buffers are sized by the lengths the caller sent
                        int _arg7Length = data.readInt();
                        // Example: a caller with a 16-byte ipekBuffer sends 16, so a zeroed
                        // byte[16] is allocated here, filled by the implementation, and returned.
                        byte[] _arg7 = _arg7Length < 0 ? null : new byte[_arg7Length];
                        int _arg8Length = data.readInt();
                        int[] _arg8 = _arg8Length < 0 ? null : new int[_arg8Length];
                        int _arg9Length = data.readInt();
                        byte[] _arg9 = _arg9Length < 0 ? null : new byte[_arg9Length];
                        // keyIndex and dukptVersion come after the three length ints, matching the
                        // order in Proxy.GenerateAndExportIpek.
                        _result = GenerateAndExportIpek(_arg0, _arg1, _arg23, _arg32, _arg42, _arg52, _arg7, _arg8, _arg9, data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        // The three arrays are written back in the same order Proxy reads them.
                        // Since they were allocated here with the caller's lengths, the returned
                        // lengths equal the ones the caller sent.
                        reply.writeByteArray(_arg7);
                        reply.writeIntArray(_arg8);
                        reply.writeByteArray(_arg9);
                        return true;
                    case TRANSACTION_readKRDCert /*37*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // No arguments; the result array, or null, is written directly.
                        byte[] _result4 = readKRDCert();
                        reply.writeNoException();
                        reply.writeByteArray(_result4);
                        return true;
                    case TRANSACTION_readKDHCert /*38*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Same as readKRDCert under its own code.
                        byte[] _result5 = readKDHCert();
                        reply.writeNoException();
                        reply.writeByteArray(_result5);
                        return true;
                    case TRANSACTION_managerKDHCert /*39*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Boolean result folded to 1 or 0 as in case 32.
                        _result = managerKDHCert(data.readInt(), data.createByteArray()) ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_installTr34Blob /*40*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Reads the presence marker first and builds the Bundle through its
                        // CREATOR only when the marker is nonzero; otherwise option is null.
                        Bundle _arg02 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        _arg5 = new BytesValue();
                        _result = installTr34Blob(_arg02, data.createByteArray(), data.readInt(), data.createByteArray(), data.readInt(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(_result);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_deleteAllKeyGroup /*41*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // No arguments; status only.
                        _result = deleteAllKeyGroup();
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case TRANSACTION_loadRsaEncryptedSymKeyEx /*42*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        // Reads three ints, the label String, newDevIndex, and then three
                        // array-and-length pairs. keyIndex is read inline last.
                        int _arg03 = data.readInt();
                        int _arg13 = data.readInt();
                        int _arg24 = data.readInt();
                        String _arg33 = data.readString();
                        int _arg43 = data.readInt();
                        byte[] _arg53 = data.createByteArray();
                        int _arg62 = data.readInt();
                        byte[] _arg72 = data.createByteArray();
                        int _arg82 = data.readInt();
                        byte[] _arg92 = data.createByteArray();
                        _result = loadRsaEncryptedSymKeyEx(_arg03, _arg13, _arg24, _arg33, _arg43, _arg53, _arg62, _arg72, _arg82, _arg92, data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(_result);
                        // kcvInData is sent back after the status so Proxy can copy it into the
                        // caller's array; it is the same array object the implementation received,
                        // after any changes made to it.
                        reply.writeByteArray(_arg92);
                        return true;
                    case TRANSACTION_loadTr34BlobByIndexEx /*43*/:
                        data.enforceInterface("com.bellevan.apiservice.aidl.keymanager.IKeyManager");
                        _arg5 = new BytesValue();
                        // Reads three ints, the protection key array and its length, then writes
                        // the holder back.
                        int loadTr34BlobByIndexEx = loadTr34BlobByIndexEx(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readInt(), _arg5);
                        reply.writeNoException();
                        reply.writeInt(loadTr34BlobByIndexEx);
                        reply.writeInt(1);
                        _arg5.writeToParcel(reply, 1);
                        return true;
                    default:
                        // Codes not matched here go to Binder.onTransact, which returns false for
                        // codes it does not handle; that false is what makes Proxy try the default
                        // implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface query with the descriptor; no no-exception header is written
            // for this code.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side used whenever asInterface cannot return a local IKeyManager: each method
         * turns one call into one synchronous transact on mRemote.
         */
        private static class Proxy implements IKeyManager {
            /**
             * Static, so it is shared by every Proxy in the process. It is set through
             * Stub.setDefaultImpl and used only when transact returns false.
             */
            public static IKeyManager sDefaultImpl;
            /**
             * The Binder that requests are sent to; assigned once in the constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not this object, so passing it to asInterface again gives
             * a new Proxy around the same binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The same token each request writes first.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Sequence shared by every Proxy method: take two parcels from the pool, write the
             * token and arguments, transact with flags 0 (a blocking call that waits for the
             * reply), read the header, the result and any holder, and recycle both parcels in
             * finally.
             */
            public int loadSymKey(int nKeyIndex, int nKeyType, int keyLocNew, int keyLenNew, byte[] keyValue, int keyDataLen, BytesValue outbuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(nKeyIndex);
                    _data.writeInt(nKeyType);
                    _data.writeInt(keyLocNew);
                    _data.writeInt(keyLenNew);
                    _data.writeByteArray(keyValue);
                    _data.writeInt(keyDataLen);
                    // transact returns false when the receiving side did not handle the code. Only
                    // then, and only if a default implementation is registered, does the call go
                    // to that implementation with the original arguments. With no default
                    // registered, the reply parcel is parsed in either case.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        // Throws any exception the service reported; it has to be read first
                        // because the header precedes the result in the reply.
                        _reply.readException();
                        _result = _reply.readInt();
                        // The holder is read only when the marker is nonzero; reading it calls
                        // outbuf.readFromParcel, so outbuf must be non-null for that path.
                        if (_reply.readInt() != 0) {
                            outbuf.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadSymKey(nKeyIndex, nKeyType, keyLocNew, keyLenNew, keyValue, keyDataLen, outbuf);
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadTr31Key(byte[] inBlock, int dukptVersion, BytesValue enVal) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(inBlock);
                    _data.writeInt(dukptVersion);
                    // The literal 2 must stay equal to TRANSACTION_loadTr31Key, or the stub would
                    // dispatch this request to a different method.
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            enVal.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadTr31Key(inBlock, dukptVersion, enVal);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadRsaPubKey(int keyUsage, int keyLocation, int keyInex, byte[] keypara, int nkeyLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyUsage);
                    _data.writeInt(keyLocation);
                    _data.writeInt(keyInex);
                    _data.writeByteArray(keypara);
                    _data.writeInt(nkeyLen);
                    // Code 3, loadRsaPubKey; with no holder the reply is just the header and one
                    // int.
                    if (this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().loadRsaPubKey(keyUsage, keyLocation, keyInex, keypara, nkeyLen);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadDukptIpek(int keyType, int keyUsage, int keyIndex, int ipekLen, byte[] ipek, byte[] ksn, BytesValue out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyUsage);
                    _data.writeInt(keyIndex);
                    _data.writeInt(ipekLen);
                    // ipek is written before ksn; Stub reads them back in that order with two
                    // createByteArray calls.
                    _data.writeByteArray(ipek);
                    _data.writeByteArray(ksn);
                    if (this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            out.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadDukptIpek(keyType, keyUsage, keyIndex, ipekLen, ipek, ksn, out);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int exportDukptKsn(int keyType, int keyIndex, BytesValue ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 5; keyType then keyIndex, the ksn holder is filled only after a
                    // successful status read.
                    if (this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            ksn.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().exportDukptKsn(keyType, keyIndex, ksn);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int increaseKSN(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 6; the reply carries only the status.
                    if (this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().increaseKSN(keyType, keyIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int genRsaKeyPair(int keyUsage, int bitlen, int keyIndex, RsaKeyPair keyInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyUsage);
                    _data.writeInt(bitlen);
                    _data.writeInt(keyIndex);
                    // Code 7; only three ints are sent, and keyInfo is populated from the reply.
                    if (this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            keyInfo.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().genRsaKeyPair(keyUsage, bitlen, keyIndex, keyInfo);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int readRsaKey(int keyType, int keyIndex, RsaKeyPair keyInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 8; like genRsaKeyPair, the RsaKeyPair passed in is filled in place, not
                    // replaced.
                    if (this.mRemote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            keyInfo.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().readRsaKey(keyType, keyIndex, keyInfo);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getKeyKCV(int keyType, int keyIndex, BytesValue kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 9; the kcv holder keeps its old content if the reply's marker is 0.
                    if (this.mRemote.transact(9, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            kcv.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().getKeyKCV(keyType, keyIndex, kcv);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadRsaKeyPair(int keyIndex, int bitlen, int exponent, byte[] mod, int modlen, byte[] priveExp, byte[] prime_p, byte[] prime_q, byte[] prime_expo_p, byte[] prime_expo_q) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(bitlen);
                    _data.writeInt(exponent);
                    // mod is followed by modlen, but the five remaining arrays carry no separate
                    // length int, so their sizes come only from the Parcel length prefix.
                    _data.writeByteArray(mod);
                    _data.writeInt(modlen);
                    _data.writeByteArray(priveExp);
                    _data.writeByteArray(prime_p);
                    _data.writeByteArray(prime_q);
                    _data.writeByteArray(prime_expo_p);
                    _data.writeByteArray(prime_expo_q);
                    if (this.mRemote.transact(10, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().loadRsaKeyPair(keyIndex, bitlen, exponent, mod, modlen, priveExp, prime_p, prime_q, prime_expo_p, prime_expo_q);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getInstalledKey(int keyType, IntArrayValue keyIndexs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    // Code 11; only keyType is sent.
                    if (this.mRemote.transact(11, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            keyIndexs.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().getInstalledKey(keyType, keyIndexs);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    _data.writeInt(len);
                    _data.writeInt(rsaKeyFormat);
                    // Code 12; data goes with both len and rsaKeyFormat before the call.
                    if (this.mRemote.transact(12, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            rsaKeyData.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().rsaEncryptByIndex(keyType, keyIndex, data, len, rsaKeyFormat, rsaKeyData);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(data);
                    _data.writeInt(len);
                    _data.writeInt(rsaKeyFormat);
                    // Code 13; same layout as encrypt.
                    if (this.mRemote.transact(13, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            rsaKeyData.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().rsaDecryptByIndex(keyType, keyIndex, data, len, rsaKeyFormat, rsaKeyData);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int symEncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeInt(padding);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    // The byte[] named out is written as request data here; the result comes back
                    // only through the holder named in.
                    _data.writeByteArray(out);
                    _data.writeInt(offset);
                    _data.writeInt(inLength);
                    // Code 14 must equal TRANSACTION_symEncryptByIndex.
                    if (this.mRemote.transact(14, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            in.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().symEncryptByIndex(slotIndex, keyIndex, mode, padding, iv, ivLen, out, offset, inLength, in);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int symDecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeInt(padding);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    // in is written as request data and out is filled from the reply.
                    _data.writeByteArray(in);
                    _data.writeInt(offset);
                    _data.writeInt(outLength);
                    if (this.mRemote.transact(15, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            out.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().symDecryptByIndex(slotIndex, keyIndex, mode, padding, iv, ivLen, in, offset, outLength, out);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int macByIndex(int nKeyIndex, int nKeyLen, int nMacLen, byte[] inKeyWithStartPos, int macLen, byte[] inBuff, int inLen, int offset, int calType, BytesValue macData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(nKeyIndex);
                    _data.writeInt(nKeyLen);
                    _data.writeInt(nMacLen);
                    // inKeyWithStartPos and inBuff are both sent in full, each followed by ints;
                    // offset and calType are the last two ints.
                    _data.writeByteArray(inKeyWithStartPos);
                    _data.writeInt(macLen);
                    _data.writeByteArray(inBuff);
                    _data.writeInt(inLen);
                    _data.writeInt(offset);
                    _data.writeInt(calType);
                    // Code 16, macByIndex.
                    if (this.mRemote.transact(16, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            macData.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().macByIndex(nKeyIndex, nKeyLen, nMacLen, inKeyWithStartPos, macLen, inBuff, inLen, offset, calType, macData);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int setKeyGroupName(String groupName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null groupName is written as a null string and is read as null on the
                    // service side.
                    _data.writeString(groupName);
                    if (this.mRemote.transact(17, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().setKeyGroupName(groupName);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadSymKeyWithKCV(int genMode, int rsaIndex, int keyIndex, int keyType, byte[] encryptKey, int blockIndex, byte[] enKey, int encKeysize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(genMode);
                    _data.writeInt(rsaIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    _data.writeByteArray(encryptKey);
                    _data.writeInt(blockIndex);
                    _data.writeByteArray(enKey);
                    _data.writeInt(encKeysize);
                    // Code 18; two byte arrays go out and only the status comes back.
                    if (this.mRemote.transact(18, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().loadSymKeyWithKCV(genMode, rsaIndex, keyIndex, keyType, encryptKey, blockIndex, enKey, encKeysize);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int deleteKeyByIndex(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 19, deleteKeyByIndex.
                    if (this.mRemote.transact(19, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().deleteKeyByIndex(keyType, keyIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int deleteAllKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 20; the request holds only the token.
                    if (this.mRemote.transact(20, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().deleteAllKey();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int deleteKey(int keyType, byte[] keyId, int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    // keyId goes between the two ints, as in the declaration.
                    _data.writeByteArray(keyId);
                    _data.writeInt(id);
                    if (this.mRemote.transact(21, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().deleteKey(keyType, keyId, id);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int getKeyStatus(int keyType, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyIndex);
                    // Code 22; plain status query.
                    if (this.mRemote.transact(22, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().getKeyStatus(keyType, keyIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadTr31KeyByIndex(int nKeyIndex, int nKeyType, int keyLocIn, byte[] key, int keysize, BytesValue outbuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(nKeyIndex);
                    _data.writeInt(nKeyType);
                    _data.writeInt(keyLocIn);
                    _data.writeByteArray(key);
                    _data.writeInt(keysize);
                    // Code 23, loadTr31KeyByIndex; outbuf receives the output.
                    if (this.mRemote.transact(23, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            outbuf.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadTr31KeyByIndex(nKeyIndex, nKeyType, keyLocIn, key, keysize, outbuf);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadDukptAES(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, BytesValue out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(ktk_type);
                    _data.writeInt(ktk_index);
                    _data.writeInt(fKsnBufferLen);
                    _data.writeByteArray(key);
                    _data.writeByteArray(ksn);
                    // Code 24; key and ksn are sent back to back after four ints.
                    if (this.mRemote.transact(24, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            out.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadDukptAES(slotIndex, ktk_type, ktk_index, fKsnBufferLen, key, ksn, out);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadDukptAES_WithKCV(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, byte[] kcv, int kcvlen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(ktk_type);
                    _data.writeInt(ktk_index);
                    _data.writeInt(fKsnBufferLen);
                    _data.writeByteArray(key);
                    _data.writeByteArray(ksn);
                    _data.writeByteArray(kcv);
                    _data.writeInt(kcvlen);
                    // Code 25; kcv is sent as input, so the caller's kcv array is not changed by
                    // the reply.
                    if (this.mRemote.transact(25, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().loadDukptAES_WithKCV(slotIndex, ktk_type, ktk_index, fKsnBufferLen, key, ksn, kcv, kcvlen);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int DukptAES_exportKsn(int keyIndex, BytesValue ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    // Code 26; only keyIndex is sent.
                    if (this.mRemote.transact(26, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            ksn.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().DukptAES_exportKsn(keyIndex, ksn);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int DukptAES_EncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int outLength, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeInt(padding);
                    // outLength is written fifth, before iv, matching Stub's fifth readInt in case
                    // 27.
                    _data.writeInt(outLength);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(out);
                    _data.writeInt(offset);
                    _data.writeInt(inLength);
                    // Code 27, DukptAES_EncryptByIndex.
                    if (this.mRemote.transact(27, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            in.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().DukptAES_EncryptByIndex(slotIndex, keyIndex, mode, padding, outLength, iv, ivLen, out, offset, inLength, in);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int DukptAES_DecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int inLength, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeInt(padding);
                    _data.writeInt(inLength);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(in);
                    _data.writeInt(offset);
                    _data.writeInt(outLength);
                    // This method uses the named constant instead of a literal; both forms resolve
                    // to 28.
                    if (this.mRemote.transact(Stub.TRANSACTION_DukptAES_DecryptByIndex, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            out.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().DukptAES_DecryptByIndex(slotIndex, keyIndex, mode, padding, inLength, iv, ivLen, in, offset, outLength, out);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int DukptAES_macByIndex(int slotIndex, int keyIndex, int mode, int dataLen, byte[] iv, int ivLen, byte[] in, int offset, int inLength, BytesValue out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slotIndex);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    // dataLen goes fourth, ahead of iv; inLength is the last int.
                    _data.writeInt(dataLen);
                    _data.writeByteArray(iv);
                    _data.writeInt(ivLen);
                    _data.writeByteArray(in);
                    _data.writeInt(offset);
                    _data.writeInt(inLength);
                    if (this.mRemote.transact(Stub.TRANSACTION_DukptAES_macByIndex, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            out.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().DukptAES_macByIndex(slotIndex, keyIndex, mode, dataLen, iv, ivLen, in, offset, inLength, out);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int saveTr31KeyInfo(int dukptVersion, String info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(dukptVersion);
                    _data.writeString(info);
                    // Code 30, saveTr31KeyInfo; an int and a String go out.
                    if (this.mRemote.transact(Stub.TRANSACTION_saveTr31KeyInfo, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().saveTr31KeyInfo(dukptVersion, info);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public Map retrieveTr31KeyInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Map _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_retrieveTr31KeyInfo, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // readHashMap uses the Proxy's class loader, so any custom value types in
                        // the map must be loadable from it.
                        _result = _reply.readHashMap(getClass().getClassLoader());
                    } else {
                        _result = Stub.getDefaultImpl().retrieveTr31KeyInfo();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public boolean managerClientCertFile(int mode, String nameCert, byte[] cert) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeString(nameCert);
                    _data.writeByteArray(cert);
                    if (this.mRemote.transact(Stub.TRANSACTION_managerClientCertFile, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any nonzero int means true, which matches Stub writing 1 or 0.
                        _result = _reply.readInt() != 0;
                    } else {
                        _result = Stub.getDefaultImpl().managerClientCertFile(mode, nameCert, cert);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public byte[] getClientCertFile(String fileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(fileName);
                    if (this.mRemote.transact(Stub.TRANSACTION_getClientCertFile, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // createByteArray yields null when Stub wrote a null array, and an empty
                        // array only when it wrote length 0.
                        _result = _reply.createByteArray();
                    } else {
                        _result = Stub.getDefaultImpl().getClientCertFile(fileName);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadRsaEncryptedSymKey(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mRsaPrivateKeyIndex);
                    _data.writeInt(oldDevIndex);
                    _data.writeInt(keyUsage);
                    _data.writeInt(newDevIndex);
                    _data.writeByteArray(cipherkey);
                    _data.writeInt(cipherkeyLen);
                    _data.writeByteArray(signData);
                    _data.writeInt(nSignDataLen);
                    _data.writeByteArray(kcvInData);
                    _data.writeInt(kcvInDataLen);
                    _data.writeInt(keyIndex);
                    // Code 34; all eleven arguments are inputs, and only the status is read back.
                    if (this.mRemote.transact(Stub.TRANSACTION_loadRsaEncryptedSymKey, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().loadRsaEncryptedSymKey(mRsaPrivateKeyIndex, oldDevIndex, keyUsage, newDevIndex, cipherkey, cipherkeyLen, signData, nSignDataLen, kcvInData, kcvInDataLen, keyIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int ReEncryptSymKey(int slot, int adminKeyIndex, int adminKeyType, byte[] encryptedKeyIn, int encryptedKeyLenIn, byte[] xorVector, int xorVectorLen, int destKeyType, BytesValue reEncryptedKeyInfo, int ksnLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeInt(adminKeyIndex);
                    _data.writeInt(adminKeyType);
                    _data.writeByteArray(encryptedKeyIn);
                    _data.writeInt(encryptedKeyLenIn);
                    _data.writeByteArray(xorVector);
                    _data.writeInt(xorVectorLen);
                    _data.writeInt(destKeyType);
                    // ksnLength is written right after destKeyType, because reEncryptedKeyInfo
                    // contributes nothing to the request.
                    _data.writeInt(ksnLength);
                    if (this.mRemote.transact(Stub.TRANSACTION_ReEncryptSymKey, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            reEncryptedKeyInfo.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().ReEncryptSymKey(slot, adminKeyIndex, adminKeyType, encryptedKeyIn, encryptedKeyLenIn, xorVector, xorVectorLen, destKeyType, reEncryptedKeyInfo, ksnLength);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int GenerateAndExportIpek(int slot, byte[] bdkBuffer, int bdkBufferLen, byte[] ksnBuffer, int ksnBufferLen, int adminKeyType, byte[] ipekBuffer, int[] ksnInfoValue, byte[] kcvBuffer, int keyIndex, int dukptVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeByteArray(bdkBuffer);
                    _data.writeInt(bdkBufferLen);
                    _data.writeByteArray(ksnBuffer);
                    _data.writeInt(ksnBufferLen);
                    _data.writeInt(adminKeyType);
                    // Sends only the length of each output array, or -1 for null; the contents are
                    // never sent. Example: a 16-byte ipekBuffer puts 16 on the wire, and Stub
                    // allocates byte[16] to match.
                    if (ipekBuffer == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ipekBuffer.length);
                    }
                    if (ksnInfoValue == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ksnInfoValue.length);
                    }
                    if (kcvBuffer == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(kcvBuffer.length);
                    }
                    // keyIndex and dukptVersion follow the three length ints, which is where Stub
                    // reads them.
                    _data.writeInt(keyIndex);
                    _data.writeInt(dukptVersion);
                    if (this.mRemote.transact(Stub.TRANSACTION_GenerateAndExportIpek, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        // readByteArray and readIntArray copy the reply into the caller's existing
                        // arrays. They throw RuntimeException if the reply length differs from the
                        // array length; Stub allocated the arrays from the caller's lengths, so
                        // the lengths agree.
                        _reply.readByteArray(ipekBuffer);
                        _reply.readIntArray(ksnInfoValue);
                        _reply.readByteArray(kcvBuffer);
                    } else {
                        _result = Stub.getDefaultImpl().GenerateAndExportIpek(slot, bdkBuffer, bdkBufferLen, ksnBuffer, ksnBufferLen, adminKeyType, ipekBuffer, ksnInfoValue, kcvBuffer, keyIndex, dukptVersion);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public byte[] readKRDCert() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 37; no arguments besides the token.
                    if (this.mRemote.transact(Stub.TRANSACTION_readKRDCert, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createByteArray();
                    } else {
                        _result = Stub.getDefaultImpl().readKRDCert();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public byte[] readKDHCert() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 38; the result is the byte array, or null.
                    if (this.mRemote.transact(Stub.TRANSACTION_readKDHCert, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createByteArray();
                    } else {
                        _result = Stub.getDefaultImpl().readKDHCert();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public boolean managerKDHCert(int mode, byte[] cert) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(cert);
                    // Code 39; the int reply becomes a boolean.
                    if (this.mRemote.transact(Stub.TRANSACTION_managerKDHCert, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt() != 0;
                    } else {
                        _result = Stub.getDefaultImpl().managerKDHCert(mode, cert);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int installTr34Blob(Bundle option, byte[] encProtectionKey, int encProtectionKeyLen, byte[] tr34Blob, int tr34BlobLen, BytesValue kcv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes a 1 marker followed by the Bundle, or a single 0 for null; Stub reads
                    // the marker first to know whether a Bundle follows.
                    if (option != null) {
                        _data.writeInt(1);
                        option.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeByteArray(encProtectionKey);
                    _data.writeInt(encProtectionKeyLen);
                    _data.writeByteArray(tr34Blob);
                    _data.writeInt(tr34BlobLen);
                    // Code 40; kcv is filled from the reply when the marker is nonzero.
                    if (this.mRemote.transact(Stub.TRANSACTION_installTr34Blob, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            kcv.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().installTr34Blob(option, encProtectionKey, encProtectionKeyLen, tr34Blob, tr34BlobLen, kcv);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int deleteAllKeyGroup() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 41; the request holds only the token.
                    if (this.mRemote.transact(Stub.TRANSACTION_deleteAllKeyGroup, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    } else {
                        _result = Stub.getDefaultImpl().deleteAllKeyGroup();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadRsaEncryptedSymKeyEx(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, String label, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(mRsaPrivateKeyIndex);
                    _data.writeInt(oldDevIndex);
                    _data.writeInt(keyUsage);
                    // label goes fourth, between keyUsage and newDevIndex, matching Stub's
                    // readString position.
                    _data.writeString(label);
                    _data.writeInt(newDevIndex);
                    _data.writeByteArray(cipherkey);
                    _data.writeInt(cipherkeyLen);
                    _data.writeByteArray(signData);
                    _data.writeInt(nSignDataLen);
                    _data.writeByteArray(kcvInData);
                    _data.writeInt(kcvInDataLen);
                    _data.writeInt(keyIndex);
                    if (this.mRemote.transact(42, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        // Copies the service's version of kcvInData back into the caller's array
                        // in place. Stub returns the array it built from this request, so the
                        // lengths match; with a 4-byte kcvInData, 4 bytes come back.
                        _reply.readByteArray(kcvInData);
                    } else {
                        _result = Stub.getDefaultImpl().loadRsaEncryptedSymKeyEx(mRsaPrivateKeyIndex, oldDevIndex, keyUsage, label, newDevIndex, cipherkey, cipherkeyLen, signData, nSignDataLen, kcvInData, kcvInDataLen, keyIndex);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public int loadTr34BlobByIndexEx(int slot, int indexKeyToDecryptBlob, int dukptVersion, byte[] encProtectionBlobKey, int encProtectionKeyLen, BytesValue outbuf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeInt(indexKeyToDecryptBlob);
                    _data.writeInt(dukptVersion);
                    _data.writeByteArray(encProtectionBlobKey);
                    _data.writeInt(encProtectionKeyLen);
                    // Code 43; outbuf receives the output when the marker is set.
                    if (this.mRemote.transact(43, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        if (_reply.readInt() != 0) {
                            outbuf.readFromParcel(_reply);
                        }
                    } else {
                        _result = Stub.getDefaultImpl().loadTr34BlobByIndexEx(slot, indexKeyToDecryptBlob, dukptVersion, encProtectionBlobKey, encProtectionKeyLen, outbuf);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Only the first non-null registration succeeds and returns true. Every later call, and
         * any call with null, returns false and leaves the current fallback in place.
         */
        public static boolean setDefaultImpl(IKeyManager impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns the registered fallback, or null; the proxies check this after a transact that
         * returns false.
         */
        public static IKeyManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * An implementation whose methods do nothing but return 0, false or null, and whose asBinder
     * returns null. Registered with setDefaultImpl, it gives those values for any code the remote
     * side does not handle.
     */
    public static class Default implements IKeyManager {
        public int DukptAES_DecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int inLength, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException {
            // Returns 0 without touching out, so the caller's holder keeps its previous content.
            return 0;
        }

        public int DukptAES_EncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, int outLength, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException {
            return 0;
        }

        public int DukptAES_exportKsn(int keyIndex, BytesValue ksn) throws RemoteException {
            return 0;
        }

        public int DukptAES_macByIndex(int slotIndex, int keyIndex, int mode, int dataLen, byte[] iv, int ivLen, byte[] in, int offset, int inLength, BytesValue out) throws RemoteException {
            return 0;
        }

        public int GenerateAndExportIpek(int slot, byte[] bdkBuffer, int bdkBufferLen, byte[] ksnBuffer, int ksnBufferLen, int adminKeyType, byte[] ipekBuffer, int[] ksnInfoValue, byte[] kcvBuffer, int keyIndex, int dukptVersion) throws RemoteException {
            // The caller's output arrays are left unchanged; only 0 is returned.
            return 0;
        }

        public int ReEncryptSymKey(int slot, int adminKeyIndex, int adminKeyType, byte[] encryptedKeyIn, int encryptedKeyLenIn, byte[] xorVector, int xorVectorLen, int destKeyType, BytesValue reEncryptedKeyInfo, int ksnLength) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            // There is no Binder behind this object, so it cannot be passed across processes;
            // asInterface would give null for it.
            return null;
        }

        public int deleteAllKey() throws RemoteException {
            return 0;
        }

        public int deleteAllKeyGroup() throws RemoteException {
            return 0;
        }

        public int deleteKey(int keyType, byte[] keyId, int id) throws RemoteException {
            return 0;
        }

        public int deleteKeyByIndex(int keyType, int keyIndex) throws RemoteException {
            return 0;
        }

        public int exportDukptKsn(int keyType, int keyIndex, BytesValue ksn) throws RemoteException {
            return 0;
        }

        public int genRsaKeyPair(int keyUsage, int bitlen, int keyIndex, RsaKeyPair keyInfo) throws RemoteException {
            return 0;
        }

        public byte[] getClientCertFile(String fileName) throws RemoteException {
            // A null certificate result, the same value a remote service would deliver by writing
            // a null array.
            return null;
        }

        public int getInstalledKey(int keyType, IntArrayValue keyIndexs) throws RemoteException {
            return 0;
        }

        public int getKeyKCV(int keyType, int keyIndex, BytesValue kcv) throws RemoteException {
            return 0;
        }

        public int getKeyStatus(int keyType, int keyIndex) throws RemoteException {
            return 0;
        }

        public int increaseKSN(int keyType, int keyIndex) throws RemoteException {
            return 0;
        }

        public int installTr34Blob(Bundle option, byte[] encProtectionKey, int encProtectionKeyLen, byte[] tr34Blob, int tr34BlobLen, BytesValue kcv) throws RemoteException {
            return 0;
        }

        public int loadDukptAES(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, BytesValue kcv) throws RemoteException {
            return 0;
        }

        public int loadDukptAES_WithKCV(int slotIndex, int ktk_type, int ktk_index, int fKsnBufferLen, byte[] key, byte[] ksn, byte[] kcv, int kcvlen) throws RemoteException {
            return 0;
        }

        public int loadDukptIpek(int keyType, int keyUsage, int keyIndex, int ipekLen, byte[] ipek, byte[] ksn, BytesValue out) throws RemoteException {
            return 0;
        }

        public int loadRsaEncryptedSymKey(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException {
            return 0;
        }

        public int loadRsaEncryptedSymKeyEx(int mRsaPrivateKeyIndex, int oldDevIndex, int keyUsage, String label, int newDevIndex, byte[] cipherkey, int cipherkeyLen, byte[] signData, int nSignDataLen, byte[] kcvInData, int kcvInDataLen, int keyIndex) throws RemoteException {
            return 0;
        }

        public int loadRsaKeyPair(int keyIndex, int bitlen, int exponent, byte[] mod, int modlen, byte[] priveExp, byte[] prime_p, byte[] prime_q, byte[] prime_expo_p, byte[] prime_expo_q) throws RemoteException {
            return 0;
        }

        public int loadRsaPubKey(int keyUsage, int keyLocation, int keyInex, byte[] keypara, int nkeyLen) throws RemoteException {
            return 0;
        }

        public int loadSymKey(int nKeyIndex, int nKeyType, int keyLocNew, int keyLenNew, byte[] keyValue, int keyDataLen, BytesValue outbuf) throws RemoteException {
            return 0;
        }

        public int loadSymKeyWithKCV(int genMode, int rsaIndex, int keyIndex, int keyType, byte[] encryptKey, int blockIndex, byte[] enKey, int encKeysize) throws RemoteException {
            return 0;
        }

        public int loadTr31Key(byte[] inBlock, int dukptVersion, BytesValue enVal) throws RemoteException {
            return 0;
        }

        public int loadTr31KeyByIndex(int nKeyIndex, int nKeyType, int keyLocIn, byte[] key, int keysize, BytesValue outbuf) throws RemoteException {
            return 0;
        }

        public int loadTr34BlobByIndexEx(int slot, int indexKeyToDecryptBlob, int dukptVersion, byte[] encProtectionBlobKey, int encProtectionKeyLen, BytesValue outbuf) throws RemoteException {
            return 0;
        }

        public int macByIndex(int nKeyIndex, int nKeyLen, int nMacLen, byte[] inKeyWithStartPos, int macLen, byte[] inBuff, int inLen, int offset, int calType, BytesValue macData) throws RemoteException {
            return 0;
        }

        public boolean managerClientCertFile(int mode, String nameCert, byte[] cert) throws RemoteException {
            // false, which is also what Proxy would decode from a 0 reply.
            return false;
        }

        public boolean managerKDHCert(int mode, byte[] cert) throws RemoteException {
            return false;
        }

        public byte[] readKDHCert() throws RemoteException {
            return null;
        }

        public byte[] readKRDCert() throws RemoteException {
            return null;
        }

        public int readRsaKey(int keyType, int keyIndex, RsaKeyPair keyInfo) throws RemoteException {
            return 0;
        }

        public Map retrieveTr31KeyInfo() throws RemoteException {
            // null, whereas the remote path always returns whatever readHashMap yields.
            return null;
        }

        public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException {
            return 0;
        }

        public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int len, int rsaKeyFormat, BytesValue rsaKeyData) throws RemoteException {
            return 0;
        }

        public int saveTr31KeyInfo(int dukptVersion, String info) throws RemoteException {
            return 0;
        }

        public int setKeyGroupName(String groupName) throws RemoteException {
            return 0;
        }

        public int symDecryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] in, int offset, int outLength, BytesValue out) throws RemoteException {
            return 0;
        }

        public int symEncryptByIndex(int slotIndex, int keyIndex, int mode, int padding, byte[] iv, int ivLen, byte[] out, int offset, int inLength, BytesValue in) throws RemoteException {
            // Like every other method in Default, this returns 0 and leaves the holder untouched.
            return 0;
        }
    }
}
