package com.bellevan.apiservice.aidl.data;

parcelable ApduResponse;
