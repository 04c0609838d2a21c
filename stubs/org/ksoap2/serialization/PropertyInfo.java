/*
 * Stand-in for ksoap2's org.ksoap2.serialization.PropertyInfo, which no reachable registry serves:
 * the fields LiteralArrayVector sets.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public Object type;
}
