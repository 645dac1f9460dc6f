/*
 * Defines a Binder IPC contract for driving an NFC card reader from another process, and supplies
 * both ends of it. A client gets an INfcReader from Stub.asInterface. Inside the service's own
 * process that is the service object itself; elsewhere it is a Proxy that packs each call into a
 * Parcel and sends it under a per-method transaction code. In the service process, Stub.onTransact
 * reads the arguments back in the same order, calls the concrete implementation, and writes the
 * status, the result and any output buffers into the reply. The Proxy then copies that reply into
 * the caller's own arrays. A process-wide fallback implementation, such as a Default instance,
 * answers calls for which transact reports false.
 */
package com.bellevan.apiservice.aidl.nfcreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.ApduResponse;

/**
 * NFC读卡器对象
 */
public interface INfcReader extends IInterface {
    /**
     * 打开 NFC 设备
     * @param timeout                      [in] 超时时间，单位：秒
     * @param l
     * @throws RemoteException
     */
    void openCard(int timeout, OnNfcReaderListener l) throws RemoteException;

    /**
     * 打开FeliCa 卡 API：NfcSelectFeliCa
     * @param cardType                   [in] 使用GlobalDefine.NFC_CARD_TYPE_FELICA
     * @param systemCode                  [in] 使用FeliCa卡片发卡组织系统码，由厂商控制
     * @param timeSlot                  [in] 卡片返回时间槽,取值范围： [0,15]
     * @throws RemoteException
     */
    void openFelica(int cardType, int systemCode, int timeSlot, OnNfcReaderListener l) throws RemoteException;

    /**
     * 关闭 NFC 设备
     * @return 参见 RETUREN_CODE
     * @throws RemoteException
     */
    int close() throws RemoteException;

    /**
     * Takes a FeliCa command code, an input array with a separate length, and a listener. It has
     * no return value: the reply the Stub sends for this code carries only the exception status.
     */
    void felicaSendApdu(int command, byte[] dataIn, int dataInLen, OnNfcReaderListener l) throws RemoteException;

    /**
     * 信用卡业务指令
     * @param apdu                         [in] Apdu 指令对象，通过该对象构造 Apdu 指令
     * @param resp                         [out] Apdu 响应对象，返回卡片响应数据
     * @throws RemoteException
     */
    void sendApdu(byte[] apdu, int apduLen, ApduResponse resp) throws RemoteException;

    /**
     * 检测卡片是否存在
     * @return  true-卡片存在，false-卡片不存在
     * @throws RemoteException
     */
    boolean isExist() throws RemoteException;

    /**
     *关闭NFCReader事件相应，为open时打开
     * @throws RemoteException
     */
    void cancel() throws RemoteException;

    /**
     * 客户定制指令接口
     * @param apdu
     * @param apduLen
     * @param apduResponse                  [out] 卡片响应数据，可参考ISO14443
     * @param sw12                          [out] 卡片的SW1SW2，可参考ISO14443
     * @throws RemoteException
     */
    int sendApduCustomer(byte[] apdu, int apduLen, byte[] apduResponse, int[] sw12) throws RemoteException;

    /**
     *客户自定义Felica卡交易接口
     * @param serviceCode               [in] 业务码。服务由 2 个字节的 ServiceCode 标识，分为区域服务和单独服务。对于非该业务码锁定的服务区，该参数写成 0xFF+0xFF
     * @param blockList                 [in] 块列表,维持欲读取的每个块的 2个字节的 BlockList 序列串联。不能在 256(0x100)+6 或更多概要： Felica 卡 ®是索尼公司的注册商标。
     * @param blockListLen	            [in] 块列表长度。依据 IEC18092 规格（套每次认证指令允许最多 8 个务块和 15 个区块
     * @param apduResponse	              [out] 卡片响应数据，参考Panasonic Felica卡规范
     * @param sw12                      [out] 卡片的SW1SW2，参考Panasonic Felica卡规范
     * @return 具体错误信息参见卡片规范。成功返回0。
     * @throws RemoteException
     */
    int felicaSendApduCustomer(int serviceCode, byte[] blockList, int blockListLen, byte[] apduResponse, int[] sw12) throws RemoteException;

    /**
     * 激活卡片非提权指令
     * @return 返回值参见RETUREN_CODE
     * @throws RemoteException
     */
    int select() throws RemoteException;
    /**
     * MIFARECARD
     * @param commond                  [in] 操作指令
     * @param dataIn                   [in] 输入数据
     * @param dataInLen                  [in] 输入数据长度
     * @param dataOut                   [out] 输出数据
     * @param sw12                       [out] 错误信息返回码
     * @return 返回值参见RETUREN_CODE
     * @throws RemoteException
     */
    int mifareCard(int commond, byte[] dataIn, int dataInLen, byte[] dataOut, int[] sw12) throws RemoteException;

    /**
     * NFC 上电指令
     * @return 返回值参见RETUREN_CODE
     * @throws RemoteException
     */
    int powerOn() throws RemoteException;

