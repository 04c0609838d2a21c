// Stand-in for the Capture SDK's CaptureEngine contract (not served by any registry).
package com.belvomex.capture.engine;

import com.belvomex.capture.Property;

/**
 * A decoding engine behind one SocketCam device; T is its own barcode format type.
 */
public interface CaptureEngine<T> {

    void open();

    void close();

    void getProperty(Property property, int requestId);

    void setProperty(Property property, int requestId);

    long getBatteryLevel();

    void triggerViewFinder(int deviceHandle, boolean continuousMode);

    boolean setDataSourceStatus(int id, int status, int requestId);

    int getDataSourceStatus(int dataSourceId, int requestId);

    void onDataScanned(int scanRequestId, byte[] data, T barcodeFormat);

    void onDataScanCanceled(int scanRequestId);

    /** The engine's format for a data source id; null when it has none. */
    T toBarcodeFormat(int dataSourceId);

    int fromBarcodeFormat(T barcodeFormat);

    String getDeviceFriendlyName();

    int getDeviceType();
}
