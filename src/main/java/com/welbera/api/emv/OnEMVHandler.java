/*
 * Carries nine callback methods across an Android Binder connection. A caller holding a Proxy
 * writes the interface token and the arguments into a Parcel and sends them under a fixed
 * transaction code. In the process that owns the implementation, Stub.onTransact checks the token,
 * reads the arguments back in the same order and calls the matching abstract method, which a
 * subclass of Stub supplies. asInterface picks between the local object and a new Proxy, so
 * callers use one type either way, and a static fallback shared by every Proxy receives a call
 * when the remote side does not handle its code.
 */
package com.welbera.api.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Each method declares RemoteException because a Proxy call can fail in transport or rethrow an
 * exception recorded by the remote implementation.
 */
public interface OnEMVHandler extends IInterface {

    public void onRequestAmount() throws RemoteException;

    /**
     * A null list survives the trip, because writeStringList marks it and createStringArrayList
     * rebuilds it as null on the receiving side.
     */
    public void onSelectApplication(List<String> params) throws RemoteException;

    public void onSelectAccountType() throws RemoteException;

    public void onConfirmCardInfo(Bundle bundle) throws RemoteException;

    public void onRequestInputPIN(boolean isOnlinePin, int retryNum) throws RemoteException;

    public void onConfirmCertInfo(String certName, String certInfo) throws RemoteException;

    public void onTermRiskManage(byte[] bytes, int value) throws RemoteException;

    public void onRequestOnlineProcess(int value) throws RemoteException;

    public void onTransactionResult(int result, Bundle bundle) throws RemoteException;

    /**
     * Subclass this in the receiving process and implement the nine methods; the object itself is
     * the Binder that other processes call into.
     */
    public abstract static class Stub extends Binder implements OnEMVHandler {
        private static final String DESCRIPTOR = "com.welbera.api.emv.OnEMVHandler";
        /**
         * Codes 1 to 9 identify each method on the wire, and the Proxy writes the same numbers as
         * literals, so a code changed here without its literal there sends calls to the wrong
         * method.
         */
        static final int TRANSACTION_onConfirmCardInfo = 4;
        static final int TRANSACTION_onConfirmCertInfo = 6;
        static final int TRANSACTION_onRequestAmount = 1;
        static final int TRANSACTION_onRequestInputPIN = 5;
        static final int TRANSACTION_onRequestOnlineProcess = 8;
        static final int TRANSACTION_onSelectAccountType = 3;
        static final int TRANSACTION_onSelectApplication = 2;
        static final int TRANSACTION_onTermRiskManage = 7;
        static final int TRANSACTION_onTransactionResult = 9;

        public Stub() {
            // Registering the object under its descriptor lets queryLocalInterface in asInterface
            // find it, so callers in the same process get the object itself rather than a Proxy.
            this.attachInterface(this, "com.welbera.api.emv.OnEMVHandler");
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a new Proxy that forwards each call through
         * transact.
         */
        public static OnEMVHandler asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.welbera.api.emv.OnEMVHandler");
            return iInterface != null && iInterface instanceof OnEMVHandler ? (OnEMVHandler)iInterface : new Proxy(iBinder);
        }

