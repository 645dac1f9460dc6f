/*
 * Defines a Binder contract with six calls: powerUp, powerDown and isCardIn return booleans,
 * exchangeApdu turns one byte array into another, iccAutoResp takes two bytes, and iccSetup takes
 * two bytes and an ICC_PRAR and returns one. A service extends Stub, and onTransact maps codes 1
 * to 6 onto these methods, reading arguments and writing results in an order that the matching
 * Proxy method mirrors exactly. Clients get an instance through Stub.asInterface. PowerUpResult
 * and ICC_PRAR travel behind an int presence flag, and powerUp refills the caller's PowerUpResult
 * from the reply. Default gives inert answers and can be installed as the Proxy's fallback.
 */
package com.welbera.api.insertreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInsertCardReader extends IInterface {
    public static abstract class Stub extends Binder implements IInsertCardReader {
        private static final String DESCRIPTOR = "com.welbera.api.insertreader.IInsertCardReader";
        /**
         * These values match the literal codes that onTransact branches on and that each Proxy
         * method passes to transact, so a change has to be made in all of those places together.
         */
        static final int TRANSACTION_exchangeApdu = 4;
        static final int TRANSACTION_iccAutoResp = 5;
        static final int TRANSACTION_iccSetup = 6;
        static final int TRANSACTION_isCardIn = 3;
        static final int TRANSACTION_powerDown = 2;
        static final int TRANSACTION_powerUp = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process callers get the service object directly; a remote binder is wrapped in a
         * Proxy, and a null binder gives null.
         */
        public static IInsertCardReader asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IInsertCardReader)) {
                return new Proxy(iBinder);
            }
            return (IInsertCardReader) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Code 1598968902 is answered with the descriptor string without calling any method.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // The three ints come before the presence flag and the PowerUpResult body, the
                // same order Proxy.powerUp writes them.
                int param1 = data.readInt();
                int param2 = data.readInt();
                int param3 = data.readInt();
                // A flag of 0 means the caller passed null, so the implementation receives null;
                // any other flag builds a fresh object from the following bytes.
                PowerUpResult powerUpResult = (data.readInt() != 0) ? PowerUpResult.CREATOR.createFromParcel(data) : null;
                boolean powerUp = powerUp(param1, param2, param3, powerUpResult);
                reply.writeNoException();
                reply.writeInt(powerUp ? 1 : 0);
                // the result is an inout parameter and is sent back to the caller
                if (powerUpResult != null) {
                    // PowerUpResult.writeToParcel ignores its flags argument, so writing with 1
                    // here and 0 in the Proxy produces the same bytes.
                    reply.writeInt(1);
                    powerUpResult.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                boolean powerDown = powerDown();
                reply.writeNoException();
                reply.writeInt(powerDown ? 1 : 0);
                return true;
            } else if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                boolean isCardIn = isCardIn();
                reply.writeNoException();
                reply.writeInt(isCardIn ? 1 : 0);
                return true;
            } else if (code == 4) {
                data.enforceInterface(DESCRIPTOR);
                // A null array from the implementation is written as a null array and reaches the
                // Proxy's createByteArray as null.
                byte[] exchangeApdu = exchangeApdu(data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(exchangeApdu);
                return true;
            } else if (code == 5) {
                data.enforceInterface(DESCRIPTOR);
                // The first byte read becomes the first argument; the reply carries only the
                // exception status.
                iccAutoResp(data.readByte(), data.readByte());
                reply.writeNoException();
                return true;
            } else if (code != 6) {
                // Any code other than the descriptor query and 1 to 6 is left to Binder's own
                // handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the two bytes are read before the
                // presence flag and the ICC_PRAR fields, matching the write order in
                // Proxy.iccSetup.
                ICC_PRAR iccSetup = iccSetup(data.readByte(), data.readByte(), (data.readInt() != 0) ? ICC_PRAR.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                // The object the implementation returns, not the argument it received, is sent
                // back; a null return is sent as flag 0.
                if (iccSetup != null) {
                    reply.writeInt(1);
                    iccSetup.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }

        private static class Proxy implements IInsertCardReader {
            public static IInsertCardReader sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public boolean powerUp(int param1, int param2, int param3, PowerUpResult powerUpResult) throws RemoteException {
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(param1);
                    data.writeInt(param2);
                    data.writeInt(param3);
                    if (powerUpResult != null) {
                        data.writeInt(1);
                        powerUpResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // If transact returns false and a default is registered, the default handles
                    // the call and the reply is not read; otherwise readException rethrows any
                    // exception the service reported.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().powerUp(param1, param2, param3, powerUpResult);
                    }
                    reply.readException();
                    // The reply holds the boolean as an int, then the presence flag, then the
                    // PowerUpResult fields. For example, a reply of 1, 1, protocol, atr returns
                    // true and leaves the caller's object holding the service's protocol and atr.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    if (reply.readInt() != 0) {
                        // readFromParcel overwrites the object the caller passed, which is how the
                        // service's protocol and atr reach the caller without a new object.
                        powerUpResult.readFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean powerDown() throws RemoteException {
                // A nonzero reply int means true; 0 leaves result false.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().powerDown();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isCardIn() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isCardIn();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public byte[] exchangeApdu(byte[] apdu) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByteArray(apdu);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().exchangeApdu(apdu);
                    }
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void iccAutoResp(byte param1, byte param2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(param1);
                    data.writeByte(param2);
                    // The test is the reverse of the other methods: the reply is checked for a
                    // reported exception unless transact returned false and a default exists, in
                    // which case the default is called instead.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().iccAutoResp(param1, param2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public ICC_PRAR iccSetup(byte param1, byte param2, ICC_PRAR icc_prar) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeByte(param1);
                    data.writeByte(param2);
                    if (icc_prar != null) {
                        data.writeInt(1);
                        icc_prar.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().iccSetup(param1, param2, icc_prar);
                    }
                    reply.readException();
                    // The caller's icc_prar is not updated; the service's answer comes back as a
                    // new object, or as null when the flag is 0.
                    return reply.readInt() != 0 ? ICC_PRAR.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null registration is kept. The value is a static of Proxy, so one
         * default serves every proxy of this interface in the process.
         */
        public static boolean setDefaultImpl(IInsertCardReader iInsertCardReader) {
            if (Proxy.sDefaultImpl != null || iInsertCardReader == null) {
                return false;
            }
            Proxy.sDefaultImpl = iInsertCardReader;
            return true;
        }

        public static IInsertCardReader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Returns false, null or nothing from every call and has no binder, so it can stand in as the
     * fallback given to setDefaultImpl.
     */
    public static class Default implements IInsertCardReader {
        public IBinder asBinder() {
            return null;
        }

        public byte[] exchangeApdu(byte[] apdu) throws RemoteException {
            return null;
        }

        public void iccAutoResp(byte param1, byte param2) throws RemoteException {}

        public ICC_PRAR iccSetup(byte param1, byte param2, ICC_PRAR icc_prar) throws RemoteException {
            return null;
        }

        public boolean isCardIn() throws RemoteException {
            return false;
        }

        public boolean powerDown() throws RemoteException {
            return false;
        }

        public boolean powerUp(int param1, int param2, int param3, PowerUpResult powerUpResult) throws RemoteException {
            return false;
        }
    }

    boolean isCardIn() throws RemoteException;

    boolean powerDown() throws RemoteException;

    boolean powerUp(int param1, int param2, int param3, PowerUpResult powerUpResult) throws RemoteException;
    byte[] exchangeApdu(byte[] apdu) throws RemoteException;
    void iccAutoResp(byte param1, byte param2) throws RemoteException;
    ICC_PRAR iccSetup(byte param1, byte param2, ICC_PRAR icc_prar) throws RemoteException;

}
