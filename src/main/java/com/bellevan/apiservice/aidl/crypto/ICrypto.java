/*
 * Marshals nine remote calls between a client and a service over Android binder; the method names
 * cover random generation, hashing, HMAC, MAC, and RSA and symmetric encryption and decryption. A
 * caller turns an IBinder into an ICrypto with Stub.asInterface, which returns the local Stub when
 * the service runs in the same process and a Proxy otherwise. Proxy writes an interface token and
 * the arguments into a Parcel, sends them under a fixed transaction code, and reads back an int
 * result and an output BytesValue. Stub.onTransact reads the same fields in the same order, calls
 * the concrete implementation and writes the reply. A process-wide fallback implementation can be
 * registered once and is used by a Proxy when the remote side does not handle a call.
 */
package com.bellevan.apiservice.aidl.crypto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.BytesValue;

/**
 * Every operation returns an int produced by the implementation, and its last parameter is a
 * BytesValue holder that carries the operation's output back to the caller. The parameter names
 * differ between this declaration, Default, Stub and Proxy, but the wire format depends only on
 * parameter position and type, so a caller must fill arguments by position.
 */
public interface ICrypto extends IInterface {
    /**
     * Through a Proxy the holder passed last must be non-null, because the reply always carries a
     * non-null marker and the proxy then calls readFromParcel on it. Whatever the caller puts into
     * the holder beforehand is never sent; the service side always starts from a new, empty
     * BytesValue.
     */
    int genRand(int size, BytesValue random) throws RemoteException;

    /**
     * The two ints after the array are sent and received in the order given here, so an
     * implementation sees them in the same positions the caller used.
     */
    int hash(int type, byte[] data, int offset, int len, BytesValue hash) throws RemoteException;

    int hashData(int type, byte[] data, int len, BytesValue hash) throws RemoteException;

    int hmac(int keyIdx, byte[] data, int offset, byte[] dataIn, int dataLen, BytesValue dataHmac) throws RemoteException;

    int mac(int keyIdx, byte[] key, int keyLen, byte[] dataIn, int dataLen, byte[] iv, int ivLen, int mode, BytesValue mac) throws RemoteException;

    /**
     * Six byte arrays travel in this call, each written and read as a length-prefixed array, so a
     * null array on the caller side arrives as null on the service side.
     */
    int rsaDecrypt(int keyIdx, byte[] data, byte[] dataIn, byte[] mod, byte[] exp, byte[] p, byte[] q, int modLen, int expLen, BytesValue output) throws RemoteException;

    int rsaEncrypt(int keyIdx, byte[] data, int dataLen, byte[] exp, int expLen, int dataInLen, BytesValue output) throws RemoteException;

    int symDecrypt(int keyIdx, int mode, byte[] data, int keyLen, byte[] ckUnderLk, int lkLen, byte[] iv, int ivLen, int ivLenOrAptag, BytesValue aTag) throws RemoteException;

    int symEncrypt(int keyIdx, int mode, byte[] data, int keyLen, byte[] ckUnderLk, int lkLen, byte[] iv, int ivLen, int ivLenOrAptag, BytesValue aTag) throws RemoteException;

