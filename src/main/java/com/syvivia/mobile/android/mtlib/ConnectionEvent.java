/*
 * Names the four connection phases a service reports to the device.
 */
package com.syvivia.mobile.android.mtlib;

enum ConnectionEvent {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting
}
