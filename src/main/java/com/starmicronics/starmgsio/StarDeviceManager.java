package com.starmicronics.starmgsio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

/**
 * Finds scales with a Bluetooth LE scan and makes Scale objects for them.
 */
public class StarDeviceManager {
    public enum InterfaceType {
        BluetoothLowEnergy
    }

    private final Context context;
    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;

    public StarDeviceManager(Context context, InterfaceType interfaceType) {
        this.context = context;
    }

    /**
     * Starts a scan; each advert seen calls back onDiscoverScale, so a device is reported again
     * while the scan runs. Does nothing while Bluetooth is off. The tree holds no advert data
     * that tells a scale apart, so every Bluetooth LE device seen is reported.
     */
    public void scanForScales(final StarDeviceManagerCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A second call while a scan runs is ignored; a non-null scanCallback marks a running
        // scan.
        if (adapter == null || scanCallback != null) {
            return;
        }
        // getBluetoothLeScanner gives null while Bluetooth is off, hence the check.
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                // getName may be null for a device that advertises no name.
                callback.onDiscoverScale(new ConnectionInfo.Builder()
                        .setBleInfo(device.getAddress())
                        .setDeviceName(device.getName())
                        .build());
            }
        };
        scanner.startScan(scanCallback);
    }

    public void stopScan() {
        // Does nothing when no scan runs; clearing scanCallback lets scanForScales start again.
        if (scanCallback != null) {
            scanner.stopScan(scanCallback);
            scanCallback = null;
        }
    }

    public Scale createScale(ConnectionInfo connectionInfo) {
        return new GattScaleConnection(connectionInfo.getMacAddress(), context);
    }
}
