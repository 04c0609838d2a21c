// Stand-in for the Capture SDK's JsonObjectWrapper (not served by any registry).
package com.belvomex.helpers;

import com.belvomex.json.JsonObject;

import org.json.JSONObject;

/**
 * An org.json object as the SDK's JsonObject.
 */
public class JsonObjectWrapper implements JsonObject {
    private final JSONObject object;

    public JsonObjectWrapper(JSONObject object) {
        this.object = object;
    }

    @Override
    public JSONObject toJSONObject() {
        return object;
    }
}
