/*
 * Every message goes through one synchronized add. It writes the message to logcat at the matching
 * priority and appends a LogEntry with the time, level, source (native or web), and the user last
 * given to logUser. The in-memory list is capped, and the oldest entry is dropped once it grows
 * past the limit. getLogs returns the entries newer than a given date as JSON.
 */
package com.garvavan.pos;

import android.util.Log;

import com.garvavan.antroshell.entities.LogEntry;
import com.garvavan.antroshell.entities.LogLevel;
import com.garvavan.antroshell.entities.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The shell's log: writes to logcat and keeps the latest entries for the page (getLogs).
 */
public class Logger {

    private static final String TAG = "PosShell";
    /**
     * Past this many entries, each new entry pushes out the oldest one.
     */
    private static final int MAX_ENTRIES = 1000;

    private static final LinkedList<LogEntry> entries = new LinkedList<>();
    /**
     * Captured into each entry when it is written, so changing the user does not change earlier
     * entries.
     */
    private static UserInfo userInfo;

    public static void error(Throwable e) {
        // The message is the exception's toString, followed by its stack trace from the overload
        // below.
        error(String.valueOf(e), e);
    }

    public static void error(String message) {
        add(LogLevel.error, LogEntry.SOURCE_NATIVE, message);
    }

    public static void error(String message, Throwable e) {
        // Log.getStackTraceString returns an empty string for a null throwable, so the message
        // then ends in ": ".
        add(LogLevel.error, LogEntry.SOURCE_NATIVE, message + ": " + Log.getStackTraceString(e));
    }

    public static void info(String message) {
        add(LogLevel.info, LogEntry.SOURCE_NATIVE, message);
    }

    public static void debug(String message) {
        add(LogLevel.debug, LogEntry.SOURCE_NATIVE, message);
    }

    public static void webError(String message) {
        add(LogLevel.error, LogEntry.SOURCE_WEB, message);
    }

    public static void webInfo(String message) {
        add(LogLevel.info, LogEntry.SOURCE_WEB, message);
    }

    /**
     * Names the user that later entries belong to.
     */
    public static synchronized void logUser(UserInfo user) {
        userInfo = user;
        // This runs after userInfo is set, so the entry announcing the user already carries that
        // user.
        info("User: " + Json.toJson(user));
    }

    /**
     * The entries written after since, as a JSON array.
     */
    public static synchronized String getLogs(Date since) {
        List<LogEntry> result = new ArrayList<>();
        for (LogEntry entry : entries) {
            // The comparison is strict: an entry stamped exactly at since is left out.
            if (entry.getDate().after(since)) {
                result.add(entry);
            }
        }
        return Json.toJson(result);
    }

    private static synchronized void add(LogLevel level, String source, String message) {
        // Levels other than error and debug, including info, go to logcat at info priority.
        switch (level) {
            case error:
                Log.e(TAG, message);
                break;
            case debug:
                Log.d(TAG, message);
                break;
            default:
                Log.i(TAG, message);
        }
        entries.add(new LogEntry(new Date(), level, source, message, userInfo));
        // The list grows by only one entry per call, so removing a single entry keeps it at
        // MAX_ENTRIES.
        if (entries.size() > MAX_ENTRIES) {
            entries.removeFirst();
        }
    }
}
