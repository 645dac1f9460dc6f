/*
 * Carries a fixed set of feature switches, 66 booleans and one byte, that callers fill in through
 * plain setters and read back through getters before the object is passed through a Parcel. The
 * fields fall into a shared block followed by blocks whose names start with Paywave, JSpeedy,
 * Amex, Quics, Pure and Rupay. Flags with the same suffix in different blocks are separate values.
 * writeToParcel emits every field once as a byte in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so those two lists are the whole wire
 * format and must stay aligned.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable holder with no rules linking its fields: any combination of flags is accepted. A new
 * instance starts with every boolean false and the byte at 0. Nothing is validated or
 * synchronized, so an instance shared across threads needs outside locking while setters run.
 */
public class ICS implements Parcelable {
    //公共参数
    private boolean mSupportPSESelection; //支持PSE选择
    /**
     * The 21 shared flags take parcel positions 1 to 21. Those positions come from the order of
     * the write and read lines, not from this declaration order, though the two currently match.
     */
    private boolean mSupportCardholderConfirm; //支持持卡人确认
    private boolean mSupportPartialAIDSelect; //支持部分AID选择
    private boolean mSupportMultiLanguage; //支持多语言
    private boolean mSupportASRPD; //支持ASR PD
    private boolean mSupportRevocationOfIssuerPubKeyCert; //支持发卡行公钥证书撤回检查
    private boolean mSupportDefaultDDOL; //支持默认DDOL
    private boolean mSupportPINBypass; //支持使用PINbypass
    private boolean mSupportSubsequentPINBypass; //支持后续PIN绕过
    private boolean mSupportGetPINTryCounter; //支持使用获取密码重试次数
    private boolean mSupportFloorLimitChecking; //支持最底限额检查
    private boolean mSupportRandomTransactionSelection; //支持随机交易选择
    private boolean mSupportVelocityChecking; //支持频度检查
    private boolean mSupportTransactionLog; //支持交易日志
    private boolean mSupportExceptionFile; //支持异常文件
    private boolean mSupportDefaultActionCodeSkipped; //支持默认行为代码跳过
    private boolean mSupportForcedOnline; //支持强制联机
    private boolean mSupportForcedAcceptance; //支持强制接受
    private boolean mSupportAdvice; //支持通知
    private boolean mSupportIssuerReferral; //支持发卡行参考
    private boolean mSupportDefaultTDOL; //支持默认TDOL

    //PayWave参数
    private boolean mPaywaveSupportTrack1; //支持Track1
    /**
     * The Paywave block takes parcel positions 22 to 28. Its exception-file flag is independent of
     * mSupportExceptionFile and of the exception-file flags in the other blocks.
     */
    private boolean mPaywaveSupportTrack2; //支持Track2
    private boolean mPaywaveSupportDRL; //支持DRL
    private boolean mPaywaveSupportExceptionFile; //支持异常文件
    /**
     * The only non-boolean field, at parcel position 26. It is stored and parceled as a raw signed
     * byte, so all 256 values from -128 to 127 survive a round trip unchanged.
     */
    private byte mPaywaveVOQOS; //VOQOS
    private boolean mPaywaveSupportAUCForCash; //支持现金AUC
    private boolean mPaywaveSupprotAUCForCashback; //支持返现AUC

    //J Speedy参数
    private boolean mJSpeedySupportEMVMode; //支持EMV模式
    /**
     * The JSpeedy block takes parcel positions 29 to 34, directly after the Paywave byte and its
     * two trailing flags.
     */
    private boolean mJSpeedySupportMagstripeMode; //支持MagStripe模式
    private boolean mJSpeedySupportLegacyMode; //支持遗留模式
    private boolean mJSpeedySupportOfflineDataAuth; //支持脱机数据验证
    private boolean mJSpeedySupportExceptionFile; //支持异常文件
    private boolean mJSpeedySupportIssuerUpdate; //支持发卡行更新

    //Amex参数
    private boolean mAmexSupportDetectCDAFailure; //支持CDA检测失败
    /**
     * The Amex block takes parcel positions 35 to 41. Its certificate-revocation flag is separate
     * from the shared one at position 6.
     */
    private boolean mAmexSupportExceptionFile; //支持例外文件
    private boolean mAmexSupportRevocationOfIssuerPubKeyCert; //支持发卡行公共密钥验证撤回
    private boolean mAmexSupportAUCForCash; //支持现金AUC
    private boolean mAmexSupportAUCForPurchase; //支持购物AUC
    private boolean mAmexSupportATM; //支持ATM模式
    private boolean mAmexSupportMembership; //支持会员资格

    //qUICS参数
    private boolean mQuicsSupportExceptionFile; //支持异常文件
    /**
     * The Quics block holds just two flags, at parcel positions 42 and 43.
     */
    private boolean mQuicsSupportRevocationOfIssuerPubKeyCert; //支持发卡行公共密钥认证撤回

