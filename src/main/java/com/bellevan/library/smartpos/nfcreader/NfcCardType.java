package com.bellevan.library.smartpos.nfcreader;

/**
 * NFC常量定义
 *
 */
public interface NfcCardType {
    int CARD_NFC_TYPE_1 = 0x35;                //NFC type 1
    int CARD_CIPURSE = 0x36;          //CIPURSE
    int CARD_DesFire = 0x34;
    int CARD_ISO15693 = 0x37;
    int CARD_TYPE_FELICA = 0x04;

    int CARD_Mifare_M0 = 0x30;
    int CARD_Mifare_M1_S50 = 0x31;
    int CARD_Mifare_M1_S70 = 0x32;
    int CARD_Mifare_M2 = 0x33;

    int CARD_TYPE_RF = 0x02;
    /**
     * CPU card types are single bits, 0x40 and 0x80, unlike the plain codes above.
     */
    int CPU_CARD_TYPE_A = (1<<6);  //CPU card type A
    int CPU_CARD_TYPE_B = (1<<7);  //CPU card type B
}
