/*
 * Holds the three tracks of a swiped card as plain mutable fields, each with a getter and setter.
 * A reader fills it through the setters and the consumer reads it back. Nothing is checked,
 * derived or copied in between.
 */
package com.bellevan.library.smartpos.emv;

/**
 * The tracks of a swiped card: each track's text (null when absent) and its read error code
 * (0 when read cleanly).
 */
public class TrackData {
    /**
     * Track texts start as null until their setters run, so a track never set reads the same as an
     * absent one.
     */
    private String track1Data;
    private String track2Data;
    private String track3Data;
    /**
     * Error codes start as 0, so a code never set reads the same as a clean read.
     */
    private int track1errode;
    private int track2errode;
    private int track3errode;

    public String getTrack1Data() {
        return track1Data;
    }

    public void setTrack1Data(String track1Data) {
        this.track1Data = track1Data;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public String getTrack3Data() {
        return track3Data;
    }

    public void setTrack3Data(String track3Data) {
        this.track3Data = track3Data;
    }

    public int getTrack1errode() {
        return track1errode;
    }

    public void setTrack1errode(int track1errode) {
        this.track1errode = track1errode;
    }

    public int getTrack2errode() {
        return track2errode;
    }

    public void setTrack2errode(int track2errode) {
        this.track2errode = track2errode;
    }

    public int getTrack3errode() {
        return track3errode;
    }

    public void setTrack3errode(int track3errode) {
        this.track3errode = track3errode;
    }
}
