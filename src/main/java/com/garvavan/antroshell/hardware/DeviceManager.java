/*
 * Offers start and stop entry points, both with empty bodies.
 */
package com.garvavan.antroshell.hardware;

public class DeviceManager {
    public void start() {
    }

    public void stop() {
    }
}
