/*
 * Marshals a 33-method Binder interface, whose methods take firmware images, serial numbers,
 * identifiers, licences, configuration bytes and command buffers, between a client process and a
 * service process. A client obtains an ISystemInsider from Stub.asInterface, which returns a Stub
 * living in the same process directly and otherwise wraps the binder in a Proxy. Each Proxy method
 * packs the interface token and its arguments into a Parcel under a numeric code. Stub.onTransact
 * on the service side unpacks the same fields in the same order, calls the subclass's method, and
 * writes back an exception marker, the result and any output arrays. Output arrays travel out only
 * as lengths and come back filled into the caller's own arrays. A process-wide fallback, set once
 * through Stub.setDefaultImpl and often a Default subclass, answers calls the remote side does not
 * handle.
 */
package com.bellevan.apiservice.aidl.systeminsider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Twenty-seven methods return an int produced by the service, five return a String, and
 * setSecureProcessorStatus returns nothing. Array parameters the service fills are marshalled as
 * output buffers: only their lengths leave the client, so anything the caller stored in them
 * beforehand never reaches the service.
 */
public interface ISystemInsider extends IInterface {
    int checkFirmware(byte[] firmware, int firmwareLen) throws RemoteException;

    int checkFirmwarePedestal(byte[] firmware, int firmwareLen) throws RemoteException;

    int checkFirmwarePrint(byte[] firmware, int firmwareLen) throws RemoteException;

    int checkFirmwareScan(int port, byte[] firmware, int firmwareLen) throws RemoteException;

    int enterKLAMode() throws RemoteException;

    /**
     * level is an ordinary input; licence and licenceLen are output buffers, sent as lengths and
     * copied back after the call.
     */
    int getBarcodeLicense(int level, byte[] licence, int[] licenceLen) throws RemoteException;

    /**
     * Both arrays are output-only. The service receives fresh zeroed arrays of the caller's
     * lengths, and what it stores there is copied into the caller's arrays.
     */
    int getHardwareId(byte[] deviceId, int[] deviceIdLen) throws RemoteException;

    int getPartNumber(byte[] numberStr, int[] numberLen) throws RemoteException;

    /**
     * state is output-only; its length is the only thing sent, and the filled values are copied
     * back into it.
     */
    int getSecureProcessorStatus(int[] state) throws RemoteException;

    String getSerialNumberPrint() throws RemoteException;

    String getSerialNumberScan() throws RemoteException;

    String pedestalGetVer(int type) throws RemoteException;

    String printGetVer(int type) throws RemoteException;

    /**
     * data is an output buffer sent only as its length, while outLen is sent as a separate input
     * value, so the service sees both numbers independently.
     */
    int readDeviceConfig(byte[] data, int outLen) throws RemoteException;

    int resetAccessoryTime(int type) throws RemoteException;

    String scanGetVer(int type, int subType) throws RemoteException;

    int secureProcessorPowerOff() throws RemoteException;

    int secureProcessorPowerOn() throws RemoteException;

    /**
     * cmd, inData and inLen go to the service as inputs; rspData and rspLen are output buffers
     * allocated service-side at the caller's lengths and copied back.
     */
    int securityControl(int cmd, byte[] inData, int inLen, byte[] rspData, int[] rspLen) throws RemoteException;

    int setBarcodeLicence(int level, byte[] licence) throws RemoteException;

    int setHardwareId(byte[] deviceId, int devicelen) throws RemoteException;

    int setPartNumber(byte[] numberStr, int numbelen) throws RemoteException;

    int setProductionSerialNumber(byte[] sn) throws RemoteException;

    /**
     * The only void method, so its reply carries just the exception marker.
     */
    void setSecureProcessorStatus(int state) throws RemoteException;

    int setSerialNumber(byte[] sn) throws RemoteException;

    int setSerialNumberPrint(byte[] sn) throws RemoteException;

    int setSerialNumberScan(byte[] sn) throws RemoteException;

    /**
     * inData and lrcData are sent as whole arrays, rspData and rspLen as lengths only, and timeout
     * is written last and read last.
     */
    int transmitCmd(byte[] inData, byte[] lrcData, int cmd, byte[] rspData, int[] rspLen, int timeout) throws RemoteException;

