/*
 * Defines a binder interface with one call that sends an int and returns an int. Stub serves the
 * call and Proxy makes it across processes. A client passes the service's IBinder to
 * Stub.asInterface and gets back either the service object itself or a Proxy that parcels the
 * argument, calls transact with code 1 and reads the result from the reply. Stub.onTransact and
 * Proxy must write and read the token, the argument and the result in the same order.
 */
package com.bellevan.apiservice.aidl.reset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReset extends IInterface {
    int resetAccessoryTime(int value) throws RemoteException;

    abstract class Stub extends Binder implements IReset {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.reset.IReset";
        static final int TRANSACTION_resetAccessoryTime = 1;

        /**
         * Registering under the descriptor lets queryLocalInterface in asInterface return this
         * object directly when the caller is in the same process, so no parceling happens.
         */
        public Stub() {
            attachInterface(this, "com.bellevan.apiservice.aidl.reset.IReset");
        }

        /**
         * Returns null for a null binder and the local object when one is registered. Otherwise it
         * builds a new Proxy on each call.
         */
        public static IReset asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.bellevan.apiservice.aidl.reset.IReset");
            if (localInterface == null || !(localInterface instanceof IReset)) {
                return new Proxy(binder);
            }
            return (IReset) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Rejects the parcel when the interface token that the proxy wrote does not match
                // this descriptor.
                data.enforceInterface("com.bellevan.apiservice.aidl.reset.IReset");
                int result = resetAccessoryTime(data.readInt());
                // The proxy calls readException before readInt, so the no-exception marker must
                // come before the result.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.bellevan.apiservice.aidl.reset.IReset");
            return true;
        }

        private static class Proxy implements IReset {
            public static IReset sDefaultImpl;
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
            public int resetAccessoryTime(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(value);
                    // transact returns false when the code went unhandled. Only then, and only if
                    // setDefaultImpl installed one, is the call answered by the default
                    // implementation instead of the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resetAccessoryTime(value);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are returned to the pool on every exit, including the early
                    // return through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Sets the fallback only once. A second call or a null argument keeps the current value
         * and returns false.
         */
        public static boolean setDefaultImpl(IReset impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IReset getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Returns 0 from the call and null from asBinder. It can serve as the fallback passed to
     * setDefaultImpl.
     */
    class Default implements IReset {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int resetAccessoryTime(int value) throws RemoteException {
            return 0;
        }
    }
}
