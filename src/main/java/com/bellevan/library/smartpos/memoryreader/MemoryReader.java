/*
 * Drives the remote memory-card service through two raw byte channels. memCard takes APDU-style
 * frames built by openCard and close, or passed straight through by sendApdu. at24Card takes
 * opcode frames built by the AT24 methods. Each method rejects the DEVICE_MODE_F100 model with 21
 * and bad arguments with 1. It then looks up the manager and reader again and returns the service
 * status as it is. A missing manager or reader gives -536674303 and a RemoteException gives
 * -536674302.
 */
package com.bellevan.library.smartpos.memoryreader;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.memoryreader.IMemoryReader;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

/**
 * 内存读写卡器接口
 *
 */
public class MemoryReader {
    /**
     * Shared instance, created once under the class lock; it keeps the Context from the first
     * successful getInstance.
     */
    private static MemoryReader instance = null;
    Context context;

    private MemoryReader(Context context) {
        this.context = context;
    }
    public static MemoryReader getInstance(Context context)
    {
        synchronized (MemoryReader.class) {
            // The check runs on every call, so getInstance can return null even after the instance
            // exists.
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            if (instance == null) {
                instance = new MemoryReader(context);
            }
            return instance;
        }
    }

    /**
     * 打开卡片，并返回卡片类型
     *
     * @param CardType      卡片类型
     * @param cardFlag      返回的卡片类型
     * @return
     *      <li> 0 成功
     *      <li> 1:cardFlag参数为null
     *      <li> 21:该设备型号不支持此功能
     *      <li> -536674303:服务接口异常，请将应用退出后重试
     *      <li> -536674302:远程调用异常
     */
    public int openCard(int CardType, BytesTypeValue cardFlag) {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        // cardFlag is the only place the result goes, so null is rejected before any remote work.
        if (cardFlag == null) {
            return 1;
        }

        // Starts as the remote-call error, so a RemoteException thrown by memCard falls through
        // the catch and returns this value.
        int ret = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }

            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }
            byte CMD_send[] = new byte[1024];
            byte CMD_receive[] = new byte[1024];
            int RAPDULen[] = new int[1];

            int offset = 0;

            // CLA INS
            CMD_send[offset++] = (byte) 0xFF;
            CMD_send[offset++] = (byte) 0xA4;

            //P1 P2
            CMD_send[offset++] = (byte) 0x00;
            CMD_send[offset++] = (byte) 0x00;

            //lc 1bytes
            CMD_send[offset++] = (byte) 0x01;
            //数据域
            CMD_send[offset++] = (byte) CardType;
            // The frame is FF A4 00 00 01 followed by the low byte of CardType, so offset is 6
            // here. A CardType of 0x31 becomes data byte 0x31, and any bits above the low byte are
            // dropped.
            ret = memoryCardReader.memCard(CMD_send, offset, CMD_receive, RAPDULen);
            if (ret != 0)
                return ret;

            byte bGSC[] = new byte[4];
            // On status 0, response bytes 2 through 5 become cardFlag's four-byte data, and bytes
            // 0 and 1 are skipped.
            System.arraycopy(CMD_receive, 2, bGSC, 0, 4);
            cardFlag.setData(bGSC);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 关闭卡片
     *
     * @return
     *      <li>0 成功
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int close() {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            byte CMD_send[] = new byte[1024];
            byte CMD_receive[] = new byte[1024];
            int RAPDULen[] = new int[1];

            int offset = 0;

            // CLA INS
            CMD_send[offset++] = (byte) 0xff;
            CMD_send[offset++] = (byte) 0xA4;

            //P1 P2
            CMD_send[offset++] = (byte) 0x00;
            // The frame has the same shape as openCard's but uses P2 = 01 and a fixed data byte of
            // 00.
            CMD_send[offset++] = (byte) 0x01;

            //lc 1bytes
            CMD_send[offset++] = (byte) 0x01;
            //数据域
            CMD_send[offset++] = (byte) 0x00;
            // The service status is returned directly, so the final return is reached only after a
            // RemoteException.
            return memoryCardReader.memCard(CMD_send, offset, CMD_receive, RAPDULen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -536674302;
    }

    /**
     * 发送apdu指令
     *
     * @param cAPDU         请求
     * @param cAPDULen      请求长度
     * @param rAPDU         回复
     * @param rAPDULen      回复长度
     * @return
     *      <li>0 成功
     *      <li>1:rAPDU或rAPDULen为null
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int sendApdu(byte[] cAPDU, int cAPDULen, byte[] rAPDU, int[] rAPDULen)
    {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        // Only the response buffers are checked; cAPDU and cAPDULen go to the service exactly as
        // given.
        if (rAPDU == null || rAPDULen == null) {
            return 1;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            // Unlike openCard and close, no frame is built here and the caller's buffers are
            // forwarded unchanged.
            return memoryCardReader.memCard(cAPDU, cAPDULen, rAPDU, rAPDULen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -536674302;
    }

    /**
     * 打开 AT24C 卡片
     *
     * @return
     *      <li>0 成功
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int openAT24Card()
    {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            byte  CMD[] = new byte[1];
            byte CMD_receive[] = new byte[1024];
            int  RAPDULen[] = new int[1];

            //打开AT24卡片
            RAPDULen[0] = 1024;
            // The one-byte frame carries only an opcode: 0 here, 1 in closeAT24Card, 2 in
            // readAT24Card and 3 in writeAT24Card.
            CMD[0] = 0;
            return memoryCardReader.at24Card(CMD, 1, CMD_receive, RAPDULen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 关闭  AT24C卡片
     *
     * @return
     *      <li>0 成功
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int closeAT24Card()
    {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            byte  CMD[] = new byte[1];
            byte CMD_receive[] = new byte[1024];
            int  RAPDULen[] = new int[1];

            //关闭AT24卡片
            CMD[0] = 1;
            return memoryCardReader.at24Card(CMD, 1, CMD_receive, RAPDULen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 从AT24卡读数据
     *
     * @param start         起始地址
     * @param buffer        数据
     * @param BufferLen     数据长度
     * @return
     *      <li>0 成功
     *      <li>1: buffer或BufferLen为null，或BufferLen[0]<=0或大于buffer长度
     *      <li>7: 读的数据长度BufferLen比接收到的数据长度短
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int readAT24Card(int start, byte[] buffer, int[] BufferLen)
    {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        // BufferLen[0] is both the requested count and the capacity check, so it must be positive
        // and no larger than buffer.
        if (buffer == null || BufferLen == null || BufferLen[0] <= 0 || buffer.length < BufferLen[0]) {
            return 1;
        }

        // Kept as the remote-call error, so a RemoteException thrown by at24Card returns this
        // value.
        int ret = -536674302;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            byte  CMD[] = new byte[1024];
            byte CMD_receive[] = new byte[1024];
            int  RAPDULen[] = new int[1];

            // The read frame is seven bytes: opcode 2, a big-endian 4 counting the parameter
            // bytes, the big-endian start and the big-endian length. For start 0x0120 and 32 bytes
            // it is 02 00 04 01 20 00 20.
            CMD[0] = 2;

            //上传数据长度
            CMD[1] = 0x00;
            CMD[2] = 4;
            //起始地址
            CMD[3] = (byte) ((start & 0x0000ff00) >> 8);
            CMD[4] = (byte) (start & 0x000000ff);
            //读数据长度
            CMD[5] = (byte) ((BufferLen[0] & 0x0000ff00) >> 8);
            CMD[6] = (byte) (BufferLen[0] & 0x000000ff);

            ret = memoryCardReader.at24Card(CMD, 7, CMD_receive, RAPDULen);
            if (ret != 0) {
                return ret;
            }

            // A reply longer than the requested count returns 7 and leaves buffer untouched, so
            // nothing is copied past what the caller allowed.
            if (BufferLen[0] < RAPDULen[0]) {
                return 7;
            }
            System.arraycopy(CMD_receive, 0, buffer, 0, RAPDULen[0]);
            // On success, BufferLen[0] is replaced by the byte count actually returned, which can
            // be smaller than the count requested.
            BufferLen[0] = RAPDULen[0];
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 向AT24卡写数据
     *
     * @param start         起始地址
     * @param buffer        数据
     * @param BufferLen     数据长度
     * @return
     *      <li>0 成功
     *      <li>1: buffer为null或BufferLen<=0，或BufferLen大于1017或大于buffer长度
     *      <li>21:该设备型号不支持此功能
     *      <li>-536674303:服务接口异常，请将应用退出后重试
     *      <li>-536674302:远程调用异常
     */
    public int writeAT24Card(int start, byte[] buffer, int BufferLen)
    {
        if (ServiceManager.getDeviceModel() == ServiceManager.DEVICE_MODE_F100) {
            return 21;
        }

        if (buffer == null || BufferLen <= 0 || BufferLen > 1017 || buffer.length < BufferLen) {
            return 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IMemoryReader memoryCardReader = IMemoryReader.Stub.asInterface(serviceManager.getMemoryCardReader());
            if (memoryCardReader == null) {
                return -536674303;
            }

            // CMD holds 1024 bytes with a 7-byte header. A BufferLen above 1017, or a buffer
            // shorter than BufferLen, is rejected above with 1.
            byte  CMD[] = new byte[1024];
            byte CMD_receive[] = new byte[1024];
            int  RAPDULen[] = new int[1];

            CMD[0] = 3;
            //数据长度
            int SendLen = 4 + BufferLen;
            CMD[1] = (byte) ((SendLen & 0x0000ff00) >> 8);
            CMD[2] = (byte) (SendLen & 0x000000ff);

            //起始地址
            CMD[3] = (byte) ((start & 0x0000ff00) >> 8);
            CMD[4] = (byte) (start & 0x000000ff);

            CMD[5] = (byte) ((BufferLen & 0x0000ff00) >> 8);
            CMD[6] = (byte) (BufferLen & 0x000000ff);

            // Data follows the seven header bytes, so 16 bytes fill CMD[7] through CMD[22].
            System.arraycopy(buffer, 0, CMD, 7, BufferLen);

            // The length sent is the three-byte opcode-and-length prefix plus SendLen, that is 7 +
            // BufferLen, which is 23 in the 16-byte example.
            return memoryCardReader.at24Card(CMD, 3 + SendLen, CMD_receive, RAPDULen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -536674302;
    }
}
