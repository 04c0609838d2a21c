// Stand-in for the Capture SDK's JSON-RPC 2.0 formatter (not served by any registry).
package com.belvomex.capture.jrpc;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicRpcFormatter implements RpcFormatter {

    @Override
    public RpcResponse parseRpcResponse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            RpcResponse.Builder response = new RpcResponse.Builder()
                    .setId(json.isNull("id") ? null : json.getInt("id"))
                    .setResult(json.optJSONObject("result"));
            JSONObject error = json.optJSONObject("error");
            if (error != null) {
                response.setError(new RpcError(error.getInt("code"), error.optString("message")));
            }
            return response.build();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String renderRpcRequest(RpcRequest request) {
        try {
            JSONObject json = new JSONObject().put("jsonrpc", "2.0").put("id", request.getId())
                    .put("method", request.getMethod());
            if (request.getParams() != null) {
                json.put("params", request.getParams().toJSONObject());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
