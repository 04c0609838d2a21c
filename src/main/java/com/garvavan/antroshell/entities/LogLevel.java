/*
 * Names five log levels as lowercase constants, in declaration order.
 */
package com.garvavan.antroshell.entities;

public enum  LogLevel {
    info,
    warn,
    debug,
    error,
    fatal,
}
