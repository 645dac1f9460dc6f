/*
 * Defines the callback channel that a fingerprint service uses to report a capture outcome to its
 * caller, either as an int error code or as a FingerprintResult. The caller implements Stub and
 * passes it to IFinger.fingerCaptureImage. A remote service receives a Proxy, whose onError and
 * onSuccess marshal the value into a Parcel for Stub.onTransact to unpack and dispatch. The same
 * default-implementation fallback as in IFinger applies when a transaction goes unhandled.
 */
package com.welbera.api.finger;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnFingerprintListener extends IInterface {
    void onError(int result) throws RemoteException;

    void onSuccess(FingerprintResult result) throws RemoteException;

    abstract class Stub extends Binder implements OnFingerprintListener {
        private static final String DESCRIPTOR = "com.welbera.api.finger.OnFingerprintListener";
        static final int TRANSACTION_onError = 1;
        static final int TRANSACTION_onSuccess = 2;

        public Stub() {
            this.attachInterface(this, "com.welbera.api.finger.OnFingerprintListener");
        }

        /**
         * Returns the local listener when the callback object lives in this process, so an
         * in-process service calls it directly without parcels.
         */
        public static OnFingerprintListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.welbera.api.finger.OnFingerprintListener");
                return (OnFingerprintListener) (local != null && local instanceof OnFingerprintListener ? (OnFingerprintListener) local : new Stub.Proxy(binder));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            FingerprintResult result;
            switch(code) {
                case 1:
                    data.enforceInterface("com.welbera.api.finger.OnFingerprintListener");
                    // Unpacks the single error code that Proxy.onError wrote after the token.
                    int errorCode = data.readInt();
                    this.onError(errorCode);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.welbera.api.finger.OnFingerprintListener");
                    // A leading int signals whether a FingerprintResult follows. A nonzero value
                    // means the object was written and is rebuilt by its CREATOR; zero means the
                    // sender passed null, so onSuccess receives null.
                    if (0 != data.readInt()) {
                        result = (FingerprintResult) FingerprintResult.CREATOR.createFromParcel(data);
                    } else {
                        result = null;
                    }

                    this.onSuccess(result);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    // interface descriptor query
                    reply.writeString("com.welbera.api.finger.OnFingerprintListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Accepts only the first non-null fallback; any later call returns false.
         */
        public static boolean setDefaultImpl(OnFingerprintListener impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnFingerprintListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnFingerprintListener {
            private IBinder mRemote;
            public static OnFingerprintListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.welbera.api.finger.OnFingerprintListener";
            }

            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.finger.OnFingerprintListener");
                    data.writeInt(errorCode);
                    // This is a synchronous call with flags 0, so the thread reporting the error
                    // waits until the listener's process has run onError.
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                Stub.getDefaultImpl().onError(errorCode);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onSuccess(FingerprintResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.finger.OnFingerprintListener");
                    // Writes 1 and then the object, or 0 alone for null, which is the layout case
                    // 2 of onTransact expects. FingerprintResult's writeToParcel and CREATOR must
                    // handle the same fields in the same order.
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(2, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onSuccess(result);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    /**
     * A no-op listener whose asBinder returns null. It can be installed with setDefaultImpl to
     * absorb unhandled callbacks.
     */
    class Default implements OnFingerprintListener {
        @Override
        public void onError(int errorCode) throws RemoteException {
        }

        @Override
        public void onSuccess(FingerprintResult result) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
