package com.bellevan.apiservice.aidl.emv;

import com.bellevan.apiservice.aidl.emv.CAPublicKey;
import com.bellevan.apiservice.aidl.emv.ICS;
import com.bellevan.apiservice.aidl.emv.IEMVEventHandler;
import com.bellevan.apiservice.aidl.emv.IPinEntryListener;
import com.bellevan.apiservice.aidl.emv.ISearchCardListener;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;

/** The EMV kernel: transactions, card search, PIN entry, TLV data and kernel parameters. */
interface IEMV {
    void startEMV(in Bundle param, IEMVEventHandler handler);
    int startTransaction(in Bundle param, IEMVEventHandler handler);
    int continueTransaction(in Bundle param, IEMVEventHandler handler);
    int endTransaction();
    void stopEMV();
    void searchCard(in Bundle param, ISearchCardListener listener);
    int respondEvent(String tlvData);
    int setTLV(String tag, String value);
    String getTlvList(String tagList);
    String getCardData(String tagList);
    int setICS(in ICS ics);
    int setDefaultAppParameters(in byte[] tlv);
    int manageEmvAppParameters(int operation, in byte[] tlv);
    int manageEmvclAppParameters(int operation, in byte[] tlv);
    int manageDRL(int operation, in byte[] tlv);
    int managePRmacq(int operation, in byte[] tlv);
    int manageCAPubKey(int operation, in CAPublicKey key);
    int setCRL(int recordSize, in byte[] crl);
    int setExceptionList(int recordSize, in byte[] list);
    String initPinEntry();
    void inputOnlinePin(int keyIndex, in Bundle param, in PinpadRegion region, IPinEntryListener listener);
    void verifyOfflinePin(int type, in Bundle param, in PinpadRegion region, IPinEntryListener listener);
    int switchDebug(int debug);
}
