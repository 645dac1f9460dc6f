/*
 * Describes one selectable card application so it can cross a Binder call, keeping each data
 * object under a field named after its tag. Values come in only through the seven-argument
 * constructor or the Parcel constructor, and only getters read them. Strings, bytes and byte
 * arrays are mixed in the parcel, so the Parcel constructor and writeToParcel must list the fields
 * in the same order.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One application on the card that the terminal may select, with the data objects named by the
 * tags in its getters.
 */
public class CandidateAID implements Parcelable {
    private String appname_tag9F12;
    private byte API_tag87;
    private byte[] ppse_ASRPD_tag9F0A;
    private byte[] ADF_ASRPD_tagxxxx;
    private byte codeTableIndex_tag9F11;
    private String applicationLabel_tag50;
    private byte[] DFName_tag84;

    /**
     * Stores the arrays it is given as they are, without copying, so later changes by the caller
     * show through the getters.
     */
    public CandidateAID(String appname, byte api, byte[] ppseAsrpd, byte[] adfAsrpd, byte codeTableIndex,
                        String applicationLabel, byte[] dfName) {
        appname_tag9F12 = appname;
        API_tag87 = api;
        ppse_ASRPD_tag9F0A = ppseAsrpd;
        ADF_ASRPD_tagxxxx = adfAsrpd;
        codeTableIndex_tag9F11 = codeTableIndex;
        applicationLabel_tag50 = applicationLabel;
        DFName_tag84 = dfName;
    }

    /**
     * Reads two strings, two bytes and three arrays in writeToParcel's sequence. readString and
     * createByteArray both give back null for a null that was written.
     */
    protected CandidateAID(Parcel in) {
        appname_tag9F12 = in.readString();
        API_tag87 = in.readByte();
        ppse_ASRPD_tag9F0A = in.createByteArray();
        ADF_ASRPD_tagxxxx = in.createByteArray();
        codeTableIndex_tag9F11 = in.readByte();
        applicationLabel_tag50 = in.readString();
        DFName_tag84 = in.createByteArray();
    }

    public String getAppname_tag9F12() {
        return appname_tag9F12;
    }

    public byte getAPI_tag87() {
        return API_tag87;
    }

    public byte[] getPpse_ASRPD_tag9F0A() {
        return ppse_ASRPD_tag9F0A;
    }

    public byte[] getADF_ASRPD_tagxxxx() {
        return ADF_ASRPD_tagxxxx;
    }

    public byte getCodeTableIndex_tag9F11() {
        return codeTableIndex_tag9F11;
    }

    public String getApplicationLabel_tag50() {
        return applicationLabel_tag50;
    }

    public byte[] getDFName_tag84() {
        return DFName_tag84;
    }

    /**
     * The field order here is the wire layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appname_tag9F12);
        dest.writeByte(API_tag87);
        dest.writeByteArray(ppse_ASRPD_tag9F0A);
        dest.writeByteArray(ADF_ASRPD_tagxxxx);
        dest.writeByte(codeTableIndex_tag9F11);
        dest.writeString(applicationLabel_tag50);
        dest.writeByteArray(DFName_tag84);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CandidateAID> CREATOR = new Creator<CandidateAID>() {
        @Override
        public CandidateAID createFromParcel(Parcel in) {
            return new CandidateAID(in);
        }

        @Override
        public CandidateAID[] newArray(int size) {
            return new CandidateAID[size];
        }
    };
}
