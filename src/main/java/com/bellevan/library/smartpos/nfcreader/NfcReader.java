/*
 * Wraps a Binder-based NFC card reader service behind one shared object, with one Java method per
 * card operation for ISO14443, FeliCa, Mifare Classic, Ultralight EV1 and UL-C, DESFire, Mifare
 * Plus, Type 1 tags and ISO15693. Nearly every method first checks the device model and returns 21
 * (or false, or nothing) on the F100 model. It then fetches an IServiceManager through
 * ServiceManager.getServiceManager(context), turns its getNfcReader() binder into an INfcReader,
 * and forwards the call. Missing binders give -536674303 and a RemoteException gives -536674302.
 * Card commands are packed into byte buffers and sent through a few entry points that take an
 * integer operation code (mifareCard, mifarePlusOp, nfcType1TagCard, iso15693Card,
 * desfireTransmit), and replies are copied into BytesTypeValue, IntTypeValue or DesFireResponse
 * holders. The only shared state is the single instance and the Context it was built with; no
 * binder is cached between calls.
 */
package com.bellevan.library.smartpos.nfcreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.nfcreader.INfcReader;
import com.bellevan.apiservice.aidl.nfcreader.OnNfcReaderListener;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * Built only through getInstance, so every caller shares one object and the Context it was created
 * with.
 */
public class NfcReader{
	
	/**
	 * Command bytes that the DESFire helpers write at offset 0 of the instruction buffer before
	 * handing it to desFireTransmit; the helpers choose among them by their integer type
	 * arguments.
	 */
	private static final int MDES_CMD_GET_VERSION=0x60;
    private static final int MDES_CMD_GET_AIDS=0x6A;

    private static final int MDES_CMD_SEL_APP=0x5A;
    private static final int MDES_CMD_AUTH_LEGACY=0x0A;
    private static final int MDES_CMD_AUTH_AES=0xAA;
    private static final int MDES_CMD_AUTH_ISO=0x1A;
    private static final int MDES_CMD_AbortTransaction=0xA7;
    private static final int MDES_CMD_CommitTransaction=0xC7;
    //处理操作码PROCESS
    private static final int MDES_CMD_PROCESS=0xAF;
    //处理操作码FILE_OP
    private static final int MDES_CMD_DELETE_FILE=0xDF;
    private static final int MDES_CMD_CHANG_KEY_SET=0x54;
    private static final int MDES_CMD_DELETE_APP=0xDA;
    private static final int MDES_CMD_DF_FILE_OP_FLAG_CREDIT = 0x0C;
    private static final int MDES_CMD_Limited_DF_FILE_OP_FLAG_CREDIT = 0x1C;
    private static final int MDES_CMD_WRITE_DATA=0x3D;
    private static final int MDES_CMD_WRITE_RECORD=0x3B;
    private static final int MDES_CMD_CLEAR_RECORD=0xEB;
    //处理操作码DF_FILE_OP
    private static final int MDES_CMD_DF_FILE_OP_FLAG_DEBIT = 0xDC;
    // 处理操作码DF_FILE_MGMT
    private static final int MDES_CMD_GET_FILE_SET=0xF5;
    private static final int MDES_CMD_GET_KEY_SET=0x45;
    private static final int MDES_CMD_GET_KEY_VERSION=0x64;
    private static final int MDES_CMD_GET_FIDS=0x6F;
    private static final int MDES_CMD_GET_VALUE=0x6C;

    //处理操作码DF_DATA_MGMT
    private static final int MDES_CMD_READ_DATA=0xBD;
    private static final int MDES_CMD_READ_RECORD=0xBB;
    
    /**
     * Value returned by several methods after the service call reports 0; it is equal to the plain
     * 0 returned elsewhere.
     */
    private static final int MDES_CMD_STATUS_SUCCESS = 0; 
    
    private static final int MDES_TRANS_TIMEOUT = 0x1000;
    /**
     * Holds the same value as MDES_CMD_CommitTransaction; desFireComfirmCancel sends this one (or
     * MDES_ABORT_TRANS) as a single-byte instruction.
     */
    private static final int MDES_COMMIT_TRANS = 0xC7;

    private static final int MDES_ABORT_TRANS = 0xA7;


    
    /**
     * The single instance; it is read and written only inside the class-level lock in getInstance.
     */
    private static NfcReader instance;
	
	/**
	 * The Context from the first successful getInstance call, passed to every
	 * ServiceManager.getServiceManager lookup; later calls with another Context do not replace it.
	 */
	Context context;
	
	private NfcReader(Context context){
		this.context=context;
	}
	
	/**
	 * Serializes creation on the class lock, so two threads calling at once still get the same
	 * instance.
	 */
	public static NfcReader getInstance(Context context){
        synchronized(NfcReader.class){
            // The service check runs before the instance test, so null is returned whenever the
            // check fails, even when an instance already exists.
            if(!ServiceManager.checkServiceManager(context)){
                return null;
            }

            if(instance == null){
                instance = new NfcReader(context);
            }

            return instance;
        }
	}

	/**
	 * 打开NFC设备并读取卡片的ATR报文
	 * @param cardPos 卡片位置
	 * @param onNfcReaderCallback 操作结果通过该接口回调返回
	 */
	public void openCard(int cardPos, final OnNfcReaderCallback onNfcReaderCallback){
		// On the F100 model this method returns without calling the callback at all, unlike
		// openFelica and openCardEx, which report 21.
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return;

		// With no callback there is no way to report a result, so nothing is attempted.
		if(onNfcReaderCallback == null)
			return;
		
		try {
			// A negative card position is rejected locally with error 1 before any service lookup.
			if(cardPos < 0){
				onNfcReaderCallback.onError(1);
				return;
			}
			
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return;
			}
			
			// asInterface wraps the raw binder from getNfcReader(); a null result is reported as
			// -536674303.
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				onNfcReaderCallback.onError(-536674303);
				return;
			}
						
