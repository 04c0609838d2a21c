/*
 * Declares the three enum constants SCRA_ASC, SCRA_HID and SCRA_TLV.
 */
package com.syvivia.mobile.android.mtlib;

enum ScraFormat {
    SCRA_ASC,
    SCRA_HID,
    SCRA_TLV
}
