/*
 * Wraps the terminal's remote EMV service in a process-wide singleton. Most public calls first
 * answer DEVICE_MODE_F100 with 21, then look up IServiceManager and the IEMV binder. They report a
 * missing manager or binder as -536674303, a RemoteException as -536674302 and a rejected argument
 * as -536674301. startEMV encodes amounts, transaction type and option flags as TLV hex and
 * registers an event handler that relays each service event to the caller's OnEmvResponse. Card
 * search, cardholder-verification events and PIN entry share state through fields: searchCard
 * records card type and search errors, onCardHolderVerify sets the pinMode and offlinePinType that
 * StartPinInput reads, and onSendOut stores the PAN used for online PIN blocks.
 */
package com.bellevan.library.smartpos.emv;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.emv.CAPublicKey;
import com.bellevan.apiservice.aidl.emv.CVMMethod;
import com.bellevan.apiservice.aidl.emv.CandidateAID;
import com.bellevan.apiservice.aidl.emv.ICS;
import com.bellevan.apiservice.aidl.emv.IEMV;
import com.bellevan.apiservice.aidl.emv.IEMVEventHandler;
import com.bellevan.apiservice.aidl.emv.IPinEntryListener;
import com.bellevan.apiservice.aidl.emv.ISearchCardListener;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;
import com.bellevan.apiservice.aidl.systeminsider.ISystemInsiderF100;
import com.bellevan.library.smartpos.pin.GetRegionCallBack;
import com.bellevan.library.smartpos.pin.OnPinInputListener;
import com.bellevan.library.smartpos.pin.PinSeting;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A single instance is shared by all callers through getInstance. Its fields hold the state of one
 * transaction at a time, and each startEMV or startTransaction resets transCardtype and fallback
 * before it begins.
 */
public class Emv {

    /**
     * These CVM codes are compared with CVMMethod.getCVM() and passed unchanged to onPinEntry.
     * Code 2 routes later PIN entry online. Codes 1 and 4 both route it to offline verification,
     * with offlinePinType 0 and 1 respectively.
     */
    public static final byte EMV_CVMFLAG_PLOFFLINE_PIN_SIGN = 1;
    public static final byte EMV_CVMFLAG_OLPIN_SIGN = 2;
    public static final byte EMV_CVMFLAG_ENOFFLINE_PIN_SIGN = 4;

    /**
     * Inside this class pinMode is only ever assigned PIN_CANCELED_BY_USER or PIN_BYPASS.
     * InternalStartPinInput treats PIN_CANCELED_BY_USER as online PIN entry and any other value,
     * including ones stored through setPinMode, as offline verification.
     */
    private static final byte PIN_CANCELED_BY_USER = 0;
    private static final byte PIN_BYPASS = 1;
    private static final byte PIN_NORMAL = 2;
    private static final byte PIN_TIMEOUT = 3;
    private static final byte OFFLINE_PIN_EXCEED_LIMIT = 4;
    private static final byte OFFLINE_PIN_6983 = 5;

    /**
     * Created lazily under the Emv.class lock and never replaced, so the Context passed on the
     * first successful getInstance call is the one every later call uses.
     */
    private static Emv instance;
    Context context;
    /**
     * Holds 1 after a card insert, 2 after a tap and 8 after a swipe, as set by the searchCard
     * listener. It is reset to 0 by startEMV and startTransaction. A value of 8 makes
     * InternalStartPinInput force online PIN entry.
     */
    private int transCardtype = 0;
    /**
     * Bit mask copied from TransRequest.getCardType() and read by the next searchCard: bit value 1
     * enables supportICCard, 2 supportRFCard and 8 supportMagCard. A mask of 0 sends none of these
     * keys. It is static, so it outlives a single call.
     */
    private static int cardTypeSupport;
    /**
     * Last error code delivered to the search listener's onError. startEMV, startTransaction and
     * searchCard reset it to 0. While it is non-zero, every end-of-process report sends it in
     * place of the service's own code.
     */
    private static int fallback;
    /**
     * Copied from the request in startEMV, and searchCard beeps only while it is true. It
     * therefore keeps the previous transaction's setting until the next startEMV.
     */
    private boolean isNeedBeep = true;
    /**
     * Written by the onCardHolderVerify handlers, reset to PIN_CANCELED_BY_USER after startEMV's
     * onEndProcess and after a RemoteException in PIN entry. InternalStartPinInput reads it to
     * choose the online or offline path.
     */
    private byte pinMode = PIN_CANCELED_BY_USER;
    /**
     * Set to 0 for CVM code 1 and to 1 for CVM code 4, then handed to verifyOfflinePin as its
     * verifyType.
     */
    private byte offlinePinType;
    /**
     * Hex text of the bytes carried by send-out event 7 in startEMV. Online PIN entry uses it as
     * the PAN when PinSeting.getPan() returns null. Because it is static, a PAN from an earlier
     * transaction stays here until it is overwritten.
     */
    private static String pan;
    /**
     * Wait-card codes for onWaitCard. Only CARD_SHOW_CARD_AGAIN is singled out, and it leads to
     * onSearchCardAgain. Every other value leads to onSearchCard.
     */
    private static final byte CARD_EMV_NORMAL = 0;
    private static final byte CARD_SHOW_CARD_AGAIN = 1;
    private static final byte CARD_ISS_SCRIPT_UPDATE = 2;
    private static final byte CARD_EXECUTE_CDCVM = 3;

    private Emv(Context context) {
        this.context = context;
    }

    /**
     * The service check runs before the instance check, so null comes back whenever
     * ServiceManager.checkServiceManager fails, even if an instance already exists. Callers must
     * handle null on every call, not just the first.
     */
    public static Emv getInstance(Context context) {
        synchronized (Emv.class) {
            if (!ServiceManager.checkServiceManager(context)) {
                return null;
            }

            if (instance == null) {
                instance = new Emv(context);
            }
            return instance;
        }
    }

    public byte getPinMode() {
        return pinMode;
    }

    /**
     * Lets a caller override the mode chosen by onCardHolderVerify before calling StartPinInput.
     * Only PIN_CANCELED_BY_USER selects online entry, and a later swipe still forces online.
     */
    public void setPinMode(byte pinMode) {
        this.pinMode = pinMode;
    }

    /**
     * 	Convert a byte array to hex string
     * @param bytes bytes
     * @return hex string
     */
    private static String toHexString(byte... bytes) {
        // Null or zero-length input yields an empty string, so callers need not check before
        // hex-encoding a possibly empty value.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return toHexString(bytes, 0, bytes.length);
    }

    private static final char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 	Convert part of a byte array to hex string
     * @param data byte array
     * @param start start position
     * @param len length of bytes to convert
     * @return hex string
     */
    private static String toHexString(byte[] data, int start, int len) {
        char[] buffer = new char[len * 2];
        // Writes two characters per byte, high nibble first, into a buffer sized len * 2. start +
        // len must not exceed data.length, or the read throws.
        for (int i = start, j = 0, k; i < start + len; i++) {
            k = data[i];
            // The shift binds tighter than &, so this is (k >> 4) & 0xF. The mask drops the sign
            // bits a negative byte gains when widened to int: byte 0xFF gives k = -1, and both
            // nibbles still come out as 'F'. Byte 0x3A gives 58, which splits into 3 and 10 and
            // yields "3A".
            buffer[j++] = HEX[0xF & k >> 4];
            buffer[j++] = HEX[0xF & k];
        }

        return new String(buffer);
    }
    /**
     * 	Convert tag bytes and data bytes to a TLV hex string
     * @param strTag tag
     * @param strData data
     * @return TLV string
     */
    private static String getTLVData(byte[] strTag,byte[] strData) {
        byte[] bytLenth = new byte[0];
        // Null or empty data returns an empty string, so no zero-length TLV is ever produced.
        if ((strData != null) && (strData.length > 0)) {
            int intLenth = strData.length;
            // The length field follows BER encoding. Under 128 bytes it is one byte, 128 to 255
            // bytes use 81 nn, and 256 or more use 82 hi lo. A 200-byte value gets 81 C8, and a
            // 300-byte value gets 82 01 2C. Only the low 16 bits of the length are written in the
            // three-byte form.
            if (intLenth >= 256) {
                bytLenth = new byte[3];
                bytLenth[0] = (byte) 0x82;
                bytLenth[1] = (byte) ((intLenth & 0xFF00) >> 8);
                bytLenth[2] = (byte) (intLenth & 0xFF);
            }else if (intLenth >= 128) {
                bytLenth = new byte[2];
                bytLenth[0] = (byte) 0x81;
                bytLenth[1] = (byte) (intLenth & 0xFF);
            } else if (intLenth > 0) {
                bytLenth = new byte[1];
                bytLenth[0] = (byte) (intLenth & 0xFF);
            }else {
                return "";
            }
            // Tag bytes are copied as given. strTag must be non-null whenever data is present, and
            // the result is the hex text of tag, length and value.
            ByteBuffer bb = ByteBuffer.allocate(strTag.length+ bytLenth.length+ strData.length);
            bb.put(strTag);
            bb.put(bytLenth);
            bb.put(strData);
            return toHexString(bb.array());
        }else {
            return "";
        }
    }

    private byte[] hexToBytes(String hexData){
        // Uppercasing first lets lowercase letters take the same arithmetic path as capitals.
        hexData = hexData.toUpperCase();
        int chars_len = hexData.length();
        // Each output byte consumes two characters. With an odd length the last character is never
        // read, because iCharLen is length / 2.
        int iCharLen=chars_len/2;
        byte[] intArr = new byte[iCharLen];
        int index = 0;
        for (int i = 0; i < iCharLen; i++)
        {
            int char0 = (int) hexData.charAt(index++);
            // ASCII arithmetic: characters up to '9' (57) lose 48, anything higher loses 55, so
            // 'A' (65) becomes 10. Callers use this to pack decimal strings as BCD: "000000001234"
            // becomes 00 00 00 00 12 34.
            if (char0 <= 57)
            {
                char0 = char0 - 48;
            }
            else
            {
                char0 = char0 - 55;
            }

            int char1 = (int) hexData.charAt(index++);
            if (char1 <= 57)
            {
                char1 = char1 - 48;
            }
            else
            {
                char1 = char1 - 55;
            }
            // The first character gives the high nibble and the second the low one: "12" gives (1
            // << 4) | 2 = 0x12.
            char0 = (char0 << 4) | char1;
            intArr[i] = (byte)char0;
        }
        return intArr;
    }

