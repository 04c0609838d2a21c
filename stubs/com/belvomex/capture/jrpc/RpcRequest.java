// Stand-in for the Capture SDK's JSON-RPC request (not served by any registry).
package com.belvomex.capture.jrpc;

import com.belvomex.json.JsonObject;

public class RpcRequest {
    private final String method;
    private final Integer id;
    private final JsonObject params;

    private RpcRequest(String method, Integer id, JsonObject params) {
        this.method = method;
        this.id = id;
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public Integer getId() {
        return id;
    }

    public JsonObject getParams() {
        return params;
    }

    public interface Callback {
        void onResponse(RpcResponse response);
    }

    public static class Builder {
        private String method;
        private Integer id;
        private JsonObject params;

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        public Builder setParams(JsonObject params) {
            this.params = params;
            return this;
        }

        public RpcRequest build() {
            return new RpcRequest(method, id, params);
        }
    }
}
