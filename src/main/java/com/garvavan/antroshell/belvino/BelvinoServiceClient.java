/*
 * Base class with empty connect and disconnect hooks for subclasses to override.
 */
package com.garvavan.antroshell.belvino;

public class BelvinoServiceClient {
    public void onServiceConnected() {
    }

    public void onServiceDisconnected() {
    }
}
