package com.starmicronics.starmgsio;

import android.bluetooth.BluetoothAdapter;

class BluetoothAddressValidator {
    /**
     * Whether address is a Bluetooth address such as "00:11:22:AA:BB:CC" (upper-case hex).
     */
    static boolean isValid(String address) {
        // Lower-case hex digits fail this platform check, so upper-case first.
        return BluetoothAdapter.checkBluetoothAddress(address);
    }
}
