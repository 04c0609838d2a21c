/*
 * Declares a device contract: setup with a Handler, IMTService and ScraFormat, open and close, raw
 * commands, and string configuration.
 */
package com.syvivia.mobile.android.mtlib;

import android.os.Handler;

public interface IMTSCRADevice {
    void close();

    boolean initialize(Handler handler, IMTService service, ScraFormat scraFormat, int i);

    boolean open();

    boolean sendCommand(byte[] data);

    void setConfiguration(String str);
}
