/*
 * Connects a Bluetooth LE weight scale, driven through the starmgsio library, to JavaScript
 * running in the web view. JavaScript calls the @JavascriptInterface methods to scan, connect,
 * disconnect or ask for the current device. Answers arrive later on the library callbacks, which
 * turn them into JSON or text messages and pass them to invokeAction under the weightScale.*
 * callback names. The manager, connection and scale fields are shared between those entry points
 * and callbacks: connect fills the connection and scale, and a failed connect or any disconnect
 * event clears them. After a successful connect the scale gets its zero-point and output-condition
 * settings, whose results come back only as log messages.
 */
package com.garvavan.antroshell.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.webkit.JavascriptInterface;

import com.garvavan.antroshell.util.PermissionsHelper;
import com.garvavan.antroshell.web.PosWebView;
import com.starmicronics.starmgsio.ConnectionInfo;
import com.starmicronics.starmgsio.Scale;
import com.starmicronics.starmgsio.ScaleCallback;
import com.starmicronics.starmgsio.ScaleData;
import com.starmicronics.starmgsio.ScaleOutputConditionSetting;
import com.starmicronics.starmgsio.ScaleSetting;
import com.starmicronics.starmgsio.StarDeviceManager;
import com.starmicronics.starmgsio.StarDeviceManagerCallback;

import org.json.JSONObject;

import java.util.Locale;

public class WeightScaleBridge extends WebBridgeBase {
    /**
     * Names passed to invokeAction. The on* names carry device JSON, an identifier or a reading,
     * while logInfo and logError carry the readable messages built in the callbacks below.
     */
    private static final String deviceFoundCallbackName = "weightScale.onDeviceFound";
    private static final String deviceConnectedCallbackName = "weightScale.onDeviceConnected";
    private static final String deviceDisconnectedCallbackName = "weightScale.onDeviceDisconnected";
    private static final String getConnectedDeviceCallbackName = "weightScale.onGetConnectedDevice";
    private static final String readScaleDataCallbackName = "weightScale.onReadScaleData";
    private static final String logInfoCallbackName = "weightScale.logInfo";
    private static final String logErrorCallbackName = "weightScale.logError";
    /**
     * Created on first use by stopSearch or connect if still null; search always builds a new one,
     * replacing any earlier instance.
     */
    private StarDeviceManager mStarDeviceManager;
    private ConnectionInfo mConnection;
    /**
     * While this is non-null, connect ignores further calls, so it must be cleared whenever the
     * link ends or fails to form.
     */
    private Scale mScale;
    /**
     * Each discovered scale is turned into the same device JSON that getConnectedDevice returns
     * and sent to onDeviceFound.
     */
    private final StarDeviceManagerCallback mStarDeviceManagerCallback = new StarDeviceManagerCallback() {
        @Override
        public void onDiscoverScale(final ConnectionInfo connectionInfo) {
            final String deviceJson = getDeviceInfo(connectionInfo);
            invokeAction(deviceFoundCallbackName, deviceJson);
        }
    };

