// Stand-in for the Capture SDK's reverse-client listener contract (not served by any registry).
package com.belvomex.capture.rpc;

import com.belvomex.capture.jrpc.RpcError;

import org.json.JSONObject;

public interface TroyRpcClientListener {

    void onError(RpcError error);

    void onGetPropertyRequest(JSONObject params);

    void onSetPropertyRequest(JSONObject params);

    void onConnectionFailure(RpcError error);

    void onConnected(int handle);

    void onDisconnected();
}