			// The service answers asynchronously through this listener stub, which only relays
			// onError and onCardATR to the caller's callback. Because the service calls it over
			// Binder, the callbacks run on a Binder thread, not on the caller's thread.
			nfcReader.openCard(cardPos, new OnNfcReaderListener.Stub() {
				
				@Override
				public void onError(int retCode) throws RemoteException {
					onNfcReaderCallback.onError(retCode);
				}
				
				@Override
				public void onCardATR(byte[] atrData) throws RemoteException {
					onNfcReaderCallback.onCardATR(atrData);
				}
			});
		}catch (RemoteException e) {
			e.printStackTrace();
			// A failed remote call is reported through the callback as -536674302 rather than
			// thrown.
			onNfcReaderCallback.onError(-536674302);
		}		
	}

	/**
	 * 打开NFC设备并读取卡片的ATR报文，用于Felica卡
	 * @param cardPos 卡片位置
	 * @param requestCode 请求码
	 * @param timeSlot 时隙
	 * @param onNfcReaderCallback 操作结果通过该接口回调返回
	 */
	public void openFelica(int cardPos, int requestCode, int timeSlot, final OnNfcReaderCallback onNfcReaderCallback){
		// Here the callback check comes before the model check, so a null callback on the F100
		// model returns silently and a non-null one receives error 21.
		if(onNfcReaderCallback == null)
			return;
		
		try {
			if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
                onNfcReaderCallback.onError(21);
                return;
            }

			if(cardPos < 0){
				onNfcReaderCallback.onError(1);
				return;
			}
			
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				onNfcReaderCallback.onError(-536674303);
				return;
			}

			// Same relaying listener as openCard; requestCode and timeSlot are passed to the
			// service unchanged.
			nfcReader.openFelica(cardPos, requestCode, timeSlot, new OnNfcReaderListener.Stub() {
				
				@Override
				public void onError(int retCode) throws RemoteException {
					onNfcReaderCallback.onError(retCode);
				}
				
				@Override
				public void onCardATR(byte[] atrData) throws RemoteException {
					onNfcReaderCallback.onCardATR(atrData);
				}
			});
			
		} catch (RemoteException e) {
			e.printStackTrace();
			onNfcReaderCallback.onError(-536674302);
		}

	}


    /**
     * 打开一张NFC卡片
     *
     * @param timeout 超时时间，单位为秒
     * @param cardInfoCallback 成功后的回调函数
     */
    public void openCardEx(final int timeout, final OnNfcPollingCallback cardInfoCallback){
        // Without a callback the result of polling could not be delivered, so no thread is
        // started.
        if(cardInfoCallback == null)
            return;

        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            cardInfoCallback.onError(21);
            return;
        }

        // Polling blocks for up to the timeout, so it runs on a new thread and this method returns
        // at once; all results, including parameter errors, arrive through the callback on that
        // thread.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A negative timeout is reported as error 1 from inside the worker thread, so
                    // the report is asynchronous too.
                    if (timeout < 0) {
                        cardInfoCallback.onError(1);
                        return;
                    }

                    IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                    if (serviceManager == null) {
                        return;
                    }

                    INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
                    if (nfcReader == null) {
                        cardInfoCallback.onError(-536674303);
                        return;
                    }

                    // actualLen starts at the buffer size, 1024, so the service knows how much
                    // room data has; on return actualLen[0] holds the reply length.
                    byte[] data = new byte[1024];
                    int[] actualLen = new int[]{1024};
                    // The timeout argument is in seconds here and is multiplied by 1000 before
                    // polling; for example 5 becomes 5000.
                    int ret = nfcReader.ISO14443_Polling(timeout * 1000, data, actualLen);
                    // Eight TLV entries with empty values take exactly 8 × 2 = 16 bytes, so a
                    // reply of 16 bytes or fewer carries no value bytes and is reported through
                    // onError with the service's return code.
                    if(ret != 0 || actualLen[0] <= 16){
                        cardInfoCallback.onError(ret);
                        return;
                    }

                    // 数据为TLV格式，标签依次为0x01~0x08
                    ISO14443_PollingInfo info = new ISO14443_PollingInfo();
                    // pos always points at the tag byte of the next entry; each entry is one tag
                    // byte, one length byte and then that many value bytes.
                    int pos = 0;
                    // The loop expects the tags in strict order 1 through 8; a tag out of place
                    // stops parsing with error 4.
                    for(int i = 1; i < 9; i++){
                        if(data[pos] != i) {
                            cardInfoCallback.onError(4);
                            return;
                        }

                        // The length byte is masked to 0..255 so a byte such as 0x80 counts as
                        // 128, not -128.
                        int len = data[pos + 1] & 0xFF;
                        // An entry of length 0 leaves its field in info unset and only skips the
                        // two header bytes.
                        if(len != 0) {
                            byte[] temp = new byte[len];
                            System.arraycopy(data, pos + 2, temp, 0, len);
                            // The value bytes are copied into a fresh array of exactly len bytes
                            // before being stored, so info does not share the 1024-byte receive
                            // buffer.
                            switch(data[pos]){
                                case 0x01:
                                    info.setATQA(temp);
                                    break;
                                case 0x02:
                                    info.setSAK(temp);
                                    break;
                                case 0x03:
                                    info.setUID(temp);
                                    break;
                                case 0x04:
                                    info.setATS(temp);
                                    break;
                                case 0x05:
                                    info.setATQB(temp);
                                    break;
                                case 0x06:
                                    info.setPUPI(temp);
                                    break;
                                case 0x07:
                                    info.setATTRIBResp(temp);
                                    break;
                                case 0x08:
                                    // For the type entry only the first value byte is kept, even
                                    // if the length byte says more.
                                    info.setType(temp[0]);
                                    break;
                                default:
                                    cardInfoCallback.onError(4);
                                    return;
                            }

                            // Together with the 2 added below, this moves pos past the whole
                            // entry; for example an ATQA entry 01 02 xx xx at pos 0 leaves pos at
                            // 4.
                            pos += len;
                        }
                        pos += 2;
                        // If the data ends before all eight entries are read, error 18 is
                        // reported; after the eighth entry no further bytes are needed.
                        if(pos > actualLen[0] - 1 && i != 0x08) {
                            cardInfoCallback.onError(18);
                            return;
                        }
                    }

                    // Success is reported only after all eight entries have been parsed.
                    cardInfoCallback.onSuccess(info);

                } catch (RemoteException e) {
                    e.printStackTrace();
                    cardInfoCallback.onError(-536674302);
                }
            }
        });
        t.start();
    }

    /**
     * 打开一张卡, 该接口为同步接口，方式与{@link #openCardEx(int, OnNfcPollingCallback)}接口相同
     *
     * @param info 卡片信息返回
     * @param timeout 超时时间，单位为毫秒
     *
     * @return 错误码
     */
    public int openCardExSyn(int timeout, ISO14443_PollingInfo info){
        // Unlike openCardEx, this runs on the calling thread and returns its result, so it blocks
        // for up to the timeout.
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }

        // A null info or a negative timeout returns 1 before any service lookup.
        if(info == null || timeout < 0)
            return 1;


        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if (nfcReader == null) {
                return -536674303;
            }

            byte[] data = new byte[1024];
            int[] actualLen = new int[]{1024};
            // The timeout is passed to the service unchanged; openCardEx multiplies its own
            // timeout by 1000 first, so the two take different units.
            int ret = nfcReader.ISO14443_Polling(timeout, data, actualLen);
            // A reply of 16 bytes or fewer returns the service's code as is, even when that code
            // is 0; see openCardEx for how the 16 is reached.
            if(ret != 0 || actualLen[0] <= 16){
                return ret;
            }

            // 数据为TLV格式，标签依次为0x01~0x08
            int pos = 0;
            // Same TLV walk as in openCardEx, with each error returned instead of sent to a
            // callback; info may already hold some fields when an error is returned.
            for(int i = 1; i < 9; i++){
                if(data[pos] != i) {
                    return  4;
                }

                int len = data[pos + 1] & 0xFF;
                if(len != 0) {
                    byte[] temp = new byte[len];
                    System.arraycopy(data, pos + 2, temp, 0, len);
                    switch(data[pos]){
                        case 0x01:
                            info.setATQA(temp);
                            break;
                        case 0x02:
                            info.setSAK(temp);
                            break;
                        case 0x03:
                            info.setUID(temp);
                            break;
                        case 0x04:
                            info.setATS(temp);
                            break;
                        case 0x05:
                            info.setATQB(temp);
                            break;
                        case 0x06:
                            info.setPUPI(temp);
                            break;
                        case 0x07:
                            info.setATTRIBResp(temp);
                            break;
                        case 0x08:
                            info.setType(temp[0]);
                            break;
                        default:
                            return  4;
                    }

                    pos += len;
                }
                pos += 2;
                // Error 18 means the reply ended before the eighth entry.
                if(pos > actualLen[0] - 1 && i != 0x08) {
                    return  18;
                }
            }

            // 0 is returned only after all eight tags have been parsed into info.
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return  -536674302;
        }
    }


    /**
     * 关闭NFC设备
     * @return 错误码
     */
    public int close(){
        // Returns 21 on the F100 model without reaching the service.
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if (nfcReader == null) {
                return -536674303;
            }

            // The service's own return code is passed back; mifarePowerOff makes the same close()
            // call.
            return nfcReader.close();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }

    }

	/**
	 * ISO14443发送APDU
	 * @param sendData 发送数据
	 * @param sendDataLen 发送数据长度
	 * @param recvData 接收接口返回的数据，有效数据为返回长度
	 * @param recvDataLen 用于接收接口返回的数据的长度，返回实际接收到的数据长度
	 * @return
	 * 	<br>0 为成功
	 * 	<br>1 为参数错误
	 * 	<br>其它为错误码
	 */
	public int sendApduCustomer(byte[] sendData, int sendDataLen, byte[] recvData, int[] recvDataLen) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		// A null send buffer or a zero length returns -536674301, a different code from the 1 used
		// for bad receive arguments below.
		if(sendData == null || 0 == sendDataLen)
			return -536674301;
		
		// The receive buffer and the one-element length array must both be supplied, because the
		// service writes into them.
		if( recvDataLen == null || recvData == null)
			return 1;
		
		IServiceManager serviceManager;
		try {
			serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// The arrays are handed to the service, which fills recvData and stores the actual
			// length in recvDataLen[0].
			return nfcReader.sendApduCustomer(sendData, sendDataLen, recvData, recvDataLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Reached only after a RemoteException.
		return -536674302;
	}
	
	/**
	 * 卡片是否存在
	 * @return 返回true表示存在
	 */
	public boolean isExist(){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return false;

		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return false;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return false;
			}
			
			// Presence is tested with the service's select(); only a return of 0 counts as a card
			// being there, and every failure, exception or missing binder gives false.
			int ret = nfcReader.select();
			if(ret == 0){
				return true;
			}
				
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 取消操作
	 */
	public void cancel(){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return;
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return;
			}
			
			// Any result from the service's cancel() is ignored, and failures are only printed.
			nfcReader.cancel();	
				
		}catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * FeliCa发送APDU
	 * @param slotNumber 卡槽号
	 * @param sendData 发送数据
	 * @param sendDataLen 发送数据长度
	 * @param recvData 接收接口返回的数据，有效数据为返回长度
	 * @param recvDataLen 用于接收接口返回的数据的长度，返回实际接收到的数据长度
	 * @return
	 * <br> 参数错误会返回1
	 * <br> 其它为错误码
	 */
	public int felicaSendApdu(int slotNumber, byte[] sendData, int sendDataLen, byte[] recvData, int[] recvDataLen){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		// A negative slot number or a missing receive buffer or length array returns 1 before any
		// service lookup.
		if(slotNumber < 0 || recvDataLen == null || recvData == null)
			return 1;
		
		IServiceManager serviceManager;
		try {
			serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Forwards to the service's FeliCa APDU call, which fills recvData and recvDataLen[0]
			// the same way sendApduCustomer does.
			return nfcReader.felicaSendApduCustomer(slotNumber, sendData, sendDataLen, recvData, recvDataLen);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -536674302;
	}
	
	/**
	 * Mifare卡密钥验证
     *
	 * @param blockAddress 块地址
	 * @param key 密钥，长度为6字节
	 * @param data UID
	 *
	 * @return
	 * <br> 0 为成功
	 * <br> 1 为参数错误
	 * <br> 其它为错误码
	 */
	public int mifareAuthentication(int blockAddress, MifareKey key, byte[] data) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		// The key must be exactly 6 bytes; a shorter or longer key returns 1.
		if(key == null || key.getAbValue().length != 6)
			return 1;
		
		
		if(key.getAbValue().length != 6)
			return 1;
		
		// The buffer is 512 bytes; the request filled in below takes 9 bytes plus the length of
		// data.
		byte[] tempCardBlock = new byte[512];
		// The first byte selects the key: 0x60 when the key type is MifareKey_A, 0x61 for any
		// other type.
		if(key.geteType() == MifareKey.MifareKeyType.MifareKey_A)
			tempCardBlock[0] = 0x60;
		else
			tempCardBlock[0] = 0x61;
		
		// Layout after this: key bytes at 1..6, block address at 7, data length at 8, data from 9
		// on. For a 4-byte UID the length sent is 6 + 3 + 4 = 13.
		System.arraycopy(key.getAbValue(), 0, tempCardBlock, 1, key.getAbValue().length);
		// The block address is cut to its low byte, so 260 is sent as 4.
		tempCardBlock[key.getAbValue().length + 1] = (byte)blockAddress;
		tempCardBlock[key.getAbValue().length + 2] = (byte)data.length;
		System.arraycopy(data, 0, tempCardBlock, key.getAbValue().length + 3, data.length);
		int length = key.getAbValue().length+3+data.length;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			byte recvData[] = new byte[1024];
			int[] recvDataLen = new int[1];
			// Operation 0 of mifareCard; the reply buffer is local and discarded, so only the
			// return code reaches the caller.
			int ret = nfcReader.mifareCard(0,
					tempCardBlock, length, recvData, recvDataLen);
			
			return ret;
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}
	
	/**
	 * Mifare卡块数据读取
	 * @param sectorNo 块号
	 * @param outData 块数据
	 * @param outDataLen 块数据实际长度
	 * @return 0为成功，其它为错误码
	 */
    public int mifareBlockRead(int sectorNo, byte[] outData, int[] outDataLen) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		// The request is the block number alone, cut to one byte, and only that 1 byte is sent.
		byte[] cardData = new byte[512];
		cardData[0] = (byte) sectorNo;

		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Operation 1 writes straight into the caller's outData and outDataLen, so the caller
			// must size outData and supply a length array.
			int ret = nfcReader.mifareCard(1,
					cardData, 1, outData, outDataLen);
			if(ret != 0){
				return ret;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return -536674302;
		}

		// Returned only when the service reported 0.
		return MDES_CMD_STATUS_SUCCESS;
	}
	
	/**
	 * Mifare卡块数据写入
	 * @param sectorNo 块号
	 * @param inData 块数据
	 * @return  0为成功，其它为错误码
	 */
	public int mifareBlockWrite(int sectorNo, byte[] inData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		// The request is the block number followed by all of inData; the length sent is 1 +
		// inData.length, for example 17 for a 16-byte block.
		byte[] cardWriteCmd = new byte[512];
		cardWriteCmd[0] = (byte)sectorNo;
		System.arraycopy(inData, 0, cardWriteCmd, 1, inData.length);
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			byte recvData[] = new byte[1024];
			int[] recvDataLen = new int[1];
			// Operation 2 of mifareCard; the reply buffer is discarded.
			int ret = nfcReader.mifareCard(2,
					cardWriteCmd, 1+inData.length, recvData, recvDataLen);
			return ret;
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}
	
	/**
	 * Mifare钱包扣减
	 * @param blockAddress 块地址
	 * @param data 扣减的值
	 * @return 0为成功，其它为错误码
	 */
	public int mifareDecrement(int blockAddress, int data) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		// The request is 5 bytes: the block address, then the amount as 4 bytes with the most
		// significant first; for example 300 (0x0000012C) becomes 00 00 01 2C.
		byte[] tempCardBlock = new byte[512];
		tempCardBlock[0] = (byte)blockAddress;
		tempCardBlock[1] = (byte) ((data>>24) & 0xff);
		tempCardBlock[2] = (byte) ((data>>16) & 0xff);
		tempCardBlock[3] = (byte) ((data>>8) & 0xff);
		tempCardBlock[4] = (byte) (data & 0xff);
				
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			byte recvData[] = new byte[1024];
			int[] recvDataLen = new int[1];
			// Operation 5 of mifareCard. The value is changed by the service, and mifareTransfer
			// is the call that writes it to a block.
			int ret = nfcReader.mifareCard(5,
					tempCardBlock, 5, recvData, recvDataLen);
			
			return ret;
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}
	
	/**
	 * Mifare钱包内容传送，将接口 mifareIncrement 或 mifareDecrement
	 * 所改变的内容写入指定的块中
	 * @param blockAddress 块地址
	 * @return 0为成功，其它为错误码
	 */
	public int mifareTransfer(int blockAddress) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] tempCardBlock = new byte[512];
		tempCardBlock[0] = (byte)blockAddress;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			byte recvData[] = new byte[1024];
			int[] recvDataLen = new int[1];
			// Operation 7 of mifareCard with the target block as the only request byte;
			// mifareRestore also uses this operation for its second step.
			int ret = nfcReader.mifareCard(7,
					tempCardBlock, 1, recvData, recvDataLen);
			
			return ret;
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}

	/**
	 * Mifare钱包增值
	 * @param blockAddress 块地址
	 * @param data 增加的值
	 * @return 0为成功，其它为错误码
	 */
	public int mifareIncrement(int blockAddress, int data) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] tempCardBlock = new byte[512];
		// Same 5-byte layout as mifareDecrement: block address, then the amount with the most
		// significant byte first.
		tempCardBlock[0] = (byte)blockAddress;
		tempCardBlock[1] = (byte) ((data>>24) & 0xff);
		tempCardBlock[2] = (byte) ((data>>16) & 0xff);
		tempCardBlock[3] = (byte) ((data>>8) & 0xff);
		tempCardBlock[4] = (byte) (data & 0xff);
				
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			byte recvData[] = new byte[1024];
			int[] recvDataLen = new int[1];
			// Operation 4 of mifareCard; as with decrement, the result is written to a block by a
			// later mifareTransfer.
			int ret = nfcReader.mifareCard(4,
					tempCardBlock, 5, recvData, recvDataLen);
			
			return ret;
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}
	
	/**
	 * Mifare钱包内容恢复，将某块的内容读取到内部缓冲区中，
	 * 再传送到目的块
	 * @param blockAddress 块地址
	 * @param blockAddress1 目的块地址
	 * @return 0为成功，其它为错误码
	 */
	public int mifareRestore(int blockAddress, int blockAddress1) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] tempCardBlock = new byte[512];
		byte recvData[] = new byte[512];
		int[] recvLen = new int[1];
		// ret starts at the RemoteException code so that an exception before the first service
		// call returns -536674302.
		int ret = -536674302;

        try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			tempCardBlock[0] = (byte)blockAddress;
			// Step one, operation 6 with the source block; a non-zero result stops here and the
			// destination is left as it was.
			ret = nfcReader.mifareCard(6, tempCardBlock, 1, recvData, recvLen);
			if(ret != 0){
				return ret;
			}
			
			// The same buffer is reused; only byte 0 changes, to the destination block.
			tempCardBlock[0] = (byte)blockAddress1;
			// Step two is the same operation 7 that mifareTransfer sends, and its result is
			// returned.
			ret = nfcReader.mifareCard(7, tempCardBlock, 1, recvData, recvLen);
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return ret;
	}

	/**
	 * Mifare卡下电
	 * @return 0为成功，其它为错误码
	 */
	public int mifarePowerOff(){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Calls the same close() as close(); there is no separate power-off operation.
			return nfcReader.close();
		}catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}
	
	/**
	 * Mifare卡上电
	 * @return 0为成功，其它为错误码
	 */
	public int mifarePowerOn(){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Returns the service's powerOn() result unchanged.
			return nfcReader.powerOn();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -536674302;
	}
	
	/**
	 * Mifare GET_VERSION
	 * @param outData 版本数据，长度为8字节
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_GetVersion(BytesTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		// A missing holder returns -536674301 before any service lookup.
		if(outData == null)
			return -536674301;
				
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Operation 8 sends no request bytes; the reply is written into recvData with its
			// length in recvLen[0].
			int ret = nfcReader.mifareCard(8, 
					inData, 0, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			byte[] resultData = null;
			// Only an 8-byte reply is accepted; any other length returns 18 and leaves outData
			// untouched.
			if(recvLen[0] != 8)
				return 18;
			else{
				resultData = new byte[recvLen[0]];
				System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			}
			
			outData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -536674302;
	}
	
	/**
	 * Mifare FAST_READ，该指令可以同时读取多个页
	 * @param startPageAddr 开始页地址
	 * @param endPageAddr 结束页地址
	 * @param outData 输出的数据
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_FastRead(int startPageAddr, int endPageAddr, BytesTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(outData == null)
			return -536674301;

		int ret = -536674302;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Both page addresses are cut to one byte each and sent as a 2-byte request.
			inData[0] = (byte)startPageAddr;
			inData[1] = (byte)endPageAddr;
			
			ret = nfcReader.mifareCard(9, 
					inData, 2, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			// The copy is sized by the reply length, so outData holds exactly the bytes the
			// service reported.
			byte[] resultData = new byte[recvLen[0]];
			System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			outData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	
	/**
	 * Mifare ul_ev1_c_BlockData，向指定页发送数据
	 * @param pageAddr 页地址
	 * @param key key
	 * @param keyLen key长度
	 * @return 
	 * <br> 0为成功
	 * <br> 其它为错误码
	 */
	public int mifare_ul_ev1_c_BlockData(int pageAddr, byte[] key, int keyLen){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			inData[0] = (byte)pageAddr;
			// keyLen bytes are copied after the page address; the request length is 1 + keyLen, so
			// the key must hold at least keyLen bytes.
			System.arraycopy(key, 0, inData, 1, keyLen);
			
			// Operation 10 of mifareCard; any reply data is discarded.
			int ret = nfcReader.mifareCard(10, 
					inData, 1+keyLen, recvData, recvLen);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -536674302;
	}
	
	/**
	 * Mifare READ_CNT，读取计数器的值
	 * @param counterNumber 计数器编号，有0，1，2三个
	 * @param outData 其中存放的是计数器的值
	 * @return
	 * <br> 0为成功
	 * <br> 其它为错误码
	 */
	public int mifare_ul_ev1_ReadCnt(int counterNumber, IntTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		// Only counters 0, 1 and 2 are accepted; anything else, or a null holder, returns
		// -536674301.
		if(outData == null || counterNumber < 0 || counterNumber > 2)
			return -536674301;

		int ret = -536674302;
		
		IServiceManager serviceManager;
		try {
			serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			inData[0] = (byte)counterNumber;
			
			// Operation 11 with the counter number as the only request byte.
			ret = nfcReader.mifareCard(11, 
					inData, 1, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			// The counter must come back as 3 bytes, lowest first; for example 2C 01 00 becomes 44
			// + 256 × 1 = 300. Any other length returns 18.
			if(recvLen[0] != 3)
				return 18;
			
			// 计数器值为3字节，低字节在前
			outData.setData((recvData[0] & 0xFF)+256*(recvData[1] & 0xFF)+65536*(recvData[2] & 0xFF));
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		} 
	
		return ret;
	}
	
	/**
	 * Mifare INC_CNT，以给定的数值对计数器中保存的值进行累加
	 * @param counterNumber 计数器编号
	 * @param value 增加的值
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_IncrementValue(int counterNumber, int value){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		// The same 0..2 range check as mifare_ul_ev1_ReadCnt.
		if(counterNumber < 0 || counterNumber > 2)
			return -536674301;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// The request is 5 bytes: counter number, the low 24 bits of value with the lowest
			// byte first, then a zero byte. For example 0x01020304 is sent as 04 03 02 00, so the
			// top byte is dropped.
			inData[0] = (byte)counterNumber;
			inData[1] = (byte)(value&0xFF);
			inData[2] = (byte)((value>>8)&0xFF);
			inData[3] = (byte)((value>>16)&0xFF);
			inData[4] = 0x00;
			
			int ret = nfcReader.mifareCard(12, 
					inData, 5, recvData, recvLen);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -536674302;
	}
	
	/**
	 * Mifare PwdAuth，Mifare UlEV1密码验证
	 * @param password password
	 * @param retData 不能为null
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_PwdAuth(byte[] password, BytesTypeValue retData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(retData == null)
			return -536674301;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// The whole password array is sent as operation 13, without a length check.
			System.arraycopy(password, 0, inData, 0, password.length);
			// Operation 13; on success the reply bytes are copied into retData.
			int ret = nfcReader.mifareCard(13, 
					inData, password.length, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			// The reply is copied at its reported length, so retData may be empty if the service
			// returns no bytes.
			byte[] resultData = new byte[recvLen[0]];
			System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			retData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -536674302;
	}

	/**
	 * Mifare READ_SIG
	 * @param outData 卡片内的签名数据
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_ReadSign(BytesTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(outData == null)
			return -536674301;

		int ret = -536674302;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// Operation 14 takes no request bytes; the whole reply goes into outData.
			ret = nfcReader.mifareCard(14, 
					inData, 0, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			byte[] resultData = new byte[recvLen[0]];
			System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			outData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Mifare CHECK_TEARING_EVENT
	 * @param outData 计数器的传送中断状态
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_CheckTearingEvent(BytesTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(outData == null)
			return -536674301;

		int ret = -536674302;;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			// Operation 15 takes no request bytes; the whole reply goes into outData.
			ret = nfcReader.mifareCard(15, 
					inData, 0, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			byte[] resultData = new byte[recvLen[0]];
			System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			outData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		} 
		
		return ret;
	}
	
	/**
	 * Mifare Ul_ev1 VCSL  
	 * @param VCSLCmd VCSL命令数据
	 * @param VCSLNo VCSL数据
	 * @param outData 接口返回的数据
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_ev1_Vcsl(byte[] VCSLCmd, byte[] VCSLNo, BytesTypeValue outData){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(outData == null)
			return -536674301;

		int ret = -536674302;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}
			
			// The request is VCSLCmd followed directly by VCSLNo, with length equal to the sum of
			// both array lengths.
			System.arraycopy(VCSLCmd, 0, inData, 0, VCSLCmd.length);
			System.arraycopy(VCSLNo, 0, inData, VCSLCmd.length, VCSLNo.length);
			// Operation 16; on success the reply is copied into outData at its reported length.
			ret = nfcReader.mifareCard(16, 
					inData, VCSLCmd.length+VCSLNo.length, recvData, recvLen);
			if(ret != 0)
				return ret;
			
			byte[] resultData = new byte[recvLen[0]];
			System.arraycopy(recvData, 0, resultData, 0, recvLen[0]);
			outData.setData(resultData);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return  ret;
	}
	
	/**
	 * Mifare UL_C_Authenticate，执行Mifare UL-C的密钥验证
	 * @param password21 Mifare UL-C的密钥
	 * @return 0为成功，其它为错误码
	 */
	public int mifare_ul_c_Authenticate(byte[] password21){
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;
		
		byte[] recvData = new byte[512];
		int[] recvLen = new int[1];
		byte[] inData = new byte[512];

		if(password21 == null)
			return -536674301;

		int ret = -536674302;;
		
		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			// The whole key array is sent as operation 17; its length is not checked here.
			System.arraycopy(password21, 0, inData, 0, password21.length);
			ret = nfcReader.mifareCard(17, 
					inData, password21.length, recvData, recvLen);
			
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		} 

		return ret;
	}
	
	/**
	 * 检测NFC读卡器服务是否可用
	 * @return 0为成功，其它为错误码
	 */
	public int checkNFCCardreader() {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		try {
			IServiceManager serviceManager = ServiceManager
					.getServiceManager(context);
			if (serviceManager == null) {
				return -536674303;
			}

			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if (nfcReader == null) {
				return -536674303;
			}

			// 0 means only that both binders could be obtained; the reader is not contacted.
			return 0;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}

	/**
	 * DESFire认证
	 * @param keyID 密钥ID
	 * @param authKey 密钥
	 * @param sectorNo secno
	 * @param cmdType 认证模式
	 * @return 返回:0=成功，其它=错误
	 */
	public int desFireAuthenticate(int keyID,byte[] authKey,int sectorNo,int cmdType) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			// All four arguments go to the service unchanged and its code is returned.
			return nfcReader.desfireAuthenticate(keyID, authKey, sectorNo, cmdType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}

	/**
	 * nfc desfireTransmit
	 * @param instruct 需要执行的指令
	 * @param instructlen 输入的指令长度，即instruct参数的有效长度
	 * @param outData 执行命令后的输出结果
	 * @param outDataLen 输出结果的长度
	 * @param timeout 超时时间
	 * @param isAE isAE
	 * @return 返回:0=成功，其它=错误
	 */
	public int desFireTransmit(byte[] instruct,int instructlen,byte[] outData,int[] outDataLen,int timeout,int isAE) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		try {
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			// The low-level DESFire channel; every DESFire helper below builds an instruction and
			// calls this method, so each one also gets the model check and binder lookup.
			return nfcReader.desfireTransmit(instruct, instructlen,
					outData, outDataLen, timeout, isAE);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return -536674302;
	}

	/**
	 * nfc desfireTransmit
	 * @param instruct 需要执行的指令
	 * @param instructlen 输入的指令长度，即instruct参数的有效长度
	 * @param outData 输出接收接口返回的数据
	 * @param timeout 超时时间
	 * @param isAE isAE
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireTransmit(byte[] instruct,int instructlen,BytesTypeValue outData,int timeout,int isAE) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		// Unlike the array version, a missing holder returns 1 before any lookup.
		if(outData == null)
			return 1;
		
		int ret = -536674302;
		
		try {
			// The reply is first received into a fixed 256-byte buffer and then trimmed to the
			// reported length.
			byte[] outDataTemp = new byte[256];
			int[] outDataLen = new int[1];
			
			IServiceManager serviceManager = ServiceManager.getServiceManager(context);
			if(serviceManager == null){
				return -536674303;
			}
			
			INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
			if(nfcReader == null){
				return -536674303;
			}

			ret = nfcReader.desfireTransmit(instruct, instructlen,
					outDataTemp, outDataLen, timeout, isAE);
			// outData is set only on success; on failure it keeps whatever it held before.
			if(ret == 0){
				byte[] temp = new byte[outDataLen[0]];
				System.arraycopy(outDataTemp, 0, temp, 0, outDataLen[0]);
				outData.setData(temp);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

        return ret;
	}

	/**
	 * 选择DESFire应用
	 * @param instruct 应用ID
	 * @param instructlen 应用ID长度
	 * @param outData 结果信息
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireSelApp(byte[] instruct,int instructlen,DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData=new byte[128];
		byte[] recv_buffer=new byte[1024];
		int[] outDataLen=new int[1];
		
		// The instruction is the select command byte followed by instructlen bytes of the
		// application ID; for a 3-byte ID, 4 bytes are sent.
		inData[0] = (byte)MDES_CMD_SEL_APP;
		System.arraycopy(instruct, 0, inData, 1, instructlen);
		// Timeout 0 and isAE 1 are the values used by most DESFire helpers; desFireReadFile passes
		// 0x10 instead.
		ret=desFireTransmit(inData, instructlen+1, recv_buffer, outDataLen, 0, 1);
		if(ret != 0){
			return ret;
		}
		
		// Only the first reply byte is stored, as the card state; no other response data is kept.
		outData.setCardState(recv_buffer[0]);
		return MDES_CMD_STATUS_SUCCESS;
	}

	/**
	 * desFireGetInfo
	 * @param mdesInfoType 信息类型
	 * @param param param
	 * @param outData 结果信息
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireGetInfo(int mdesInfoType,int param,DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData = new byte[128];
		byte[] recv_buffer = new byte[1024];
		int[] outDataLen = new int[1];
		// nCmdLen counts the bytes written so far and becomes the instruction length; types 2 and
		// 5 add param as a second byte.
		int nCmdLen = 0;

		// 未知类型时不带命令字节直接发送
		switch(mdesInfoType){
			case 0:
				inData[nCmdLen] = (byte)MDES_CMD_GET_VERSION;
				nCmdLen ++;
				break;
			case 1:
				inData[nCmdLen] = (byte)MDES_CMD_GET_AIDS;
				nCmdLen ++;
                break;
			case 4:
				inData[nCmdLen] = (byte)MDES_CMD_GET_FIDS;
				nCmdLen ++;
				break;
			case 5:
				inData[nCmdLen] = (byte)MDES_CMD_GET_FILE_SET;
				nCmdLen ++;
				inData[nCmdLen] = (byte)param;
				nCmdLen ++;
				break;
			case 3:
				inData[nCmdLen] = (byte)MDES_CMD_GET_KEY_SET;
				nCmdLen ++;
				break;
			case 2:
				inData[nCmdLen] = (byte)MDES_CMD_GET_KEY_VERSION;
				nCmdLen ++;
				inData[nCmdLen] = (byte)param;
				nCmdLen ++;
				break;

				default:
					break;
		}
		
		
		// For an unknown type nCmdLen is still 0, so an empty instruction is transmitted.
		ret=desFireTransmit(inData, nCmdLen, recv_buffer, outDataLen, 0, 1);
		if(ret != 0){
			return ret;
		}

		// The first reply byte is stored as the card state and is also kept as the first byte of
		// respData, which holds the whole reply.
		outData.setCardState(recv_buffer[0]);
		byte[] respData = new byte[outDataLen[0]];
		System.arraycopy(recv_buffer, 0, respData, 0, outDataLen[0]);
		outData.setRespData(respData);
		
		return MDES_CMD_STATUS_SUCCESS;
	}

	/**
	 * 读取DESFire文件
	 * @param mdesFileType mdes文件类型
	 * @param fileId 文件ID
	 * @param sendData 偏移量
	 * @param sendDataLen 读取长度
	 * @param outData 接口返回来的数据
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireReadFile(int mdesFileType, int fileId, int sendData, int sendDataLen, DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData = new byte[128];
		byte[] recv_buffer = new byte[256];
		int[] outDataLen = new int[1];
		int nCmdLen = 0;

		// File type 0 selects the data-read command and 1 the record-read command; any other type
		// writes no command byte, so the instruction starts with the file ID.
		if(mdesFileType == 0)
			inData[nCmdLen++] = (byte)MDES_CMD_READ_DATA;
		else if(mdesFileType == 1)
			inData[nCmdLen++] = (byte)MDES_CMD_READ_RECORD;

		inData[nCmdLen++] = (byte)fileId;
		// Offset and length each go out as 3 bytes, lowest first; offset 0x000100 becomes 00 01
		// 00. With a command byte the instruction is 8 bytes long.
		inData[nCmdLen++] = (byte)(sendData&0xFF);
		inData[nCmdLen++] = (byte)((sendData>>8)&0xFF);
		inData[nCmdLen++] = (byte)((sendData>>16)&0xFF);
		inData[nCmdLen++] = (byte)(sendDataLen&0xFF);
		inData[nCmdLen++] = (byte)((sendDataLen>>8)&0xFF);
		inData[nCmdLen++] = (byte)((sendDataLen>>16)&0xFF);

		// This is the only DESFire helper that passes a timeout of 0x10 instead of 0.
		ret = desFireTransmit(inData, nCmdLen, recv_buffer, outDataLen, 0x10, 1);
		if(ret != 0){
			return ret;
		}
		outData.setCardState(recv_buffer[0]);

        // respData holds the whole reply, including the leading byte that is also stored as the
        // card state; the 256-byte buffer limits the reply size.
        byte[] respData = new byte[outDataLen[0]];
        System.arraycopy(recv_buffer, 0, respData, 0, outDataLen[0]);
        outData.setRespData(respData);

		return MDES_CMD_STATUS_SUCCESS;
	}

	/**
	 * 写DESFire文件
	 * @param mdesFileType mdes文件类型
	 * @param fileId 文件ID
	 * @param recvData 偏移量
	 * @param sendDataLen 写入长度
	 * @param sendData 发送的数据
	 * @param outData 接口返回来的数据
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireWriteFile(int mdesFileType,int fileId, int recvData,int sendDataLen, byte[] sendData, DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData = new byte[512];
		byte[] recv_buffer = new byte[256];
		int[] outDataLen = new int[1];
		int nCmdLen = 0;

		// Same header as desFireReadFile, using the write-data or write-record command, followed
		// by the data to write.
		if(mdesFileType == 0)
			inData[nCmdLen++] = (byte)MDES_CMD_WRITE_DATA;
		else if(mdesFileType == 1)
			inData[nCmdLen++] = (byte)MDES_CMD_WRITE_RECORD;

		inData[nCmdLen++] = (byte)fileId;
		inData[nCmdLen++] = (byte)(recvData&0xFF);
		inData[nCmdLen++] = (byte)((recvData>>8)&0xFF);
		inData[nCmdLen++] = (byte)((recvData>>16)&0xFF);
		inData[nCmdLen++] = (byte)(sendDataLen&0xFF);
		inData[nCmdLen++] = (byte)((sendDataLen>>8)&0xFF);
		inData[nCmdLen++] = (byte)((sendDataLen>>16)&0xFF);
		// The whole sendData array is appended, and the length grows by sendData.length, not by
		// sendDataLen; sendDataLen only goes into the header.
		System.arraycopy(sendData, 0, inData, nCmdLen, sendData.length);
		nCmdLen = nCmdLen+sendData.length;

		ret = desFireTransmit(inData, nCmdLen, recv_buffer, outDataLen, 0, 1);
		if(ret != 0){
			return ret;
		}
		// Only the card state byte is kept; the rest of the reply is discarded.
		outData.setCardState(recv_buffer[0]);
		
		return MDES_CMD_STATUS_SUCCESS;
	}
	
	/**
	 * DESFire值文件操作
	 * @param mdesValueFileOpType 操作类型
	 * @param fileId 文件ID
	 * @param sendValue 发送的值
	 * @param sendValueLen 发送的值的长度
	 * @param outData 接口返回来的数据
	 * @return 返回: 0=成功，其它=错误
	 */
	public int desFireValueFileOp(int mdesValueFileOpType,int fileId, byte[] sendValue, int sendValueLen, DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData = new byte[512];
		byte[] recv_buffer = new byte[256];
		int[] outDataLen = new int[1];
		int nCmdLen = 0;

		// Type 0 sends the credit command, 1 debit, 2 limited credit; any other type omits the
		// command byte.
		if(mdesValueFileOpType == 0)
			inData[nCmdLen++] = (byte)MDES_CMD_DF_FILE_OP_FLAG_CREDIT;
		else if(mdesValueFileOpType == 1)
			inData[nCmdLen++] = (byte)MDES_CMD_DF_FILE_OP_FLAG_DEBIT;
        else if(mdesValueFileOpType == 2)
            inData[nCmdLen++] = (byte)MDES_CMD_Limited_DF_FILE_OP_FLAG_CREDIT;

		inData[nCmdLen++] = (byte)fileId;
		// The whole sendValue array is copied, but the length grows by sendValueLen, so the two
		// must agree for the sent bytes to match the copy.
		System.arraycopy(sendValue, 0, inData, nCmdLen, sendValue.length);
		nCmdLen = nCmdLen+sendValueLen;

		ret = desFireTransmit(inData, nCmdLen, recv_buffer, outDataLen, 0, 1);
		if(ret != 0){
			return ret;
		}
		outData.setCardState(recv_buffer[0]);

		return MDES_CMD_STATUS_SUCCESS;
	}

	/**
	 * 提交或取消DESFire事务
	 * @param operationFlag true为提交事务，false为取消事务
	 * @param outData 结果信息
	 * @return  0=成功，其它=错误
	 */
	public int desFireComfirmCancel(boolean operationFlag, DesFireResponse outData) {
		if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

		int ret;
		byte[] inData = new byte[512];
		byte[] recv_buffer = new byte[256];
		int[] outDataLen = new int[1];
		int nCmdLen = 0;

		// A single-byte instruction: the commit byte when operationFlag is true, the abort byte
		// when it is false.
		if(operationFlag) {
			inData[nCmdLen++] = (byte)MDES_COMMIT_TRANS;
		}else {
			inData[nCmdLen++] = (byte)MDES_ABORT_TRANS;	
		}

		ret = desFireTransmit(inData, nCmdLen, recv_buffer, outDataLen, 0, 1);
		if(ret != 0){
			return ret;
		}
		outData.setCardState(recv_buffer[0]);
		
		return MDES_CMD_STATUS_SUCCESS;
	}

    /**
     * Type1 HR1_Tag，读Tag的UID
     * @param outData 接口返回来的数据
     * @return 返回0为成功，其它为错误码
     */
    public int nfcType1TagReadId(BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // Operation 0 of nfcType1TagCard with no request bytes; outData is written only on
            // success.
            ret = nfcReader.nfcType1TagCard(0, inBuff, 0, outBuff, outLen);
            if(ret == 0){
                byte[] out = new byte[outLen[0]];
                System.arraycopy(outBuff, 0, out, 0, out.length);
                outData.setData(out);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type1 HR1_Tag，读一个字节的内存
     * @param address 内存地址
     * @param outData 接口返回来的数据
     * @return 返回0为成功，其它为错误码
     */
    public int nfcType1TagReadByte(int address, BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)address;
            // Operation 1 with the address cut to one byte as the only request byte.
            ret = nfcReader.nfcType1TagCard(1, inBuff, 1, outBuff, outLen);
            if(ret == 0){
                byte[] out = new byte[outLen[0]];
                System.arraycopy(outBuff, 0, out, 0, out.length);
                outData.setData(out);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type1 HR1_Tag，读Tag的所有内存
     * @param outData 接口返回来的数据
     * @return 返回0为成功，其它为错误码
     */
    public int nfcType1TagReadAll(BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // Operation 2 with no request bytes; the reply is read into a 256-byte buffer.
            ret = nfcReader.nfcType1TagCard(2, inBuff, 0, outBuff, outLen);
            if(ret == 0){
                byte[] out = new byte[outLen[0]];
                System.arraycopy(outBuff, 0, out, 0, out.length);
                outData.setData(out);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type1 HR1_Tag，写内存
     * @param address 内存地址
     * @param data 要写入的数据
     * @return 0为成功，其它为错误码
     */
    public int nfcType1TagWrite(int address, byte[] data) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)address;
            // The request is the address byte followed by all of data, limited by the 256-byte
            // buffer.
            System.arraycopy(data, 0, inBuff, 1, data.length);
            // Operation 3; the reply buffer is discarded and only the code is returned.
            ret = nfcReader.nfcType1TagCard(3, inBuff, 1+data.length, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP Authetication
     * @param authType 认证类型
     * @param blockNum 块号
     * @param authKeyNo 密钥号
     * @param key 密钥内容
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusAuthentication(int authType, int blockNum, int authKeyNo, byte[] key) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // The request is authentication type, block number and key number, one byte each,
            // followed by the key bytes; a 16-byte key gives a 19-byte request.
            inBuff[0] = (byte)authType;
            inBuff[1] = (byte)blockNum;
            inBuff[2] = (byte)authKeyNo;
            System.arraycopy(key, 0, inBuff, 3, key.length);
            // Operation 0 of mifarePlusOp; only the return code reaches the caller.
            ret = nfcReader.mifarePlusOp(0, inBuff, 3+key.length, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP Write Data
     * @param type 类型
     * @param blockNum 块号
     * @param key 密钥内容
     * @param data 要写入的数据
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusWriteData(int type, int blockNum, int key, byte[] data) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)type;
            inBuff[1] = (byte)blockNum;
            inBuff[2] = (byte)key;
            System.arraycopy(data, 0, inBuff, 3, data.length);
            // Operation 2 with the same 3-byte header as authentication, then the data; the reply
            // is discarded.
            ret = nfcReader.mifarePlusOp(2, inBuff, 3+data.length, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP Read Data
     * @param type 类型
     * @param blockNum 块号
     * @param key 密钥内容
     * @param blockCount 要读取块数
     * @param outData 接口返回的数据
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusReadData(int type, int blockNum, int key, int blockCount, BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)type;
            inBuff[1] = (byte)blockNum;
            inBuff[2] = (byte)key;
            inBuff[3] = (byte)blockCount;
            // Operation 1 with a fixed 4-byte request: type, block number, key and block count,
            // each cut to one byte.
            ret = nfcReader.mifarePlusOp(1, inBuff, 4, outBuff, outLen);
            if(ret == 0){
                byte[] out = new byte[outLen[0]];
                System.arraycopy(outBuff, 0, out, 0, out.length);
                outData.setData(out);
                ret = 0;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * MifareP Read Balance
     * @param type 类型
     * @param blockNum 块号
     * @param key 密钥内容
     * @param blockCount 要读取块数
     * @param outData 接口返回的数据
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusReadBalance(int type, int blockNum, int key, int blockCount, IntTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)type;
            inBuff[1] = (byte)blockNum;
            inBuff[2] = (byte)key;
            inBuff[3] = (byte)blockCount;
            // Operation 3 with the same 4-byte request layout as mifarePlusReadData.
            ret = nfcReader.mifarePlusOp(3, inBuff, 4, outBuff, outLen);
            if(ret == 0){
                // 读非格式化值，高字节在前
                int val = 0;
                // For example, 00 00 01 2C gives 256 + 44 = 300. A first byte of 0x80 or more
                // makes the int product wrap to a negative value, matching a signed 32-bit read.
                val = (outBuff[0] & 0xFF)*16777216 + (outBuff[1] & 0xFF)*65536 + (outBuff[2] & 0xFF)*256 + (outBuff[3] & 0xFF);
                outData.setData(val);
                ret = 0;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * MifareP Plus Operator
     * @param cmdType 命令类型
     * @param inData 输入数据，无数据输入输入byte[0]即可
     * @param inDataLen 输入数据长度
     * @param recvData 接口返回的数据
     * @param recvLen 接口返回的数据长度
     * @return 0为成功，其它为错误码
     */
    public int mifarePlusOp(int cmdType, byte[] inData, int inDataLen, byte[] recvData, int[] recvLen){
        // The raw form: cmdType and buffers go straight to the service, which fills the caller's
        // recvData and recvLen[0].
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        IServiceManager serviceManager;
        try {
            serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            return nfcReader.mifarePlusOp(cmdType, inData, inDataLen, recvData, recvLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -536674302;
    }

    /**
     * MifareP Plus Operator
     * @param cmdType 命令类型
     * @param inData 输入数据，无数据输入输入byte[0]即可
     * @param inDataLen 输入数据长度
     * @param outData 接口返回的数据
     * @return 0为成功，其它为错误码
     */
    public int mifarePlusOp(int cmdType, byte[] inData, int inDataLen, BytesTypeValue outData){
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;
        IServiceManager serviceManager;
        try {
            byte[] recvData = new byte[256];
            int[] recvLen = new int[1];
            serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // The reply is received into a local 256-byte buffer and copied into outData at its
            // reported length only on success.
            ret = nfcReader.mifarePlusOp(cmdType, inData, inDataLen, recvData, recvLen);
            if(ret == 0){
                byte[] data = new byte[recvLen[0]];
                System.arraycopy(recvData, 0, data, 0, recvLen[0]);
                outData.setData(data);
                ret = 0;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP Plus Balance Increment 非格式化钱包增加金额
     * @param type 认证类型
     * @param keyNumber 密钥
     * @param value 要增加的数值
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusIncrement(int type, int keyNumber, int value) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)type;
            inBuff[1] = (byte)keyNumber;
            // The amount follows type and key number as 4 bytes with the most significant first;
            // for example 300 gives 00 00 01 2C and a 6-byte request.
            inBuff[2] = (byte)((value>>24) & 0xff);
            inBuff[3] = (byte)((value>>16) & 0xff);
            inBuff[4] = (byte)((value>>8) & 0xff);
            inBuff[5] = (byte)(value & 0xff);
            // Operation 9 of mifarePlusOp; mifarePlusDecrement uses the same layout with operation
            // 10.
            ret = nfcReader.mifarePlusOp(9, inBuff, 6, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP Plus Balance Decrement 非格式化钱包扣减金额
     * @param type  认证类型
     * @param keyNumber 密钥
     * @param value 要扣减的数值
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusDecrement(int type, int keyNumber, int value) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)type;
            inBuff[1] = (byte)keyNumber;
            inBuff[2] = (byte)((value>>24) & 0xff);
            inBuff[3] = (byte)((value>>16) & 0xff);
            inBuff[4] = (byte)((value>>8) & 0xff);
            inBuff[5] = (byte)(value & 0xff);
            // Operation 10, with the same 6-byte layout as mifarePlusIncrement.
            ret = nfcReader.mifarePlusOp(10, inBuff, 6, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * MifareP GetVerion
     * @param outData 接口返回的数据，为返回数据的第一个字节
     * @return 返回0为成功，其它为错误码
     */
    public int mifarePlusGetVersion(BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[256];

            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }
            // Operation 11 sends no request bytes.
            ret = nfcReader.mifarePlusOp(11, inBuff, 0, outBuff, outLen);
            if(ret == 0){
                byte[] tmp = new byte[1];
                // Only the first reply byte is kept, whatever length the service reports.
                tmp[0] = outBuff[0];
                outData.setData(tmp);
                ret = 0;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Type5 搜索卡片
     * @return 返回0为成功，其它为错误码
     */
    public int iso15693Search() {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[0];
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // Operation 0 of iso15693Card with an empty request; the reply buffer is discarded.
            ret = nfcReader.iso15693Card(0, inBuff, 0, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type5 选择卡片
     * @return 返回0为成功，其它为错误码
     */
    public int iso15693Select() {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[0];
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            // Operation 1 with an empty request; only the return code is kept.
            ret = nfcReader.iso15693Card(1, inBuff, 0, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type5 读单个BLOCK
     * @param block 块号
     * @param outData 接口返回的数据
     * @return 返回0为成功，其它为错误码
     */
    public int iso15693Read(int block, BytesTypeValue outData) {
        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[1];
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)block;
            // Operation 2 with the block number cut to one byte as the only request byte; outData
            // is set only on success.
            ret = nfcReader.iso15693Card(2, inBuff, 1, outBuff, outLen);
            if(ret == 0){
                byte[] out = new byte[outLen[0]];
                System.arraycopy(outBuff, 0, out, 0, out.length);
                outData.setData(out);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Type5 写单个Block
     * @param block 块号
     * @param data 要写入的数据，长度为4
     * @return 返回0为成功，数据长度不为4时返回18，其它为错误码
     */
    public int iso15693Write(int block, byte[] data) {
        // The length check runs before the model check, so bad data returns 18 even on the F100
        // model.
        if(data == null || data.length != 4){
            return 18;
        }

        if(ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            byte[] outBuff = new byte[256];
            int[] outLen = new int[1];
            byte[] inBuff = new byte[32];
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if(nfcReader == null){
                return -536674303;
            }

            inBuff[0] = (byte)block;
            System.arraycopy(data, 0, inBuff, 1, data.length);
            // Operation 3 with the block byte followed by the 4 data bytes, a 5-byte request.
            ret = nfcReader.iso15693Card(3, inBuff, 1+data.length, outBuff, outLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 取消选择，去激活卡片
     * @return 返回0为成功，其它为错误码
     */
    public int deselect() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if (nfcReader == null) {
                return -536674303;
            }

            // Returns the service's deselect() code; an exception leaves ret at -536674302.
            ret = nfcReader.deselect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 激活卡片
     * @return 返回0为成功，其它为错误码
     */
    public int active() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100)
            return 21;

        int ret = -536674302;

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            INfcReader nfcReader = INfcReader.Stub.asInterface(serviceManager.getNfcReader());
            if (nfcReader == null) {
                return -536674303;
            }

            // Returns the service's active() code; an exception leaves ret at -536674302.
            ret = nfcReader.active();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
