/*
 * Enumerates printer maker choices, with Unset first at ordinal zero.
 */
package com.garvavan.antroshell.entities;

public enum PrinterManaufacture {
    Unset,
    StarMicronics,
    BELVINO,
    SNBC,
    SUNMI,
    BIXOLON
}
