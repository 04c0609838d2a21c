/*
 * Snapshots a capture engine's device type and friendly name; the private constructor leaves the
 * static factory as the only way to build one.
 */
package com.belvomex.capture.troy;

import com.belvomex.capture.engine.CaptureEngine;

public class TroyDeviceInfo {

    public String name;
    public int type;

    private TroyDeviceInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static TroyDeviceInfo getDeviceInfoForEngine(CaptureEngine engine) {
        return new TroyDeviceInfo(engine.getDeviceType(), engine.getDeviceFriendlyName());
    }

}