    private final ScaleCallback mScaleCallback = new ScaleCallback() {
        @Override
        public void onConnect(final Scale scale, final int errorCode) {
            String message;
            // Code 200 and any code not listed share the unexpected-error text; only code 0 counts
            // as success below.
            switch (errorCode) {
                case 0:
                    message = "Weight scale message: Connect success.";
                    break;
                case 100:
                    message = "Weight scale error: Failed to connect. (Not available)";
                    break;
                case 101:
                    message = "Weight scale error: Failed to connect. (Already connected)";
                    break;
                case 105:
                    message = "Weight scale error: Failed to connect. (Timeout)";
                    break;
                case 106:
                    message = "Weight scale error: Failed to connect. (Not supported device)";
                    break;
                case 107:
                    message = "Weight scale error: Failed to connect. (Not granted permission)";
                    break;
                case 109:
                    message = "Weight scale error: Failed to connect. (Read Write error)";
                    break;
                case 200:
                default:
                    message = "Weight scale error: Failed to connect. (Unexpected error)";
                    break;
            }

            // Settings go to the mScale field rather than the scale argument; both refer to the
            // object created in connect. Their outcomes arrive in onUpdateSetting and
            // onUpdateOutputConditionSetting. The identifier is sent as a bare string, not wrapped
            // in JSON.
            if (errorCode == 0) {
                // Initial setting of StarScale products
                mScale.updateSetting(ScaleSetting.ZeroPointAdjustment);
                mScale.updateOutputConditionSetting(ScaleOutputConditionSetting.OneTimeOutputAtStableTimes);

                String id = mConnection.getIdentifier();
                invokeAction(deviceConnectedCallbackName, id);
                invokeAction(logInfoCallbackName, message);
            } else {
                // connection to device failed
                mConnection = null;
                mScale = null;
                invokeAction(logErrorCallbackName, message);
            }
        }

        @Override
        public void onDisconnect(final Scale scale, final int errorCode) {
            String message;
            // Cleared before the code is examined, so even a failed disconnect such as 102 leaves
            // the bridge ready for a new connect.
            mConnection = null;
            mScale = null;

            switch (errorCode) {
                case 0:
                    message = "Weight scale message: Disconnect success.";
                    break;
                case 102:
                    message = "Weight scale error: Failed to disconnect. (Not connected)";
                    break;
                case 105:
                    message = "Weight scale error: Failed to disconnect. (Timeout)";
                    break;
                case 109:
                    message = "Weight scale error: Failed to disconnect. (Read Write error)";
                    break;
                case 200:
                    message = "Weight scale error: Failed to disconnect. (Unexpected error)";
                    break;
                // Unlike onConnect, 200 has its own text here; every other unlisted code is
                // reported as an unexpected disconnection.
                default:
                        message = "Weight scale error: Unexpected disconnection.";
                        break;
            }

            // Only code 0 fires onDeviceDisconnected. With any other code JavaScript gets just a
            // logError message, although the fields above are already cleared.
            if (errorCode == 0) {
                invokeAction(deviceDisconnectedCallbackName);
                invokeAction(logInfoCallbackName, message);
            }
            else {
                invokeAction(logErrorCallbackName, message);
            }
        }

        @Override
        public void onReadScaleData(final Scale scale, final ScaleData scaleData) {
            // Readings with error status are logged and dropped, so onReadScaleData only receives
            // readings without that status.
            if (scaleData.getStatus() == ScaleData.Status.ERROR) {
                invokeAction(logErrorCallbackName, "Weight scale error: Error occurred reading scale data.");
                return;
            }

            // {"weight":1.23,"unit":"KG"}
            final String json =
                    "{\"weight\":" +
                    String.format(Locale.US,"%." + scaleData.getNumberOfDecimalPlaces() + "f", scaleData.getWeight()) +
                    ",\"unit\":\"" +
                    scaleData.getUnit().toString() +
                    "\"}";
            // The weight is printed with exactly the decimal places the scale reports, using
            // Locale.US so the separator is a dot. For example, weight 0.5 with 3 places gives
            // {"weight":0.500,...}, and 1.236 with 2 places rounds to 1.24. The unit is the quoted
            // toString text of the unit value.
            invokeAction(readScaleDataCallbackName, json);
        }

        @Override
        public void onUpdateSetting(final Scale scale, final ScaleSetting setting, final int errorCode) {
            String message;
            // Only ZeroPointAdjustment results are reported; results for any other setting are
            // ignored without a message.
            if (setting == ScaleSetting.ZeroPointAdjustment) {
                switch (errorCode) {
                    case 0:
                        message = "Weight scale message: Update settings succeeded.";
                        break;
                    case 102:
                        message = "Weight scale error: Update settings failed. (Not connected)";
                        break;
                    case 103:
                        message = "Weight scale error: Update settings failed. (Request rejected)";
                        break;
                    case 105:
                        message = "Weight scale error: Update settings failed. (Timeout)";
                        break;
                    case 110:
                        message = "Weight scale error: Update settings failed. (Already executing)";
                        break;
                    case 200:
                    default:
                        message = "Weight scale error: Update settings failed. (Unexpected error)";
                        break;
                }

                if (errorCode == 0) {
                    invokeAction(logInfoCallbackName, message);
                }
                else {
                    invokeAction(logErrorCallbackName, message);
                }
            }
        }

        @Override
        public void onUpdateOutputConditionSetting(final Scale scale, final ScaleOutputConditionSetting setting, final int errorCode) {
            String message;
            // Same code table as onUpdateSetting, but applied to every output-condition result,
            // not just one setting.
            switch (errorCode) {
                case 0:
                    message = "Weight scale message: Update settings succeeded.";
                    break;
                case 102:
                    message = "Weight scale error: Update settings failed. (Not connected)";
                    break;
                case 103:
                    message = "Weight scale error: Update settings failed. (Request rejected)";
                    break;
                case 105:
                    message = "Weight scale error: Update settings failed. (Timeout)";
                    break;
                case 110:
                    message = "Weight scale error: Update settings failed. (Already executing)";
                    break;
                case 200:
                default:
                    message = "Weight scale error: Update settings failed. (Unexpected error)";
                    break;
            }

            if (errorCode == 0) {
                invokeAction(logInfoCallbackName, message);
            }
            else {
                invokeAction(logErrorCallbackName, message);
            }
        }
    };


