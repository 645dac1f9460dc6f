/*
 * Moves the three track strings of a swipe across a Binder call in track order. They are fixed by
 * the constructor and exposed only through getters.
 */
package com.bellevan.apiservice.aidl.magreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The three tracks of a swiped card, as the mag reader service reports them. A track the card
 * does not carry is null.
 */
public class TrackData implements Parcelable {
    private String mTrack1Data;
    private String mTrack2Data;
    private String mTrack3Data;

    public TrackData(String track1, String track2, String track3) {
        mTrack1Data = track1;
        mTrack2Data = track2;
        mTrack3Data = track3;
    }

    /**
     * readString returns null for a track written as null, so an absent track stays null rather
     * than becoming an empty string.
     */
    protected TrackData(Parcel in) {
        mTrack1Data = in.readString();
        mTrack2Data = in.readString();
        mTrack3Data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Tracks go out one, two, three, and the Parcel constructor reads them back in the same
        // sequence. Swapping either side would hand one track's data to another.
        dest.writeString(mTrack1Data);
        dest.writeString(mTrack2Data);
        dest.writeString(mTrack3Data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackData> CREATOR = new Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel in) {
            return new TrackData(in);
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };

    public String getmTrack1Data() {
        return mTrack1Data;
    }

    public String getmTrack2Data() {
        return mTrack2Data;
    }

    public String getmTrack3Data() {
        return mTrack3Data;
    }
}
