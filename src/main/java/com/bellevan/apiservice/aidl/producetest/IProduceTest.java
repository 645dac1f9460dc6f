/*
 * Defines a Binder IPC contract of fourteen int-returning calls, together with the two halves that
 * carry those calls between processes. A client turns an IBinder into this interface with
 * Stub.asInterface. That returns the local Stub itself when the service lives in the same process,
 * and a Proxy otherwise. Each Proxy method writes the interface token and its arguments into a
 * Parcel, sends it under a per-method transaction code, then reads back an exception header, the
 * int result and any output arrays. Stub.onTransact reads the same fields in the same order, calls
 * the service's implementation and writes the reply. A process-wide fallback, set once through
 * Stub.setDefaultImpl, answers calls that the remote side does not handle, and Default offers one
 * that returns 0 from every method.
 */
package com.bellevan.apiservice.aidl.producetest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an int status and may throw RemoteException when the Binder call itself
 * fails. Array parameters are either input-only, meaning their contents are sent, or output-only,
 * meaning only their lengths are sent and the contents are copied back after the call.
 */
public interface IProduceTest extends IInterface {

    /**
     * Both arrays are output-only across processes. Only their lengths reach the service, which
     * works on zero-filled arrays of those sizes, and the filled contents are then copied back
     * into the caller's arrays. Any values placed in them before the call are not seen by a remote
     * implementation.
     */
    int tpTest(int[] wResult, int[] buttonValue, int timeout, int type) throws RemoteException;

    /**
     * data is input-only: its whole contents are sent, or a null marker if it is null, and nothing
     * is copied back into it.
     */
    int securityFirmwareInit(int type, byte[] data) throws RemoteException;

    /**
     * inData is input-only and is sent whole. inLen travels as a separate int and is not checked
     * against inData's length here. outData and outLen are output-only, in the same way as
     * tpTest's arrays.
     */
    int test(int op, byte[] inData, int inLen, byte[] outData, int[] outLen) throws RemoteException;

    /**
     * bufOut is output-only: only its length is sent and the filled bytes are copied back. cnt
     * travels separately, and nothing here ties it to bufOut's length.
     */
    int readLogMem(int idx, byte[] bufOut, int cnt) throws RemoteException;

    /**
     * Uses the same wire layout as test: respContent is sent whole, respLen is sent as a plain
     * int, and outData and outLen are output-only arrays filled by the service.
     */
    int mdbRecvDataTest(int portIn, byte[] respContent, int respLen, byte[] outData, int[] outLen) throws RemoteException;

    int openWbsGpio(int read, int timeout) throws RemoteException;

    /**
     * The boolean crosses the process boundary as the int 1 or 0.
     */
    int setPedestalTestMode(boolean enable) throws RemoteException;

    int isPedestalWifiOk() throws RemoteException;

    /**
     * bleName is input-only: its bytes are sent and nothing comes back in it.
     */
    int setPedestalBleName(byte[] bleName) throws RemoteException;

    int startPedestalKeyboardTest() throws RemoteException;

    /**
     * Both arrays are output-only: the service gets zero-filled arrays sized like the caller's,
     * and their contents are copied back after the call.
     */
    int getPedestalKeyboardTestResult(byte[] keyValue, int[] pressed) throws RemoteException;

    /**
     * Each argument travels as a single byte, written and read in the order testItem then
     * testStage.
     */
    int setPedestalTestFlag(byte testItem, byte testStage) throws RemoteException;

    /**
     * testItems and testStages are output-only, carried the same way as
     * getPedestalKeyboardTestResult's arrays.
     */
    int getPedestalTestFlags(byte[] testItems, int[] testStages) throws RemoteException;

    int startPedestalAgingTest(byte agingState) throws RemoteException;


