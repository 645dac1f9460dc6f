package com.bellevan.apiservice.aidl.emv;

import com.bellevan.apiservice.aidl.emv.CandidateAID;
import com.bellevan.apiservice.aidl.emv.CVMMethod;

/** The EMV kernel's events during a transaction; most wait for IEMV.respondEvent. */
interface IEMVEventHandler {
    void onWaitCard(int flag);
    void onAppSelect(boolean isGetDataSuccess, in List<CandidateAID> candidates);
    void onCardHolderVerify(in CVMMethod cvm);
    void onUpdateParameters(in byte[] data);
    void onOnlineProcess(String data);
    void onEndProcess(int code, String expiryDate);
    void onObtainData(int tag, out byte[] outData, out byte[] status);
    void onSendOut(int type, in byte[] data);
    void onProcessInteractionPoint(int point);
}
