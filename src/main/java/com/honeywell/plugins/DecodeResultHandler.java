package com.honeywell.plugins;

import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;
import com.honeywell.barcode.HSMDecodeResult;

/**
 * Hands the outcome of a camera capture to the shell, which started it for the page.
 */
public class DecodeResultHandler {

    /**
     * The first barcode's text goes to the page through the shell.
     */
    public static void handleResults(HSMDecodeResult[] results) {
        // Only the first decoded barcode reaches the page; when the shell has no instance the
        // result is dropped without notice.
        ShellActivity shell = ShellActivity.getInstance();
        if (shell != null) {
            shell.returnBarCode(results[0].getBarcodeData());
        }
    }

    /**
     * No barcode in the picture: the page is not called.
     */
    public static void handleEmpty() {
        Logger.info("No barcode found in the captured picture");
    }
}
