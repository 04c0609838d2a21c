// Stand-in for the Capture SDK's AppKey (not served by any registry).
package com.belvomex.capture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The credentials an app opens Capture with.
 */
public class AppKey {
    private final String appKey;
    private final String appId;
    private final String developerId;

    public AppKey(String appKey, String appId, String developerId) {
        this.appKey = appKey;
        this.appId = appId;
        this.developerId = developerId;
    }

    public boolean isIncomplete() {
        return isEmpty(appKey) || isEmpty(appId) || isEmpty(developerId);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public JSONObject toJsonObject() {
        try {
            return new JSONObject().put("appkey", appKey).put("appid", appId).put("developerid", developerId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
