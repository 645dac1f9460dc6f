package com.bellevan.apiservice.aidl.buzzer;

/** The buzzer: frequency in Hz, beeps, and the volumes (0 to 7). */
interface IBuzzer {
    int setBuzzerFrequency(int frequency);
    int beep(int frequency, int onTime, int count, int offTime);
    int setSystemVolume(int volume);
    int setPartsVolume(int volume);
}
