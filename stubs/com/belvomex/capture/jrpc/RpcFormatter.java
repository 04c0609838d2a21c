// Stand-in for the Capture SDK's JSON-RPC formatter contract (not served by any registry).
package com.belvomex.capture.jrpc;

public interface RpcFormatter {

    /** Null when the text is no JSON-RPC response. */
    RpcResponse parseRpcResponse(String text);

    String renderRpcRequest(RpcRequest request);
}
