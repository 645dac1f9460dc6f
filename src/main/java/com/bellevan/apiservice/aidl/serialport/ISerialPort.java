/*
 * Defines a binder interface of eight calls, each returning an int, that pass ints, a string, a
 * byte array or a BytesValue between a client and a service. A client gets an ISerialPort from
 * Stub.asInterface and calls it like a local object. Each Proxy method writes the token and its
 * inputs, calls transact with its code, then reads the exception marker and the int result. For
 * read and readData, the stub creates an empty BytesValue, the implementation fills it, and the
 * proxy copies it into the caller's object. Both sides must agree on every code and on the order
 * of values in each parcel.
 */
package com.bellevan.apiservice.aidl.serialport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.BytesValue;

public interface ISerialPort extends IInterface {
    int clearInputBuffer() throws RemoteException;

    int close() throws RemoteException;

    int init(int param1, int param2, int param3) throws RemoteException;

    int open() throws RemoteException;

    int openEx(String name, int param1, int param2, int param3) throws RemoteException;

    int read(BytesValue buffer, int param) throws RemoteException;

    int readData(int param1, BytesValue buffer, int param2) throws RemoteException;

    int write(byte[] bytes, int param) throws RemoteException;

    abstract class Stub extends Binder implements ISerialPort {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.serialport.ISerialPort";
        /**
         * The literal codes in onTransact and in each Proxy method must match these values, since
         * neither side reads these constants.
         */
        static final int TRANSACTION_clearInputBuffer = 6;
        static final int TRANSACTION_close = 3;
        static final int TRANSACTION_init = 1;
        static final int TRANSACTION_open = 2;
        static final int TRANSACTION_openEx = 8;
        static final int TRANSACTION_read = 7;
        static final int TRANSACTION_readData = 5;
        static final int TRANSACTION_write = 4;

        /**
         * Attaching under the descriptor lets asInterface hand an in-process caller this object
         * itself, skipping parcels.
         */
        public Stub() {
            attachInterface(this, "com.bellevan.apiservice.aidl.serialport.ISerialPort");
        }

