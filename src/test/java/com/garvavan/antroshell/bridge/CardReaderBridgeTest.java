/*
 * Opens the combined CardReaderBridge with an audio-jack reader and a paired Bluetooth reader set
 * up together. It checks that both readers report arrival and their swiped data, then closes the
 * bridge and reopens it with no paired device. Callbacks are collected with CardReaderPage.pump
 * and checked by membership, because the two readers' loads interleave. The reopening shows that a
 * missing Bluetooth reader reports an error without stopping the audio reader from opening and
 * swiping again.
 */
package com.garvavan.antroshell.bridge;

import static com.garvavan.antroshell.bridge.CardReaderPage.base64;
import static com.garvavan.antroshell.bridge.CardReaderPage.call;
import static com.garvavan.antroshell.bridge.CardReaderPage.hex;
import static com.garvavan.antroshell.bridge.CardReaderPage.pump;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;

import com.garvavan.pos.AppSettings;
import com.garvavan.pos.ShellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardReaderBridgeTest {

    /**
     * Two-track text for the audio reader; its bytes come back Base64 in data, with false as the
     * first argument.
     */
    private static final String AUDIO_CARD = "%B4111111111111111^DOE/JOHN^2512101?;4111111111111111=2512101?";
    /**
     * Text for the Bluetooth reader; its data callback carries true as the first argument.
     */
    private static final String BLUETOOTH_CARD = ";5500000000000004=2612201?";

    @Test
    public void readersReportArrivalSwipesAndErrorsAndReopenAfterClose() throws Exception {
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.getWebView());
        CardReaderBridge bridge = (CardReaderBridge) webView.getJavascriptInterface("CardReaderBridge");

        // A reader on the audio jack and a paired Bluetooth reader, each with a card to swipe.
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // The name set on this device is the one the arrival callback reports, which ties the
        // device to the expected load.
        BluetoothDevice bullet = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(bullet).setName("SYVIVIA-BULLET");
        // The bridge finds the Bluetooth reader among the bonded devices; the reopening empties
        // this set to reach the not-found error.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(bullet));
        System.setProperty("unimag.swipe", hex(AUDIO_CARD));
        System.setProperty("scra.swipe", hex(BLUETOOTH_CARD));

        // The boolean open returns is carried back from the worker thread by call and must be
        // true.
        assertTrue(call(() -> bridge.open("arrival", "removal", "data", "error")));
        List<String> page = pump(webView);
        assertTrue(page.toString(), page.contains("javascript:arrival('IdTechAudioCardReader');"));
        // The first argument of data tells the readers apart: false for the audio reader here,
        // true for the Bluetooth reader below.
        assertTrue(page.toString(), page.contains("javascript:data(false, '" + base64(AUDIO_CARD) + "');"));
        assertTrue(page.toString(), page.contains("javascript:arrival('SYVIVIA-BULLET');"));
        assertTrue(page.toString(), page.contains("javascript:data(true, '" + base64(BLUETOOTH_CARD) + "');"));

        // Closing reports the Bluetooth reader's removal; it is closed by then, so without a name.
        call(() -> { bridge.close(); return null; });
        page = pump(webView);
        // The name argument is null because the Bluetooth reader is already closed by the time its
        // removal is reported.
        assertTrue(page.toString(), page.contains("javascript:removal(null);"));

        // Reopened with no paired Bluetooth reader: the error reaches the page, and the audio
        // reader, closed before, opens and swipes again.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        // Set again before reopening, so that the reopened audio reader has a swipe to report as
        // data.
        System.setProperty("unimag.swipe", hex(AUDIO_CARD));
        // The return value is ignored here; the callbacks alone show what the reopening did.
        call(() -> bridge.open("arrival", "removal", "data", "error"));
        page = pump(webView);
        assertTrue(page.toString(), page.contains("javascript:error('Cannot find paired SyviVia Bluetooth CardReader.');"));
        assertTrue(page.toString(), page.contains("javascript:arrival('IdTechAudioCardReader');"));
        assertTrue(page.toString(), page.contains("javascript:data(false, '" + base64(AUDIO_CARD) + "');"));
    }
}
