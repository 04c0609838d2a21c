/*
 * Stores each device's map of data source id to status as one JSON string under the device name in
 * a private preferences file, and parses it back into a new map.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The data source states (data source id to status) of each device, by device name, kept across
 * runs as JSON.
 */
public class DataSourceSharedPreference {
    private static final String FILE_NAME = "com.belvomex.capture.socketcam.datasources";

    private final SharedPreferences preferences;

    public DataSourceSharedPreference(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, Integer> get(String deviceName, HashMap<String, Integer> def) {
        String stored = preferences.getString(deviceName, null);
        // A name never stored, or a stored string that is not JSON with int values, gives def
        // itself.
        if (stored == null) {
            return def;
        }
        try {
            JSONObject json = new JSONObject(stored);
            HashMap<String, Integer> states = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                states.put(key, json.getInt(key));
            }
            return states;
        } catch (JSONException e) {
            return def;
        }
    }

    public void set(String deviceName, HashMap<String, Integer> states) {
        // The whole map replaces what was stored; a map of "3" to 1 is saved as the JSON string
        // {"3":1}.
        preferences.edit().putString(deviceName, new JSONObject(states).toString()).apply();
    }
}
