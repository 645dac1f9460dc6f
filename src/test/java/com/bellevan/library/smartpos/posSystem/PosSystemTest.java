/*
 * Checks that PosSystem's enableTurningOffScreen reaches the hub's system manager stub, and that
 * the F100 refuses it with 21. The shared binding is reset after the test.
 */
package com.bellevan.library.smartpos.posSystem;

import static org.junit.Assert.assertEquals;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosSystemTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void turnsThePowerKeyOffAndOn() throws Exception {
        PosService.Hub hub = new PosService.Hub();
        PosSystem system = PosSystem.getInstance(ServiceManagerTest.bind(hub));
        assertEquals(0, system.enableTurningOffScreen(false, 30));
        // Disabling stores the given 30 in powerKeyDisabled, and enabling below sets it back to 0.
        assertEquals(30, hub.systemManager.powerKeyDisabled);
        assertEquals(0, system.enableTurningOffScreen(true, 30));
        assertEquals(0, hub.systemManager.powerKeyDisabled);

        // The PosSystem obtained earlier follows the newly bound F100 hub.
        ServiceManagerTest.onF100();
        ServiceManagerTest.bind(new PosHubF100());
        assertEquals(21, system.enableTurningOffScreen(false, 30));
    }
}
