// Stand-in for the Honeywell decoder SDK's ResourceResolver (not served by any registry).
package com.honeywell.barcode;

import android.content.Context;

public class ResourceResolver {

    /**
     * The id of the app's resource of that type and name (0 when there is none).
     */
    public static int resolve(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
