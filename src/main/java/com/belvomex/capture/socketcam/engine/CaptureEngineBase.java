/*
 * Implements the shared part of a capture engine that answers property get and set requests,
 * reports the device battery and opens a camera scanning screen. getProperty and setProperty
 * branch on the numeric property id. Each branch replies through mEngineListener with the same
 * requestId, either a success response or a failure. Data source state is read and written through
 * the listener, but only for ids that toBarcodeFormat maps to a non-null format. onDataScanned and
 * onDataScanCanceled pass scan results and cancellations on to the same listener.
 */
package com.belvomex.capture.socketcam.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.belvomex.capture.Property;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.socketcam.view.SocketCamPermissionActivity;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.capture.types.DataSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.logging.Logger;

public abstract class CaptureEngineBase<T> implements CaptureEngine<T> {

    /**
     * The logger is named after the CaptureEngine interface, not this class, so logging configured
     * for that name controls these messages.
     */
    private static final Logger LOG = Logger.getLogger(CaptureEngine.class.getName());
    /**
     * -1 marks a missing battery reading: getBatteryLevel returns it when the context has been
     * collected, and getProperty turns it into a failure reply.
     */
    private static int DEFAULT_BATTERY_LEVEL = -1;
    private static int DEFAULT_BATTERY_SCALE = -1;
    /**
     * Declared long so that MAX_BATTERY_LEVEL << SHIFT_MAX_BATTERY_LEVEL is computed in 64-bit
     * arithmetic in getBatteryLevel.
     */
    private static long MAX_BATTERY_LEVEL = 100;
    /**
     * Bit offsets for packing getBatteryLevel's result: the maximum level sits from bit 16 up and
     * the measured percentage in bits 8 to 15.
     */
    private static int SHIFT_MAX_BATTERY_LEVEL = 16;
    private static int SHIFT_REAL_BATTERY_LEVEL = 8;
    /**
     * Held weakly, so get() can return null once the context is collected; getBatteryLevel and
     * triggerViewFinder check for that before using it.
     */
    WeakReference<Context> mContextWeakRef;
    /**
     * Receives every property response, failure and scan result, and also holds the stored data
     * source states that getDataSourceStatus reads.
     */
    protected CaptureEngineListener mEngineListener;

