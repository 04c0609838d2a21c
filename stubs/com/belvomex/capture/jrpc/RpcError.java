// Stand-in for the Capture SDK's JSON-RPC error (not served by any registry).
package com.belvomex.capture.jrpc;

public class RpcError {
    private final int code;
    private final String message;

    public RpcError(int code) {
        this(code, "JSON-RPC error " + code);
    }

    public RpcError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
