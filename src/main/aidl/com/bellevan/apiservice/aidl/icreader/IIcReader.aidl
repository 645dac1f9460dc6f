package com.bellevan.apiservice.aidl.icreader;

import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntValue;
import com.bellevan.apiservice.aidl.icreader.OnIcReaderListener;

/** The contact (IC) card reader. 0 = ok. */
interface IIcReader {
    void openCard(int slot, OnIcReaderListener listener);
    int close();
    int reset(out BytesValue atr);
    int getCardStatus(out IntValue status);
    void cancel();
    int sendApduCustomer(in byte[] cmd, int cmdLen, out byte[] response, out int[] responseLen);
}