    //Pure参数
    private boolean mPureSupportRevocationOfIssuerPubKeyCert; //支持发卡行公钥证书撤回
    /**
     * The Pure block takes parcel positions 44 and 45, written revocation first and exception file
     * second, matching this declaration order.
     */
    private boolean mPureSupportExceptionFile; //支持异常文件

    //Rupay参数
    private boolean mRupaySupportMoneyAdd; //支持添加金额
    /**
     * The Rupay block is the largest, with 22 flags at parcel positions 46 to 67. It repeats many
     * names from the shared block, such as cardholder confirm, PIN bypass and floor limit. Setting
     * a shared flag never changes its Rupay twin, and the reverse also holds.
     */
    private boolean mRupaySupportBalanceEnquiry; //支持余额查询
    private boolean mRupaySupportVoid; //支持撤销
    private boolean mRupaySupportService; //支持服务
    private boolean mRupaySupportServiceCreation; //支持服务创建
    private boolean mRupaySupportCardholderConfirm; //支持持卡人确认
    private boolean mRupaySupportPartialAIDSelect; //支持部分AID选择
    private boolean mRupaySupportMultiLanguage; //支持多语言
    private boolean mRupaySupportRevocationOfIssuerPubKeyCert; //支持发卡行公钥证书撤回检查
    private boolean mRupaySupportPINBypass; //支持PIN绕过
    private boolean mRupaySupportSubsequentPINBypass; //支持后续PIN绕过
    private boolean mRupaySupportFloorLimitChecking; //支持底限额比较
    private boolean mRupaySupportRandomTransactionSelection; //支持随机交易的选择
    private boolean mRupaySupportTransactionLog; //支持交易日志
    private boolean mRupaySupportExceptionFile; //支持异常文件
    private boolean mRupaySupportDefaultActionCodeSkipped; //支持跳过默认行为代码
    private boolean mRupaySupportForcedOnline; //支持强制联机
    private boolean mRupaySupportForcedAcceptance; //支持强制接受
    private boolean mRupaySupportSupportAdvice; //支持通知
    private boolean mRupaySupportSupportIssuerReferral; //支持发卡行参考
    private boolean mRupaySupportBatchDataCapture; //支持批量数据捕获
    private boolean mRupaySupportOnlineDataCapture; //支持在线数据捕获

    /**
     * Every accessor pair below is a direct field read or write with no checks, side effects or
     * derived values. A getter returns whatever the last setter, the Parcel constructor or the
     * false default left behind.
     */
    public boolean isSupportPSESelection() {
        return mSupportPSESelection;
    }

    /**
     * A setter changes only this instance. A Parcel already written by writeToParcel keeps the
     * value this field had at that moment, so every setter must run before parceling.
     */
    public void setSupportPSESelection(boolean supportPSESelection) {
        this.mSupportPSESelection = supportPSESelection;
    }

    public boolean isSupportCardholderConfirm() {
        return mSupportCardholderConfirm;
    }

    public void setSupportCardholderConfirm(boolean supportCardholderConfirm) {
        this.mSupportCardholderConfirm = supportCardholderConfirm;
    }

    public boolean isSupportPartialAIDSelect() {
        return mSupportPartialAIDSelect;
    }

    public void setSupportPartialAIDSelect(boolean supportPartialAIDSelect) {
        this.mSupportPartialAIDSelect = supportPartialAIDSelect;
    }

    public boolean isSupportMultiLanguage() {
        return mSupportMultiLanguage;
    }

    public void setSupportMultiLanguage(boolean supportMultiLanguage) {
        this.mSupportMultiLanguage = supportMultiLanguage;
    }

    public boolean isSupportASRPD() {
        return mSupportASRPD;
    }

    public void setSupportASRPD(boolean supportASRPD) {
        this.mSupportASRPD = supportASRPD;
    }

    public boolean isSupportRevocationOfIssuerPubKeyCert() {
        return mSupportRevocationOfIssuerPubKeyCert;
    }

    public void setSupportRevocationOfIssuerPubKeyCert(boolean supportRevocationOfIssuerPubKeyCert) {
        this.mSupportRevocationOfIssuerPubKeyCert = supportRevocationOfIssuerPubKeyCert;
    }

    public boolean isSupportDefaultDDOL() {
        return mSupportDefaultDDOL;
    }

    public void setSupportDefaultDDOL(boolean supportDefaultDDOL) {
        this.mSupportDefaultDDOL = supportDefaultDDOL;
    }

    /**
     * No link to mSupportSubsequentPINBypass is enforced here, so subsequent bypass can be true
     * while this flag is false.
     */
    public boolean isSupportPINBypass() {
        return mSupportPINBypass;
    }

    public void setSupportPINBypass(boolean supportPINBypass) {
        this.mSupportPINBypass = supportPINBypass;
    }

