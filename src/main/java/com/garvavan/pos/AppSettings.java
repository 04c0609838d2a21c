/*
 * Keeps the shell's settings in a private SharedPreferences file, reached through a lazily created
 * singleton. The singleton can only be made after App.onCreate has set the application instance.
 * The page properties are held only in memory and are gone when the process ends or
 * clearProperties runs.
 */
package com.garvavan.pos;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The shell's stored settings: the POS page's URL, keep-receipts, the address bar, the device id,
 * and a cache of the page's properties.
 */
public class AppSettings {

    /**
     * getAppUrl uses the first entry as the brand of its default URL.
     */
    public static String[] Brands = {"garvavan"};

    private static final String PREFERENCES_NAME = "app_settings";
    private static final String APP_URL_KEY = "app_url";
    private static final String KEEP_RECEIPTS_KEY = "keep_receipts";
    private static final String SHOW_ADDRESS_BAR_KEY = "show_address_bar";
    private static final String DEVICE_UUID_KEY = "device_uuid";

    private static AppSettings instance;

    private final SharedPreferences preferences;
    private final Map<String, String> properties = new HashMap<>();

    private AppSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so callers on different threads all get the same single instance.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(App.getInstance());
        }
        return instance;
    }

    /**
     * The POS page of a brand in an environment (PROD, PREPROD, QA or LOCAL).
     */
    public static String resolveUrl(String brand, String env) {
        // A null env throws NullPointerException, as a switch on a String does. Any value other
        // than PROD and LOCAL, such as PREPROD or QA, goes to the default case.
        switch (env) {
            case "PROD":
                return "https://pos." + brand + ".com/";
            case "LOCAL":
                return "http://localhost:8080/";
            default:
                return "https://" + env.toLowerCase() + ".pos." + brand + ".com/";
        }
    }

    public String getAppUrl() {
        // Until setAppUrl has stored a URL, the PROD address of the first brand is returned.
        return preferences.getString(APP_URL_KEY, resolveUrl(Brands[0], "PROD"));
    }

    public void setAppUrl(String appUrl) {
        // apply writes to disk in the background; reads made afterwards already see the new value.
        preferences.edit().putString(APP_URL_KEY, appUrl).apply();
    }

    public boolean getKeepReceipts() {
        return preferences.getBoolean(KEEP_RECEIPTS_KEY, false);
    }

    public void setKeepReceipts(boolean keepReceipts) {
        preferences.edit().putBoolean(KEEP_RECEIPTS_KEY, keepReceipts).apply();
    }

    public boolean getShowAddressBar() {
        return preferences.getBoolean(SHOW_ADDRESS_BAR_KEY, false);
    }

    public void setShowAddressBar(boolean showAddressBar) {
        preferences.edit().putBoolean(SHOW_ADDRESS_BAR_KEY, showAddressBar).apply();
    }

    /**
     * Synchronized, so two first calls cannot each create and store a different id. Once stored,
     * the id stays the same for the app's data lifetime.
     */
    public synchronized String getDeviceUUID() {
        String uuid = preferences.getString(DEVICE_UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_UUID_KEY, uuid).apply();
        }
        return uuid;
    }

    public synchronized String getProperty(String key) {
        return properties.get(key);
    }

    public synchronized void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public synchronized void clearProperties() {
        properties.clear();
    }
}
