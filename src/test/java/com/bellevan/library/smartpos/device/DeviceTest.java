/*
 * Checks Device's reads and settings against three hubs. With the default hub, the test reads
 * values back from hub.device. With an F100 hub, module versions come as a two-key map, the EMV
 * kernel list is null and cancelOperation is refused with 21. With a hub lacking a device module,
 * reads give null, and unbinding then shows the no-service code.
 */
package com.bellevan.library.smartpos.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.IBinder;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void readsTheTerminalAndControlsIt() {
        PosService.Hub hub = new PosService.Hub();
        Device device = Device.getInstance(ServiceManagerTest.bind(hub));
        assertEquals("HW_V1.0", device.getHardwareVersion());
        // The serial is compared with the hub's own field rather than a literal.
        assertEquals(hub.device.serialNumber, device.getSerialNumber());
        assertEquals("POSSERVER_V1.0.0", device.getPosServerVersion());
        assertEquals("SECURE_V1.0", device.getSecureFirmwareVersion());
        assertEquals("V1.0", device.getSystemModulesVersion().get("BOOTLOADER"));
        assertEquals("V1.0", device.getEMVKernelNameVersion().get("EMV"));
        assertEquals(0, device.getRunningStatus());
        assertEquals(0, device.cancelOperation());
        // Each setting lands on the hub: field intensity as nfcPower 3 and nfcGain 2, the debug
        // log as 1, and power control as module 4 in state 1.
        assertEquals(0, device.setNfcFieldIntensity(3, 2));
        assertEquals(0, device.controlDebugLog(1));
        assertEquals(0, device.setPowerControl(4, 1));
        assertEquals(3, hub.device.nfcPower);
        assertEquals(2, hub.device.nfcGain);
        assertEquals(1, hub.device.debugLog);
        assertEquals(4, hub.device.powerModule);
        assertEquals(1, hub.device.powerState);
    }

    @Test
    public void anF100SplitsItsVersionsAndRefusesTheRest() throws Exception {
        ServiceManagerTest.onF100();
        Device device = Device.getInstance(ServiceManagerTest.bind(new PosHubF100()));
        assertEquals("F10000000001", device.getSerialNumber());
        Map<String, String> modules = new HashMap<>();
        modules.put("BOOTLOADER", "V1.0");
        modules.put("SECURE", "V1.0");
        // The F100 reports only bootloader and secure versions, so the map holds exactly these two
        // keys.
        assertEquals(modules, device.getSystemModulesVersion());
        assertNull(device.getEMVKernelNameVersion());
        assertEquals(21, device.cancelOperation());
    }

    @Test
    public void noDeviceModuleOrNoServiceIsReported() throws Exception {
        Device device = Device.getInstance(ServiceManagerTest.bind(new PosService.Hub() {
            @Override
            public IBinder getDevice() {
                return null;
            }
        }));
        // With the device module missing, reads return null instead of throwing.
        assertNull(device.getSerialNumber());
        assertNull(device.getSystemModulesVersion());

        ServiceManager.unbindPosServer();
        // Settings return a code rather than null; with no service bound that code is -536674303.
        assertEquals(-536674303, device.setPowerControl(4, 1));
    }
}
