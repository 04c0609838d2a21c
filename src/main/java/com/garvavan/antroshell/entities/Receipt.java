package com.garvavan.antroshell.entities;

import java.io.Serializable;

/**
 * A receipt from the page: its type ("Kitchen" for a kitchen ticket) and its lines.
 */
public class Receipt implements Serializable {

    private String type;
    /**
     * Starts as an empty array, not null, when nothing sets it.
     */
    private ReceiptLine[] lines = new ReceiptLine[0];

    public String getType() {
        return type;
    }

    public ReceiptLine[] getLines() {
        return lines;
    }
}
