/*
 * Drives a USB CCID reader that reaches two targets over one link, an SD card (commands tagged
 * typeSD) and a secure element (typeSE), by sending hex-string APDUs. open() enables the module
 * and scans for the reader on a worker thread. Once the user grants permission, mUsbReceiver opens
 * CCIDCommunication and sets connect. connect() then powers the SE and sets connectSE, which the
 * other SE commands check along with connect before returning -3. Every command goes through
 * sendCommand, and its reply is judged by the trailing four-hex-digit status word: 9000 means
 * success and any other word is returned as its integer value. Keys live in KeyManager slots,
 * mostly in taxKeyGroup, and builder collects replies that arrive in 61xx-chained pieces.
 */
package com.bellevan.library.smartpos.taxcontrol;

import static android.content.ContentValues.TAG;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.keymanager.KeyManager;
import com.bellevan.library.smartpos.util.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.FtFiscalSerialPort;

/**
 * @describe  finance control module based on USB CCID interface
 */
public class TaxControl {
    /**
     * Private broadcast action that ties the permission PendingIntent built in initUsb to the
     * filter mUsbReceiver is registered with; both must use this same string.
     */
    private final String ACTION_USB_PERMISSION = "com.example.smartcardreader.USB_PERMISSION";
    private UsbManager usbManager;
    private CCIDCommunication ccidCommunication;
    private UsbDevice usbDevice;
    Context context;
    private static TaxControl instance = null;
    /**
     * True once openConnection succeeds in mUsbReceiver. SD commands need only this flag; it is
     * cleared by disconnect and by a successful ResetUSB.
     */
    private boolean connect = false;
    /**
     * Message-type bytes passed to CCIDCommunication.sendCommand to route a command to the SE
     * (typeSE) or the SD card (typeSD).
     */
    private byte typeSE = 0x6f;
    private byte typeSD = 0x6b;
    private InitUsbListener usbListener;
    private String taxKeyGroup = "tax_key_group";
    /**
     * Set by connect() after the SE powers on and accepts its parameters. Most SE commands require
     * both this and connect.
     */
    private boolean connectSE =false;
    /**
     * Shared accumulator for getResult. Callers must create or clear it before each chained read,
     * or the previous reply's data is prepended.
     */
    private  StringBuffer builder;
    private KeyManager keyManager;
    /**
     * Counts consecutive empty USB scans in initUsb; reset to 0 when a scan gives up or when the
     * permission callback finishes.
     */
    private int scanTimes = 0;

    private TaxControl(Context context){
        this.context = context;
        keyManager = KeyManager.getInstance(context);
    }

    public static TaxControl getInstance(Context context) {
        // Class-level lock so concurrent first calls create only one instance. The Context from
        // the first call is kept; later calls use theirs only to fetch a missing KeyManager.
        synchronized(TaxControl.class){
            if (instance == null) {
                instance = new TaxControl(context);
            }
            if (instance.keyManager == null) { // null until the POS service is bound
                instance.keyManager = KeyManager.getInstance(context);
            }
            return instance;
        }
    }


