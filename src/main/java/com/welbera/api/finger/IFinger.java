/*
 * Defines a Binder interface for a fingerprint device service, along with the code that carries
 * its calls between processes. A client turns a service IBinder into an IFinger with
 * Stub.asInterface. If the service lives in the same process, the client gets the service object
 * itself; otherwise it gets a Proxy that writes each call's arguments into a Parcel and sends it
 * under a numbered transaction code. On the service side, Stub.onTransact reads the same fields in
 * the same order, calls the matching abstract method and writes any result back.
 * fingerCaptureImage also passes an OnFingerprintListener binder so the service can call back into
 * the caller, and Default provides a do-nothing implementation.
 */
package com.welbera.api.finger;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a Proxy call can fail in transit or rethrow an
 * exception that the service wrote into the reply.
 */
public interface IFinger extends IInterface {

    /**
     * The four open, close and power calls take no arguments, so their request Parcel holds only
     * the interface token; each reply carries one int read back as the result.
     */
    int fingerOpen() throws RemoteException;

    int fingerClose() throws RemoteException;

    int fingerPowerOff() throws RemoteException;

    int fingerPowerOn() throws RemoteException;

    String getFingerSerialNumber() throws RemoteException;

    void fingerSetLFDLevel(int level) throws RemoteException;

    void setTimeOut(int timeout) throws RemoteException;

    /**
     * The three ints travel in the order first, second, third, followed by the listener as a
     * binder. The method returns nothing, so any outcome reaches the caller through the listener
     * rather than through a return value.
     */
    void fingerCaptureImage(int first, int second, int third, OnFingerprintListener listener) throws RemoteException;

    /**
     * Sends the type and then the two byte arrays, and returns the int that the service writes
     * into the reply.
     */
    int fingerVerify(int type, byte[] first, byte[] second) throws RemoteException;

    /**
     * A service implementation extends Stub, fills in the IFinger methods and hands this Binder
     * out so that clients can reach it.
     */
    abstract class Stub extends Binder implements IFinger {
        /**
         * The same string is repeated inline as a literal throughout. writeInterfaceToken in Proxy
         * and enforceInterface in onTransact must agree on it, or enforceInterface rejects the
         * call.
         */
        private static final String DESCRIPTOR = "com.welbera.api.finger.IFinger";
        /**
         * onTransact and Proxy use the literal numbers 1 to 9 rather than these constants.
         * Renumbering therefore means updating the matching case and the matching transact call by
         * hand.
         */
        static final int TRANSACTION_fingerOpen = 1;
        static final int TRANSACTION_fingerClose = 2;
        static final int TRANSACTION_fingerPowerOff = 3;
        static final int TRANSACTION_fingerPowerOn = 4;
        static final int TRANSACTION_getFingerSerialNumber = 5;
        static final int TRANSACTION_fingerSetLFDLevel = 6;
        static final int TRANSACTION_setTimeOut = 7;
        static final int TRANSACTION_fingerCaptureImage = 8;
        static final int TRANSACTION_fingerVerify = 9;

        public Stub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface return it directly to callers in the same process.
            this.attachInterface(this, "com.welbera.api.finger.IFinger");
        }

