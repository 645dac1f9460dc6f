/*
 * Plain carrier for one candidate application. Setters store values and getters return them with
 * no checks or conversion. The byte arrays are kept and returned by reference, so a caller that
 * changes an array changes what this object holds.
 */
package com.bellevan.library.smartpos.emv;

/**
 * One application the card offers, as handed to OnEmvResponse.onAppSelect.
 */
public class CandidateAIDInfo {
    private String appname_tag9F12;
    /**
     * A single byte that reads as 0 until set, as does codeTableIndex_tag9F11, while the String
     * and array fields read as null.
     */
    private byte API_tag87;
    private byte[] ppse_ASRPD_tag9F0A;
    /**
     * Unlike the other array fields, its name carries no tag; it is a separate slot from
     * ppse_ASRPD_tag9F0A.
     */
    private byte[] ADF_ASRPD;
    private byte codeTableIndex_tag9F11;
    private String applicationLabel_tag50;
    private byte[] DFName_tag84;

    public String getAppname_tag9F12() {
        return appname_tag9F12;
    }

    public void setAppname_tag9F12(String appname_tag9F12) {
        this.appname_tag9F12 = appname_tag9F12;
    }

    public byte getAPI_tag87() {
        return API_tag87;
    }

    public void setAPI_tag87(byte API_tag87) {
        this.API_tag87 = API_tag87;
    }

    public byte[] getPpse_ASRPD_tag9F0A() {
        return ppse_ASRPD_tag9F0A;
    }

    public void setPpse_ASRPD_tag9F0A(byte[] ppse_ASRPD_tag9F0A) {
        this.ppse_ASRPD_tag9F0A = ppse_ASRPD_tag9F0A;
    }

    public byte[] getADF_ASRPD() {
        return ADF_ASRPD;
    }

    public void setADF_ASRPD(byte[] ADF_ASRPD) {
        this.ADF_ASRPD = ADF_ASRPD;
    }

    public byte getCodeTableIndex_tag9F11() {
        return codeTableIndex_tag9F11;
    }

    public void setCodeTableIndex_tag9F11(byte codeTableIndex_tag9F11) {
        this.codeTableIndex_tag9F11 = codeTableIndex_tag9F11;
    }

    public String getApplicationLabel_tag50() {
        return applicationLabel_tag50;
    }

    public void setApplicationLabel_tag50(String applicationLabel_tag50) {
        this.applicationLabel_tag50 = applicationLabel_tag50;
    }

    public byte[] getDFName_tag84() {
        return DFName_tag84;
    }

    public void setDFName_tag84(byte[] DFName_tag84) {
        this.DFName_tag84 = DFName_tag84;
    }
}
