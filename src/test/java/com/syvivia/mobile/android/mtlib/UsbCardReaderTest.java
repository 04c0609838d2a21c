/*
 * Checks the USB card-reader path in two ways. End to end, a swipe report handed to a device-free
 * MTUSBService must reach the page through CardReaderBridge as a data call that carries the masked
 * tracks in base64. Directly, HidCardDataHandler must read each field of a report, fall back to
 * track 1 when track 2 is empty, treat a length byte of 128 or more as no field, and cope with
 * reports too short for later fields. report() builds the input for both tests from fixed offsets,
 * and its size decides which trailing fields exist.
 */
package com.syvivia.mobile.android.mtlib;

import static com.garvavan.antroshell.bridge.CardReaderPage.base64;
import static com.garvavan.antroshell.bridge.CardReaderPage.call;
import static com.garvavan.antroshell.bridge.CardReaderPage.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.garvavan.antroshell.bridge.CardReaderBridge;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.ShellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsbCardReaderTest {

    private static final String TRACK1 = "%B4111111111111111^DOE/JOHN^2512101?";
    private static final String TRACK2 = ";4111111111111111=2512101?";

    /**
     * The USB service without the USB device: it connects at once and takes input reports from
     * the test, as its poll loop hands them on.
     */
    static class DeviceFreeUsbService extends MTUSBService {
        /**
         * Reports Connected at once; no USB device is looked for or opened.
         */
        @Override
        public void connect() {
            setState(ConnectionEvent.Connected);
        }

        @Override
        public void disconnect() {
            setState(ConnectionEvent.Disconnected);
        }
    }

    /**
     * A made-up HID swipe report: length bytes at 3-5 and 505-507, fields at their offsets.
     */
    private static byte[] report(int size, String track1Masked, String track2Masked) {
        byte[] report = new byte[size];
        put(report, 0, new byte[]{0x00, 0x00, 0x01});
        // Track 1 length: the 4 bytes at 7-10 read back as the hex A1B2C3D4, while bytes 4 and 5
        // stay 0.
        report[3] = 4;
        put(report, 7, new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4});
        report[343] = 0x05;
        put(report, 477, "B1234567890ABCD".getBytes());
        put(report, 495, new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        // Stored as a signed byte. TRACK1 is 36 characters and TRACK2 is 26, so they end at 544
        // and 646, before the next field starts.
        report[505] = (byte) track1Masked.length();
        put(report, 508, track1Masked.getBytes());
        report[506] = (byte) track2Masked.length();
        put(report, 620, track2Masked.getBytes());
        put(report, 844, new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88});
        // The battery byte exists only in reports longer than 930 bytes; 0x90 as a signed byte is
        // -112.
        if (size > 930) {
            report[930] = (byte) 0x90;
        }
        return report;
    }

    /**
     * System.arraycopy throws if the value runs past the end, so report() needs at least 852
     * bytes, the end of the session ID.
     */
    private static void put(byte[] report, int offset, byte[] value) {
        System.arraycopy(value, 0, report, offset, value.length);
    }

    @Test
    public void hidReportReachesThePageAsMaskedTracks() throws Exception {
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.getWebView());
        CardReaderBridge bridge = (CardReaderBridge) webView.getJavascriptInterface("CardReaderBridge");
        // Registers this instance's binder for the MTUSBService component, so a bind to that
        // component gets this service and not a new one.
        DeviceFreeUsbService service = new DeviceFreeUsbService();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MTUSBService.class), service.onBind(null));

        // open takes four callback names, which match, in order, the arrival, removal, data and
        // error URLs checked below.
        call(() -> bridge.open("arrival", "removal", "data", "error"));
        List<String> page = pump(webView);
        assertTrue(page.toString(), page.contains("javascript:arrival('SyviVia MSR HID Device');"));
        assertTrue(page.toString(), page.contains("javascript:error('Cannot find paired SyviVia Bluetooth CardReader.');"));

        service.OnInputReportReceived(report(931, TRACK1, TRACK2));
        // Exactly one URL: data with false and the base64 of masked tracks 1 and 2 joined with no
        // separator.
        assertEquals(Arrays.asList("javascript:data(false, '" + base64(TRACK1 + TRACK2) + "');"), pump(webView));

        call(() -> { bridge.close(); return null; });
        assertTrue(pump(webView).contains("javascript:removal(null);"));
    }

    @Test
    public void hidReportFieldsAndCardDetailsFromTrack2OrTrack1() {
        HidCardDataHandler card = new HidCardDataHandler();
        card.setData(report(931, TRACK1, TRACK2));
        assertEquals("000001", card.getTrackDecodeStatus());
        assertEquals("A1B2C3D4", card.getTrack1());
        assertEquals("05", card.getCardStatus());
        assertEquals("B1234567890ABCD", card.getDeviceSerial());
        assertEquals("0102030405060708090A", card.getKSN());
        assertEquals("1122334455667788", card.getSessionID());
        assertEquals(-112, card.getBatteryLevel());
        // Track 2 gives the IIN as the first 6 digits of the 16-digit PAN, the last 4, expiry 2512
        // and service code 101 from after the '='; the name comes from between the carets of track
        // 1.
        assertEquals(Arrays.asList("411111", "1111", 16, "2512", "101", "DOE/JOHN"), Arrays.asList(card.getCardIIN(),
                card.getCardLast4(), card.getCardPANLength(), card.getCardExpDate(), card.getCardServiceCode(), card.getCardName()));

        // Track 2 empty: PAN and expiry come from track 1.
        card = new HidCardDataHandler();
        card.setData(report(931, "%B5500000000000004^ROE/ANN^2612201?", ""));
        assertEquals(Arrays.asList("550000", "0004", "2612", "201"),
                Arrays.asList(card.getCardIIN(), card.getCardLast4(), card.getCardExpDate(), card.getCardServiceCode()));

        // A length byte of 128 or more reads as no field; the session ID needs one byte after it.
        byte[] report = report(852, TRACK1, TRACK2);
        // 0x80 is -128 as a signed byte, so track 1 counts as absent and the masked tracks are
        // track 2 alone.
        report[505] = (byte) 0x80;
        card = new HidCardDataHandler();
        card.setData(report);
        assertEquals(TRACK2, card.getMaskedTracks());
        assertEquals("", card.getSessionID());
        assertEquals(MTDeviceConstants.BATTERY_LEVEL_NA, card.getBatteryLevel());

        // A report too short for the masked tracks: the raw tracks are text, track 2 from 117.
        report = new byte[300];
        // Index 4 is the track 2 length, here 3 bytes; the bytes are read as text, not as hex the
        // way track 1 was read above.
        report[4] = 3;
        put(report, 117, "XYZ".getBytes());
        card = new HidCardDataHandler();
        card.setData(report);
        assertEquals("XYZ", card.getTrack2());
        // A 300-byte report ends before the masked tracks, which start at 508.
        assertEquals("", card.getMaskedTracks());
    }
}