    protected CaptureEngineBase(WeakReference<Context> context,
                                CaptureEngineListener engineListener) {
        mContextWeakRef = context;
        mEngineListener = engineListener;
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    @Override
    public void getProperty(Property property, int requestId) {
        LOG.fine("SocketCam: getProperty");
        switch (property.id) {
            // The packed value from getBatteryLevel fits in an int, because its highest set bit is
            // bit 22, so the cast keeps it intact before it is compared with -1.
            case 65803: {
                final int batteryLevel = (int) getBatteryLevel();
                if (batteryLevel == DEFAULT_BATTERY_LEVEL) {
                    // The break leaves the switch from inside the block, so no success response
                    // follows the failure.
                    this.getPropertyFailed(property, requestId);
                    break;
                }
                mEngineListener.onGetPropertyResponse(requestId, Property.create(65803, Integer.valueOf(batteryLevel)));
            }
            break;
            // Unsupported data source ids still get a success reply here, carrying the status from
            // getDataSourceStatus rather than a failure.
            case 7798788: {
                final int dataSourceId = property.getDataSource().getId();
                final int status =  getDataSourceStatus(dataSourceId, requestId);
                mEngineListener.onGetPropertyResponse(
                        requestId,
                        Property.create(7798788,
                                DataSource.create(dataSourceId, status)));
            }
            break;
            // Replies with the subclass-provided friendly name; this branch has no failure path.
            case 327936: {
                mEngineListener.onGetPropertyResponse(requestId,
                        Property.create(
                                327936,
                                this.getDeviceFriendlyName()));
            }
            break;
            default:
                LOG.fine("SocketCam: unknown property");
                this.getPropertyFailed(property, requestId);
        }
    }

    /**
     * Every unsupported get is reported with error code -15 and the same message, so an unknown id
     * and an unavailable battery reading look identical to the caller.
     */
    private void getPropertyFailed(Property property, int requestId) {
        PropertyError error = new PropertyError.Builder()
                .setErrorCode(-15)
                .setErrorMessage("Property not supported")
                .build();
        mEngineListener.onGetPropertyFailedResponse(
                requestId,
                property,
                error);
    }

    @Override
    public void setProperty(Property property, int requestId) {
        LOG.fine("SocketCam: setProperty");
        switch (property.id) {
            // Success is reported only when the listener accepted the new status; ids with no
            // barcode mapping fail without reaching the listener.
            case 7798788: {
                DataSource dataSource = property.getDataSource();
                // set data source state
                boolean propertySet = this.setDataSourceStatus(
                        dataSource.getId(),
                        dataSource.getStatus(),
                        requestId);
                if (propertySet) {
                    mEngineListener.onSetPropertyResponse(requestId, property);
                } else {
                    this.setPropertyFailed(property, requestId);
                }
            }
            break;
            case 1179653: {
                // Byte 1 opens the scanning screen in single mode and byte 5 in continuous mode.
                // Byte 2 is acknowledged without starting anything, and any other byte fails. The
                // requestId is passed on as the device handle that the scanning screen is given.
                if (property.getByte() == 1) {
                    this.triggerViewFinder(requestId, false);
                    // The success response is sent right after the activity is started, before any
                    // scan result exists.
                    mEngineListener.onSetPropertyResponse(requestId, property);
                } else if (property.getByte() == 5) {
                    this.triggerViewFinder(requestId, true);
                    mEngineListener.onSetPropertyResponse(requestId, property);
                } else if (property.getByte() == 2) {
                    mEngineListener.onSetPropertyResponse(requestId, property);
                } else {
                    LOG.fine("SocketCam: unknown trigger type");
                    this.setPropertyFailed(property, requestId);
                }
            }
            break;
            // Acknowledged by echoing the property back; nothing is stored.
            case 590105: {
                mEngineListener.onSetPropertyResponse(requestId, property);
            }
            break;
            default: {
                LOG.fine("SocketCam: unknown property");
                this.setPropertyFailed(property, requestId);
            }
            break;
        }
    }

    private void setPropertyFailed(Property property, int requestId) {
        PropertyError error = new PropertyError.Builder()
                .setErrorCode(-15)
                .setErrorMessage("Property not supported")
                .build();
        mEngineListener.onSetPropertyFailedResponse(
                requestId,
                property,
                error);
    }

    /**
     * Registering a null receiver for the sticky battery-changed broadcast returns its last intent
     * without keeping a registration. Example: level 50 and scale 100 give realLevel 50. Then 50
     * << 8 = 12800 ORed with 100 << 16 = 6553600 returns 6566400.
     */
    @Override
    public long getBatteryLevel() {
        Context context = mContextWeakRef.get();
        if (context == null) {
            return DEFAULT_BATTERY_LEVEL;
        }
        Intent batteryStatus = context.registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        float level = batteryStatus.getIntExtra(
                BatteryManager.EXTRA_LEVEL,
                DEFAULT_BATTERY_LEVEL);
        float scale = batteryStatus.getIntExtra(
                BatteryManager.EXTRA_SCALE,
                DEFAULT_BATTERY_SCALE);
        // Float math keeps the fraction until the cast truncates it: level 37 of scale 200 gives
        // 18.5, stored as 18.
        int realLevel = (int) (level * 100.0 / (float) scale);
        long battery = realLevel << SHIFT_REAL_BATTERY_LEVEL | MAX_BATTERY_LEVEL << SHIFT_MAX_BATTERY_LEVEL;
        return battery;
    }

    @Override
    public void triggerViewFinder(int deviceHandle, boolean continuousMode) {
        LOG.fine("SocketCam: triggerViewFinder");
        // A collected context cannot start the activity, so the pending scan is reported as
        // canceled and the requester stops waiting.
        Context context = mContextWeakRef.get();
        if (context == null) {
            onDataScanCanceled(deviceHandle);
            return;
        }
        Intent intent = new Intent(context, SocketCamPermissionActivity.class);
        intent.putExtra("TARGET_ACTIVITY", getEngineType().toString());
        intent.putExtra("EXTRA_DEVICE_HANDLE", deviceHandle);
        intent.putExtra("CAM_CUSTOMIZE_DP_SIZE", 120);
        intent.putExtra("DECODE_CONTINUOUS_MODE", continuousMode);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context. SINGLE_TOP reuses the screen if it is already on top instead of stacking
        // another.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean setDataSourceStatus(int id, int status, int requestId) {
        // toBarcodeFormat serves only as a support check here; the format it returns is not
        // otherwise used.
        T barcode = toBarcodeFormat(id);
        if (barcode != null) {
            return mEngineListener.setDataSourceStatus(id, status, requestId);
        } else {
            return false;
        }
    }

    @Override
    public int getDataSourceStatus(int dataSourceId, int requestId) {
        // 2 = disabled (unsupported format), 1 = enabled (no stored state)
        int status = 2;
        T barcode = toBarcodeFormat(dataSourceId);
        if (barcode != null) {
            // The map is keyed by the data source id as a decimal string, so lookups must go
            // through String.valueOf rather than the int.
            HashMap<String, Integer> dataSourceStates = mEngineListener.getDataSourceStates(requestId);
            status = dataSourceStates.containsKey(String.valueOf(dataSourceId))
                    ? dataSourceStates.get(String.valueOf(dataSourceId))
                    : 1;
        }
        return status;
    }

    @Override
    public void onDataScanned(int scanRequestId, byte[] data, T barcodeFormat) {
        LOG.fine("CaptureEngine: onDataScanned");
        // Converts the engine's format back to the numeric data source id that the listener
        // expects.
        int dataSourceId = fromBarcodeFormat(barcodeFormat);
        mEngineListener.sendData(scanRequestId, data, dataSourceId);
    }

    @Override
    public void onDataScanCanceled(int scanRequestId) {
        LOG.fine("CaptureEngine: onDataScanCanceled");
        mEngineListener.sendDataCanceled(scanRequestId);
    }

    protected abstract CaptureEngineType getEngineType();

}
