/*
 * Stand-in for the POS service's contactless reader (see PosService), with one blank card in the
 * field: openCard/openFelica answer its ATR, polling answers entries 01..08 of a Type A card, an
 * APDU answers status words 90 00, and every other call answers 0 (success). Reads return what was
 * written (one 1 KB memory, zero at start) and blank data elsewhere. The op code and bytes of the
 * last card command stay in lastOp/lastFrame, as a reader's trace shows them.
 */
package com.bellevan.apiservice;

import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.ApduResponse;
import com.bellevan.apiservice.aidl.nfcreader.INfcReader;
import com.bellevan.apiservice.aidl.nfcreader.OnNfcReaderListener;

import java.util.Arrays;

public class PosNfcReader extends INfcReader.Stub {
    public static final byte[] ATR = {0x3B, (byte) 0x88, (byte) 0x80, 0x01, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x09};
    public static final byte[] FELICA_IDM_PMM = {0x01, 0x2E, 0x3D, 0x4C, 0x5B, 0x6A, 0x79, (byte) 0x88,
            0x03, 0x01, 0x4B, 0x02, 0x4F, 0x49, (byte) 0x93, (byte) 0xFF};
    public static final byte[] UL_EV1_VERSION = {0x00, 0x04, 0x03, 0x01, 0x01, 0x00, 0x0B, 0x03};

    /** Polling reply: ATQA, SAK, UID, ATS, ATQB, PUPI, ATTRIB response, card type (0x40: CPU A). */
    public byte[] pollingReply = {0x01, 0x02, 0x04, 0x00, 0x02, 0x01, 0x20, 0x03, 0x04, 0x11, 0x22, 0x33,
            0x44, 0x04, 0x05, 0x05, 0x78, (byte) 0x80, 0x70, 0x02, 0x05, 0x00, 0x06, 0x00, 0x07, 0x00,
            0x08, 0x01, 0x40};
    public final byte[] memory = new byte[1024];
    public final int[] counters = new int[3];
    public int lastOp = -1;
    public byte[] lastFrame;

    private int answer(int op, byte[] in, int inLen, byte[] out, int[] outLen, byte[] reply) {
        lastOp = op;
        lastFrame = Arrays.copyOf(in, inLen);
        System.arraycopy(reply, 0, out, 0, reply.length);
        outLen[0] = reply.length;
        return 0;
    }

    private byte[] read(int from, int len) {
        return Arrays.copyOfRange(memory, from, from + len);
    }

    private byte[] write(int from, byte[] in, int start, int end) {
        System.arraycopy(in, start, memory, from, end - start);
        return new byte[0];
    }

    @Override
    public void openCard(int timeout, OnNfcReaderListener l) throws RemoteException {
        l.onCardATR(ATR);
    }

