/*
 * Stand-in for the POS service's contact (IC) card reader (see PosService): a card sits in the
 * slot. Opening or resetting it gives its ATR, its status is PRESENT, and every APDU is answered
 * 90 00.
 */
package com.bellevan.apiservice;

import android.os.RemoteException;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.icreader.IIcReader;
import com.bellevan.apiservice.aidl.icreader.OnIcReaderListener;

public class PosIcReader extends IIcReader.Stub {
    public static final byte[] ATR = {0x3B, 0x65, 0x00, 0x00, (byte) 0x9C, 0x11, 0x01, 0x01, 0x03};
    public static final int PRESENT = 1;

    /** Writes the status word 90 00 as the whole reply of an APDU. */
    static void answerOk(byte[] response, int[] responseLen) {
        response[0] = (byte) 0x90;
        response[1] = 0x00;
        responseLen[0] = 2;
    }

    @Override
    public void openCard(int slot, OnIcReaderListener listener) throws RemoteException {
        listener.onCardATR(ATR.clone());
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public int reset(BytesValue atr) {
        atr.setData(ATR.clone());
        return 0;
    }

    @Override
    public int getCardStatus(IntValue status) {
        status.setData(PRESENT);
        return 0;
    }

    @Override
    public void cancel() {
    }

    @Override
    public int sendApduCustomer(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
        answerOk(response, responseLen);
        return 0;
    }
}
