package com.bellevan.library.smartpos.printer;

/**
 * One column of a line printed by Printer.printMultiStringInLine: its text, width, alignment and
 * the space before the next column.
 */
public class PrinterColumnInfo {
    private final String text;
    private final int columnWidth;
    private final int alignMode;
    private final int columnSpace;

    public PrinterColumnInfo(String text, int columnWidth, int alignMode, int columnSpace) {
        this.text = text;
        this.columnWidth = columnWidth;
        this.alignMode = alignMode;
        this.columnSpace = columnSpace;
    }

    public String getText() {
        return text;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public int getAlignMode() {
        return alignMode;
    }

    public int getColumnSpace() {
        return columnSpace;
    }
}
