/*
 * Callback letting a processor return the display to its default mode.
 */
package com.garvavan.antroshell.customer_display;

public interface ResetCDStateListener {
    void resetDisplayModeToDefault();
}
