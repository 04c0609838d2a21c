/*
 * Checks, under Robolectric, that ShellActivity loads the page URL held in AppSettings and
 * registers a NativeShellBridge on its web view under the name ShellBridge.
 */
package com.garvavan.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvavan.antroshell.bridge.NativeShellBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {

    @Test
    public void startsOnTheConfiguredPage() {
        // Set before the activity is built, because setup() runs the lifecycle through resume and
        // the assertion below expects the page load to have happened by then.
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:8080/pos/");

        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();

        ShadowWebView webView = shadowOf(activity.getWebView());
        assertEquals("http://127.0.0.1:8080/pos/", webView.getLastLoadedUrl());
        // The test checks the object's type as well as its presence under this name.
        assertTrue(webView.getJavascriptInterface("ShellBridge") instanceof NativeShellBridge);
    }
}
