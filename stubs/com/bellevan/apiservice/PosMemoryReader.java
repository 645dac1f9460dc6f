/*
 * Stand-in for the POS service's memory card reader (see PosService): a memory card of the type
 * asked for is present. Select-card (FF A4) answers 90 00 then the 4-byte card type; any other APDU
 * answers 90 00. The AT24 card is a 2 KiB EEPROM kept here: open and close succeed, a write stores
 * its bytes, a read returns them; an access past its end answers -1.
 */
package com.bellevan.apiservice;

import com.bellevan.apiservice.aidl.memoryreader.IMemoryReader;

public class PosMemoryReader extends IMemoryReader.Stub {
    private final byte[] eeprom = new byte[2048];

    @Override
    public int memCard(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
        if (cmd[0] == (byte) 0xFF && cmd[1] == (byte) 0xA4 && cmd[3] == 0x00) {
            byte[] answer = {(byte) 0x90, 0x00, 0x00, 0x00, 0x00, cmd[5]};
            System.arraycopy(answer, 0, response, 0, answer.length);
            responseLen[0] = answer.length;
        } else {
            PosIcReader.answerOk(response, responseLen);
        }
        return 0;
    }

    @Override
    public int at24Card(byte[] cmd, int cmdLen, byte[] response, int[] responseLen) {
        if (cmd[0] != 2 && cmd[0] != 3) {
            responseLen[0] = 0;
            return 0;
        }
        int start = (cmd[3] & 0xff) << 8 | (cmd[4] & 0xff);
        int count = (cmd[5] & 0xff) << 8 | (cmd[6] & 0xff);
        if (start + count > eeprom.length || count > response.length) {
            return -1;
        }
        if (cmd[0] == 3) {
            System.arraycopy(cmd, 7, eeprom, start, count);
            responseLen[0] = 0;
        } else {
            System.arraycopy(eeprom, start, response, 0, count);
            responseLen[0] = count;
        }
        return 0;
    }
}
