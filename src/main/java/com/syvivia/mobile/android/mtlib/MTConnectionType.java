package com.syvivia.mobile.android.mtlib;

/**
 * Transports MTSCRA can open a reader on.
 */
public enum MTConnectionType {
    /**
     * Only these two transports can be chosen.
     */
    USB,
    Audio
}