    /**
     * Service-side base class. A service extends it, implements the fourteen methods, and returns
     * it from its binder hook. Incoming transactions are decoded in onTransact and routed to those
     * methods.
     */
    abstract class Stub extends Binder implements IProduceTest {
        /**
         * Every Proxy call writes this token first, and every Stub case checks it with
         * enforceInterface, so both sides must use exactly the same string. It is also the key
         * under which attachInterface and queryLocalInterface match a local object.
         */
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.producetest.IProduceTest";
        /**
         * These codes are shared by Proxy and Stub, and their numbering is part of the wire
         * contract. A client and a service built with different numbering would run the wrong
         * method on the wrong arguments. For example, test is FIRST_CALL_TRANSACTION + 2, which is
         * 3 because FIRST_CALL_TRANSACTION is 1.
         */
        static final int TRANSACTION_tpTest = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_securityFirmwareInit = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_test = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_readLogMem = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_mdbRecvDataTest = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_openWbsGpio = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setPedestalTestMode = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_isPedestalWifiOk = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setPedestalBleName = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_startPedestalKeyboardTest = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getPedestalKeyboardTestResult = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setPedestalTestFlag = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getPedestalTestFlags = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_startPedestalAgingTest = (IBinder.FIRST_CALL_TRANSACTION + 13);

