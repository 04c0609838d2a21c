/*
 * Tests the shell's weight-scale bridge from the page's side: searching for scales under location
 * permission, connecting and disconnecting with their error reports, and turning scale frames into
 * readings that reach the page. Each test builds a ShellActivity, takes the JavaScript interface
 * registered on its WebView, and reads each result off the WebView's last loaded URL. Work queued
 * on the main looper is driven by pumpUntil, which records every URL as it appears, because a
 * later load replaces an earlier one. Private fields of the bridge and of GattScaleConnection are
 * reached by reflection to drop a link mid-connect and to hand a reading straight to the bridge's
 * callback.
 */
package com.starmicronics.starmgsio;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.garvavan.antroshell.bridge.WeightScaleBridge;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The weight scale as the page drives it through the shell's "WeightScaleBridge"; Robolectric
 * stands in for Bluetooth LE and location.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightScaleTest {

    /**
     * A colon-separated MAC; the dashed form of the same address is what connect rejects as "Not
     * supported device".
     */
    private static final String SCALE = "00:11:22:AA:BB:CC";
    /**
     * pumpUntil matches by prefix, so each message can be given without the closing "');".
     */
    private static final String LOG_ERROR = "javascript:weightScale.logError('Weight scale error: ";

    private ShellActivity activity;
    private WeightScaleBridge bridge;
    /**
     * Robolectric's default adapter; the tests switch its enabled state before calling the bridge.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Before
    public void setUp() {
        // Set before the activity is built, so the setting is already in place when ShellActivity
        // is set up.
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        bridge = (WeightScaleBridge) shadowOf(activity.getWebView()).getJavascriptInterface("WeightScaleBridge");
    }

    private String lastUrl() {
        return shadowOf(activity.getWebView()).getLastLoadedUrl();
    }

    /** Runs main-looper tasks one by one, collecting the URLs loaded, until one starts with end. */
    private List<String> pumpUntil(String end) throws InterruptedException {
        List<String> urls = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls for up to 20 s, sleeping 5 ms between rounds so the bridge's background threads
        // can queue more tasks.
        for (long stop = System.currentTimeMillis() + 20000; System.currentTimeMillis() < stop; Thread.sleep(5)) {
            while (!looper.isIdle()) {
                // Tasks run one at a time so that no URL is lost when the next task loads another.
                looper.runOneTask();
                // A URL is kept once, even though lastUrl stays the same across many tasks.
                if (!urls.contains(lastUrl())) {
                    urls.add(lastUrl());
                }
                if (lastUrl().startsWith(end)) {
                    return urls;
                }
            }
        }
        throw new AssertionError("no " + end + " in " + urls);
    }

    @Test
    public void searchAsksForLocationThenReportsFoundScales() {
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        shadowOf(adapter).setEnabled(true);

        // Without location permission the first search only requests both permissions with code 0
        // and starts no scan.
        bridge.search();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());
        // Coarse location is denied here, and the bridge must log that denial.
        activity.onRequestPermissionsResult(0, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(Logger.getLogs(new Date(0)).contains("Permission denied: " + ACCESS_COARSE_LOCATION));

        // With fine location granted and the network provider on, the second search scans and
        // reports the result.
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BluetoothDevice device = adapter.getRemoteDevice(SCALE);
        shadowOf(device).setName("Scale \"A\""); // a quote in the name stays in the device JSON
        shadowOf(scanner).addScanResult(new ScanResult(device, null, -60, 0));
        bridge.search();
        // The device JSON is escaped twice: the quote in Scale "A" becomes \" inside the JSON,
        // then \\\" once the JSON sits in a JavaScript string.
        assertEquals("javascript:weightScale.onDeviceFound('{\\\"deviceName\\\":\\\"Scale \\\\\\\"A\\\\\\\"\\\",\\\"id\\\":\\\"" + SCALE
                + "\\\",\\\"macAddress\\\":\\\"" + SCALE + "\\\"}');", lastUrl());

        bridge.stopSearch();
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());
    }

    /**
     * The scale never answers (and with the blank GATT UUIDs of the project it could not get
     * ready), so connect ends with the 10 s timeout; a disconnect meanwhile finds no connection.
     */
    @Test
    public void connectReportsTimeoutAndErrors() throws Exception {
        shadowOf(adapter).setEnabled(true);
        // Bluetooth LE support and coarse location let connect get past its checks to the GATT
        // stage.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);

        bridge.getConnectedDevice();
        assertEquals("javascript:weightScale.onGetConnectedDevice(null);", lastUrl());
        bridge.connect(SCALE);
        dropWhileConnecting();
        bridge.getConnectedDevice();
        // While connecting, the device is already reported; its name is the text "null" because
        // the shadow device has none.
        assertEquals("javascript:weightScale.onGetConnectedDevice('{\\\"deviceName\\\":\\\"null\\\",\\\"id\\\":\\\"" + SCALE
                + "\\\",\\\"macAddress\\\":\\\"" + SCALE + "\\\"}');", lastUrl());
        bridge.disconnect();
        // The timeout and the "Not connected" error can arrive in either order, so pumping
        // continues only if the disconnect error was not yet seen.
        List<String> urls = pumpUntil(LOG_ERROR + "Failed to connect. (Timeout)");
        if (!urls.contains(LOG_ERROR + "Failed to disconnect. (Not connected)');")) {
            pumpUntil(LOG_ERROR + "Failed to disconnect. (Not connected)");
        }
        bridge.getConnectedDevice();
        assertEquals("javascript:weightScale.onGetConnectedDevice(null);", lastUrl());

        // Same address with dashes, which the bridge treats as unsupported.
        bridge.connect("00-11-22-AA-BB-CC");
        urls.addAll(pumpUntil(LOG_ERROR + "Failed to connect. (Not supported device)"));
        // A disabled adapter makes the next connect fail as "Not available".
        shadowOf(adapter).setEnabled(false);
        bridge.connect(SCALE);
        urls.addAll(pumpUntil(LOG_ERROR + "Failed to connect. (Not available)"));
        // The drop while connecting was the connect thread's to retry, not a disconnection.
        assertFalse(urls.toString(), urls.contains(LOG_ERROR + "Unexpected disconnection.');"));
    }

    /**
     * Once the connect thread has asked for its GATT connection, the link drops (status 133).
     */
    private void dropWhileConnecting() throws Exception {
        Field scaleField = WeightScaleBridge.class.getDeclaredField("mScale");
        scaleField.setAccessible(true);
        Object scale = scaleField.get(bridge);
        Field gattField = GattScaleConnection.class.getDeclaredField("gatt");
        gattField.setAccessible(true);
        // Polls on its own thread so the test can go on calling the bridge while the connect
        // thread works.
        new Thread(() -> {
            try {
                BluetoothGatt gatt;
                while ((gatt = (BluetoothGatt) gattField.get(scale)) == null) {
                    Thread.sleep(5);
                }
                // Status 133 with STATE_DISCONNECTED is delivered through the callback the
                // connection registered with its GATT.
                shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).start();
    }

    @Test
    public void framesGiveReadingsThatReachThePage() throws Exception {
        // 26-byte frames: status, comparator, sync ' ', data type [3..8], weight [9..20], unit [21..25]
        String stable = "   NT    " + "   +0001.230" + "  g\r\n";
        String unstable = "*H NT    " + "   -0012.5  " + "  g\r\n";
        ParsedScaleData.Parser parser = new ParsedScaleData.Parser();
        // Two frames plus the first five bytes of a third: the last reading comes from the second
        // frame, and the five bytes stay as remainder.
        parser.feed((stable + unstable + "   NT").getBytes(StandardCharsets.ISO_8859_1));
        ParsedScaleData reading = parser.getLastReading();
        assertEquals(ScaleData.Status.UNSTABLE, reading.getStatus());
        assertEquals(ScaleData.ComparatorResult.OVER, reading.getComparatorResult());
        assertEquals(-12.5, reading.getWeight(), 0);
        // "-0012.5" has one digit after the point, so one decimal place and a weight of -12.5.
        assertEquals(1, reading.getNumberOfDecimalPlaces());
        assertEquals("   NT", new String(parser.getRemainder(), StandardCharsets.ISO_8859_1));

        // A non-digit inside the weight gives no reading, and the parser ends up holding 26 bytes.
        parser.feed(stable.replace("0001.230", "00x1.230").getBytes(StandardCharsets.ISO_8859_1));
        assertNull(parser.getLastReading());
        assertEquals(26, parser.getRemainder().length);

        parser.feed(stable.getBytes(StandardCharsets.ISO_8859_1));
        reading = parser.getLastReading();
        assertEquals(ScaleData.Status.STABLE, reading.getStatus());
        Field callback = WeightScaleBridge.class.getDeclaredField("mScaleCallback");
        callback.setAccessible(true);
        ((ScaleCallback) callback.get(bridge)).onReadScaleData(null, reading);
        // The unit patterns are blank in the project, so the first unit (MG) matches every frame.
        assertEquals("javascript:weightScale.onReadScaleData('{\\\"weight\\\":1.230,\\\"unit\\\":\\\"MG\\\"}');", lastUrl());
    }
}
