// Stand-in for the Capture SDK's CaptureEngineType (not served by any registry): the kinds of
// decoding engine.
package com.belvomex.capture.engine;

public enum CaptureEngineType {
    ZXING
}
