// Stand-in for the Capture SDK's CaptureError (not served by any registry).
package com.belvomex.capture;

public class CaptureError {
    private final int code;
    private final String message;

    public CaptureError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CaptureError " + code + ": " + message;
    }
}
