// Stand-in for the Capture SDK's client Configuration (not served by any registry).
package com.belvomex.capture.client;

import android.content.Context;

import com.belvomex.capture.AppKey;

public class Configuration {
    private AppKey appKey;
    private Context context;

    public Configuration appKey(AppKey appKey) {
        this.appKey = appKey;
        return this;
    }

    public AppKey getAppKey() {
        return appKey;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