    public boolean isSupportSubsequentPINBypass() {
        return mSupportSubsequentPINBypass;
    }

    public void setSupportSubsequentPINBypass(boolean supportSubsequentPINBypass) {
        this.mSupportSubsequentPINBypass = supportSubsequentPINBypass;
    }

    public boolean isSupportGetPINTryCounter() {
        return mSupportGetPINTryCounter;
    }

    public void setSupportGetPINTryCounter(boolean supportGetPINTryCounter) {
        this.mSupportGetPINTryCounter = supportGetPINTryCounter;
    }

    public boolean isSupportFloorLimitChecking() {
        return mSupportFloorLimitChecking;
    }

    public void setSupportFloorLimitChecking(boolean supportFloorLimitChecking) {
        this.mSupportFloorLimitChecking = supportFloorLimitChecking;
    }

    public boolean isSupportRandomTransactionSelection() {
        return mSupportRandomTransactionSelection;
    }

    public void setSupportRandomTransactionSelection(boolean supportRandomTransactionSelection) {
        this.mSupportRandomTransactionSelection = supportRandomTransactionSelection;
    }

    public boolean isSupportVelocityChecking() {
        return mSupportVelocityChecking;
    }

    public void setSupportVelocityChecking(boolean supportVelocityChecking) {
        this.mSupportVelocityChecking = supportVelocityChecking;
    }

    public boolean isSupportTransactionLog() {
        return mSupportTransactionLog;
    }

    public void setSupportTransactionLog(boolean supportTransactionLog) {
        this.mSupportTransactionLog = supportTransactionLog;
    }

    /**
     * Reads only the shared exception-file flag at position 15. The six block-specific
     * exception-file flags are reached through their own getters.
     */
    public boolean isSupportExceptionFile() {
        return mSupportExceptionFile;
    }

    public void setSupportExceptionFile(boolean supportExceptionFile) {
        this.mSupportExceptionFile = supportExceptionFile;
    }

    public boolean isSupportDefaultActionCodeSkipped() {
        return mSupportDefaultActionCodeSkipped;
    }

    public void setSupportDefaultActionCodeSkipped(boolean supportDefaultActionCodeSkipped) {
        this.mSupportDefaultActionCodeSkipped = supportDefaultActionCodeSkipped;
    }

    public boolean isSupportForcedOnline() {
        return mSupportForcedOnline;
    }

    public void setSupportForcedOnline(boolean supportForcedOnline) {
        this.mSupportForcedOnline = supportForcedOnline;
    }

    public boolean isSupportForcedAcceptance() {
        return mSupportForcedAcceptance;
    }

    public void setSupportForcedAcceptance(boolean supportForcedAcceptance) {
        this.mSupportForcedAcceptance = supportForcedAcceptance;
    }

    public boolean isSupportAdvice() {
        return mSupportAdvice;
    }

    public void setSupportAdvice(boolean supportAdvice) {
        this.mSupportAdvice = supportAdvice;
    }

    public boolean isSupportIssuerReferral() {
        return mSupportIssuerReferral;
    }

    public void setSupportIssuerReferral(boolean supportIssuerReferral) {
        this.mSupportIssuerReferral = supportIssuerReferral;
    }

    public boolean isSupportDefaultTDOL() {
        return mSupportDefaultTDOL;
    }

    public void setSupportDefaultTDOL(boolean supportDefaultTDOL) {
        this.mSupportDefaultTDOL = supportDefaultTDOL;
    }

    /**
     * Paywave accessors start here. The two track flags are separate booleans, so both, either or
     * neither may be true.
     */
    public boolean isPaywaveSupportTrack1() {
        return mPaywaveSupportTrack1;
    }

    public void setPaywaveSupportTrack1(boolean paywaveSupportTrack1) {
        this.mPaywaveSupportTrack1 = paywaveSupportTrack1;
    }

    public boolean isPaywaveSupportTrack2() {
        return mPaywaveSupportTrack2;
    }

    public void setPaywaveSupportTrack2(boolean paywaveSupportTrack2) {
        this.mPaywaveSupportTrack2 = paywaveSupportTrack2;
    }

    public boolean isPaywaveSupportDRL() {
        return mPaywaveSupportDRL;
    }

    public void setPaywaveSupportDRL(boolean paywaveSupportDRL) {
        this.mPaywaveSupportDRL = paywaveSupportDRL;
    }

    public boolean isPaywaveSupportExceptionFile() {
        return mPaywaveSupportExceptionFile;
    }

    public void setPaywaveSupportExceptionFile(boolean paywaveSupportExceptionFile) {
        this.mPaywaveSupportExceptionFile = paywaveSupportExceptionFile;
    }

    /**
     * Returns the stored byte as it is, with no mapping to or from a boolean.
     */
    public byte getPaywaveVOQOS() {
        return mPaywaveVOQOS;
    }

