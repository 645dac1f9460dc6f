/*
 * Carries two callbacks across a Binder connection: onRead with an optional Bundle and onError
 * with an int and a message. Proxy writes the interface token and the arguments under code 1 or 2,
 * and Stub.onTransact checks the token, reads them back in that order and calls the implementation
 * supplied by a subclass of Stub. asInterface returns the local object when the binder lives in
 * this process and a Proxy otherwise. A static fallback, settable once, handles calls that the
 * remote side does not handle.
 */
package com.welbera.api.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * emv类的接口回调
 */
public interface OnUPCardListener extends IInterface {

    void onRead(Bundle bundle) throws RemoteException;

    void onError(int code, String msg) throws RemoteException;

    public abstract static class Stub extends Binder implements OnUPCardListener {
        private static final String DESCRIPTOR = "com.welbera.api.emv.OnUPCardListener";
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onRead = 1;

        public Stub() {
            this.attachInterface(this, "com.welbera.api.emv.OnUPCardListener");
        }

        public static OnUPCardListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.welbera.api.emv.OnUPCardListener");
            return iInterface != null && iInterface instanceof OnUPCardListener ? (OnUPCardListener)iInterface : new Proxy(iBinder);
        }

        /**
         * Nested tests dispatch on code: 1 goes to onRead, 2 to onError, 1598968902
         * (IBinder.INTERFACE_TRANSACTION) gets the descriptor, and anything else goes to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    } else {
                        reply.writeString("com.welbera.api.emv.OnUPCardListener");
                        return true;
                    }
                } else {
                    data.enforceInterface("com.welbera.api.emv.OnUPCardListener");
                    // The int is read before the string because Proxy.onError writes them in that
                    // order; reversing either side would misread the parcel.
                    int errorCode = data.readInt();
                    String _arg1 = data.readString();
                    this.onError(errorCode, _arg1);
                    reply.writeNoException();
                    return true;
                }
            } else {
                data.enforceInterface("com.welbera.api.emv.OnUPCardListener");
                // A nonzero marker means Bundle data follows; with 0 nothing more is read and
                // onRead gets null.
                if (data.readInt() != 0) {
                    _arg0 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }

                this.onRead(_arg0);
                reply.writeNoException();
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnUPCardListener {
            /**
             * Public and static, so one fallback is shared by every Proxy of this interface;
             * setDefaultImpl is the only method here that assigns it.
             */
            public static OnUPCardListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.welbera.api.emv.OnUPCardListener";
            }

            @Override
            public void onRead(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnUPCardListener");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The fallback runs only when transact returns false and one is set; otherwise
                    // readException rethrows any exception the remote onRead recorded.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRead(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * The first argument travels as the int that onTransact hands to onError as its code.
             */
            public void onError(int cardNo, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnUPCardListener");
                    data.writeInt(cardNo);
                    data.writeString(msg);
                    // Written with the opposite test from onRead but with the same outcome.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {

                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onError(cardNo, msg);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * The first non-null impl is stored and true returned; later calls and a null impl return
         * false.
         */
        public static boolean setDefaultImpl(OnUPCardListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnUPCardListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implements both callbacks as no-ops and returns null from asBinder, so it has no Binder of
     * its own.
     */
    class Default implements OnUPCardListener {

        public void onRead(Bundle bundle) throws RemoteException {
        }

        public void onError(int cardNo, String msg) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
