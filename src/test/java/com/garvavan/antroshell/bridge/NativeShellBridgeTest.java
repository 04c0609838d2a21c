/*
 * Exercises the ShellBridge JavaScript interface of a ShellActivity running under Robolectric,
 * with a MockWebServer serving as the app's server. Before each test the setup points the app URL
 * at the server, builds the activity, fetches the bridge by the name the page uses, and answers
 * the shell's first issuer request so the request log starts empty. Work the bridge posts to the
 * main thread is run by lastLoad, and callbacks from other threads are polled for by
 * awaitCallback, both by reading the WebView's last loaded URL.
 */
package com.garvavan.antroshell.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import com.garvavan.antroshell.util.Util;
import com.garvavan.pos.App;
import com.garvavan.pos.AppSettings;
import com.garvavan.pos.R;
import com.garvavan.pos.SettingsActivity;
import com.garvavan.pos.ShellActivity;
import com.garvavan.pos.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * ShellBridge's jobs, called on the bridge that ShellActivity registers, as the page calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeShellBridgeTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, started before
     * the test and shut down after it.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityController<ShellActivity> controller;
    private ShellActivity activity;
    private ShadowWebView webView;
    private NativeShellBridge bridge;

    @Before
    public void startShell() throws Exception {
        server.start();
        // Must be set before the activity is built, so that the shell's first requests reach the
        // mock server.
        AppSettings.getInstance().setAppUrl(server.url("/pos/").toString());
        controller = Robolectric.buildActivity(ShellActivity.class).setup();
        activity = controller.get();
        webView = shadowOf(activity.getWebView());
        bridge = (NativeShellBridge) webView.getJavascriptInterface("ShellBridge");
        // The shell requests its issuer list as soon as it starts; the empty array answers it, and
        // takeRequest blocks until that request is recorded, so later takeRequest calls see only
        // the test's own requests.
        server.enqueue(new MockResponse().setBody("[]"));
        assertEquals("/api/config/Issuers", server.takeRequest().getPath()); // the shell's issuer list
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs what the bridge posted to the UI thread and returns the last URL the page loaded. */
    private String lastLoad() {
        // Idling the main looper runs everything posted so far, so the URL returned reflects all
        // bridge work queued before the call.
        shadowOf(Looper.getMainLooper()).idle();
        return webView.getLastLoadedUrl();
    }

    /** Waits for a callback from another thread (OkHttp, worker threads) to reach the page. */
    private String awaitCallback(String prefix) throws InterruptedException {
        // Up to 500 polls of 10 ms each, about five seconds, rerunning the looper every time so
        // that work posted from other threads gets run.
        for (int i = 0; i < 500; i++) {
            String url = lastLoad();
            if (url != null && url.startsWith(prefix)) {
                return url;
            }
            Thread.sleep(10);
        }
        // Names the last URL seen, to show which callback arrived instead.
        throw new AssertionError("No callback " + prefix + ", last load " + webView.getLastLoadedUrl());
    }

    @Test
    public void shellInfoAndNavigation() {
        assertEquals("android", bridge.getPlatform());
        assertEquals("1.0.0", bridge.getShellVersion());
        assertEquals(server.url("/pos/").toString(), bridge.getAppUrl());
        // Two calls must return the same value, so the UUID is stable within a run.
        assertEquals(bridge.getDeviceUUID(), bridge.getDeviceUUID());
        assertEquals(1, bridge.isPortraitOrientation());
        assertEquals("portrait", bridge.getScreenOrientation());
        assertEquals(35, bridge.getAndroidBuildVersion());

        bridge.loadUrl("http://127.0.0.1/other");
        assertEquals("http://127.0.0.1/other", lastLoad());

        // setUrl only stores the URL and the page keeps its last load, whereas setUrlAndReload
        // stores and loads.
        bridge.setUrl("http://127.0.0.1/kept");
        assertEquals("http://127.0.0.1/other", lastLoad());
        assertEquals("http://127.0.0.1/kept", AppSettings.getInstance().getAppUrl());
        bridge.setUrlAndReload("http://127.0.0.1/reloaded");
        assertEquals("http://127.0.0.1/reloaded", lastLoad());

        // The external-browser intent must name Chrome's package explicitly.
        bridge.openUrlInExternalBrowser("http://127.0.0.1/ext");
        Intent chrome = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", chrome.getComponent().getPackageName());
        assertEquals(Uri.parse("http://127.0.0.1/ext"), chrome.getData());

        bridge.openAndroidMarket("com.example.app");
        assertEquals(Uri.parse("market://details?id=com.example.app"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void separateWebViewOpensAndCloses() {
        bridge.openUrlInSeparateWebview("http://127.0.0.1/receipt");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity separate = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The separate activity holds its WebView as the first child of the frame layout.
        ShadowWebView separateView = shadowOf((android.webkit.WebView)
                ((android.widget.FrameLayout) separate.findViewById(R.id.frame)).getChildAt(0));
        assertEquals("http://127.0.0.1/receipt", separateView.getLastLoadedUrl());

        // The close button finishes the activity with RESULT_CANCELED.
        separate.findViewById(R.id.btnClose).performClick();
        assertTrue(separate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(separate).getResultCode());
    }

    @Test
    public void settingsScreenResultIsApplied() {
        bridge.showSettings();
        // showSettings starts the screen for a result, so the intent comes from the for-result
        // queue, and receiveResult below feeds the answer back by hand.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settings.findViewById(R.id.btnQA).performClick();
        // The QA button fills in the first brand's QA URL; the expected value is computed with the
        // same resolveUrl call rather than written out.
        String qaUrl = AppSettings.resolveUrl(AppSettings.Brands[0], "QA");
        assertEquals(qaUrl, ((EditText) settings.findViewById(R.id.serverUrl)).getText().toString());
        settings.findViewById(R.id.chkKeepReceipts).performClick();
        settings.findViewById(R.id.btnSave).performClick();

        // Applying a saved result stores the URL and the receipt flag and loads the new URL in the
        // shell.
        shadowOf(activity).receiveResult(intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(qaUrl, AppSettings.getInstance().getAppUrl());
        assertTrue(AppSettings.getInstance().getKeepReceipts());
        assertEquals(qaUrl, lastLoad());

        // A cancelled result leaves the stored URL unchanged.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(qaUrl, AppSettings.getInstance().getAppUrl());

        // With externalView set, the result's url opens in Chrome instead of the shell's WebView.
        Intent external = new Intent().putExtra("url", "http://127.0.0.1/ext").putExtra("externalView", true);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, external);
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        try {
            // The crash result code must make the activity throw; the AssertionError below is an
            // Error, not a RuntimeException, so the catch cannot swallow it.
            shadowOf(activity).receiveResult(intent, SettingsActivity.CRASH_RESULT_CODE, new Intent());
            throw new AssertionError("The test crash did not crash");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void httpForThePage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        // httpGet answers synchronously with a JSON object holding the body under data and the
        // status code.
        JSONObject get = new JSONObject(bridge.httpGet(server.url("/a").toString()));
        assertEquals("{\"ok\":1}", get.getString("data"));
        assertEquals(200, get.getInt("status"));

        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        JSONObject post = new JSONObject(bridge.httpPost(server.url("/b").toString(), "{\"x\":1}"));
        // The first request taken is the earlier GET, still in the server's record; the second is
        // the POST.
        server.takeRequest();
        RecordedRequest posted = server.takeRequest();
        assertEquals("POST", posted.getMethod());
        assertEquals("{\"x\":1}", posted.getBody().readUtf8());
        // A 500 response does not throw: it still yields the status and adds an errorMessage
        // field.
        assertEquals(500, post.getInt("status"));
        assertTrue(post.has("errorMessage"));

        server.enqueue(new MockResponse().setBody("answer"));
        // callWebRequest reports off the main thread through a javascript: callback that carries
        // the body as a quoted string.
        bridge.callWebRequest(server.url("/c").toString(), "onAnswer");
        assertEquals("javascript:onAnswer('answer');", awaitCallback("javascript:onAnswer"));
        server.takeRequest();

        server.enqueue(new MockResponse().setBody("paired"));
        bridge.callWebRequestWithPairing(server.url("/pair").toString(), "CMD", "secret", "req-1", "onPaired");
        assertEquals("javascript:onPaired('paired');", awaitCallback("javascript:onPaired"));
        RecordedRequest pairing = server.takeRequest();
        assertEquals("req-1", pairing.getHeader("Belvino-Client"));
        // The Signature header must be the hex HMAC-SHA256 of the command keyed with the secret,
        // computed here with the bridge's own helpers; the request id travels in Belvino-Client.
        assertEquals(NativeShellBridge.bytesToHex(NativeShellBridge.hmac("HmacSHA256", "secret".getBytes(), "CMD".getBytes())),
                pairing.getHeader("Signature"));

        server.enqueue(new MockResponse().setBody("sent"));
        // The method is passed in lower case and still goes out as POST.
        bridge.sendHttpRequest(server.url("/d").toString(), "post", "{}", "onSent");
        assertEquals("javascript:onSent('sent');", awaitCallback("javascript:onSent"));
        assertEquals("POST", server.takeRequest().getMethod());

        // Once the server is shut down its port refuses connections, so the callback carries the
        // ConnectException text.
        server.shutdown();
        bridge.callWebRequest("http://127.0.0.1:" + server.getPort() + "/gone", "onGone");
        assertTrue(awaitCallback("javascript:onGone").contains("ConnectException"));
    }

    @Test
    public void terminalCommandOverTcp() throws Exception {
        // The test gives sendTerminalCommand only a host, so the command must be going to port 1
        // on loopback, where this socket listens with a backlog of one.
        try (ServerSocket terminal = new ServerSocket(1, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread peer = new Thread(() -> {
                try (Socket socket = terminal.accept()) {
                    // Reads up to four bytes, enough for the command, before answering.
                    socket.getInputStream().read(new byte[4]);
                    OutputStream out = socket.getOutputStream();
                    // Of these three lines the bridge returns only OK and DONE, so the line
                    // starting with 1080 is dropped from the answer.
                    out.write("OK\n1080 status\nDONE\n".getBytes());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            peer.start();
            assertEquals("OK\nDONE\n", bridge.sendTerminalCommand("127.0.0.1", "PING"));
            // Joining lets the peer finish writing before the listening socket is closed.
            peer.join();
        }
    }

    @Test
    public void storageForThePage() throws Exception {
        bridge.setItem("cart", "3 items");
        assertEquals("3 items", bridge.getItem("cart"));

        bridge.setProperty("lang", "en");
        // With the in-memory properties cleared, reading the value back shows that setProperty
        // also wrote it to the preferences.
        AppSettings.getInstance().clearProperties(); // as after a restart: read back from the preferences
        assertEquals("en", bridge.getProperty("lang"));

        String url = bridge.addFileResource("menus/today.html", "<p>Soup</p>");
        // The returned URL is the file-resource scheme plus a slash and the relative path, and the
        // content resolver can open it.
        assertEquals(bridge.getFileResourceScheme() + "/menus/today.html", url);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getContentResolver().openInputStream(Uri.parse(url))))) {
            assertEquals("<p>Soup</p>", reader.readLine());
        }

        // clear empties items, properties and the file-resource directory; lastLoad first runs
        // whatever clear posted.
        bridge.clear();
        lastLoad();
        assertNull(bridge.getItem("cart"));
        assertNull(bridge.getProperty("lang"));
        assertFalse(Util.getFileResourcesDir(activity).exists());

        String file = bridge.addFileResource("x.txt", "x");
        // Given a full file path, removeItem deletes that file.
        bridge.removeItem(Util.getFileResourcesDir(activity) + "/x.txt");
        assertFalse(new java.io.File(Util.getFileResourcesDir(activity), "x.txt").exists());
    }

    @Test
    public void logsNewerThanTheGivenTime() throws Exception {
        bridge.logInfo("before");
        // The sleeps keep the first log, the since time and the second log in separate
        // milliseconds, so the newer-than cut leaves no tie.
        Thread.sleep(5);
        long since = System.currentTimeMillis();
        Thread.sleep(5);
        bridge.logError("page failed");
        // logUserInfo returns true for JSON and false for text that does not parse.
        assertTrue(bridge.logUserInfo("{\"employeeName\":\"Ann\"}"));
        assertFalse(bridge.logUserInfo("{not json"));

        JSONArray logs = new JSONArray(bridge.getLogs(since));
        String all = logs.toString();
        assertFalse(all.contains("before"));
        assertTrue(all.contains("page failed"));
        assertTrue(all.contains("Ann"));
    }

    @Test
    public void lifecycleListenersAndBackButton() throws Exception {
        bridge.addResumeListener("onLogoff");
        bridge.addPauseListener("onPaused");
        bridge.addDestroyListener("onClosed");

        controller.pause();
        assertEquals("javascript:onPaused();", lastLoad());
        controller.resume();
        // A quick pause and resume loads nothing new, so onPaused stays the last load.
        assertEquals("javascript:onPaused();", lastLoad());

        controller.pause();
        // Backdates the stored pause time by 14401 seconds, just over four hours, in seconds as
        // currentTimeMillis / 1000 gives them, so that the next resume loads onLogoff.
        bridge.setProperty("last_on_pause_call_time", "" + (System.currentTimeMillis() / 1000 - 14401));
        controller.resume();
        assertEquals("javascript:onLogoff();", lastLoad());

        bridge.setBackPressedListener("canGoBack");
        // Plays the page: once the canGoBack query has loaded it answers false through
        // setReturnValue.
        Thread answer = new Thread(() -> {
            try {
                while (webView.getLastLoadedUrl() == null || !webView.getLastLoadedUrl().contains("canGoBack")) {
                    Thread.sleep(5);
                }
                bridge.setReturnValue("false");
            } catch (InterruptedException ignored) {
            }
        });
        answer.start();
        activity.onBackPressed();
        // The main thread keeps running the looper, for up to about three seconds, so the query
        // gets loaded while the answering thread waits for it.
        for (int i = 0; i < 300 && answer.isAlive(); i++) {
            lastLoad();
            Thread.sleep(10);
        }
        Thread.sleep(50);
        lastLoad();
        assertEquals("javascript:window.ShellBridge.setReturnValue(canGoBack());", webView.getLastLoadedUrl());
        // A false answer keeps the activity open.
        assertFalse(activity.isFinishing());

        // Destroying the activity loads the destroy listener.
        controller.pause().stop().destroy();
        assertEquals("javascript:onClosed();", lastLoad());
    }

    @Test
    public void rulesApplyToTheWebViewsLoads() throws Exception {
        WebViewClient client = webView.getWebViewClient();
        // The rule matches pages under /pos/, so finishing /other/ injects nothing and finishing
        // /pos/ loads a script-injecting URL.
        bridge.injectRule("fonts/free3of9.ttf", "/pos/", "");
        client.onPageFinished(activity.getWebView(), server.url("/other/").toString());
        String before = lastLoad();
        client.onPageFinished(activity.getWebView(), server.url("/pos/").toString());
        String injected = lastLoad();
        assertNotEquals(before, injected);
        assertTrue(injected.contains("document.createElement('script')"));

        // For a matched URL the request is fetched and returned without X-Frame-Options; an
        // unmatched URL gets null, so the WebView loads it itself.
        bridge.ignoreXFrame("/framed");
        server.enqueue(new MockResponse().setBody("<p/>").addHeader("X-Frame-Options", "DENY"));
        WebResourceResponse framed = client.shouldInterceptRequest(activity.getWebView(), request(server.url("/framed").toString()));
        assertNotNull(framed);
        assertFalse(framed.getResponseHeaders().containsKey("X-Frame-Options"));
        assertNull(client.shouldInterceptRequest(activity.getWebView(), request(server.url("/plain").toString())));

        bridge.clearRules("fonts/free3of9.ttf");
        // Once its rule is cleared, the /pos/ URL no longer matches any pattern.
        assertFalse(bridge.isMatchPatterns(server.url("/pos/").toString()));
    }

    @Test
    public void aSniffRuleWithABadExpressionFailsItsCallAndKeepsNoRule() {
        try {
            // A bad expression reaches the caller as PatternSyntaxException and leaves no rule, so
            // after the valid call exactly one JS rule exists.
            bridge.sniffRule("pay[");
            fail("a bad regular expression");
        } catch (PatternSyntaxException expected) {
        }
        bridge.sniffRule("/pay$");

        // A sniff rule does not intercept the load; the WebView fetches it itself.
        assertNull(webView.getWebViewClient().shouldInterceptRequest(activity.getWebView(), request(server.url("/pay").toString())));
        assertEquals(1, bridge.getJsRules().size());
    }

    /**
     * A minimal GET request that carries a URL and fixed values for every other field.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void deviceInfo() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")));
        // The bonded device is listed as JSON with its address.
        assertTrue(bridge.getBluetoothDevices().contains("\"address\":\"00:11:22:33:44:55\""));

        assertTrue(bridge.isNetworkAvailable());

        // Not an HP or Sunmi terminal: no camera reader and no customer display.
        assertFalse(bridge.readBarCodeFromCamera("onCode"));
        assertFalse(bridge.customerDisplayShoppingCartChanged("{\"shoppingCart\":\"<p/>\"}"));
        assertFalse(bridge.changeAdModeOfSunmiT2CustomerDisplay("{}"));
        // shoppingCartChanged returns true for any JSON and false for malformed text.
        assertTrue(bridge.shoppingCartChanged("{}"));
        assertFalse(bridge.shoppingCartChanged("{not json"));

        bridge.showNotification("Order", "Ready");
        android.app.NotificationManager manager = activity.getSystemService(android.app.NotificationManager.class);
        // showNotification posts exactly one notification.
        assertEquals(1, shadowOf(manager).size());
    }
}
