/*
 * Holds a set of settings named after EMV terminal data and moves them across process boundaries
 * as an Android Parcelable: byte-coded codes and identifiers, a block of feature switches, a few
 * counters and scheme entries. writeToParcel lays every field down in declaration order. The
 * protected constructor, used by CREATOR, and readFromParcel read them back in exactly that order,
 * so all three lists must change together. Arrays travel as length-prefixed blocks, switches as
 * single 0/1 bytes and the script length as an int. The accessors hand out and store array
 * references as they are, without copying or validation.
 */
package com.welbera.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvTermConfig implements Parcelable {
    /**
     * Kept as one raw signed byte; no range check is applied anywhere in this class.
     */
    private byte termType;                      // 终端类型
    /**
     * This array and the other arrays may be null: writeByteArray marks null with a negative
     * length and createByteArray restores it as null, so a config made with the no-argument
     * constructor still serializes. No length is enforced on any of them.
     */
    private byte[] termCap;                     // 终端能力
    private byte[] additionalTermCap;           // 附加终端能力
    private byte[] termCountryCode;             // 终端国家代码
    private byte[] termCountryAlpha2Code;       // 终端国家代码Alpha2
    private byte[] termCountryAlpha3Code;       // 终端国家代码Alpha3
    private byte[] transCurrencyCode;           // 交易货币代码
    private byte[] transCurrencyExp;            // 交易货币指数
    private byte[] transRefCurrencyCode;        // 参考货币代码
    private byte[] transRefCurrencyExp;         // 参考货币指数
    private byte[] transRefCurrencyCon;         // 参考货币转换
    private byte[] acquirerID;                  // 收单行标识符
    private byte[] ifdSerialNum;                // 接口设备（IFD）序列号
    private byte[] termID;                      // 终端标识（Terminal Identification）
    private byte[] merchantCategoryCode;        // 商户类型
    private byte[] merchantID;                  // 商户标识（Merchant Identifier）
    private byte[] merchantName;                // 商户名称和地址
    private byte[] termQCap;                    // qPboc Terminal capabilities
    /**
     * Stored and sent as its own byte, separate from the riskManagementData array, and nothing
     * here derives one from the other, so a caller that changes the array sets this too. Being
     * signed, values above 127 come back negative through the getter, for example 200 is returned
     * as -56.
     */
    private byte riskManagementDataLen;         // 风险管理数据长度
    private byte[] riskManagementData;          // 风险管理数据
    /**
     * This switch and each one after it, through isSupportPiccExceptCheck, is sent as a single
     * byte, 1 for true and 0 for false, in declaration order.
     */
    private boolean isSupportPSE;               // 是否支持PSE选择
    private boolean isSupportCardHolderConfirm; // 是否支持持卡人确认
    private boolean isSupportPreferedOrder;     // 是否支持优先顺序
    private boolean isSupportPartialAID;        // 是否支持部分AID选择
    private boolean isSupportLimitFloorCheck;   // 是否支持限制检测和最低限额检测
    private boolean isSupportRandomTransSelect; // 是否支持随机交易选择
    private boolean isSupportValocityCheck;     // 是否支持频度检测
    private boolean isSupportForceOnline;       // 是否支持强制联机
    private boolean isSupportForceAccept;       // 是否支持强制接受
    private boolean isSupportAdvices;           // 是否支持交易提醒
    private boolean isSupportSM;                // 是否支持国密算法
    private boolean isSupportEC;                // 是否支持电子现金
    private boolean isSupportExceptionFile;     // 是否支持例外文件检测
    private boolean isSupportStatusCheck;       // 是否支持状态检查
    private boolean isSupportOnlinePIN;         // 是否支持联机PIN
    private boolean isSupportBypassPIN;         // 是否支持跳过PIN输入
    private boolean isSupportPiccAllowZeroAmt;    // 是否支持零金额交易
    private boolean isSupportPiccZeroAmtOption;   // 是否支持零金额交易标识
    private boolean isSupportPiccRCTLCheck;       // 是否支持非接交易限额检查
    private boolean isSupportPiccRCVMRLCheck;     // 是否支持非接CVM限额检查
    private boolean isSupportPiccRCFLCheck;       // 是否支持比较FL阈值
    private boolean isSupportPiccExceptCheck;     // 是否支持比较卡类型内部配置例外数据列表
    /**
     * Held as a short but sent as a full int; widening on write and the cast back on read keep
     * every short value unchanged, for example 300 goes out as int 300 and returns as (short) 300
     * = 300, and -1 stays -1.
     */
    private short issuerScriptMaxLen;           // 发卡行脚本最大长度
    private byte failedMSCntr;                  // PayWave失败的磁条条带交易流程交易次数上限
    /**
     * Opaque to this class: passed through the parcel as one length-prefixed array and never
     * parsed here.
     */
    private byte[] paypassConfig;               //PAYPASS 配置项
    /**
     * Kept as a raw byte rather than a boolean, so whatever value is set is sent unchanged; unlike
     * the switches, it is not reduced to 0 or 1.
     */
    private byte rupayIsServiceBased;          // rupay 基于服务
    private boolean isRupaySupServiceCreation;    // rupay 是否支持服务创建

    /**
     * Leaves every field at its Java default: arrays null, bytes and the short zero, switches
     * false.
     */
    public EmvTermConfig() {

    }

    /**
     * Reads the same sequence as readFromParcel; reading any field out of turn would shift every
     * later field onto the wrong bytes.
     */
    protected EmvTermConfig(Parcel in) {
        this.termType = in.readByte();
        // createByteArray reads the length prefix that writeByteArray wrote and allocates a fresh
        // array, so the unparcelled object has its own arrays.
        this.termCap = in.createByteArray();
        this.additionalTermCap = in.createByteArray();
        this.termCountryCode = in.createByteArray();
        this.termCountryAlpha2Code = in.createByteArray();
        this.termCountryAlpha3Code = in.createByteArray();
        this.transCurrencyCode = in.createByteArray();
        this.transCurrencyExp = in.createByteArray();
        this.transRefCurrencyCode = in.createByteArray();
        this.transRefCurrencyExp = in.createByteArray();
        this.transRefCurrencyCon = in.createByteArray();
        this.acquirerID = in.createByteArray();
        this.ifdSerialNum = in.createByteArray();
        this.termID = in.createByteArray();
        this.merchantCategoryCode = in.createByteArray();
        this.merchantID = in.createByteArray();
        this.merchantName = in.createByteArray();
        this.termQCap = in.createByteArray();
        // The length byte sits between termQCap and riskManagementData in the stream, matching the
        // writer's order.
        this.riskManagementDataLen = in.readByte();
        this.riskManagementData = in.createByteArray();
        // Any non-zero byte counts as true, so the switches accept more than the 1 that
        // writeToParcel produces.
        this.isSupportPSE = in.readByte() != 0;
        this.isSupportCardHolderConfirm = in.readByte() != 0;
        this.isSupportPreferedOrder = in.readByte() != 0;
        this.isSupportPartialAID = in.readByte() != 0;
        this.isSupportLimitFloorCheck = in.readByte() != 0;
        this.isSupportRandomTransSelect = in.readByte() != 0;
        this.isSupportValocityCheck = in.readByte() != 0;
        this.isSupportForceOnline = in.readByte() != 0;
        this.isSupportForceAccept = in.readByte() != 0;
        this.isSupportAdvices = in.readByte() != 0;
        this.isSupportSM = in.readByte() != 0;
        this.isSupportEC = in.readByte() != 0;
        this.isSupportExceptionFile = in.readByte() != 0;
        this.isSupportStatusCheck = in.readByte() != 0;
        this.isSupportOnlinePIN = in.readByte() != 0;
        this.isSupportBypassPIN = in.readByte() != 0;
        this.isSupportPiccAllowZeroAmt = in.readByte() != 0;
        this.isSupportPiccZeroAmtOption = in.readByte() != 0;
        this.isSupportPiccRCTLCheck = in.readByte() != 0;
        this.isSupportPiccRCVMRLCheck = in.readByte() != 0;
        this.isSupportPiccRCFLCheck = in.readByte() != 0;
        this.isSupportPiccExceptCheck = in.readByte() != 0;
        // Read as an int because the writer widened the short; the cast keeps the low 16 bits,
        // which is the whole original value.
        this.issuerScriptMaxLen = (short) in.readInt();
        this.failedMSCntr = in.readByte();
        this.paypassConfig = in.createByteArray();
        this.rupayIsServiceBased = in.readByte();
        this.isRupaySupServiceCreation = in.readByte() != 0;
    }

    /**
     * Overwrites every field of this object from the parcel and returns this; it repeats the
     * constructor's sequence step for step and must stay identical to it and to writeToParcel.
     * Because every field is reassigned, no earlier value survives the call.
     */
    public EmvTermConfig readFromParcel(Parcel in) {
        this.termType = in.readByte();
        this.termCap = in.createByteArray();
        this.additionalTermCap = in.createByteArray();
        this.termCountryCode = in.createByteArray();
        this.termCountryAlpha2Code = in.createByteArray();
        this.termCountryAlpha3Code = in.createByteArray();
        this.transCurrencyCode = in.createByteArray();
        this.transCurrencyExp = in.createByteArray();
        this.transRefCurrencyCode = in.createByteArray();
        this.transRefCurrencyExp = in.createByteArray();
        this.transRefCurrencyCon = in.createByteArray();
        this.acquirerID = in.createByteArray();
        this.ifdSerialNum = in.createByteArray();
        this.termID = in.createByteArray();
        this.merchantCategoryCode = in.createByteArray();
        this.merchantID = in.createByteArray();
        this.merchantName = in.createByteArray();
        this.termQCap = in.createByteArray();
        // Same position as in the constructor: after termQCap and before the data array.
        this.riskManagementDataLen = in.readByte();
        this.riskManagementData = in.createByteArray();
        this.isSupportPSE = in.readByte() != 0;
        this.isSupportCardHolderConfirm = in.readByte() != 0;
        this.isSupportPreferedOrder = in.readByte() != 0;
        this.isSupportPartialAID = in.readByte() != 0;
        this.isSupportLimitFloorCheck = in.readByte() != 0;
        this.isSupportRandomTransSelect = in.readByte() != 0;
        this.isSupportValocityCheck = in.readByte() != 0;
        this.isSupportForceOnline = in.readByte() != 0;
        this.isSupportForceAccept = in.readByte() != 0;
        this.isSupportAdvices = in.readByte() != 0;
        this.isSupportSM = in.readByte() != 0;
        this.isSupportEC = in.readByte() != 0;
        this.isSupportExceptionFile = in.readByte() != 0;
        this.isSupportStatusCheck = in.readByte() != 0;
        this.isSupportOnlinePIN = in.readByte() != 0;
        this.isSupportBypassPIN = in.readByte() != 0;
        this.isSupportPiccAllowZeroAmt = in.readByte() != 0;
        this.isSupportPiccZeroAmtOption = in.readByte() != 0;
        this.isSupportPiccRCTLCheck = in.readByte() != 0;
        this.isSupportPiccRCVMRLCheck = in.readByte() != 0;
        this.isSupportPiccRCFLCheck = in.readByte() != 0;
        this.isSupportPiccExceptCheck = in.readByte() != 0;
        // Same widen-and-cast pairing as the constructor, so the short comes back without loss.
        this.issuerScriptMaxLen = (short) in.readInt();
        this.failedMSCntr = in.readByte();
        this.paypassConfig = in.createByteArray();
        this.rupayIsServiceBased = in.readByte();
        this.isRupaySupServiceCreation = in.readByte() != 0;
        // Returning the same object lets a caller read and query in one expression, such as
        // config.readFromParcel(p).getTermType().
        return this;
    }

    /**
     * Writes fields in declaration order, which both readers depend on, so any field added,
     * removed or moved has to be changed here and in both readers. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(this.termType);
        // The length prefix that writeByteArray adds is what lets createByteArray size the new
        // array on the reading side.
        out.writeByteArray(this.termCap);
        out.writeByteArray(this.additionalTermCap);
        out.writeByteArray(this.termCountryCode);
        out.writeByteArray(this.termCountryAlpha2Code);
        out.writeByteArray(this.termCountryAlpha3Code);
        out.writeByteArray(this.transCurrencyCode);
        out.writeByteArray(this.transCurrencyExp);
        out.writeByteArray(this.transRefCurrencyCode);
        out.writeByteArray(this.transRefCurrencyExp);
        out.writeByteArray(this.transRefCurrencyCon);
        out.writeByteArray(this.acquirerID);
        out.writeByteArray(this.ifdSerialNum);
        out.writeByteArray(this.termID);
        out.writeByteArray(this.merchantCategoryCode);
        out.writeByteArray(this.merchantID);
        out.writeByteArray(this.merchantName);
        out.writeByteArray(this.termQCap);
        // Written as a bare byte, whatever the length of riskManagementData is.
        out.writeByte(this.riskManagementDataLen);
        out.writeByteArray(this.riskManagementData);
        // The (byte) cast on the true branch makes the conditional's type byte, which writeByte
        // requires; the constant 0 then fits as a byte too.
        out.writeByte(this.isSupportPSE ? (byte) 1 : 0);
        out.writeByte(this.isSupportCardHolderConfirm ? (byte) 1 : 0);
        out.writeByte(this.isSupportPreferedOrder ? (byte) 1 : 0);
        out.writeByte(this.isSupportPartialAID ? (byte) 1 : 0);
        out.writeByte(this.isSupportLimitFloorCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportRandomTransSelect ? (byte) 1 : 0);
        out.writeByte(this.isSupportValocityCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportForceOnline ? (byte) 1 : 0);
        out.writeByte(this.isSupportForceAccept ? (byte) 1 : 0);
        out.writeByte(this.isSupportAdvices ? (byte) 1 : 0);
        out.writeByte(this.isSupportSM ? (byte) 1 : 0);
        out.writeByte(this.isSupportEC ? (byte) 1 : 0);
        out.writeByte(this.isSupportExceptionFile ? (byte) 1 : 0);
        out.writeByte(this.isSupportStatusCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportOnlinePIN ? (byte) 1 : 0);
        out.writeByte(this.isSupportBypassPIN ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccAllowZeroAmt ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccZeroAmtOption ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccRCTLCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccRCVMRLCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccRCFLCheck ? (byte) 1 : 0);
        out.writeByte(this.isSupportPiccExceptCheck ? (byte) 1 : 0);
        // The short is widened to int, so it takes four bytes in the parcel, and the readers cast
        // it back to short.
        out.writeInt(this.issuerScriptMaxLen);
        out.writeByte(this.failedMSCntr);
        out.writeByteArray(this.paypassConfig);
        out.writeByte(this.rupayIsServiceBased);
        out.writeByte(this.isRupaySupServiceCreation ? (byte) 1 : 0);
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel holds no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this public static field by name to unparcel instances;
     * without it the class cannot be read back from a Parcel.
     */
    public static final Creator<EmvTermConfig> CREATOR = new Creator<EmvTermConfig>() {
        @Override
        public EmvTermConfig createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which follows writeToParcel's order.
            return new EmvTermConfig(source);
        }

        @Override
        public EmvTermConfig[] newArray(int size) {
            // Returns an array of the requested size with every element null, for unparcelling
            // typed arrays.
            return new EmvTermConfig[size];
        }
    };

    public byte getTermType() {
        return termType;
    }

    public void setTermType(byte termType) {
        this.termType = termType;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this config as well.
     */
    public byte[] getTermCap() {
        return termCap;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that array show up here
     * and in the next writeToParcel; null is accepted.
     */
    public void setTermCap(byte[] termCap) {
        this.termCap = termCap;
    }

    public byte[] getAdditionalTermCap() {
        return additionalTermCap;
    }

    public void setAdditionalTermCap(byte[] additionalTermCap) {
        this.additionalTermCap = additionalTermCap;
    }

    public byte[] getTermCountryCode() {
        return termCountryCode;
    }

    public void setTermCountryCode(byte[] termCountryCode) {
        this.termCountryCode = termCountryCode;
    }

    public byte[] getTermCountryAlpha2Code() {
        return termCountryAlpha2Code;
    }

    public void setTermCountryAlpha2Code(byte[] termCountryAlpha2Code) {
        this.termCountryAlpha2Code = termCountryAlpha2Code;
    }

    public byte[] getTermCountryAlpha3Code() {
        return termCountryAlpha3Code;
    }

    public void setTermCountryAlpha3Code(byte[] termCountryAlpha3Code) {
        this.termCountryAlpha3Code = termCountryAlpha3Code;
    }

    public byte[] getTransCurrencyCode() {
        return transCurrencyCode;
    }

    public void setTransCurrencyCode(byte[] transCurrencyCode) {
        this.transCurrencyCode = transCurrencyCode;
    }

    public byte[] getTransCurrencyExp() {
        return transCurrencyExp;
    }

    public void setTransCurrencyExp(byte[] transCurrencyExp) {
        this.transCurrencyExp = transCurrencyExp;
    }

    public byte[] getTransRefCurrencyCode() {
        return transRefCurrencyCode;
    }

    public void setTransRefCurrencyCode(byte[] transRefCurrencyCode) {
        this.transRefCurrencyCode = transRefCurrencyCode;
    }

    public byte[] getTransRefCurrencyExp() {
        return transRefCurrencyExp;
    }

    public void setTransRefCurrencyExp(byte[] transRefCurrencyExp) {
        this.transRefCurrencyExp = transRefCurrencyExp;
    }

    public byte[] getTransRefCurrencyCon() {
        return transRefCurrencyCon;
    }

    public void setTransRefCurrencyCon(byte[] transRefCurrencyCon) {
        this.transRefCurrencyCon = transRefCurrencyCon;
    }

    public byte[] getAcquirerID() {
        return acquirerID;
    }

    public void setAcquirerID(byte[] acquirerID) {
        this.acquirerID = acquirerID;
    }

    public byte[] getIfdSerialNum() {
        return ifdSerialNum;
    }

    public void setIfdSerialNum(byte[] ifdSerialNum) {
        this.ifdSerialNum = ifdSerialNum;
    }

    public byte[] getTermID() {
        return termID;
    }

    public void setTermID(byte[] termID) {
        this.termID = termID;
    }

    public byte[] getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(byte[] merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public byte[] getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(byte[] merchantID) {
        this.merchantID = merchantID;
    }

    public byte[] getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(byte[] merchantName) {
        this.merchantName = merchantName;
    }

    public byte[] getTermQCap() {
        return termQCap;
    }

    public void setTermQCap(byte[] termQCap) {
        this.termQCap = termQCap;
    }

    public byte getRiskManagementDataLen() {
        return riskManagementDataLen;
    }

    /**
     * Does not touch riskManagementData; keeping the length and the array consistent is the
     * caller's job.
     */
    public void setRiskManagementDataLen(byte riskManagementDataLen) {
        this.riskManagementDataLen = riskManagementDataLen;
    }

    public byte[] getRiskManagementData() {
        return riskManagementData;
    }

    /**
     * Replacing the data leaves riskManagementDataLen as it was.
     */
    public void setRiskManagementData(byte[] riskManagementData) {
        this.riskManagementData = riskManagementData;
    }

    public boolean isSupportPSE() {
        return isSupportPSE;
    }

    /**
     * Assigns the field directly; the next writeToParcel sends the value as byte 1 or 0.
     */
    public void setSupportPSE(boolean supportPSE) {
        isSupportPSE = supportPSE;
    }

    public boolean isSupportCardHolderConfirm() {
        return isSupportCardHolderConfirm;
    }

    public void setSupportCardHolderConfirm(boolean supportCardHolderConfirm) {
        isSupportCardHolderConfirm = supportCardHolderConfirm;
    }

    public boolean isSupportPreferedOrder() {
        return isSupportPreferedOrder;
    }

    public void setSupportPreferedOrder(boolean supportPreferedOrder) {
        isSupportPreferedOrder = supportPreferedOrder;
    }

    public boolean isSupportPartialAID() {
        return isSupportPartialAID;
    }

    public void setSupportPartialAID(boolean supportPartialAID) {
        isSupportPartialAID = supportPartialAID;
    }

    public boolean isSupportLimitFloorCheck() {
        return isSupportLimitFloorCheck;
    }

    public void setSupportLimitFloorCheck(boolean supportLimitFloorCheck) {
        isSupportLimitFloorCheck = supportLimitFloorCheck;
    }

    public boolean isSupportRandomTransSelect() {
        return isSupportRandomTransSelect;
    }

    public void setSupportRandomTransSelect(boolean supportRandomTransSelect) {
        isSupportRandomTransSelect = supportRandomTransSelect;
    }

    public boolean isSupportValocityCheck() {
        return isSupportValocityCheck;
    }

    public void setSupportValocityCheck(boolean supportValocityCheck) {
        isSupportValocityCheck = supportValocityCheck;
    }

    public boolean isSupportForceOnline() {
        return isSupportForceOnline;
    }

    public void setSupportForceOnline(boolean supportForceOnline) {
        isSupportForceOnline = supportForceOnline;
    }

    public boolean isSupportForceAccept() {
        return isSupportForceAccept;
    }

    public void setSupportForceAccept(boolean supportForceAccept) {
        isSupportForceAccept = supportForceAccept;
    }

    public boolean isSupportAdvices() {
        return isSupportAdvices;
    }

    public void setSupportAdvices(boolean supportAdvices) {
        isSupportAdvices = supportAdvices;
    }

    public boolean isSupportSM() {
        return isSupportSM;
    }

    public void setSupportSM(boolean supportSM) {
        isSupportSM = supportSM;
    }

    public boolean isSupportEC() {
        return isSupportEC;
    }

    public void setSupportEC(boolean supportEC) {
        isSupportEC = supportEC;
    }

    public boolean isSupportExceptionFile() {
        return isSupportExceptionFile;
    }

    public void setSupportExceptionFile(boolean supportExceptionFile) {
        isSupportExceptionFile = supportExceptionFile;
    }

    public boolean isSupportStatusCheck() {
        return isSupportStatusCheck;
    }

    public void setSupportStatusCheck(boolean supportStatusCheck) {
        isSupportStatusCheck = supportStatusCheck;
    }

    public boolean isSupportOnlinePIN() {
        return isSupportOnlinePIN;
    }

    public void setSupportOnlinePIN(boolean supportOnlinePIN) {
        isSupportOnlinePIN = supportOnlinePIN;
    }

    public boolean isSupportBypassPIN() {
        return isSupportBypassPIN;
    }

    public void setSupportBypassPIN(boolean supportBypassPIN) {
        isSupportBypassPIN = supportBypassPIN;
    }

    public boolean isSupportPiccAllowZeroAmt() {
        return isSupportPiccAllowZeroAmt;
    }

    public void setSupportPiccAllowZeroAmt(boolean supportPiccAllowZeroAmt) {
        isSupportPiccAllowZeroAmt = supportPiccAllowZeroAmt;
    }

    public boolean isSupportPiccZeroAmtOption() {
        return isSupportPiccZeroAmtOption;
    }

    public void setSupportPiccZeroAmtOption(boolean supportPiccZeroAmtOption) {
        isSupportPiccZeroAmtOption = supportPiccZeroAmtOption;
    }

    public boolean isSupportPiccRCTLCheck() {
        return isSupportPiccRCTLCheck;
    }

    public void setSupportPiccRCTLCheck(boolean supportPiccRCTLCheck) {
        isSupportPiccRCTLCheck = supportPiccRCTLCheck;
    }

    public boolean isSupportPiccRCVMRLCheck() {
        return isSupportPiccRCVMRLCheck;
    }

    public void setSupportPiccRCVMRLCheck(boolean supportPiccRCVMRLCheck) {
        isSupportPiccRCVMRLCheck = supportPiccRCVMRLCheck;
    }

    public boolean isSupportPiccRCFLCheck() {
        return isSupportPiccRCFLCheck;
    }

    public void setSupportPiccRCFLCheck(boolean supportPiccRCFLCheck) {
        isSupportPiccRCFLCheck = supportPiccRCFLCheck;
    }

    public boolean isSupportPiccExceptCheck() {
        return isSupportPiccExceptCheck;
    }

    public void setSupportPiccExceptCheck(boolean supportPiccExceptCheck) {
        isSupportPiccExceptCheck = supportPiccExceptCheck;
    }

    public short getIssuerScriptMaxLen() {
        return issuerScriptMaxLen;
    }

    /**
     * Any short is accepted, including negative values, and it is restored intact after
     * parcelling.
     */
    public void setIssuerScriptMaxLen(short issuerScriptMaxLen) {
        this.issuerScriptMaxLen = issuerScriptMaxLen;
    }

    public byte getFailedMSCntr() {
        return failedMSCntr;
    }

    public void setFailedMSCntr(byte failedMSCntr) {
        this.failedMSCntr = failedMSCntr;
    }

    /**
     * Returns the same array that the parcel produced or the caller set, so edits to it apply in
     * place.
     */
    public byte[] getPaypassConfig() {
        return paypassConfig;
    }

    public void setPaypassConfig(byte[] paypassConfig) {
        this.paypassConfig = paypassConfig;
    }

    public byte getRupayIsServiceBased() {
        return rupayIsServiceBased;
    }

    /**
     * No range check: any byte value is stored and sent as it is.
     */
    public void setRupayIsServiceBased(byte rupayIsServiceBased) {
        this.rupayIsServiceBased = rupayIsServiceBased;
    }

    public boolean isRupaySupServiceCreation() {
        return isRupaySupServiceCreation;
    }

    /**
     * Sent as 1 or 0 as the final entry of the parcel, and read last by both readers.
     */
    public void setRupaySupServiceCreation(boolean rupaySupServiceCreation) {
        isRupaySupServiceCreation = rupaySupServiceCreation;
    }
}
