/*
 * Enumerates six kinds of receipt line, from header to feed.
 */
package com.garvavan.antroshell.entities;

public enum ReceiptLineType {
    header,
    general,
    priceLine,
    barcode,
    hr,
    feed,
}