        /**
         * Returns null for a null binder and the registered local object when there is one.
         * Otherwise it wraps the binder in a new Proxy.
         */
        public static ISerialPort asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
            if (localInterface == null || !(localInterface instanceof ISerialPort)) {
                return new Proxy(binder);
            }
            return (ISerialPort) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Each known code checks the token, runs the method, then writes the no-exception
                // marker and the int result. readData and read also append a BytesValue after the
                // result.
                switch (code) {
                    case 1:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        // Java evaluates arguments left to right, so the three ints are taken in
                        // the order param1, param2, param3 that the proxy wrote them.
                        int initResult = init(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(initResult);
                        return true;
                    case 2:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        int openResult = open();
                        reply.writeNoException();
                        reply.writeInt(openResult);
                        return true;
                    case 3:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        int closeResult = close();
                        reply.writeNoException();
                        reply.writeInt(closeResult);
                        return true;
                    case 4:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        // The array is read before the int because the proxy writes the bytes
                        // first. A null array from the proxy arrives here as null.
                        int writeResult = write(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(writeResult);
                        return true;
                    case 5:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        // param1 is read before the buffer is created and param2 after it. This
                        // matches the proxy, which writes param1 then param2 and sends no buffer
                        // contents.
                        int readDataParam = data.readInt();
                        // A new, empty BytesValue serves as the out parameter, so whatever the
                        // caller's buffer held never reaches the implementation.
                        BytesValue readDataBuffer = new BytesValue();
                        int readDataResult = readData(readDataParam, readDataBuffer, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readDataResult);
                        // A 1 tells the proxy that a BytesValue follows. This branch always writes
                        // it, even if the implementation left the buffer untouched.
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a value being returned to the caller.
                        readDataBuffer.writeToParcel(reply, 1);
                        return true;
                    case 6:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        int clearResult = clearInputBuffer();
                        reply.writeNoException();
                        reply.writeInt(clearResult);
                        return true;
                    case 7:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        BytesValue readBuffer = new BytesValue();
                        // Unlike readData, read takes no leading int, so only the single parameter
                        // follows the token.
                        int readResult = read(readBuffer, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readResult);
                        reply.writeInt(1);
                        readBuffer.writeToParcel(reply, 1);
                        return true;
                    case 8:
                        data.enforceInterface("com.bellevan.apiservice.aidl.serialport.ISerialPort");
                        // The string is read first, then three ints, in the order that the proxy's
                        // openEx writes them.
                        int openExResult = openEx(data.readString(), data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(openExResult);
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact. It handles the framework's own
                        // codes and otherwise returns false, which the proxy's transact call then
                        // sees.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString("com.bellevan.apiservice.aidl.serialport.ISerialPort");
            return true;
        }

        /**
         * Client-side implementation that holds the remote binder. Each method passes flags 0 to
         * transact, making a two-way call that waits for the reply.
         */
        private static class Proxy implements ISerialPort {
            /**
             * Shared by every proxy of this interface. It is set only through Stub.setDefaultImpl
             * and consulted only when transact returns false.
             */
            public static ISerialPort sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public int init(int param1, int param2, int param3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(param1);
                    data.writeInt(param2);
                    data.writeInt(param3);
                    // If the service left code 1 unhandled and a default is installed, the call is
                    // answered locally with the same arguments.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().init(param1, param2, param3);
                    }
                    // readException rethrows an exception that the service recorded in the reply.
                    // After writeNoException it just returns, and the int result follows.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().open();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().close();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int write(byte[] bytes, int param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The length comes before the bytes, with -1 for null, and param follows to
                    // match the stub's read order.
                    data.writeByteArray(bytes);
                    data.writeInt(param);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().write(bytes, param);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int readData(int param1, BytesValue buffer, int param2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Only the two ints are sent. buffer is an out parameter whose current
                    // contents stay on this side.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(param1);
                    data.writeInt(param2);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The default implementation is handed the caller's buffer itself, not a
                        // copy.
                        return Stub.getDefaultImpl().readData(param1, buffer, param2);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // The stub's marker decides whether a BytesValue follows. buffer must be
                    // non-null, because readFromParcel is called on it when the marker is nonzero.
                    if (reply.readInt() != 0) {
                        // Fills the caller's object in place rather than making a new one, so the
                        // result is seen through the reference that was passed in.
                        buffer.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int clearInputBuffer() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().clearInputBuffer();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int read(BytesValue buffer, int param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only param is sent. The buffer travels back in the reply and is never
                    // written out.
                    data.writeInt(param);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().read(buffer, param);
                    }
                    reply.readException();
                    int result = reply.readInt();
                    // As in readData, a nonzero marker means a BytesValue follows, and it is read
                    // into the caller's non-null buffer.
                    if (reply.readInt() != 0) {
                        buffer.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int openEx(String name, int param1, int param2, int param3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The string goes first because the stub reads it before the three ints.
                    data.writeString(name);
                    data.writeInt(param1);
                    data.writeInt(param2);
                    data.writeInt(param3);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().openEx(name, param1, param2, param3);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Installs the shared fallback only once. It returns false, changing nothing, if one is
         * already set or impl is null.
         */
        public static boolean setDefaultImpl(ISerialPort impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ISerialPort getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Returns 0 from every call and null from asBinder. It leaves any BytesValue argument
     * untouched.
     */
    class Default implements ISerialPort {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int clearInputBuffer() throws RemoteException {
            return 0;
        }

        @Override
        public int close() throws RemoteException {
            return 0;
        }

        @Override
        public int init(int param1, int param2, int param3) throws RemoteException {
            return 0;
        }

        @Override
        public int open() throws RemoteException {
            return 0;
        }

        @Override
        public int openEx(String name, int param1, int param2, int param3) throws RemoteException {
            return 0;
        }

        @Override
        public int read(BytesValue buffer, int param) throws RemoteException {
            return 0;
        }

        @Override
        public int readData(int param1, BytesValue buffer, int param2) throws RemoteException {
            return 0;
        }

        @Override
        public int write(byte[] bytes, int param) throws RemoteException {
            return 0;
        }
    }
}
