/*
 * Supplies the Handler on which processors schedule delayed page loads.
 */
package com.garvavan.antroshell.customer_display;

import android.os.Handler;

public interface WorkHandlerProvider {
    Handler getHandler();
}
