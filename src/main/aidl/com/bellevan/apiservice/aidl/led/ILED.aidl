package com.bellevan.apiservice.aidl.led;

import com.bellevan.apiservice.aidl.led.LedConfig;

/** The terminal's lights: bit masks of lights, the ring light and the card indicator. 0 = ok. */
interface ILED {
    int ledControl(int ledType);
    int readerLedControl(int ledType);
    int ledRingTurnOn(in LedConfig cfg, int repeatCount);
    int ledRingTurnOff();
    int ledBreathOn(in List<LedConfig> cfgList, int startAngle, int orderType, int delay, long loopCount);
    int ledMarqueeOn(in List<LedConfig> cfgList, int startAngle, int orderType, long loopCount);
    int ledDefault();
    int ledCardIndicator(int cardType, int ledNum, int loopTime, int delayTime);
    int ledControlParts(int ledType);
}
