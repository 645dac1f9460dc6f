package com.welbera.api.emv;

/**
 * The end of IEmv.waitCard: onCardChecked gives the kind of card found (the channel startEMV takes),
 * onError a CardConstant.CardExceptionCode with its message.
 */
interface OnWaitCardListener {
    void onCardChecked(int cardType);
    void onError(int code, String msg);
}
