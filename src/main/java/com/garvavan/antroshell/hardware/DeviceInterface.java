/*
 * Enumerates four connection kinds a card reader reports through getDeviceInterface.
 */
package com.garvavan.antroshell.hardware;

public enum DeviceInterface {
    USB,
    Network,
    Bluetooth,
    Audio
}
