package com.garvavan.antroshell.entities;

import java.io.Serializable;

/**
 * One line of a receipt: what it is, its text (or barcode, or image), and how it is set.
 */
public class ReceiptLine implements Serializable {

    private ReceiptLineType type;
    private String content;
    /**
     * A fresh default format, so getFormat returns null only if something sets the field to null.
     */
    private ReceiptFormat format = new ReceiptFormat();

    public ReceiptLineType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ReceiptFormat getFormat() {
        return format;
    }
}