    /**
     * The callback crosses the process boundary as a binder, so the service can call back into the
     * client while or after the update runs; a null callback is sent as a null binder.
     */
    int updateFirmware(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException;

    int updateFirmwarePedestal(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException;

    int updateFirmwarePrint(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException;

    int updateFirmwareScan(int port, byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException;

    int writeDeviceConfig(byte[] writeData, int writeDataLen) throws RemoteException;

    /**
     * Server-side base class: a service subclasses Stub, implements every interface method and
     * hands the Stub out as its binder, after which incoming calls arrive through onTransact. It
     * also holds the client-side entry point asInterface and the accessors for the shared
     * fallback.
     */
    public static abstract class Stub extends Binder implements ISystemInsider {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt, so client and service must agree on this exact string; it is also the reply to
         * the interface-query code.
         */
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.systeminsider.ISystemInsider";
        /**
         * One code per method, 1 through 33. Proxy passes the same numbers as literals and
         * onTransact switches on them, so changing a code means changing all three places, and a
         * client and service built with different tables would dispatch calls to the wrong
         * methods.
         */
        static final int TRANSACTION_checkFirmware = 16;
        static final int TRANSACTION_checkFirmwarePedestal = 31;
        static final int TRANSACTION_checkFirmwarePrint = 26;
        static final int TRANSACTION_checkFirmwareScan = 21;
        static final int TRANSACTION_enterKLAMode = 6;
        static final int TRANSACTION_getBarcodeLicense = 14;
        static final int TRANSACTION_getHardwareId = 9;
        static final int TRANSACTION_getPartNumber = 11;
        static final int TRANSACTION_getSecureProcessorStatus = 1;
        static final int TRANSACTION_getSerialNumberPrint = 29;
        static final int TRANSACTION_getSerialNumberScan = 24;
        static final int TRANSACTION_pedestalGetVer = 30;
        static final int TRANSACTION_printGetVer = 25;
        static final int TRANSACTION_readDeviceConfig = 19;
        static final int TRANSACTION_resetAccessoryTime = 33;
        static final int TRANSACTION_scanGetVer = 20;
        static final int TRANSACTION_secureProcessorPowerOff = 7;
        static final int TRANSACTION_secureProcessorPowerOn = 8;
        static final int TRANSACTION_securityControl = 15;
        static final int TRANSACTION_setBarcodeLicence = 13;
        static final int TRANSACTION_setHardwareId = 10;
        static final int TRANSACTION_setPartNumber = 12;
        static final int TRANSACTION_setProductionSerialNumber = 5;
        static final int TRANSACTION_setSecureProcessorStatus = 2;
        static final int TRANSACTION_setSerialNumber = 4;
        static final int TRANSACTION_setSerialNumberPrint = 28;
        static final int TRANSACTION_setSerialNumberScan = 23;
        static final int TRANSACTION_transmitCmd = 17;
        static final int TRANSACTION_updateFirmware = 3;
        static final int TRANSACTION_updateFirmwarePedestal = 32;
        static final int TRANSACTION_updateFirmwarePrint = 27;
        static final int TRANSACTION_updateFirmwareScan = 22;
        static final int TRANSACTION_writeDeviceConfig = 18;

        /**
         * Client-side half, used when the binder belongs to another process. Each method obtains
         * two Parcels, writes the token and arguments, calls transact synchronously with flags 0,
         * and then reads the exception marker, the result and any output arrays in the order
         * onTransact wrote them. Both Parcels are recycled in finally, also when transact or
         * readException throws.
         */
        private static class Proxy implements ISystemInsider {
            /**
             * Fallback shared by every Proxy in the process; it is consulted only when transact
             * returns false and is set through Stub.setDefaultImpl.
             */
            public static ISystemInsider sDefaultImpl;
            /**
             * Remote binder that every call goes to; asBinder returns it, so passing this proxy to
             * another process passes the same remote object.
             */
            private IBinder mRemote;

            /**
             * Stores the binder without checking it; asInterface only builds a Proxy for a
             * non-null binder.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of ISystemInsider; returns the same token each request starts with.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * state is sent as its length, or -1 when null. On the normal path the reply is read
             * as exception marker, int result, then the filled int array; on the fallback path the
             * call is repeated on the default implementation with the caller's own array.
             */
            public int getSecureProcessorStatus(int[] state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (state == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(state.length);
                    }
                    // transact returns false when the receiving side does not handle code 1; only
                    // then, and only with a fallback installed, is the reply skipped and the call
                    // handed to the default implementation. The same test guards every Proxy
                    // method below.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows on this side any exception the service reported,
                        // before any result field is read.
                        _reply.readException();
                        int readInt = _reply.readInt();
                        // readIntArray fills the caller's existing array instead of returning a
                        // new one, which is how the output reaches the caller; onTransact echoes
                        // back an array allocated at exactly state.length, so the lengths agree.
                        _reply.readIntArray(state);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().getSecureProcessorStatus(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The request carries the token and the state value only; the reply holds no result,
             * just the exception marker that readException checks.
             */
            public void setSecureProcessorStatus(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(state);
                    if (this.mRemote.transact(2, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setSecureProcessorStatus(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the firmware bytes, firmwareLen and the callback binder in that order, the
             * order case 3 reads them. firmwareLen travels separately from the array, so the
             * service receives both the whole array and the separate count.
             */
            public int updateFirmware(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    // Only the callback's binder is written; the service side rebuilds an
                    // IUpdateFirmwareCallBack around it.
                    _data.writeStrongBinder(iUpdateFirmwareCallBack != null ? iUpdateFirmwareCallBack.asBinder() : null);
                    if (this.mRemote.transact(3, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().updateFirmware(firmware, firmwareLen, iUpdateFirmwareCallBack);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The serial-number array is written whole, with its length prefix; the reply holds
             * only the int result.
             */
            public int setSerialNumber(byte[] sn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(sn);
                    if (this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setSerialNumber(sn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same wire layout as setSerialNumber but under code 5, so the service tells the two
             * requests apart only by the code.
             */
            public int setProductionSerialNumber(byte[] sn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(sn);
                    if (this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setProductionSerialNumber(sn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request with no arguments beyond the token; the result is the int the service
             * writes.
             */
            public int enterKLAMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().enterKLAMode();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token-only request under code 7; secureProcessorPowerOn below is identical apart
             * from code 8.
             */
            public int secureProcessorPowerOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(7, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().secureProcessorPowerOff();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int secureProcessorPowerOn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(8, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().secureProcessorPowerOn();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Both arrays are output buffers. With deviceId = new byte[32] and deviceIdLen = new
             * int[1], the request carries 32 then 1, the service works on a zeroed byte[32] and
             * int[1], and the reply returns status, 32 bytes and one int, copied in that order
             * into the caller's arrays. A null array is sent as -1 and reaches the service as
             * null.
             */
            public int getHardwareId(byte[] deviceId, int[] deviceIdLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (deviceId == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(deviceId.length);
                    }
                    if (deviceIdLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(deviceIdLen.length);
                    }
                    if (this.mRemote.transact(9, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        // Both reads copy into the caller's arrays in the order case 9 wrote them,
                        // bytes first and then ints; swapping these two lines would misread the
                        // reply.
                        _reply.readByteArray(deviceId);
                        _reply.readIntArray(deviceIdLen);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().getHardwareId(deviceId, deviceIdLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Input-only counterpart of getHardwareId: the array and devicelen are both sent, and
             * nothing is copied back.
             */
            public int setHardwareId(byte[] deviceId, int devicelen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(deviceId);
                    _data.writeInt(devicelen);
                    if (this.mRemote.transact(10, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setHardwareId(deviceId, devicelen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same output-buffer layout as getHardwareId under code 11: two lengths go out; status
             * and both filled arrays come back.
             */
            public int getPartNumber(byte[] numberStr, int[] numberLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (numberStr == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(numberStr.length);
                    }
                    if (numberLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(numberLen.length);
                    }
                    if (this.mRemote.transact(11, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        _reply.readByteArray(numberStr);
                        _reply.readIntArray(numberLen);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().getPartNumber(numberStr, numberLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Input-only, like setHardwareId but under code 12: the array and numbelen go out, an
             * int status comes back.
             */
            public int setPartNumber(byte[] numberStr, int numbelen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(numberStr);
                    _data.writeInt(numbelen);
                    if (this.mRemote.transact(12, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setPartNumber(numberStr, numbelen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * level is written before the licence array, matching the read order in case 13.
             */
            public int setBarcodeLicence(int level, byte[] licence) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(level);
                    _data.writeByteArray(licence);
                    if (this.mRemote.transact(13, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setBarcodeLicence(level, licence);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * level is a plain input written first; licence and licenceLen then go out as lengths
             * only and come back filled. For level 2 with byte[64] and int[1], the request body is
             * 2, 64, 1 and the reply is status, 64 bytes, one int.
             */
            public int getBarcodeLicense(int level, byte[] licence, int[] licenceLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(level);
                    if (licence == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(licence.length);
                    }
                    if (licenceLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(licenceLen.length);
                    }
                    if (this.mRemote.transact(14, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        _reply.readByteArray(licence);
                        _reply.readIntArray(licenceLen);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().getBarcodeLicense(level, licence, licenceLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mixes inputs and outputs: cmd, the whole inData array and inLen are sent, then
             * rspData and rspLen as lengths only. The reply order status, rspData, rspLen mirrors
             * case 15.
             */
            public int securityControl(int cmd, byte[] inData, int inLen, byte[] rspData, int[] rspLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeByteArray(inData);
                    _data.writeInt(inLen);
                    if (rspData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(rspData.length);
                    }
                    if (rspLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(rspLen.length);
                    }
                    if (this.mRemote.transact(15, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        _reply.readByteArray(rspData);
                        _reply.readIntArray(rspLen);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().securityControl(cmd, inData, inLen, rspData, rspLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Input-only: the firmware array and its separate length go out and an int status
             * comes back; checkFirmwarePrint and checkFirmwarePedestal below use the same layout
             * under codes 26 and 31.
             */
            public int checkFirmware(byte[] firmware, int firmwareLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    if (this.mRemote.transact(16, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().checkFirmware(firmware, firmwareLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes inData, lrcData, cmd, the two output lengths and finally timeout. Case 17
             * reads timeout as the last argument, after both lengths, so moving any write here
             * without the matching read in onTransact shifts every later field.
             */
            public int transmitCmd(byte[] inData, byte[] lrcData, int cmd, byte[] rspData, int[] rspLen, int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(inData);
                    _data.writeByteArray(lrcData);
                    _data.writeInt(cmd);
                    if (rspData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(rspData.length);
                    }
                    if (rspLen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(rspLen.length);
                    }
                    _data.writeInt(timeout);
                    if (this.mRemote.transact(17, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        _reply.readByteArray(rspData);
                        _reply.readIntArray(rspLen);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().transmitCmd(inData, lrcData, cmd, rspData, rspLen, timeout);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Input-only: the bytes and writeDataLen are sent and only an int status returns.
             */
            public int writeDeviceConfig(byte[] writeData, int writeDataLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(writeData);
                    _data.writeInt(writeDataLen);
                    if (this.mRemote.transact(18, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().writeDeviceConfig(writeData, writeDataLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * data is an output buffer sent as its length, then outLen follows as a plain input.
             * The reply carries the status and the filled bytes copied into data; unlike the other
             * output calls, no length array comes back.
             */
            public int readDeviceConfig(byte[] data, int outLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (data == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(data.length);
                    }
                    _data.writeInt(outLen);
                    if (this.mRemote.transact(19, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        _reply.readByteArray(data);
                        return readInt;
                    }
                    return Stub.getDefaultImpl().readDeviceConfig(data, outLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The two selectors are written in the order type, subType, and the reply is a String
             * that may be null.
             */
            public String scanGetVer(int type, int subType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(subType);
                    if (this.mRemote.transact(20, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String readString = _reply.readString();
                        return readString;
                    }
                    return Stub.getDefaultImpl().scanGetVer(type, subType);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * port is written before the firmware, unlike checkFirmware, so case 21 reads an int
             * first.
             */
            public int checkFirmwareScan(int port, byte[] firmware, int firmwareLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(port);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    if (this.mRemote.transact(21, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().checkFirmwareScan(port, firmware, firmwareLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Layout of updateFirmware with a leading port; the callback binder is written last.
             */
            public int updateFirmwareScan(int port, byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(port);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    _data.writeStrongBinder(iUpdateFirmwareCallBack != null ? iUpdateFirmwareCallBack.asBinder() : null);
                    if (this.mRemote.transact(22, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().updateFirmwareScan(port, firmware, firmwareLen, iUpdateFirmwareCallBack);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as setSerialNumber under code 23; setSerialNumberPrint below uses code
             * 28.
             */
            public int setSerialNumberScan(byte[] sn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(sn);
                    if (this.mRemote.transact(23, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setSerialNumberScan(sn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token-only request; the String from the reply is returned as is, null included.
             */
            public String getSerialNumberScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(24, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String readString = _reply.readString();
                        return readString;
                    }
                    return Stub.getDefaultImpl().getSerialNumberScan();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int selector in, String out; pedestalGetVer below has the same layout under code
             * 30.
             */
            public String printGetVer(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    if (this.mRemote.transact(25, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String readString = _reply.readString();
                        return readString;
                    }
                    return Stub.getDefaultImpl().printGetVer(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as checkFirmware under code 26.
             */
            public int checkFirmwarePrint(byte[] firmware, int firmwareLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    if (this.mRemote.transact(26, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().checkFirmwarePrint(firmware, firmwareLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as updateFirmware under code 27: array, length, callback binder.
             */
            public int updateFirmwarePrint(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    _data.writeStrongBinder(iUpdateFirmwareCallBack != null ? iUpdateFirmwareCallBack.asBinder() : null);
                    if (this.mRemote.transact(27, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().updateFirmwarePrint(firmware, firmwareLen, iUpdateFirmwareCallBack);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Array in, int status out, code 28.
             */
            public int setSerialNumberPrint(byte[] sn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(sn);
                    if (this.mRemote.transact(28, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().setSerialNumberPrint(sn);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same token-only layout as getSerialNumberScan under code 29.
             */
            public String getSerialNumberPrint() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(29, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String readString = _reply.readString();
                        return readString;
                    }
                    return Stub.getDefaultImpl().getSerialNumberPrint();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in, String out, code 30.
             */
            public String pedestalGetVer(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    if (this.mRemote.transact(30, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String readString = _reply.readString();
                        return readString;
                    }
                    return Stub.getDefaultImpl().pedestalGetVer(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as checkFirmware under code 31.
             */
            public int checkFirmwarePedestal(byte[] firmware, int firmwareLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    if (this.mRemote.transact(31, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().checkFirmwarePedestal(firmware, firmwareLen);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as updateFirmware under code 32.
             */
            public int updateFirmwarePedestal(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(firmware);
                    _data.writeInt(firmwareLen);
                    _data.writeStrongBinder(iUpdateFirmwareCallBack != null ? iUpdateFirmwareCallBack.asBinder() : null);
                    if (this.mRemote.transact(32, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().updateFirmwarePedestal(firmware, firmwareLen, iUpdateFirmwareCallBack);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One int in, int status out, under code 33, the highest code in use.
             */
            public int resetAccessoryTime(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    if (this.mRemote.transact(33, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        int readInt = _reply.readInt();
                        return readInt;
                    }
                    return Stub.getDefaultImpl().resetAccessoryTime(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * attachInterface records this object with the token, so queryLocalInterface on this
         * binder returns it and asInterface in the same process skips the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null rather than a Proxy.
         */
        public static ISystemInsider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Asks the binder for a local object registered under this token; a remote binder has
            // none.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local ISystemInsider is returned directly, so in-process calls bypass Parcels and
            // array arguments are passed by reference rather than copied; any other binder gets a
            // new Proxy on each call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISystemInsider)) ? new Proxy(binder) : (ISystemInsider) queryLocalInterface;
        }

        /**
         * Returns the fallback the proxies consult; null until setDefaultImpl succeeds.
         */
        public static ISystemInsider getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback once: the first non-null impl is kept, while a null argument or
         * any later call returns false and changes nothing.
         */
        public static boolean setDefaultImpl(ISystemInsider impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * The Stub is its own binder, which is what the service hands out and what asInterface
         * later finds locally.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Service-side dispatcher. Each handled case checks the token, rebuilds the arguments in
         * the order the proxy wrote them, calls the subclass method, writes the no-exception
         * marker, the result and any output arrays, and returns true.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF')
            if (code != 1598968902) {
                // Output buffer for case 19, declared ahead of the switch; it stays null when the
                // caller sent a negative length.
                byte[] configData = null;
                switch (code) {
                    case 1:
                        // enforceInterface compares the leading token with DESCRIPTOR before any
                        // argument is read, so a request for another interface never reaches the
                        // method.
                        data.enforceInterface(DESCRIPTOR);
                        int stateSize = data.readInt();
                        // A negative size means the caller passed null, so the method receives
                        // null; otherwise it gets a zeroed array of the caller's length, for
                        // example 4 gives new int[4].
                        int[] state = stateSize < 0 ? null : new int[stateSize];
                        int secureProcessorStatus = getSecureProcessorStatus(state);
                        reply.writeNoException();
                        reply.writeInt(secureProcessorStatus);
                        // The array goes after the result, the order the proxy reads; a null array
                        // is written as length -1.
                        reply.writeIntArray(state);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // The single int read here is the state value the proxy wrote after the
                        // token.
                        setSecureProcessorStatus(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the array, the length and the
                        // binder are read in the order the proxy wrote them; the binder is wrapped
                        // as an IUpdateFirmwareCallBack so the service can call the client back.
                        int updateFirmware = updateFirmware(data.createByteArray(), data.readInt(), IUpdateFirmwareCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(updateFirmware);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // createByteArray returns a new array of the sent length, or null when the
                        // proxy sent null.
                        int serialNumber = setSerialNumber(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(serialNumber);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        int productionSerialNumber = setProductionSerialNumber(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(productionSerialNumber);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        int enterKLAMode = enterKLAMode();
                        reply.writeNoException();
                        reply.writeInt(enterKLAMode);
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        int secureProcessorPowerOff = secureProcessorPowerOff();
                        reply.writeNoException();
                        reply.writeInt(secureProcessorPowerOff);
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        int secureProcessorPowerOn = secureProcessorPowerOn();
                        reply.writeNoException();
                        reply.writeInt(secureProcessorPowerOn);
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        int deviceIdSize = data.readInt();
                        // Each output array is sized from the length the proxy sent, a negative
                        // length becoming null.
                        byte[] deviceId = deviceIdSize < 0 ? null : new byte[deviceIdSize];
                        int deviceIdLenSize = data.readInt();
                        int[] deviceIdLen = deviceIdLenSize < 0 ? null : new int[deviceIdLenSize];
                        int hardwareId = getHardwareId(deviceId, deviceIdLen);
                        reply.writeNoException();
                        reply.writeInt(hardwareId);
                        // Both arrays return after the result, bytes before ints, matching the
                        // proxy's read order.
                        reply.writeByteArray(deviceId);
                        reply.writeIntArray(deviceIdLen);
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        // The array is read before devicelen because setHardwareId wrote it first.
                        int setHardwareIdResult = setHardwareId(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setHardwareIdResult);
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        int numberStrSize = data.readInt();
                        // Same sizing rule as case 9: zeroed arrays at the caller's lengths, or
                        // null for a negative length.
                        byte[] numberStr = numberStrSize < 0 ? null : new byte[numberStrSize];
                        int numberLenSize = data.readInt();
                        int[] numberLen = numberLenSize < 0 ? null : new int[numberLenSize];
                        int partNumber = getPartNumber(numberStr, numberLen);
                        reply.writeNoException();
                        reply.writeInt(partNumber);
                        reply.writeByteArray(numberStr);
                        reply.writeIntArray(numberLen);
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        // Array first, then numbelen, as setPartNumber wrote them.
                        int setPartNumberResult = setPartNumber(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(setPartNumberResult);
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        // level is read before the licence, the order setBarcodeLicence writes
                        // them.
                        int barcodeLicence = setBarcodeLicence(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(barcodeLicence);
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // level is read first because the proxy writes it before the two buffer
                        // lengths.
                        int level = data.readInt();
                        int licenceSize = data.readInt();
                        byte[] licence = licenceSize < 0 ? null : new byte[licenceSize];
                        int licenceLenSize = data.readInt();
                        int[] licenceLen = licenceLenSize < 0 ? null : new int[licenceLenSize];
                        int barcodeLicense = getBarcodeLicense(level, licence, licenceLen);
                        reply.writeNoException();
                        reply.writeInt(barcodeLicense);
                        // The filled licence and length arrays follow the result in the order the
                        // proxy reads them.
                        reply.writeByteArray(licence);
                        reply.writeIntArray(licenceLen);
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        // cmd, inData and inLen arrive as real values; only the two following
                        // output buffers are rebuilt from lengths.
                        int securityCmd = data.readInt();
                        byte[] inData = data.createByteArray();
                        int inLen = data.readInt();
                        int rspDataSize = data.readInt();
                        byte[] rspData = rspDataSize < 0 ? null : new byte[rspDataSize];
                        int rspLenSize = data.readInt();
                        int[] rspLen = rspLenSize < 0 ? null : new int[rspLenSize];
                        int securityControl = securityControl(securityCmd, inData, inLen, rspData, rspLen);
                        reply.writeNoException();
                        reply.writeInt(securityControl);
                        // Both output arrays are echoed back after the result, bytes first.
                        reply.writeByteArray(rspData);
                        reply.writeIntArray(rspLen);
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        // Array first, then its separate length.
                        int checkFirmware = checkFirmware(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(checkFirmware);
                        return true;
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        // Both input arrays are read before cmd, mirroring the write order in
                        // transmitCmd.
                        byte[] cmdInData = data.createByteArray();
                        byte[] lrcData = data.createByteArray();
                        int cmd = data.readInt();
                        int cmdRspDataSize = data.readInt();
                        // The response buffers are rebuilt from lengths only, with null for a
                        // negative length as in the other output cases.
                        byte[] cmdRspData = cmdRspDataSize < 0 ? null : new byte[cmdRspDataSize];
                        int cmdRspLenSize = data.readInt();
                        int[] cmdRspLen = cmdRspLenSize < 0 ? null : new int[cmdRspLenSize];
                        // The trailing data.readInt() is the timeout, read after the two output
                        // lengths because it is the last argument evaluated.
                        int transmitCmd = transmitCmd(cmdInData, lrcData, cmd, cmdRspData, cmdRspLen, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(transmitCmd);
                        reply.writeByteArray(cmdRspData);
                        reply.writeIntArray(cmdRspLen);
                        return true;
                    case 18:
                        data.enforceInterface(DESCRIPTOR);
                        // Bytes first, then writeDataLen.
                        int writeDeviceConfig = writeDeviceConfig(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(writeDeviceConfig);
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // Length of the caller's output buffer; a negative value leaves configData
                        // null.
                        int configSize = data.readInt();
                        if (configSize >= 0) {
                            configData = new byte[configSize];
                        }
                        // The second int read is outLen, which the proxy wrote after the buffer
                        // length.
                        int readDeviceConfig = readDeviceConfig(configData, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(readDeviceConfig);
                        // Only the byte array returns for this call; there is no length array.
                        reply.writeByteArray(configData);
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // type is read first, then subType, as scanGetVer wrote them.
                        String scanGetVer = scanGetVer(data.readInt(), data.readInt());
                        reply.writeNoException();
                        // writeString handles a null result, which the proxy's readString returns
                        // as null.
                        reply.writeString(scanGetVer);
                        return true;
                    case 21:
                        data.enforceInterface(DESCRIPTOR);
                        // The port int is read before the array, matching checkFirmwareScan's
                        // write order.
                        int checkFirmwareScan = checkFirmwareScan(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(checkFirmwareScan);
                        return true;
                    case 22:
                        data.enforceInterface(DESCRIPTOR);
                        // Port, array, length and callback binder are read in the order
                        // updateFirmwareScan wrote them.
                        int updateFirmwareScan = updateFirmwareScan(data.readInt(), data.createByteArray(), data.readInt(), IUpdateFirmwareCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(updateFirmwareScan);
                        return true;
                    case 23:
                        data.enforceInterface(DESCRIPTOR);
                        // One array in, int status out.
                        int setSerialNumberScanResult = setSerialNumberScan(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(setSerialNumberScanResult);
                        return true;
                    case 24:
                        data.enforceInterface(DESCRIPTOR);
                        // No arguments follow the token.
                        String serialNumberScan = getSerialNumberScan();
                        reply.writeNoException();
                        reply.writeString(serialNumberScan);
                        return true;
                    case 25:
                        data.enforceInterface(DESCRIPTOR);
                        // One int selector in.
                        String printGetVer = printGetVer(data.readInt());
                        reply.writeNoException();
                        reply.writeString(printGetVer);
                        return true;
                    case 26:
                        data.enforceInterface(DESCRIPTOR);
                        // Array first, then its length.
                        int checkFirmwarePrint = checkFirmwarePrint(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(checkFirmwarePrint);
                        return true;
                    case 27:
                        data.enforceInterface(DESCRIPTOR);
                        // Array, length, then callback binder, as in case 3.
                        int updateFirmwarePrint = updateFirmwarePrint(data.createByteArray(), data.readInt(), IUpdateFirmwareCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(updateFirmwarePrint);
                        return true;
                    case 28:
                        data.enforceInterface(DESCRIPTOR);
                        // One array in, int status out.
                        int setSerialNumberPrintResult = setSerialNumberPrint(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(setSerialNumberPrintResult);
                        return true;
                    case 29:
                        data.enforceInterface(DESCRIPTOR);
                        // No arguments follow the token.
                        String serialNumberPrint = getSerialNumberPrint();
                        reply.writeNoException();
                        reply.writeString(serialNumberPrint);
                        return true;
                    case 30:
                        data.enforceInterface(DESCRIPTOR);
                        // One int selector in.
                        String pedestalGetVer = pedestalGetVer(data.readInt());
                        reply.writeNoException();
                        reply.writeString(pedestalGetVer);
                        return true;
                    case 31:
                        data.enforceInterface(DESCRIPTOR);
                        // Array first, then its length.
                        int checkFirmwarePedestal = checkFirmwarePedestal(data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(checkFirmwarePedestal);
                        return true;
                    case 32:
                        data.enforceInterface(DESCRIPTOR);
                        // Array, length, then callback binder, as in case 3.
                        int updateFirmwarePedestal = updateFirmwarePedestal(data.createByteArray(), data.readInt(), IUpdateFirmwareCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(updateFirmwarePedestal);
                        return true;
                    case 33:
                        data.enforceInterface(DESCRIPTOR);
                        // One int in, int status out.
                        int resetAccessoryTime = resetAccessoryTime(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(resetAccessoryTime);
                        return true;
                    default:
                        // Codes outside 1 to 33 go to Binder.onTransact; when it does not handle
                        // them the caller's transact reports false, which is the case where a
                        // Proxy turns to the default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached only for the interface-query code: the reply is the bare token, with no
            // exception marker.
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    /**
     * Implementation that does nothing: each int method returns 0, each String method returns
     * null, setSecureProcessorStatus has an empty body and no array argument is written. A
     * subclass can override the methods it needs and be installed through Stub.setDefaultImpl as
     * the fallback.
     */
    public static class Default implements ISystemInsider {
        public int checkFirmware(byte[] firmware, int firmwareLen) throws RemoteException {
            return 0;
        }

        public int checkFirmwarePedestal(byte[] firmware, int firmwareLen) throws RemoteException {
            return 0;
        }

        public int checkFirmwarePrint(byte[] firmware, int firmwareLen) throws RemoteException {
            return 0;
        }

        public int checkFirmwareScan(int port, byte[] firmware, int firmwareLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns null, so this object has no binder to hand to another process.
         */
        public IBinder asBinder() {
            return null;
        }

        public int enterKLAMode() throws RemoteException {
            return 0;
        }

        /**
         * Leaves licence and licenceLen untouched, so a caller served by this fallback sees
         * whatever its arrays already held.
         */
        public int getBarcodeLicense(int level, byte[] licence, int[] licenceLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves both output arrays as the caller passed them.
         */
        public int getHardwareId(byte[] deviceId, int[] deviceIdLen) throws RemoteException {
            return 0;
        }

        public int getPartNumber(byte[] numberStr, int[] numberLen) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 without filling state.
         */
        public int getSecureProcessorStatus(int[] state) throws RemoteException {
            return 0;
        }

        /**
         * When this object is the fallback, this null reaches the caller directly.
         */
        public String getSerialNumberPrint() throws RemoteException {
            return null;
        }

        public String getSerialNumberScan() throws RemoteException {
            return null;
        }

        public String pedestalGetVer(int type) throws RemoteException {
            return null;
        }

        public String printGetVer(int type) throws RemoteException {
            return null;
        }

        /**
         * Returns 0 and leaves data untouched.
         */
        public int readDeviceConfig(byte[] data, int outLen) throws RemoteException {
            return 0;
        }

        public int resetAccessoryTime(int type) throws RemoteException {
            return 0;
        }

        public String scanGetVer(int type, int subType) throws RemoteException {
            return null;
        }

        public int secureProcessorPowerOff() throws RemoteException {
            return 0;
        }

        public int secureProcessorPowerOn() throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 without touching rspData or rspLen.
         */
        public int securityControl(int cmd, byte[] inData, int inLen, byte[] rspData, int[] rspLen) throws RemoteException {
            return 0;
        }

        public int setBarcodeLicence(int level, byte[] licence) throws RemoteException {
            return 0;
        }

        public int setHardwareId(byte[] deviceId, int devicelen) throws RemoteException {
            return 0;
        }

        public int setPartNumber(byte[] numberStr, int numbelen) throws RemoteException {
            return 0;
        }

        public int setProductionSerialNumber(byte[] sn) throws RemoteException {
            return 0;
        }

        public void setSecureProcessorStatus(int state) throws RemoteException {
        }

        public int setSerialNumber(byte[] sn) throws RemoteException {
            return 0;
        }

        public int setSerialNumberPrint(byte[] sn) throws RemoteException {
            return 0;
        }

        public int setSerialNumberScan(byte[] sn) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 without touching rspData or rspLen; inData, lrcData and timeout are ignored.
         */
        public int transmitCmd(byte[] inData, byte[] lrcData, int cmd, byte[] rspData, int[] rspLen, int timeout) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and never invokes the callback.
         */
        public int updateFirmware(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
            return 0;
        }

        public int updateFirmwarePedestal(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
            return 0;
        }

        public int updateFirmwarePrint(byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
            return 0;
        }

        public int updateFirmwareScan(int port, byte[] firmware, int firmwareLen, IUpdateFirmwareCallBack iUpdateFirmwareCallBack) throws RemoteException {
            return 0;
        }

        public int writeDeviceConfig(byte[] writeData, int writeDataLen) throws RemoteException {
            return 0;
        }
    }
}