    /**
     * Takes a byte, so a caller holding an int must narrow it first. For example, (byte) 200
     * stores -56, and getPaywaveVOQOS returns that -56 both before and after a parcel round trip.
     */
    public void setPaywaveVOQOS(byte paywaveVOQOS) {
        this.mPaywaveVOQOS = paywaveVOQOS;
    }

    public boolean isPaywaveSupportAUCForCash() {
        return mPaywaveSupportAUCForCash;
    }

    public void setPaywaveSupportAUCForCash(boolean paywaveSupportAUCForCash) {
        this.mPaywaveSupportAUCForCash = paywaveSupportAUCForCash;
    }

    public boolean isPaywaveSupprotAUCForCashback() {
        return mPaywaveSupprotAUCForCashback;
    }

    public void setPaywaveSupprotAUCForCashback(boolean paywaveSupprotAUCForCashback) {
        this.mPaywaveSupprotAUCForCashback = paywaveSupprotAUCForCashback;
    }

    /**
     * JSpeedy accessors start here. The EMV, MagStripe and legacy mode flags are stored
     * independently, and nothing here requires any of them to be true.
     */
    public boolean isJSpeedySupportEMVMode() {
        return mJSpeedySupportEMVMode;
    }

    public void setJSpeedySupportEMVMode(boolean JSpeedySupportEMVMode) {
        this.mJSpeedySupportEMVMode = JSpeedySupportEMVMode;
    }

    /**
     * Reads mJSpeedySupportMagstripeMode, the flag carried at parcel position 30. Its setter below
     * is the only method that writes it, apart from the Parcel constructor.
     */
    public boolean ismJSpeedySupportMagstripeModeMode() {
        return mJSpeedySupportMagstripeMode;
    }

    public void setmJSpeedySupportMagstripeMode(boolean mJSpeedySupportMagstripeMode) {
        this.mJSpeedySupportMagstripeMode = mJSpeedySupportMagstripeMode;
    }

    public boolean isJSpeedySupportLegacyMode() {
        return mJSpeedySupportLegacyMode;
    }

    public void setJSpeedySupportLegacyMode(boolean JSpeedySupportLegacyMode) {
        this.mJSpeedySupportLegacyMode = JSpeedySupportLegacyMode;
    }

    public boolean isJSpeedySupportOfflineDataAuth() {
        return mJSpeedySupportOfflineDataAuth;
    }

    public void setJSpeedySupportOfflineDataAuth(boolean JSpeedySupportOfflineDataAuth) {
        this.mJSpeedySupportOfflineDataAuth = JSpeedySupportOfflineDataAuth;
    }

    public boolean isJSpeedySupportExceptionFile() {
        return mJSpeedySupportExceptionFile;
    }

    public void setJSpeedySupportExceptionFile(boolean JSpeedySupportExceptionFile) {
        this.mJSpeedySupportExceptionFile = JSpeedySupportExceptionFile;
    }

    public boolean isJSpeedySupportIssuerUpdate() {
        return mJSpeedySupportIssuerUpdate;
    }

    public void setJSpeedySupportIssuerUpdate(boolean JSpeedySupportIssuerUpdate) {
        this.mJSpeedySupportIssuerUpdate = JSpeedySupportIssuerUpdate;
    }

    /**
     * Amex accessors start here. The CDA-failure flag is the first Amex value in the parcel, at
     * position 35.
     */
    public boolean isAmexSupportDetectCDAFailure() {
        return mAmexSupportDetectCDAFailure;
    }

    public void setAmexSupportDetectCDAFailure(boolean amexSupportDetectCDAFailure) {
        this.mAmexSupportDetectCDAFailure = amexSupportDetectCDAFailure;
    }

    public boolean isAmexSupportExceptionFile() {
        return mAmexSupportExceptionFile;
    }

    public void setAmexSupportExceptionFile(boolean amexSupportExceptionFile) {
        this.mAmexSupportExceptionFile = amexSupportExceptionFile;
    }

    public boolean isAmexSupportRevocationOfIssuerPubKeyCert() {
        return mAmexSupportRevocationOfIssuerPubKeyCert;
    }

    public void setAmexSupportRevocationOfIssuerPubKeyCert(boolean amexSupportRevocationOfIssuerPubKeyCert) {
        this.mAmexSupportRevocationOfIssuerPubKeyCert = amexSupportRevocationOfIssuerPubKeyCert;
    }

    /**
     * Reads the Amex cash flag at position 38, which is distinct from the Paywave cash flag at
     * position 27.
     */
    public boolean ismAmexSupportAUCForCash() {
        return mAmexSupportAUCForCash;
    }

    public void setmAmexSupportAUCForCash(boolean mAmexSupportAUCForCash) {
        this.mAmexSupportAUCForCash = mAmexSupportAUCForCash;
    }