    /**
     * @param password password
     * @return
     * @describe  Initialize SD card and set the password
     */
    public int InitSD(String password){
        // Passwords of 1 to 16 characters are accepted, so the length always fits in one byte.
        if(TextUtils.isEmpty(password) || password.length()> 16){
            return -1;
        }
        // The length goes out as two hex digits, e.g. "abc" has length 3, so toHexString gives
        // "3", which is padded to "03" and appended after the four-byte header.
        String lenHex = Integer.toHexString(password.length());
        if(lenHex.length()==1){
            lenHex = "0"+lenHex;
        }
        String apdu = "ff050100";

        String pwdHex = BytesUtils.bcd2Ascii(password.getBytes(StandardCharsets.UTF_8));
        apdu = apdu + lenHex+pwdHex;
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            // Only the trailing status word matters here; any data before it is ignored.
            if(result.endsWith("9000")){
                return 0;
            }
            // A non-success status word is returned as its integer value, e.g. a reply ending 6A82
            // returns 0x6A82 = 27266. Callers separate these from the negative local codes -1, -2
            // and -3.
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @param password password
     * @return
     * @describe SD card unlocks and sets a password
     */
    public int Unlock(String password){
        // Same framing as InitSD; only the header differs.
        if(TextUtils.isEmpty(password) || password.length()> 16){
            return -1;
        }
        String lenHex = Integer.toHexString(password.length());
        if(lenHex.length()==1){
            lenHex = "0"+lenHex;
        }
        String apdu = "ff050200";
        String pwdHex = BytesUtils.bcd2Ascii(password.getBytes(StandardCharsets.UTF_8));
        apdu = apdu + lenHex+pwdHex;
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @param oldPwd oldPwd
     * @param newPwd newPwd
     * @return
     * @describe SD card to change the password
     */
    public int ChangePWD(String oldPwd,String newPwd){
        if(TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || oldPwd.length()> 16 || newPwd.length()> 16){
            return -1;
        }
        // The length byte covers both passwords, e.g. 4 + 6 = 10 gives "a" and then "0a"; the
        // maximum 16 + 16 = 32 gives "20".
        String lenHex = Integer.toHexString(oldPwd.length()+newPwd.length());
        if(lenHex.length()==1){
            // 0 + lenHex is int-plus-String concatenation, so it gives the same "0" prefix as the
            // other methods.
            lenHex = 0+lenHex;
        }
        String apdu = "ff050300";

        String oldPwdHex = BytesUtils.bcd2Ascii(oldPwd.getBytes(StandardCharsets.UTF_8));
        String newPwdHex = BytesUtils.bcd2Ascii(newPwd.getBytes(StandardCharsets.UTF_8));

        // Both passwords are sent back to back with no separator, so the card can only split them
        // using its own knowledge of the lengths.
        apdu = apdu + lenHex + oldPwdHex + newPwdHex;
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @param password password
     * @return
     * @describe SD card to cancel password
     */
    public int CancelPWD(String password){
        // Same validation and framing as InitSD, using the cancel header.
        if(TextUtils.isEmpty(password) || password.length()> 16){
            return -1;
        }
        String lenHex = Integer.toHexString(password.length());
        if(lenHex.length()==1){
            lenHex = "0"+lenHex;
        }
        String apdu = "ff050400";

        String pwdHex = BytesUtils.bcd2Ascii(password.getBytes(StandardCharsets.UTF_8));
        apdu = apdu + lenHex+pwdHex;
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @describe SD card format
     * @return
     */
    public int FormatSD(){
        // A fixed command with no parameters; the reply is judged only by its status word.
        String apdu = "ff0504fe00";
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @describe  SD card OK returns status
     * @return
     */
    public int GetSDStatus(){
        String apdu = "ff05000000";
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            // The byte before 9000 carries the state. A reply ending 019000 returns 1, and 009000,
            // 029000 and 039000 return 0, 2 and 3.
            if(result.endsWith("019000")){
                return 1;
            }
            if(result.endsWith("009000")){
                return 0;
            }
            if(result.endsWith("029000")){
                return 2;
            }
            if(result.endsWith("039000")){
                return 3;
            }

            // This runs both for error words and for a successful reply whose state byte is not 00
            // to 03. In the second case, e.g. a reply ending 049000, it returns 0x9000 = 36864.
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @describe  SD card reset
     * @return
     */
    public int ResetSD(){
        String apdu = "ff05060000";
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }


    /**
     * @describe  The USB device is reset
     * @return
     */
    public int ResetUSB(){
        // Sent to the SD target like the other reader commands.
        String apdu = "FF03000000";
        if(connect){
            String result = sendCommand(apdu,typeSD);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                // After a successful reset the link is torn down and ccidCommunication is nulled.
                // Later calls then return -3 at the connect check instead of reaching sendCommand
                // with a null channel, until open() runs again.
                connect = false;
                ccidCommunication.closeConnection();
                ccidCommunication = null;
                return 0;
            }
            return Integer.parseInt(result.substring(result.length()-4),16);
        }else{
            return -3;//connect fail
        }
    }




    /**
     * @describe Scan the USB device used
     */
    public void open(InitUsbListener usbListener){
        // The module is switched on before scanning so the reader can appear in the USB device
        // list.
        FtFiscalSerialPort.enableUsbFinanceModule(true);
        this.usbListener =usbListener;

        // initUsb sleeps between empty scans, so it runs off the caller's thread. A fail() from
        // the scan arrives on this worker thread, while results from mUsbReceiver arrive on the
        // receiver's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initUsb();
            }
        }).start();
    }




    /**
     * @describe SE power on
     * @return
     */
    public int connect(){
        // Needs an open USB link. A power-on failure returns -4 and a parameter failure returns
        // -5, and neither sets connectSE.
        if(connect){
            if(!ccidCommunication.powerOnSE()){
                return -4;
            }else{
                if(!ccidCommunication.setParameters()){
                    return -5;
                }else{
                    // connectSE is set before the authentication below, so it stays true even if
                    // that exchange later fails.
                    connectSE = true;
                }
            }
            // Asks the SE for a challenge. getRandomNum takes the 16 bytes just before the status
            // word from the reply.
            String apdu = "0084000010";
            String deviceRand = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(deviceRand)){
                return -2;
            }
            if(!deviceRand.endsWith("9000")){
                return Integer.parseInt(deviceRand.substring(deviceRand.length()-4), 16);
            }
            String random = getRandomNum(deviceRand);
            // The challenge is encrypted under key index 1 of a different key group from
            // taxKeyGroup, and the result goes back under the 8082 header to finish the handshake.
            byte[] enRandomBytes = aesEncrypt(BytesUtils.hexStringToBytes(random), "ftsafe_internal_group" ,1);
            if(enRandomBytes == null){
                return -1;
            }
            String hostRand = BytesUtils.byte2HexStr(enRandomBytes);
            String hostRandAPDU = "8082000010"+hostRand;
            String result = sendCommand(hostRandAPDU,typeSE);
            if(TextUtils.isEmpty(result)){
                return -2;
            }
            if(result.endsWith("9000")){
                return 0;
            }else{
                return  Integer.parseInt(result.substring(result.length()-4), 16);
            }
        }else{
            return -3;
        }
    }




    /**
     * @return
     * @describe SE power off
     */
    public int disconnect(){
        // Only acts when a link is open; the SE is powered off before the connection is closed. It
        // always returns 0, even when nothing was connected.
        if(connect) {
            connect = false;
            connectSE = false;
            ccidCommunication.powerOffSE();
            ccidCommunication.closeConnection();
        }
        return 0;
    }


    /**
     * @return
     * @describe close USB service
     */
    public int closeFinancial(){
        // Only switches the module off. The connect flags and ccidCommunication are left as they
        // are, so disconnect should normally come first.
        FtFiscalSerialPort.enableUsbFinanceModule(false);
        return 0;
    }


    /**
     * @return
     * @describe device mutual authentication
     */
    public int Auth(){
        // The key group must be selectable even before the connection check, so a KeyManager
        // failure returns -1 rather than -3.
        int retDev = keyManager.setKeyGroupName(taxKeyGroup);
        if (retDev != 0) {
            return -1;
        }
        if(connect && connectSE) {
            String apdu = "0084000010";
            String deviceRand = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(deviceRand)){
                return -2;
            }
            if(!deviceRand.endsWith("9000")){
                return Integer.parseInt(deviceRand.substring(deviceRand.length()-4), 16);
            }
            String random = getRandomNum(deviceRand);
            // The same challenge and response as connect(), but encrypted with taxKeyGroup index
            // 1, where InitKey and ChangeAuthKey install the auth key, and sent with the 80E4
            // header.
            byte[] enRandomBytes = aesEncrypt(BytesUtils.hexStringToBytes(random), taxKeyGroup ,1);
            if(enRandomBytes == null){
                return -1;
            }
            String hostRand = BytesUtils.byte2HexStr(enRandomBytes);
            String hostRandAPDU = "80E4000010"+hostRand;
            String result = sendCommand(hostRandAPDU,typeSE);
            if(TextUtils.isEmpty(result)){
                return -2;
            }
            if(result.endsWith("9000")){
                return 0;
            }else{
                return  Integer.parseInt(result.substring(result.length()-4), 16);
            }
        }else{
            return -3;
        }
    }


