/*
 * Wraps a private SharedPreferences file for string values; set writes with apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The extension's own strings (such as its SDK token), kept across runs.
 */
public class CaptureSharedPreferences {
    private static final String FILE_NAME = "com.belvomex.capture.socketcam";

    private final SharedPreferences preferences;

    public CaptureSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key, String def) {
        return preferences.getString(key, def);
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
