/*
 * Checks WiegandRd_Utils against a WiegandRdManager registered as a system service under
 * WiegandRd_Utils.WIEGANDRD_SERVICE. Opening returns 0 and sets isOpen. Card numbers pushed by the
 * manager reach an added listener until removeListeners is called. Close returns 0 and clears
 * isOpen. Without that service, open returns -3 and the reader stays closed.
 */
package com.common.apiutil.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.sdk.wiegandrd.WiegandRdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WiegandRd_UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cardReachesListenerUntilRemoved() {
        WiegandRdManager reader = new WiegandRdManager();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(WiegandRd_Utils.WIEGANDRD_SERVICE, reader);
        List<String> cards = new ArrayList<>();

        WiegandRd_Utils wiegand = new WiegandRd_Utils(app);
        assertEquals(0, wiegand.open());
        assertTrue(wiegand.isOpen());
        wiegand.addListener(cards::add);
        // Only this card is delivered. The second cardRead comes after removeListeners, so cards
        // ends with exactly one entry.
        reader.cardRead("0012345678");
        wiegand.removeListeners();
        reader.cardRead("0087654321");
        assertEquals(0, wiegand.close());
        assertFalse(wiegand.isOpen());
        assertEquals(List.of("0012345678"), cards);
    }

    @Test
    public void serviceMissingIsNotInitialized() {
        WiegandRd_Utils wiegand = new WiegandRd_Utils(app);
        assertEquals(-3, wiegand.open());
        assertFalse(wiegand.isOpen());
    }
}