    /**
     * @return
     * @describe In the event of an irrecoverable error, unlock the SE
     */
    public int Unlock(){
        // Unlike Auth this does not select the key group itself; aesEncrypt selects it before
        // encrypting.
        if(connect && connectSE) {
            String apdu = "0084000010";
            String deviceRand = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(deviceRand)){
                return -2;
            }
            if(!deviceRand.endsWith("9000")){
                return Integer.parseInt(deviceRand.substring(deviceRand.length()-4), 16);
            }
            String random = getRandomNum(deviceRand);
            // Uses key index 2, where InitKey, ChangedUnlockKey and RestoreKeytoSP install the
            // unlock key, and the 8086 header.
            byte[] enRandomBytes = aesEncrypt(BytesUtils.hexStringToBytes(random), taxKeyGroup ,2);
            if(enRandomBytes == null){
                return -1;
            }
            String hostRand = BytesUtils.byte2HexStr(enRandomBytes);
            String hostRandAPDU = "8086000010"+hostRand;
            String result = sendCommand(hostRandAPDU,typeSE);
            if(TextUtils.isEmpty(result)){
                return -2;
            }
            if(result.endsWith("9000")){
                return 0;
            }else{
                return  Integer.parseInt(result.substring(result.length()-4), 16);
            }
        }else{
            return -3;
        }
    }


    /**
     * @describe The random_1 number in the request card response message is taken out
     * @param deviceRand
     * @return
     */
    private String getRandomNum(String deviceRand) {
        // Takes the 32 hex characters (16 bytes) just before the 4-character status word. A reply
        // shorter than 36 characters throws StringIndexOutOfBoundsException.
        return deviceRand.substring(deviceRand.length()-36,deviceRand.length()-4);
    }




    /**
     * @return
     * @describe Device ID: The Device ID is read from SE
     */
    public String Fiscal_GetDeviceID(){
        if(connect && connectSE) {
            // Returns null when not connected or when there is no reply, the 4-character status
            // word on error, and otherwise the 24 hex characters (12 bytes) before the status
            // word.
            String apdu = "800200000C";
            String result = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(result)){
                return null;
            }
            if(!result.endsWith("9000")){
                return result.substring(result.length()-4);
            }

            return result.substring(result.length()-28,result.length()-4);
        }else{
            return null;
        }
    }


    /**
     * @param authKey
     * @param unlockKey
     * @return
     * @describe  Key information is written to SE
     */
    public int InitKey(String authKey, String unlockKey){
        // Each key must be exactly 32 hex characters, i.e. 16 bytes.
        if(TextUtils.isEmpty(authKey) || authKey.length()!=32 || TextUtils.isEmpty(unlockKey) || unlockKey.length()!=32){
            return -1;
        }

        int retDev = keyManager.setKeyGroupName(taxKeyGroup);
        if (retDev != 0) {
            return -1;
        }

        if(!(connect && connectSE)){
            return -3;
        }

        // Both keys are stored locally first so that getKcv can compute their check values from
        // the slots. A failure of either aborts the call before anything is sent to the SE.
        boolean installSuccessAuth = installKey(authKey,1);
        boolean installSuccessUnlock = installKey(unlockKey,2);

        if(!installSuccessAuth || !installSuccessUnlock){
            return -1;
        }

        // Each key's check value comes from the slot it was just stored in, so the SE receives
        // values that match the local copy.
        String kcvAuth = getKcv(BytesUtils.hexStringToBytes(authKey),1);
        String kcvUnlock = getKcv(BytesUtils.hexStringToBytes(unlockKey),2);

        if(kcvAuth == null || kcvUnlock == null){
            return -1;
        }
        // The data after the header is 16 + 16 + 3 + 3 = 38 bytes, which is 0x26, the last header
        // byte.
        String apdu = "80E1000026"+authKey+unlockKey+kcvAuth+kcvUnlock+"00";
        String result = sendCommand(apdu,typeSE);
        if(TextUtils.isEmpty(result)){
            return -2;
        }
        if(result.endsWith("9000")){
            return 0;
        }else{
            return  Integer.parseInt(result.substring(result.length()-4), 16);
        }
    }

    private boolean installKey(String keyPlain, int index){
        BytesTypeValue tag = new BytesTypeValue();
        byte[] keyBytes = BytesUtils.hexStringToBytes(keyPlain);

        // Stores the 16-byte key in slot index of the currently selected group; callers select
        // taxKeyGroup first. The other arguments are fixed for every call.
        int result = keyManager.loadSymKey(3, index, 4, 0, 0, keyBytes, keyBytes.length, tag);
        if(result == 0){
            return true;
        }
        return false;
    }

    private String getKcv(byte[] keyPlain, int keyIndex){
        BytesTypeValue tag = new BytesTypeValue();
        byte[] kcvBytes = new byte[3];
        // Encrypts the key bytes with the key in slot keyIndex, using the same fixed arguments as
        // aesEncrypt. The output comes back in tag.
        int result = keyManager.symEncryptByIndex(3, keyIndex, 4, 1,new byte[16], 16, keyPlain,
                keyPlain.length, 1, tag);
        if(result != 0){
            return null;
        }
        // Only the first 3 bytes of the output are kept, which become 6 hex characters.
        System.arraycopy(tag.getData(), 0, kcvBytes, 0, 3);

        return BytesUtils.byte2HexStr(kcvBytes);
    }



    /**
     * @param authKey
     * @return
     * @describe  Updates the authentication key for SE
     */
    public int ChangeAuthKey(String authKey){
        if(TextUtils.isEmpty(authKey) || authKey.length()!=32){
            return -1;
        }

        int retDev = keyManager.setKeyGroupName(taxKeyGroup);
        if (retDev != 0) {
            return -1;
        }

        if(!(connect && connectSE)){
            return -3;
        }

        // Only slot 1 is replaced; the unlock key in slot 2 is left as it is.
        boolean installSuccessAuth = installKey(authKey,1);
        if(!installSuccessAuth){
            return -1;
        }

        String kcvAuth = getKcv(BytesUtils.hexStringToBytes(authKey),1);

        if(kcvAuth == null){
            return -1;
        }
        // 16 key bytes plus 3 check bytes make 19 = 0x13, matching the header's length byte.
        String apdu = "80E2000013"+authKey+kcvAuth+"00";
        String result = sendCommand(apdu,typeSE);
        if(TextUtils.isEmpty(result)){
            return -2;
        }
        if(result.endsWith("9000")){
            return 0;
        }else{
            return  Integer.parseInt(result.substring(result.length()-4), 16);
        }
    }




    /**
     * @param unlockKey
     * @return
     * @describe Updates the unlock key for SE
     */
    public int ChangedUnlockKey(String unlockKey){
        if(TextUtils.isEmpty(unlockKey) || unlockKey.length()!=32){
            return -1;
        }

        int retDev = keyManager.setKeyGroupName(taxKeyGroup);
        if (retDev != 0) {
            return -1;
        }

        if(!(connect && connectSE)){
            return -3;
        }

        // Only slot 2 is replaced. The 80E3 command below carries 16 + 3 = 19 bytes, like
        // ChangeAuthKey.
        boolean installSuccessUnlock = installKey(unlockKey,2);

        if(!installSuccessUnlock){
            return -1;
        }

        String kcvUnlock = getKcv(BytesUtils.hexStringToBytes(unlockKey),2);

        if(kcvUnlock == null){
            return -1;
        }
        String apdu = "80E3000013"+unlockKey+kcvUnlock+"00";
        String result = sendCommand(apdu,typeSE);
        if(TextUtils.isEmpty(result)){
            return -2;
        }
        if(result.endsWith("9000") && installSuccessUnlock){
            return 0;
        }else{
            return  Integer.parseInt(result.substring(result.length()-4), 16);
        }
    }



    /**
     * @param contralBlockRec
     * @param recordContent
     * @return
     * @describe Stores information in the z-read block N
     */
    public int writeZRecord(int contralBlockRec, byte[] recordContent){
        // Block numbers run from 0 to 3999, and each record is exactly 512 bytes.
        if(contralBlockRec>3999 || contralBlockRec < 0 ){
            return -6;
        }
        if(recordContent == null || recordContent.length!= 512){
            return -7;
        }
        String fillContent = BytesUtils.byte2HexStr(recordContent);

        // 0x0200 = 512, the fixed record length, written as a three-byte length field.
        String lengthStr = "000200";
        String num = Integer.toHexString(contralBlockRec);
        // The block number is sent as four hex digits, e.g. 300 gives "12c" and then "012c"; the
        // largest, 3999, is "f9f" and then "0f9f".
        num = BytesUtils.leftPadWithZeros(num,4);

        // The whole command is 4 + 4 + 6 + 1024 = 1038 hex characters, i.e. 519 bytes, too long to
        // send in one frame.
        String command = "80D2"+num+lengthStr+fillContent;

        // Split into pieces of 500 characters (250 bytes). A 1038-character command always gives
        // exactly three pieces of 250, 250 and 19 bytes, which is why there are two fa headers and
        // one 13 header below.
        List<String> result = splitIntoGroups(command,250*2);

        String firstCommand = "00C20000fa"+result.get(0);
        String secondCommand = "00C20000fa"+result.get(1);
        String thirdCommand = "00C2000013"+result.get(2);


        if(connect && connectSE){

            // Each piece must return exactly 9000 before the next is sent. A piece with no reply
            // gives "-1" from executeCommand, which parses as -1.
            String result1 = executeCommand(firstCommand);
            if(result1.equals("9000")){
                String result2 = executeCommand(secondCommand);
                if(result2.equals("9000")){
                    String result3 = executeCommand(thirdCommand);
                    if(result3.equals("9000")){
                        return 0;
                    }else{
                        return  Integer.parseInt(result3, 16);
                    }
                }else{
                    return  Integer.parseInt(result2, 16);
                }
            }else{
                return  Integer.parseInt(result1, 16);
            }

        }else{
            return -3;
        }
    }


    private String executeCommand(String command) {
        String response = sendCommand(command,typeSE);
        // Returns only the status word, or "-1" when the reply is empty, so callers can always
        // parse the result as hex.
        if(TextUtils.isEmpty(response)){
            return "-1";
        }else{
            return response.substring(response.length()-4);
        }
    }


    /**
     * @describe Read information in the z-read block N
     */
    public byte[] ReadZRecord(int contralBlockRec){
        // Errors come back as one-byte arrays: {1} for a bad block number or a failed second read,
        // {2} for a failed first read, {3} when not connected. Callers tell them apart from data
        // by length.
        if(contralBlockRec>3999 || contralBlockRec < 0 ){
            return new byte[]{1};
        }
        String num = Integer.toHexString(contralBlockRec);
        num = BytesUtils.leftPadWithZeros(num,4);
        if(connect && connectSE) {
            String apdu = "80B2"+num+"00";
            String response1 = sendCommand(apdu,typeSE);
            // The first reply must end with 6100, meaning more data follows. Any other status,
            // including 9000, is treated as failure here.
            if(TextUtils.isEmpty(response1) || !response1.endsWith("6100")){
                return new byte[]{2};
            }
            // formatResult drops the first 10 bytes and the status word from each reply, and the
            // two data parts are joined in order.
            String first = formatResult(response1);

            String apduGETData = "00C0000000";
            String response = sendCommand(apduGETData,typeSE);
            if(TextUtils.isEmpty(response) || !response.endsWith("9000")){
                return new byte[]{1};
            }
            String second = formatResult(response);

            return BytesUtils.hexStringToBytes(first+second);
        }else{
            return new byte[]{3};
        }
    }


    /**
     * @param contralBlockRec
     * @return
     * @describe Query the operation status of the header information of the z-read block
     */
    public int GetRecordStatus(int contralBlockRec){
        if(contralBlockRec>3999 || contralBlockRec < 0 ){
            return -6;
        }
        String num = Integer.toHexString(contralBlockRec);
        num = BytesUtils.leftPadWithZeros(num,4);
        if(connect && connectSE) {
            // Sends the block number with a one-byte request and reads a one-byte state ahead of
            // the status word.
            String apdu = "8006"+num+"01";
            String status = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(status)){
                return -1;
            }
            // Only the hex digit just before 9000 is checked: 0 returns 0 and 1 returns 1.
            if(status.endsWith("09000")){
                return  0;
            }
            if(status.endsWith("19000")){
                return 1;
            }
           // Anything else, including a successful reply with another state digit, is parsed from
           // the last four characters. For example, ...29000 returns 0x9000 = 36864.
           return  Integer.parseInt(status.substring(status.length()-4),16);

        }else{
            return -3;
        }
    }



    /**
     * @return
     * @describe Gets the number of records in the z-read block
     */
    public int GetRecordCount(){
        if(connect && connectSE) {
            String apdu = "8005000002";
            String count = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(count) ){
                return -2;
            }
            if(count.endsWith("9000")){
                // The two bytes before the status word are the count, e.g. a reply ending 00109000
                // returns 0x0010 = 16.
                return Integer.parseInt(count.substring(count.length()-8,count.length()-4),16);
            }
            // On an error status the status word itself comes back as a positive value, and
            // callers cannot tell it from a count by its sign.
            return Integer.parseInt(count.substring(count.length()-4),16);
        }
            return -3;
    }



    /**
     * @param authKey
     * @param unlockKey
     * @return
     * @describe In the event of inconsistent data in the SP information block, restore the information in the SE information block to the SP
     */
    public int RestoreKeytoSP(String authKey,String unlockKey){
        // Works only on the local KeyManager: no APDU is sent and the connection flags are not
        // checked.
        if(TextUtils.isEmpty(authKey) || authKey.length()!=32 || TextUtils.isEmpty(unlockKey) || unlockKey.length()!=32){
            return -1;
        }
        int retDev = keyManager.setKeyGroupName(taxKeyGroup);
        if (retDev != 0) {
            return -1;
        }
        String expAuthKey = "00000000000000000000000000000000";
        String expUnlockKey = "00000000000000000000000000000000";
        // When both arguments equal the fixed constants above, every key in the selected group is
        // deleted instead of installed, and 0 is returned.
        if(authKey.equals(expAuthKey) && unlockKey.equals(expUnlockKey)){
            keyManager.deleteAllKey();
            return 0;
        }
        // Both slots are attempted even if the first install fails; -1 is returned if either
        // failed.
        boolean installSuccessAuth = installKey(authKey,1);
        boolean installSuccessUnlock = installKey(unlockKey,2);

        if(installSuccessAuth && installSuccessUnlock){
            return  0;
        }else{
            return -1;
        }

    }

    /**
     * @param offset
     * @param context1
     * @return  0 Write successfully
     * -1 read and write the file information error
     * -2 java.lang.NullPointerException
     * -3 The SE module is not connected
     * -6 Error Incorrect parameter input
     * -7 Error Incorrect parameter input
     * -8 Error Incorrect parameter input
     * Other error Error
     * @describe Information written in the control file
     */
    public int WriteCtrlFile(int offset,byte[] context1){
        // Offsets run from 0 to 0x7FF and the write must end within 2048 bytes, e.g. offset 2000
        // allows at most 48 bytes.
        if(offset>0x07FF || offset < 0x0000 ){
            return -6;
        }
        if(context1 == null){
            return -7;
        }
        if(context1.length + offset > 2048){
            return -8;
        }
        // The offset is sent as four hex digits.
        String off = BytesUtils.leftPadWithZeros(Integer.toHexString(offset),4);

        if(connect && connectSE) {
            // Writes longer than 255 bytes do not fit a one-byte length, so a single command is
            // built with a three-byte length and sent in pieces.
            if(context1.length>255){

               String context2 = BytesUtils.byte2HexStr(context1);
                int lc = context1.length;
                // The three-byte length is written as six hex digits, e.g. 300 gives "12c" and
                // then "00012c".
                String lcStr = BytesUtils.leftPadWithZeros(Integer.toHexString(lc),6);
                String apdu = "8008"+off+lcStr+context2+"00";
                // Example: 300 bytes give 4 + 4 + 6 + 600 + 2 = 616 hex characters, split into 500
                // and 116, i.e. pieces of 250 and 58 bytes.
                List<String> result = splitIntoGroups(apdu,250*2);
                for (int i = 0; i < result.size(); i++) {
                    // The last piece carries its own length, e.g. 58 gives "3a". Because the list
                    // always has a last element, this branch always returns, so a long write never
                    // falls through to the short path below.
                    if (i == result.size() - 1) {
                        int len = result.get(i).length()/2;
                        String lcCommand = BytesUtils.leftPadWithZeros(Integer.toHexString(len),2);
                        String commandLast = "00C20000"+lcCommand+ result.get(i);
                        // In this path an empty reply comes back as "-1" and becomes -1, not -2.
                        String responseLast = executeCommand(commandLast);
                        if(responseLast.equals("9000")){
                            return 0;
                        }else{
                            return  Integer.parseInt(responseLast, 16);
                        }
                    }else{
                        String command ="00C20000fa"+ result.get(i);
                        String res = executeCommand(command);
                        if(!res.equals("9000")){
                            return  Integer.parseInt(res, 16);
                        }
                    }

                }
            }
            // Writes of up to 255 bytes go in one command with a one-byte length. A zero-length
            // array is sent with length "00".
            int lc = context1.length;
            String lcStr = BytesUtils.leftPadWithZeros(Integer.toHexString(lc),2);
            String context = BytesUtils.byte2HexStr(context1);
            String apdu = "8008"+off+lcStr+context+"00";
            String result = sendCommand(apdu,typeSE);
            if(TextUtils.isEmpty(result)){
                return -2;//nullpointerexception
            }
            if(result.endsWith("9000")){
                return 0;
            }else{
                return  Integer.parseInt(result.substring(result.length()-4), 16);
            }
        }else{
            return -3;
        }

    }

    /**
     * @param offset
     * @param request
     * @return
     * @describe Read information from the control file
     */
    public byte[] ReadCtrlFile(int offset,byte[] request){
        if(offset>0x07FF || offset < 0x0000 ){
            return new byte[]{1};
        }
        // request must be exactly two bytes; it is sent between the length byte and a trailing 00.
        if(request == null || request.length!=2){
            return new byte[]{7};
        }

        // Starts a fresh accumulator so getResult returns only this read's data.
        builder = new StringBuffer();

        String off = BytesUtils.leftPadWithZeros(Integer.toHexString(offset),4);
        if(connect && connectSE) {
            String apdu = "8007"+off+"02";
            apdu = apdu+ BytesUtils.byte2HexStr(request)+"00";
            String result1 = sendCommand(apdu,typeSE);
            // Collects every 61xx continuation into one hex string. A 6A88 reply gives "00", and
            // any other failure or an empty reply gives null, which returns {2}.
            String result = getResult(result1);
            Log.d(TAG, "============result1：  "+result);
            if(TextUtils.isEmpty(result)){
                return new byte[]{2};//nullpointerexception
            }
            return BytesUtils.hexStringToBytes(result);

        }else{
            return new byte[]{3};//not connect se
        }
    }


    private String getResult(String result){
        if(TextUtils.isEmpty(result) ){
            return null;
        }
        // Tests whether the status word starts with 61, which means more data is waiting. The
        // second status byte gives how much data to ask for next.
        if(result.startsWith("61",result.length()-4)){

            String first = formatResult(result);
            builder.append(first);

            String apduGETData = "00C00000";
            // Builds the follow-up request with that byte as its expected length, e.g. a reply
            // ending 6120 asks for 0x20 bytes.
            apduGETData = apduGETData +result.substring(result.length()-2);
            String response = sendCommand(apduGETData,typeSE);

            // Recurses once for each continuation reply until a 9000 or another status ends the
            // chain. Pieces already appended stay in builder until the caller clears it.
            return getResult(response);
        }else if(result.endsWith("9000")){
            String second = formatResult(result);
            builder.append(second);
            return  builder.toString();
        }else if(result.endsWith("6A88")){
            return "00";
        }else{
            return null;
        }

    }



    private String formatResult(String response1) {
        // Drops the first 20 hex characters (10 bytes) and the trailing status word. A reply
        // shorter than 24 characters throws StringIndexOutOfBoundsException.
        String first = response1.substring(20, response1.length() - 4);
        Log.d(TAG, "============substring：  "+first );
        return first;
    }


    /**
     * @describe  read device ID (index)
     * @return
     */
    public String getDeviceID(){
        if(!connect){
            return "-3";//connect fail
        }

        // Errors come back as the strings "-3" or "-2", or as the 4-character status word. On
        // success the data after the first 10 bytes is returned.
        String apdu = "ff0200000000";

        String result = sendCommand(apdu,typeSD);
        if(TextUtils.isEmpty(result)){
            return "-2";//nullpointerexception
        }
        if(!result.endsWith("9000")){
            return result.substring(result.length()-4);
        }else{
            return result.substring(20,result.length()-4);
        }
    }


    /**
     * @describe SD card indexes PSN
     * @return
     */
    public String getPsn(){
        if(!connect){
            return "-3";//connect fail
        }

        String apdu = "ff0202000000";

        String result = sendCommand(apdu,typeSD);
        if(TextUtils.isEmpty(result)){
            return "-2";//nullpointerexception
        }
        if(!result.endsWith("9000")){
            return result.substring(result.length()-4);
        }else{
            // On success only the 8 hex characters (4 bytes) just before the status word are
            // returned.
            return result.substring(result.length()-12,result.length()-4);
        }
    }




    /**
     * @describe Restores factory settings (empties information contained in all information blocks)
     */
    public int FormatSE(){
        if(connect && connectSE) {
            //select app
            String appApdu = "00A4040008A000000003000000";

            // The select reply may end in 9000 or in 61xx; both count as success here.
            String appResult = sendCommand(appApdu,typeSE);

            if(TextUtils.isEmpty(appResult)){
                return -2;//nullpointerexception
            }
            if(!appResult.endsWith("9000") && !appResult.startsWith("61",appResult.length()-4) ){
                return  Integer.parseInt(appResult.substring(appResult.length()-4), 16);
            }
            //auth start
            String auth = "80500000081122334455667788";
            // The 8-byte value sent in this command is the same one passed below as DE to
            // getBsEnData, so both sides work from the same host value.
            String randomNumBytes  = sendCommand(auth,typeSE);
            // Fresh accumulator for this chained reply; the later steps clear it with setLength(0)
            // before reusing it.
            builder = new StringBuffer();
            String randomNum = getResult(randomNumBytes);

            if(TextUtils.isEmpty(randomNum)){
                return -1;
            }

            //calculate mac
            String bsEnData = getBsEnData(
                    "404142434445464748494A4B4C4D4E4F",
                    "000000000000000000000000",
                    "0182",
                    "000000000000000000000000",
                    "0101",
                    "1122334455667788",
                    randomNum);
            // getBsEnData returns null if the MAC key cannot be loaded or the MAC fails, and that
            // aborts with -1.
            if(bsEnData == null){
                return -1;
            }

            // The data is 8 bytes of cipher text plus an 8-byte MAC, 16 bytes in all.
            String resultformat = sendCommand("8482000010"+bsEnData,typeSE);
            if(TextUtils.isEmpty(resultformat)){
                return -2;//nullpointerexception
            }

            if(!resultformat.endsWith("9000")){
                return  Integer.parseInt(resultformat.substring(resultformat.length()-4), 16);
            }
            //auth end
            String apdu = "80E400800A4F08D156000132001A00";

            String result = sendCommand(apdu,typeSE);
            builder.setLength(0);
            String resultLast = getResult(result);

            if(TextUtils.isEmpty(resultLast)){
                return -1;
            }else{
                // Each chained reply is accepted only when its collected data ends in 00.
                if(!resultLast.endsWith("00")){
                    return -1;
                }
            }

            String format = "80E60C003307D156000132001A08D156000132001A0008D156000132001A00010415C913BD06F2B0FBFBE98C17CA1AA3E49A1FC967AF0600";
            
            // This last command goes through sendCommandSE rather than sendCommand.
            String resultLastHouse = sendCommandSE(format,typeSE);
            
            builder.setLength(0);
            String resultLastFormat = getResult(resultLastHouse);

            if(TextUtils.isEmpty(resultLastFormat)){
                return -1;
            }else{
                if(!resultLastFormat.endsWith("00")){
                    return -1;
                }
            }

            return 0;

        }else{
            return -3;
        }
    }


    /**
     * @describe Get bsEnData
     */
    private String getBsEnData(String sk1,String sk2,String E1,String sk3,String E2,String DE,String randomNum){
        // Takes 8 bytes (hex characters 24 to 40) from the SE's reply, and from them the first 2
        // bytes. A reply shorter than 40 characters throws.
        String DF = randomNum.substring(24,40);
        String DFHead = DF.substring(0,4);
        // Two session keys are derived by 3DES ECB under sk1. Each input is 2 + 2 + 12 = 16 bytes,
        // e.g. "0182" + DFHead + sk2.
        String E1DF = BytesUtils.Ecb3DesEncryption(E1+DFHead+sk2, sk1);

        String E2DF = BytesUtils.Ecb3DesEncryption(E2+DFHead+sk3, sk1);

        // The second derived key must be in slot (6, 3, 2) before getMac runs, because getMac
        // computes with that same slot.
        if(!loadMacKey(E2DF)){
            return null;
        }

        String bsType_2 = "8000000000000000";

        // 8 + 8 + 8 bytes are encrypted under the first derived key, and only the last 8 bytes (16
        // hex characters) are kept.
        String bsEnData = BytesUtils.Ecb3DesEncryption(DF+DE+bsType_2, E1DF);

        String lastData = bsEnData.substring(bsEnData.length()-16);

        // The MAC covers the command header as well as the kept cipher text, followed by the fixed
        // trailing bytes.
        byte[] macData = getMac("8482000010" + lastData +"800000");
        if(macData == null){
            return null;
        }

        // The result is the data part of the 8482 command that FormatSE sends.
        return lastData+BytesUtils.byte2HexStr(macData);
    }


    /**
     * @describe Calculating mac
     */
    private byte[] getMac(String dataPlain){
        byte[] dataPlainBytes = BytesUtils.hexStringToBytes(dataPlain);
        int result = keyManager.setKeyGroupName(taxKeyGroup);
        if (result != 0) {
            return null;
        }
        BytesTypeValue tag = new BytesTypeValue();
        // Uses the key loaded by loadMacKey into the same (6, 3, 2) slot. The 8-byte array is
        // passed as a fixed all-zero input, and the MAC comes back in tag.
        int ret = keyManager.macByIndex(6,3, 2, new byte[8], 8, dataPlainBytes,
                dataPlainBytes.length, 2, 0, tag);
        if(ret != 0){
            return null;
        }
        return tag.getData();

    }



    /**
     * @describe load mac key
     */
    private boolean loadMacKey(String keyStr){
        byte[] keyBytes = BytesUtils.hexStringToBytes(keyStr);

        int result = keyManager.setKeyGroupName(taxKeyGroup);
        if (result != 0) {
            return false;
        }

        BytesTypeValue tag = new BytesTypeValue();

        // Replaces whatever key was in that slot of taxKeyGroup; on any KeyManager error this
        // returns false.
        int ret = keyManager.loadSymKey(6, 3, 2, 0, 0, keyBytes,
                keyBytes.length, tag);
        if(ret == 0){
            return true;
        }
        return false;

    }


    private void initUsb(){
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        Log.d(TAG, "扫描设备结果：  "+deviceList.size());

        // Counts every scan, including the first.
        scanTimes ++;
        if(deviceList.size() == 0){
            // The sixth empty scan in a row reports failure, about five seconds after open() with
            // the one-second sleeps.
            if(scanTimes == 6){
                scanTimes = 0;
                usbListener.fail();
                return;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a RuntimeException on the scan thread, so no
                // listener callback runs.
                throw new RuntimeException(e);
            }
            // The retry is recursive. When it returns, the local list here is still empty, so the
            // check below does nothing and the outer call ends.
            initUsb();
        }

        if(deviceList.size()>0){

            for (Map.Entry<String, UsbDevice> stringUsbDeviceEntry : deviceList.entrySet()) {
                String key = stringUsbDeviceEntry.getKey();
                UsbDevice device = stringUsbDeviceEntry.getValue();
                int vendorId = device.getVendorId();
                int productId = device.getProductId();
                // The last device in the map that matches this vendor and product pair is kept.
                if(vendorId==2414&&productId==1681 ){
                    usbDevice = device;
                }
            }
            if(usbDevice == null){
                usbListener.fail();
                return;
            }

            // The receiver is registered before the permission request so the reply cannot arrive
            // unheard.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

            IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
            context.registerReceiver(mUsbReceiver,intentFilter);
            usbManager.requestPermission(usbDevice,permissionIntent);

        }

    }

    /**
     * Handles the reply to requestPermission. Success needs both granted permission and
     * openConnection() returning 0, and only then is connect set.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Unregisters at once, so each registration in initUsb handles exactly one
                // permission reply.
                TaxControl.this.context.unregisterReceiver(this);

                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    // getBooleanExtra()：uses to confirm whether the user has confirmed permission from the device.
                    if (permission) {
                        // If permission is granted but the intent has no device, neither success
                        // nor fail is called.
                        if (device != null) {
                            ccidCommunication = new CCIDCommunication(usbManager, device);

                            int iResult = ccidCommunication.openConnection();
                            if (iResult == 0) {
                                Log.d(TAG, "connection success");
                                scanTimes = 0;
                                connect = true;
                                usbListener.success();
                            } else {
                                Log.d(TAG, "connection fail");
                                scanTimes = 0;
                                usbListener.fail();
                            }

                            Log.d(TAG,"permission for device " + "success"+ device);
                        }
                    } else {
                        Log.d(TAG,"permission denied for device " + device);
                        scanTimes = 0;
                        usbListener.fail();
                    }

                }
            }
        }
    };




    /**
     * @param MessageToSend
     * @param messageType
     * @return
     * @describe Sends a generic package information request and returns the response data
     */
    private String sendCommand(String MessageToSend, byte messageType) {
        // Hex text goes in and hex text comes out. A null from the channel becomes null, and
        // callers treat that with TextUtils.isEmpty as a missing reply.
        byte[]sendDatas = BytesUtils.hexStringToBytes(MessageToSend);
        byte[] response = ccidCommunication.sendCommand(sendDatas,messageType);
        if(response != null) {
            String hexString = BytesUtils.byte2HexStr(response);
            Log.d(TAG, "hexString:"+hexString);
            return  hexString;
        }
        return null;
    }


    /**
     * Same conversion as sendCommand, but through CCIDCommunication.sendCommandSE; only FormatSE's
     * final command uses it.
     */
    private String sendCommandSE(String MessageToSend, byte messageType) {
        byte[]sendDatas = BytesUtils.hexStringToBytes(MessageToSend);
        byte[] response = ccidCommunication.sendCommandSE(sendDatas,messageType);
        if(response != null) {
            String hexString = BytesUtils.byte2HexStr(response);
            Log.d(TAG, "hexString:"+hexString);
            return  hexString;
        }
        return null;

    }


    private byte[] aesEncrypt(byte[] dataPlain, String keyGroupName, int keyIndex){
        // Selects keyGroupName first, so the key group stays selected after this call returns.
        int result = keyManager.setKeyGroupName(keyGroupName);
        if (result != 0) {
            return null;
        }
        byte[] dataCipher = new byte[16];
        BytesTypeValue tag = new BytesTypeValue();
        // Encrypts with the key at keyIndex of the selected group, with fixed mode arguments and a
        // 16-byte output buffer; the cipher text comes back in tag.
        int ret = keyManager.symEncryptByIndex(3, keyIndex, 4, 1,dataCipher, 16, dataPlain,
                dataPlain.length, 1, tag);
        // For taxKeyGroup only, a return code of 0x71 switches to BytesUtils.encrypt with an
        // all-zero IV. That call receives only the data and the IV, not keyIndex.
        if(keyGroupName.equals(taxKeyGroup) && ret== 0x71){
            byte [] IV = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
            byte[] temp=  BytesUtils.encrypt(dataPlain,IV);
            Log.d(TAG,"================================encrypt:"+temp);
            return temp;
        }else{
            // Any other non-zero code returns null, and callers turn that into -1.
            if(ret != 0){
                Log.d(TAG,"================================ret:"+ret);
                return null;
            }

            Log.d(TAG,"================================getData:"+tag.getData());
            return tag.getData();
        }
    }



    /**
     * @describe Split the string into groups of groupSize characters
     */
    private List<String> splitIntoGroups(String str, int groupSize) {
        // Example: a 616-character string with groupSize 500 gives "first 500" and "last 116". An
        // empty string gives an empty list.
        List<String> groups = new ArrayList<>();
        int length = str.length();

        int startIndex = 0;
        while (startIndex < length) {
            int endIndex = startIndex + groupSize;
            // Math.min keeps the final group from running past the end, so it may be shorter than
            // groupSize.
            String group = str.substring(startIndex, Math.min(endIndex, length));
            groups.add(group);
            startIndex = endIndex;
        }
        return groups;
    }








}
