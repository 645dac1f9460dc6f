/*
 * Provides card-reader operations over Android Binder IPC: powering up and down, a presence check,
 * reading and writing by address, and verifying or changing a key per zone. A Stub subclass on the
 * receiving side maps transaction codes 1 to 7 onto its abstract methods, and Proxy on the calling
 * side packs the arguments, sends the matching code and parses the reply. BytesValue and IntValue
 * parameters act as out-values. The Stub builds a fresh object, lets the implementation fill it
 * and writes it into the reply, and the Proxy copies that data into the caller's object. Both
 * sides must agree on the order of each reply, and all proxies share one static fallback
 * implementation.
 */
package com.welbera.api.synccardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.welbera.api.data.BytesValue;
import com.welbera.api.data.IntValue;

public interface IAT1604CardReader extends IInterface {
    boolean powerUp(int mode, BytesValue atr) throws RemoteException;

    boolean powerDown() throws RemoteException;

    boolean exist() throws RemoteException;

    int read(int address, int length, BytesValue content) throws RemoteException;

    int write(int address, byte[] content) throws RemoteException;

    int verify(int zone, byte[] key, IntValue result) throws RemoteException;

    int changeKey(int zone, byte[] key) throws RemoteException;

    public static abstract class Stub extends Binder implements IAT1604CardReader {
        /**
         * The Proxy sends this as the interface token and every case of onTransact checks it with
         * enforceInterface, so a caller with a different descriptor is rejected.
         */
        private static final String DESCRIPTOR = "com.welbera.api.synccardreader.IAT1604CardReader";
        /**
         * The switch in onTransact and each Proxy transact call use the literal numbers, not these
         * constants, so renumbering a method means changing all three places.
         */
        static final int TRANSACTION_changeKey = 7;
        static final int TRANSACTION_exist = 3;
        static final int TRANSACTION_powerDown = 2;
        static final int TRANSACTION_powerUp = 1;
        static final int TRANSACTION_read = 4;
        static final int TRANSACTION_verify = 6;
        static final int TRANSACTION_write = 5;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, a same-process binder returns the object itself with no
         * parceling, and any other binder is wrapped in a Proxy.
         */
        public static IAT1604CardReader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IAT1604CardReader)) {
                return new Proxy(binder);
            }
            return (IAT1604CardReader) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Every case checks the interface token before reading arguments, then writes the
                // no-exception header before any result, which is the order the Proxy reads.
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        int mode = data.readInt();
                        // The caller's atr object never travels in the request. A new one is
                        // filled here, and the reply carries the boolean as an int, a marker of 1,
                        // then the BytesValue. For example, a successful power-up gives header, 1,
                        // 1, atr data.
                        BytesValue atr = new BytesValue();
                        boolean powerUp = powerUp(mode, atr);
                        reply.writeNoException();
                        reply.writeInt(powerUp ? 1 : 0);
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                        // returned value.
                        atr.writeToParcel(reply, 1);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        boolean powerDown = powerDown();
                        reply.writeNoException();
                        reply.writeInt(powerDown ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        boolean exist = exist();
                        reply.writeNoException();
                        reply.writeInt(exist ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // Address is read before length because the Proxy writes them in that
                        // order; reversing either side would read a length as an address.
                        int address = data.readInt();
                        int length = data.readInt();
                        BytesValue content = new BytesValue();
                        int read = read(address, length, content);
                        reply.writeNoException();
                        reply.writeInt(read);
                        reply.writeInt(1);
                        content.writeToParcel(reply, 1);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the address int is read
                        // before the byte array, matching the Proxy's write order.
                        int write = write(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(write);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        int zone = data.readInt();
                        byte[] key = data.createByteArray();
                        // The int return of verify and the filled IntValue travel separately: the
                        // return first, then a marker of 1, then the IntValue.
                        IntValue result = new IntValue();
                        int verify = verify(zone, key, result);
                        reply.writeNoException();
                        reply.writeInt(verify);
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // As in case 5, the zone int is read before the key array because
                        // arguments are evaluated left to right.
                        int changeKey = changeKey(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(changeKey);
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling, which returns false for codes
                        // it does not know, so transact reports the call as unhandled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements IAT1604CardReader {
            /**
             * Static, so one fallback registered through setDefaultImpl serves every Proxy
             * instance.
             */
            public static IAT1604CardReader sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public boolean powerUp(int mode, BytesValue atr) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    // The remote reply is parsed when transact returns true, or when no default
                    // implementation exists, in which case readException surfaces any recorded
                    // failure. Only a false return with a default registered reroutes the call,
                    // passing the caller's own atr.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int counts as true, so a reply of 1 gives true and 0 gives
                        // false.
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        // The Stub always writes a marker of 1, so atr is filled from a reply it
                        // produced. A 0 marker would leave the caller's atr untouched. atr must be
                        // non-null whenever the marker is set.
                        if (reply.readInt() != 0) {
                            atr.readFromParcel(reply);
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().powerUp(mode, atr);
                } finally {
                    // Both parcels are recycled on every exit, including exceptions and the
                    // fallback path.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public boolean powerDown() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // No arguments follow the token; the reply holds only the header and a boolean
                    // encoded as an int.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().powerDown();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public boolean exist() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same layout as powerDown, under code 3, with the same fallback rule.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().exist();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public int read(int address, int length, BytesValue content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(address);
                    data.writeInt(length);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The return value precedes the marker, so it must be read first; the
                        // content is copied only when the marker is nonzero.
                        int result = reply.readInt();
                        if (reply.readInt() != 0) {
                            content.readFromParcel(reply);
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().read(address, length, content);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public int write(int address, byte[] content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(address);
                    data.writeByteArray(content);
                    // The reply holds just the header and one int, so the return value is read
                    // straight after readException.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().write(address, content);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public int verify(int zone, byte[] key, IntValue result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(zone);
                    data.writeByteArray(key);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The status is the method's return value. The IntValue named result is
                        // the out-parameter, filled only when the following marker is nonzero.
                        int status = reply.readInt();
                        if (reply.readInt() != 0) {
                            result.readFromParcel(reply);
                        }
                        return status;
                    }
                    return Stub.getDefaultImpl().verify(zone, key, result);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.welbera.api.synccardreader.IAT1604CardReader
            public int changeKey(int zone, byte[] key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(zone);
                    data.writeByteArray(key);
                    // Same fallback rule as the other calls: a false transact result goes to the
                    // default implementation only when one is registered.
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().changeKey(zone, key);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Keeps only the first non-null implementation. Null or a second call returns false and
         * leaves the stored one in place.
         */
        public static boolean setDefaultImpl(IAT1604CardReader impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IAT1604CardReader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every operation returns false or 0 without touching its out-parameter, and asBinder returns
     * null. An instance can be passed to setDefaultImpl.
     */
    public static class Default implements IAT1604CardReader {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public int changeKey(int zone, byte[] key) throws RemoteException {
            return 0;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public boolean exist() throws RemoteException {
            return false;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public boolean powerDown() throws RemoteException {
            return false;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public boolean powerUp(int mode, BytesValue atr) throws RemoteException {
            return false;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public int read(int address, int length, BytesValue content) throws RemoteException {
            return 0;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public int verify(int zone, byte[] key, IntValue result) throws RemoteException {
            return 0;
        }

        @Override // com.welbera.api.synccardreader.IAT1604CardReader
        public int write(int address, byte[] content) throws RemoteException {
            return 0;
        }
    }
}
