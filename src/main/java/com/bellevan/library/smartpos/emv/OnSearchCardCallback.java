package com.bellevan.library.smartpos.emv;

/**
 * The result of Emv.searchCard: the card type (1 inserted, 2 tapped, 8 swiped, with its tracks)
 * or an error.
 */
public interface OnSearchCardCallback {
    void onSuccess(int cardType, TrackData trackData);

    void onError(int error);
}