        /**
         * attachInterface registers this object under DESCRIPTOR. That lets queryLocalInterface,
         * in the same process, hand back this object instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub when the binder belongs to this process,
         * and otherwise a new Proxy around the binder.
         */
        public static com.bellevan.apiservice.aidl.producetest.IProduceTest asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface is non-null only for a local Binder registered under DESCRIPTOR.
            // In that case calls become plain Java calls: no Parcel is used, and arrays are passed
            // by reference, so output arrays are filled in place.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.bellevan.apiservice.aidl.producetest.IProduceTest))) {
                return ((com.bellevan.apiservice.aidl.producetest.IProduceTest) iin);
            }
            // A fresh Proxy is built on each call, so two asInterface calls on one remote binder
            // give two distinct Proxy objects that share the same mRemote.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself as the binder to hand to other
            // processes.
            return this;
        }

        /**
         * Decodes one incoming call. Each case checks the interface token, rebuilds the arguments
         * in the exact order the matching Proxy method wrote them, and calls the implementation.
         * It then writes a no-exception header, the int result and any output arrays, and returns
         * true to mark the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR. No token is checked on
                // this path.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_tpTest: {
                    // Throws SecurityException if the caller's leading token differs from
                    // DESCRIPTOR, so a parcel built for another interface is rejected before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The Proxy sends only a length for each output array, with -1 meaning null. A
                    // non-negative length yields a new zero-filled array of that size; for
                    // example, a caller's int[4] arrives here as 4 and becomes new int[4] holding
                    // zeros.
                    int _arg0_length = data.readInt();
                    int[] _arg0;
                    if (_arg0_length < 0) {
                        _arg0 = null;
                    } else {
                        _arg0 = new int[_arg0_length];
                    }
                    int _arg1_length = data.readInt();
                    int[] _arg1;
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new int[_arg1_length];
                    }
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    // The implementation fills _arg0 and _arg1. Those arrays, not the caller's,
                    // are what get written back in the reply.
                    int _result = this.tpTest(_arg0, _arg1, _arg2, _arg3);
                    // The reply order is header, result, then the arrays, which is exactly the
                    // order in which Proxy.tpTest reads them. Reordering either side would misread
                    // the reply.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeIntArray(_arg0);
                    reply.writeIntArray(_arg1);
                    return true;
                }
                case TRANSACTION_securityFirmwareInit: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray reads the length written by writeByteArray and returns a new
                    // array holding the caller's bytes, or null when the length is -1.
                    byte[] _arg1 = data.createByteArray();
                    int _result = this.securityFirmwareInit(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_test: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    // Output arrays follow the same length-only rule as in tpTest. For example, a
                    // caller's byte[512] and int[1] become new byte[512] and new int[1] here.
                    int _arg3_length = data.readInt();
                    byte[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }
                    int _arg4_length = data.readInt();
                    int[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_length];
                    }
                    int _result = this.test(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Writes each output array's length followed by its contents, or -1 for null.
                    // The Proxy's readByteArray and readIntArray consume these in the same order.
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }
                case TRANSACTION_readLogMem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Only the length of bufOut crosses over. The service's fill of this new array
                    // is what returns to the caller.
                    int _arg1_length = data.readInt();
                    byte[] _arg1;
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new byte[_arg1_length];
                    }
                    // cnt is read after the array length because Proxy.readLogMem writes bufOut's
                    // length before cnt.
                    int _arg2 = data.readInt();
                    int _result = this.readLogMem(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_mdbRecvDataTest: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // respContent is input data and arrives with its bytes. The two arrays read
                    // below are output-only and arrive only as lengths.
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    int _arg3_length = data.readInt();
                    byte[] _arg3;
                    if (_arg3_length < 0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }
                    int _arg4_length = data.readInt();
                    int[] _arg4;
                    if (_arg4_length < 0) {
                        _arg4 = null;
                    } else {
                        _arg4 = new int[_arg4_length];
                    }
                    int _result = this.mdbRecvDataTest(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg3);
                    reply.writeIntArray(_arg4);
                    return true;
                }
                // Both ints are read in the order Proxy.openWbsGpio wrote them, read first and
                // then the timeout value.
                case TRANSACTION_openWbsGpio:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_read = data.readInt();
                    int _arg1_timeoutcode = data.readInt();
                    int _result = this.openWbsGpio(_arg0_read , _arg1_timeoutcode);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPedestalTestMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, although the Proxy only ever sends 1 or 0.
                    boolean _arg0 = data.readInt() != 0;
                    int _result = this.setPedestalTestMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isPedestalWifiOk: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token, so the call goes straight to the
                    // implementation.
                    int _result = this.isPedestalWifiOk();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPedestalBleName: {
                    data.enforceInterface(DESCRIPTOR);
                    // Receives the caller's bytes, or null if the Proxy sent the -1 marker for a
                    // null array.
                    byte[] _arg0 = data.createByteArray();
                    int _result = this.setPedestalBleName(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startPedestalKeyboardTest: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.startPedestalKeyboardTest();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPedestalKeyboardTestResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // keyValue and pressed arrive only as lengths, and the service fills the
                    // zeroed arrays created here.
                    int _arg0_length = data.readInt();
                    byte[] _arg0;
                    if (_arg0_length < 0) {
                        _arg0 = null;
                    } else {
                        _arg0 = new byte[_arg0_length];
                    }
                    int _arg1_length = data.readInt();
                    int[] _arg1;
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new int[_arg1_length];
                    }
                    int _result = this.getPedestalKeyboardTestResult(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0);
                    reply.writeIntArray(_arg1);
                    return true;
                }

                case TRANSACTION_setPedestalTestFlag:{
                    data.enforceInterface(DESCRIPTOR);
                    // readByte pairs with the Proxy's writeByte. Both bytes are read in the
                    // written order, testItem before testStage.
                    byte _arg0 = data.readByte();
                    byte _arg1 = data.readByte();
                    int _result = this.setPedestalTestFlag(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPedestalTestFlags: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same length-only decoding as the keyboard result: -1 gives null, any other
                    // length gives a zeroed array.
                    int _arg0_length = data.readInt();
                    byte[] _arg0;
                    if (_arg0_length < 0) {
                        _arg0 = null;
                    } else {
                        _arg0 = new byte[_arg0_length];
                    }
                    int _arg1_length = data.readInt();
                    int[] _arg1;
                    if (_arg1_length < 0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new int[_arg1_length];
                    }
                    int _result = this.getPedestalTestFlags(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0);
                    reply.writeIntArray(_arg1);
                    return true;
                }
                case TRANSACTION_startPedestalAgingTest: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single byte written by Proxy.startPedestalAgingTest.
                    byte _arg0 = data.readByte();
                    int _result = this.startPedestalAgingTest(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Codes not listed above go to Binder.onTransact, which handles a few framework
                // codes and returns false for the rest. A false return makes the caller's transact
                // return false, which is what triggers the Proxy's fallback to the default
                // implementation.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The fallback can be installed only once per process. A later call, or a null impl,
         * returns false and leaves the existing value in place.
         */
        public static boolean setDefaultImpl(com.bellevan.apiservice.aidl.producetest.IProduceTest impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the process-wide fallback, or null if none has been installed. Every Proxy
         * method consults it when a transaction goes unhandled.
         */
        public static com.bellevan.apiservice.aidl.producetest.IProduceTest getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements com.bellevan.apiservice.aidl.producetest.IProduceTest {
            /**
             * Static, so one fallback serves every Proxy in the process. It is written through
             * setDefaultImpl and read through getDefaultImpl.
             */
            public static com.bellevan.apiservice.aidl.producetest.IProduceTest sDefaultImpl;
            /**
             * The remote binder that every call is sent through. It is also what asBinder returns,
             * so the proxy can be passed on as the original binder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Answers from the local constant without any IPC, unlike querying the remote binder
             * for its descriptor.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            /**
             * Sends only the two array lengths plus timeout and type. On success it copies the
             * service's filled arrays back into wResult and buttonValue and returns the service's
             * int.
             */
            @Override
            public int tpTest(int[] wResult, int[] buttonValue, int timeout, int type) throws android.os.RemoteException {
                // Parcels come from a shared pool and must go back through recycle, which the
                // finally block does on every path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // -1 is the null marker that onTransact checks for. Any other value is the
                    // size of the array the service will allocate.
                    if (wResult == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(wResult.length);
                    }

                    if (buttonValue == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(buttonValue.length);
                    }
                    _data.writeInt(timeout);
                    _data.writeInt(type);
                    // Flag 0 makes this a two-way, blocking call that waits for the reply. If the
                    // remote did not handle the code and a fallback is installed, the fallback
                    // answers instead, and the reply parcel is ignored.
                    if (!this.mRemote.transact(Stub.TRANSACTION_tpTest, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().tpTest(wResult, buttonValue, timeout, type);
                    }
                    // Rethrows any exception the service side recorded in the reply header.
                    // Otherwise it consumes the no-exception header so that the next read gets the
                    // result.
                    _reply.readException();
                    _result = _reply.readInt();
                    // readIntArray copies the returned values into the caller's existing array and
                    // expects the incoming length to equal that array's length. This holds because
                    // the service allocated the array from the length sent above.
                    _reply.readIntArray(wResult);
                    _reply.readIntArray(buttonValue);
                } finally {
                    // Also runs on the fallback's early return, because the return sits inside the
                    // try.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int securityFirmwareInit(int type, byte[] data) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // writeByteArray sends the length and then the bytes, or -1 for null. This
                    // matches createByteArray on the service side.
                    _data.writeByteArray(data);
                    if (!this.mRemote.transact(Stub.TRANSACTION_securityFirmwareInit, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().securityFirmwareInit(type, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int test(int op, byte[] inData, int inLen, byte[] outData, int[] outLen) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(op);
                    _data.writeByteArray(inData);
                    // inLen is sent as given. Nothing on either side compares it with inData's
                    // length.
                    _data.writeInt(inLen);
                    // outData and outLen are sent as lengths only, in that order. This matches the
                    // two length reads in the test case of onTransact.
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outLen.length);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_test, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().test(op, inData, inLen, outData, outLen);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Copies the service's output bytes into outData, then the int array into
                    // outLen, in the order the Stub wrote them.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readLogMem(int idx, byte[] bufOut, int cnt) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(idx);
                    // Only bufOut's size is sent. The array itself is overwritten later, when
                    // readByteArray copies in the service's bytes.
                    if (bufOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(bufOut.length);
                    }

                    // cnt follows the array length, matching the read order in the readLogMem
                    // case.
                    _data.writeInt(cnt);
                    if (!this.mRemote.transact(Stub.TRANSACTION_readLogMem, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().readLogMem(idx, bufOut, cnt);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(bufOut);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int mdbRecvDataTest(int portIn, byte[] respContent, int respLen, byte[] outData, int[] outLen) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(portIn);
                    // respContent goes over with its contents, unlike outData and outLen below,
                    // which go over as lengths only.
                    _data.writeByteArray(respContent);
                    _data.writeInt(respLen);
                    if (outData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outData.length);
                    }

                    if (outLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(outLen.length);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_mdbRecvDataTest, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().mdbRecvDataTest(portIn, respContent, respLen, outData, outLen);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Output arrays come back in the same order as in test: the bytes first, then
                    // the ints.
                    _reply.readByteArray(outData);
                    _reply.readIntArray(outLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openWbsGpio(int read, int timeoutcode) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(read);
                    // The second argument is written under this method's own parameter name. Only
                    // its position on the wire matters to the Stub.
                    _data.writeInt(timeoutcode);

                    if (!this.mRemote.transact(Stub.TRANSACTION_openWbsGpio, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().openWbsGpio(read, timeoutcode);
                    }
                    _reply.readException();
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public int setPedestalTestMode(boolean enable) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0, which the Stub decodes as nonzero meaning
                    // true.
                    _data.writeInt(((enable) ? (1) : (0)));
                    if (!this.mRemote.transact(Stub.TRANSACTION_setPedestalTestMode, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().setPedestalTestMode(enable);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int isPedestalWifiOk() throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent, since this call has no arguments.
                    if (!this.mRemote.transact(Stub.TRANSACTION_isPedestalWifiOk, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().isPedestalWifiOk();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPedestalBleName(byte[] bleName) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The BLE name bytes travel in full. A null array is sent as -1 and reaches
                    // the service as null.
                    _data.writeByteArray(bleName);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setPedestalBleName, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().setPedestalBleName(bleName);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startPedestalKeyboardTest() throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // This has no arguments and no output arrays, so the reply carries only the
                    // header and the int result.
                    if (!this.mRemote.transact(Stub.TRANSACTION_startPedestalKeyboardTest, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().startPedestalKeyboardTest();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPedestalKeyboardTestResult(byte[] keyValue, int[] pressed) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the two output-array sizes so that the service can allocate matching
                    // arrays for the key data and the press results.
                    if (keyValue == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(keyValue.length);
                    }

                    if (pressed == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(pressed.length);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_getPedestalKeyboardTestResult, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().getPedestalKeyboardTestResult(keyValue, pressed);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // Both arrays are refilled from the reply, keyValue first, then pressed, as
                    // written by the Stub.
                    _reply.readByteArray(keyValue);
                    _reply.readIntArray(pressed);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setPedestalTestFlag(byte testItem, byte testStage) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two single bytes follow the token, matching the two readByte calls in the
                    // setPedestalTestFlag case.
                    _data.writeByte(testItem);
                    _data.writeByte(testStage);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setPedestalTestFlag, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().setPedestalTestFlag(testItem, testStage);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPedestalTestFlags(byte[] testItems, int[] testStages) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like the keyboard result, only sizes are sent here. The contents come back
                    // after the call into testItems and testStages.
                    if (testItems == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(testItems.length);
                    }

                    if (testStages == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(testStages.length);
                    }
                    if (!this.mRemote.transact(Stub.TRANSACTION_getPedestalTestFlags, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().getPedestalTestFlags(testItems, testStages);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // The lengths in the reply equal the ones sent above, which lets the copy into
                    // the caller's arrays succeed.
                    _reply.readByteArray(testItems);
                    _reply.readIntArray(testStages);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startPedestalAgingTest(byte agingState) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single byte follows the token.
                    _data.writeByte(agingState);
                    if (!this.mRemote.transact(Stub.TRANSACTION_startPedestalAgingTest, _data, _reply, 0) && com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl() != null) {
                        return com.bellevan.apiservice.aidl.producetest.IProduceTest.Stub.getDefaultImpl().startPedestalAgingTest(agingState);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Implementation that does nothing. Every method returns 0 and leaves any output arrays
     * untouched, and asBinder returns null. It can be installed through Stub.setDefaultImpl as the
     * fallback for unhandled transactions.
     */
    class Default implements com.bellevan.apiservice.aidl.producetest.IProduceTest {
        @Override
        public android.os.IBinder asBinder() {
            // There is no binder behind this object, so it cannot be handed to another process.
            return null;
        }

        @Override
        public int getPedestalKeyboardTestResult(byte[] keyValue, int[] pressed) throws android.os.RemoteException {
            // The arrays are left as the caller passed them, so a caller sees no change in
            // keyValue or pressed.
            return 0;
        }

        @Override
        public int getPedestalTestFlags(byte[] testItems, int[] testStages) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int isPedestalWifiOk() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int mdbRecvDataTest(int portIn, byte[] respContent, int respLen, byte[] outData, int[] outLen) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int openWbsGpio(int read, int timeout) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int readLogMem(int idx, byte[] bufOut, int cnt) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int securityFirmwareInit(int type, byte[] data) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int setPedestalBleName(byte[] bleName) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int setPedestalTestFlag(byte testItem, byte testStage) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int setPedestalTestMode(boolean enable) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int startPedestalAgingTest(byte agingState) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int startPedestalKeyboardTest() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int test(int op, byte[] inData, int inLen, byte[] outData, int[] outLen) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int tpTest(int[] wResult, int[] buttonValue, int timeout, int type) throws android.os.RemoteException {
            // Returns 0 without touching wResult or buttonValue, the same as every other method
            // here.
            return 0;
        }
    }
}
