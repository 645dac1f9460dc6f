/*
 * Lets a caller ask over Binder whether the pedestal is connected, as a single boolean query. Stub
 * is the service-side base class: its onTransact checks the interface token, calls the subclass's
 * isConnected and writes the answer back as an int. asInterface gives callers either the
 * same-process object or a Proxy that sends transaction 1 and reads that int. Proxies can fall
 * back to one process-wide implementation, stored once through setDefaultImpl. Default answers
 * false and has no binder.
 */
package com.welbera.api.pedestal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPedestal extends IInterface {
    boolean isConnected() throws RemoteException;

    abstract class Stub extends Binder implements IPedestal {
        private static final String DESCRIPTOR = "com.welbera.api.pedestal.IPedestal";
        static final int TRANSACTION_isConnected = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on the same
            // binder returns it, which lets asInterface skip the Proxy for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPedestal asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.welbera.api.pedestal.IPedestal");
            // A local object of the right type is returned as is, so calls stay in-process with no
            // parceling; any other binder is wrapped in a new Proxy on every call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IPedestal)) ? new Proxy(iBinder) : (IPedestal) queryLocalInterface;
        }

        public static boolean setDefaultImpl(IPedestal iPedestal) {
            // Only the first non-null implementation is kept; a null argument or any later call
            // returns false and leaves the stored one unchanged.
            if (Proxy.sDefaultImpl != null || iPedestal == null) {
                return false;
            }
            Proxy.sDefaultImpl = iPedestal;
            return true;
        }

        public static IPedestal getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Throws SecurityException unless the caller wrote this DESCRIPTOR as its token,
                // which the proxy does with writeInterfaceToken.
                data.enforceInterface(DESCRIPTOR);
                boolean isConnected = isConnected();
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false; the proxy reads any
                // non-zero value as true.
                reply.writeInt(isConnected ? 1 : 0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements IPedestal {
            public static IPedestal sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // com.welbera.api.pedestal.IPedestal
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean connected = false;
                    // If transact reports the code was not handled and a fallback is set, the
                    // fallback answers instead; otherwise readException rethrows any exception the
                    // service wrote, before the result int is read.
                    if (this.mRemote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            connected = true;
                        }
                        return connected;
                    }
                    return getDefaultImpl().isConnected();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    class Default implements IPedestal {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isConnected() throws RemoteException {
            // Always reports not connected; asBinder returns null, so no binder stands behind this
            // object.
            return false;
        }
    }
}
