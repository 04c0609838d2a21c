// Stand-in for the Capture SDK's SocketCamDevice (not served by any registry): a device the
// extension opened at the Capture service, and the engine behind it.
package com.belvomex.capture.troy;

import com.belvomex.capture.engine.CaptureEngine;

public class SocketCamDevice {
    private final String deviceName;
    private final CaptureEngine captureEngine;

    public SocketCamDevice(String deviceName, CaptureEngine captureEngine) {
        this.deviceName = deviceName;
        this.captureEngine = captureEngine;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public CaptureEngine getCaptureEngine() {
        return captureEngine;
    }
}
