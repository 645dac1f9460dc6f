/*
 * Checks that Led turns its flag arguments into light masks on the bound hub's LED stub, forwards
 * the light-ring calls, and reports refused input, an F100 and a missing service through its
 * return codes. Each test binds a hub through ServiceManagerTest and reads back what the stub
 * recorded in hub.led.lit. The shared binding is reset after each test.
 */
package com.bellevan.library.smartpos.led;

import static org.junit.Assert.assertEquals;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.led.LedConfig;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LedTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void lightsTheLedsAsMasksAndRunsTheRing() {
        PosService.Hub hub = new PosService.Hub();
        Led led = Led.getInstance(ServiceManagerTest.bind(hub));
        // The hub records the mask 5, which is 1 + 4 from the first and third flags. The parts
        // call below gives 2 + 8 = 10 from its second and fourth flags.
        assertEquals(0, led.ledStatus(true, false, true, false));
        assertEquals("lights 5", hub.led.lit);
        assertEquals(0, led.readerLedStatus(3, true, true, true));
        assertEquals("reader lights 221", hub.led.lit);
        assertEquals(0, led.readerLedStatus(2, false, true, false));
        assertEquals("reader lights 64", hub.led.lit);
        assertEquals(0, led.ledPartsStatus(false, true, false, true));
        assertEquals("parts lights 10", hub.led.lit);

        List<LedConfig> ring = Arrays.asList(new LedConfig(), new LedConfig());
        assertEquals(0, led.tapeLampOn(new LedConfig(), 2));
        assertEquals(0, led.tapeLampOff());
        assertEquals(0, led.breathOn(ring, 90, LedConfig.LED_LOOP_ORDER, 500, 3));
        assertEquals(0, led.marqueeOn(ring, 0, LedConfig.LED_LOOP_REVERSE_ORDER, 2));
        assertEquals(0, led.ledCardIndicator(1, 2, 3, 200));
        assertEquals(0, led.ledDefault());
        assertEquals("default", hub.led.lit);
    }

    @Test
    public void aWrongReaderTheF100AndNoServiceAreReported() throws Exception {
        Led led = Led.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        // Reader 4 is refused with 1.
        assertEquals(1, led.readerLedStatus(4, true, false, false));

        // The Led obtained above is still used after the switch, so its calls go to whatever is
        // bound now. On the F100 the status call returns 21.
        ServiceManagerTest.onF100();
        ServiceManagerTest.bind(new PosHubF100());
        assertEquals(21, led.ledStatus(true, true, true, true));
        // An F100's hub has no lights, and the other models' hub is not bound there.
        assertEquals(-536674303, led.ledDefault());
    }
}
