/*
 * Defines a callback channel for standard PIN entry across Binder, with four events: cancel,
 * confirm carrying the PIN bytes and a no-PIN flag, an error code, and a key press with the
 * current length. Codes run 1 to 4 in declaration order, onCancel, onConfirm, onError, onInput,
 * and both Stub and Proxy hard-code them. The receiving side extends Stub, and the sending side
 * obtains a Proxy through asInterface that writes arguments in the order the stub reads them.
 * Proxies fall back to one process-wide implementation when a call goes unhandled; Default ignores
 * every event.
 */
package com.welbera.api.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnInputPinListener extends IInterface {
    void onCancel() throws RemoteException;

    void onConfirm(byte[] pin, boolean isNonePin) throws RemoteException;

    void onError(int code) throws RemoteException;

    void onInput(int key, int len) throws RemoteException;

    abstract class Stub extends Binder implements OnInputPinListener {
        private static final String DESCRIPTOR = "com.welbera.api.pinpad.OnInputPinListener";
        static final int TRANSACTION_onCancel = 1;
        static final int TRANSACTION_onConfirm = 2;
        static final int TRANSACTION_onError = 3;
        /**
         * These values must match the literals in onTransact and in each proxy call, or events
         * reach the wrong method.
         */
        static final int TRANSACTION_onInput = 4;

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface can hand it back directly to
            // in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnInputPinListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local listener of the right type is used as is; any other binder gets a new Proxy
            // on every call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnInputPinListener)) ? new Proxy(iBinder) : (OnInputPinListener) queryLocalInterface;
        }

        public static boolean setDefaultImpl(OnInputPinListener onInputPinListener) {
            // Only the first non-null listener is stored; a null argument or any later call
            // returns false.
            if (Proxy.sDefaultImpl != null || onInputPinListener == null) {
                return false;
            }
            Proxy.sDefaultImpl = onInputPinListener;
            return true;
        }

        public static OnInputPinListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Each branch checks the interface token first and throws SecurityException unless
                // the proxy wrote this DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                onCancel();
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                // Arguments evaluate left to right, so the array is read before the flag int,
                // matching the proxy's writes; any non-zero int means true.
                onConfirm(data.createByteArray(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                onError(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code == 4) {
                data.enforceInterface(DESCRIPTOR);
                // The first int read is key and the second len, the order the proxy writes them.
                onInput(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements OnInputPinListener {
            /**
             * Shared by every Proxy of this interface and set only through Stub.setDefaultImpl.
             */
            public static OnInputPinListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // If the remote side reports the code unhandled and a fallback is set, the
                    // fallback handles the call; otherwise readException rethrows any exception
                    // the listener wrote.
                    if (this.mRemote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().onCancel();
                    }
                } finally {
                    // Both parcels go back to the pool even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirm(byte[] pin, boolean isNonePin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The length is written ahead of the bytes so the stub's createByteArray can
                    // rebuild the array; a null PIN comes back as null.
                    data.writeByteArray(pin);
                    // The boolean is sent as 1 or 0 and read back as non-zero for true.
                    data.writeInt(isNonePin ? 1 : 0);
                    if (this.mRemote.transact(2, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().onConfirm(pin, isNonePin);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(code);
                    if (this.mRemote.transact(3, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().onError(code);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onInput(int key, int len) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(key);
                    data.writeInt(len);
                    if (this.mRemote.transact(4, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        getDefaultImpl().onInput(key, len);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    class Default implements OnInputPinListener {
        /**
         * Every event is ignored and asBinder returns null, so no binder stands behind this
         * listener.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCancel() throws RemoteException {}

        @Override
        public void onConfirm(byte[] pin, boolean isNonePin) throws RemoteException {}

        @Override
        public void onError(int code) throws RemoteException {}

        @Override
        public void onInput(int key, int len) throws RemoteException {}
    }
}
