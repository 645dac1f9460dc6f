package com.bellevan.library.smartpos.emv;

import java.util.List;

/**
 * The app's side of Emv.startEMV: the events of one transaction, delivered on binder threads.
 */
public interface OnEmvResponse {
    /** The transaction ended with the kernel's code (or the card search's error). */
    void onEndProcess(int code, String data);

    /** The card's applications; answer with Emv.respondEvent. */
    void onAppSelect(boolean isGetDataSuccess, List<CandidateAIDInfo> candidates);

    /** A PIN is needed: one of the Emv.EMV_CVMFLAG_* values. */
    void onPinEntry(byte cvmType);

    /** The final amounts for the kernel; must not return null. */
    Amount onUpdateTransAmount();

    /** Go online; answer with Emv.setIssuerOnlineResponseData and Emv.respondEvent. */
    void onOnlineProcess(String data);

    void onObtainData(int tag, byte[] outData, byte[] status);

    /** The card's PAN as hex. */
    void onDisplayPanInfo(String pan);

    void onSearchCardAgain();

    /** Present a card: call Emv.searchCard. */
    void onSearchCard();

    void onProcessInteractionPoint(int point);
}
