package com.bellevan.apiservice.aidl.emv;

/** The card found: inserted, tapped, or swiped with its tracks (TRACK1..TRACK3). */
interface ISearchCardListener {
    void onCardInsert();
    void onCardTapped();
    void onCardSwiped(in Bundle tracks);
    void onError(int error);
}
