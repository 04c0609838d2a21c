// Stand-in for the Capture SDK's JSON-RPC response (not served by any registry).
package com.belvomex.capture.jrpc;

import org.json.JSONException;
import org.json.JSONObject;

public class RpcResponse {
    private final Integer id;
    private final JSONObject result;
    private final RpcError error;

    private RpcResponse(Integer id, JSONObject result, RpcError error) {
        this.id = id;
        this.result = result;
        this.error = error;
    }

    /** Null when the response carries no id. */
    public Integer getId() {
        return id;
    }

    public JSONObject getResult() {
        return result;
    }

    public RpcError getError() {
        return error;
    }

    public String toJsonString() {
        try {
            JSONObject json = new JSONObject().put("jsonrpc", "2.0").put("id", id == null ? JSONObject.NULL : id);
            if (error != null) {
                return json.put("error", new JSONObject().put("code", error.getCode()).put("message", error.getMessage())).toString();
            }
            return json.put("result", result == null ? JSONObject.NULL : result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private Integer id;
        private JSONObject result;
        private RpcError error;

        public Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        public Builder setResult(JSONObject result) {
            this.result = result;
            return this;
        }

        public Builder setError(RpcError error) {
            this.error = error;
            return this;
        }

        public RpcResponse build() {
            return new RpcResponse(id, result, error);
        }
    }
}
