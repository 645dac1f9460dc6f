/*
 * Stand-in for the POS service's EMV kernel (IEMV, see PosService), with one test card present.
 * startEMV runs a plain contact transaction on its own thread: wait card (until searchCard finds
 * the card), app select, card data read (PAN sent out as event 7), update parameters, cardholder
 * verification (the card's CVM: cvm), online process, end process with code 0. Each event but the
 * first and last waits for respondEvent; stopEMV, or no answer within the timeout, ends the flow
 * with ABORTED. searchCard reports the card presented (card: 1 inserted, 2 tapped, 8 swiped, with
 * its tracks). PIN entry "types" the card's PIN and then does pinOutcome: 0 confirm (online: the
 * clear ISO format-0 PIN block, as there is no PIN key here; offline: the card's offlinePinSw),
 * -1 cancel, else onError(pinOutcome). TLV from startEMV, setTLV and respondEvent, and the card's
 * data, are kept and read back by getTlvList/getCardData; parameters are kept as given.
 */
package com.bellevan.apiservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.emv.CAPublicKey;
import com.bellevan.apiservice.aidl.emv.CVMMethod;
import com.bellevan.apiservice.aidl.emv.CandidateAID;
import com.bellevan.apiservice.aidl.emv.ICS;
import com.bellevan.apiservice.aidl.emv.IEMV;
import com.bellevan.apiservice.aidl.emv.IEMVEventHandler;
import com.bellevan.apiservice.aidl.emv.IPinEntryListener;
import com.bellevan.apiservice.aidl.emv.ISearchCardListener;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PosEmv extends IEMV.Stub {
    public static final int ABORTED = -1;
    /** The digit order initPinEntry hands out for the secure keypad. */
    public static final String DIGIT_ORDER = "3816450927";
    public static final String PAN = "4761739001010010";
    public static final String PIN = "1234";
    public static final String TRACK1 = "B4761739001010010^CARD/TEST^25122011000000000000";
    public static final String TRACK2 = "4761739001010010=25122011000000000000";
    private static final String CARD_TLV = "5A08" + PAN + "5F2403251231" + "5F340101"
            + "4F07A0000000031010" + "5009544553542043415244";
    private static final HexFormat HEX = HexFormat.of().withUpperCase();

    public volatile int card = 1;
    public volatile byte cvm = 2;
    public volatile int pinOutcome = 0;
    public volatile int offlinePinSw = 0x9000;

    /** Tag (hex) to value (hex). */
    public final Map<String, String> tlv = new ConcurrentHashMap<>();
    /** The last data each parameter call was given, by call name. */
    public final Map<String, byte[]> params = new ConcurrentHashMap<>();
    public final List<CAPublicKey> caKeys = new CopyOnWriteArrayList<>();
    public volatile ICS ics;
    public volatile int debug;
    /** The Bundle of the last startEMV, searchCard or PIN call, and the PIN call's pad. */
    public volatile Bundle lastParams;
    public volatile PinpadRegion lastRegion;

    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private volatile Thread flow;
    private boolean cardPresent;

    @Override
    public void startEMV(Bundle param, final IEMVEventHandler handler) {
        stopEMV();
        lastParams = param;
        answers.clear();
        putTlv(param.getString("tlvData"));
        final long timeout = param.getInt("timeout") > 0 ? param.getInt("timeout") : 60;
        flow = new Thread(() -> runFlow(handler, timeout), "PosEmv");
        flow.start();
    }

    private void runFlow(IEMVEventHandler h, long timeout) {
        try {
            try {
                h.onWaitCard(0);
                awaitCard(timeout);
                h.onAppSelect(true, List.of(new CandidateAID("TEST CARD", (byte) 1, null, null, (byte) 1,
                        "TEST CARD", HEX.parseHex("A0000000031010"))));
                await(timeout);
                putTlv(CARD_TLV);
                h.onSendOut(7, HEX.parseHex(PAN));
                h.onUpdateParameters(new byte[0]);
                await(timeout);
                h.onCardHolderVerify(new CVMMethod(cvm));
                await(timeout);
                h.onOnlineProcess(getTlvList("9F025A"));
                await(timeout);
                h.onEndProcess(0, tlv.get("5F24"));
            } catch (InterruptedException e) {
                h.onEndProcess(ABORTED, null);
            }
        } catch (RemoteException e) {
            // the caller is gone
        }
    }

    private void await(long seconds) throws InterruptedException {
        if (answers.poll(seconds, TimeUnit.SECONDS) == null) {
            throw new InterruptedException("no answer");
        }
    }

    private synchronized void awaitCard(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!cardPresent) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new InterruptedException("no card");
            }
            wait(left);
        }
    }

    @Override
    public void stopEMV() {
        Thread running = flow;
        if (running != null) {
            running.interrupt();
        }
    }

    @Override
    public int startTransaction(Bundle param, IEMVEventHandler handler) {
        return ABORTED; // the step-wise transaction is not offered by this stand-in
    }

    @Override
    public int continueTransaction(Bundle param, IEMVEventHandler handler) {
        return ABORTED;
    }

    @Override
    public int endTransaction() {
        return 0;
    }

    @Override
    public void searchCard(Bundle param, ISearchCardListener listener) throws RemoteException {
        lastParams = param;
        synchronized (this) {
            cardPresent = true;
            notifyAll();
        }
        if (card == 2) {
            listener.onCardTapped();
        } else if (card == 8) {
            Bundle tracks = new Bundle();
            tracks.putByteArray("TRACK1", track(TRACK1));
            tracks.putByteArray("TRACK2", track(TRACK2));
            listener.onCardSwiped(tracks);
        } else {
            listener.onCardInsert();
        }
    }

    /** A track as the reader gives it: error code 0000, then the text. */
    private static byte[] track(String text) {
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[data.length + 2];
        System.arraycopy(data, 0, out, 2, data.length);
        return out;
    }

    @Override
    public int respondEvent(String tlvData) {
        putTlv(tlvData);
        answers.add(tlvData == null ? "" : tlvData);
        return 0;
    }

    @Override
    public int setTLV(String tag, String value) {
        tlv.put(tag.toUpperCase(), value.toUpperCase());
        return 0;
    }

    /** The kept TLVs of the tags listed (concatenated tag hex), in that order. */
    @Override
    public String getTlvList(String tagList) {
        byte[] tags = HEX.parseHex(tagList.toUpperCase());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tags.length; ) {
            int start = i;
            i = tagEnd(tags, i);
            String tag = HEX.formatHex(tags, start, i);
            String value = tlv.get(tag);
            if (value != null) {
                int len = value.length() / 2;
                out.append(tag).append(len > 255 ? String.format("82%04X", len)
                        : len > 127 ? String.format("81%02X", len) : String.format("%02X", len)).append(value);
            }
        }
        return out.toString();
    }

    @Override
    public String getCardData(String tagList) {
        return getTlvList(tagList);
    }

    private static int tagEnd(byte[] b, int i) {
        if ((b[i++] & 0x1F) == 0x1F) {
            while ((b[i++] & 0x80) != 0) {
            }
        }
        return i;
    }

    private void putTlv(String hex) {
        if (hex == null) {
            return;
        }
        byte[] b = HEX.parseHex(hex);
        for (int i = 0; i < b.length; ) {
            int start = i;
            i = tagEnd(b, i);
            String tag = HEX.formatHex(b, start, i);
            int len = b[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                for (len = 0; n > 0; n--) {
                    len = (len << 8) | (b[i++] & 0xFF);
                }
            }
            tlv.put(tag, HEX.formatHex(b, i, i + len));
            i += len;
        }
    }

    @Override
    public int setICS(ICS ics) {
        this.ics = ics;
        return 0;
    }

    private int keep(String call, byte[] data) {
        params.put(call, data);
        return 0;
    }

    @Override
    public int setDefaultAppParameters(byte[] data) {
        return keep("setDefaultAppParameters", data);
    }

    @Override
    public int manageEmvAppParameters(int operation, byte[] data) {
        return keep("manageEmvAppParameters", data);
    }

    @Override
    public int manageEmvclAppParameters(int operation, byte[] data) {
        return keep("manageEmvclAppParameters", data);
    }

    @Override
    public int manageDRL(int operation, byte[] data) {
        return keep("manageDRL", data);
    }

    @Override
    public int managePRmacq(int operation, byte[] data) {
        return keep("managePRmacq", data);
    }

    @Override
    public int setCRL(int recordSize, byte[] crl) {
        return keep("setCRL", crl);
    }

    @Override
    public int setExceptionList(int recordSize, byte[] list) {
        return keep("setExceptionList", list);
    }

    /** Operation 2 clears the keys; any other adds the key. */
    @Override
    public int manageCAPubKey(int operation, CAPublicKey key) {
        if (operation == 2) {
            caKeys.clear();
        } else {
            caKeys.add(key);
        }
        return 0;
    }

    @Override
    public String initPinEntry() {
        return DIGIT_ORDER;
    }

    @Override
    public void inputOnlinePin(int keyIndex, Bundle param, PinpadRegion region, IPinEntryListener listener)
            throws RemoteException {
        if (enterPin(param, region, listener)) {
            byte[] block = HEX.parseHex(String.format("%02X%-14s", PIN.length(), PIN).replace(' ', 'F'));
            byte[] pan = param.getByteArray("formatPan");
            if (pan != null && pan.length >= 7) {
                // ISO 9564 format 0: the PIN field XOR 0000 and the 12 PAN digits before the check digit
                String digits = HEX.formatHex(pan).replace("F", "");
                byte[] panField = HEX.parseHex("0000" + digits.substring(digits.length() - 13, digits.length() - 1));
                for (int i = 0; i < 8; i++) {
                    block[i] ^= panField[i];
                }
            }
            listener.onConfirm(block);
        }
    }

    @Override
    public void verifyOfflinePin(int type, Bundle param, PinpadRegion region, IPinEntryListener listener)
            throws RemoteException {
        if (enterPin(param, region, listener)) {
            listener.onConfirm(new byte[]{(byte) (offlinePinSw >> 8), (byte) offlinePinSw});
        }
    }

    /** Keys the PIN in; true when the cardholder then confirms. */
    private boolean enterPin(Bundle param, PinpadRegion region, IPinEntryListener listener) throws RemoteException {
        lastParams = param;
        lastRegion = region;
        for (int i = 1; i <= PIN.length(); i++) {
            listener.onKeyDown(i, i);
        }
        if (pinOutcome == -1) {
            listener.onCancel();
        } else if (pinOutcome != 0) {
            listener.onError(pinOutcome);
        }
        return pinOutcome == 0;
    }

    @Override
    public int switchDebug(int debug) {
        this.debug = debug;
        return 0;
    }
}
