package com.garvavan.pos;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.garvavan.antroshell.util.Util;

import java.io.File;
import java.util.Locale;

/**
 * The application: keeps the instance for code that has no context of its own.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static getters below read this field and throw NullPointerException until it is set.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static String getShellVersion() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
            // An empty version when the package cannot be found.
            return "";
        }
    }

    public static String getAppUrl() {
        return AppSettings.getInstance().getAppUrl();
    }

    public static Locale getLocale() {
        // The first locale of the user's list.
        return instance.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getInternalDataDir() {
        return instance.getFilesDir().getAbsolutePath();
    }

    /**
     * Clears what the page keeps: web storage, cookies, its items and its properties.
     */
    public static void clearAppData(Context context) {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        Util.clearItems(context);
        AppSettings.getInstance().clearProperties();
    }

    /**
     * Deletes the files that the page added as file resources.
     */
    public static void deleteAppData() {
        Util.deleteFileOrDir(Util.getFileResourcesDir(instance).getAbsolutePath());
    }

    /**
     * Deletes the files under dir older than numDays days (0: all of them); returns how many went.
     */
    public static int clearCacheFolder(File dir, int numDays) {
        int deletedFiles = 0;
        // A missing dir, a plain file or an unreadable dir lists as null and counts 0.
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return 0;
        }
        // numDays 2 keeps files changed within the last 48 hours (2 × 86,400,000 ms); numDays 0
        // takes everything up to now. 24L keeps the product in long, so it does not overflow int.
        long limit = System.currentTimeMillis() - numDays * 24L * 60 * 60 * 1000;
        for (File child : children) {
            if (child.isDirectory()) {
                // Contents go first; a directory is deleted only if it has ended up empty and is
                // old enough, since File.delete fails on one that still has files.
                deletedFiles += clearCacheFolder(child, numDays);
            }
            if (child.lastModified() <= limit && child.delete()) {
                deletedFiles++;
            }
        }
        return deletedFiles;
    }
}
