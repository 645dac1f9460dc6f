/*
 * Drives BluetoothDock against in-process service hubs and records every callback in one list.
 * Each test therefore checks both the return codes and the exact order of callback events. The
 * first test uses the default hub's dock. The second swaps in a dock whose connect, ID and
 * backlight calls fail, then unbinds to check that calls return an error without reaching any
 * callback.
 */
package com.bellevan.library.smartpos.bluetoothDock;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;

import com.bellevan.apiservice.PosBluetoothDock;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.bluetoothDock.IBluetoothCallback;
import com.bellevan.apiservice.aidl.bluetoothDock.ResultCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothDockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> seen = new ArrayList<>();
    /**
     * Each response is recorded as code, message and data, with data printed as null when none
     * comes.
     */
    private final OnResponseCallback response = (code, msg, data) -> seen.add(code + " " + msg + " " + data);

    /**
     * Binds the hub through ServiceManagerTest first and only then asks for the BluetoothDock, so
     * the instance talks to that hub.
     */
    private BluetoothDock bind(IBinder hub) {
        ServiceManagerTest.bind(hub);
        return BluetoothDock.getInstance(app);
    }

    private OnBluetoothCallback connection() {
        return new OnBluetoothCallback() {
            public void onConnectSuccess() { seen.add("connected"); }
            public void onConnectFailed(String address, int error) { seen.add("failed " + address + " " + error); }
            public void onReceive(int cmd, String data1, String data2) { seen.add("receive " + cmd); }
        };
    }

    /**
     * Unbinding after each test keeps the static connection from reaching the next test.
     */
    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    @Test
    public void scanConnectDisplayIdAndUpgradeReachTheirCallbacks() {
        BluetoothDock dock = bind(new PosService.Hub());

        // Each call returns 0 once the request is passed on, and the results arrive through the
        // callbacks recorded in seen.
        assertEquals(0, dock.scanBluetoohDock((name, address) -> seen.add(name + " " + address)));
        assertEquals(0, dock.connectBlueTooth(PosBluetoothDock.ADDRESS, connection()));
        assertEquals(0, dock.displayAmount(1250, 0, "116.39".getBytes(), "39.91".getBytes(), response));
        assertEquals(0, dock.getID(response));
        assertEquals(0, dock.upGrade(new byte[64], new OnUpGradeCallback() {
            public void onResponseResult(String code, String msg, String data) { seen.add("upgrade " + code); }
            public void onProgress(int progress) { seen.add("progress " + progress); }
        }));

        // The scan finds one dock at PosBluetoothDock.ADDRESS. displayAmount answers with status
        // 9000 and no data, and getID answers with 9000 and data 12345678. The 64-byte upgrade
        // reports progress 50 and 100 before its final 9000.
        assertEquals(Arrays.asList("BT-DOCK " + PosBluetoothDock.ADDRESS, "connected", "9000 操作成功 null",
                "9000 操作成功 12345678", "progress 50", "progress 100", "upgrade 9000"), seen);
    }

    @Test
    public void failuresReachTheCallbacksAndNoServiceGivesItsCode() {
        PosBluetoothDock refusing = new PosBluetoothDock() {
            @Override
            public void connectBlueTooth(String address, IBluetoothCallback callback) throws RemoteException {
                // The dock reports the address as bytes and the error as an array. The app's
                // callback gets the address as hex, so AB becomes 4142, and only the first error
                // value, 5.
                callback.onConnectFailed(address.getBytes(StandardCharsets.US_ASCII), new int[]{5, 9});
            }

            @Override
            public void getID(ResultCallback callback) throws RemoteException {
                // Of the three bytes, the callback gets the last two as the status code 6985 and
                // no data.
                callback.onResult(new byte[]{0x12, 0x69, (byte) 0x85});
            }

            @Override
            public void setBacklight(byte level, ResultCallback callback) throws RemoteException {
                callback.onResult(new byte[]{0x6B, 0x00});
            }
        };
        BluetoothDock dock = bind(new PosService.Hub() {
            @Override
            public IBinder getBluetoothDock() {
                return refusing;
            }
        });

        dock.connectBlueTooth("AB", connection());
        dock.getID(response);
        dock.setBacklight((byte) 3, response);
        // Each status word comes with its own message, and none of these calls reports data.
        assertEquals(Arrays.asList("failed 4142 5", "6985 条件不满足 null", "6B00 P1/P2 参数不正确 null"), seen);

        ServiceManager.unbindPosServer();
        // With no service bound, calls return -536674303 at once. seen still has three entries, so
        // no callback ran.
        assertEquals(-536674303, dock.getID(response));
        assertEquals(-536674303, dock.scanBluetoohDock((name, address) -> seen.add(name)));
        assertEquals(3, seen.size());
    }
}
