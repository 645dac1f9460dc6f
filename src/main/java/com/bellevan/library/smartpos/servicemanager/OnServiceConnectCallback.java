package com.bellevan.library.smartpos.servicemanager;

/**
 * The outcome of ServiceManager.bindPosServer: onFail carries 0xe0030001 when the service gave no
 * usable hub.
 */
public interface OnServiceConnectCallback {
    void onSuccess();

    void onFail(int errorCode);
}