    @Override
    public void openFelica(int cardType, int systemCode, int timeSlot, OnNfcReaderListener l) throws RemoteException {
        l.onCardATR(FELICA_IDM_PMM);
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public void felicaSendApdu(int command, byte[] dataIn, int dataInLen, OnNfcReaderListener l) {
    }

    @Override
    public void sendApdu(byte[] apdu, int apduLen, ApduResponse resp) {
    }

    @Override
    public boolean isExist() {
        return true;
    }

    @Override
    public void cancel() {
    }

    @Override
    public int sendApduCustomer(byte[] apdu, int apduLen, byte[] apduResponse, int[] sw12) {
        return answer(-1, apdu, apduLen, apduResponse, sw12, new byte[]{(byte) 0x90, 0x00});
    }

    @Override
    public int felicaSendApduCustomer(int serviceCode, byte[] blockList, int blockListLen, byte[] apduResponse, int[] sw12) {
        return answer(serviceCode, blockList, blockListLen, apduResponse, sw12, new byte[16 * (blockListLen / 2)]);
    }

    @Override
    public int select() {
        return 0;
    }

    @Override
    public int mifareCard(int op, byte[] in, int len, byte[] out, int[] outLen) {
        byte[] reply;
        switch (op) {
            case 1: reply = read((in[0] & 0xFF) * 16, 16); break;
            case 2: reply = write((in[0] & 0xFF) * 16, in, 1, len); break;
            case 8: reply = UL_EV1_VERSION; break;
            case 9: reply = read(in[0] * 4, (in[1] - in[0] + 1) * 4); break;
            case 10: reply = write(in[0] * 4, in, 1, len); break;
            case 11: int c = counters[in[0]]; reply = new byte[]{(byte) c, (byte) (c >> 8), (byte) (c >> 16)}; break;
            case 12: counters[in[0]] += (in[1] & 0xFF) | (in[2] & 0xFF) << 8 | (in[3] & 0xFF) << 16; reply = new byte[0]; break;
            case 13: reply = new byte[2]; break;
            case 14: reply = new byte[32]; break;
            case 15: reply = new byte[]{(byte) 0xBD}; break;
            case 16: reply = new byte[1]; break;
            default: reply = new byte[0];
        }
        return answer(op, in, len, out, outLen, reply);
    }

    @Override
    public int powerOn() {
        return 0;
    }

    @Override
    public int ISO14443_Polling(int timeout, byte[] data, int[] len) {
        System.arraycopy(pollingReply, 0, data, 0, pollingReply.length);
        len[0] = pollingReply.length;
        return 0;
    }

    @Override
    public int desfireAuthenticate(int keyId, byte[] key, int sector, int cmdType) {
        lastOp = cmdType;
        lastFrame = key;
        return 0;
    }

    /** DESFire: status byte 00 (OK); read data answers from memory, write data stores. */
    @Override
    public int desfireTransmit(byte[] in, int len, byte[] out, int[] outLen, int timeout, int isAE) {
        byte[] reply = new byte[1];
        int cmd = in[0] & 0xFF;
        if (cmd == 0xBD || cmd == 0x3D) {
            int offset = (in[2] & 0xFF) | (in[3] & 0xFF) << 8;
            int count = (in[5] & 0xFF) | (in[6] & 0xFF) << 8;
            if (cmd == 0xBD) {
                reply = new byte[1 + count];
                System.arraycopy(memory, offset, reply, 1, count);
            } else {
                write(offset, in, 8, len);
            }
        }
        return answer(cmd, in, len, out, outLen, reply);
    }

    @Override
    public int nfcType1TagCard(int op, byte[] in, int len, byte[] out, int[] outLen) {
        byte[] reply;
        switch (op) {
            case 0: reply = new byte[]{0x11, 0x48, 0x01, 0x02, 0x03, 0x04}; break;
            case 1: reply = read(in[0] & 0xFF, 1); break;
            case 2: reply = read(0, 120); break;
            case 3: reply = write(in[0] & 0xFF, in, 1, len); break;
            default: reply = new byte[0];
        }
        return answer(op, in, len, out, outLen, reply);
    }

    @Override
    public int cipurseCardSendApdu(byte[] apdu, int apduTlen, byte[] apduRbuf, int[] apduRlen) {
        return answer(-1, apdu, apduTlen, apduRbuf, apduRlen, new byte[]{(byte) 0x90, 0x00});
    }

    @Override
    public int mifarePlusOp(int op, byte[] in, int len, byte[] out, int[] outLen) {
        byte[] reply;
        switch (op) {
            case 1: reply = read((in[1] & 0xFF) * 16, 16 * in[3]); break;
            case 2: reply = write((in[1] & 0xFF) * 16, in, 3, len); break;
            case 3: reply = read((in[1] & 0xFF) * 16, 4); break;
            case 11: reply = new byte[]{0x04, 0x02, 0x01, 0x00, 0x11, 0x00, 0x03}; break;
            default: reply = new byte[0];
        }
        return answer(op, in, len, out, outLen, reply);
    }

    @Override
    public int iso15693Card(int op, byte[] in, int len, byte[] out, int[] outLen) {
        byte[] reply = new byte[0];
        if (op == 2) {
            reply = read((in[0] & 0xFF) * 4, 4);
        } else if (op == 3) {
            write((in[0] & 0xFF) * 4, in, 1, len);
        }
        return answer(op, in, len, out, outLen, reply);
    }

    @Override
    public int deselect() {
        return 0;
    }

    @Override
    public int active() {
        return 0;
    }
}
