/*
 * Supplies a fixed version string and a per-install token kept in shared preferences.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;

import java.util.UUID;

public class Utilities {

    public static String getSdkVersion(final Context context) {
        return "1.7.45";
    }
    public static String getSdkToken(final Context context) {
        CaptureSharedPreferences sharedPreferences = new CaptureSharedPreferences(context);
        String value = sharedPreferences.get("Token", "");
        // Empty means no token is stored yet, so a random UUID is made and saved, and later calls
        // return it.
        if(value.isEmpty()) {
            value = UUID.randomUUID().toString();
            sharedPreferences.set("Token", value);
        }
        return value;
    }

}
