/*
 * Declares a connection service: Handler setup, address, device ID and UUID configuration, connect
 * and disconnect, raw data sending, and queries for state, battery, name, serial, firmware and
 * capabilities.
 */
package com.syvivia.mobile.android.mtlib;

import android.os.Handler;

import java.util.UUID;

public interface IMTService {
    void connect();

    void disconnect();

    long getBatteryLevel();

    String getDeviceName();

    String getDeviceSerial();

    String getFirmwareID();

    ConnectionEvent getState();

    void initialize(Handler handler);

    boolean isOutputChannelConfigurable();

    boolean isServiceEMV();

    void sendData(byte[] data);

    void setAddress(String str);

    void setConfiguration(String str);

    void setDeviceID(String str);

    void setServiceUUID(UUID uuid);
}
