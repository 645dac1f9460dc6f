/*
 * Collects the options for one EMV transaction in a mutable object whose setters each return this,
 * so a request is built by chaining calls after a constructor. A constructor sets the transaction
 * type, and optionally the currency code. Every other option keeps its field default until set.
 * Most flags start false, but EnableAppSelectCallback, isNeedBeep and MagTransServiceCodeProcess
 * start true and must be cleared explicitly. Nothing is validated or derived: each getter returns
 * exactly what was last stored.
 */
package com.bellevan.library.smartpos.emv;

/**
 * Parameters of an EMV transaction request.
 */
public class TransRequest {

    /**
     * EMV transaction process request.
	 *
	 * For example:
	 * 	 TransRequest request = new TransRequest(transType);
	 * 	 request.setMaxTimeoutEMVThreadWait(90).setReadRecordCallback(true).setEnableAppSelectCallback(true);
	 *
	 * @param transType transaction type
	 */
	public TransRequest(int transType){
		// With this constructor the currency code stays null until setmCurrencyCode is called.
		this.mTransType =transType;
	}
	
	/**
	 * The currency code string is stored exactly as given, with no format check.
	 */
	public TransRequest(int transType, String currencyCode){
		this.mTransType =transType;
		this.mCurrencyCode =currencyCode;
	}
	/**
     * set additional Tlv Data .
     * @param additionalTlvData The additional tag-length-value data in the TLV format.
     *                          
     * @return this request
     */
	private String additionalTlvData=null;
    /**
     * Null unless set. The text is stored as a string and is not split into tags here.
     */
    public String getAdditionalTlvData() {
		return additionalTlvData;
	}

	public TransRequest setAdditionalTlvData(String additionalTlvData) {
		this.additionalTlvData = additionalTlvData;
		return this;
	}

	/**
	 * False unless setVerifyPinSkip(true) is called.
	 */
	private boolean VerifyPinSkip=false;

	public boolean isVerifyPinSkip() {
		return VerifyPinSkip;
	}

	public TransRequest setVerifyPinSkip(boolean verifyPinSkip) {
		VerifyPinSkip = verifyPinSkip;
		return this;
	}
	/**
	 * Zero until set. The unit is not defined in this class; its usage example passes 90.
	 */
	private int MaxTimeoutEMVThreadWait=0;

	public int getMaxTimeoutEMVThreadWait() {
		return MaxTimeoutEMVThreadWait;
	}

	public TransRequest setMaxTimeoutEMVThreadWait(int maxTimeoutEMVThreadWait) {
		MaxTimeoutEMVThreadWait = maxTimeoutEMVThreadWait;
		return this;
	}
	
	/**
	 * Nine independent callback switches, all false by default. Setting one never changes the
	 * others.
	 */
	private boolean isFinalSelectCallback=false;
	private boolean isGetProcessOptionCallback=false;
	private boolean isOfflineDataAuthenticationCallback=false;
	private boolean isReadRecordCallback=false;
	private boolean isProcessLimitCallback=false;
	private boolean isCardHolderVerfyCallback=false;
	private boolean isTerminalRiskCallback=false;
	private boolean isTerminalActionAnalysisCallback=false;
	private boolean isIssuerAuthenticationCallback=false;

	public boolean isReadRecordCallback() {
		return isReadRecordCallback;
	}

	public TransRequest setReadRecordCallback(boolean isReadRecordCallback) {
		this.isReadRecordCallback = isReadRecordCallback;
		return this;
	}
	/**
	 * Zero unless set, and stored as a plain int with no check against any list of card types.
	 */
	private int cardType=0;
	public int getCardType() {
		return cardType;
	}

	public TransRequest setCardType(int cardType) {
		this.cardType = cardType;
		return this;
	}
	/**
	 * Every constructor sets this, and setmTransType can replace it later on the same request.
	 */
	private int mTransType;
    public int getmTransType() {
		return mTransType;
	}

	public TransRequest setmTransType(int mTransType) {
		this.mTransType = mTransType;
		return this;
	}

	public String getmCurrencyCode() {
		return mCurrencyCode;
	}

	public TransRequest setmCurrencyCode(String mCurrencyCode) {
		this.mCurrencyCode = mCurrencyCode;
		return this;
	}

	/**
	 * Declared after its accessors, which Java allows. Null unless the two-argument constructor or
	 * setmCurrencyCode supplies it.
	 */
	private String mCurrencyCode;
	/**
	 * Defaults to true, unlike most flags here.
	 */
	private boolean MagTransServiceCodeProcess=true;

