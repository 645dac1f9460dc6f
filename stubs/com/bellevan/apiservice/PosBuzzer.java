/*
 * Stand-in for the POS service's buzzer (see PosService): a beep is written to standard output as
 * a "[POS buzzer]" line; the frequency and volumes set are kept in the public fields. Every call
 * answers 0.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.buzzer.IBuzzer;

public class PosBuzzer extends IBuzzer.Stub {
    public int frequency = 2700, systemVolume = 5, partsVolume = 5;

    @Override
    public int setBuzzerFrequency(int frequency) {
        this.frequency = frequency;
        return 0;
    }

    @Override
    public int beep(int frequency, int onTime, int count, int offTime) {
        System.out.println("[POS buzzer] beep " + frequency + " Hz, " + count + " x " + onTime + " ms");
        return 0;
    }

    @Override
    public int setSystemVolume(int volume) {
        systemVolume = volume;
        return 0;
    }

    @Override
    public int setPartsVolume(int volume) {
        partsVolume = volume;
        return 0;
    }
}
