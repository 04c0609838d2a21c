// Stand-in for the Honeywell decoder SDK's DecodeManager (not served by any registry); zxing does
// the decoding.
package com.honeywell.barcode;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.Collections;
import java.util.Map;

public class DecodeManager {
    private static DecodeManager instance;
    private static final Map<DecodeHintType, Object> HINTS =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    public static synchronized DecodeManager getInstance(Context context) {
        if (instance == null) {
            instance = new DecodeManager();
        }
        return instance;
    }

    /**
     * Decodes every barcode in an 8-bit grey image of width x height whose rows are stride bytes
     * apart; an image without one gives an empty array.
     */
    public HSMDecodeResult[] decodeImage(byte[] image, int width, int height, int stride) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(image, stride, height, 0, 0, width, height, false);
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
            HSMDecodeResult[] decoded = new HSMDecodeResult[results.length];
            for (int i = 0; i < results.length; i++) {
                decoded[i] = new HSMDecodeResult(results[i].getText());
            }
            return decoded;
        } catch (NotFoundException e) {
            return new HSMDecodeResult[0];
        }
    }
}