    // convert char to byte
    private static byte charToByte(char c) {
        // indexOf returns -1 for a character outside 0-9A-F, which becomes byte -1.
        // hexStringToBytes uppercases its input first so that lowercase digits are found.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Hex string to byte arrays
     * @param hex hex string
     * @return byte array
     */
    private static byte[] hexStringToBytes(String hex) {  //hex字符串转字节数组
        // Null and empty input return null rather than an empty array. Callers that copy the
        // result, such as getTLV, rely on the service returning non-empty text.
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();

        int len = (hex.length() / 2);
        byte[] result = new byte[len];

        char[] achar = hex.toCharArray();

        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Combines the nibble values at pos and pos + 1: "9F" gives (9 << 4) | 15 = 0x9F. As
            // in hexToBytes, a trailing odd character is not read.
            result[i] = (byte) (charToByte(achar[pos]) << 4 | charToByte(achar[pos + 1]));
        }
        return result;
    }

    private static String reChange(String a){
        char c;
        char[] charArray = a.toCharArray();
        int k = charArray.length - 1;
        // Swaps characters from both ends toward the middle, so "abcd" becomes "dcba". For an odd
        // length the centre character stays in place.
        for(int i = 0; i < charArray.length/2; i++){
            c = charArray[i];
            charArray[i] = charArray[k - i];
            charArray[k - i] = c;
        }
        return String.valueOf(charArray);
    }

    private static String leftMoveIndex(String a,int index){
        String a1 = a.substring(0,index);
        String a2 = a.substring(index);
        // Rotates left by index using three reversals, since reverse(reverse(a1) + reverse(a2))
        // equals a2 + a1. For "ABCDE" and 2 this is "BA" + "EDC" = "BAEDC", reversed to "CDEAB".
        // index must lie between 0 and the length, or substring throws.
        return reChange(reChange(a1)+reChange(a2));
    }

    /**
     * Finds the first occurrence of tag anywhere in the hex string, ignoring case, and reads the
     * length right after it (one byte, or 81 nn / 82 hi lo). "9F0206000000001234" with tag "9F02"
     * reads length 06 and returns "000000001234". Returns null when the tag does not occur.
     */
    private String tlvFindGetData(String tlv,String tag){
        String result = null;
        int lenTag;
        int lenData;
        int lenDataLen;
        byte[] dataLen;
        if((tlv==null) && (tag==null)){
            return null;
        }

        // Both sides are uppercased, so a lowercase tag built by Integer.toHexString, such as
        // "9f02", still matches uppercase service output.
        int index = tlv.toUpperCase().indexOf(tag.toUpperCase());
        if(index ==-1){
            return null;
        }
        // lenTag is the character index just past the tag. The next two characters are the first
        // length byte, which is decoded through hexStringToBytes.
        lenTag = tag.length() + index;
        lenDataLen = lenTag+2;
        dataLen = hexStringToBytes(tlv.substring(lenTag, lenDataLen));
        if((dataLen[0] & 0xFF) < 0x80){
            // A first length byte below 0x80 is the length itself. The value then spans twice that
            // many hex characters, starting right after the length byte.
            result = tlv.substring(lenDataLen,lenDataLen+dataLen[0]*2);
            return result;
        }

        // 81 nn or 82 hi lo: the length bytes come before the value
        int lenBytes = dataLen[0] & 0x7F;
        // For "81C8", lenBytes is 1 and the single length byte "C8" parses to 200. The pointer
        // then moves past that byte, and the value is the next 400 hex characters. A leading 82
        // reads two length bytes instead.
        lenData = Integer.parseInt(tlv.substring(lenDataLen, lenDataLen + lenBytes * 2), 16);
        lenDataLen += lenBytes * 2;
        // The value starts after the length bytes and runs for lenData bytes, which is lenData * 2
        // hex characters. The text must be long enough, or substring throws.
        result = tlv.substring(lenDataLen, lenData*2+lenDataLen);

        return result;
    }


    /**
     * get transaction card type
     * @return card type of the current transaction
     */
    public int getTransCardtype() {
        return transCardtype;
    }

    /**
     * Called from the card-search callbacks with 1, 2 or 8 before the caller's onSuccess runs.
     */
    private void setTransCardtype(int transCardtype) {
        this.transCardtype = transCardtype;
    }

