// Stand-in for the Capture SDK's ConnectionState (not served by any registry).
package com.belvomex.capture.client;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
