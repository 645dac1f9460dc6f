/*
 * Carries two cash box calls over Binder, using the same Stub, Proxy and fallback scheme as
 * IBeeper: cashBoxPopup takes no arguments and returns nothing, and cashBoxStatus returns an int.
 * The status travels in the reply Parcel after the no-exception marker, so both sides must keep
 * that order.
 */
package com.welbera.api.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICashBox extends IInterface {
    void cashBoxPopup() throws RemoteException;

    int cashBoxStatus() throws RemoteException;

    abstract class Stub extends Binder implements ICashBox {
        private static final String DESCRIPTOR = "com.welbera.api.cashbox.ICashBox";
        static final int TRANSACTION_cashBoxPopup = 1;
        static final int TRANSACTION_cashBoxStatus = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process callers receive the Stub itself, other binders are wrapped in a new Proxy,
         * and null yields null.
         */
        public static ICashBox asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                return (ICashBox) (localInterface != null && localInterface instanceof ICashBox ? (ICashBox) localInterface : new Proxy(binder));
            }
        }

        /**
         * After enforceInterface checks the token, the cashBoxStatus result is written after
         * writeNoException. Proxy reads the exception marker first and the int second, so swapping
         * the two writes would misread both.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_cashBoxPopup:
                    data.enforceInterface(DESCRIPTOR);
                    this.cashBoxPopup();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cashBoxStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int status = this.cashBoxStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                // Descriptor queries are answered without a token check; unknown codes fall
                // through to Binder.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICashBox {
            /**
             * Process-wide fallback, used only when transact returns false and assigned through
             * Stub.setDefaultImpl.
             */
            public static ICashBox sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Sends only the token. If transact returns false and a fallback is set, the
             * fallback's cashBoxPopup runs instead and the reply is ignored. The finally block
             * recycles both Parcels on every path.
             */
            public void cashBoxPopup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transacted = this.mRemote.transact(Stub.TRANSACTION_cashBoxPopup, data, reply, 0);
                    if (!transacted && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cashBoxPopup();
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int cashBoxStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int status;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean transacted = this.mRemote.transact(Stub.TRANSACTION_cashBoxStatus, data, reply, 0);
                    // This test is the inverse of the fallback check. A handled call, or a missing
                    // fallback, reads the exception marker and then the int from the reply. Only
                    // an unhandled call with a fallback set asks the fallback. In both cases the
                    // finally block recycles both Parcels before the value is returned.
                    if (transacted || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        status = reply.readInt();
                        return status;
                    }

                    status = Stub.getDefaultImpl().cashBoxStatus();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return status;
            }
        }

        /**
         * Keeps only the first non-null implementation; a null argument or a second call returns
         * false.
         */
        public static boolean setDefaultImpl(ICashBox impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ICashBox getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation with no binder that can be passed to setDefaultImpl; its status is
     * always 0, the value of CashBoxConstant.ERROR_IS_NOT_OPEN.
     */
    class Default implements ICashBox {
        public Default() {
        }

        public void cashBoxPopup() throws RemoteException {
        }

        public int cashBoxStatus() throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