    public boolean ismAmexSupportAUCForPurchase() {
        return mAmexSupportAUCForPurchase;
    }

    public void setmAmexSupportAUCForPurchase(boolean mAmexSupportAUCForPurchase) {
        this.mAmexSupportAUCForPurchase = mAmexSupportAUCForPurchase;
    }

    public boolean ismAmexSupportATM() {
        return mAmexSupportATM;
    }

    public void setmAmexSupportATM(boolean mAmexSupportATM) {
        this.mAmexSupportATM = mAmexSupportATM;
    }

    public boolean ismAmexSupportMembership() {
        return mAmexSupportMembership;
    }

    public void setmAmexSupportMembership(boolean mAmexSupportMembership) {
        this.mAmexSupportMembership = mAmexSupportMembership;
    }

    /**
     * Quics accessors. Each pair touches only its own field and has no effect on same-named flags
     * in the shared block or other blocks.
     */
    public boolean isQuicsSupportExceptionFile() {
        return mQuicsSupportExceptionFile;
    }

    public void setQuicsSupportExceptionFile(boolean quicsSupportExceptionFile) {
        this.mQuicsSupportExceptionFile = quicsSupportExceptionFile;
    }

    public boolean isQuicsSupportRevocationOfIssuerPubKeyCert() {
        return mQuicsSupportRevocationOfIssuerPubKeyCert;
    }

    public void setQuicsSupportRevocationOfIssuerPubKeyCert(boolean quicsSupportRevocationOfIssuerPubKeyCert) {
        this.mQuicsSupportRevocationOfIssuerPubKeyCert = quicsSupportRevocationOfIssuerPubKeyCert;
    }

    /**
     * Pure accessors follow the same pattern and cover parcel positions 44 and 45.
     */
    public boolean isPureSupportRevocationOfIssuerPubKeyCert() {
        return mPureSupportRevocationOfIssuerPubKeyCert;
    }

    public void setPureSupportRevocationOfIssuerPubKeyCert(boolean pureSupportRevocationOfIssuerPubKeyCert) {
        this.mPureSupportRevocationOfIssuerPubKeyCert = pureSupportRevocationOfIssuerPubKeyCert;
    }

    public boolean isPureSupportExceptionFile() {
        return mPureSupportExceptionFile;
    }

    public void setPureSupportExceptionFile(boolean pureSupportExceptionFile) {
        this.mPureSupportExceptionFile = pureSupportExceptionFile;
    }

    /**
     * Rupay accessors start here and run to the end of the accessor list, one pair per field at
     * positions 46 to 67.
     */
    public boolean ismRupaySupportMoneyAdd() {
        return mRupaySupportMoneyAdd;
    }

    public void setmRupaySupportMoneyAdd(boolean mRupaySupportMoneyAdd) {
        this.mRupaySupportMoneyAdd = mRupaySupportMoneyAdd;
    }

    public boolean ismRupaySupportBalanceEnquiry() {
        return mRupaySupportBalanceEnquiry;
    }

    public void setmRupaySupportBalanceEnquiry(boolean mRupaySupportBalanceEnquiry) {
        this.mRupaySupportBalanceEnquiry = mRupaySupportBalanceEnquiry;
    }

    public boolean ismRupaySupportVoid() {
        return mRupaySupportVoid;
    }

    public void setmRupaySupportVoid(boolean mRupaySupportVoid) {
        this.mRupaySupportVoid = mRupaySupportVoid;
    }

    public boolean ismRupaySupportService() {
        return mRupaySupportService;
    }

    public void setmRupaySupportService(boolean mRupaySupportService) {
        this.mRupaySupportService = mRupaySupportService;
    }

    public boolean ismRupaySupportServiceCreation() {
        return mRupaySupportServiceCreation;
    }

    public void setmRupaySupportServiceCreation(boolean mRupaySupportServiceCreation) {
        this.mRupaySupportServiceCreation = mRupaySupportServiceCreation;
    }

    /**
     * The Rupay twin of isSupportCardholderConfirm. The two are stored, parceled and read
     * separately.
     */
    public boolean ismRupaySupportCardholderConfirm() {
        return mRupaySupportCardholderConfirm;
    }

    public void setmRupaySupportCardholderConfirm(boolean mRupaySupportCardholderConfirm) {
        this.mRupaySupportCardholderConfirm = mRupaySupportCardholderConfirm;
    }

    public boolean ismRupaySupportPartialAIDSelect() {
        return mRupaySupportPartialAIDSelect;
    }

    public void setmRupaySupportPartialAIDSelect(boolean mRupaySupportPartialAIDSelect) {
        this.mRupaySupportPartialAIDSelect = mRupaySupportPartialAIDSelect;
    }

    public boolean ismRupaySupportMultiLanguage() {
        return mRupaySupportMultiLanguage;
    }