        /**
         * Returns null for a null binder, the local implementation when the binder belongs to this
         * process, and otherwise a new Proxy wrapping the remote binder. Each call made with a
         * remote binder creates a fresh Proxy.
         */
        public static IFinger asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.welbera.api.finger.IFinger");
                return (IFinger)(local != null && local instanceof IFinger ? (IFinger)local : new Stub.Proxy(binder));
            }
        }

        /**
         * Dispatches an incoming call by code. Each case first checks the interface token, reads
         * the arguments in the exact order Proxy wrote them, invokes the implementation, and
         * writes a no-exception header before any result. Returning true marks the code as
         * handled, and unknown codes fall through to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int result;
            String serialNumber;
            int value;
            switch(code) {
                case 1:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    result = this.fingerOpen();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 2:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    result = this.fingerClose();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 3:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    result = this.fingerPowerOff();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 4:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    result = this.fingerPowerOn();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 5:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    serialNumber = this.getFingerSerialNumber();
                    reply.writeNoException();
                    reply.writeString(serialNumber);
                    return true;
                case 6:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    // Reads the single int that the proxy wrote after the token, for both case 6
                    // and case 7.
                    value = data.readInt();
                    this.fingerSetLFDLevel(value);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    value = data.readInt();
                    this.setTimeOut(value);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    // Reads the three ints in the order first, second, third. Changing the order
                    // of these reads without changing Proxy.fingerCaptureImage would silently pass
                    // the values to the wrong parameters.
                    int first = data.readInt();
                    int second = data.readInt();
                    value = data.readInt();
                    // A null binder yields a null listener, so the implementation receives no
                    // callback object. A binder from another process becomes a listener Proxy.
                    OnFingerprintListener listener = com.welbera.api.finger.OnFingerprintListener.Stub.asInterface(data.readStrongBinder());
                    this.fingerCaptureImage(first, second, value, listener);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.welbera.api.finger.IFinger");
                    value = data.readInt();
                    // Reads the two arrays in the order Proxy writes them after the type.
                    byte[] firstData = data.createByteArray();
                    byte[] secondData = data.createByteArray();
                    result = this.fingerVerify(value, firstData, secondData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                // Unlike the other cases, this one does no token check and writes no exception
                // header, so the caller reads the descriptor string directly.
                case 1598968902:
                    // interface descriptor query
                    reply.writeString("com.welbera.api.finger.IFinger");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs a process-wide fallback that every Proxy uses when a transaction is not
         * handled. Only the first non-null implementation is accepted; later calls, or a null
         * argument, return false and leave the fallback unchanged.
         */
        public static boolean setDefaultImpl(IFinger impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IFinger getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation that marshals each method call into a Parcel and sends it to
         * mRemote.
         */
        private static class Proxy implements IFinger {
            private IBinder mRemote;
            /**
             * Being static, this fallback is shared by every Proxy instance in the process,
             * whichever remote binder it wraps; it is set through Stub.setDefaultImpl and read
             * through Stub.getDefaultImpl.
             */
            public static IFinger sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.welbera.api.finger.IFinger";
            }

            /**
             * Every proxy method follows the same pattern: obtain request and reply parcels, write
             * the token and the arguments, then transact with flags 0 so that the caller blocks
             * until the service replies.
             */
            public int fingerOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    // transact returns false when the remote side did not handle the code. In that
                    // case the call moves to the default implementation, if one is installed.
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    // When no default is installed, the reply is read even for an unhandled code.
                    // readException rethrows any exception the service reported before the int
                    // result is read.
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    // Reached only when the code went unhandled and a default exists; the
                    // default's result is returned in place of a remote one.
                    result = Stub.getDefaultImpl().fingerOpen();
                } finally {
                    // Recycling both parcels in finally returns them to the pool on every path,
                    // including the early return and exceptions. Neither parcel may be used after
                    // this point.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int fingerClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    boolean handled = this.mRemote.transact(2, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().fingerClose();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int fingerPowerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    boolean handled = this.mRemote.transact(3, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().fingerPowerOff();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int fingerPowerOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    boolean handled = this.mRemote.transact(4, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().fingerPowerOn();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getFingerSerialNumber() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    boolean handled = this.mRemote.transact(5, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The reply carries a String here instead of an int, matching the
                        // writeString in onTransact case 5.
                        result = reply.readString();
                        return result;
                    }

                    result = Stub.getDefaultImpl().getFingerSerialNumber();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void fingerSetLFDLevel(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    // The argument is written after the token, matching the single readInt in
                    // onTransact case 6.
                    data.writeInt(level);
                    boolean handled = this.mRemote.transact(6, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().fingerSetLFDLevel(level);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setTimeOut(int timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    data.writeInt(timeout);
                    boolean handled = this.mRemote.transact(7, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().setTimeOut(timeout);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void fingerCaptureImage(int first, int second, int third, OnFingerprintListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    data.writeInt(first);
                    data.writeInt(second);
                    data.writeInt(third);
                    // A null listener is sent as a null binder. Otherwise its binder is sent so
                    // that the service can call back into this process, whether the listener is a
                    // local Stub or itself a Proxy.
                    IBinder listenerBinder = listener != null ? listener.asBinder() : null;
                    data.writeStrongBinder((IBinder)listenerBinder);
                    boolean handled = this.mRemote.transact(8, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().fingerCaptureImage(first, second, third, listener);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int fingerVerify(int type, byte[] first, byte[] second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.welbera.api.finger.IFinger");
                    data.writeInt(type);
                    // writeByteArray records each array's length along with its bytes, so
                    // createByteArray on the receiving side rebuilds two separate arrays.
                    data.writeByteArray(first);
                    data.writeByteArray(second);
                    boolean handled = this.mRemote.transact(9, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().fingerVerify(type, first, second);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Every int method returns 0, getFingerSerialNumber returns null and asBinder returns null, so
     * this object has no Binder identity. It can be passed to setDefaultImpl as the fallback.
     */
    class Default implements IFinger {
        @Override
        public int fingerOpen() throws RemoteException {
            return 0;
        }

        @Override
        public int fingerClose() throws RemoteException {
            return 0;
        }

        @Override
        public int fingerPowerOff() throws RemoteException {
            return 0;
        }

        @Override
        public int fingerPowerOn() throws RemoteException {
            return 0;
        }

        @Override
        public String getFingerSerialNumber() throws RemoteException {
            return null;
        }

        @Override
        public void fingerSetLFDLevel(int level) throws RemoteException {
        }

        @Override
        public void setTimeOut(int timeout) throws RemoteException {
        }

        public void fingerCaptureImage(int first, int second, int third, OnFingerprintListener listener) throws RemoteException {
        }

        @Override
        public int fingerVerify(int type, byte[] first, byte[] second) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
