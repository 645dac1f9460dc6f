/*
 * Stand-in for the POS service's SAM slots (see PosService): a SAM sits in every slot. Opening or
 * resetting it gives its ATR, its status is PosIcReader.PRESENT, and every APDU is answered 90 00.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.psamreader.IPsamReader;

public class PosPsamReader extends IPsamReader.Stub {
    public static final byte[] ATR = {0x3B, 0x6C, 0x00, 0x00, (byte) 0x80, 0x64, 0x11, 0x65, 0x01, (byte) 0x90, 0x73, 0x00, 0x00, 0x00, (byte) 0x81, 0x07};

    @Override
    public int openCard(int slot, BytesValue atr) {
        atr.setData(ATR.clone());
        return 0;
    }

    @Override
    public int close(int slot) {
        return 0;
    }

    @Override
    public int reset(int slot, BytesValue atr) {
        atr.setData(ATR.clone());
        return 0;
    }

    @Override
    public int getCardStatus(int slot, IntValue status) {
        status.setData(PosIcReader.PRESENT);
        return 0;
    }

    @Override
    public int sendApduCustomer(int slot, byte[] apdu, int apduLen, byte[] response, int[] responseLen) {
        PosIcReader.answerOk(response, responseLen);
        return 0;
    }
}
