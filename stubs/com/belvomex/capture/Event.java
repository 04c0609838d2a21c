// Stand-in for the Capture SDK's Event (not served by any registry): a scan's decoded data.
package com.belvomex.capture;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    private final int dataSourceId;
    private final byte[] data;

    /**
     * data null: the scan ended without data.
     */
    public Event(int dataSourceId, byte[] data) {
        this.dataSourceId = dataSourceId;
        this.data = data;
    }

    public JSONObject toJsonObject() {
        try {
            return new JSONObject().put("datasourceid", dataSourceId)
                    .put("data", data == null ? JSONObject.NULL : Base64.encodeToString(data, Base64.NO_WRAP));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
