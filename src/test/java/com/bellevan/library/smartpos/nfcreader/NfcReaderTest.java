/*
 * Exercises NfcReader across its card families against the NFC reader stub of one hub: ISO 14443
 * polling, Mifare Classic, Ultralight, DESFire, FeliCa, Type 1, Mifare Plus and ISO 15693. Each
 * test gets the reader through reader(), which binds that hub. The tests check the return codes
 * and also the frames the stub records in lastFrame and lastOp, which pins down the byte layout
 * each command builds. Polling runs on a worker thread and is observed through poll(), while the
 * other calls report before they return. The binding is dropped after each test.
 */
package com.bellevan.library.smartpos.nfcreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;

import com.bellevan.apiservice.PosNfcReader;
import com.bellevan.apiservice.PosService;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.servicemanager.ServiceManagerTest;
import com.bellevan.library.smartpos.util.BytesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NfcReaderTest {
    private final PosService.Hub hub = new PosService.Hub();
    /**
     * This is the same stub object the hub serves, so tests can set its pollingReply and read back
     * the frames it received.
     */
    private final PosNfcReader card = hub.nfcReader;

    /**
     * Binds the given hub and returns the context that NfcReader.getInstance takes.
     */
    static Context bind(PosService.Hub hub) {
        return ServiceManagerTest.bind(hub);
    }

    @After
    public void tearDown() {
        ServiceManager.unbindPosServer();
    }

    private NfcReader reader() {
        return NfcReader.getInstance(bind(hub));
    }

    private static byte[] hex(String s) {
        // Spaces are dropped so that test data can be written grouped by field.
        return BytesUtils.hexStringToBytes(s.replace(" ", ""));
    }

    private static String hex(byte[] b) {
        return BytesUtils.byte2HexStr(b);
    }

    /** Collects what openCardEx reports from its worker thread. */
    private static class Polling implements OnNfcPollingCallback {
        /**
         * Written from openCardEx's worker thread and read by the test thread, hence a
         * copy-on-write list.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Override
        public void onError(int retCode) {
            events.add(retCode);
        }

        @Override
        public void onSuccess(ISO14443_PollingInfo info) {
            events.add(info);
        }
    }

    /**
     * Starts an asynchronous poll and waits up to 200 × 10 ms for the first event, then 50 ms
     * more, so that a second, unwanted event is still caught by the size checks. It returns the
     * live list, which the worker thread may still write to.
     */
    private List<Object> poll(NfcReader nfc) throws InterruptedException {
        Polling polling = new Polling();
        nfc.openCardEx(5, polling);
        for (int i = 0; i < 200 && polling.events.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        return polling.events;
    }

    @Test
    public void opensACardAndExchangesApdus() {
        NfcReader nfc = reader();
        List<Object> answers = new CopyOnWriteArrayList<>();
        OnNfcReaderCallback callback = new OnNfcReaderCallback() {
            @Override
            public void onError(int retCode) {
                answers.add(retCode);
            }

            @Override
            public void onCardATR(byte[] atr) {
                answers.add(hex(atr));
            }
        };
        nfc.openCard(0, callback);
        nfc.openFelica(0, 0x0003, 0, callback);
        // Both opens report through the callback before returning: the ATR first, then the FeliCa
        // IDm/PMm.
        assertEquals(List.of(hex(PosNfcReader.ATR), hex(PosNfcReader.FELICA_IDM_PMM)), answers);

        byte[] recv = new byte[256];
        int[] recvLen = new int[1];
        byte[] select = hex("00A404000E325041592E5359532E444446303100");
        assertEquals(0, nfc.sendApduCustomer(select, select.length, recv, recvLen));
        assertEquals("9000", hex(java.util.Arrays.copyOf(recv, recvLen[0])));
        // The stub keeps the exact APDU bytes it was sent.
        assertArrayEquals(select, card.lastFrame);
        assertEquals(0, nfc.felicaSendApdu(0x090F, hex("80008001"), 4, recv, recvLen));
        // The FeliCa exchange reuses recv and overwrites recvLen, here with 32.
        assertEquals(32, recvLen[0]);

        assertTrue(nfc.isExist());
        assertEquals(0, nfc.checkNFCCardreader());
        assertEquals(0, nfc.deselect());
        assertEquals(0, nfc.active());
        assertEquals(0, nfc.mifarePowerOn());
        assertEquals(0, nfc.mifarePowerOff());
        nfc.cancel();
        assertEquals(0, nfc.close());
    }

    @Test
    public void pollsACardAndParsesItsReply() throws Exception {
        NfcReader nfc = reader();
        List<Object> events = poll(nfc);
        assertEquals(1, events.size());
        ISO14443_PollingInfo info = (ISO14443_PollingInfo) events.get(0);
        assertEquals("0400", hex(info.getATQA()));
        assertEquals("20", hex(info.getSAK()));
        assertEquals("11223344", hex(info.getUID()));
        assertEquals("0578807002", hex(info.getATS()));
        assertNull(info.getATQB());
        assertNull(info.getPUPI());
        assertNull(info.getATTRIBResp());
        assertEquals(NfcCardType.CPU_CARD_TYPE_A, info.getType());

        ISO14443_PollingInfo sync = new ISO14443_PollingInfo();
        // The synchronous variant fills the caller's info object and returns its code instead of
        // calling back.
        assertEquals(0, nfc.openCardExSyn(5000, sync));
        assertEquals("11223344", hex(sync.getUID()));
        assertEquals(NfcCardType.CPU_CARD_TYPE_A, sync.getType());
    }

    @Test
    public void aPollingReplyWithAMissingOrCutEntryIsRefused() throws Exception {
        NfcReader nfc = reader();
        // Entry 03 (UID) missing: 01, 02, then 04.
        card.pollingReply = hex("0102 0400 0201 08 0405 0578807002 0500 0600 0700 0801 40");
        // Each entry is a tag byte, a length byte and that many value bytes, so 0405 0578807002 is
        // tag 04 with five bytes. The out-of-order tag is refused with 4 by both the synchronous
        // path and the polled path.
        assertEquals(4, nfc.openCardExSyn(0, new ISO14443_PollingInfo()));
        assertEquals(List.of(4), poll(nfc));

        // The reply stops after entry 05: no room for the tag of entry 06.
        card.pollingReply = hex("0102 0400 0201 08 0304 A1B2C3D4 0400 0506 500000000000");
        ISO14443_PollingInfo info = new ISO14443_PollingInfo();
        assertEquals(18, nfc.openCardExSyn(0, info));
        // Entries parsed before the cut stay in info, so the UID is already set when 18 is
        // returned.
        assertEquals("A1B2C3D4", hex(info.getUID()));
        assertEquals(List.of(18), poll(nfc));

        // Too short to hold eight entries: nothing is parsed.
        card.pollingReply = hex("0100 0200 0300 0400 0500 0600 0700 0800");
        info = new ISO14443_PollingInfo();
        // This reply is accepted with 0 yet sets nothing, so toString prints only its heading.
        assertEquals(0, nfc.openCardExSyn(0, info));
        assertNull(info.getSAK());
        assertEquals("ISO14443_PollingInfo:\n", info.toString());
    }

    @Test
    public void mifareClassicAuthenticatesReadsWritesAndMovesValues() {
        NfcReader nfc = reader();
        byte[] key = hex("FFFFFFFFFFFF");
        byte[] uid = hex("11223344");
        assertEquals(0, nfc.mifareAuthentication(4, new MifareKey(MifareKey.MifareKeyType.MifareKey_A, key), uid));
        // The frame is command 60 for key A, the six key bytes, 04 04, then the UID.
        assertEquals("60FFFFFFFFFFFF040411223344", hex(card.lastFrame));
        // Block 260 (0x104) yields the same bytes after the key as block 4. Only the command
        // changes, to 61 for key B.
        assertEquals(0, nfc.mifareAuthentication(260, new MifareKey(MifareKey.MifareKeyType.MifareKey_B, key), uid));
        assertEquals("61FFFFFFFFFFFF040411223344", hex(card.lastFrame));
        // A four-byte key is refused with 1.
        assertEquals(1, nfc.mifareAuthentication(4, new MifareKey(MifareKey.MifareKeyType.MifareKey_A, uid), uid));

        byte[] block = hex("000102030405060708090A0B0C0D0E0F");
        assertEquals(0, nfc.mifareBlockWrite(5, block));
        byte[] out = new byte[16];
        int[] outLen = new int[1];
        assertEquals(0, nfc.mifareBlockRead(5, out, outLen));
        assertArrayEquals(block, out);
        assertEquals(16, outLen[0]);

        assertEquals(0, nfc.mifareIncrement(6, 0x01020304));
        assertEquals(4, card.lastOp);
        // The value follows the block number, most significant byte first: 0x01020304 gives 01 02
        // 03 04, and 100 below gives 00 00 00 64.
        assertEquals("0601020304", hex(card.lastFrame));
        assertEquals(0, nfc.mifareDecrement(6, 100));
        assertEquals(5, card.lastOp);
        assertEquals("0600000064", hex(card.lastFrame));
        assertEquals(0, nfc.mifareTransfer(6));
        assertEquals(7, card.lastOp);
        // Restore leaves lastOp at 7, like transfer, and its last frame holds only the target
        // block 08.
        assertEquals(0, nfc.mifareRestore(6, 8));
        assertEquals(7, card.lastOp);
        assertEquals("08", hex(card.lastFrame));
    }

    @Test
    public void mifareUltralightCommands() {
        NfcReader nfc = reader();
        BytesTypeValue out = new BytesTypeValue();
        assertEquals(0, nfc.mifare_ul_ev1_GetVersion(out));
        assertArrayEquals(PosNfcReader.UL_EV1_VERSION, out.getData());
        assertEquals(0, nfc.mifare_ul_ev1_c_BlockData(4, hex("CAFEBABE"), 4));
        assertEquals(0, nfc.mifare_ul_ev1_FastRead(4, 5, out));
        // Reading from 4 to 5 returns eight bytes: the four just written to 4, followed by zeros.
        assertEquals("CAFEBABE00000000", hex(out.getData()));

        IntTypeValue counter = new IntTypeValue();
        assertEquals(0, nfc.mifare_ul_ev1_IncrementValue(2, 0x010203));
        // The counter number comes first, then the value in four bytes, least significant first:
        // 0x010203 gives 03 02 01 00.
        assertEquals("0203020100", hex(card.lastFrame));
        assertEquals(0, nfc.mifare_ul_ev1_ReadCnt(2, counter));
        assertEquals(0x010203, counter.getData());
        // Counter 3 is refused with -536674301, unlike counter 2.
        assertEquals(-536674301, nfc.mifare_ul_ev1_ReadCnt(3, counter));

        assertEquals(0, nfc.mifare_ul_ev1_PwdAuth(hex("FFFFFFFF"), out));
        assertEquals("0000", hex(out.getData()));
        assertEquals(0, nfc.mifare_ul_ev1_ReadSign(out));
        assertEquals(32, out.getData().length);
        assertEquals(0, nfc.mifare_ul_ev1_CheckTearingEvent(out));
        assertEquals("BD", hex(out.getData()));
        assertEquals(0, nfc.mifare_ul_ev1_Vcsl(hex("0102"), hex("03"), out));
        assertEquals(16, card.lastOp);
        // The two Vcsl arguments go out back to back as one frame.
        assertEquals("010203", hex(card.lastFrame));
        assertEquals(0, nfc.mifare_ul_c_Authenticate(hex("49454D4B41455242214E4143554F5946")));
        assertEquals(17, card.lastOp);
    }

    @Test
    public void desFireCommandsAreFramedForTheCard() {
        NfcReader nfc = reader();
        assertEquals(0, nfc.desFireAuthenticate(0, new byte[16], 16, 0xAA));
        DesFireResponse response = new DesFireResponse();
        response.setCardState((byte) 0x55);
        assertEquals(0, nfc.desFireSelApp(hex("010203"), 3, response));
        assertEquals("5A010203", hex(card.lastFrame));
        // The response object is overwritten, so the preset card state 0x55 becomes 0.
        assertEquals(0, response.getCardState());

        assertEquals(0, nfc.desFireWriteFile(0, 2, 0x120, 3, hex("A1A2A3"), response));
        // The write frame is command 3D, then file 02, then offset 0x120 as three bytes least
        // significant first (20 01 00), then length 3 in the same form (03 00 00), then the data.
        // The read frame below has the same header with BD as its command.
        assertEquals("3D02200100030000A1A2A3", hex(card.lastFrame));
        assertEquals(0, nfc.desFireReadFile(0, 2, 0x120, 3, response));
        assertEquals("BD02200100030000", hex(card.lastFrame));
        // The response data begins with 00 ahead of the three bytes written.
        assertEquals("00A1A2A3", hex(response.getRespData()));

        assertEquals(0, nfc.desFireGetInfo(5, 2, response));
        assertEquals("F502", hex(card.lastFrame));
        assertEquals(0, nfc.desFireValueFileOp(1, 3, hex("0A000000"), 4, response));
        assertEquals("DC030A000000", hex(card.lastFrame));
        assertEquals(0, nfc.desFireComfirmCancel(true, response));
        // true sends the single byte C7, and false sends A7.
        assertEquals("C7", hex(card.lastFrame));
        assertEquals(0, nfc.desFireComfirmCancel(false, response));
        assertEquals("A7", hex(card.lastFrame));

        BytesTypeValue raw = new BytesTypeValue();
        assertEquals(0, nfc.desFireTransmit(hex("60"), 1, raw, 0, 1));
        assertEquals("00", hex(raw.getData()));
    }

    @Test
    public void felicaType1MifarePlusAndIso15693Cards() {
        NfcReader nfc = reader();
        BytesTypeValue out = new BytesTypeValue();
        assertEquals(0, nfc.nfcType1TagReadId(out));
        assertEquals("114801020304", hex(out.getData()));
        assertEquals(0, nfc.nfcType1TagWrite(0x10, hex("5A")));
        assertEquals(0, nfc.nfcType1TagReadByte(0x10, out));
        assertEquals("5A", hex(out.getData()));
        assertEquals(0, nfc.nfcType1TagReadAll(out));
        assertEquals(120, out.getData().length);

        assertEquals(0, nfc.mifarePlusAuthentication(0, 0x4004, 1, new byte[16]));
        assertEquals("000401", hex(card.lastFrame).substring(0, 6));
        assertEquals(0, nfc.mifarePlusWriteData(0, 3, 0, hex("000001F4")));
        IntTypeValue balance = new IntTypeValue();
        assertEquals(0, nfc.mifarePlusReadBalance(0, 3, 0, 1, balance));
        // The four bytes written, 000001F4, read back as the balance 0x1F4 = 500.
        assertEquals(500, balance.getData());
        assertEquals(0, nfc.mifarePlusReadData(0, 3, 0, 1, out));
        assertEquals(16, out.getData().length);
        assertEquals(0, nfc.mifarePlusIncrement(1, 2, 300));
        // The first two arguments go out as 01 02, then the amount most significant first: 300 =
        // 0x12C gives 00 00 01 2C.
        assertEquals("01020000012C", hex(card.lastFrame));
        assertEquals(0, nfc.mifarePlusDecrement(1, 2, 300));
        assertEquals(10, card.lastOp);
        assertEquals(0, nfc.mifarePlusGetVersion(out));
        assertEquals("04", hex(out.getData()));

        assertEquals(0, nfc.iso15693Search());
        assertEquals(0, nfc.iso15693Select());
        assertEquals(0, nfc.iso15693Write(7, hex("DEADBEEF")));
        assertEquals(0, nfc.iso15693Read(7, out));
        assertEquals("DEADBEEF", hex(out.getData()));
        // A two-byte write is refused with 18, where the four-byte write above was accepted.
        assertEquals(18, nfc.iso15693Write(7, hex("DEAD")));
    }

    @Test
    public void withoutTheServiceOrItsReaderErrorsAreReported() {
        // The hub serves no NFC reader, so calls fail even while the service is bound.
        NfcReader nfc = NfcReader.getInstance(bind(new PosService.Hub() {
            @Override
            public IBinder getNfcReader() {
                return null;
            }
        }));
        List<Integer> errors = new CopyOnWriteArrayList<>();
        nfc.openCard(0, new OnNfcReaderCallback() {
            @Override
            public void onError(int retCode) {
                errors.add(retCode);
            }

            @Override
            public void onCardATR(byte[] atr) {
                errors.add(0);
            }
        });
        // The failure reaches onError before openCard returns, and onCardATR is not called.
        assertEquals(List.of(-536674303), errors);
        assertEquals(-536674303, nfc.openCardExSyn(0, new ISO14443_PollingInfo()));
        assertFalse(nfc.isExist());

        ServiceManager.unbindPosServer();
        // After unbinding, direct calls return the same code as the missing reader did.
        assertEquals(-536674303, nfc.close());
        assertEquals(-536674303, nfc.mifareBlockWrite(1, new byte[16]));
        assertEquals(-536674303, nfc.desFireTransmit(hex("60"), 1, new BytesTypeValue(), 0, 1));
    }
}