    public void setmRupaySupportMultiLanguage(boolean mRupaySupportMultiLanguage) {
        this.mRupaySupportMultiLanguage = mRupaySupportMultiLanguage;
    }

    public boolean ismRupaySupportRevocationOfIssuerPubKeyCert() {
        return mRupaySupportRevocationOfIssuerPubKeyCert;
    }

    public void setmRupaySupportRevocationOfIssuerPubKeyCert(boolean mRupaySupportRevocationOfIssuerPubKeyCert) {
        this.mRupaySupportRevocationOfIssuerPubKeyCert = mRupaySupportRevocationOfIssuerPubKeyCert;
    }

    public boolean ismRupaySupportPINBypass() {
        return mRupaySupportPINBypass;
    }

    public void setmRupaySupportPINBypass(boolean mRupaySupportPINBypass) {
        this.mRupaySupportPINBypass = mRupaySupportPINBypass;
    }

    public boolean ismRupaySupportSubsequentPINBypass() {
        return mRupaySupportSubsequentPINBypass;
    }

    public void setmRupaySupportSubsequentPINBypass(boolean mRupaySupportSubsequentPINBypass) {
        this.mRupaySupportSubsequentPINBypass = mRupaySupportSubsequentPINBypass;
    }

    /**
     * The Rupay floor-limit flag at position 57, separate from the shared floor-limit flag at
     * position 11.
     */
    public boolean ismRupaySupportFloorLimitChecking() {
        return mRupaySupportFloorLimitChecking;
    }

    public void setmRupaySupportFloorLimitChecking(boolean mRupaySupportFloorLimitChecking) {
        this.mRupaySupportFloorLimitChecking = mRupaySupportFloorLimitChecking;
    }

    public boolean ismRupaySupportRandomTransactionSelection() {
        return mRupaySupportRandomTransactionSelection;
    }

    public void setmRupaySupportRandomTransactionSelection(boolean mRupaySupportRandomTransactionSelection) {
        this.mRupaySupportRandomTransactionSelection = mRupaySupportRandomTransactionSelection;
    }

    public boolean ismRupaySupportTransactionLog() {
        return mRupaySupportTransactionLog;
    }

    public void setmRupaySupportTransactionLog(boolean mRupaySupportTransactionLog) {
        this.mRupaySupportTransactionLog = mRupaySupportTransactionLog;
    }

    public boolean ismRupaySupportExceptionFile() {
        return mRupaySupportExceptionFile;
    }

    public void setmRupaySupportExceptionFile(boolean mRupaySupportExceptionFile) {
        this.mRupaySupportExceptionFile = mRupaySupportExceptionFile;
    }

    public boolean ismRupaySupportDefaultActionCodeSkipped() {
        return mRupaySupportDefaultActionCodeSkipped;
    }

    public void setmRupaySupportDefaultActionCodeSkipped(boolean mRupaySupportDefaultActionCodeSkipped) {
        this.mRupaySupportDefaultActionCodeSkipped = mRupaySupportDefaultActionCodeSkipped;
    }

    public boolean ismRupaySupportForcedOnline() {
        return mRupaySupportForcedOnline;
    }

    public void setmRupaySupportForcedOnline(boolean mRupaySupportForcedOnline) {
        this.mRupaySupportForcedOnline = mRupaySupportForcedOnline;
    }

    public boolean ismRupaySupportForcedAcceptance() {
        return mRupaySupportForcedAcceptance;
    }

    public void setmRupaySupportForcedAcceptance(boolean mRupaySupportForcedAcceptance) {
        this.mRupaySupportForcedAcceptance = mRupaySupportForcedAcceptance;
    }

    public boolean ismRupaySupportSupportAdvice() {
        return mRupaySupportSupportAdvice;
    }

    public void setmRupaySupportSupportAdvice(boolean mRupaySupportSupportAdvice) {
        this.mRupaySupportSupportAdvice = mRupaySupportSupportAdvice;
    }

    public boolean ismRupaySupportSupportIssuerReferral() {
        return mRupaySupportSupportIssuerReferral;
    }

    public void setmRupaySupportSupportIssuerReferral(boolean mRupaySupportSupportIssuerReferral) {
        this.mRupaySupportSupportIssuerReferral = mRupaySupportSupportIssuerReferral;
    }

    /**
     * Reads the batch-capture flag at position 66. Nothing here makes it exclusive with the
     * online-capture flag that follows.
     */
    public boolean ismRupaySupportBatchDataCapture() {
        return mRupaySupportBatchDataCapture;
    }

    public void setmRupaySupportBatchDataCapture(boolean mRupaySupportBatchDataCapture) {
        this.mRupaySupportBatchDataCapture = mRupaySupportBatchDataCapture;
    }

    /**
     * Reads the last value in the parcel, at position 67.
     */
    public boolean ismRupaySupportOnlineDataCapture() {
        return mRupaySupportOnlineDataCapture;
    }

