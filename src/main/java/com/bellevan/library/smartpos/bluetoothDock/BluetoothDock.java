/*
 * Wraps a remote Bluetooth-dock service, reached through ServiceManager, for an Android app. Each
 * public operation fetches the IServiceManager for the stored context and turns its
 * getBluetoothDock binder into an IBluetoohDock proxy. It then issues one remote call, passing an
 * anonymous AIDL stub that converts raw byte replies into strings for the caller's listener. A
 * missing service or binder gives -536674303 and a RemoteException gives -536674302. Otherwise the
 * scan passes on the remote call's own int and every other operation returns 0, with replies
 * arriving only through the listeners.
 */
package com.bellevan.library.smartpos.bluetoothDock;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock;
import com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.ResultCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.UpGradeCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.BytesUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Only getInstance can construct it, so every caller in the process shares the one instance held
 * in the static field.
 */
public class BluetoothDock {
    /**
     * Set on the first call whose service check passes and never reset afterwards.
     */
    private static BluetoothDock instance;
    /**
     * Used by every operation to look up the service manager; it is the context given to the first
     * successful getInstance call, and contexts passed later serve only the service check.
     */
    Context context;


    private BluetoothDock(Context context) {
        this.context = context;
    }

    /**
     * Callers must handle null, which is returned without creating anything when
     * ServiceManager.checkServiceManager fails for the given context.
     */
    public static BluetoothDock getInstance(Context context) {
        synchronized (BluetoothDock.class) {
            // The check runs on every call, even once the instance exists, so a later call can
            // return null while the cached instance is kept.
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }
            // Locking on the class object makes this null test and the assignment one step, so
            // concurrent first calls cannot build two instances.
            if (instance == null) {
                instance = new BluetoothDock(context);
            }
            return instance;
        }
    }




    /**
     * Starts a remote scan and reports each device found through callback.onScanResult, with the
     * name and address decoded as UTF-8.
     */
    public int scanBluetoohDock(OnScanBlueCallback callback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                // The proxy is looked up again on every call; nothing is cached between
                // operations.
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    // Unlike the other operations, the remote call's int is kept as the result, so
                    // its meaning is set by the service rather than by this class.
                    ret = iBinder.scanBluetoohDock(new IScanBlueCallback.Stub() {
                        @Override
                        public void onScanResult(byte[] deviceName, byte[] deviceAddress) throws RemoteException {
                            try {
                                // Logs both decoded strings at error level under the tag SDK for
                                // every device found, decoding the bytes a second time for the
                                // listener below.
                                Log.e("SDK","onScanResult22:"+ new String(deviceName, "UTF-8")+" "+new String(deviceAddress, "UTF-8"));

                                callback.onScanResult(new String(deviceName, "UTF-8"),new String(deviceAddress, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // branch is not expected to run; if it did, it would surface as an
                                // unchecked exception inside the binder callback.
                                throw new RuntimeException(e);
                            }
                        }
                    });


                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }

    /**
     * Returns 0 once the request is sent, whatever the connection outcome, which arrives only
     * through connectCallback. A RemoteException is logged and gives -536674302.
     */
    public int connectBlueTooth(String deviceAddress , OnBluetoothCallback connectCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    // The call's result is not read, so ret stays 0 unless the call throws.
                    iBinder.connectBlueTooth(deviceAddress, new IBluetoothCallback.Stub() {
                        @Override
                        public void onConnectSuccess() throws RemoteException {
                            connectCallback.onConnectSuccess();
                        }

                        @Override
                        public void onConnectFailed(byte[] deviceAddress, int[] error) throws RemoteException {
                            // Only the first element of the error array is passed on, and the
                            // address bytes are rendered as hex rather than decoded as text as in
                            // the scan callback.
                            connectCallback.onConnectFailed(BytesUtils.byte2HexStr(deviceAddress),error[0]);
                        }

                        @Override
                        public void onReceive(int[] cmd, byte[] cmd2, byte[] cmd3) throws RemoteException {
                            // Each int array contributes only its first element; both byte arrays
                            // become hex strings.
                            connectCallback.onReceive(cmd[0],BytesUtils.byte2HexStr(cmd2),BytesUtils.byte2HexStr(cmd3));
                        }
                    });



                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }
    
    

    /**
     * Returns -536674302 when the remote call throws, and -536674303 for a missing service or
     * binder.
     */
    public int disconnectBluetooth() {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    // No listener is registered, so nothing reports when the disconnect completes.
                    iBinder.disconnectBluetooth();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }
    
    /**
     * Asks the dock to show an amount, passing the language and the two byte arrays as given; the
     * decoded status goes to responseCallback, always with null responseData.
     */
    public int displayAmount(int amount, int language, byte[]  longitude,byte[]  latitude, OnResponseCallback responseCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    // The status decoded in onResult is not reflected in the return value, which
                    // stays 0 unless this call throws.
                    iBinder.displayAmount(amount,language,longitude,latitude, new ResultCallback.Stub() {
                        @Override
                        public void onResult(byte[] result) throws RemoteException {
                            // The reply is expected to end with a two-byte status word, so result
                            // needs at least two bytes; anything before the status is payload.
                            byte[] status = new byte[2];
                            // For result = {0x12, 0x34, 0x90, 0x00}, length - 2 is 2, so status
                            // becomes {0x90, 0x00}.
                            System.arraycopy(result, result.length - 2, status, 0, 2);
                            String statusCode = BytesUtils.byte2HexStr(status);
                            // The labels assume byte2HexStr writes two uppercase hex digits per
                            // byte with no separator, turning {0x90, 0x00} into "9000"; a code in
                            // any other form falls to default.
                            switch (statusCode) {
                                case "6700":
                                    responseCallback.onResponseResult(statusCode, "长度错误", null);
                                    break;
                                case "6701":
                                    responseCallback.onResponseResult(statusCode, "超出货币符号图标索引范围", null);
                                    break;
                                case "6702":
                                    responseCallback.onResponseResult(statusCode, "金额输入错误", null);
                                    break;
                                case "6703":
                                    responseCallback.onResponseResult(statusCode, "余额输入错误", null);
                                    break;
                                case "6704":
                                    responseCallback.onResponseResult(statusCode, "发送数据失败", null);
                                    break;
                                case "6985":
                                    responseCallback.onResponseResult(statusCode, "条件不满足", null);
                                    break;
                                case "9000":
                                    responseCallback.onResponseResult(statusCode, "操作成功", null);
                                    break;
                                // Codes not listed here, including 6B00, which setBacklight
                                // recognizes, still pass the raw code on with the generic message.
                                default:
                                    responseCallback.onResponseResult(statusCode, "未知错误", null);
                                    break;
                            }
                        }
                    });
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }

    /**
     * Reads the dock's ID; only a 9000 status carries data, and every other code gives null
     * responseData.
     */
    public int getID(OnResponseCallback responseCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {

                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    iBinder.getID(new ResultCallback.Stub() {
                        @Override
                        public void onResult(byte[] result) throws RemoteException {
                            byte[] status = new byte[2];
                            System.arraycopy(result, result.length - 2, status, 0, 2);
                            String statusCode = BytesUtils.byte2HexStr(status);
                            switch (statusCode) {
                                case "6700":
                                    responseCallback.onResponseResult(statusCode, "长度错误", null);
                                    break;
                                case "9000":
                                    // Drops the trailing status: a six-byte reply ending in 90 00
                                    // yields its first four bytes, passed on as eight hex digits
                                    // if byte2HexStr writes two per byte.
                                    byte[] data= Arrays.copyOf(result,result.length-2);
                                    responseCallback.onResponseResult(statusCode, "操作成功",BytesUtils.byte2HexStr(data));
                                    break;
                                case "6704":
                                    responseCallback.onResponseResult(statusCode, "发送数据失败", null);
                                    break;
                                case "6985":
                                    responseCallback.onResponseResult(statusCode, "条件不满足", null);
                                    break;

                                default:
                                    responseCallback.onResponseResult(statusCode, "未知错误", null);
                                    break;
                            }
                        }
                    });

                }


            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }

    /**
     * Sends one command byte and decodes the status as in getID, except that 9000 also returns
     * null responseData.
     */
    public int restorationScreen(byte cmd, OnResponseCallback responseCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    iBinder.restorationScreen(cmd, new ResultCallback.Stub() {
                        @Override
                        public void onResult(byte[] result) throws RemoteException {
                            byte[] status = new byte[2];
                            System.arraycopy(result, result.length - 2, status, 0, 2);
                            String statusCode = BytesUtils.byte2HexStr(status);
                            switch (statusCode) {
                                case "6700":
                                    responseCallback.onResponseResult(statusCode, "长度错误", null);
                                    break;
                                case "9000":
                                    responseCallback.onResponseResult(statusCode, "操作成功",null);
                                    break;
                                case "6704":
                                    responseCallback.onResponseResult(statusCode, "发送数据失败", null);
                                    break;
                                case "6985":
                                    responseCallback.onResponseResult(statusCode, "条件不满足", null);
                                    break;

                                default:
                                    responseCallback.onResponseResult(statusCode, "未知错误", null);
                                    break;
                            }
                        }
                    });


                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }

    /**
     * Sends one command byte like restorationScreen, but also has its own message for status 6B00.
     */
    public int setBacklight(byte cmd, OnResponseCallback responseCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {

                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {

                    iBinder.setBacklight(cmd, new ResultCallback.Stub() {
                        @Override
                        public void onResult(byte[] result) throws RemoteException {
                            byte[] status = new byte[2];
                            System.arraycopy(result, result.length - 2, status, 0, 2);
                            String statusCode = BytesUtils.byte2HexStr(status);
                            switch (statusCode) {
                                case "6700":
                                    responseCallback.onResponseResult(statusCode, "长度错误", null);
                                    break;
                                // 6B00 is matched here and in upGrade only; displayAmount, getID
                                // and restorationScreen send it to default.
                                case "6B00":
                                    responseCallback.onResponseResult(statusCode, "P1/P2 参数不正确", null);
                                    break;
                                case "9000":
                                    responseCallback.onResponseResult(statusCode, "操作成功",null);
                                    break;
                                case "6704":
                                    responseCallback.onResponseResult(statusCode, "发送数据失败", null);
                                    break;
                                case "6985":
                                    responseCallback.onResponseResult(statusCode, "条件不满足", null);
                                    break;

                                default:
                                    responseCallback.onResponseResult(statusCode, "未知错误", null);
                                    break;
                            }
                        }
                    })

                    ;
                }


            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        return ret;
    }

    /**
     * Sends cmd to the service in one call; progress values are forwarded to
     * updateCallback.onProgress, and the final reply is decoded with the same codes and messages
     * as in setBacklight.
     */
    public int upGrade(byte[] cmd,OnUpGradeCallback updateCallback) {
        int ret = 0;
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if(serviceManager == null){
                return -536674303;
            }
            else {
                IBluetoohDock iBinder = IBluetoohDock.Stub.asInterface(serviceManager.getBluetoothDock());
                if (iBinder == null) {
                    return -536674303;
                } else {
                    iBinder.upGrade(cmd, new UpGradeCallback.Stub() {

                        @Override
                        public void onProcess( int progress) throws RemoteException {
                            // The remote onProcess maps to the listener's onProgress, and the
                            // value is passed on without scaling or range checks.
                            updateCallback.onProgress(progress);
                        }

                        @Override
                        public void onResult(byte[] result) throws RemoteException {
                            // Same trailing two-byte status rule as the other replies: result must
                            // hold at least two bytes.
                            byte[] status = new byte[2];
                            System.arraycopy(result, result.length - 2, status, 0, 2);
                            String statusCode = BytesUtils.byte2HexStr(status);
                            switch (statusCode) {
                                case "6700":
                                    updateCallback.onResponseResult(statusCode, "长度错误", null);
                                    break;
                                case "6B00":
                                    updateCallback.onResponseResult(statusCode, "P1/P2 参数不正确", null);
                                    break;
                                case "9000":
                                    updateCallback.onResponseResult(statusCode, "操作成功",null);
                                    break;
                                case "6704":
                                    updateCallback.onResponseResult(statusCode, "发送数据失败", null);
                                    break;
                                case "6985":
                                    updateCallback.onResponseResult(statusCode, "条件不满足", null);
                                    break;

                                default:
                                    updateCallback.onResponseResult(statusCode, "未知错误", null);
                                    break;
                            }
                        }
                    });

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -536674302;
        }
        // 0 here means only that the request reached the service without a RemoteException;
        // success or failure of the upgrade comes through updateCallback.
        return ret;
    }




}
