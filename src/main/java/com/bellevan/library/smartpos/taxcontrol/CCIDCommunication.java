/*
 * Drives a USB smart-card reader over bulk transfers. The constructor opens the device,
 * openConnection claims interface 1 and picks its endpoints, and each send, power or parameter
 * method then writes one framed request to the out endpoint and reads the reply from the in
 * endpoint. Every request starts with a 10-byte header whose seventh byte comes from the shared
 * count field, so all methods draw from one sequence. openConnection must run before any transfer,
 * and closeConnection releases the same interface and closes the link.
 */
package com.bellevan.library.smartpos.taxcontrol;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;

import com.bellevan.library.smartpos.util.BytesUtils;

import java.util.Arrays;

public class CCIDCommunication {
    private static final String TAG = "CCIDCommunication";
    private UsbManager usbManager;
    private UsbDevice usbDevice;
    private UsbEndpoint inEndpoint, outEndpoint;
    private UsbDeviceConnection connection;
    private byte[] responseData;
    /**
     * Sequence counter shared by all requests; starting at -1 makes the first pre-increment yield
     * 0, and the byte cast wraps it, so the 257th request sends 0 again.
     */
    private int count = -1;

    public CCIDCommunication(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
        // The result may be null, which openConnection reports by returning -1.
        this.connection = usbManager.openDevice(usbDevice);
    }

    public int openConnection() {
        if (connection != null) {
            // Interface 1 with endpoint 1 for reading and endpoint 0 for writing are fixed
            // indices; the endpoints are set only here, so every transfer method needs this call
            // to have returned 0 first.
            UsbInterface usbInterface = usbDevice.getInterface(1);
            Log.e(TAG, "endpointCount: " + usbInterface.getEndpointCount());
            inEndpoint = usbInterface.getEndpoint(1); // 主endpoint
            outEndpoint = usbInterface.getEndpoint(0);

            // Passing true lets the claim take the interface even from a kernel driver; 0 is
            // returned whether or not the claim succeeds.
            connection.claimInterface(usbInterface, true);
            return 0;
        } else {
            Log.e(TAG, "Failed to open USB device connection");
            return -1;
        }
    }

    public byte[] sendCommand(byte[] command, byte header) {
        // 创建一个字节数组用于存储300个字节
        byte[] byteArray = new byte[300];

        // 10-byte CCID header: message type, little-endian payload length, sequence number
        byte[] dataArray = {header, 0, 0, 0, 0, 0, (byte) (++count), 0, 0, 0};
        // Payload length in little-endian order over bytes 1 and 2 only; a 300-byte command gives
        // 0x2C and 0x01, while bytes 3 and 4 stay zero.
        dataArray[1] = (byte) (command.length & 0xFF);
        dataArray[2] = (byte) ((command.length >> 8) & 0xFF);
        byte[] data  = new byte[command.length + dataArray.length];
        System.arraycopy(dataArray, 0, data, 0, dataArray.length);
        System.arraycopy(command, 0, data, dataArray.length, command.length);

        Log.e(TAG, "send command: " + BytesUtils.byte2HexStr(data));
        // Send and receive each block for up to 5 seconds, and a negative result from either makes
        // the method return null.
        int sent = connection.bulkTransfer(outEndpoint, data, data.length, 5000); // 5 seconds timeout

        if (sent < 0) {
            Log.e(TAG, "Failed to send command: " + Arrays.toString(data));
            Log.e(TAG, "Failed to send command sentLength: " + sent);
            return null;
        }

        int receivedLength = connection.bulkTransfer(inEndpoint, byteArray, byteArray.length, 5000);

        if (receivedLength < 0) {
            Log.e(TAG, "Failed to receive response");
            return null;
        }

        // Only the bytes actually read are returned, at most 300; a zero-length read gives an
        // empty array, not null.
        return Arrays.copyOf(byteArray, receivedLength);
    }

