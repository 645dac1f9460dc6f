/*
 * Carries four printer readings as mutable fields that Printer.getStatus sets and the caller then
 * reads; nothing is validated or derived.
 */
package com.bellevan.library.smartpos.printer;

/**
 * The printer's state, filled by Printer.getStatus: gray level, paper present, head temperature
 * and a low battery.
 */
public class PrintStatus {
    /**
     * Starts at 0 until set.
     */
    private int mGray;
    /**
     * Starts as false, so a status that was never filled reads as "no paper".
     */
    private boolean mIsHavePaper;
    private int mTemperature;
    /**
     * Starts as false, so a status that was never filled reads as "battery not low".
     */
    private boolean mIsLowBattery;

    public int getmGray() {
        return mGray;
    }

    public void setmGray(int mGray) {
        this.mGray = mGray;
    }

    public boolean getmIsHavePaper() {
        return mIsHavePaper;
    }

    public void setmIsHavePaper(boolean mIsHavePaper) {
        this.mIsHavePaper = mIsHavePaper;
    }

    public int getmTemperature() {
        return mTemperature;
    }

    public void setmTemperature(int mTemperature) {
        this.mTemperature = mTemperature;
    }

    public boolean getmIsLowBattery() {
        return mIsLowBattery;
    }

    public void setmIsLowBattery(boolean mIsLowBattery) {
        this.mIsLowBattery = mIsLowBattery;
    }
}
