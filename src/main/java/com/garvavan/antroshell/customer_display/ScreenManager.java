/*
 * Lazily created singleton that caches the system's displays from DisplayManager; init must be
 * called with a Context before getDisplays returns anything but null.
 */
package com.garvavan.antroshell.customer_display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;

public class ScreenManager {

    private static ScreenManager manager = null;

    private final String TAG = "ScreenManager";

    private Display[] displays = null;

    private ScreenManager() {}

    public static ScreenManager getInstance() {
        if (manager == null) {
            synchronized (ScreenManager.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one instance.
                if (manager == null) {
                    manager = new ScreenManager();
                }
            }
        }

        return manager;
    }

    public void init(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null)
            displays = displayManager.getDisplays();

        // Logs 0 when no displays were fetched.
        Log.d(TAG, "init: ----------->" + (displays != null ? displays.length : 0));
    }

    public Display[] getDisplays() {
        return displays;
    }
}
