/*
 * Holds one log line: its date, level, origin (SOURCE_NATIVE or SOURCE_WEB), text and the user.
 * The fields are fixed at construction.
 */
package com.garvavan.antroshell.entities;

import java.util.Date;

/**
 * One line of the shell's log, as the page reads it.
 */
public class LogEntry {

    public static final String SOURCE_NATIVE = "native";
    public static final String SOURCE_WEB = "web";

    private Date date;
    private LogLevel level;
    private String source;
    private String message;
    private UserInfo user;

    public LogEntry(Date date, LogLevel level, String source, String message, UserInfo user) {
        this.date = date;
        this.level = level;
        this.source = source;
        this.message = message;
        this.user = user;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        // Gives "date [level] source: message". The user is left out, and a null field prints as
        // the word null.
        return date + " [" + level + "] " + source + ": " + message;
    }
}
