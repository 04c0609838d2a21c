package com.syvivia.mobile.android.mtlib;

/**
 * Card data states reported to the reader's handler with what 1.
 */
public enum MTCardDataState {
    /**
     * what 1 keeps these apart from connection events, which use what 0.
     */
    DataNotReady,
    DataReady,
    DataError
}
