/*
 * Receives the name and address of each Bluetooth device found by a scan.
 */
package com.bellevan.library.smartpos.bluetoothDock;

public interface OnScanBlueCallback {


    /**
     * 获取蓝牙 名称和地址
     */
    public void onScanResult(String deviceName , String deviceAddress);

    
}
