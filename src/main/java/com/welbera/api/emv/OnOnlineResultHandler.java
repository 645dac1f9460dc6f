/*
 * Carries a single callback with one int across a Binder connection. Proxy writes the interface
 * token and the int under code 1, and Stub.onTransact checks the token, reads the int and calls
 * onFinalResult on the subclass. asInterface returns the local object or a Proxy, and a static
 * fallback, set at most once, receives the call when the remote side does not handle the code.
 */
package com.welbera.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnOnlineResultHandler extends IInterface {

    public void onFinalResult(int result) throws RemoteException;

    public abstract static class Stub extends Binder implements OnOnlineResultHandler {
        private static final String DESCRIPTOR = "com.welbera.api.emv.OnOnlineResultHandler";
        static final int TRANSACTION_onFinalResult = 1;

        public Stub() {
            this.attachInterface(this, "com.welbera.api.emv.OnOnlineResultHandler");
        }

        public static OnOnlineResultHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.welbera.api.emv.OnOnlineResultHandler");
            return iInterface != null && iInterface instanceof OnOnlineResultHandler ? (OnOnlineResultHandler)iInterface : new Proxy(iBinder);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only method code; 1598968902, IBinder.INTERFACE_TRANSACTION, is
            // answered with the descriptor and any other code goes to Binder.onTransact.
            if (code == 1) {
                data.enforceInterface("com.welbera.api.emv.OnOnlineResultHandler");
                this.onFinalResult(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.welbera.api.emv.OnOnlineResultHandler");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnOnlineResultHandler {
            private IBinder mRemote;
            public static OnOnlineResultHandler sDefaultImpl;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.welbera.api.emv.OnOnlineResultHandler";
            }

            /**
             * Both parcels are returned to the pool in the finally block, even when transact or
             * readException throws.
             */
            public void onFinalResult(int final_result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnOnlineResultHandler");
                    data.writeInt(final_result);
                    // The fallback runs only when transact returns false and one is set; otherwise
                    // readException rethrows any exception the remote onFinalResult recorded.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {

                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onFinalResult(final_result);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * Only the first non-null impl is kept; returns false once a fallback exists or when impl
         * is null.
         */
        public static boolean setDefaultImpl(OnOnlineResultHandler impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnOnlineResultHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implements onFinalResult as a no-op and returns null from asBinder.
     */
    class Default implements OnOnlineResultHandler {

        public void onFinalResult(int result) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
