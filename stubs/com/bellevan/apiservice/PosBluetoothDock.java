/*
 * Stand-in for the POS service's Bluetooth dock (see PosService): a paired dock that is always in
 * range. A scan finds it, a connect succeeds, and every command answers the status word 90 00
 * (getID puts the dock's ID before it); a firmware upload reports its progress, then 90 00.
 */
package com.bellevan.apiservice;

import android.os.RemoteException;

import com.bellevan.apiservice.aidl.bluetoothDock.IBluetoohDock;
import com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.IScanBlueCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.ResultCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.UpGradeCallback;

import java.nio.charset.StandardCharsets;

public class PosBluetoothDock extends IBluetoohDock.Stub {
    public static final String NAME = "BT-DOCK";
    public static final String ADDRESS = "00:1A:7D:DA:71:13";
    public static final byte[] ID = {0x12, 0x34, 0x56, 0x78};
    private static final byte[] OK = {(byte) 0x90, 0x00};

    @Override
    public int scanBluetoohDock(IScanBlueCallback callback) throws RemoteException {
        callback.onScanResult(NAME.getBytes(StandardCharsets.UTF_8), ADDRESS.getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    @Override
    public void connectBlueTooth(String address, IBluetoothCallback callback) throws RemoteException {
        callback.onConnectSuccess();
    }

    @Override
    public void disconnectBluetooth() {
    }

    @Override
    public void displayAmount(int mode, int option, byte[] amount, byte[] extra, ResultCallback callback) throws RemoteException {
        callback.onResult(OK);
    }

    @Override
    public void getID(ResultCallback callback) throws RemoteException {
        byte[] result = new byte[ID.length + 2];
        System.arraycopy(ID, 0, result, 0, ID.length);
        System.arraycopy(OK, 0, result, ID.length, 2);
        callback.onResult(result);
    }

    @Override
    public void restorationScreen(byte mode, ResultCallback callback) throws RemoteException {
        callback.onResult(OK);
    }

    @Override
    public void setBacklight(byte level, ResultCallback callback) throws RemoteException {
        callback.onResult(OK);
    }

    @Override
    public void upGrade(byte[] firmware, UpGradeCallback callback) throws RemoteException {
        callback.onProcess(50);
        callback.onProcess(100);
        callback.onResult(OK);
    }
}
