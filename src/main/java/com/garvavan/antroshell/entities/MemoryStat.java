/*
 * Holds available and total system memory as two public long fields.
 */
package com.garvavan.antroshell.entities;

public class MemoryStat {
    public long availSystemMemory;
    public long totalSystemMemory;
}
