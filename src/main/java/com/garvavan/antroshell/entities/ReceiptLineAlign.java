/*
 * Gives the three horizontal alignments a receipt line can take.
 */
package com.garvavan.antroshell.entities;

public enum ReceiptLineAlign {
    left,
    right,
    center,
}
