package com.syvivia.mobile.android.mtlib;

/**
 * Card data in the reader's HID report layout, which SyviViaCardData reads.
 */
class HidCardDataHandler extends SyviViaCardData {
}
