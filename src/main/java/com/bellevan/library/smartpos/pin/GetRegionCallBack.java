package com.bellevan.library.smartpos.pin;

import com.bellevan.apiservice.aidl.emv.PinpadRegion;

/**
 * Receives the PIN pad layout that PinSeting measured and PIN entry sends to the service.
 */
public interface GetRegionCallBack {
    void onGetRegion(PinpadRegion region);
}
