/*
 * Carries a single two-byte-array-in, byte-array-out call across an Android Binder boundary. The
 * caller's side uses Proxy, which writes both arrays into a Parcel under transaction code 1 and
 * reads the resulting array back. The receiving side is a Stub subclass: onTransact unpacks the
 * two arrays and hands them to its onCalculate. asInterface chooses between the in-process object
 * and a Proxy. A process-wide default implementation, shared by every Proxy, takes over when the
 * remote side does not handle the transaction.
 */
package com.welbera.api.synccardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GcCalculator extends IInterface {
    byte[] onCalculate(byte[] first, byte[] second) throws RemoteException;

    public static abstract class Stub extends Binder implements GcCalculator {
        /**
         * The Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface, so both sides must use the same value or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.welbera.api.synccardreader.GcCalculator";
        static final int TRANSACTION_onCalculate = 1;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder from the same process returns its own object, so
         * calls skip parceling; any other binder is wrapped in a Proxy.
         */
        public static GcCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof GcCalculator)) {
                return new Proxy(binder);
            }
            return (GcCalculator) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is INTERFACE_TRANSACTION
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // The arrays are read in the order the Proxy writes them, so swapping the reads would
            // swap first and second. The no-exception header goes before the result because the
            // Proxy's readException consumes it before createByteArray.
            data.enforceInterface(DESCRIPTOR);
            byte[] result = onCalculate(data.createByteArray(), data.createByteArray());
            reply.writeNoException();
            reply.writeByteArray(result);
            return true;
        }

        private static class Proxy implements GcCalculator {
            public static GcCalculator sDefaultImpl;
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

            @Override // com.welbera.api.synccardreader.GcCalculator
            public byte[] onCalculate(byte[] first, byte[] second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(first);
                    data.writeByteArray(second);
                    // When transact returns false and a default implementation is registered, the
                    // call is repeated on it with the same arguments. Otherwise the reply is
                    // parsed, and readException rethrows any exception recorded by the remote
                    // side.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createByteArray();
                    }
                    return Stub.getDefaultImpl().onCalculate(first, second);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is kept; null or any later call returns false and
         * leaves it unchanged.
         */
        public static boolean setDefaultImpl(GcCalculator impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static GcCalculator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements GcCalculator {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.welbera.api.synccardreader.GcCalculator
        public byte[] onCalculate(byte[] first, byte[] second) throws RemoteException {
            return null;
        }
    }
}
