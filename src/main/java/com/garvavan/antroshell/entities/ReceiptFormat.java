package com.garvavan.antroshell.entities;

import java.io.Serializable;

/**
 * How a receipt line is set: its alignment (null: the printer's default), font size and weight.
 */
public class ReceiptFormat implements Serializable {

    private ReceiptLineAlign align;
    /**
     * 0 and false are the defaults when the page gives no size or weight; nothing here clamps the
     * size.
     */
    private int fontSize;
    private boolean bold;

    public ReceiptLineAlign getAlign() {
        return align;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isBold() {
        return bold;
    }
}
