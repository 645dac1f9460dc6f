package com.bellevan.apiservice.aidl.data;

/**
 * The POS service's out-holder: the same parcel layout as the Welbera one.
 */
public class IntValue extends com.welbera.api.data.IntValue {
}
