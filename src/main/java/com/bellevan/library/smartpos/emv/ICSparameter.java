/*
 * Carries seventeen yes-or-no kernel options, each a private boolean with its own getter and
 * setter. The field initializers are the only defaults. The class has no logic, so nothing links
 * one flag to another or checks a combination. Twelve options start true and five start false:
 * ASRPD, default action code skipped, forced acceptance, advice and issuer referral.
 */
package com.bellevan.library.smartpos.emv;

/**
 * The kernel's implementation options (ICS) as Emv.setICS sends them. A new instance holds the
 * defaults Emv.setDefaultAppParameters sends: those of an attended online-capable terminal.
 */
public class ICSparameter {
    /**
     * Each flag is read and written on its own. A setter changes only its own field, so related
     * options, such as the two PIN bypass flags, stay as they were.
     */
    private boolean EMVSupportPSESelection = true;
    private boolean EMVSupportCardholderConfirm = true;
    private boolean EMVSupportPartialAIDSelect = true;
    private boolean EMVSupportMultiLanguage = true;
    /**
     * Starts false, while the four options above start true.
     */
    private boolean EMVSupportASRPD = false;
    private boolean EMVSupportRevocationOfIssuerPubKeyCert = true;
    private boolean EMVSupportDefaultDDOL = true;
    /**
     * PIN bypass and subsequent PIN bypass both start true and are separate fields; clearing one
     * does not clear the other.
     */
    private boolean EMVSupportPINBypass = true;
    private boolean EMVSupportSubsequentPINBypass = true;
    private boolean EMVSupportGetPINTryCounter = true;
    private boolean EMVSupportExceptionFile = true;
    /**
     * Starts false, as do forced acceptance, advice and issuer referral below; forced online,
     * between them, starts true.
     */
    private boolean EMVSupportDefaultActionCodeSkipped = false;
    private boolean EMVSupportForcedOnline = true;
    private boolean EMVSupportForcedAcceptance = false;
    private boolean EMVSupportAdvice = false;
    private boolean EMVSupportIssuerReferral = false;
    /**
     * Starts true, like default DDOL above.
     */
    private boolean EMVSupportDefaultTDOL = true;

    /**
     * Getters return the current field, so on a new instance they give the defaults from the
     * initializers above.
     */
    public boolean isEMVSupportPSESelection() {
        return EMVSupportPSESelection;
    }

    /**
     * Setters take any boolean and keep it as is. The only way back to the defaults is a new
     * instance.
     */
    public void setEMVSupportPSESelection(boolean support) {
        EMVSupportPSESelection = support;
    }

    public boolean isEMVSupportCardholderConfirm() {
        return EMVSupportCardholderConfirm;
    }

    public void setEMVSupportCardholderConfirm(boolean support) {
        EMVSupportCardholderConfirm = support;
    }

    public boolean isEMVSupportPartialAIDSelect() {
        return EMVSupportPartialAIDSelect;
    }

    public void setEMVSupportPartialAIDSelect(boolean support) {
        EMVSupportPartialAIDSelect = support;
    }

    public boolean isEMVSupportMultiLanguage() {
        return EMVSupportMultiLanguage;
    }

    public void setEMVSupportMultiLanguage(boolean support) {
        EMVSupportMultiLanguage = support;
    }

    public boolean isEMVSupportASRPD() {
        return EMVSupportASRPD;
    }

    public void setEMVSupportASRPD(boolean support) {
        EMVSupportASRPD = support;
    }

    public boolean isEMVSupportRevocationOfIssuerPubKeyCert() {
        return EMVSupportRevocationOfIssuerPubKeyCert;
    }

    public void setEMVSupportRevocationOfIssuerPubKeyCert(boolean support) {
        EMVSupportRevocationOfIssuerPubKeyCert = support;
    }

    public boolean isEMVSupportDefaultDDOL() {
        return EMVSupportDefaultDDOL;
    }

    public void setEMVSupportDefaultDDOL(boolean support) {
        EMVSupportDefaultDDOL = support;
    }

    public boolean isEMVSupportPINBypass() {
        return EMVSupportPINBypass;
    }

    public void setEMVSupportPINBypass(boolean support) {
        EMVSupportPINBypass = support;
    }

    public boolean isEMVSupportSubsequentPINBypass() {
        return EMVSupportSubsequentPINBypass;
    }

    public void setEMVSupportSubsequentPINBypass(boolean support) {
        EMVSupportSubsequentPINBypass = support;
    }

    public boolean isEMVSupportGetPINTryCounter() {
        return EMVSupportGetPINTryCounter;
    }

    public void setEMVSupportGetPINTryCounter(boolean support) {
        EMVSupportGetPINTryCounter = support;
    }

    public boolean isEMVSupportExceptionFile() {
        return EMVSupportExceptionFile;
    }

    public void setEMVSupportExceptionFile(boolean support) {
        EMVSupportExceptionFile = support;
    }

    public boolean isEMVSupportDefaultActionCodeSkipped() {
        return EMVSupportDefaultActionCodeSkipped;
    }

    public void setEMVSupportDefaultActionCodeSkipped(boolean support) {
        EMVSupportDefaultActionCodeSkipped = support;
    }

    public boolean isEMVSupportForcedOnline() {
        return EMVSupportForcedOnline;
    }

    public void setEMVSupportForcedOnline(boolean support) {
        EMVSupportForcedOnline = support;
    }

    public boolean isEMVSupportForcedAcceptance() {
        return EMVSupportForcedAcceptance;
    }

    public void setEMVSupportForcedAcceptance(boolean support) {
        EMVSupportForcedAcceptance = support;
    }

    public boolean isEMVSupportAdvice() {
        return EMVSupportAdvice;
    }

    public void setEMVSupportAdvice(boolean support) {
        EMVSupportAdvice = support;
    }

    public boolean isEMVSupportIssuerReferral() {
        return EMVSupportIssuerReferral;
    }

    public void setEMVSupportIssuerReferral(boolean support) {
        EMVSupportIssuerReferral = support;
    }

    public boolean isEMVSupportDefaultTDOL() {
        return EMVSupportDefaultTDOL;
    }

    /**
     * Last of the seventeen pairs. A new option needs its own field, getter and setter, since
     * nothing here iterates over the fields.
     */
    public void setEMVSupportDefaultTDOL(boolean support) {
        EMVSupportDefaultTDOL = support;
    }
}
