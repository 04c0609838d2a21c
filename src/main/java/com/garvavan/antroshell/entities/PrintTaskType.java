/*
 * Enumerates the two print task kinds: bitmap printing and cash drawer opening.
 */
package com.garvavan.antroshell.entities;

public enum PrintTaskType {
    printBitmap,
    openCashDrawer,
}