    /**
     * ISO14443 认证操作
     * @param command                   [in] 读卡指令
     * @param dataIn                    [in] 输入数据
     * @param iso14sta                  [out] 错误状态，例如：ISO14_REQ;ISO14_AUTHEN_1;ISO14_COLLISION ……
     * @return 返回值参见RETUREN_CODE
     * @throws RemoteException
     */
    int ISO14443_Polling(int command, byte[] dataIn, int[] iso14sta) throws RemoteException;

    /**
     * 认证操作
     * @param cardType                 [in] 卡片类型
     * @param authenticatedKey         [in] 认证密钥
     * @param keyLength                [in] 密钥长度
     * @param command                  [in] 读卡命令
     * @return  具体错误信息参见卡片规范。成功返回0。
     * @throws RemoteException
     */
    int desfireAuthenticate(int cardType, byte[] authenticatedKey, int keyLength, int command) throws RemoteException;

    /**
     * 加密操作
     * @param dataIn                   [in] 输入数据
     * @param Dataln                          [in] 输入数据长度
     * @param dataOut                         [out] 输出数据
     * @param sw12                            [out] 错误信息返回码
     * @param lenIndex                [in] 长度位置指针
     * @param status                 [in] 读卡状态
     * @return  参见RETUREN_CODE
     * @throws RemoteException
     */
    int desfireTransmit(byte[] dataIn, int Dataln, byte[] dataOut, int[] sw12, int lenIndex, int status) throws RemoteException;

    /**
     * Type1卡操作
     * @param commond                   [in] 读卡命令
     * @param dataIn                    [in] 输入数据
     * @param DataIn                    [in] 输入数据长度
     * @param DataOut                   [out] 输出数据
     * @param ucStatusWord              [out] 错误信息返回码
     * @return 参见RETUREN_CODE
     * @throws RemoteException
     */
    int nfcType1TagCard(int commond, byte[] dataIn, int DataIn, byte[] DataOut, int[] ucStatusWord) throws RemoteException;

    /**
     * Cipurse操作
     * @param apdu                   [in] 卡指令
     * @param apduTlen               [in] 输入数据长度
     * @param apduRbuf               [out] 返回apdu指令
     * @param apduRlen               [out] 错误信息返回码
     * @return 参见RETUREN_CODE
     * @throws RemoteException
     */
    int cipurseCardSendApdu(byte[] apdu, int apduTlen, byte[] apduRbuf, int[] apduRlen) throws RemoteException;

    /**
     * 认证操作
     * @param cardType                 [in] 卡片类型
     * @param op                       [in] 认证密钥
     * @param cardMode                 [in] 密钥长度
     * @param dataOut                  [out] 输出数据
     * @param sw12                     [out] 错误信息返回码
     * @return 返回值参见RETUREN_CODE
     * @throws RemoteException
     */
    int mifarePlusOp(int cardType, byte[] op, int cardMode, byte[] dataOut, int[] sw12) throws RemoteException;

    /**
     * ISO15693协议接口
     * @param commond                   [in] 命令
     * @param addr                       [in] 地址
     * @param dataIn                          [in] 输入数据
     * @param dataOut                              [out] 错误信息返回码
     * @param ucStatusWord                            [out] 卡片返回数据
     * @return 具体错误信息参见卡片规范。成功返回0。
     * @throws RemoteException
     */
    int iso15693Card(int commond, byte[] addr, int dataIn, byte[] dataOut, int[] ucStatusWord) throws RemoteException;

    /**
     * 非提权指令接口
     * @return 参见RETUREN_CODE
     * @throws RemoteException
     */
    int deselect() throws RemoteException;

    /**
     * 激活
     * @return  参见RETUREN_CODE
     * @throws RemoteException
     */
    int active() throws RemoteException;

    /**
     * INfcReader对象的抽象java类。
     * 提供asInterface方法，将服务端返回的IBinder对象包装成客户端的INfcReader对象
     * */
    abstract class Stub extends Binder implements INfcReader {
        /**
         * Interface token that every Proxy method writes first into the request parcel and that
         * every onTransact case checks with enforceInterface. It is also the key under which the
         * Stub registers itself for queryLocalInterface. Both ends must use the same string, or
         * every call fails the token check with an exception instead of reaching the
         * implementation.
         */
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.nfcreader.INfcReader";