    public WeightScaleBridge(Activity activity, PosWebView webView, String name) {
        super(activity, webView, name);
    }

    @JavascriptInterface
    public void search() {
        // Scanning starts only when the network location provider is on and fine location is
        // granted. Otherwise the user is prompted and nothing retries, so JavaScript must call
        // search again afterwards.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isFineLocationGranted = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean isCoarseLocationGranted = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (isNetworkEnabled && isFineLocationGranted) {
            // Discovered scales are delivered through mStarDeviceManagerCallback until stopSearch
            // or connect stops the scan.
            mStarDeviceManager = new StarDeviceManager(activity, StarDeviceManager.InterfaceType.BluetoothLowEnergy);
            mStarDeviceManager.scanForScales(mStarDeviceManagerCallback);
        } else {
            // One call can raise both prompts when the provider is off and the permission is
            // missing.
            if (!isNetworkEnabled) {
                PermissionsHelper.enableLocationSettings(activity);
            }
            if (!isFineLocationGranted)
            {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                // Asks for fine and coarse location together with request code 0; the answer goes
                // to the activity's permission-result handling, not to this bridge.
                activity.requestPermissions(permissions, 0);
            }
        }
    }

    @JavascriptInterface
    public void stopSearch() {
        if (mStarDeviceManager == null) {
            // Builds a manager if none exists so stopScan always has a target, even when search
            // was never called.
            mStarDeviceManager = new StarDeviceManager(activity, StarDeviceManager.InterfaceType.BluetoothLowEnergy);
        }
        mStarDeviceManager.stopScan();
    }

    @JavascriptInterface
    public void connect(String bleInfo) {
        // Ignored while a scale exists, that is while a connect is pending or established;
        // JavaScript gets no message in that case.
        if (mScale == null) {
            if (mStarDeviceManager == null) {
                mStarDeviceManager = new StarDeviceManager(activity, StarDeviceManager.InterfaceType.BluetoothLowEnergy);
            }
            // The bleInfo string from JavaScript is handed to the builder unchanged; the outcome
            // of the attempt arrives later in onConnect.
            mConnection = new ConnectionInfo.Builder()
                    .setBleInfo(bleInfo)
                    .build();
            mScale = mStarDeviceManager.createScale(mConnection);
            mScale.connect(mScaleCallback);
            // The scan is stopped once a connection is requested.
            mStarDeviceManager.stopScan();
        }
    }

    @JavascriptInterface
    public void disconnect() {
        // Does nothing when no scale exists. Otherwise the result arrives in onDisconnect, which
        // clears the fields.
        if (mScale != null) {
            mScale.disconnect();
        }
    }

    @JavascriptInterface
    public void getConnectedDevice(){
        // mConnection is set as soon as connect is called, so this reports the device even before
        // onConnect succeeds. With no connection, getDeviceInfo returns null and invokeAction
        // receives null.
        final String deviceJson = getDeviceInfo(mConnection);
        invokeAction(getConnectedDeviceCallbackName, deviceJson);
    }

    /**
     * Returns null for a null connection. Values are quoted as JSON strings, so a quote in a
     * device name stays part of the name; a missing name reads "null".
     */
    private String getDeviceInfo(final ConnectionInfo connectionInfo){
        String deviceJson = null;

        if (connectionInfo != null) {
            // Keys appear in the order deviceName, id, macAddress, the shape JavaScript receives
            // from both discovery and getConnectedDevice.
            deviceJson ="{\"deviceName\":" +
                    JSONObject.quote(String.valueOf(connectionInfo.getDeviceName())) +
                    ",\"id\":" +
                    JSONObject.quote(String.valueOf(connectionInfo.getIdentifier())) +
                    ",\"macAddress\":" +
                    JSONObject.quote(String.valueOf(connectionInfo.getMacAddress())) +
                    "}";
        }

        return deviceJson;
    }
}