    public void setmRupaySupportOnlineDataCapture(boolean mRupaySupportOnlineDataCapture) {
        this.mRupaySupportOnlineDataCapture = mRupaySupportOnlineDataCapture;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors. That matches the code, since
        // every field is a primitive written with writeByte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are encoded as 1 for true and 0 for false. The constructor below turns any
        // nonzero byte back into true.
        dest.writeByte(this.mSupportPSESelection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportCardholderConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportPartialAIDSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportMultiLanguage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportASRPD ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportRevocationOfIssuerPubKeyCert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportDefaultDDOL ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportPINBypass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportSubsequentPINBypass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportGetPINTryCounter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportFloorLimitChecking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportRandomTransactionSelection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportVelocityChecking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportTransactionLog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportExceptionFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportDefaultActionCodeSkipped ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportForcedOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportForcedAcceptance ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportAdvice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSupportIssuerReferral ? (byte) 1 : (byte) 0);
        // The last of the 21 shared flags. The next write starts the Paywave block at position 22.
        dest.writeByte(this.mSupportDefaultTDOL ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPaywaveSupportTrack1 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPaywaveSupportTrack2 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPaywaveSupportDRL ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPaywaveSupportExceptionFile ? (byte) 1 : (byte) 0);
        // Written raw without the ternary because the field is already a byte. Position 26 must
        // stay a plain readByte on the reading side too.
        dest.writeByte(this.mPaywaveVOQOS);
        dest.writeByte(this.mPaywaveSupportAUCForCash ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPaywaveSupprotAUCForCashback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportEMVMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportMagstripeMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportLegacyMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportOfflineDataAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportExceptionFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mJSpeedySupportIssuerUpdate ? (byte) 1 : (byte) 0);
        // Position 35, the first Amex value.
        dest.writeByte(this.mAmexSupportDetectCDAFailure ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportExceptionFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportRevocationOfIssuerPubKeyCert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportAUCForCash ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportAUCForPurchase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportATM ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAmexSupportMembership ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mQuicsSupportExceptionFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mQuicsSupportRevocationOfIssuerPubKeyCert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPureSupportRevocationOfIssuerPubKeyCert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPureSupportExceptionFile ? (byte) 1 : (byte) 0);
        // Position 46, the first Rupay value. Everything from here to the end of the method must
        // mirror the read order in the Parcel constructor line for line.
        dest.writeByte(this.mRupaySupportMoneyAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportBalanceEnquiry ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportVoid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportService ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportServiceCreation ? (byte) 1 : (byte) 0);
        // Position 51. This write and the next fourteen, through position 65, repeat shared-block
        // features but carry their own values.
        dest.writeByte(this.mRupaySupportCardholderConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportPartialAIDSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportMultiLanguage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportRevocationOfIssuerPubKeyCert ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportPINBypass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportSubsequentPINBypass ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportFloorLimitChecking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportRandomTransactionSelection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportTransactionLog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportExceptionFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportDefaultActionCodeSkipped ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportForcedOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportForcedAcceptance ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportSupportAdvice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportSupportIssuerReferral ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRupaySupportBatchDataCapture ? (byte) 1 : (byte) 0);
        // The final write, at position 67. Appending a new field after this line, and after the
        // constructor's last read, keeps every earlier position unchanged.
        dest.writeByte(this.mRupaySupportOnlineDataCapture ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every boolean false and mPaywaveVOQOS at 0, so a fresh instance parcels as 67 zero
     * values.
     */
    public ICS() {
    }

    /**
     * Rebuilds an instance from a Parcel whose read position sits at the first of the 67 values
     * written by writeToParcel. It consumes exactly those values in the same order, leaving any
     * later data for the caller. CREATOR calls it.
     */
    protected ICS(Parcel in) {
        // Any nonzero byte reads as true: 1 gives true, 0 gives false, and a stray 2 would also
        // give true.
        this.mSupportPSESelection = in.readByte() != 0;
        this.mSupportCardholderConfirm = in.readByte() != 0;
        this.mSupportPartialAIDSelect = in.readByte() != 0;
        this.mSupportMultiLanguage = in.readByte() != 0;
        this.mSupportASRPD = in.readByte() != 0;
        this.mSupportRevocationOfIssuerPubKeyCert = in.readByte() != 0;
        this.mSupportDefaultDDOL = in.readByte() != 0;
        this.mSupportPINBypass = in.readByte() != 0;
        this.mSupportSubsequentPINBypass = in.readByte() != 0;
        this.mSupportGetPINTryCounter = in.readByte() != 0;
        this.mSupportFloorLimitChecking = in.readByte() != 0;
        this.mSupportRandomTransactionSelection = in.readByte() != 0;
        this.mSupportVelocityChecking = in.readByte() != 0;
        this.mSupportTransactionLog = in.readByte() != 0;
        this.mSupportExceptionFile = in.readByte() != 0;
        this.mSupportDefaultActionCodeSkipped = in.readByte() != 0;
        this.mSupportForcedOnline = in.readByte() != 0;
        this.mSupportForcedAcceptance = in.readByte() != 0;
        this.mSupportAdvice = in.readByte() != 0;
        this.mSupportIssuerReferral = in.readByte() != 0;
        // Position 21, the last shared flag. The read after it begins the Paywave block.
        this.mSupportDefaultTDOL = in.readByte() != 0;
        this.mPaywaveSupportTrack1 = in.readByte() != 0;
        this.mPaywaveSupportTrack2 = in.readByte() != 0;
        this.mPaywaveSupportDRL = in.readByte() != 0;
        this.mPaywaveSupportExceptionFile = in.readByte() != 0;
        // Read raw with no != 0 test, so a stored 5 comes back as 5 rather than collapsing to a
        // boolean.
        this.mPaywaveVOQOS = in.readByte();
        this.mPaywaveSupportAUCForCash = in.readByte() != 0;
        this.mPaywaveSupprotAUCForCashback = in.readByte() != 0;
        this.mJSpeedySupportEMVMode = in.readByte() != 0;
        this.mJSpeedySupportMagstripeMode = in.readByte() != 0;
        this.mJSpeedySupportLegacyMode = in.readByte() != 0;
        this.mJSpeedySupportOfflineDataAuth = in.readByte() != 0;
        this.mJSpeedySupportExceptionFile = in.readByte() != 0;
        this.mJSpeedySupportIssuerUpdate = in.readByte() != 0;
        // Position 35, the first Amex read.
        this.mAmexSupportDetectCDAFailure = in.readByte() != 0;
        this.mAmexSupportExceptionFile = in.readByte() != 0;
        this.mAmexSupportRevocationOfIssuerPubKeyCert = in.readByte() != 0;
        this.mAmexSupportAUCForCash = in.readByte() != 0;
        this.mAmexSupportAUCForPurchase = in.readByte() != 0;
        this.mAmexSupportATM = in.readByte() != 0;
        this.mAmexSupportMembership = in.readByte() != 0;
        // Positions 42 and 43 are the Quics pair, followed by the Pure pair at 44 and 45.
        this.mQuicsSupportExceptionFile = in.readByte() != 0;
        this.mQuicsSupportRevocationOfIssuerPubKeyCert = in.readByte() != 0;
        this.mPureSupportRevocationOfIssuerPubKeyCert = in.readByte() != 0;
        this.mPureSupportExceptionFile = in.readByte() != 0;
        // Position 46 starts the Rupay reads, mirroring the Rupay writes in writeToParcel.
        this.mRupaySupportMoneyAdd = in.readByte() != 0;
        this.mRupaySupportBalanceEnquiry = in.readByte() != 0;
        this.mRupaySupportVoid = in.readByte() != 0;
        this.mRupaySupportService = in.readByte() != 0;
        this.mRupaySupportServiceCreation = in.readByte() != 0;
        this.mRupaySupportCardholderConfirm = in.readByte() != 0;
        this.mRupaySupportPartialAIDSelect = in.readByte() != 0;
        this.mRupaySupportMultiLanguage = in.readByte() != 0;
        this.mRupaySupportRevocationOfIssuerPubKeyCert = in.readByte() != 0;
        this.mRupaySupportPINBypass = in.readByte() != 0;
        this.mRupaySupportSubsequentPINBypass = in.readByte() != 0;
        this.mRupaySupportFloorLimitChecking = in.readByte() != 0;
        this.mRupaySupportRandomTransactionSelection = in.readByte() != 0;
        this.mRupaySupportTransactionLog = in.readByte() != 0;
        this.mRupaySupportExceptionFile = in.readByte() != 0;
        this.mRupaySupportDefaultActionCodeSkipped = in.readByte() != 0;
        this.mRupaySupportForcedOnline = in.readByte() != 0;
        this.mRupaySupportForcedAcceptance = in.readByte() != 0;
        this.mRupaySupportSupportAdvice = in.readByte() != 0;
        this.mRupaySupportSupportIssuerReferral = in.readByte() != 0;
        this.mRupaySupportBatchDataCapture = in.readByte() != 0;
        // Position 67, the last value consumed. After it the parcel's read position sits just past
        // this object's data.
        this.mRupaySupportOnlineDataCapture = in.readByte() != 0;
    }

    /**
     * The Parcel machinery locates this factory by the field name CREATOR. Without this public
     * static field, an ICS could not be read back from a Parcel.
     */
    public static final Creator<ICS> CREATOR = new Creator<ICS>() {
        @Override
        public ICS createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads all 67 values from
            // source.
            return new ICS(source);
        }

        @Override
        public ICS[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. It allocates no
            // ICS objects.
            return new ICS[size];
        }
    };
}
