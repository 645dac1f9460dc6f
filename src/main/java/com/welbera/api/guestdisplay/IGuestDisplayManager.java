/*
 * Defines a Binder interface whose single call sends a byte array to another process and gets an
 * int back. A service subclasses Stub and implements setGuestDisplayImage; onTransact unpacks the
 * array from the incoming Parcel, calls that method and writes the int into the reply. A client
 * passes the service's IBinder to Stub.asInterface and gets either the local object or a Proxy.
 * The Proxy packs the array, transacts with code 1 and reads the int, or uses a registered default
 * when transact returns false.
 */
package com.welbera.api.guestdisplay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGuestDisplayManager extends IInterface {
    public static abstract class Stub extends Binder implements IGuestDisplayManager {
        private static final String DESCRIPTOR = "com.welbera.api.guestdisplay.IGuestDisplayManager";
        static final int TRANSACTION_setGuestDisplayImage = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the same-process object when the binder holds one under DESCRIPTOR, so local
         * callers skip parceling; any other non-null binder is wrapped in a Proxy, and null gives
         * null.
         */
        public static IGuestDisplayManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IGuestDisplayManager)) {
                return new Proxy(iBinder);
            }
            return (IGuestDisplayManager) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1598968902 is answered with the descriptor string and no method runs; every
            // code other than 1 goes to Binder's own handling.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // enforceInterface checks the interface token that Proxy writes with
                // writeInterfaceToken ahead of the array, so the token must stay the first thing
                // in the data Parcel.
                data.enforceInterface(DESCRIPTOR);
                int result = setGuestDisplayImage(data.createByteArray());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
        }

        private static class Proxy implements IGuestDisplayManager {
            public static IGuestDisplayManager sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public int setGuestDisplayImage(byte[] image) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(image);
                    // When transact returns false and a default has been registered, that default
                    // answers the call and the reply is not read.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setGuestDisplayImage(image);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IGuestDisplayManager iGuestDisplayManager) {
            // Only the first non-null registration takes effect; later calls return false and
            // leave the stored default unchanged.
            if (Proxy.sDefaultImpl != null || iGuestDisplayManager == null) {
                return false;
            }
            Proxy.sDefaultImpl = iGuestDisplayManager;
            return true;
        }

        public static IGuestDisplayManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements IGuestDisplayManager {
        public IBinder asBinder() {
            return null;
        }

        public int setGuestDisplayImage(byte[] image) throws RemoteException {
            return 0;
        }
    }

    int setGuestDisplayImage(byte[] image) throws RemoteException;
}
