/*
 * Defines a Binder interface with two calls, startBeep and stopBeep, together with the code that
 * carries them between processes. A server extends Stub and implements both calls. A client passes
 * its IBinder to Stub.asInterface and gets either that Stub itself or a Proxy. Proxy writes the
 * descriptor token and arguments into a Parcel under a transaction code, and Stub.onTransact reads
 * them back in the same order and dispatches. A fallback set once through setDefaultImpl receives
 * calls that the remote side reports as unhandled.
 */
package com.welbera.api.beep;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBeeper extends IInterface {
    void startBeep(int pitch, int durationMs) throws RemoteException;

    void stopBeep() throws RemoteException;

    abstract class Stub extends Binder implements IBeeper {
        private static final String DESCRIPTOR = "com.welbera.api.beep.IBeeper";
        /**
         * Proxy and onTransact must agree on these codes, or calls reach the wrong method or the
         * unhandled branch.
         */
        static final int TRANSACTION_startBeep = 1;
        static final int TRANSACTION_stopBeep = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Inside the server's process, queryLocalInterface finds
         * the Stub registered by the constructor, so calls skip marshalling. Any other binder is
         * wrapped in a new Proxy.
         */
        public static IBeeper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                return (IBeeper) (localInterface != null && localInterface instanceof IBeeper ? (IBeeper) localInterface : new Proxy(binder));
            }
        }

        /**
         * Runs for each incoming call. enforceInterface rejects data whose token is not
         * DESCRIPTOR. The two ints are read in the order Proxy wrote them, pitch then durationMs.
         * writeNoException lets the caller's readException pass.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_startBeep:
                    data.enforceInterface(DESCRIPTOR);
                    this.startBeep(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopBeep:
                    data.enforceInterface(DESCRIPTOR);
                    this.stopBeep();
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes go to Binder, which answers its own system codes and otherwise
                    // returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBeeper {
            /**
             * One fallback for every Proxy in the process, used only when transact returns false.
             */
            public static IBeeper sDefaultImpl;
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
             * Flags 0 make this a blocking call. When the remote side returns false and a fallback
             * exists, the call is repeated on the fallback and the reply is not read. Otherwise
             * readException rethrows what the server wrote. The finally block recycles both pooled
             * Parcels on every path.
             */
            public void startBeep(int pitch, int durationMs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(pitch);
                    data.writeInt(durationMs);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_startBeep, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().startBeep(pitch, durationMs);
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void stopBeep() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_stopBeep, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopBeep();
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        /**
         * Only the first non-null implementation is kept; a null argument or any later call
         * returns false and changes nothing.
         */
        public static boolean setDefaultImpl(IBeeper impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IBeeper getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Does nothing on both calls and has no binder, so it can stand in through setDefaultImpl.
     */
    class Default implements IBeeper {
        public Default() {
        }

        public void startBeep(int pitch, int durationMs) throws RemoteException {
        }

        public void stopBeep() throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
