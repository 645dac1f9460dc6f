/*
 * Checks Buzzer's range rules against the default hub's buzzer. Accepted values reach the hub
 * unchanged, and volumes outside the range are clamped, 9 to 7 and -3 to 0. An out-of-range
 * frequency or beep value returns 1, and on an F100 terminal beep returns 21.
 */
package com.bellevan.library.smartpos.buzzer;

import static org.junit.Assert.assertEquals;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuzzerTest {
    @After
    public void tearDown() throws Exception {
        // Restores ServiceManagerTest's shared state after each test.
        ServiceManagerTest.reset();
    }

    @Test
    public void beepsAndSetsFrequencyAndVolumes() {
        PosService.Hub hub = new PosService.Hub();
        Buzzer buzzer = Buzzer.getInstance(ServiceManagerTest.bind(hub));
        assertEquals(0, buzzer.setBuzzerFrequency(6000));
        assertEquals(6000, hub.buzzer.frequency);
        assertEquals(0, buzzer.beep(2700, 100, 2, 50));
        assertEquals(0, buzzer.setSystemVolume(9));
        assertEquals(7, hub.buzzer.systemVolume);
        assertEquals(0, buzzer.setPartsVolume(-3));
        assertEquals(0, hub.buzzer.partsVolume);
    }

    @Test
    public void outOfRangeAndTheF100AreRefused() throws Exception {
        PosService.Hub hub = new PosService.Hub();
        Buzzer buzzer = Buzzer.getInstance(ServiceManagerTest.bind(hub));
        // 499 is refused while 6000 was accepted above, and a negative beep frequency is refused
        // the same way, with 1.
        assertEquals(1, buzzer.setBuzzerFrequency(499));
        assertEquals(1, buzzer.beep(-1, 100, 1, 0));

        // onF100 is called before the F100 hub is bound. The Buzzer made earlier is reused, so the
        // refusal comes from the new binding rather than from a new instance.
        ServiceManagerTest.onF100();
        ServiceManagerTest.bind(new PosHubF100());
        assertEquals(21, buzzer.beep(2700, 100, 1, 0));
    }
}
