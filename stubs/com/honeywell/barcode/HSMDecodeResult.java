// Stand-in for the Honeywell decoder SDK's decode result (not served by any registry).
package com.honeywell.barcode;

/**
 * One barcode found in an image: its text.
 */
public class HSMDecodeResult {
    private final String barcodeData;

    HSMDecodeResult(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