    /**
     * A do-nothing implementation: each method returns 0 and leaves the output holder untouched,
     * and asBinder returns null, so the object is not backed by any binder. Instances of it can be
     * registered through Stub.setDefaultImpl like any other ICrypto.
     */
    class Default implements ICrypto {
        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int symEncrypt(int type, int keyLen, byte[] key, int keyIdx, byte[] iv, int ivLen, byte[] data, int dataLen, int outputLen, BytesValue ivOut) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int symDecrypt(int type, int keyLen, byte[] key, int keyIdx, byte[] iv, int ivLen, byte[] data, int dataLen, int outputLen, BytesValue ivOut) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int rsaEncrypt(int type, byte[] key, int keyLen, byte[] data, int dataLen, int outputLen, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int rsaDecrypt(int type, byte[] key, byte[] data, byte[] output, byte[] inputLen, byte[] outputLen, byte[] ivOut, int keyLen, int iv, BytesValue dataLen) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int hmac(int type, byte[] key, int keyLen, byte[] data, int dataLen, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int genRand(int len, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int mac(int type, byte[] key, int keyLen, byte[] data, int dataLen, byte[] iv, int ivLen, int outputLen, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int hash(int type, byte[] data, int offset, int len, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
        public int hashData(int type, byte[] data, int len, BytesValue output) throws RemoteException {
            return 0;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Returning null here means this object cannot be handed to another process or passed
            // to Stub.asInterface.
            return null;
        }
    }

    /**
     * Service-side base class: a concrete service extends it, implements the nine operations, and
     * returns it from its binder entry point. Its static members also build Proxy objects for
     * clients and hold the shared fallback implementation.
     */
    abstract class Stub extends Binder implements ICrypto {
        /**
         * Proxy writes this string as the interface token of every request, each onTransact case
         * checks it before reading arguments, and it is the key under which the constructor
         * registers the local object. Changing it on only one side makes every call fail the token
         * check.
         */
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.crypto.ICrypto";
        /**
         * Each code must match between the switch in onTransact and the Proxy methods that send
         * it. The values run from 1 to 9 with no gaps, and a client built against different
         * numbers would reach a different method with a wrongly shaped parcel.
         */
        static final int TRANSACTION_genRand = 6;
        static final int TRANSACTION_hash = 8;
        static final int TRANSACTION_hashData = 9;
        static final int TRANSACTION_hmac = 5;
        static final int TRANSACTION_mac = 7;
        static final int TRANSACTION_rsaDecrypt = 4;
        static final int TRANSACTION_rsaEncrypt = 3;
        static final int TRANSACTION_symDecrypt = 2;
        static final int TRANSACTION_symEncrypt = 1;

        /**
         * attachInterface links the descriptor to this object, so that queryLocalInterface in
         * asInterface finds it and same-process callers skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null only for a null binder. Example: a binder obtained inside the service's own
         * process yields the Stub itself, so calls run directly and the implementation fills the
         * caller's holder in place; a binder from another process yields a new Proxy each time
         * this is called.
         */
        public static ICrypto asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface gives a result only when the binder object lives in this process
            // and had the same descriptor attached; for a remote binder it gives null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also sends a local object registered under this descriptor but
            // not implementing ICrypto down the proxy path instead of failing the cast below.
            if (iin == null || !(iin instanceof ICrypto)) {
                return new Proxy(obj);  // 返回代理对象
            }
            return (ICrypto) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // For this one code the reply is just the descriptor string, with no exception header;
            // every other code is dispatched by the switch below.
            if (i != 1598968902) {
                switch (i) {
                    // Each case follows the same steps: check the interface token, read the
                    // arguments in exactly the order the matching Proxy method wrote them, call
                    // the implementation with a fresh output holder, then write the reply. Reading
                    // one field out of order shifts every later read.
                    case TRANSACTION_symEncrypt:
                        // enforceInterface reads the token Proxy wrote first and throws if it
                        // differs from DESCRIPTOR, so no argument is read from a request meant for
                        // another interface.
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags = parcel.readInt();
                        int keyLen = parcel.readInt();
                        // createByteArray returns null when the sender wrote a null array, so an
                        // implementation must accept null in every array parameter.
                        byte[] key = parcel.createByteArray();
                        int keyIdx = parcel.readInt();
                        byte[] iv = parcel.createByteArray();
                        int ivLen = parcel.readInt();
                        byte[] input = parcel.createByteArray();
                        int inputLen = parcel.readInt();
                        int outputLen = parcel.readInt();
                        // The holder starts empty on this side; whatever the implementation stores
                        // in it is what the client receives.
                        BytesValue bytesValue = new BytesValue();
                        int symEncrypt = symEncrypt(flags, keyLen, key, keyIdx, iv, ivLen, input, inputLen, outputLen, bytesValue);
                        // Reply layout shared by every case: an exception header saying none
                        // occurred, the int result, the int 1 as a non-null marker, then the
                        // holder's own fields. Proxy reads these four parts in the same order.
                        parcel2.writeNoException();
                        parcel2.writeInt(symEncrypt);
                        parcel2.writeInt(1);
                        // The flag 1 tells writeToParcel that the object is being written as a
                        // return value.
                        bytesValue.writeToParcel(parcel2, 1);
                        return true;
                    // Same argument layout as symEncrypt: four ints, then arrays and ints
                    // alternating as key, index, iv, length, data, length, and a final int.
                    case TRANSACTION_symDecrypt:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags2 = parcel.readInt();
                        int keyLen2 = parcel.readInt();
                        byte[] key2 = parcel.createByteArray();
                        int keyIdx2 = parcel.readInt();
                        byte[] iv2 = parcel.createByteArray();
                        int ivLen2 = parcel.readInt();
                        byte[] input2 = parcel.createByteArray();
                        int inputLen2 = parcel.readInt();
                        int outputLen2 = parcel.readInt();
                        BytesValue bytesValue2 = new BytesValue();
                        int symDecrypt = symDecrypt(flags2, keyLen2, key2, keyIdx2, iv2, ivLen2, input2, inputLen2, outputLen2, bytesValue2);
                        parcel2.writeNoException();
                        parcel2.writeInt(symDecrypt);
                        parcel2.writeInt(1);
                        bytesValue2.writeToParcel(parcel2, 1);
                        return true;
                    // Read order is int, array, int, array, int, int, matching Proxy.rsaEncrypt.
                    case TRANSACTION_rsaEncrypt:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags3 = parcel.readInt();
                        byte[] key3 = parcel.createByteArray();
                        int keyLen3 = parcel.readInt();
                        byte[] data = parcel.createByteArray();
                        int dataLen = parcel.readInt();
                        int outputLen3 = parcel.readInt();
                        BytesValue output = new BytesValue();
                        int rsaEncrypt = rsaEncrypt(flags3, key3, keyLen3, data, dataLen, outputLen3, output);
                        parcel2.writeNoException();
                        parcel2.writeInt(rsaEncrypt);
                        parcel2.writeInt(1);
                        output.writeToParcel(parcel2, 1);
                        return true;
                    // After the leading int come six arrays in a row and then two ints, matching
                    // Proxy.rsaDecrypt, which writes its six arrays in the same sequence.
                    case TRANSACTION_rsaDecrypt:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags4 = parcel.readInt();
                        byte[] key4 = parcel.createByteArray();
                        byte[] data2 = parcel.createByteArray();
                        byte[] output2 = parcel.createByteArray();
                        byte[] inputLen4 = parcel.createByteArray();
                        byte[] outputLen4 = parcel.createByteArray();
                        byte[] ivOut = parcel.createByteArray();
                        int keyLen4 = parcel.readInt();
                        int ivLen4 = parcel.readInt();
                        BytesValue outputEx = new BytesValue();
                        int rsaDecrypt = rsaDecrypt(flags4, key4, data2, output2, inputLen4, outputLen4, ivOut, keyLen4, ivLen4, outputEx);
                        parcel2.writeNoException();
                        parcel2.writeInt(rsaDecrypt);
                        parcel2.writeInt(1);
                        outputEx.writeToParcel(parcel2, 1);
                        return true;
                    // Read order is int, array, int, array, int, matching Proxy.hmac.
                    case TRANSACTION_hmac:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags5 = parcel.readInt();
                        byte[] key5 = parcel.createByteArray();
                        int keyLen5 = parcel.readInt();
                        byte[] data3 = parcel.createByteArray();
                        int dataLen2 = parcel.readInt();
                        BytesValue output3 = new BytesValue();
                        int hmac = hmac(flags5, key5, keyLen5, data3, dataLen2, output3);
                        parcel2.writeNoException();
                        parcel2.writeInt(hmac);
                        parcel2.writeInt(1);
                        output3.writeToParcel(parcel2, 1);
                        return true;
                    // Only one int arrives; the implementation decides from it what to put in the
                    // holder.
                    case TRANSACTION_genRand:
                        parcel.enforceInterface(DESCRIPTOR);
                        int len = parcel.readInt();
                        BytesValue output4 = new BytesValue();
                        int genRand = genRand(len, output4);
                        parcel2.writeNoException();
                        parcel2.writeInt(genRand);
                        parcel2.writeInt(1);
                        output4.writeToParcel(parcel2, 1);
                        return true;
                    // Three arrays, each followed by an int, sit between the leading int and the
                    // trailing one, matching Proxy.mac.
                    case TRANSACTION_mac:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags6 = parcel.readInt();
                        byte[] key6 = parcel.createByteArray();
                        int keyLen6 = parcel.readInt();
                        byte[] data4 = parcel.createByteArray();
                        int dataLen3 = parcel.readInt();
                        byte[] iv3 = parcel.createByteArray();
                        int ivLen5 = parcel.readInt();
                        int outputLen5 = parcel.readInt();
                        BytesValue output5 = new BytesValue();
                        int mac = mac(flags6, key6, keyLen6, data4, dataLen3, iv3, ivLen5, outputLen5, output5);
                        parcel2.writeNoException();
                        parcel2.writeInt(mac);
                        parcel2.writeInt(1);
                        output5.writeToParcel(parcel2, 1);
                        return true;
                    // The int read right after the array goes to the implementation as the third
                    // argument and the next int as the fourth, the same positions Proxy.hash used
                    // when writing them.
                    case TRANSACTION_hash:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags7 = parcel.readInt();
                        byte[] data5 = parcel.createByteArray();
                        int offset = parcel.readInt();
                        int dataLen4 = parcel.readInt();
                        BytesValue output6 = new BytesValue();
                        int hash = hash(flags7, data5, offset, dataLen4, output6);
                        parcel2.writeNoException();
                        parcel2.writeInt(hash);
                        parcel2.writeInt(1);
                        output6.writeToParcel(parcel2, 1);
                        return true;
                    // Same as hash but without the second int after the array.
                    case TRANSACTION_hashData:
                        parcel.enforceInterface(DESCRIPTOR);
                        int flags8 = parcel.readInt();
                        byte[] data6 = parcel.createByteArray();
                        int dataLen5 = parcel.readInt();
                        BytesValue output7 = new BytesValue();
                        int hashData = hashData(flags8, data6, dataLen5, output7);
                        parcel2.writeNoException();
                        parcel2.writeInt(hashData);
                        parcel2.writeInt(1);
                        output7.writeToParcel(parcel2, 1);
                        return true;
                    // Codes not handled above go to Binder's own handling, which returns false for
                    // codes it does not know; a Proxy that sees false falls back to the default
                    // implementation when one is set.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                // No enforceInterface here, since this request carries no token; the caller only
                // reads back the string.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        // 代理实现
        private static class Proxy implements ICrypto {
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is written only
             * by Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static ICrypto sDefaultImpl;
            /**
             * The binder every request of this proxy is sent to; it is set once in the
             * constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // Hands out the remote binder, so passing this proxy to Stub.asInterface again
                // yields another proxy for the same service.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int symEncrypt(int type, int keyLen, byte[] key, int keyIdx, byte[] iv, int ivLen, byte[] data, int dataLen, int outputLen, BytesValue ivOut) throws RemoteException {
                // Two pooled parcels: the first carries the request and the second receives the
                // reply. Both go back to the pool in the finally block, including on exceptions
                // and on the fallback return.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Must come first, because the stub's enforceInterface reads this token before
                    // any argument.
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order here is the wire contract; it must match the read order in
                    // the symEncrypt case of onTransact.
                    obtain.writeInt(type);
                    obtain.writeInt(keyLen);
                    obtain.writeByteArray(key);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(iv);
                    obtain.writeInt(ivLen);
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLen);
                    obtain.writeInt(outputLen);
                    // Flag 0 makes this a synchronous call that blocks until the reply arrives.
                    // The fallback is used only when transact returns false, meaning the remote
                    // side did not handle the code, and a default implementation is registered;
                    // otherwise the reply is read normally.
                    if (!this.mRemote.transact(Stub.TRANSACTION_symEncrypt, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().symEncrypt(type, keyLen, key, keyIdx, iv, ivLen, data, dataLen, outputLen, ivOut);
                    }
                    // readException rethrows on this thread any exception the service reported in
                    // the reply header; the result and holder are then not read.
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    // The stub always writes 1 here, so the holder is filled whenever a normal
                    // reply arrives; a 0 would leave the caller's holder as it was.
                    if (obtain2.readInt() != 0) {
                        ivOut.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    // The reply parcel is recycled before the request parcel; both are released
                    // only after the result has been read out.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int symDecrypt(int type, int keyLen, byte[] key, int keyIdx, byte[] iv, int ivLen, byte[] data, int dataLen, int outputLen, BytesValue ivOut) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(type);
                    obtain.writeInt(keyLen);
                    obtain.writeByteArray(key);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(iv);
                    obtain.writeInt(ivLen);
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLen);
                    obtain.writeInt(outputLen);
                    if (!this.mRemote.transact(Stub.TRANSACTION_symDecrypt, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().symDecrypt(type, keyLen, key, keyIdx, iv, ivLen, data, dataLen, outputLen, ivOut);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        ivOut.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int rsaEncrypt(int keyIdx, byte[] data, int dataLen, byte[] exp, int expLen, int dataInLen, BytesValue output) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLen);
                    obtain.writeByteArray(exp);
                    obtain.writeInt(expLen);
                    obtain.writeInt(dataInLen);
                    if (!this.mRemote.transact(Stub.TRANSACTION_rsaEncrypt, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().rsaEncrypt(keyIdx, data, dataLen, exp, expLen, dataInLen, output);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        output.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int rsaDecrypt(int keyIdx, byte[] n, byte[] d, byte[] p, byte[] q, byte[] dp, byte[] dq, int dataLen, int outputLen, BytesValue output) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(n);
                    obtain.writeByteArray(d);
                    obtain.writeByteArray(p);
                    obtain.writeByteArray(q);
                    obtain.writeByteArray(dp);
                    obtain.writeByteArray(dq);
                    obtain.writeInt(dataLen);
                    obtain.writeInt(outputLen);
                    if (!this.mRemote.transact(Stub.TRANSACTION_rsaDecrypt, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().rsaDecrypt(keyIdx, n, d, p, q, dp, dq, dataLen, outputLen, output);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        output.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int hmac(int keyIdx, byte[] data, int dataLen, byte[] iv, int ivLen, BytesValue output) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLen);
                    obtain.writeByteArray(iv);
                    obtain.writeInt(ivLen);
                    if (!this.mRemote.transact(Stub.TRANSACTION_hmac, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hmac(keyIdx, data, dataLen, iv, ivLen, output);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        output.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int genRand(int len, BytesValue output) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(len);
                    if (!this.mRemote.transact(Stub.TRANSACTION_genRand, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().genRand(len, output);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        output.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int mac(int keyIdx, byte[] data, int dataLen, byte[] iv, int ivLen, byte[] mac, int macLen, int flag, BytesValue output) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(keyIdx);
                    obtain.writeByteArray(data);
                    obtain.writeInt(dataLen);
                    obtain.writeByteArray(iv);
                    obtain.writeInt(ivLen);
                    obtain.writeByteArray(mac);
                    obtain.writeInt(macLen);
                    obtain.writeInt(flag);
                    if (!this.mRemote.transact(Stub.TRANSACTION_mac, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().mac(keyIdx, data, dataLen, iv, ivLen, mac, macLen, flag, output);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        output.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int hash(int hashType, byte[] dataIn, int dataInLen, int dataOffset, BytesValue hash) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(hashType);
                    obtain.writeByteArray(dataIn);
                    obtain.writeInt(dataInLen);
                    obtain.writeInt(dataOffset);
                    if (!this.mRemote.transact(Stub.TRANSACTION_hash, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hash(hashType, dataIn, dataInLen, dataOffset, hash);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        hash.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.bellevan.apiservice.aidl.crypto.ICrypto
            public int hashData(int hashType, byte[] dataIn, int dataInLen, BytesValue hash) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(hashType);
                    obtain.writeByteArray(dataIn);
                    obtain.writeInt(dataInLen);
                    if (!this.mRemote.transact(Stub.TRANSACTION_hashData, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().hashData(hashType, dataIn, dataInLen, hash);
                    }
                    obtain2.readException();
                    int readInt = obtain2.readInt();
                    if (obtain2.readInt() != 0) {
                        hash.readFromParcel(obtain2);
                    }
                    return readInt;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is stored; later calls, and any call with null,
         * return false and leave it unchanged. Example: registering A returns true, then
         * registering B returns false and A remains the fallback for every Proxy in the process.
         */
        public static boolean setDefaultImpl(ICrypto cryptom) {
            if (Proxy.sDefaultImpl == null && cryptom != null) {
                Proxy.sDefaultImpl = cryptom;
                return true;
            }
            return false;
        }

        /**
         * Read by each Proxy method after a transact that returns false; null means there is no
         * fallback and the reply parcel is read as it stands.
         */
        public static ICrypto getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
