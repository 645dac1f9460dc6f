/*
 * Checks genRand against the default hub. A length of 256 is accepted, and lengths of 0 and 257
 * are refused with the same code. A null holder gives 1, and with no service the call fails
 * without filling the holder.
 */
package com.bellevan.library.smartpos.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    @After
    public void tearDown() throws Exception {
        ServiceManagerTest.reset();
    }

    @Test
    public void givesRandomBytes() {
        Crypto crypto = Crypto.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        BytesTypeValue random = new BytesTypeValue();
        // The holder receives exactly as many bytes as were asked for.
        assertEquals(0, crypto.genRand(256, random));
        assertEquals(256, random.getData().length);
    }

    @Test
    public void badLengthsAndNoServiceAreRefused() {
        Crypto crypto = Crypto.getInstance(ServiceManagerTest.bind(new PosService.Hub()));
        BytesTypeValue random = new BytesTypeValue();
        assertEquals(-536674301, crypto.genRand(0, random));
        assertEquals(-536674301, crypto.genRand(257, random));
        // A null holder is refused with 1, a different code from the one for bad lengths.
        assertEquals(1, crypto.genRand(8, null));

        ServiceManager.unbindPosServer();
        assertEquals(-536674303, crypto.genRand(8, random));
        // Every earlier call on this holder failed, and it is still null, so a failed call leaves
        // the data unset.
        assertNull(random.getData());
    }
}