        /**
         * One transaction code per method, starting at 1, which is Binder's first user call code.
         * The Proxy passes one to transact and onTransact switches on it, so the numbering is part
         * of the wire contract: a client and a service that disagree on a value run the wrong
         * handler. The codes follow their own order, not the order the methods are declared in;
         * sendApdu is 4 while felicaSendApdu is 5.
         */
        static final int TRANSACTION_openCard = 0x1;
        static final int TRANSACTION_openFelica = 0x2;
        static final int TRANSACTION_close = 0x3;
        static final int TRANSACTION_sendApdu = 0x4;
        static final int TRANSACTION_felicaSendApdu = 0x5;
        static final int TRANSACTION_isExist = 0x6;
        static final int TRANSACTION_cancel = 0x7;
        static final int TRANSACTION_sendApduCustomer = 0x8;
        static final int TRANSACTION_felicaSendApduCustomer = 0x9;
        static final int TRANSACTION_select = 0xa;
        static final int TRANSACTION_mifareCard = 0xb;
        static final int TRANSACTION_powerOn = 0xc;
        static final int TRANSACTION_ISO14443_Polling = 0xd;
        static final int TRANSACTION_desfireAuthenticate = 0xe;
        static final int TRANSACTION_desfireTransmit = 0xf;
        static final int TRANSACTION_nfcType1TagCard = 0x10;
        static final int TRANSACTION_cipurseCardSendApdu = 0x11;
        static final int TRANSACTION_mifarePlusOp = 0x12;
        static final int TRANSACTION_iso15693Card = 0x13;
        static final int TRANSACTION_deselect = 0x14;
        /**
         * Highest code in use. A new method needs an unused value here, plus a matching case in
         * onTransact, a Proxy method with the same write order, and a Default method.
         */
        static final int TRANSACTION_active = 0x15;

        /**
         * Registers this object under DESCRIPTOR, so that queryLocalInterface on it returns the
         * object itself. This is what lets asInterface skip marshalling entirely when the client
         * and the service live in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from a service connection into an INfcReader. A null binder
         * gives null, so callers must check the result before using it.
         */
        public static INfcReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when obj is a local Stub registered under this descriptor. Calls then
            // go straight to the implementation with no Parcel copies, so output arrays are
            // written by the implementation directly rather than copied back.
            IInterface iI = obj.queryLocalInterface(DESCRIPTOR);
            if (iI != null && iI instanceof INfcReader) {
                return (INfcReader) iI;
            }
            // A binder from another process is wrapped in a new Proxy on every call. Proxies share
            // no state except the static fallback implementation.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder; a Proxy instead hands back the remote handle it wraps.
            return this;
        }