	//处理磁条卡时是否按服务码处理
	public boolean isMagTransServiceCodeProcess() {
		return MagTransServiceCodeProcess;
	}

	public TransRequest setMagTransServiceCodeProcess(boolean serviceCodeProcess) {
		MagTransServiceCodeProcess = serviceCodeProcess;
		return this;
	}

	public boolean isFinalSelectCallback() {
		return isFinalSelectCallback;
	}

	public TransRequest setFinalSelectCallback(boolean isFinalSelectCallback) {
		this.isFinalSelectCallback = isFinalSelectCallback;
		return this;
	}

	public boolean isGetProcessOptionCallback() {
		return isGetProcessOptionCallback;
	}

	public TransRequest setGetProcessOptionCallback(boolean isGetProcessOptionCallback) {
		this.isGetProcessOptionCallback = isGetProcessOptionCallback;
		return this;
	}

	public boolean isOfflineDataAuthenticationCallback() {
		return isOfflineDataAuthenticationCallback;
	}

	public TransRequest setOfflineDataAuthenticationCallback(boolean isOfflineDataAuthenticationCallback) {
		this.isOfflineDataAuthenticationCallback = isOfflineDataAuthenticationCallback;
		return this;
	}

	public boolean isProcessLimitCallback() {
		return isProcessLimitCallback;
	}

	public TransRequest setProcessLimitCallback(boolean isProcessLimitCallback) {
		this.isProcessLimitCallback = isProcessLimitCallback;
		return this;
	}

	public boolean isCardHolderVerfyCallback() {
		return isCardHolderVerfyCallback;
	}

	public TransRequest setCardHolderVerfyCallback(boolean isCardHolderVerfyCallback) {
		this.isCardHolderVerfyCallback = isCardHolderVerfyCallback;
		return this;
	}

	public boolean isTerminalRiskCallback() {
		return isTerminalRiskCallback;
	}

	public TransRequest setTerminalRiskCallback(boolean isTerminalRiskCallback) {
		this.isTerminalRiskCallback = isTerminalRiskCallback;
		return this;
	}

	public boolean isTerminalActionAnalysisCallback() {
		return isTerminalActionAnalysisCallback;
	}

	public TransRequest setTerminalActionAnalysisCallback(boolean isTerminalActionAnalysisCallback) {
		this.isTerminalActionAnalysisCallback = isTerminalActionAnalysisCallback;
		return this;
	}

	public boolean isIssuerAuthenticationCallback() {
		return isIssuerAuthenticationCallback;
	}

	public TransRequest setIssuerAuthenticationCallback(boolean isIssuerAuthenticationCallback) {
		this.isIssuerAuthenticationCallback = isIssuerAuthenticationCallback;
		return this;
	}
	/**
	 * False unless setMagTransQuickPass(true) is called.
	 */
	private boolean MagTransQuickPass=false;

	public boolean isMagTransQuickPass() {
		return MagTransQuickPass;
	}

	public TransRequest setMagTransQuickPass(boolean magTransQuickPass) {
		MagTransQuickPass = magTransQuickPass;
		return this;
	}

	public boolean isEnableAppSelectCallback() {
		return EnableAppSelectCallback;
	}

	public TransRequest setEnableAppSelectCallback(boolean enableAppSelectCallback) {
		EnableAppSelectCallback = enableAppSelectCallback;
		return this;
	}

	/**
	 * Starts true, so isEnableAppSelectCallback reports true until
	 * setEnableAppSelectCallback(false) is called.
	 */
	private boolean EnableAppSelectCallback=true;

	public boolean isSeePhoneContinueTrans() {
		return isSeePhoneContinueTrans;
	}

	public TransRequest setSeePhoneContinueTrans(boolean seePhoneContinueTrans) {
		isSeePhoneContinueTrans = seePhoneContinueTrans;
		return this;
	}

	/**
	 * False unless setSeePhoneContinueTrans(true) is called.
	 */
	private boolean isSeePhoneContinueTrans=false;

	public boolean isNeedBeep() {
		return isNeedBeep;
	}

	public TransRequest setNeedBeep(boolean needBeep) {
		isNeedBeep = needBeep;
		return this;
	}

	/**
	 * Starts true, so isNeedBeep reports true until setNeedBeep(false) is called.
	 */
	private boolean isNeedBeep=true;
}
