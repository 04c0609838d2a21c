/*
 * Decides whether a Bluetooth LE connection can be attempted by checking, in order, the adapter,
 * its powered-on and enabled state, the context, the device's LE feature, the system location mode
 * and the coarse-location permission, and returns false at the first check that fails.
 */
package com.starmicronics.starmgsio;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

class BleAvailability {
    static boolean isBleReady(Context context, BluetoothAdapter adapter) {
        if (adapter == null) {
            return false;
        }

        if (adapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }

        if (!adapter.isEnabled()) {
            return false;
        }

        if (context == null) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }

        // Starts at zero, so when the setting cannot be read the value still reaches the
        // comparison with LOCATION_MODE_OFF below.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            // a missing setting is treated as location off
        }

        if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
            return false;
        }

        // Any result other than PERMISSION_DENIED counts as granted, so this last check decides
        // the overall result.
        int permissionResult = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionResult != PackageManager.PERMISSION_DENIED;
    }
}
