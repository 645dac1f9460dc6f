/*
 * Stand-in for the POS service's lights (see PosService): each call writes what it lights to
 * standard output, one "[POS led]" line, keeps it in `lit`, and answers 0.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.led.ILED;
import com.bellevan.apiservice.aidl.led.LedConfig;

import java.util.List;

public class PosLed extends ILED.Stub {
    public String lit;

    private int light(String what) {
        lit = what;
        System.out.println("[POS led] " + what);
        return 0;
    }

    @Override
    public int ledControl(int ledType) {
        return light("lights " + ledType);
    }

    @Override
    public int readerLedControl(int ledType) {
        return light("reader lights " + ledType);
    }

    @Override
    public int ledRingTurnOn(LedConfig cfg, int repeatCount) {
        return light("ring on x" + repeatCount);
    }

    @Override
    public int ledRingTurnOff() {
        return light("ring off");
    }

    @Override
    public int ledBreathOn(List<LedConfig> cfgList, int startAngle, int orderType, int delay, long loopCount) {
        return light("breath " + cfgList.size() + " lights from " + startAngle + " order " + orderType + " x" + loopCount);
    }

    @Override
    public int ledMarqueeOn(List<LedConfig> cfgList, int startAngle, int orderType, long loopCount) {
        return light("marquee " + cfgList.size() + " lights from " + startAngle + " order " + orderType + " x" + loopCount);
    }

    @Override
    public int ledDefault() {
        return light("default");
    }

    @Override
    public int ledCardIndicator(int cardType, int ledNum, int loopTime, int delayTime) {
        return light("card " + cardType + " light " + ledNum + " x" + loopTime);
    }

    @Override
    public int ledControlParts(int ledType) {
        return light("parts lights " + ledType);
    }
}
