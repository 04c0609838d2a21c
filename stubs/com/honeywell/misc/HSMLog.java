// Stand-in for the Honeywell decoder SDK's log (not served by any registry).
package com.honeywell.misc;

import android.util.Log;

public class HSMLog {
    private static final String TAG = "HSM";

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
