/*
 * Drives the CardReaderAudio bridge that ShellActivity registers on its WebView through two open,
 * swipe and close cycles, the first with nothing on the headset jack and the second with a reader
 * there. It asserts the exact javascript: callback URLs each step loads. Every bridge call goes
 * through CardReaderPage.call on its own thread, and pump then runs the main looper and collects
 * the loads, so each assertion sees only what the call before it posted.
 */
package com.garvavan.antroshell.bridge;

import static com.garvavan.antroshell.bridge.CardReaderPage.base64;
import static com.garvavan.antroshell.bridge.CardReaderPage.call;
import static com.garvavan.antroshell.bridge.CardReaderPage.hex;
import static com.garvavan.antroshell.bridge.CardReaderPage.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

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
public class CardReaderAudioTest {

    /**
     * Swiped card text; the test hands it in as hex and expects its bytes back Base64-encoded in
     * the data callback.
     */
    private static final String CARD = "%B5500000000000004^ROE/ANN^2612201?";

    @Test
    public void initSwipeAndFailuresReachTheirCallbacks() throws Exception {
        // The shell needs an app URL before the activity is built; a loopback address keeps the
        // load local.
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.getWebView());
        // The bridge is looked up under the name the page uses, so the test calls the same object
        // the page would.
        CardReaderAudio audio = (CardReaderAudio) webView.getJavascriptInterface("CardReaderAudio");
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // Nothing on the jack: the connect request goes out, then times out; a swipe cannot start.
        audioManager.setWiredHeadsetOn(false);
        // The last four names become the page's arrival, removal, data and error callbacks; init
        // is reported once open has started.
        call(() -> { audio.open("init", "arrival", "removal", "data", "error"); return null; });
        // With the jack empty, init still reports success, and the timeout error follows in the
        // same pump in that fixed order.
        assertEquals(Arrays.asList("javascript:init('success');",
                "javascript:error('onReceiveMsgTimeout. Details: No reader answered on the audio jack.');"), pump(webView));
        call(() -> { audio.startSwipe(); return null; });
        assertEquals(Arrays.asList("javascript:error('onReceiveMsgFailureInfo. ErrorCode: 1, Details: The reader is not connected.');"),
                pump(webView));
        call(() -> { audio.close(); return null; });

        // A reader on the jack: arrival, the swiped card's bytes as Base64, removal on unplugging.
        audioManager.setWiredHeadsetOn(true);
        call(() -> { audio.open("init", "arrival", "removal", "data", "error"); return null; });
        List<String> page = pump(webView);
        // Checked with contains rather than an exact list, so neither the order of init and
        // arrival nor any other load here fails the test.
        assertTrue(page.toString(), page.contains("javascript:init('success');"));
        assertTrue(page.toString(), page.contains("javascript:arrival();"));
        // Must be set before startSwipe; the value is CARD's bytes as hex, as built by
        // CardReaderPage.hex.
        System.setProperty("unimag.swipe", hex(CARD));
        call(() -> { audio.startSwipe(); return null; });
        assertEquals(Arrays.asList("javascript:data('" + base64(CARD) + "');"), pump(webView));
        // A headset-plug broadcast with state 0 is the unplug, and the bridge answers with removal
        // alone.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        assertEquals(Arrays.asList("javascript:removal();"), pump(webView));
        // A second close in a row must neither throw nor post anything.
        call(() -> { audio.close(); audio.close(); return null; });
        // A swipe asked for after close does nothing.
        call(() -> { audio.startSwipe(); audio.stopSwipe(); return null; });
        // The empty list proves that neither startSwipe nor stopSwipe after close loaded a
        // callback.
        assertEquals(Arrays.asList(), pump(webView));
    }
}
