package com.bellevan.apiservice.aidl.magreader;

parcelable TrackData;
