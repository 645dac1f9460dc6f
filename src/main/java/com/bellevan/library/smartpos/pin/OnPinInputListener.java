package com.bellevan.library.smartpos.pin;

/**
 * The app's side of PIN entry: label the digit buttons, show the digits typed so far, and the
 * outcome (PIN block online, null for a verified offline PIN).
 */
public interface OnPinInputListener {
    void onError(int error);

    void onSetDigits(Object button, char digit);

    void onSuccess(byte[] pinBlock);

    void onCancel();

    void onTimeout();

    void onDispalyPin(int len, int pinLen);
}
