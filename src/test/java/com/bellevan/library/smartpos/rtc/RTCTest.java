/*
 * Checks RTC's date-time round trip through the default fake hub and the refusals it gives: a
 * string of the wrong length, and both calls once the device model is the F100.
 */
package com.bellevan.library.smartpos.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bellevan.apiservice.PosHubF100;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTCTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void setsAndReadsTheDateAndTime() {
        RTC rtc = RTC.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        // The clock reads as a 14-character string, and setting one of that length returns 0 and
        // reads back unchanged.
        assertEquals(14, rtc.getRTCDateTime().length());
        assertEquals(0, rtc.setRTCDateTime("20250131235959"));
        assertEquals("20250131235959", rtc.getRTCDateTime());
    }

    @Test
    public void aWrongLengthAndTheF100AreRefused() throws Exception {
        RTC rtc = RTC.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        assertEquals(1, rtc.setRTCDateTime("202501312359"));

        // onF100 clears the cached model first, so the following bind sees the F100, and the same
        // rtc instance then returns null and 21.
        ServiceManagerTest.onF100();
        ServiceManagerTest.bind(new PosHubF100());
        assertNull(rtc.getRTCDateTime());
        assertEquals(21, rtc.setRTCDateTime("20250131235959"));
    }
}