    public byte[] sendCommandSE(byte[] command, byte header) {
        // 创建一个字节数组用于存储300个字节
        byte[] byteArray = new byte[300];

        // Same framing as sendCommand, so this also uses up one sequence number.
        byte[] dataArray = {header, 0, 0, 0, 0, 0, (byte) (++count), 0, 0, 0};
        dataArray[1] = (byte) (command.length & 0xFF);
        dataArray[2] = (byte) ((command.length >> 8) & 0xFF);
        byte[] data  = new byte[command.length + dataArray.length];
        System.arraycopy(dataArray, 0, data, 0, dataArray.length);
        System.arraycopy(command, 0, data, dataArray.length, command.length);

        Log.e(TAG, "send command: " + BytesUtils.byte2HexStr(data));
        int sent = connection.bulkTransfer(outEndpoint, data, data.length, 5000); // 5 seconds timeout

        if (sent < 0) {
            Log.e(TAG, "Failed to send command: " + Arrays.toString(data));
            return null;
        }

        // One-element array so the anonymous timer can clear the flag; the deadline check bounds
        // the loop to about one second by itself, but it is tested only between reads, and each
        // read may still block for 5 seconds.
        boolean[] reading = {true};
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                reading[0] = false;
            }
        };
        byte[] result = null;
        countDownTimer.start();
        long deadline = SystemClock.elapsedRealtime() + 1000;
        // Keep reading while the response ends with "0A10"
        while (reading[0] && SystemClock.elapsedRealtime() < deadline) {
            int receivedLength = connection.bulkTransfer(inEndpoint, byteArray, byteArray.length, 5000); // 5 seconds timeout
            if (receivedLength < 0) {
                Log.e(TAG, "Failed to receive response");
                reading[0] = false;
                countDownTimer.cancel();
                return null;
            }
            // Each read overwrites result, so only the last chunk is returned; if the deadline
            // ends the loop while chunks still end in 0A10, that last chunk is returned as it is.
            result = Arrays.copyOf(byteArray, receivedLength);
            String hexStr = BytesUtils.byte2HexStr(result);
            if (!hexStr.endsWith("0A10")) {
                reading[0] = false;
                countDownTimer.cancel();
            }
        }

        return result;
    }

    public boolean powerOnSE() {
        byte[] response = new byte[64];
        int receivedLength;
        // Header-only request with no payload, so the length bytes stay zero.
        byte[] command  = {98, 0, 0, 0, 0, 0, (byte) (++count), 0, 0, 0};
        byte[] powerOnSE = {59, 17, -107, -128};
        Log.e(TAG, "send command: " + BytesUtils.byte2HexStr(command));
        int sent = connection.bulkTransfer(outEndpoint, command, command.length, 1000);
        if (sent < 0) {
            Log.e(TAG, "Failed to send command: " + BytesUtils.byte2HexStr(command));
            return false;
        }
         receivedLength = connection.bulkTransfer(inEndpoint, response, 64, 1000);
        if (receivedLength < 0) {
            Log.e(TAG, "Failed to receive response");
            return false;
        }
        byte[] receivedData = java.util.Arrays.copyOf(response, receivedLength);
        // Success when the response ends with the expected ATR bytes
        byte[] subArray = Arrays.copyOfRange(receivedData, receivedData.length - 4, receivedData.length);
        return Arrays.equals(subArray, powerOnSE);
    }

    public boolean setParameters() {
        byte[] response = new byte[64];
        int receivedLength;
        // The five bytes after the header are the requested parameters; success means the reply
        // ends with those same five bytes.
        byte[] setParameter  = {97, 0, 0, 0, 0, 0, (byte) (++count), 0, 0, 0, -107, 0, 0, 10, 0};
        byte[] setParameterSuccess = {-107, 0, 0, 10, 0};
        Log.e(TAG, "send command: " + BytesUtils.byte2HexStr(setParameter));
        int sent = connection.bulkTransfer(outEndpoint, setParameter, setParameter.length, 1000);
        if (sent < 0) {
            Log.e(TAG, "Failed to send command: " + BytesUtils.byte2HexStr(setParameter));
            return false;
        }
        receivedLength = connection.bulkTransfer(inEndpoint, response, 64, 1000);
        if (receivedLength < 0) {
            Log.e(TAG, "Failed to receive response");
            return false;
        }
        byte[] receivedData = java.util.Arrays.copyOf(response, receivedLength);
        // As in powerOnSE, a reply under 5 bytes makes copyOfRange throw.
        byte[] subArray = Arrays.copyOfRange(receivedData, receivedData.length - 5, receivedData.length);
        return Arrays.equals(subArray, setParameterSuccess);
    }

    public boolean powerOffSE() {
        byte[] response = new byte[64];
        int receivedLength;
        byte[] command  = {99, 0, 0, 0, 0, 0, (byte) (++count), 0, 0, 0};
        Log.e(TAG, "send command: " + BytesUtils.byte2HexStr(command));
        int sent = connection.bulkTransfer(outEndpoint, command, command.length, 1000);
        if (sent < 0) {
            Log.e(TAG, "Failed to send command: " + BytesUtils.byte2HexStr(command));
            return false;
        }
        receivedLength = connection.bulkTransfer(inEndpoint, response, 64, 1000);
        if (receivedLength < 0) {
            Log.e(TAG, "Failed to receive response");
            return false;
        }
        byte[] receivedData = java.util.Arrays.copyOf(response, receivedLength);
        String hexString = BytesUtils.byte2HexStr(receivedData);
        Log.d(TAG, "hexString:" + hexString);
        // The reply is only logged, so true means just that both transfers completed, even with
        // zero bytes read.
        return true;
    }

    public void closeConnection() {
        if (connection != null) {
            // Releases the same interface index that openConnection claims, then closes the link.
            connection.releaseInterface(usbDevice.getInterface(1));
            connection.close();
        }
    }
}
