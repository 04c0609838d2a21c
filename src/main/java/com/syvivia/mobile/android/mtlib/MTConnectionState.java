package com.syvivia.mobile.android.mtlib;

/**
 * Connection states reported to the reader's handler with what 0.
 */
public enum MTConnectionState {
    /**
     * Shares the handler with card data events, told apart by what 0.
     */
    Disconnected,
    Connecting,
    Connected,
    Disconnecting,
    Error
}
