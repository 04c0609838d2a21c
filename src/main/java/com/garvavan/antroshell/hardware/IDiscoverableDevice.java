package com.garvavan.antroshell.hardware;

/**
 * Presence is polled through isPresent, while changes arrive through onArrival and onRemoval.
 */
public interface IDiscoverableDevice {
    /**
     * Determine if this device is currently present.
     */
    boolean isPresent();

    void onArrival();

    void onRemoval();
}
