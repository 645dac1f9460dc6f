package com.bellevan.library.smartpos.emv;

import java.util.List;

/**
 * The events of a transaction run in steps (start, continue, end).
 */
public interface OnTransactionResponse {
    void onEndProcess(int code);

    void onAppSelect(boolean isGetDataSuccess, List<CandidateAIDInfo> candidates);

    void onPinEntry(byte cvmType);

    Amount onUpdateTransAmount();

    void onObtainData(int tag, byte[] outData, byte[] status);

    void onSearchCardAgain();

    void onSearchCard();

    void onProcessInteractionPoint(int point);
}
