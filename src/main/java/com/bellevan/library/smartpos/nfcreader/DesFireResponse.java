package com.bellevan.library.smartpos.nfcreader;

/**
 * Out-holder of the DESFire commands: the card's status byte and, where a command returns data,
 * the whole reply (status byte first).
 */
public class DesFireResponse {
    private byte cardState;
    private byte[] respData;

    public byte getCardState() {
        return cardState;
    }

    public void setCardState(byte cardState) {
        this.cardState = cardState;
    }

    public byte[] getRespData() {
        return respData;
    }

    public void setRespData(byte[] respData) {
        this.respData = respData;
    }
}
