/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope, which no reachable
 * registry serves: keeps the type mappings LiteralArrayVector registers.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public class SoapSerializationEnvelope {
    private final Hashtable<String, Class> classes = new Hashtable<>();

    public void addMapping(String namespace, String name, Class clazz) {
        // Nothing reads these mappings here, unlike ksoap2, whose envelope uses them to
        // (de)serialize types.
        classes.put("{" + namespace + "}" + name, clazz);
    }
}