    /**
     * Set parameters and start the EMV process.
     * @param amount transaction amounts, may be null
     * @param transRequest transaction request
     * @param onEmvResponse callback for EMV events
     */
    public void startEMV(final Amount amount, final TransRequest transRequest, final OnEmvResponse onEmvResponse) {
        // Without a callback or a request nothing is reported: the call just returns, because
        // there is nowhere to send an end code.
        if (null == onEmvResponse || null == transRequest) {
            return;
        }
        int iCheckModel = ServiceManager.getDeviceModel();
        // This method returns void, so the DEVICE_MODE_F100 case is reported as end code 21
        // through the callback.
        if (iCheckModel == ServiceManager.DEVICE_MODE_F100) {
            onEmvResponse.onEndProcess(21, null);
            return;
        }

        Map<ITag, TLV> tagTLVs = new HashMap<ITag, TLV>();
        // Both are cleared before anything else, so a card type or search error from an earlier
        // transaction does not reach this transaction's onEndProcess or PIN routing.
        transCardtype = 0;
        fallback = 0;
        IServiceManager iServManager = ServiceManager.getServiceManager(context);
        if (iServManager == null) {
            // -536674303 is the code this class uses whenever the service manager or the EMV
            // binder is missing.
            onEmvResponse.onEndProcess(-536674303, null);
            return;
        }
        // These settings are stored for the following searchCard call, which reads the fields
        // rather than taking parameters. The request's beep and card-type settings therefore apply
        // only to searches made after this startEMV.
        isNeedBeep = transRequest.isNeedBeep();
        cardTypeSupport = transRequest.getCardType();
        if (amount != null) {
            // A negative amount or other amount ends the flow with code 1 before any TLV is built.
            // A null Amount leaves both amount tags out of the data.
            if (amount.getmAmount() < 0 || amount.getmOtherAmount() < 0) {
                onEmvResponse.onEndProcess(1, null);
                return;
            } else {
                // Each amount becomes 12 zero-padded decimal digits and then 6 BCD bytes through
                // hexToBytes: 1234 becomes "000000001234" and then 00 00 00 00 12 34.
                String azAmount = String.format(Locale.US, "%012d", amount.getmAmount());
                String azOtherAmount = String.format(Locale.US, "%012d", amount.getmOtherAmount());
                Log.e("FTSDK", "azAmount " + azAmount);
                TLV tlv = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(azAmount));
                tagTLVs.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, tlv);
                tlv = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(azOtherAmount));
                tagTLVs.put(PaymentTags.AMOUNT_OTHER_NUMERIC, tlv);
            }
        }
        // The transaction type becomes two decimal digits packed into one byte: 9 gives "09" and
        // byte 0x09, and 20 gives byte 0x20.
        String azTransType = String.format(Locale.US,"%02d", transRequest.getmTransType());
        Log.e("FTSDK", "azTransType " + azTransType);
        TLV tlv = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(azTransType));
        tagTLVs.put(PaymentTags.TRANSACTION_TYPE, tlv);
        // The currency code is packed as written, so it is expected as an even-length digit
        // string. For example, "0123" becomes bytes 01 23.
        if (transRequest.getmCurrencyCode() != null) {
            tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(transRequest.getmCurrencyCode()));
            tagTLVs.put(PaymentTags.TRANSACTION_CURRENCY_CODE, tlv);
        }
        //fallback default 01
        String azFallback = transRequest.isMagTransServiceCodeProcess() ? "00" : "01";
        // Service-code processing switched on sends 00, and switched off sends 01. This flag and
        // the two below are each a one-byte TLV built the same way.
        tlv = new TLV(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, hexToBytes(azFallback));
        tagTLVs.put(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, tlv);

        String quickPass = transRequest.isMagTransQuickPass() ? "01" : "00";
        tlv = new TLV(PaymentTags.FT_MAG_QUICK_PASS, hexToBytes(quickPass));
        tagTLVs.put(PaymentTags.FT_MAG_QUICK_PASS, tlv);
        String verifySkip = transRequest.isVerifyPinSkip() ? "01" : "00";
        tlv = new TLV(PaymentTags.FT_VERIFY_PIN_SKIP, hexToBytes(verifySkip));
        tagTLVs.put(PaymentTags.FT_VERIFY_PIN_SKIP, tlv);
        // The see-phone flag is added only when requested. When the option is off the tag is
        // absent rather than sent as 00.
        if(transRequest.isSeePhoneContinueTrans()){
            tlv = new TLV(PaymentTags.FT_AMEX_SEE_PHONE_FLAG, new byte[]{1});
            tagTLVs.put(PaymentTags.FT_AMEX_SEE_PHONE_FLAG, tlv);
        }

        String azTrans = TlvUtil.getTlvString(tagTLVs);
        // Extra TLV hex from the request is appended verbatim after the encoded tags, without any
        // check or re-encoding, so it must already be well-formed hex TLV.
        if (transRequest.getAdditionalTlvData() != null) {
            azTrans += transRequest.getAdditionalTlvData();
        }
        Log.e("FTSDK", "azTrans " + azTrans);
        try {
            final Bundle bundle = new Bundle();
            // The timeout comes from the request's maximum EMV thread wait. Each boolean below
            // copies one stage-callback option of TransRequest under its own bundle key.
            bundle.putInt("timeout", transRequest.getMaxTimeoutEMVThreadWait());
            bundle.putString("tlvData", azTrans);
            bundle.putBoolean("finalSelect", transRequest.isFinalSelectCallback());
            bundle.putBoolean("getProcessOption", transRequest.isGetProcessOptionCallback());
            bundle.putBoolean("readRecord", transRequest.isReadRecordCallback());
            bundle.putBoolean("offlineDataAuthentication", transRequest.isOfflineDataAuthenticationCallback());
            bundle.putBoolean("processLimit", transRequest.isProcessLimitCallback());
            bundle.putBoolean("cardHolderVerify", transRequest.isCardHolderVerfyCallback());
            bundle.putBoolean("terminalRiskManage", transRequest.isTerminalRiskCallback());
            bundle.putBoolean("terminalActionAnalysis", transRequest.isTerminalActionAnalysisCallback());
            bundle.putBoolean("issuerAuthentication", transRequest.isIssuerAuthenticationCallback());

            // The binder is declared final so the event handler below can answer the same IEMV
            // object through respondEvent.
            final IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (null == ieemv) {
                onEmvResponse.onEndProcess(-536674303, null);
                return;
            }
            // Registers the handler whose methods relay service events to onEmvResponse. Several
            // of them also change pinMode, offlinePinType, pan or fallback.
            ieemv.startEMV(bundle, new IEMVEventHandler.Stub() {
                @Override
                public void onAppSelect(boolean isGetDataSuccess, List<CandidateAID> listdata) throws RemoteException {
                    // When app-selection callbacks are enabled, each CandidateAID is copied field
                    // by field into a CandidateAIDInfo, and the whole list goes to the caller.
                    // Otherwise the service is answered at once with the fixed response
                    // "1F660100", and no caller callback runs.
                    if (transRequest.isEnableAppSelectCallback()) {
                        List<CandidateAIDInfo> infos = new ArrayList<CandidateAIDInfo>();
                        for (int i = 0; i < listdata.size(); i++) {
                            CandidateAIDInfo info = new CandidateAIDInfo();
                            info.setAppname_tag9F12(listdata.get(i).getAppname_tag9F12());
                            info.setAPI_tag87(listdata.get(i).getAPI_tag87());
                            info.setPpse_ASRPD_tag9F0A(listdata.get(i).getPpse_ASRPD_tag9F0A());
                            info.setADF_ASRPD(listdata.get(i).getADF_ASRPD_tagxxxx());
                            info.setCodeTableIndex_tag9F11(listdata.get(i).getCodeTableIndex_tag9F11());
                            info.setApplicationLabel_tag50(listdata.get(i).getApplicationLabel_tag50());
                            info.setDFName_tag84(listdata.get(i).getDFName_tag84());
                            infos.add(info);
                        }
                        onEmvResponse.onAppSelect(isGetDataSuccess, infos);
                    } else {
                        ieemv.respondEvent("1F660100");
                    }
                }

                @Override
                public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                    // The CVM code chooses the path StartPinInput will take. Code 2 sets pinMode
                    // to PIN_CANCELED_BY_USER (online), while codes 1 and 4 set PIN_BYPASS
                    // (offline) with offlinePinType 0 or 1. The caller then receives the same code
                    // through onPinEntry.
                    byte verifyType = cvmMethod.getCVM();
                    switch (verifyType){
                        case EMV_CVMFLAG_OLPIN_SIGN:
                            pinMode = PIN_CANCELED_BY_USER;
                            onEmvResponse.onPinEntry(EMV_CVMFLAG_OLPIN_SIGN);
                            break;

                        case EMV_CVMFLAG_PLOFFLINE_PIN_SIGN:
                            pinMode = PIN_BYPASS;
                            offlinePinType = 0;
                            onEmvResponse.onPinEntry(EMV_CVMFLAG_PLOFFLINE_PIN_SIGN);
                            break;
                        case EMV_CVMFLAG_ENOFFLINE_PIN_SIGN:
                            pinMode = PIN_BYPASS;
                            offlinePinType = 1;
                            onEmvResponse.onPinEntry(EMV_CVMFLAG_ENOFFLINE_PIN_SIGN);
                            break;

                        default:
                            Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                            try {
                                // Any other CVM is answered with a null response at once, and the
                                // caller is not notified. A RemoteException here is only printed.
                                ieemv.respondEvent(null);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                @Override
                public void onUpdateParameters(byte[] arg0) throws RemoteException {
                    // The caller supplies the new amount, which must be non-null. It is re-encoded
                    // into the same two BCD tags as in startEMV and sent back as this event's
                    // response.
                    Amount updateAmount = onEmvResponse.onUpdateTransAmount();
                    String azAmount = String.format(Locale.US, "%012d", updateAmount.getmAmount());
                    String azOtherAmount = String.format(Locale.US, "%012d", updateAmount.getmOtherAmount());
                    Map<ITag, TLV> tagTLVs = new HashMap<ITag, TLV>();
                    TLV tlv = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(azAmount));
                    tagTLVs.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, tlv);
                    tlv = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(azOtherAmount));
                    tagTLVs.put(PaymentTags.AMOUNT_OTHER_NUMERIC, tlv);
                    String azTrans = TlvUtil.getTlvString(tagTLVs);
                    Log.e("FTSDK", "azTrans " + azTrans);
                    ieemv.respondEvent(azTrans);
                }

                @Override
                public void onOnlineProcess(String s) throws RemoteException {
                    // The string the service passes in is not forwarded, because the caller's
                    // onOnlineProcess always receives null.
                    onEmvResponse.onOnlineProcess(null);
                }

                @Override
                public void onEndProcess(int code, String expiryDate) throws RemoteException {
                    // A search error recorded in fallback takes precedence over the service's
                    // code, so the caller sees the card-read failure rather than a generic end
                    // code. The expiry date is not forwarded.
                    if (fallback != 0) {
                        onEmvResponse.onEndProcess(fallback, null);
                    } else {
                        onEmvResponse.onEndProcess(code, null);
                    }
                    // pinMode goes back to the online value, so the next transaction does not
                    // inherit an offline choice from this one.
                    pinMode = PIN_CANCELED_BY_USER;
                }

                @Override
                public void onObtainData(int tag, byte[] outData, byte[] status) throws RemoteException {
                    onEmvResponse.onObtainData(tag, outData, status);
                }

                @Override
                public void onSendOut(int arg0, byte[] arg1) throws RemoteException {
                    // Only send-out event 7 is handled. Its bytes are hex-encoded into the static
                    // pan (bytes 12 34 give "1234") and shown to the caller. Online PIN entry
                    // later uses this pan when PinSeting has none.
                    if (arg0 == 7) {
                        pan = bytesToHex(arg1);
                        onEmvResponse.onDisplayPanInfo(pan);
                    }
                }

                @Override
                public void onWaitCard(int i) throws RemoteException {
                    if (i == CARD_SHOW_CARD_AGAIN) {
                        onEmvResponse.onSearchCardAgain();
                    } else {
                        onEmvResponse.onSearchCard();
                    }
                }

                @Override
                public void onProcessInteractionPoint(int i) throws RemoteException {
                    // The interaction-point code is passed to the caller unchanged.
                    onEmvResponse.onProcessInteractionPoint(i);
                }
            });
        } catch (RemoteException e) {
            // A binder failure while starting ends the flow with -536674302 and an empty expiry
            // string.
            e.printStackTrace();
            onEmvResponse.onEndProcess(-536674302, "");
        }
    }

    /**
     * 停止EMV流程
     */
    public void stopEMV() {
        // Reports nothing: DEVICE_MODE_F100, a missing service and a RemoteException all end
        // silently, with no result code.
        int iCheckModel = ServiceManager.getDeviceModel();

        try {
            if(iCheckModel != ServiceManager.DEVICE_MODE_F100) {
                IServiceManager iServManager = ServiceManager.getServiceManager(context);
                if (iServManager == null) {
                    return;
                }
                IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
                if (ieemv == null) {
                    return;
                }
                ieemv.stopEMV();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }



    /**
     * Respond to a pending EMV event.
     * @param tlvData response data in TLV format
     */
    public int respondEvent(String tlvData) {
        // Answers an event the handler left to the caller, such as app selection when its callback
        // is enabled. tlvData goes to the service as given, including null.
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // Returns the service's own result code whenever the binder call succeeds.
            return ieemv.respondEvent(tlvData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * set EMV data by TLV(Tag-Length-Value)
     * @param tag tag
     * @param tlv value
     */
    public int setTLV(String tag, String tlv) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The argument check comes after the binder lookups, so a missing service is reported
            // before a null tag or value.
            if ((null == tag)||(null == tlv)) {
                return -536674301;
            }
            return ieemv.setTLV(tag, tlv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }


    /**
     * Synchronized on this instance together with both getTLV overloads, so only one of these
     * reads runs at a time. Returns the service's TLV hex for the tag list, or null on
     * DEVICE_MODE_F100, a missing service, a null tagList or a RemoteException.
     */
    public synchronized String getTlvList(String tagList) {
        String result = null;
        Log.d("FTSDK", "getTlvList :" + tagList);
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  null;
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return null;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return null;
            }
            if (null == tagList) {
                return null;
            }
            result = ieemv.getTlvList(tagList);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        Log.d("FTSDK", "result :" + result);
        return result;
    }

    /**
     * read EMV data by string
     * @param tag tag list
     * @param temp receives the data
     * @param len stores length of temp
     */
    public synchronized void getTLV(String tag,byte[] temp,int[] len) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return;
        }
        // len[0] is zeroed before any other exit, so every early return below reports no data. The
        // DEVICE_MODE_F100 branch above returns earlier and leaves len untouched.
        len[0] = 0;
        if (null == temp) {
            return;
        }
        Log.d("FTSDK", "getTLV :" + tag);
        try{
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                Log.d("FTSDK", "iServiceManager = null");
                return;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                Log.d("FTSDK", "iemv = null");
                return;
            }
            // The whole TLV text for the tag list is converted to bytes, with tags and lengths
            // included. temp must be at least that long, or arraycopy throws.
            String result = ieemv.getTlvList(tag);
            if (result == null) {
                Log.d("FTSDK", "result = null");
                return;
            }
            if (result.length() == 0) {
                Log.d("FTSDK", "result.length() == 0");
                return;
            }
            Log.d("FTSDK", "getTLV result:" + result);
            byte[] result_tlv = hexStringToBytes(result);
            System.arraycopy(result_tlv, 0, temp, 0, result_tlv.length);
            // len[0] is set only after a successful copy. A RemoteException is swallowed and
            // leaves it at 0.
            len[0] = result_tlv.length;
        }catch (RemoteException e){

        }

    }

    /**
     * read EMV data by integer
     * @param tag tag
     * @param temp receives the value
     * @param len stores length of temp
     */
    public synchronized void getTLV(int tag,byte[] temp,int[] len) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return;
        }
        // As in the String overload, len[0] is cleared first, so every early exit below reports no
        // data.
        len[0] = 0;
        Log.d("FTSDK", "getTLV :" + tag);
        if (null == temp){
            return;
        }
        try{
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return;
            }
            // Integer.toHexString gives lowercase digits without leading zeros: 0x9F02 becomes
            // "9f02", and 0x5A becomes "5a".
            String stringTag = Integer.toHexString(tag);
            String result = ieemv.getTlvList(stringTag);
            if (result == null) {
                return;
            }
            // Unlike the String overload, only the value is extracted. For service output
            // "9F0206000000001234", temp receives 00 00 00 00 12 34 and len[0] becomes 6.
            String result1 = tlvFindGetData(result,stringTag);
            if(result1 == null){
                return;
            }
            Log.d("FTSDK", "getTLV result:" + result1);
            byte[] result_tlv = hexStringToBytes(result1);
            System.arraycopy(result_tlv, 0, temp, 0, result_tlv.length);
            len[0] = result_tlv.length;

        }catch (RemoteException e){

        }
    }

    /**
     * Set the default ICS and the default app parameters.
     * @param tlv parameters in TLV format
     */
    public int setDefaultAppParameters(byte[] tlv) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }

        try {

            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The ICS is built from a freshly constructed ICSparameter, so its default flags are
            // sent, not whatever an earlier setICS applied.
            ICSparameter icSparameter=new ICSparameter();
            ICS ics=new ICS();
            ics.setSupportPSESelection(icSparameter.isEMVSupportPSESelection());
            ics.setSupportCardholderConfirm(icSparameter.isEMVSupportCardholderConfirm());
            ics.setSupportPartialAIDSelect(icSparameter.isEMVSupportPartialAIDSelect());
            ics.setSupportMultiLanguage(icSparameter.isEMVSupportMultiLanguage());
            ics.setSupportASRPD(icSparameter.isEMVSupportASRPD());
            ics.setSupportRevocationOfIssuerPubKeyCert(icSparameter.isEMVSupportRevocationOfIssuerPubKeyCert());
            ics.setSupportDefaultDDOL(icSparameter.isEMVSupportDefaultDDOL());
            ics.setSupportPINBypass(icSparameter.isEMVSupportPINBypass());
            ics.setSupportSubsequentPINBypass(icSparameter.isEMVSupportSubsequentPINBypass());
            ics.setSupportGetPINTryCounter(icSparameter.isEMVSupportGetPINTryCounter());
            ics.setSupportExceptionFile(icSparameter.isEMVSupportExceptionFile());
            ics.setSupportDefaultActionCodeSkipped(icSparameter.isEMVSupportDefaultActionCodeSkipped());
            ics.setSupportForcedOnline(icSparameter.isEMVSupportForcedOnline());
            ics.setSupportForcedAcceptance(icSparameter.isEMVSupportForcedAcceptance());
            ics.setSupportAdvice(icSparameter.isEMVSupportAdvice());
            ics.setSupportIssuerReferral(icSparameter.isEMVSupportIssuerReferral());
            ics.setSupportDefaultTDOL(icSparameter.isEMVSupportDefaultTDOL());
            // The ICS goes to the service before the app parameters. Its result code is discarded,
            // and only setDefaultAppParameters' code is returned.
            ieemv.setICS(ics);

            return ieemv.setDefaultAppParameters(tlv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * @param icSparameter ICS settings
     */
    public int setICS(ICSparameter icSparameter) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }
        ICS ics=new ICS();
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // Null settings give -536674301, but only after the service lookups have succeeded.
            if (null== icSparameter) {
                return -536674301;
            }
            // Each of the 17 support flags is copied one to one from ICSparameter's getter to the
            // matching ICS setter. A new flag needs a line here and in setDefaultAppParameters.
            ics.setSupportPSESelection(icSparameter.isEMVSupportPSESelection());
            ics.setSupportCardholderConfirm(icSparameter.isEMVSupportCardholderConfirm());
            ics.setSupportPartialAIDSelect(icSparameter.isEMVSupportPartialAIDSelect());
            ics.setSupportMultiLanguage(icSparameter.isEMVSupportMultiLanguage());
            ics.setSupportASRPD(icSparameter.isEMVSupportASRPD());
            ics.setSupportRevocationOfIssuerPubKeyCert(icSparameter.isEMVSupportRevocationOfIssuerPubKeyCert());
            ics.setSupportDefaultDDOL(icSparameter.isEMVSupportDefaultDDOL());
            ics.setSupportPINBypass(icSparameter.isEMVSupportPINBypass());
            ics.setSupportSubsequentPINBypass(icSparameter.isEMVSupportSubsequentPINBypass());
            ics.setSupportGetPINTryCounter(icSparameter.isEMVSupportGetPINTryCounter());
            ics.setSupportExceptionFile(icSparameter.isEMVSupportExceptionFile());
            ics.setSupportDefaultActionCodeSkipped(icSparameter.isEMVSupportDefaultActionCodeSkipped());
            ics.setSupportForcedOnline(icSparameter.isEMVSupportForcedOnline());
            ics.setSupportForcedAcceptance(icSparameter.isEMVSupportForcedAcceptance());
            ics.setSupportAdvice(icSparameter.isEMVSupportAdvice());
            ics.setSupportIssuerReferral(icSparameter.isEMVSupportIssuerReferral());
            ics.setSupportDefaultTDOL(icSparameter.isEMVSupportDefaultTDOL());
            return ieemv.setICS(ics);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * contact applist parameters
     * @param operatetype operation type
     * @param tlv Parameters in TLV format
     */
    public int manageEmvAppParameters(int operatetype, byte[] tlv) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }

            // operatetype and tlv go to the service unchanged, and the service's code is returned.
            // This method does no validation of its own.
            return ieemv.manageEmvAppParameters(operatetype, tlv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * contactless applist parameters
     * @param operatetype operation type
     * @param tlv Parameters in TLV format
     */
    public int manageEmvclAppParameters(int operatetype, byte[] tlv) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }
        try {

            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The contactless counterpart of manageEmvAppParameters, with the same pass-through
            // and the same error codes.
            return ieemv.manageEmvclAppParameters(operatetype, tlv);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Manage the DRL list.
     * @param operatetype operation type
     * @param tlvData DRL data in TLV format
     * @return result code
     */
    public int manageDRL(int operatetype, byte[] tlvData) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }

        try {

            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The DRL data is forwarded as given, and the result is the service's code.
            return ieemv.manageDRL(operatetype, tlvData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Manage the PRmacq list.
     * @param operatetype operation type
     * @param RPmacqlist list data
     * @return result code
     */
    public int managePRmacq(int operatetype, byte[] RPmacqlist) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The list bytes are forwarded unchanged, with the same error-code pattern as the
            // other management calls.
            return ieemv.managePRmacq(operatetype, RPmacqlist);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * manage CA public key
     * @param operatetype operation type; for 0x02 the key fields are not copied
     * @param CAPubK CA public key
     */
    public int manageCAPubKey(int operatetype, CAPublicKeyInfo CAPubK) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  21;
        }
        // For operatetype 0x02 an empty CAPublicKey is sent and CAPubK is never read, so it may be
        // null. For any other operation CAPubK must be non-null, because its getters run before
        // any service lookup.
        CAPublicKey pk=new CAPublicKey();
        if (operatetype!= 0x02) {
            pk.setAlg(CAPubK.getAlg());
            pk.setDigest(CAPubK.getDigest());
            pk.setDigestFlag(CAPubK.getDigestFlag());
            pk.setExpDate(CAPubK.getExpDate());
            pk.setExponent(CAPubK.getExponent());
            pk.setIndex(CAPubK.getIndex());
            pk.setPubKey(CAPubK.getPubKey());
            pk.setRid(CAPubK.getRid());
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            // The service's code is returned as is.
            return ieemv.manageCAPubKey(operatetype, pk);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * Initialize PIN entry.
     * @return result from the EMV service
     */
    public String initPinEntry(){
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return  null;
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return null;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return null;
            }
            // Returns the service's string, or null on DEVICE_MODE_F100, a missing service or a
            // RemoteException.
            return ieemv.initPinEntry();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * online PIN input
     * @param timeout input timeout
     * @param pinKeyType PIN key type
     * @param pinKeyIndex PIN key index
     * @param blockFormat PIN block format
     * @param pan Primary Account Number
     * @param pinFlag bit0: bypass allowed;
     *                bit1: zero length allowed;
     *                bit2: length less than minimum allowed;
     *                bit3: fixed length;
     *                bit4-7: maximum length of PIN;
     *                bit8-11: minimum length of PIN;
     *                bit12: length greater than maximum allowed
     * @param workKeyAlg working key algorithm
     * @param listener result callback
     */
    private void inputOnlinePin(final int timeout, final int pinKeyType, final int pinKeyIndex,
                                final int blockFormat, final String pan, int pinFlag,
                                final byte[] workKeyAlg,
                                final PinpadRegion region,
                                final OnPinEntryCallback listener) {
        // Without a listener nothing is reported. Every other failure, including DEVICE_MODE_F100,
        // comes back through listener.onError.
        if (null == listener) {
            return;
        }

        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            listener.onError(21);
            return;
        }

        Bundle bundle = new Bundle();
        // The key type goes in bits 8 and up and the index in the low byte: type 1 with index 3
        // gives 0x103, which is 259. The index is expected to fit in 8 bits.
        int keyIndex = pinKeyType << 8 | pinKeyIndex;
        bundle.putInt("timeout", timeout);
        bundle.putInt("pinBlockFormat", blockFormat);
        // The PAN hex text is packed into bytes. A null or empty pan puts a null array under
        // formatPan.
        bundle.putByteArray("formatPan", hexStringToBytes(pan));
        // The complete pinFlag word travels under the "bypass" key. InternalStartPinInput shows
        // how its bits are assembled.
        bundle.putInt("bypass", pinFlag);
        bundle.putByteArray("keyworkalg", workKeyAlg);
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                listener.onError(-536674303);
                return;
            }
            IEMV mIEMV = IEMV.Stub.asInterface(iServManager.getEmv());
            if (mIEMV == null) {
                listener.onError(-536674303);
                return;
            }
            // Each service callback is passed one to one to the caller's OnPinEntryCallback.
            mIEMV.inputOnlinePin(keyIndex, bundle,region, new IPinEntryListener.Stub() {
                @Override
                public void onKeyDown(int i, int i1) throws RemoteException {
                    listener.onKeyDown(i, i1);
                }

                @Override
                public void onCancel()
                        throws RemoteException {
                    listener.onCancel();
                }

                @Override
                public void onConfirm(byte[] encpin) throws RemoteException {
                    listener.onConfirm(encpin);
                }

                @Override
                public void onError(int error) throws RemoteException {
                    listener.onError(error);
                }
            });

        } catch (RemoteException e) {
            e.printStackTrace();
            // A binder failure is reported through the same listener as -536674302.
            listener.onError(-536674302);
        }
    }

    /**
     * offline PIN input
     * @param verifyType offline PIN type
     * @param timeout input timeout
     * @param pinFlag bit0: bypass allowed;
     *                bit1: zero length allowed;
     *                bit2: length less than minimum allowed;
     *                bit3: fixed length;
     *                bit4-7: maximum length of PIN;
     *                bit8-11: minimum length of PIN;
     *                bit12: length greater than maximum allowed
     * @param listener result callback
     */
    private void verifyOfflinePin(final int timeout, final int verifyType, int pinFlag,
                                  PinpadRegion region,final OnPinEntryCallback listener) {
        if (null == listener) {
            return;
        }

        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            listener.onError(21);
            return;
        }

        // Only the timeout and the flag word go in the bundle. Offline verification takes no key,
        // PAN or algorithm.
        Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout);
        bundle.putInt("bypass", pinFlag);

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                listener.onError(-536674303);
                return;
            }
            IEMV mIEMV = IEMV.Stub.asInterface(iServManager.getEmv());
            if (mIEMV == null) {
                listener.onError(-536674303);
                return;
            }
            // verifyType is offlinePinType as recorded by the last offline CVM event. Callbacks
            // are forwarded unchanged.
            mIEMV.verifyOfflinePin(verifyType, bundle, region,new IPinEntryListener.Stub() {
                @Override
                public void onKeyDown(int i, int i1) throws RemoteException {
                    listener.onKeyDown(i, i1);
                }

                @Override
                public void onCancel() throws RemoteException {
                    listener.onCancel();
                }

                @Override
                public void onConfirm(byte[] bytes) throws RemoteException {
                    listener.onConfirm(bytes);
                }

                @Override
                public void onError(int error) throws RemoteException {
                    listener.onError(error);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onError(-536674302);
        }
    }

    /**
     * Search the card
     * @param timeout search timeout
     * @param callback result callback
     */
    public void searchCard(int timeout,final OnSearchCardCallback callback) {
        // Without a callback nothing runs, not even the beep.
        if (null == callback) {
            return;
        }

        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            callback.onError(21);
            return;
        }

        Bundle bundle = new Bundle();
        // Cleared before the search starts, so only this search's onError can set a value that
        // later replaces the end code.
        fallback = 0;
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                callback.onError(-536674303);
                return;
            }
            // The buzzer is looked up only when a beep is wanted, and if it is missing the whole
            // search fails with -536674303.
            if (isNeedBeep) {
                IBuzzer mIBuzzer = IBuzzer.Stub.asInterface(iServManager.getBuzzer());
                if (mIBuzzer == null) {
                    callback.onError(-536674303);
                    return;
                }
                int iBuzzerType;
                // DEVICE_MODE_F210 uses buzzer type 1, and every other model uses 0.
                if (iCheckModel == ServiceManager.DEVICE_MODE_F210) {
                    iBuzzerType = 1;
                } else {
                    iBuzzerType = 0;
                }
                mIBuzzer.beep(1, 0, 200, iBuzzerType);
            }

            bundle.putInt("timeout", timeout);
            // With cardTypeSupport 0 no support keys are sent. Otherwise each reader is switched
            // by its bit: a mask of 9 (1 + 8) enables IC and magnetic and disables contactless.
            if (cardTypeSupport != 0) {
                if ((cardTypeSupport & 1) == 1) {
                    bundle.putBoolean("supportICCard", true);
                } else {
                    bundle.putBoolean("supportICCard", false);
                }
                if ((cardTypeSupport & 2) == 2) {
                    bundle.putBoolean("supportRFCard", true);
                } else {
                    bundle.putBoolean("supportRFCard", false);
                }
                if ((cardTypeSupport & 8) == 8) {
                    bundle.putBoolean("supportMagCard", true);
                } else {
                    bundle.putBoolean("supportMagCard", false);
                }
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                callback.onError(-536674303);
                return;
            }
            // The listener records the card type before calling the caller, so getTransCardtype
            // already returns the new value inside onSuccess.
            ieemv.searchCard(bundle, new ISearchCardListener.Stub() {
                @Override
                public void onCardInsert() throws RemoteException {
                    setTransCardtype(1);
                    callback.onSuccess(1, null);
                }

                @Override
                public void onCardTapped() throws RemoteException {
                    setTransCardtype(2);
                    callback.onSuccess(2, null);
                }

                @Override
                public void onCardSwiped(Bundle bundle) throws RemoteException {
                    TrackData trackData = new TrackData();
                    try {
                        // Each track array starts with a two-byte big-endian error code followed
                        // by the track text. For example, 00 05 followed by data gives error 5.
                        // The text is decoded as GB18030.
                        byte[] track1Array = bundle.getByteArray("TRACK1");
                        if (track1Array == null || track1Array.length < 2) {
                            trackData.setTrack1Data(null);
                        } else {
                            // Track 1 stores its error code whenever at least two bytes exist,
                            // even when no data follows. Tracks 2 and 3 store theirs only when
                            // data follows.
                            int track1Error = (track1Array[0] & 0xFF) << 8;
                            track1Error |= track1Array[1] & 0xFF;
                            trackData.setTrack1errode(track1Error);

                            if (track1Array.length - 2 > 0) {
                                byte[] track1 = new byte[track1Array.length - 2];
                                System.arraycopy(track1Array, 2, track1, 0, track1Array.length - 2);
                                trackData.setTrack1Data(new String(track1, "gb18030"));
                            } else {
                                trackData.setTrack1Data(null);
                            }
                        }

                        byte[] track2Array = bundle.getByteArray("TRACK2");
                        if (track2Array == null || track2Array.length < 2) {
                            trackData.setTrack2Data(null);
                        } else {
                            // A track holding only its two error bytes counts as having no data.
                            if (track2Array.length - 2 > 0) {
                                byte[] track2 = new byte[track2Array.length - 2];
                                int track2Error = (track2Array[0] & 0xFF) << 8;
                                track2Error |= track2Array[1] & 0xFF;
                                trackData.setTrack2errode(track2Error);

                                System.arraycopy(track2Array, 2, track2, 0, track2Array.length - 2);
                                trackData.setTrack2Data(new String(track2, "gb18030"));
                            } else {
                                trackData.setTrack2Data(null);
                            }
                        }

                        byte[] track3Array = bundle.getByteArray("TRACK3");
                        if (track3Array == null || track3Array.length < 2) {
                            trackData.setTrack3Data(null);
                        } else {
                            if (track3Array.length - 2 > 0) {
                                byte[] track3 = new byte[track3Array.length - 2];
                                int track3Error = (track3Array[0] & 0xFF) << 8;
                                track3Error |= track3Array[1] & 0xFF;
                                trackData.setTrack3errode(track3Error);

                                System.arraycopy(track3Array, 2, track3, 0, track3Array.length - 2);
                                trackData.setTrack3Data(new String(track3, "gb18030"));
                            } else {
                                trackData.setTrack3Data(null);
                            }
                        }
                        // 8 marks a swipe. InternalStartPinInput then forces online PIN entry
                        // regardless of pinMode.
                        setTransCardtype(8);
                        callback.onSuccess(8, trackData);
                    } catch (Exception e) {
                        // Any exception while decoding the tracks, such as an unsupported charset,
                        // is reported as -536674301 and no track data is returned.
                        callback.onError(-536674301);
                    }
                }

                @Override
                public void onError(int error) throws RemoteException {
                    // Saved so that a later onEndProcess in startEMV, startTransaction or
                    // continueTransaction reports this search error instead of the service's code.
                    fallback = error;
                    callback.onError(error);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.onError(-536674302);
        }
    }

    /**
     * 开关调试
     * @param debug debug switch value
     * @return result code, -1 on failure
     */
    private int switchDebug_F200(int debug) {
        // -1 covers a missing service, a missing binder and a RemoteException alike.
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -1;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -1;
            }
            return ieemv.switchDebug(debug);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private int switchDebug_F100(int debug) {
        try {
            IServiceManagerF100 iserverF100 = ServiceManager.getServiceManagerF100(context);
            if(iserverF100 ==null){
                return -1;
            }
            // The F100 device mode reaches debugging through its own service manager and
            // system-insider binder rather than IEMV.
            ISystemInsiderF100 isyi = ISystemInsiderF100.Stub.asInterface(iserverF100.getSystemInsider());
            if(isyi ==null){
                return -1;
            }
            return  isyi.switchDebug(debug);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return -1;
    }

    public int switchDebug(int debug) {
        // Unlike most methods here, DEVICE_MODE_F100 is supported, by taking the separate path.
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return switchDebug_F100(debug);
        }
        return switchDebug_F200(debug);
    }

    private static final char[] CS = "0123456789ABCDEF".toCharArray();
    private String bytesToHex(byte[] bs) {
        char[] chars = new char[2 * bs.length];
        for (int i = 0; i < bs.length; ++i) {
            // The same nibble split as toHexString, masking after the shift so negative bytes
            // work: bytes 12 AB give "12AB". bs must be non-null.
            chars[(i * 2)] = CS[((bs[i] >> 4) & 0xF)];
            chars[(1 + i * 2)] = CS[(bs[i] & 0xF)];
        }
        return new String(chars);
    }

    /**
     * Start pin inputting.
     * @param tmpPinSeting PINSetting for inputting PIN.
     * @param listener  call back for pin processing result.
     */
    public void StartPinInput(final PinSeting tmpPinSeting,
                              final OnPinInputListener listener) {
        // Without a listener nothing is reported, not even the DEVICE_MODE_F100 error.
        if (listener == null)
            return;
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            listener.onError(21);
            return;
        }
        // This overload passes a null layout, which InternalStartPinInput hands to
        // getSafeKeyboard.
        InternalStartPinInput(tmpPinSeting, listener, null);
    }

    /**
     * Start pin inputting  and get input-layout
     * @param tmpPinSeting PINSetting for inputting PIN.
     * @param listener  call back for pin processing result.
     * @param layout input-layout callback
     */
    public void StartPinInput(final PinSeting tmpPinSeting,
                              final OnPinInputListener listener,GetRegionCallBack layout) {
        if (listener == null)
            return;
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            listener.onError(21);
            return;
        }
        InternalStartPinInput(tmpPinSeting, listener, layout);
    }

    /**
     * Validates the PIN lengths, packs the options into one flag word, then starts online entry or
     * offline verification depending on card type and pinMode. Results reach pinInputListener.
     * Error 89 is turned into onTimeout, and an offline status word other than 0x9000 is turned
     * into onError.
     */
    private void InternalStartPinInput(final PinSeting tmpPinSeting,
                                       final OnPinInputListener pinInputListener, GetRegionCallBack layout) {
        int iReadPinUserCancel = 0;
        int iRet = 0;
        int iPinMinLen = 0;
        int iPinMaxLen = 0;
        int iPinFlag = 0;
        String strFormatPan = "";
        byte keyAlg[] = new byte[1];
        try {
            if (null == pinInputListener) {
                return;
            }
            // A non-zero keyboardInit result stops here, and this method does not call the
            // listener.
            iRet = tmpPinSeting.keyboardInit(pinInputListener);
            if (iRet != 0)
                return;

            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                // A missing service manager returns without calling the listener. A missing EMV
                // binder, by contrast, reports -536674303.
                return;
            }
            IEMV emv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (emv == null) {
                pinInputListener.onError(-536674303);
                return;
            }
            iReadPinUserCancel = tmpPinSeting.getOnlinePinByPass() ? 1 : 0; // bit0: whether bypass is allowed

            // Lengths must satisfy 1 <= min <= max <= 15, because each is stored in a 4-bit field
            // of the flag word. Any other combination is rejected with -536674301 before entry
            // starts.
            if (tmpPinSeting.getMinPinLen() < 1
                    || tmpPinSeting.getMaxPinLen() > 15) {
                pinInputListener.onError(-536674301);
                return;
            }
            if (tmpPinSeting.getMinPinLen() > tmpPinSeting.getMaxPinLen()) {
                pinInputListener.onError(-536674301);
                return;
            }
            // Example: bypass allowed, min 4, max 12 and zero length allowed give 1 | (12 << 4) |
            // (4 << 8) | (1 << 1) = 0x4C3, which is 1219.
            iPinMinLen = tmpPinSeting.getMinPinLen();
            iPinMaxLen = tmpPinSeting.getMaxPinLen();

            iPinFlag = iReadPinUserCancel | (iPinMaxLen << 4);	// bit0: bypass allowed; bit4-7: maximum length of PIN
            iPinFlag |= (iPinMinLen << 8);							// bit8-11: minimum length of PIN

            if (tmpPinSeting.getOptionZeroPinLen()	!= 0)			// bit1: zero length allowed
                iPinFlag |= 1 << 1;
            if (tmpPinSeting.getOptionPinLenLessThanMinValue() != 0)	// bit2: length less than minimum allowed
                iPinFlag |= 1 << 2;
            if (tmpPinSeting.getOptionFixedPinLen() != 0)				// bit3: fixed length
                iPinFlag |= 1 << 3;
            if (tmpPinSeting.getOptionAllowGreaterThanMaxValue() != 0)// bit12: length greater than maximum allowed
                iPinFlag |= 1 << 12;

            int iInputPinTimeout = tmpPinSeting.getTimeout();

            // The algorithm travels as a one-byte array. Zero is sent as zero either way.
            if (tmpPinSeting.getWorkingKeyAlg()!=0) {
                keyAlg[0] = tmpPinSeting.getWorkingKeyAlg();
            }else {
                keyAlg[0] = 0;
            }

            // After a swipe, pinMode is forced to the online value, overriding whatever a CVM
            // event set earlier.
            if (getTransCardtype() == 8) {
                pinMode = PIN_CANCELED_BY_USER;
            }
            if (pinMode == PIN_CANCELED_BY_USER) {

                int iPinBlockFormat = tmpPinSeting.getOnlinePinBlockFormat();
                int iPinKeyIndex = tmpPinSeting.getOnlinePinKeyIndex();
                int iPinKeyType = tmpPinSeting.getOnlinePinKeyType();
                String settingPan = tmpPinSeting.getPan();
                // The PIN block uses the PinSeting PAN when one is given, otherwise the static pan
                // from onSendOut. With neither set, formatPan is null.
                strFormatPan = settingPan == null ? pan : settingPan;
                inputOnlinePin(iInputPinTimeout, iPinKeyType, iPinKeyIndex,
                        iPinBlockFormat, strFormatPan, iPinFlag,keyAlg,tmpPinSeting.getSafeKeyboard(layout),new OnPinEntryCallback() {
                    @Override
                    public void onConfirm(byte[] pinBlock) {
                        Log.e("FTSDK", "inputOnlinePin onConfirm");
                        pinInputListener.onSuccess(pinBlock);
                    }

                    @Override
                    public void onCancel() {
                        Log.e("FTSDK", "inputOnlinePin onCancel");
                        pinInputListener.onCancel();
                    }

                    @Override
                    public void onError(int arg0) {
                        Log.e("FTSDK", "inputOnlinePin onError " + arg0);
                        // Service error 89 is reported as onTimeout, and every other code goes
                        // through onError unchanged.
                        if(arg0 == 89){
                            pinInputListener.onTimeout();
                            return;
                        }
                        pinInputListener.onError(arg0);
                    }

                    @Override
                    public void onKeyDown(int iLen, int iPinLen) {
                        Log.e("FTSDK", "inputOnlinePin onKeyDown" + iLen + "  " + iPinLen);
                        pinInputListener.onDispalyPin(iLen, iPinLen);
                    }
                });
            } else {
                Bundle bundle = new Bundle();

                // Offline verification uses offlinePinType from the last offline CVM event and the
                // same flag word and timeout as online entry.
                verifyOfflinePin(iInputPinTimeout, offlinePinType, iPinFlag, tmpPinSeting.getSafeKeyboard(layout),new OnPinEntryCallback() {
                    @Override
                    public void onCancel() {
                        Log.e("FTSDK", "verifyOfflinePin onCancel =================== "
                        );
                        pinInputListener.onCancel();
                    }

                    @Override
                    public void onConfirm(byte[] pinBlock) {

                        // the first two bytes are the card status word SW1SW2
                        int sw1sw2 = ((pinBlock[0] & 0xFF) << 8) | (pinBlock[1] & 0xFF);
                        // 0x9000 counts as success, and onSuccess receives null because no PIN
                        // block is returned. Any other status word becomes the error code: bytes
                        // 63 C2 give onError(0x63C2), which is 25538. pinBlock must hold at least
                        // two bytes.
                        if(sw1sw2 == 0x9000){
                            Log.e("FTSDK", "verifyOfflinePin onConfirm =================== " + bytesToHex(pinBlock));
                            pinInputListener.onSuccess(null);
                        }else {
                            Log.e("FTSDK", "verifyOfflinePin onError =================== " + bytesToHex(pinBlock));
                            pinInputListener.onError(sw1sw2);
                        }

                    }

                    @Override
                    public void onError(int arg0) {
                        // As on the online path, 89 becomes onTimeout and other codes pass
                        // through.
                        if(arg0 == 89){
                            pinInputListener.onTimeout();
                            return;
                        }
                        pinInputListener.onError(arg0);
                    }

                    @Override
                    public void onKeyDown(int iLen, int iPinLen) {
                        pinInputListener.onDispalyPin(iLen, iPinLen);
                    }
                });
            }


        } catch (RemoteException e) {
            // Reset to online so that a failed attempt does not leave offline mode set for the
            // next PIN entry.
            pinMode = PIN_CANCELED_BY_USER;
            e.printStackTrace();
            pinInputListener.onError(-536674302);
        }
    }
    /**
     * Writes the issuer's answer into the EMV data through setTLV. isApproved 0 or 1 sets tag 1F11
     * to 00 or 01, and any other value returns -536674301 before anything else is written.
     */
    public int setIssuerOnlineResponseData(int isApproved, String reserved, String responseCode, String issuerAuthData, String issuerScript71, String issuerScript72) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV emv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (emv == null) {
                return -536674303;
            }

            // 8A, 91, 71 and 72 are only set when given
            switch (isApproved) {
                case 0:
                    emv.setTLV("1F11", "00");
                    break;
                case 1:
                    emv.setTLV("1F11", "01");
                    break;

                default:
                    return -536674301;
            }

            // The response code string is hex-encoded from its bytes in the platform default
            // charset: "00" becomes "3030". Tags 91, 71 and 72 are passed unchanged, so they must
            // already be hex text.
            if (responseCode != null) {
                emv.setTLV("8A", toHexString(responseCode.getBytes()));
            }
            if (issuerAuthData != null) {
                emv.setTLV("91", issuerAuthData);
            }
            if (issuerScript71 != null) {
                emv.setTLV("71", issuerScript71);
            }
            if (issuerScript72 != null) {
                emv.setTLV("72", issuerScript72);
            }
            // The individual setTLV results are not checked. 0 means only that no RemoteException
            // occurred.
            return 0;
        } catch (RemoteException e) {
            return -536674302;
        }
    }

    /**
     * set Certificate revocation list
     * @param recordSize record size
     * @param crl revocation list data
     * @return result code
     */
    public int setCRL(int recordSize, byte[] crl) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }
            
            // recordSize and crl are forwarded unchanged, and the service's code is returned.
            return ieemv.setCRL(recordSize,crl);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        return -536674302;
    }

    /**
     * set EMV Terminal Exception file
     * @param recordSize record size
     * @param expfile exception file data
     * @return result code
     */
    public int setExceptionList(int recordSize, byte[] expfile) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return -536674303;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return -536674303;
            }

            // Same pass-through and error codes as setCRL.
            return ieemv.setExceptionList(recordSize,expfile);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }

    private static String getSystemProperty(){
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection. A
            // product-specific model property is read first, then ro.product.model.
            Class<?> sysProp = Class.forName("android.os.SystemProperties");
            Method get = sysProp.getDeclaredMethod("get",String.class);
            String result = (String) get.invoke(null,"ro.ft.product.model");
            if(!TextUtils.isEmpty(result)){
                return result;
            }

            result = (String) get.invoke(null,"ro.product.model");
            if(!TextUtils.isEmpty(result)){
                return result;
            }
        }catch (Exception e){
            Log.e("SDK","getSystemProperty: Unable to read system properties");
        }
        // Empty properties and any reflection failure fall back to Build.MODEL.
        return Build.MODEL;
    }

    private static String getMonthFormat(final String Month){
        // Turns a two-digit month into one character: "01" to "09" give "1" to "9", and "10" to
        // "12" give "A" to "C". Any other text, including the wrong length, gives null.
        if(Month.length() !=2){
            return null;
        }
        switch (Month){
            case "01":
                return "1";
            case "02":
                return "2";
            case "03":
                return "3";
            case "04":
                return "4";
            case "05":
                return "5";
            case "06":
                return "6";
            case "07":
                return "7";
            case "08":
                return "8";
            case "09":
                return "9";
            case "10":
                return "A";
            case "11":
                return "B";
            case "12":
                return "C";
            default:
                return null;
        }
    }

    /**
     * Get the default IFD serial number derived from the device serial number.
     * @return IFD serial number, or null
     */
    public String getDefaultIFDSerial() {
        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return null;
            }
            IDevice mIDevice = IDevice.Stub.asInterface(iServManager.getDevice());
            if (mIDevice == null) {
                return null;
            }
            // Unlike most methods here, there is no DEVICE_MODE_F100 check. The serial comes from
            // IDevice and is reshaped according to its prefix and the device model.
            String sn = mIDevice.getSerialNumber();
            if(sn == null){
                return null;
            }

            // A serial starting with the four-character prefix loses its first seven characters.
            if("BLUE".regionMatches(0,sn,0,4)){
                return sn.substring(7);
            }else if("V7".regionMatches(0,sn,0,2)){

                // Serials with the two-character prefix keep character 5, the month code of
                // characters 6 to 7, and everything from 8 on: "V7ABC41112345" becomes "4B12345".
                sn = sn.substring(5,6) + getMonthFormat(sn.substring(6,8)) + sn.substring(8);
                return sn;
            }

            String model = getSystemProperty();
            if(model == null){
                return null;
            }
            if(model.equals("F20")||model.equals("F300")||model.equals("F600")){
                // For the three listed models, a 15-character serial with a matching prefix keeps
                // character 6, the month code of characters 7 to 8, and the rest from 9 on.
                if(sn.length() == 15 && ("F20".equals(sn.substring(0,3))||"F30".equals(sn.substring(0,3))||"F60".equals(sn.substring(0,3))) ) {
                    // 15位，F20的sn格式
                    sn = sn.substring(6,7) + getMonthFormat(sn.substring(7,9)) + sn.substring(9);
                }else {
                    // A 16-character serial with '2' at index 5 keeps character 6 and the month
                    // code of characters 7 to 8, then skips index 9 and keeps the rest from 10.
                    // Any other shape returns null.
                    if(sn.length() == 16 && "2".equals(sn.substring(5,6))){
                        // 16位，F20的sn格式
                        sn = sn.substring(6,7) + getMonthFormat(sn.substring(7,9)) + sn.substring(10);
                    }else {
                        return null;
                    }
                }

                return sn;
            }

            if(sn.length() < 8){
                return null;
            }

            // Other models use the last eight characters, so "ABCD12345678" gives "12345678".
            // Shorter serials give null.
            return sn.substring(sn.length() - 8);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A variant of startEMV in which ieemv.startTransaction runs on a new thread and returns a
     * code that is also mapped to a result. Online-processing and interaction-point events are
     * answered with null at once rather than forwarded, and send-out events are ignored.
     */
    private void startTransaction(Amount amount,final TransRequest transRequest,
                                           final OnTransactionResponse onTransactionResponse){
        if (null == onTransactionResponse){
            return;
        }
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            onTransactionResponse.onEndProcess(21);
            return;
        }
        Map<ITag, TLV> tagTLVs = new HashMap<ITag, TLV>();
        transCardtype = 0;
        fallback = 0;
        IServiceManager iServManager = ServiceManager.getServiceManager(context);
        if (iServManager == null) {
            onTransactionResponse.onEndProcess(-536674303);
            return;
        }
        if (null == onTransactionResponse || null == transRequest){
            return;
        }
        isNeedBeep = transRequest.isNeedBeep();
        cardTypeSupport = transRequest.getCardType();
        // A null Amount leaves both amount tags out. Present amounts are packed into 6 BCD bytes
        // each, as in startEMV.
        if (amount != null) {
            String azAmount = String.format(Locale.US, "%012d", amount.getmAmount());
            String azOtherAmount = String.format(Locale.US, "%012d", amount.getmOtherAmount());
            Log.e("FTSDK", "azAmount " + azAmount);
            TLV tlv = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(azAmount));
            tagTLVs.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, tlv);
            tlv = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(azOtherAmount));
            tagTLVs.put(PaymentTags.AMOUNT_OTHER_NUMERIC, tlv);
        }
        String azTransType = String.format(Locale.US,"%02d", transRequest.getmTransType());
        Log.e("FTSDK", "azTransType " + azTransType);
        TLV tlv = new TLV(PaymentTags.TRANSACTION_TYPE, hexToBytes(azTransType));
        tagTLVs.put(PaymentTags.TRANSACTION_TYPE, tlv);

        if (transRequest.getmCurrencyCode() != null) {
            tlv = new TLV(PaymentTags.TRANSACTION_CURRENCY_CODE, hexToBytes(transRequest.getmCurrencyCode()));
            tagTLVs.put(PaymentTags.TRANSACTION_CURRENCY_CODE, tlv);
        }
        //fallback default 01
        String azFallback = transRequest.isMagTransServiceCodeProcess() ? "00" : "01";
        tlv = new TLV(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, hexToBytes(azFallback));
        tagTLVs.put(PaymentTags.FT_MAG_TRAMS_FALLBACK_FLAG, tlv);

        String quickPass = transRequest.isMagTransQuickPass() ? "01" : "00";
        tlv = new TLV(PaymentTags.FT_MAG_QUICK_PASS, hexToBytes(quickPass));
        tagTLVs.put(PaymentTags.FT_MAG_QUICK_PASS, tlv);
        String verifySkip = transRequest.isVerifyPinSkip() ? "01" : "00";
        tlv = new TLV(PaymentTags.FT_VERIFY_PIN_SKIP, hexToBytes(verifySkip));
        tagTLVs.put(PaymentTags.FT_VERIFY_PIN_SKIP, tlv);

        // The encoded tags are followed by any extra TLV hex from the request, unchanged.
        String azTrans = TlvUtil.getTlvString(tagTLVs);
        if (transRequest.getAdditionalTlvData() != null) {
            azTrans += transRequest.getAdditionalTlvData();
        }
        Log.e("FTSDK", "azTrans " + azTrans);
        try {
            final Bundle bundle = new Bundle();
            bundle.putInt("timeout", transRequest.getMaxTimeoutEMVThreadWait());
            bundle.putString("tlvData", azTrans);
            bundle.putBoolean("finalSelect", transRequest.isFinalSelectCallback());
            bundle.putBoolean("getProcessOption", transRequest.isGetProcessOptionCallback());
            bundle.putBoolean("readRecord", transRequest.isReadRecordCallback());
            bundle.putBoolean("offlineDataAuthentication", transRequest.isOfflineDataAuthenticationCallback());
            bundle.putBoolean("processLimit", transRequest.isProcessLimitCallback());
            bundle.putBoolean("cardHolderVerify", transRequest.isCardHolderVerfyCallback());
            bundle.putBoolean("terminalRiskManage", transRequest.isTerminalRiskCallback());
            bundle.putBoolean("terminalActionAnalysis", transRequest.isTerminalActionAnalysisCallback());
            bundle.putBoolean("issuerAuthentication", transRequest.isIssuerAuthenticationCallback());

            final IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (null == ieemv) {
                onTransactionResponse.onEndProcess(-536674303);
                return;
            }
            // Running the service call on a new thread keeps the caller's thread free. Both the
            // event callbacks and the final report therefore reach onTransactionResponse from
            // outside the calling thread.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        int ret = ieemv.startTransaction(bundle, new IEMVEventHandler.Stub() {
                            @Override
                            public void onAppSelect(boolean isGetDataSuccess, List<CandidateAID> listdata) throws RemoteException {
                                // App selection follows the same rule as in startEMV: forward the
                                // copied candidates when enabled, otherwise answer with
                                // "1F660100".
                                if (transRequest.isEnableAppSelectCallback()) {
                                    List<CandidateAIDInfo> infos = new ArrayList<CandidateAIDInfo>();
                                    for (int i = 0; i < listdata.size(); i++) {
                                        CandidateAIDInfo info = new CandidateAIDInfo();
                                        info.setAppname_tag9F12(listdata.get(i).getAppname_tag9F12());
                                        info.setAPI_tag87(listdata.get(i).getAPI_tag87());
                                        info.setPpse_ASRPD_tag9F0A(listdata.get(i).getPpse_ASRPD_tag9F0A());
                                        info.setADF_ASRPD(listdata.get(i).getADF_ASRPD_tagxxxx());
                                        info.setCodeTableIndex_tag9F11(listdata.get(i).getCodeTableIndex_tag9F11());
                                        info.setApplicationLabel_tag50(listdata.get(i).getApplicationLabel_tag50());
                                        info.setDFName_tag84(listdata.get(i).getDFName_tag84());
                                        infos.add(info);
                                    }
                                    onTransactionResponse.onAppSelect(isGetDataSuccess, infos);
                                } else {
                                    ieemv.respondEvent("1F660100");
                                }
                            }

                            @Override
                            public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                                // The same CVM routing as startEMV, setting pinMode and
                                // offlinePinType for a later StartPinInput.
                                byte verifyType = cvmMethod.getCVM();
                                switch (verifyType){
                                    case EMV_CVMFLAG_OLPIN_SIGN:
                                        pinMode = PIN_CANCELED_BY_USER;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_OLPIN_SIGN);
                                        break;

                                    case EMV_CVMFLAG_PLOFFLINE_PIN_SIGN:
                                        pinMode = PIN_BYPASS;
                                        offlinePinType = 0;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_PLOFFLINE_PIN_SIGN);
                                        break;
                                    case EMV_CVMFLAG_ENOFFLINE_PIN_SIGN:
                                        pinMode = PIN_BYPASS;
                                        offlinePinType = 1;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_ENOFFLINE_PIN_SIGN);
                                        break;

                                    default:
                                        Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                                        try {
                                            ieemv.respondEvent(null);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onUpdateParameters(byte[] arg0) throws RemoteException {
                                // The caller's new amount, which must be non-null, is re-encoded
                                // as two BCD tags and sent back as the response.
                                Amount updateAmount = onTransactionResponse.onUpdateTransAmount();
                                String azAmount = String.format(Locale.US, "%012d", updateAmount.getmAmount());
                                String azOtherAmount = String.format(Locale.US, "%012d", updateAmount.getmOtherAmount());
                                Map<ITag, TLV> tagTLVs = new HashMap<ITag, TLV>();
                                TLV tlv = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(azAmount));
                                tagTLVs.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, tlv);
                                tlv = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(azOtherAmount));
                                tagTLVs.put(PaymentTags.AMOUNT_OTHER_NUMERIC, tlv);
                                String azTrans = TlvUtil.getTlvString(tagTLVs);
                                Log.e("FTSDK", "azTrans " + azTrans);
                                ieemv.respondEvent(azTrans);
                            }

                            @Override
                            public void onOnlineProcess(String s) throws RemoteException {
                                // Unlike startEMV, the online-process event is answered with null
                                // at once, and the caller gets no onOnlineProcess for it.
                                ieemv.respondEvent(null);
                            }

                            @Override
                            public void onEndProcess(int code, String expiryDate) throws RemoteException {
                                // A recorded search error again replaces the service's end code.
                                if (fallback != 0) {
                                    onTransactionResponse.onEndProcess(fallback);
                                } else {
                                    onTransactionResponse.onEndProcess(code);
                                }

                            }

                            @Override
                            public void onObtainData(int tag, byte[] outData, byte[] status) throws RemoteException {
                                onTransactionResponse.onObtainData(tag, outData, status);
                            }

                            // Send-out events, including the PAN event, are ignored here, so pan
                            // keeps its previous value for PIN entry during this flow.
                            @Override
                            public void onSendOut(int arg0, byte[] arg1) throws RemoteException {

                            }

                            @Override
                            public void onWaitCard(int i) throws RemoteException {
                                if (i == CARD_SHOW_CARD_AGAIN) {
                                    onTransactionResponse.onSearchCardAgain();
                                } else {
                                    onTransactionResponse.onSearchCard();
                                }
                            }

                            @Override
                            public void onProcessInteractionPoint(int i) throws RemoteException {
                                // Interaction points raised as events are answered with null. Only
                                // the return value reaches onProcessInteractionPoint.
                                ieemv.respondEvent(null);
                            }
                        });
                        // return codes 0x1001..0x1009 are contactless interaction points 1..9
                        if (ret > 4096 &&
                                ret < 8192) {

                            Log.e("FTDEMO", "onProcessInteractionPoint:" + Integer.toHexString(ret));
                            // Codes 4097 to 4105 map to points 1 to 9, so 4099 (0x1003) gives
                            // point 3. Any other value strictly between 4096 and 8192 reaches the
                            // caller as point 0.
                            int pointType = 0;
                            switch (ret) {
                                case 4097:
                                    pointType = 1;
                                    break;
                                case 4098:
                                    pointType = 2;
                                    break;
                                case 4099:
                                    pointType = 3;
                                    break;
                                case 4100:
                                    pointType = 4;
                                    break;
                                case 4101:
                                    pointType = 5;
                                    break;
                                case 4102:
                                    pointType = 6;
                                    break;
                                case 4103:
                                    pointType = 7;
                                    break;
                                case 4104:
                                    pointType = 8;
                                    break;
                                case 4105:
                                    pointType = 9;
                                    break;
                            }
                            onTransactionResponse.onProcessInteractionPoint(pointType);
                        } else {
                            // Outside that range the return value is the end code, unless a
                            // recorded search error replaces it.
                            if (fallback != 0) {
                                onTransactionResponse.onEndProcess(fallback);
                            } else {
                                onTransactionResponse.onEndProcess(ret);
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // A RemoteException inside the thread is reported through the same
                        // onEndProcess as -536674302.
                        onTransactionResponse.onEndProcess(-536674302);
                    }
                }
            }).start();
        } catch (RemoteException e) {
            e.printStackTrace();
            onTransactionResponse.onEndProcess(-536674302);
        }
    }


    /**
     * Resumes the flow through ieemv.continueTransaction, with optional TLV data, using the same
     * thread and return-code mapping as startTransaction. With no TransRequest available, app
     * selection is always forwarded to the caller.
     */
    private void continueTransaction(String tlvData,
                                                  final OnTransactionResponse onTransactionResponse){
        if (null == onTransactionResponse){
            return;
        }
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            onTransactionResponse.onEndProcess(21);
            return;
        }
        final Bundle bundle = new Bundle();
        final IServiceManager iServManager = ServiceManager.getServiceManager(context);
        if (iServManager == null) {
            onTransactionResponse.onEndProcess(-536674303);
            return;
        }
        if (null == onTransactionResponse)
            return;
        // Null tlvData leaves the key out of the bundle instead of storing null.
        if (tlvData != null) {
            bundle.putString("tlvData", tlvData);
        }
        try {
            final IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (null == ieemv) {
                onTransactionResponse.onEndProcess(-536674303);
                return;
            }

            new Thread(new Runnable() {
                public void run() {
                    try {
                        int ret = ieemv.continueTransaction(bundle, new IEMVEventHandler.Stub() {
                            @Override
                            public void onAppSelect(boolean isGetDataSuccess, List<CandidateAID> listdata) throws RemoteException {
                                // Candidates are always copied and forwarded, and the service is
                                // never answered automatically here.
                                List<CandidateAIDInfo> infos = new ArrayList<CandidateAIDInfo>();
                                for (int i = 0; i < listdata.size(); i++) {
                                    CandidateAIDInfo info = new CandidateAIDInfo();
                                    info.setAppname_tag9F12(listdata.get(i).getAppname_tag9F12());
                                    info.setAPI_tag87(listdata.get(i).getAPI_tag87());
                                    info.setPpse_ASRPD_tag9F0A(listdata.get(i).getPpse_ASRPD_tag9F0A());
                                    info.setADF_ASRPD(listdata.get(i).getADF_ASRPD_tagxxxx());
                                    info.setCodeTableIndex_tag9F11(listdata.get(i).getCodeTableIndex_tag9F11());
                                    info.setApplicationLabel_tag50(listdata.get(i).getApplicationLabel_tag50());
                                    info.setDFName_tag84(listdata.get(i).getDFName_tag84());
                                    infos.add(info);
                                }
                                onTransactionResponse.onAppSelect(isGetDataSuccess, infos);
                            }

                            @Override
                            public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
                                byte verifyType = cvmMethod.getCVM();
                                switch (verifyType){
                                    case EMV_CVMFLAG_OLPIN_SIGN:
                                        pinMode = PIN_CANCELED_BY_USER;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_OLPIN_SIGN);
                                        break;

                                    case EMV_CVMFLAG_PLOFFLINE_PIN_SIGN:
                                        pinMode = PIN_BYPASS;
                                        offlinePinType = 0;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_PLOFFLINE_PIN_SIGN);
                                        break;
                                    case EMV_CVMFLAG_ENOFFLINE_PIN_SIGN:
                                        pinMode = PIN_BYPASS;
                                        offlinePinType = 1;
                                        onTransactionResponse.onPinEntry(EMV_CVMFLAG_ENOFFLINE_PIN_SIGN);
                                        break;

                                    default:
                                        Log.e("FTSDK", "doCardHolderVerify =================== " + cvmMethod.getCVM());
                                        try {
                                            ieemv.respondEvent(null);
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onUpdateParameters(byte[] arg0) throws RemoteException {
                                Amount updateAmount = onTransactionResponse.onUpdateTransAmount();
                                String azAmount = String.format(Locale.US, "%012d", updateAmount.getmAmount());
                                String azOtherAmount = String.format(Locale.US, "%012d", updateAmount.getmOtherAmount());
                                Map<ITag, TLV> tagTLVs = new HashMap<ITag, TLV>();
                                TLV tlv = new TLV(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, hexToBytes(azAmount));
                                tagTLVs.put(PaymentTags.AMOUNT_AUTHORIZED_NUMERIC, tlv);
                                tlv = new TLV(PaymentTags.AMOUNT_OTHER_NUMERIC, hexToBytes(azOtherAmount));
                                tagTLVs.put(PaymentTags.AMOUNT_OTHER_NUMERIC, tlv);
                                String azTrans = TlvUtil.getTlvString(tagTLVs);
                                Log.e("FTSDK", "azTrans " + azTrans);
                                ieemv.respondEvent(azTrans);
                            }

                            @Override
                            public void onOnlineProcess(String s) throws RemoteException {
                                // As in startTransaction, online processing is answered at once
                                // with null.
                                ieemv.respondEvent(null);
                            }

                            @Override
                            public void onEndProcess(int code, String expiryDate) throws RemoteException {
                                if (fallback != 0) {
                                    onTransactionResponse.onEndProcess(fallback);
                                } else {
                                    onTransactionResponse.onEndProcess(code);
                                }

                            }

                            @Override
                            public void onObtainData(int tag, byte[] outData, byte[] status) throws RemoteException {
                                onTransactionResponse.onObtainData(tag, outData, status);
                            }

                            // Send-out events are ignored, as in startTransaction.
                            @Override
                            public void onSendOut(int arg0, byte[] arg1) throws RemoteException {

                            }

                            @Override
                            public void onWaitCard(int i) throws RemoteException {
                                if (i == CARD_SHOW_CARD_AGAIN) {
                                    onTransactionResponse.onSearchCardAgain();
                                } else {
                                    onTransactionResponse.onSearchCard();
                                }
                            }

                            @Override
                            public void onProcessInteractionPoint(int i) throws RemoteException {
                                ieemv.respondEvent(null);
                            }
                        });
                        // return codes 0x1001..0x1009 are contactless interaction points 1..9
                        if (ret > 4096 &&
                                ret < 8192) {

                            Log.e("FTDEMO", "onProcessInteractionPoint:" + Integer.toHexString(ret));
                            // The same mapping as startTransaction: 4097 to 4105 give points 1 to
                            // 9, and other values in the range give 0.
                            int pointType = 0;
                            switch (ret) {
                                case 4097:
                                    pointType = 1;
                                    break;
                                case 4098:
                                    pointType = 2;
                                    break;
                                case 4099:
                                    pointType = 3;
                                    break;
                                case 4100:
                                    pointType = 4;
                                    break;
                                case 4101:
                                    pointType = 5;
                                    break;
                                case 4102:
                                    pointType = 6;
                                    break;
                                case 4103:
                                    pointType = 7;
                                    break;
                                case 4104:
                                    pointType = 8;
                                    break;
                                case 4105:
                                    pointType = 9;
                                    break;
                            }
                            onTransactionResponse.onProcessInteractionPoint(pointType);
                        } else {
                            // Non-interaction results end the flow, and a recorded search error
                            // takes priority.
                            if (fallback != 0) {
                                onTransactionResponse.onEndProcess(fallback);
                            } else {
                                onTransactionResponse.onEndProcess(ret);
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        onTransactionResponse.onEndProcess(-536674302);
                    }
                }
            }).start();
        } catch (RemoteException e) {
            e.printStackTrace();
            onTransactionResponse.onEndProcess(-536674302);
        }
    }

    private int endTransaction() {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return 21;
        }
        IServiceManager iServManager = ServiceManager.getServiceManager(context);
        if (iServManager == null) {
            return -536674303;
        }
        try {
            final IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (null == ieemv) {
                return -536674303;
            }
            // Returns the service's code, or this class's usual codes for DEVICE_MODE_F100, a
            // missing service and a RemoteException.
            return  ieemv.endTransaction();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -536674302;
    }


    /**
     * get EMV card data
     * @param tags requested tags
     * @return card data, or null
     */
    public String getCardData(String tags) {
        int iCheckModel = ServiceManager.getDeviceModel();
        if(iCheckModel == ServiceManager.DEVICE_MODE_F100){
            return null;
        }

        try {
            IServiceManager iServManager = ServiceManager.getServiceManager(context);
            if (iServManager == null) {
                return null;
            }
            IEMV ieemv = IEMV.Stub.asInterface(iServManager.getEmv());
            if (ieemv == null) {
                return null;
            }

            // A null tag list returns null, but only after the service lookups succeed.
            if (tags == null) {
                return null;
            }
            // Returns whatever string the service produces for the requested tags.
            return ieemv.getCardData(tags);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    // number of decimal places for a numeric currency code
    private int getCurrencyExponent(final int currencyCode){
        // Listed codes return 3, 0 or 1 decimal places, and every other code, including unknown
        // ones, returns 2. Code 392 gives 0, and 978, which is not listed, gives 2.
        switch (currencyCode){
            case 48:
            case 368:
            case 400:
            case 434:
            case 414:
            case 512:
            case 788:
            case 990:
                return 3;
            case 132:
            case 152:
            case 262:
            case 324:
            case 352:
            case 392:
            case 600:
            case 646:
            case 704:
            case 800:
            case 174:
            case 410:
            case 548:
            case 940:
            case 950:
            case 952:
            case 953:
                return 0;
            case 478:
            case 969:
                return 1;
            default:
                return 2;
        }
    }


}
