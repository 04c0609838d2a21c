/*
 * Stand-in for the Bluetooth card-reader SDK class com.syvivia.mobile.android.scra.SyviViaSCRA,
 * which no registry serves: only the members the shell calls. openDevice looks for the bonded
 * device with the address given to setDeviceID and reports on the handler: what 1 with arg1 2
 * (connecting), then 1 (connected) or 3 (cannot connect); closeDevice reports 0 (disconnected).
 * The reader's data is the system property "scra.swipe" (its bytes as hex), taken once when the
 * device connects and reported as what 3; getResponseData reads it until clearBuffers.
 */
package com.syvivia.mobile.android.scra;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

public class SyviViaSCRA {
    public static final String SWIPE_PROPERTY = "scra.swipe";

    private final Handler handler;
    private int deviceType;
    private String deviceId;
    private String deviceName;
    private boolean connected;
    private final StringBuilder response = new StringBuilder();

    public SyviViaSCRA(Handler handler) {
        this.handler = handler;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceID(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void openDevice() {
        handler.obtainMessage(1, 2, 0).sendToTarget();
        BluetoothDevice device = findBonded();
        if (device == null) {
            handler.obtainMessage(1, 3, 0).sendToTarget();
            return;
        }
        deviceName = device.getName();
        connected = true;
        handler.obtainMessage(1, 1, 0).sendToTarget();

        String hex = System.getProperty(SWIPE_PROPERTY);
        if (hex != null) {
            System.clearProperty(SWIPE_PROPERTY);
            hex = hex.trim();
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            response.append(new String(bytes));
            handler.obtainMessage(3, deviceType, 0, bytes).sendToTarget();
        }
    }

    public void closeDevice() {
        if (connected) {
            connected = false;
            handler.obtainMessage(1, 0, 0).sendToTarget();
        }
    }

    public String getResponseData() {
        return response.toString();
    }

    public void clearBuffers() {
        response.setLength(0);
    }

    private BluetoothDevice findBonded() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || deviceId == null || adapter.getBondedDevices() == null) {
            return null;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (deviceId.equalsIgnoreCase(device.getAddress())) {
                return device;
            }
        }
        return null;
    }
}
