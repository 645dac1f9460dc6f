/*
 * Runs Emv transactions and PIN entry against the default hub's EMV module, pos. The buzzer and
 * device modules are replaced by in-process binders that record beeps and return a serial each
 * test sets. Till plays the app: each callback adds an event string and answers as the flow
 * expects, so a test can check the whole transaction as one ordered list. The test then checks the
 * TLV and Bundle values pos recorded. Tests wait on Till.end because onEndProcess may come after
 * startEMV returns; PinRecorder and pinSeting supply the PIN-pad side.
 */
package com.bellevan.library.smartpos.emv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bellevan.apiservice.PosEmv;
import com.bellevan.apiservice.PosService;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.emv.KeyRegion;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;
import com.bellevan.library.smartpos.bean.CExceptionListBean;
import com.bellevan.library.smartpos.bean.CMastercardBean;
import com.bellevan.library.smartpos.bean.CPRmacqBean;
import com.bellevan.library.smartpos.bean.CVisaBean;
import com.bellevan.library.smartpos.bean.DefaultParamsBean;
import com.bellevan.library.smartpos.pin.OnPinInputListener;
import com.bellevan.library.smartpos.pin.PinSeting;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;
import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EmvTest {
    private Application app;
    private PosEmv pos;
    private Emv emv;
    /**
     * The device binder reads this on every getSerialNumber call, so a test can change it between
     * calls.
     */
    private String serial;
    /**
     * Shared by the binders, Till and PinRecorder; the tests assert the order of its entries.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void bind() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PosService.Hub hub = new PosService.Hub() {
            @Override
            public IBinder getBuzzer() {
                // local wraps this object so it is called directly in this process, and each beep
                // adds a beep event.
                return local(new IBuzzer.Default() {
                    @Override
                    public int beep(int frequency, int onTime, int count, int offTime) {
                        events.add("beep");
                        return 0;
                    }
                }, "com.bellevan.apiservice.aidl.buzzer.IBuzzer");
            }

            @Override
            public IBinder getDevice() {
                return local(new IDevice.Default() {
                    @Override
                    public String getSerialNumber() {
                        return serial;
                    }
                }, "com.bellevan.apiservice.aidl.device.IDevice");
            }
        };
        // Kept so tests can set pos's outcomes before a call and read what it received afterwards.
        pos = hub.emv;
        ServiceManagerTest.bind(hub);
        // Emv keeps a static instance. Clearing it by reflection makes getInstance build a new one
        // bound to this test's hub instead of reusing one from an earlier test.
        Field instance = Emv.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        emv = Emv.getInstance(app);
    }

    @After
    public void unbind() {
        ServiceManager.unbindPosServer();
    }

    /**
     * attachInterface registers the object under its AIDL descriptor, so the Stub's asInterface
     * returns the object itself instead of a proxy.
     */
    private static IBinder local(IInterface service, String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(service, descriptor);
        return binder;
    }

    /** The app's side of a transaction: records each event and answers it as a till would. */
    private class Till implements OnEmvResponse {
        /**
         * Counted down once, by onEndProcess. await fails the test if that has not happened within
         * 10 seconds.
         */
        final CountDownLatch end = new CountDownLatch(1);
        /**
         * Made with fourteen new, never laid-out buttons, once per Till.
         */
        PinSeting pin = pinSeting(app, new Button[14]);
        Bundle search;

        @Override
        public void onSearchCard() {
            emv.searchCard(30, new OnSearchCardCallback() {
                @Override
                public void onSuccess(int cardType, TrackData trackData) {
                    // Saves the Bundle pos received for this search, so the test can check which
                    // card readers were requested.
                    search = pos.lastParams;
                    events.add("card " + cardType);
                }

                @Override
                public void onError(int error) {
                    events.add("search error " + error);
                }
            });
        }

        @Override
        public void onAppSelect(boolean ok, List<CandidateAIDInfo> candidates) {
            events.add("select " + candidates.get(0).getApplicationLabel_tag50());
            // Answers the selection with a TLV: tag 1F66, length 1, value 00.
            emv.respondEvent("1F660100");
        }

        @Override
        public void onDisplayPanInfo(String pan) {
            events.add("pan " + pan);
        }

        @Override
        public Amount onUpdateTransAmount() {
            events.add("amount");
            // This amount replaces the one passed to startEMV: the first test expects 9F02 to hold
            // 1500, not 1234.
            return new Amount(1500, 0);
        }

        @Override
        public void onPinEntry(byte cvm) {
            events.add("pin " + cvm);
            emv.StartPinInput(pin, new PinRecorder() {
                @Override
                public void onSuccess(byte[] pinBlock) {
                    // Only the online path sends pinBlockFormat, so its presence in the last
                    // request tells the two paths apart. An offline PIN reports a null block,
                    // recorded as verified.
                    boolean online = pos.lastParams.containsKey("pinBlockFormat");
                    events.add((online ? "online" : "offline") + " PIN " + (pinBlock == null ? "verified" : pinBlock.length));
                    // Resumes the transaction once the PIN result is known.
                    emv.respondEvent(null);
                }
            });
        }

        @Override
        public void onOnlineProcess(String data) {
            events.add("online");
            // The response code 00 reaches tag 8A as its ASCII bytes 3030, and the 8 bytes of
            // issuer authentication data reach tag 91, as the first test checks.
            assertEquals(0, emv.setIssuerOnlineResponseData(1, null, "00", "0102030405060708", null, null));
            emv.respondEvent(null);
        }

        @Override
        public void onEndProcess(int code, String data) {
            events.add("end " + code);
            end.countDown();
        }

        @Override
        public void onObtainData(int tag, byte[] outData, byte[] status) {
        }

        @Override
        public void onSearchCardAgain() {
        }

        @Override
        public void onProcessInteractionPoint(int point) {
        }

        void await() throws InterruptedException {
            // Asserting the result turns a missing end into a failure instead of a silent pass.
            assertTrue(end.await(10, TimeUnit.SECONDS));
        }
    }

    /** Records the PIN events; digit labels are not recorded. */
    private class PinRecorder implements OnPinInputListener {
        @Override
        public void onError(int error) {
            // toHexString prints negative codes as unsigned, so -536674301 appears as e0030003.
            events.add("error " + Integer.toHexString(error));
        }

        @Override
        public void onSetDigits(Object button, char digit) {
        }

        @Override
        public void onSuccess(byte[] pinBlock) {
            events.add(pinBlock == null ? "verified" : "block " + pinBlock.length);
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onTimeout() {
            events.add("timeout");
        }

        @Override
        public void onDispalyPin(int len, int pinLen) {
        }
    }

    /** Buttons: 0-9 digits, then OK, cancel, delete and the pad itself. */
    private PinSeting pinSeting(android.content.Context context, Button[] buttons) {
        // Only null slots are filled, so buttons a caller has laid out are kept.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) {
                buttons[i] = new Button(context);
            }
        }
        PinSeting pin = new PinSeting(context, emv);
        // The first ten buttons are the digits, with index i standing for digit i.
        pin.setButtonNum(Arrays.copyOf(buttons, 10));
        pin.setButtonOK(buttons[10]);
        pin.setButtonCancel(buttons[11]);
        pin.setButtonDel(buttons[12]);
        pin.setButtonKeyboard(buttons[13]);
        pin.setMinPinLen(4);
        pin.setTimeout(30);
        return pin;
    }

    @Test
    public void transactionRunsFromCardToEndWithTheAppsAnswers() throws Exception {
        Till till = new Till();
        // Card type 1 | 8 asks for chip and magstripe but not contactless, as the search Bundle
        // checks below show. Beeping is off, so no beep enters the event list.
        emv.startEMV(new Amount(1234, 0), new TransRequest(0, "0978").setNeedBeep(false).setCardType(1 | 8), till);
        till.await();

        // The expected path is: chip card found, the one candidate selected, PAN shown, amount
        // updated, online PIN for CVM 2 with an 8-byte block, online authorisation, and an end
        // with code 0.
        assertEquals(Arrays.asList("card 1", "select TEST CARD", "pan " + PosEmv.PAN, "amount", "pin 2",
                "online PIN 8", "online", "end 0"), events);
        assertTrue(till.search.getBoolean("supportICCard"));
        assertFalse(till.search.getBoolean("supportRFCard"));
        assertTrue(till.search.getBoolean("supportMagCard"));
        assertEquals(1, emv.getTransCardtype());
        assertEquals("000000001500", pos.tlv.get("9F02"));
        assertEquals("00", pos.tlv.get("9C"));
        assertEquals("0978", pos.tlv.get("5F2A"));
        assertEquals("01", pos.tlv.get("1F11"));
        assertEquals("3030", pos.tlv.get("8A"));
        assertEquals("0102030405060708", pos.tlv.get("91"));
        // getCardData returns the whole TLV, tag 5A with length 08, so PosEmv.PAN is 16 hex
        // digits.
        assertEquals("5A08" + PosEmv.PAN, emv.getCardData("5A"));
        // The online PIN request carried the card's PAN as bytes.
        assertArrayEquals(BytesUtils.hexStringToBytes(PosEmv.PAN), pos.lastParams.getByteArray("formatPan"));
    }

    @Test
    public void stopEmvEndsTheRunningTransaction() throws Exception {
        Till till = new Till() {
            @Override
            public void onAppSelect(boolean ok, List<CandidateAIDInfo> candidates) {
                events.add("select");
                // Calling stopEMV from inside a callback ends the transaction with PosEmv.ABORTED,
                // and no later step runs.
                emv.stopEMV();
            }
        };
        // A null amount is accepted, and the flow still reaches app selection.
        emv.startEMV(null, new TransRequest(0).setNeedBeep(false), till);
        till.await();
        assertEquals(Arrays.asList("card 1", "select", "end " + PosEmv.ABORTED), events);
    }

    @Test
    public void cardholderVerificationPicksOnlineOrOfflinePinOrLeavesItToTheKernel() throws Exception {
        // CVM 2 leads to an online PIN, 0x1E to no PIN step at all, and 1 and 4 to an offline PIN
        // that pos verifies.
        for (byte cvm : new byte[]{1, 2, 4, 0x1E}) {
            // Set before each run; pos passes it to onPinEntry as the cvm byte.
            pos.cvm = cvm;
            Till till = new Till() {
                @Override
                public void onAppSelect(boolean ok, List<CandidateAIDInfo> candidates) {
                    emv.respondEvent("1F660100");
                }
            };
            // Cleared after the new Till is built and before startEMV, so only this run's events
            // remain.
            events.clear();
            emv.startEMV(new Amount(100, 0), new TransRequest(0).setNeedBeep(false), till);
            till.await();
            // Card, PAN and amount events are the same for every CVM, so they are dropped, leaving
            // only the verification steps to compare.
            events.removeIf(e -> e.startsWith("card") || e.startsWith("pan") || e.equals("amount"));
            switch (cvm) {
                case 2:
                    assertEquals(Arrays.asList("pin 2", "online PIN 8", "online", "end 0"), events);
                    break;
                case 0x1E:
                    assertEquals(Arrays.asList("online", "end 0"), events);
                    break;
                default:
                    assertEquals(Arrays.asList("pin " + cvm, "offline PIN verified", "online", "end 0"), events);
            }
        }
    }

    @Test
    public void negativeAmountsAreRefusedAndTwelveDigitsAreSent() throws Exception {
        Till till = new Till();
        // The other amount is negative, so startEMV reports end 1 before returning and sends
        // nothing to pos.
        emv.startEMV(new Amount(5, -1), new TransRequest(0), till);
        assertEquals(Arrays.asList("end 1"), events);
        assertNull(pos.lastParams);

        Till stopped = new Till() {
            @Override
            public void onSearchCard() {
            }
        };
        // The largest 12-digit amount fits 9F02 exactly, and other amount 12 is padded to
        // 000000000012. Type 9 becomes 9C 09, and the additional TLV 9F1A 02 0978 is split into
        // tag 9F1A with value 0978.
        emv.startEMV(new Amount(999999999999L, 12), new TransRequest(9).setAdditionalTlvData("9F1A020978"), stopped);
        assertEquals("999999999999", pos.tlv.get("9F02"));
        assertEquals("000000000012", pos.tlv.get("9F03"));
        assertEquals("09", pos.tlv.get("9C"));
        assertEquals("0978", pos.tlv.get("9F1A"));
        // This Till never searches for a card, so the transaction stays open until stopEMV ends
        // it, and await then sees its end.
        emv.stopEMV();
        stopped.await();
    }

    @Test
    public void searchCardBeepsAndReportsInsertedTappedAndSwipedCards() {
        List<TrackData> tracks = new ArrayList<>();
        // pos.card picks the card type each search finds; type 8 comes with track data, as a swipe
        // does.
        for (int card : new int[]{1, 2, 8}) {
            pos.card = card;
            emv.searchCard(10, new OnSearchCardCallback() {
                @Override
                public void onSuccess(int cardType, TrackData trackData) {
                    events.add("card " + cardType + " " + emv.getTransCardtype());
                    tracks.add(trackData);
                }

                @Override
                public void onError(int error) {
                    events.add("error " + error);
                }
            });
        }
        // searchCard beeps before each onSuccess, and getTransCardtype already holds the new type
        // inside the callback.
        assertEquals(Arrays.asList("beep", "card 1 1", "beep", "card 2 2", "beep", "card 8 8"), events);
        assertEquals(10, pos.lastParams.getInt("timeout"));
        // The chip card's search gives no track data, so its trackData is null.
        assertNull(tracks.get(0));
        TrackData swiped = tracks.get(2);
        assertEquals(PosEmv.TRACK1, swiped.getTrack1Data());
        assertEquals(PosEmv.TRACK2, swiped.getTrack2Data());
        assertNull(swiped.getTrack3Data());
        assertEquals(0, swiped.getTrack2errode());
    }

    @Test
    public void pinEntryLaysOutTheKeypadAndDeliversTheOnlinePinBlock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        Button[] buttons = new Button[14];
        for (int i = 0; i < 14; i++) {
            buttons[i] = new Button(activity);
            // Button 13, the pad, covers 400 x 500 at the origin. The other thirteen sit in 100 x
            // 80 cells, four per row, at x = 100 * (i % 4) and y = 100 + 90 * (i / 4); button 5,
            // for example, is at 100, 190.
            FrameLayout.LayoutParams lp = i == 13 ? new FrameLayout.LayoutParams(400, 500)
                    : new FrameLayout.LayoutParams(100, 80);
            lp.leftMargin = i == 13 ? 0 : 100 * (i % 4);
            lp.topMargin = i == 13 ? 0 : 100 + 90 * (i / 4);
            root.addView(buttons[i], lp);
        }
        activity.setContentView(root);
        // Idling the main looper runs the layout pass, so the buttons have sizes and screen
        // positions before their regions are measured.
        shadowOf(Looper.getMainLooper()).idle();
        PinSeting pin = pinSeting(activity, buttons);
        // The 15-digit PAN has an odd length, so formatPan pads it with F to 476173900101001F.
        pin.setPan("476173900101001");
        pin.setOnlinePinKeyType(1);
        pin.setOnlinePinKeyIndex(3);
        List<PinpadRegion> layouts = new ArrayList<>();
        List<Character> labels = new ArrayList<>();

        // The third argument receives the PinpadRegion built from the button positions. The digit
        // callback must get the button at index digit, and this is checked for all ten digits.
        emv.StartPinInput(pin, new PinRecorder() {
            @Override
            public void onSetDigits(Object button, char digit) {
                labels.add(digit);
                assertSame(buttons[digit - '0'], button);
            }
        }, layouts::add);

        assertEquals(Arrays.asList("block 8"), events);
        assertEquals(10, labels.size());
        // The region handed to the listener is the same object pos received.
        assertSame(pos.lastRegion, layouts.get(0));
        PinpadRegion region = layouts.get(0);
        // Key types are 0 for the pad, 3 for delete, 4 for cancel, 1 for OK and 5 for each digit.
        // funcKeyList holds delete, cancel and OK in that order, and the digit list follows
        // PosEmv.DIGIT_ORDER, not 0 to 9.
        assertRegion(buttons[13], 0, region.getKeyboardRegion());
        assertRegion(buttons[12], 3, region.getFuncKeyList().get(0));
        assertRegion(buttons[11], 4, region.getFuncKeyList().get(1));
        assertRegion(buttons[10], 1, region.getFuncKeyList().get(2));
        for (int k = 0; k < 10; k++) {
            assertRegion(buttons[PosEmv.DIGIT_ORDER.charAt(k) - '0'], 5, region.getNumKeyList().get(k));
        }
        Bundle sent = pos.lastParams;
        // bypass packs three values into one int: 1 | 12 << 4 | 4 << 8 = 1 + 192 + 1024 = 1217.
        // The 4 in the top field matches setMinPinLen(4).
        assertEquals(1 | 12 << 4 | 4 << 8, sent.getInt("bypass"));
        assertEquals(0, sent.getInt("pinBlockFormat"));
        assertArrayEquals(BytesUtils.hexStringToBytes("476173900101001F"), sent.getByteArray("formatPan"));

        // Mode 1 switches to offline PIN: success carries a null block, and no pinBlockFormat is
        // sent.
        emv.setPinMode((byte) 1);
        events.clear();
        emv.StartPinInput(pin, new PinRecorder());
        assertEquals(Arrays.asList("verified"), events);
        assertFalse(pos.lastParams.containsKey("pinBlockFormat"));
    }

    private static void assertRegion(View view, int type, KeyRegion region) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The width check guards against measuring views that were never laid out.
        assertTrue(view.getWidth() > 0);
        // Compares left, top, right and bottom from the view's screen position and size, then the
        // key type.
        assertEquals(Arrays.asList(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight(), type),
                Arrays.asList(region.getLeft(), region.getTop(), region.getRight(), region.getBottom(), region.getType()));
    }

    @Test
    public void pinEntryReportsCancelTimeoutErrorsAndRefusedLengths() {
        PinSeting pin = pinSeting(app, new Button[14]);
        emv.setPinMode((byte) 1);
        // In offline mode pos answers the verification with status 0x63C2, which is reported as
        // error 63c2.
        pos.offlinePinSw = 0x63C2;
        emv.StartPinInput(pin, new PinRecorder());
        // pinOutcome -1 is reported as a cancel and 89 as a timeout. In online mode, 5 reaches
        // onError unchanged.
        pos.pinOutcome = -1;
        emv.StartPinInput(pin, new PinRecorder());
        pos.pinOutcome = 89;
        emv.StartPinInput(pin, new PinRecorder());
        emv.setPinMode((byte) 0);
        pos.pinOutcome = 5;
        emv.StartPinInput(pin, new PinRecorder());
        // A maximum of 16, and a maximum of 3 that is below the minimum of 4, are both refused
        // with -536674301, shown as e0030003.
        pin.setMaxPinLen(16);
        emv.StartPinInput(pin, new PinRecorder());
        pin.setMaxPinLen(3);
        emv.StartPinInput(pin, new PinRecorder());
        assertEquals(Arrays.asList("error 63c2", "cancel", "timeout", "error 5", "error e0030003", "error e0030003"),
                events);
    }

    @Test
    public void tlvDataIsSetAndReadBack() {
        // 400 hex digits make 200 bytes, more than the 127 a one-byte length can hold, so the
        // length goes out in long form as 81 C8.
        String longValue = BytesUtils.leftPadWithZeros("1", 400);
        assertEquals(0, emv.setTLV("9F1A", "0978"));
        assertEquals(0, emv.setTLV("9F4B", longValue));
        // A null value is refused with -536674301, and 9F1A keeps the value it had.
        assertEquals(-536674301, emv.setTLV("9F1A", null));
        // getTlvList returns each requested tag's full TLV, in the order requested.
        assertEquals("9F1A0209789F4B81C8" + longValue, emv.getTlvList("9F1A9F4B"));

        byte[] buffer = new byte[256];
        int[] len = new int[1];
        // The String form gives tag, length and value, while the int form below gives the value
        // alone. A tag that was never set gives length 0.
        emv.getTLV("9F1A", buffer, len);
        assertArrayEquals(BytesUtils.hexStringToBytes("9F1A020978"), Arrays.copyOf(buffer, len[0]));
        emv.getTLV(0x9F1A, buffer, len);
        assertArrayEquals(new byte[]{0x09, 0x78}, Arrays.copyOf(buffer, len[0]));
        emv.getTLV(0x9F4B, buffer, len);
        assertEquals(longValue, BytesUtils.byte2HexStr(Arrays.copyOf(buffer, len[0])));
        emv.getTLV(0x9F4C, buffer, len);
        assertEquals(0, len[0]);
    }

    @Test
    public void kernelParametersReachTheKernelAsTlv() {
        DefaultParamsBean defaults = new DefaultParamsBean();
        defaults.initDefaultParams("9F1A", "0978");
        // The defaults' bytes reach pos unchanged. After this call the ICS pos holds has PSE
        // selection on and advices off.
        assertEquals(0, emv.setDefaultAppParameters(defaults.toTlvByteArray()));
        assertArrayEquals(defaults.toTlvByteArray(), pos.params.get("setDefaultAppParameters"));
        assertTrue(pos.ics.isSupportPSESelection());
        assertFalse(pos.ics.isSupportAdvice());

        ICSparameter ics = new ICSparameter();
        ics.setEMVSupportPSESelection(false);
        // setICS replaces that ICS.
        assertEquals(0, emv.setICS(ics));
        assertFalse(pos.ics.isSupportPSESelection());

        CVisaBean visa = new CVisaBean("A0000000031010");
        CMastercardBean mastercard = new CMastercardBean("A0000000041010");
        CPRmacqBean prmacq = new CPRmacqBean("00000001");
        CExceptionListBean exception = new CExceptionListBean(PosEmv.PAN, "01");
        assertEquals(0, emv.manageEmvAppParameters(1, visa.toTlvByteArray()));
        assertEquals(0, emv.manageEmvclAppParameters(1, mastercard.toTlvByteArray()));
        assertEquals(0, emv.manageDRL(1, visa.toTlvByteArray()));
        assertEquals(0, emv.managePRmacq(1, prmacq.toTlvByteArray()));
        assertEquals(0, emv.setCRL(9, BytesUtils.hexStringToBytes("A00000000392000001")));
        assertEquals(0, emv.setExceptionList(1, exception.toTlvByteArray()));
        // A bean built with only an AID encodes as 9F06 with its 7 AID bytes and nothing else.
        assertEquals("9F0607A0000000031010", BytesUtils.byte2HexStr(pos.params.get("manageEmvAppParameters")));
        assertEquals("9F0607A0000000041010", BytesUtils.byte2HexStr(pos.params.get("manageEmvclAppParameters")));
        // The PRmacq key 00000001 goes out as tag DF16 with 4 bytes.
        assertEquals("DF160400000001", BytesUtils.byte2HexStr(pos.params.get("managePRmacq")));
        assertArrayEquals(exception.toTlvByteArray(), pos.params.get("setExceptionList"));

        CAPublicKeyInfo key = new CAPublicKeyInfo();
        key.setRid(BytesUtils.hexStringToBytes("A000000003"));
        key.setIndex((byte) 0x92);
        key.setPubKey(new byte[]{1, 2, 3});
        // Mode 1 adds the key, and its index and key bytes reach pos as given.
        assertEquals(0, emv.manageCAPubKey(1, key));
        assertEquals((byte) 0x92, pos.caKeys.get(0).getIndex());
        assertArrayEquals(new byte[]{1, 2, 3}, pos.caKeys.get(0).getPubKey());
        // Mode 2 with no key leaves pos holding no CA keys.
        assertEquals(0, emv.manageCAPubKey(2, null));
        assertTrue(pos.caKeys.isEmpty());
    }

    @Test
    public void debugSwitchAndDefaultIfdSerial() {
        assertEquals(0, emv.switchDebug(1));
        assertEquals(1, pos.debug);
        serial = "V7ABC2101234";
        // Each expected value is what getDefaultIFDSerial must derive from the serial the device
        // binder returns at that moment. A five-character serial yields null.
        assertEquals("2A1234", emv.getDefaultIFDSerial());
        serial = "BLUE123XY";
        assertEquals("XY", emv.getDefaultIFDSerial());
        serial = "SN20240012345678";
        assertEquals("12345678", emv.getDefaultIFDSerial());
        serial = "SHORT";
        assertNull(emv.getDefaultIFDSerial());

        // On an F600, a 16-character serial skips char 9, whatever its prefix
        ShadowSystemProperties.override("ro.ft.product.model", "F600");
        // From here on, the model property reads F600 for the rest of this test.
        serial = "F60AB2110123456";
        assertEquals("1A123456", emv.getDefaultIFDSerial());
        serial = "F60AB21101234567";
        assertEquals("1A234567", emv.getDefaultIFDSerial());
    }
}
