// Stand-in for the Capture SDK's JSON object type (not served by any registry).
package com.belvomex.json;

import org.json.JSONObject;

public interface JsonObject {

    JSONObject toJSONObject();
}
