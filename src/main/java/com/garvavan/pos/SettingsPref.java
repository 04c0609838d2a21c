/*
 * Keeps two device-local settings, the barcode scanner camera index and the customer-display
 * interactive flag, in a SharedPreferences file named after the app package. The single instance
 * is created lazily by get(), which needs App.getInstance() to be ready. Setters use apply(), so
 * later getters see the new value at once while the disk write happens in the background.
 */
package com.garvavan.pos;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class SettingsPref {
    private static volatile SettingsPref instance;

    private static final String SCANNER_CAMERA_KEY = "scanner_camera_key";
    private static final String CD_WEBVIEW_INTERACTIVE_KEY = "cd_webview_interactive_key";

    private SharedPreferences preferences;

    private SettingsPref(@NonNull final Context context) {
        preferences = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
    }

    @NonNull
    public static SettingsPref get() {
        // Double-checked locking: the volatile field is read once into a local variable, and only
        // when it is null does the thread lock and check again, so concurrent first calls build
        // one instance.
        SettingsPref localInstance = instance;
        if (localInstance == null) {
            synchronized (SettingsPref.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new SettingsPref(App.getInstance().getApplicationContext());
                }
            }
        }

        return localInstance;
    }

    /**
     * Get which camera from the pair (front/back) is configured as barcode scanner.
     * Front camera (1) by default.
     *
     * @return index of the camera
     */
    public int getBarcodeCamera() {
        return preferences.getInt(SCANNER_CAMERA_KEY,
                1);
    }

    public void setBarcodeCamera(final int cameraId) {
        preferences.edit().putInt(SCANNER_CAMERA_KEY, cameraId).apply();
    }

    public boolean isCdWebViewInteractive() {
        // Returns false until the settings checkbox has stored a value.
        return preferences.getBoolean(CD_WEBVIEW_INTERACTIVE_KEY, false);
    }

    public void setCdWebViewInteractive(final boolean isInteractive) {
        preferences.edit().putBoolean(CD_WEBVIEW_INTERACTIVE_KEY, isInteractive).apply();
    }
}
