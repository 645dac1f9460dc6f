/*
 * Defines a callback channel for PIN entry on a custom layout, carrying five events across Binder:
 * a key-order byte array, cancel, confirm with the PIN bytes and a no-PIN flag, an error code, and
 * a key press with the current length. The receiving side extends Stub, whose onTransact maps
 * transaction codes 1 to 5 onto onKeyRanOrder, onCancel, onConfirm, onError and onInput. The
 * sending side gets a Proxy from asInterface, and each proxy method writes the same code and
 * argument order that the stub reads. Proxies fall back to one process-wide implementation when a
 * transaction goes unhandled, and Default ignores every event.
 */
package com.welbera.api.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnCustomInputPinListener extends IInterface {
    void onCancel() throws RemoteException;

    void onConfirm(byte[] pin, boolean isNonePin) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onInput(int key, int len) throws RemoteException;

    void onKeyRanOrder(byte[] pinRan) throws RemoteException;

    abstract class Stub extends Binder implements OnCustomInputPinListener {
        private static final String DESCRIPTOR = "com.welbera.api.pinpad.OnCustomInputPinListener";
        static final int TRANSACTION_onCancel = 2;
        static final int TRANSACTION_onConfirm = 3;
        static final int TRANSACTION_onError = 4;
        static final int TRANSACTION_onInput = 5;
        /**
         * Codes do not follow declaration order: onKeyRanOrder is 1 and the others take 2 to 5.
         * Stub and Proxy both hard-code these numbers, so any change must be made on both sides.
         */
        static final int TRANSACTION_onKeyRanOrder = 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so asInterface can return it directly to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnCustomInputPinListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local listener of the right type is used as is; any other binder gets a new Proxy
            // on every call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OnCustomInputPinListener)) ? new Proxy(iBinder) : (OnCustomInputPinListener) queryLocalInterface;
        }

        public static boolean setDefaultImpl(OnCustomInputPinListener onCustomInputPinListener) {
            // Only the first non-null listener is kept; a null argument or any later call returns
            // false.
            if (Proxy.sDefaultImpl != null || onCustomInputPinListener == null) {
                return false;
            }
            Proxy.sDefaultImpl = onCustomInputPinListener;
            return true;
        }

        public static OnCustomInputPinListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The nested checks dispatch by elimination: code 1 runs the bottom branch, code 2 the
            // branch above it, and so on up to 5. Each branch first checks the interface token,
            // then reads the arguments in the order the proxy wrote them, then writes an empty
            // success reply.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                // 1598968902 is the framework's descriptor query, answered with
                                // DESCRIPTOR; every other unknown code goes to Binder's own
                                // handling.
                                if (code != 1598968902) {
                                    return super.onTransact(code, data, reply, flags);
                                }
                                reply.writeString(DESCRIPTOR);
                                return true;
                            }
                            data.enforceInterface(DESCRIPTOR);
                            // Java evaluates arguments left to right, so the first int read
                            // becomes key and the second len, matching the order the proxy writes
                            // them.
                            onInput(data.readInt(), data.readInt());
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface(DESCRIPTOR);
                        onError(data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    // The array is read before the flag because arguments evaluate left to right,
                    // matching the proxy's writes; any non-zero int becomes true, so the proxy's 1
                    // comes back as true.
                    onConfirm(data.createByteArray(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                onCancel();
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onKeyRanOrder(data.createByteArray());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements OnCustomInputPinListener {
            /**
             * Shared by every Proxy of this interface; set through Stub.setDefaultImpl and read
             * through getDefaultImpl.
             */
            public static OnCustomInputPinListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onKeyRanOrder(byte[] pinRan) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray stores the length ahead of the bytes so createByteArray on
                    // the stub side can rebuild the array; a null array comes back as null.
                    _data.writeByteArray(pinRan);
                    // If the remote side reports the code unhandled and a fallback is set, the
                    // fallback gets the same arguments; otherwise readException rethrows any
                    // exception written by the listener.
                    if (this.mRemote.transact(1, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onKeyRanOrder(pinRan);
                    }
                } finally {
                    // Both parcels go back to the pool even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(2, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onCancel();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConfirm(byte[] pin, boolean isNonePin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(pin);
                    // The flag is sent as 1 or 0, after the PIN array, which is the order the stub
                    // reads them.
                    _data.writeInt(isNonePin ? 1 : 0);
                    if (this.mRemote.transact(3, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onConfirm(pin, isNonePin);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    // Falls back as the other methods do when the remote side does not handle code
                    // 4.
                    if (this.mRemote.transact(4, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onError(errorCode);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInput(int key, int len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(key);
                    _data.writeInt(len);
                    if (this.mRemote.transact(5, _data, _reply, 0) || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().onInput(key, len);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    class Default implements OnCustomInputPinListener {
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
        public void onError(int errorCode) throws RemoteException {}

        @Override
        public void onInput(int key, int len) throws RemoteException {}

        @Override
        public void onKeyRanOrder(byte[] pinRan) throws RemoteException {}
    }
}
