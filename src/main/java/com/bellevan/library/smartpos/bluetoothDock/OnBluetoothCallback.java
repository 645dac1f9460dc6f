package com.bellevan.library.smartpos.bluetoothDock;

/**
 * BluetoothDock's connection stub calls these methods from binder threads.
 */
public interface OnBluetoothCallback {


	public void onConnectSuccess();


	/**
	 * deviceAddress is hex of raw bytes, and errorCode is the first error entry.
	 */
	public void onConnectFailed(String deviceAddress, int errorCode);

	/**
	 * 接收到数据
	 * @param cmd
	 * @param data1
	 * @param data2
	 */
	@Deprecated
	public void onReceive(int cmd,String data1,String data2);
	
	
}
