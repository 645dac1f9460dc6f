/*
 * Describes one column of a printed line (alignment, spacing, width and text) for a Binder call to
 * the printer service. Callers build it with the no-argument constructor and setters. CREATOR
 * rebuilds it on the receiving side by reading the three ints and then the text, in
 * writeToParcel's order.
 */
package com.bellevan.apiservice.aidl.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One column of a multi-column line, as sent to the printer service.
 */
public class ColumnInfo implements Parcelable {
    private int alignMode;
    private int columnSpace;
    private int columnWidth;
    private String text;

    public ColumnInfo() {
    }

    /**
     * Reads the three ints before the string, matching writeToParcel. Text written as null comes
     * back null.
     */
    protected ColumnInfo(Parcel in) {
        alignMode = in.readInt();
        columnSpace = in.readInt();
        columnWidth = in.readInt();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints go first and the string last. The order, not the names, decides which value
        // lands in which field on the other side.
        dest.writeInt(alignMode);
        dest.writeInt(columnSpace);
        dest.writeInt(columnWidth);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ColumnInfo> CREATOR = new Creator<ColumnInfo>() {
        @Override
        public ColumnInfo createFromParcel(Parcel in) {
            return new ColumnInfo(in);
        }

        @Override
        public ColumnInfo[] newArray(int size) {
            return new ColumnInfo[size];
        }
    };

    public int getAlignMode() {
        return alignMode;
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }

    public int getColumnSpace() {
        return columnSpace;
    }

    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