        /**
         * Each case checks the token, reads the arguments in exactly the order the Proxy wrote
         * them, calls the implementation and writes an empty exception header so the caller's
         * readException returns normally; codes not listed go to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, a request for the descriptor, which the
            // else branch answers by writing the descriptor string.
            if (code != 1598968902) {
                // Shared by the two cases that carry a Bundle, and stays null when the sender's
                // marker int is 0.
                Bundle bundle = null;
                switch(code) {
                    case TRANSACTION_onTransactionResult:
                        // enforceInterface reads the token written by writeInterfaceToken and
                        // throws SecurityException on a mismatch, so a parcel for another
                        // interface is rejected before any argument is read.
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        int result = data.readInt();
                        // The sender writes 1 before a present Bundle and 0 for null; for example
                        // onTransactionResult(3, null) arrives as ints 3 then 0 and is delivered
                        // as result 3 with a null bundle.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }

                        this.onTransactionResult(result, bundle);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onRequestOnlineProcess:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        this.onRequestOnlineProcess(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onTermRiskManage:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        // Java evaluates arguments left to right, so the byte array is read before
                        // the int, matching the write order.
                        this.onTermRiskManage(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onConfirmCertInfo:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        this.onConfirmCertInfo(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onRequestInputPIN:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        // The first readInt is the boolean, with any nonzero value meaning true,
                        // and the second is the retry count; for example (true, 2) travels as 1
                        // then 2.
                        this.onRequestInputPIN(data.readInt() != 0, data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onConfirmCardInfo:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        }

                        this.onConfirmCardInfo(bundle);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onSelectAccountType:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        this.onSelectAccountType();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onSelectApplication:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        this.onSelectApplication(data.createStringArrayList());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onRequestAmount:
                        data.enforceInterface("com.welbera.api.emv.OnEMVHandler");
                        this.onRequestAmount();
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.welbera.api.emv.OnEMVHandler");
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Holds no implementation of its own and only marshals each call into a Parcel for
         * mRemote.
         */
        private static class Proxy implements OnEMVHandler {
            private IBinder mRemote;
            /**
             * Public and static, so one fallback is shared by every Proxy of this interface;
             * setDefaultImpl is the only method here that assigns it.
             */
            public static OnEMVHandler sDefaultImpl;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.welbera.api.emv.OnEMVHandler";
            }

            public void onRequestAmount() throws RemoteException {
                // Both parcels come from a shared pool and go back in the finally block even when
                // transact or readException throws, so neither may be used after the method
                // returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    // Flags 0 make the call wait for the reply. A true result, or no fallback set,
                    // leads to readException, which rethrows an exception the remote side
                    // recorded; only a false result with a fallback present runs the fallback in
                    // this process instead.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onRequestAmount();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onSelectApplication(List<String> params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    data.writeStringList(params);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onSelectApplication(params);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onSelectAccountType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onSelectAccountType();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onConfirmCardInfo(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    // The same 1 or 0 marker that the onConfirmCardInfo case in onTransact reads
                    // before a Bundle.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The inverted test gives the same outcome as in onRequestAmount: the fallback
                    // runs only when transact returns false and one is set.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onConfirmCardInfo(params);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onRequestInputPIN(boolean isOnlinePin, int retryNum) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    data.writeInt(isOnlinePin ? 1 : 0);
                    data.writeInt(retryNum);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestInputPIN(isOnlinePin, retryNum);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onConfirmCertInfo(String certName, String certInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    data.writeString(certName);
                    data.writeString(certInfo);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {

                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onConfirmCertInfo(certName, certInfo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onTermRiskManage(byte[] bytes, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    // writeByteArray records the length, -1 for null, ahead of the bytes, which
                    // lets createByteArray on the other side rebuild the same array or null.
                    data.writeByteArray(bytes);
                    data.writeInt(value);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTermRiskManage(bytes, value);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onRequestOnlineProcess(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    data.writeInt(value);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onRequestOnlineProcess(value);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onTransactionResult(int result, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.emv.OnEMVHandler");
                    // The result goes first, then the Bundle marker and data, the order the
                    // onTransactionResult case reads them.
                    data.writeInt(result);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onTransactionResult(result, bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * Keeps the first non-null impl and returns true; a later call or a null impl returns
         * false and leaves the stored fallback unchanged.
         */
        public static boolean setDefaultImpl(OnEMVHandler impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnEMVHandler getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implements every callback as a no-op and returns null from asBinder, so it has no Binder of
     * its own.
     */
    class Default implements OnEMVHandler {

        public void onRequestAmount() throws RemoteException {
        }

        public void onSelectApplication(List<String> params) throws RemoteException {
        }

        public void onSelectAccountType() throws RemoteException {
        }

        public void onConfirmCardInfo(Bundle carInfo) throws RemoteException {
        }

        public void onRequestInputPIN(boolean isOnlinePin, int retryNum) throws RemoteException {
        }

        public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
        }

        public void onTermRiskManage(byte[] bytes, int value) throws RemoteException {
        }

        public void onRequestOnlineProcess(int value) throws RemoteException {
        }

        public void onTransactionResult(int result, Bundle bundle) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
