/*
 * Defines a binder interface that reads and writes a date-time held in a byte array, with a Stub
 * that serves calls and a Proxy that makes them across processes. The read call treats the array
 * as an out parameter: the proxy sends its length, the service fills a new array of that length,
 * and the returned bytes are copied back into the caller's array. The write call sends the whole
 * array and gets back only an int. Both sides must write and read the token, the arguments and the
 * results in the same order.
 */
package com.bellevan.apiservice.aidl.rtc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRTC extends IInterface {
    int getRTCDateTime(byte[] dateTime) throws RemoteException;

    int setRTCDateTime(byte[] dateTime) throws RemoteException;

    abstract class Stub extends Binder implements IRTC {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.rtc.IRTC";
        static final int TRANSACTION_getRTCDateTime = 1;
        static final int TRANSACTION_setRTCDateTime = 2;

        /**
         * Registering under the descriptor lets an in-process caller get this object back from
         * asInterface without going through parcels.
         */
        public Stub() {
            attachInterface(this, "com.bellevan.apiservice.aidl.rtc.IRTC");
        }

        /**
         * Returns null for a null binder and the local object when the binder belongs to this
         * process. Otherwise it returns a new Proxy that wraps the binder.
         */
        public static IRTC asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.bellevan.apiservice.aidl.rtc.IRTC");
            if (localInterface == null || !(localInterface instanceof IRTC)) {
                return new Proxy(binder);
            }
            return (IRTC) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.bellevan.apiservice.aidl.rtc.IRTC");
                // The caller sends only the buffer length; the buffer is filled here and sent back.
                int length = data.readInt();
                // A length of -1 stands for a null array on the proxy side, and the implementation
                // then receives null. For example, a 7-byte caller array arrives as length 7 and
                // gets a new byte[7] here.
                byte[] dateTime = length < 0 ? null : new byte[length];
                int getResult = getRTCDateTime(dateTime);
                reply.writeNoException();
                reply.writeInt(getResult);
                // The array is written after the result because the proxy reads the int first and
                // then the bytes.
                reply.writeByteArray(dateTime);
                return true;
            }
            if (code == 2) {
                data.enforceInterface("com.bellevan.apiservice.aidl.rtc.IRTC");
                // createByteArray gives null when the proxy wrote a null array, so the
                // implementation may receive null.
                int setResult = setRTCDateTime(data.createByteArray());
                reply.writeNoException();
                reply.writeInt(setResult);
                return true;
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.bellevan.apiservice.aidl.rtc.IRTC");
            return true;
        }

        private static class Proxy implements IRTC {
            public static IRTC sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public int getRTCDateTime(byte[] dateTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The contents of dateTime are never sent. Only the size crosses, with -1
                    // marking null, and the stub allocates its own array from it.
                    if (dateTime == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(dateTime.length);
                    }
                    // On an unhandled transaction, the default implementation gets the caller's
                    // own array to fill directly.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRTCDateTime(dateTime);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // Copies the returned bytes into the caller's array in place. The result code
                    // is read first to match the stub's write order.
                    reply.readByteArray(dateTime);
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setRTCDateTime(byte[] dateTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeByteArray writes the length followed by the bytes, or -1 for a null
                    // array.
                    data.writeByteArray(dateTime);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRTCDateTime(dateTime);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Sets the fallback only once. It returns false, changing nothing, if one is already set
         * or the argument is null.
         */
        public static boolean setDefaultImpl(IRTC impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IRTC getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Returns 0 from both calls and null from asBinder.
     */
    class Default implements IRTC {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int getRTCDateTime(byte[] dateTime) throws RemoteException {
            return 0;
        }

        @Override
        public int setRTCDateTime(byte[] dateTime) throws RemoteException {
            return 0;
        }
    }
}
