// Stand-in for the Capture SDK's PropertyError (not served by any registry).
package com.belvomex.capture.troy;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyError {
    private final int errorCode;
    private final String errorMessage;

    private PropertyError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public JSONObject toJsonObject() {
        try {
            return new JSONObject().put("code", errorCode).put("message", errorMessage);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private int errorCode;
        private String errorMessage;

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public PropertyError build() {
            return new PropertyError(errorCode, errorMessage);
        }
    }
}
