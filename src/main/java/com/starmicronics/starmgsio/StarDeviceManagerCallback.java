package com.starmicronics.starmgsio;

/**
 * Receives the scales StarDeviceManager.scanForScales finds.
 */
public abstract class StarDeviceManagerCallback {
    /**
     * The address is always set; the device name may be null.
     */
    public abstract void onDiscoverScale(ConnectionInfo connectionInfo);
}
