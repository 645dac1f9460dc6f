package com.bellevan.library.smartpos.printer;

/**
 * Each language keeps its numeric code: 0 for English, 1 for Chinese.
 */
public enum PrintLanguage {
    /**
     * print language was set to english
     */
    CHAR_EN(0),
    /**
     * print language was set to chinese
     */
    CHAR_CN(1);

    private int printLanguage;
    PrintLanguage(int value) {
        printLanguage = value;
    }
}
