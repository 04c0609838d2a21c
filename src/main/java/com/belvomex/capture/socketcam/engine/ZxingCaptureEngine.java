/*
 * Specializes the base engine for zxing's BarcodeFormat, mapping data source ids to formats by
 * enum ordinal in both directions.
 */
package com.belvomex.capture.socketcam.engine;

import android.content.Context;

import com.belvomex.capture.engine.CaptureEngineType;
import com.google.zxing.BarcodeFormat;

import java.lang.ref.WeakReference;

/**
 * The camera engine decoding with zxing: its data source ids are the numbers of zxing's formats.
 */
public class ZxingCaptureEngine extends CaptureEngineBase<BarcodeFormat> {

    public ZxingCaptureEngine(WeakReference<Context> context, CaptureEngineListener engineListener) {
        super(context, engineListener);
    }

    @Override
    public BarcodeFormat toBarcodeFormat(int dataSourceId) {
        BarcodeFormat[] formats = BarcodeFormat.values();
        // Out-of-range ids give null rather than throwing: with n formats, -1 or n yields null.
        return dataSourceId >= 0 && dataSourceId < formats.length ? formats[dataSourceId] : null;
    }

    @Override
    public int fromBarcodeFormat(BarcodeFormat barcodeFormat) {
        return barcodeFormat.ordinal();
    }

    @Override
    public String getDeviceFriendlyName() {
        return "SocketCam";
    }

    @Override
    public int getDeviceType() {
        // The device type reported to the service is the ordinal of ZXING in CaptureEngineType, so
        // reordering that enum changes it.
        return getEngineType().ordinal();
    }

    @Override
    protected CaptureEngineType getEngineType() {
        return CaptureEngineType.ZXING;
    }
}