        /**
         * Service-side dispatcher for calls that arrive over Binder. Each case checks the token,
         * then reads the arguments in exactly the order the matching Proxy method wrote them, and
         * calls the implementation. It then writes the no-exception marker, followed by the int
         * result and any output buffers in a fixed order. A case returns true to mark the code as
         * handled; codes with no case drop to Binder's own handling at the end.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Scratch locals shared by the cases below. Each case assigns whatever it reads before
            // using it, which Java's definite-assignment rule requires because the switch cases
            // share one scope.
            int _i0;
            int[] _i1;
            byte[] _b1;
            byte[] _b2 = null;

            switch (code) {
                // Binder's built-in interface query; answering with DESCRIPTOR lets a caller learn
                // which interface this binder implements without invoking any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_openCard:
                    // Throws when the token the client wrote does not equal DESCRIPTOR, so a
                    // parcel meant for another interface never reaches openCard.
                    data.enforceInterface(DESCRIPTOR);
                    _i0 = data.readInt();
                    // The listener arrives as a binder and is wrapped in the listener interface,
                    // so the implementation can make calls back into the client process through
                    // it.
                    OnNfcReaderListener _l0 = OnNfcReaderListener.Stub.asInterface(data.readStrongBinder());
                    openCard(_i0, _l0);
                    // openCard returns nothing, so the reply holds only the no-exception marker.
                    reply.writeNoException();
                    return true;

                case TRANSACTION_openFelica:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads cardType, systemCode and then timeSlot, as the Proxy writes them. All
                    // three are plain ints, so swapping two reads would pass wrong values without
                    // any error.
                    int _i8 = data.readInt();
                    int _i9 = data.readInt();
                    int _i10 = data.readInt();
                    OnNfcReaderListener _l8 = OnNfcReaderListener.Stub.asInterface(data.readStrongBinder());
                    openFelica(_i8, _i9, _i10, _l8);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_close:
                    //重写的函数必须要先进行解析，解析出来才会是参数值，参数值必须与写入的顺序一致
                    data.enforceInterface(DESCRIPTOR);
                    int _xi0 = close();
                    reply.writeNoException();
                    // The int status comes after the exception marker because the Proxy calls
                    // readException before readInt.
                    reply.writeInt(_xi0);
                    return true;

                case TRANSACTION_felicaSendApdu:
                    data.enforceInterface(DESCRIPTOR);
                    int _xi1 = data.readInt();
                    // createByteArray returns a new array, or null when the client wrote a null
                    // array.
                    _b1 = data.createByteArray();
                    // The length travels as its own int after the array. It is passed on
                    // unchanged, with no comparison against the real array length.
                    int _xi9 = data.readInt();
                    OnNfcReaderListener _x7 = OnNfcReaderListener.Stub.asInterface(data.readStrongBinder());
                    felicaSendApdu(_xi1, _b1, _xi9, _x7);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_sendApdu:
                    data.enforceInterface(DESCRIPTOR);
                    // The client never sends a response object. The service builds a fresh
                    // ApduResponse for the implementation to fill, and sends it back after the
                    // call.
                    byte[] _xb0 = data.createByteArray();
                    int _xi2 = data.readInt();
                    ApduResponse _r1 = new ApduResponse();
                    sendApdu(_xb0, _xi2, _r1);
                    reply.writeNoException();
                    // Presence flag ahead of the parcelled response. The Proxy reads the response
                    // only when this flag is non-zero, and this case always writes 1.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value. The Proxy
                    // reads these fields back into the caller's own resp with readFromParcel, in
                    // the order writeToParcel wrote them.
                    _r1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;

                case TRANSACTION_isExist:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _xbh0 = isExist();
                    reply.writeNoException();
                    // Booleans cross the wire as ints, 1 for true and 0 for false; the Proxy
                    // treats any non-zero value as true.
                    reply.writeInt(_xbh0 ? 1 : 0);
                    return true;

                case TRANSACTION_cancel:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments and no result; the reply carries only the exception status.
                    cancel();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_sendApduCustomer:
                    data.enforceInterface(DESCRIPTOR);
                    _b1 = data.createByteArray();
                    _i0 = data.readInt();
                    // For each output buffer the client sends only a length, with -1 standing for
                    // null. A negative value gives the implementation null; any other value gives
                    // it a zero-filled array of that size. For example, a client passing byte[256]
                    // and int[2] makes this case allocate byte[256] and int[2].
                    int _x1 = data.readInt();
                    if (_x1 < 0) _b2 = null; else _b2 = new byte[_x1];
                    int _x2 = data.readInt();
                    if (_x2 < 0) _i1 = null; else _i1 = new int[_x2];
                    // The implementation fills the two fresh arrays. They are written back after
                    // the int result, so the Proxy can copy them into the caller's own arrays.
                    int _x3 = sendApduCustomer(_b1, _i0, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_x3);
                    // writeByteArray and writeIntArray record a null array as length -1, so an
                    // output buffer that was null on the way in stays null on the way back.
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_felicaSendApduCustomer:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads serviceCode, then blockList in full, then blockListLen, then the
                    // lengths of the two output buffers, as the Proxy writes them.
                    _i0 = data.readInt();
                    _b1 = data.createByteArray();
                    int _x0 = data.readInt();
                    int _y1 = data.readInt();
                    if (_y1 < 0) _b2 = null; else _b2 = new byte[_y1];
                    int _y2 = data.readInt();
                    if (_y2 < 0) _i1 = null; else _i1 = new int[_y2];
                    int _y3 = felicaSendApduCustomer(_i0, _b1, _x0, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_y3);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_select:
                    data.enforceInterface(DESCRIPTOR);
                    int _xs0 = select();
                    reply.writeNoException();
                    reply.writeInt(_xs0);
                    return true;

                case TRANSACTION_mifareCard:
                    data.enforceInterface(DESCRIPTOR);
                    _i0 = data.readInt();
                    _b1 = data.createByteArray();
                    _i1 = null;
                    // dataInLen sits between the input array and the output lengths, matching the
                    // write order in Proxy.mifareCard.
                    int _s1 = data.readInt();
                    int _s2 = data.readInt();
                    if (_s2 < 0) _b2 = null; else _b2 = new byte[_s2];
                    int _s3 = data.readInt();
                    if (_s3 < 0) _i1 = null; else _i1 = new int[_s3];
                    int _s4 = mifareCard(_i0, _b1, _s1, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_s4);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_powerOn:
                    data.enforceInterface(DESCRIPTOR);
                    int _i11 = powerOn();
                    reply.writeNoException();
                    reply.writeInt(_i11);
                    return true;

                case TRANSACTION_ISO14443_Polling:
                    data.enforceInterface(DESCRIPTOR);
                    _i0 = data.readInt();
                    int _p2 = data.readInt();
                    // This byte array arrives as a length only, like the output buffers in other
                    // cases. The implementation therefore gets a zero-filled array of the caller's
                    // size, and whatever it holds afterwards is copied back into the caller's
                    // dataIn. iso14sta is the other way round: its full contents are read here
                    // with createIntArray and sent back after the call.
                    if (_p2 < 0) _b1 = null; else _b1 = new byte[_p2];
                    int[] _p3 = data.createIntArray();
                    int _p4 = ISO14443_Polling(_i0, _b1, _p3);
                    reply.writeNoException();
                    reply.writeInt(_p4);
                    reply.writeByteArray(_b1);
                    reply.writeIntArray(_p3);
                    return true;

                case TRANSACTION_desfireAuthenticate:
                    data.enforceInterface(DESCRIPTOR);
                    _i0 = data.readInt();
                    _b1 = data.createByteArray();
                    int _p8 = data.readInt();
                    int _p9 = data.readInt();
                    // All four arguments are inputs. Only the int result goes back, so nothing is
                    // copied back into the caller's key array.
                    int _p5 = desfireAuthenticate(_i0, _b1, _p8, _p9);
                    reply.writeNoException();
                    reply.writeInt(_p5);
                    return true;

                case TRANSACTION_desfireTransmit:
                    data.enforceInterface(DESCRIPTOR);
                    _b1 = data.createByteArray();
                    _i0 = data.readInt();
                    // Sizes dataOut first, then sw12. Unlike the other buffer cases, two plain
                    // ints follow these lengths, so they must be read only after both lengths.
                    int _p0 = data.readInt();
                    if (_p0 < 0) _b2 = null; else _b2 = new byte[_p0];
                    int _p6 = data.readInt();
                    if (_p6 < 0)
                        _i1 = null;
                    else _i1 = new int[_p6];
                    // lenIndex comes first and status second, matching Proxy.desfireTransmit.
                    int _p7 = data.readInt();
                    int _p10 = data.readInt();
                    int _p11 = desfireTransmit(_b1,_i0,_b2,_i1,_p7,_p10);
                    reply.writeNoException();
                    reply.writeInt(_p11);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_nfcType1TagCard:
                    data.enforceInterface(DESCRIPTOR);
                    _i0 = data.readInt();
                    _b1 = data.createByteArray();
                    _i1 = null;
                    // The int length argument, read between the input array and the output
                    // lengths.
                    int _n = data.readInt();
                    int _n1 = data.readInt();
                    if (_n1 < 0) _b2 = null; else _b2 = new byte[_n1];
                    int _n2 = data.readInt();
                    if (_n2 < 0) _i1 = null; else _i1 = new int[_n2];
                    int _n3 = nfcType1TagCard(_i0, _b1, _n, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_n3);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_cipurseCardSendApdu:
                    data.enforceInterface(DESCRIPTOR);
                    // Uses its own locals instead of the shared ones, but keeps the common layout:
                    // input array, input length, output byte-buffer length, then int-array length.
                    byte[] _a0 = data.createByteArray();
                    int _a1 = data.readInt();
                    byte[] _a2 = null;
                    int _a4 = data.readInt();
                    if (_a4 < 0) _a2 = null; else _a2 = new byte[_a4];
                    int[] _a3 = null;
                    int _a5 = data.readInt();
                    if (_a5 < 0) _a3 = null; else _a3 = new int[_a5];
                    // apduRlen is an int array that the implementation fills; it is returned like
                    // any other output buffer, after the byte buffer.
                    int _a6 = cipurseCardSendApdu(_a0, _a1, _a2, _a3);
                    reply.writeNoException();
                    reply.writeInt(_a6);
                    reply.writeByteArray(_a2);
                    reply.writeIntArray(_a3);
                    return true;

                case TRANSACTION_mifarePlusOp:
                    data.enforceInterface(DESCRIPTOR);
                    // op arrives as a full array and cardMode as a plain int, before the two
                    // output lengths.
                    int _m0 = data.readInt();
                    byte[] _m1 = data.createByteArray();
                    int _m2 = data.readInt();
                    // The dataOut length is read before the sw12 length because the Proxy writes
                    // them in that order, whatever the local names suggest.
                    int _m4 = data.readInt();
                    if (_m4 < 0) _b2 = null; else _b2 = new byte[_m4];
                    int _m3 = data.readInt();
                    if (_m3 < 0) _i1 = null; else _i1 = new int[_m3];
                    int _m5 = mifarePlusOp(_m0, _m1, _m2, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_m5);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_iso15693Card:
                    data.enforceInterface(DESCRIPTOR);
                    // addr arrives as a full array, and the following int is passed unchanged as
                    // the third argument.
                    int _i15 = data.readInt();
                    byte[] _i16 = data.createByteArray();
                    int _i17 = data.readInt();
                    // The dataOut length comes first, then the ucStatusWord length.
                    int _i19 = data.readInt();
                    if (_i19 < 0) _b2 = null; else _b2 = new byte[_i19];
                    int _i18 = data.readInt();
                    if (_i18 < 0) _i1 = null; else _i1 = new int[_i18];
                    int _i14 = iso15693Card(_i15, _i16, _i17, _b2, _i1);
                    reply.writeNoException();
                    reply.writeInt(_i14);
                    reply.writeByteArray(_b2);
                    reply.writeIntArray(_i1);
                    return true;

                case TRANSACTION_deselect:
                    data.enforceInterface(DESCRIPTOR);
                    int _xx = deselect();
                    reply.writeNoException();
                    reply.writeInt(_xx);
                    return true;

                case TRANSACTION_active:
                    data.enforceInterface(DESCRIPTOR);
                    // Like select, powerOn and deselect, this takes no arguments and returns only
                    // an int status.
                    int _yy = active();
                    reply.writeNoException();
                    reply.writeInt(_yy);
                    return true;
            }
            // Codes with no case go to Binder, which returns false for codes it does not handle.
            // On the client that makes transact return false, and the Proxy then turns to the
            // fallback implementation if one is set.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INfcReader {
            private IBinder mRemote;
            /**
             * Process-wide fallback shared by every Proxy. Stub.setDefaultImpl fills it only while
             * it is still null.
             */
            public static INfcReader sDefaultImpl;

            Proxy(IBinder remote) {
                // The binder is stored as given, with no check that the other side implements this
                // interface. A mismatch surfaces only when a call fails the service's token check.
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of INfcReader; returns the same token that each request starts with.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void openCard(int timeout, OnNfcReaderListener l) throws RemoteException {
                // Parcels come from a pool and must be handed back with recycle. The finally block
                // does this on every path, including the early return into the fallback.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    // The listener is sent as a binder so the service can call it back; a null
                    // listener is written as a null binder.
                    _data.writeStrongBinder((l != null) ? l.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_openCard, _data, _reply, 0);
                    // transact returns false when the other side does not handle this code. The
                    // call then goes to the fallback, so the empty reply is never read. With no
                    // fallback set, execution carries on to readException.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openCard(timeout, l);
                        return;
                    }
                    // Rethrows, in the client, any exception the service recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openFelica(int cardType, int systemCode, int timeSlot, OnNfcReaderListener l) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in parameter order; onTransact reads the three ints back in that
                    // order before the listener.
                    _data.writeInt(cardType);
                    _data.writeInt(systemCode);
                    _data.writeInt(timeSlot);
                    _data.writeStrongBinder((l != null) ? l.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_openFelica, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openFelica(cardType, systemCode, timeSlot, l);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_close,_data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().close();
                        return _ret;
                    }
                    _reply.readException();
                    // The int status follows the exception marker in the reply.
                    _ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public void sendApdu(byte[] apdu, int apduLen, ApduResponse resp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null apdu is written as length -1 and reaches the service as null.
                    _data.writeByteArray(apdu);
                    _data.writeInt(apduLen);
                    // resp is not written into the request; the service builds its own response
                    // object and sends it back in the reply.
                    boolean _status = mRemote.transact(TRANSACTION_sendApdu, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendApdu(apdu,apduLen,resp);
                        return;
                    }
                    _reply.readException();
                    // Flag written by the Stub ahead of the parcelled response. When it is 0, resp
                    // is left untouched.
                    int _tmp = _reply.readInt();
                    if (_tmp != 0) {
                        // Copies the response into the caller's object in place, so resp must be
                        // non-null whenever the service sends a response.
                        resp.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void felicaSendApdu(int commond, byte[] data, int dataLen, OnNfcReaderListener l) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // commond, data, dataLen and the listener go out in the order onTransact reads
                    // them for this code.
                    _data.writeInt(commond);
                    _data.writeByteArray(data);
                    _data.writeInt(dataLen);
                    _data.writeStrongBinder((l != null) ? l.asBinder() : null);
                    boolean _status = mRemote.transact(TRANSACTION_felicaSendApdu, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().felicaSendApdu(commond,data,dataLen,l);
                        return;
                    }
                    // The reply carries only the exception status; there is no result to read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isExist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isExist,_data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().isExist();
                        return _ret;
                    }
                    _reply.readException();
                    // Any non-zero int reads as true; the Stub writes 1 or 0.
                    _ret = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public void cancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_cancel, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancel();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int sendApduCustomer(byte[] apdu, int apduLen, byte[] apduResponse, int[] sw12) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(apdu);
                    _data.writeInt(apduLen);
                    // Only the size of apduResponse is sent, never its contents; -1 marks a null
                    // buffer, and the service then passes null to its implementation.
                    if (apduResponse == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(apduResponse.length);
                    }
                    // Same scheme for sw12: for new int[2] the service allocates int[2] for the
                    // implementation to fill.
                    if (sw12 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(sw12.length);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_sendApduCustomer, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's own arrays, so it writes its results
                        // directly into them, with no copying.
                        _ret = Stub.getDefaultImpl().sendApduCustomer(apdu, apduLen, apduResponse, sw12);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    // readByteArray copies the returned bytes into the caller's existing array, so
                    // results appear in apduResponse itself. The returned length must equal
                    // apduResponse.length, which holds because the service allocated exactly that
                    // size.
                    _reply.readByteArray(apduResponse);
                    // sw12 is filled in place the same way, after the bytes, matching the order
                    // the Stub writes them.
                    _reply.readIntArray(sw12);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int felicaSendApduCustomer(int serviceCode, byte[] blockList, int blockListLen, byte[] apduResponse, int[] sw12) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(serviceCode);
                    // blockList is sent in full, with blockListLen as a separate int; the two are
                    // not compared on either side.
                    _data.writeByteArray(blockList);
                    _data.writeInt(blockListLen);
                    if (apduResponse == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(apduResponse.length);
                    }

                    if (sw12 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(sw12.length);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_felicaSendApduCustomer, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().felicaSendApduCustomer(serviceCode, blockList,blockListLen,apduResponse,sw12);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    // Output buffers come back in the order they were sized: response bytes first,
                    // then sw12.
                    _reply.readByteArray(apduResponse);
                    _reply.readIntArray(sw12);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int select() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_select, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().select();
                        return _ret;
                    }
                    _reply.readException();
                    // The reply holds the int status from select after the exception marker.
                    _ret = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int mifareCard(int commond, byte[] dataIn, int dataInLen, byte[] dataOut, int[] sw12) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commond);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(dataInLen);

                    // dataIn goes in full, but dataOut and sw12 only as lengths. The service-side
                    // buffer is exactly dataOut.length bytes, so the implementation cannot write
                    // more bytes than the caller provided.
                    if (dataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataOut.length);
                    }
                    if (sw12 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(sw12.length);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_mifareCard, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().mifareCard(commond, dataIn, dataInLen,dataOut,sw12);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    // Copies the returned data into dataOut, then into sw12, both in place.
                    _reply.readByteArray(dataOut);
                    _reply.readIntArray(sw12);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int powerOn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().powerOn();
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int ISO14443_Polling(int command, byte[] dataIn, int[] iso14sta) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(command);
                    // dataIn is sent as its length only, like the output buffers of other methods.
                    // The service sees a zero-filled array of that size, and its final contents
                    // are copied back into dataIn after the call.
                    if (dataIn == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataIn.length);
                    }
                    // iso14sta is sent in full, unlike every other int array in this interface,
                    // and comes back after the call. writeIntArray records null as -1, which the
                    // Stub's createIntArray turns back into null.
                    _data.writeIntArray(iso14sta);

                    boolean _status = mRemote.transact(TRANSACTION_ISO14443_Polling, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().ISO14443_Polling(command,dataIn,iso14sta);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    // The length check inside readByteArray passes because the service allocated
                    // exactly dataIn.length bytes.
                    _reply.readByteArray(dataIn);
                    _reply.readIntArray(iso14sta);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int desfireAuthenticate(int cardType, byte[] authenticatedKey, int keyLength, int commond) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardType);
                    _data.writeByteArray(authenticatedKey);
                    _data.writeInt(keyLength);
                    // Four inputs and only an int result; nothing is read back into
                    // authenticatedKey.
                    _data.writeInt(commond);

                    boolean _status = mRemote.transact(TRANSACTION_desfireAuthenticate, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().desfireAuthenticate(cardType, authenticatedKey, keyLength, commond);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int desfireTransmit(byte[] dataIn, int Dataln, byte[] dataOut, int[] sw12, int lenIndex, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(dataIn);
                    _data.writeInt(Dataln);
                    if (dataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataOut.length);
                    }
                    if (sw12 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(sw12.length);
                    }
                    // lenIndex and status follow the two buffer lengths; onTransact reads them in
                    // this order, after sizing its buffers.
                    _data.writeInt(lenIndex);
                    _data.writeInt(status);

                    boolean _status = mRemote.transact(TRANSACTION_desfireTransmit, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().desfireTransmit(dataIn, Dataln, dataOut,sw12,lenIndex,status);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    _reply.readByteArray(dataOut);
                    _reply.readIntArray(sw12);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int nfcType1TagCard(int commond, byte[] dataIn, int DataIn, byte[] DataOut, int[] ucStatusWord) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commond);
                    _data.writeByteArray(dataIn);
                    // DataIn is the int length argument and dataIn the byte array; both are sent,
                    // the int right after the array.
                    _data.writeInt(DataIn);
                    if (DataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(DataOut.length);
                    }
                    if (ucStatusWord == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ucStatusWord.length);
                    }

                    boolean _status = mRemote.transact(TRANSACTION_nfcType1TagCard, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().nfcType1TagCard(commond, dataIn, DataIn,DataOut,ucStatusWord);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    // DataOut first, then ucStatusWord, as the Stub writes them.
                    _reply.readByteArray(DataOut);
                    _reply.readIntArray(ucStatusWord);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int cipurseCardSendApdu(byte[] apdu, int apduTlen, byte[] apduRbuf, int[] apduRlen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(apdu);
                    _data.writeInt(apduTlen);
                    // apduRbuf and apduRlen are both output buffers sent as lengths only. For
                    // example, passing new int[1] as apduRlen makes the service allocate int[1],
                    // and its value is copied back into apduRlen[0].
                    if (apduRbuf == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(apduRbuf.length);
                    }
                    if (apduRlen == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(apduRlen.length);
                    }

                    boolean _status = mRemote.transact(TRANSACTION_cipurseCardSendApdu, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().cipurseCardSendApdu(apdu, apduTlen,apduRbuf,apduRlen);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    _reply.readByteArray(apduRbuf);
                    _reply.readIntArray(apduRlen);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int mifarePlusOp(int cardType, byte[] op, int cardMode, byte[] dataOut, int[] sw12) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardType);
                    // op goes in full and cardMode as a plain int, ahead of the two output
                    // lengths.
                    _data.writeByteArray(op);
                    _data.writeInt(cardMode);
                    if (dataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataOut.length);
                    }
                    if (sw12 == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(sw12.length);
                    }

                    boolean _status = mRemote.transact(TRANSACTION_mifarePlusOp, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().mifarePlusOp(cardType, op, cardMode,dataOut,sw12);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    _reply.readByteArray(dataOut);
                    _reply.readIntArray(sw12);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int iso15693Card(int commond, byte[] addr, int dataIn, byte[] dataOut, int[] ucStatusWord) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commond);
                    // addr goes in full; dataIn is a plain int, not an array, and is written right
                    // after it.
                    _data.writeByteArray(addr);
                    _data.writeInt(dataIn);
                    if (dataOut == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dataOut.length);
                    }
                    if (ucStatusWord == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(ucStatusWord.length);
                    }

                    boolean _status = mRemote.transact(TRANSACTION_iso15693Card, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().iso15693Card(commond, addr, dataIn,dataOut,ucStatusWord);
                        return _ret;
                    }
                    _reply.readException();
                    _ret = _reply.readInt();
                    _reply.readByteArray(dataOut);
                    _reply.readIntArray(ucStatusWord);

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int deselect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_deselect,_data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().deselect();
                        return _ret;
                    }
                    _reply.readException();
                    // deselect, like the other argument-free methods, returns only the int status
                    // from the reply.
                    _ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }

            @Override
            public int active() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_active, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _ret = Stub.getDefaultImpl().active();
                        return _ret;
                    }
                    _reply.readException();
                    // The int status from active, read after the exception marker.
                    _ret = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _ret;
            }
        }

        /**
         * Installs the fallback used by every Proxy when transact returns false. It succeeds only
         * when no fallback is set yet and impl is non-null. Any later call returns false and
         * leaves the first one in place, so the first successful caller in the process decides.
         */
        public static boolean setDefaultImpl(INfcReader impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback, or null if none; Proxy methods consult it only after
         * transact has returned false.
         */
        public static INfcReader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing INfcReader: every int method returns 0, isExist returns false, void methods do
     * nothing, and output arrays and resp are left as passed. One can be handed to
     * Stub.setDefaultImpl so that calls the service does not handle get these values instead of
     * reading the reply.
     */
    class Default implements INfcReader {
        @Override
        public int cipurseCardSendApdu(byte[] apdu, int apduTlen, byte[] apduRbuf, int[] apduRlen) throws RemoteException {
            // Returns 0 without touching apduRbuf or apduRlen.
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be sent to another process.
            return null;
        }

        @Override
        public void openCard(int timeout, OnNfcReaderListener l) throws RemoteException {

        }

        @Override
        public void openFelica(int cardType, int systemCode, int timeSlot, OnNfcReaderListener l) throws RemoteException {

        }

        @Override
        public int close() throws RemoteException {
            return 0;
        }

        @Override
        public void sendApdu(byte[] apdu, int apduLen, ApduResponse resp) throws RemoteException {

        }

        @Override
        public void felicaSendApdu(int commond, byte[] dataIn, int dataInLen, OnNfcReaderListener l) throws RemoteException {

        }

        @Override
        public boolean isExist() throws RemoteException {
            // Always reports that no card is present.
            return false;
        }

        @Override
        public void cancel() throws RemoteException {

        }

        @Override
        public int sendApduCustomer(byte[] apdu, int apduLen, byte[] apduResponse, int[] sw12) throws RemoteException {
            // Leaves apduResponse and sw12 exactly as the caller passed them.
            return 0;
        }

        @Override
        public int felicaSendApduCustomer(int serviceCode, byte[] blockList, int blickListLen, byte[] apduResponse, int[] sw12) throws RemoteException {
            return 0;
        }

        @Override
        public int select() throws RemoteException {
            return 0;
        }

        @Override
        public int mifareCard(int commond, byte[] dataIn, int dataInLen, byte[] dataOut, int[] sw12) throws RemoteException {
            return 0;
        }

        @Override
        public int powerOn() throws RemoteException {
            return 0;
        }

        @Override
        public int ISO14443_Polling(int command, byte[] dataIn, int[] iso14sta) throws RemoteException {
            return 0;
        }

        @Override
        public int desfireAuthenticate(int cardType, byte[] authenticatedKey, int keyLength, int commond) throws RemoteException {
            return 0;
        }

        @Override
        public int desfireTransmit(byte[] dataIn, int Dataln, byte[] dataOut, int[] sw12, int lenIndex, int status) throws RemoteException {
            // Returns 0 with dataOut and sw12 untouched, ignoring lenIndex and status.
            return 0;
        }

        @Override
        public int nfcType1TagCard(int commond, byte[] dataIn, int DataIn, byte[] DataOut, int[] ucStatusWord) throws RemoteException {
            return 0;
        }

        @Override
        public int mifarePlusOp(int cardType, byte[] op, int cardMode, byte[] dataOut, int[] sw12) throws RemoteException {
            return 0;
        }

        @Override
        public int iso15693Card(int commond, byte[] addr, int dataIn, byte[] dataOut, int[] ucStatusWord) throws RemoteException {
            return 0;
        }

        @Override
        public int deselect() throws RemoteException {
            return 0;
        }

        @Override
        public int active() throws RemoteException {
            // Like every int method in this class, returns 0 with no side effects.
            return 0;
        }
    }
}
