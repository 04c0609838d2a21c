/*
 * Drives ShellActivity and its ShellBridge under Robolectric against certificates stored through
 * CertUtil, a temporary CA store file and a MockWebServer that serves the issuer list and
 * certificate downloads. Before each test, readBundle opens the PKCS#12 bundle and keeps the
 * client certificate's serial, which most assertions compare against. It also points the app at a
 * local page URL. Each test then builds a fresh activity. Callbacks that the bridge hands to the
 * page from worker threads appear as javascript: URLs loaded into the shadow web view, and
 * awaitCallback polls for them while draining the main looper. Client-certificate requests are
 * simulated with RecordingRequest, which captures what the web view client passes to proceed.
 */
package com.garvavan.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.security.KeyChain;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;

import castore.AndroidCAStore;

import com.garvavan.antroshell.bridge.NativeShellBridge;
import com.garvavan.antroshell.certificates.CertUtil;
import com.garvavan.antroshell.certificates.DownloadCertData;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Base64;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Client certificates through ShellActivity: list, remove, install, and the web view's answer to a
 * client-certificate request. The test bundle (client.p12, password "secret") was made with keytool.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellCertificatesTest {

    /**
     * Raw bytes of client.p12, which are saved through CertUtil and compared with what the
     * installer intent carries.
     */
    private byte[] p12;
    /**
     * The same bundle opened with password "secret". It supplies the expected private key and
     * certificate.
     */
    private KeyStore keyStore;
    /**
     * Serial of the certificate under alias client. Saved certificates are listed and removed by
     * it, and the download path /certs/<serial> is built from it.
     */
    private BigInteger serial;

    @Before
    public void readBundle() throws Exception {
        p12 = bundle("/client.p12");
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(p12), "secret".toCharArray());
        serial = ((X509Certificate) keyStore.getCertificate("client")).getSerialNumber();
        // Tests that need a server replace this URL before they build the activity.
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:1/pos/");
    }

    /**
     * Reads a classpath resource fully into memory through an okio Buffer. Try-with-resources
     * closes the stream.
     */
    private byte[] bundle(String resource) throws Exception {
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            return new Buffer().readFrom(in).readByteArray();
        }
    }

    /**
     * Stores the shared bundle under issuer tag qpay123. Only the file name and password vary, so
     * a test can store a copy whose password does not open it.
     */
    private void save(String fileName, String password) throws Exception {
        save("qpay123", fileName, password, p12);
    }

    /**
     * Hands one bundle to CertUtil.saveCertificate through a DownloadCertData. The
     * client-certificate test pairs these issuer tags with the urlTag values of the loaded
     * issuers.
     */
    private static void save(String issuerTag, String fileName, String password, byte[] bundle) throws Exception {
        DownloadCertData data = new DownloadCertData();
        data.setIssuerTag(issuerTag);
        data.setFileName(fileName);
        data.setPassword(password);
        data.setCertificate(bundle);
        CertUtil.saveCertificate(data);
    }

    /**
     * The same object the page calls as ShellBridge, fetched from the activity's web view.
     */
    private static NativeShellBridge shellBridge(ShellActivity activity) {
        return (NativeShellBridge) shadowOf(activity.getWebView()).getJavascriptInterface("ShellBridge");
    }

    /** Waits for a callback that a worker thread hands to the page. */
    private static String awaitCallback(ShellActivity activity, String prefix) throws InterruptedException {
        // Up to 500 rounds of 10 ms sleep, about five seconds plus looper work. Each round drains
        // the main looper so that callbacks posted from worker threads run, then inspects the last
        // loaded URL.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(activity.getWebView()).getLastLoadedUrl();
            // Matches by prefix on the latest load only, so callers pass a longer prefix when an
            // earlier callback with the same function name may still be the last URL.
            if (url.startsWith(prefix)) {
                return url;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("No callback " + prefix);
    }

    @Test
    public void listsSavedCertificatesSkippingUnreadableOnes() throws Exception {
        // The activity is built before anything is saved, so the listing below must read storage
        // at call time rather than at startup.
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        save("good", "secret");
        // This password does not open the bundle, so the listing must leave this entry out rather
        // than fail.
        save("wrongPassword", "nope");

        NativeShellBridge bridge = shellBridge(activity);
        // The answer is a JSON object whose value array holds one entry per certificate that could
        // be read.
        JSONArray list = new JSONObject(bridge.getAppCertificates()).getJSONArray("value");
        assertEquals(1, list.length());
        JSONObject cert = list.getJSONObject(0);
        assertEquals("Test Client", cert.getString("name"));
        assertEquals("Test Issuer", cert.getString("issuedBy"));
        assertEquals(serial.toString(), cert.getString("certSerialNumber"));
        // validTill must be UTC ISO-8601 with whole seconds, e.g. 2030-01-31T12:00:00Z.
        assertTrue(cert.getString("validTill").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
        // The asynchronous form hands the same list to the named page function, escaped for a
        // single-quoted JavaScript string literal.
        bridge.getCertificates("onCertificates");
        assertEquals("javascript:onCertificates('" + StringEscapeUtils.escapeEcmaScript(list.toString()) + "');",
                awaitCallback(activity, "javascript:onCertificates"));
    }

    @Test
    public void checkCertificateLooksForTheNameAmongTheDevicesCAs() throws Exception {
        File pem = File.createTempFile("ca-cert", ".pem");
        // Writes the client certificate as a PEM file, so the device's CA store holds exactly one
        // known certificate.
        Files.write(pem.toPath(), ("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(
                keyStore.getCertificate("client").getEncoded()) + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));
        // AndroidCAStore reads the PEM files named by this property when install() runs. The
        // property is cleared at the end of the test.
        System.setProperty(AndroidCAStore.FILES_PROPERTY, pem.getPath());
        AndroidCAStore.install();
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();

        // The name is looked up among the device's CAs, and the answer reaches the page as the
        // string 'true'.
        shellBridge(activity).checkCertificate("onChecked", "Test Client");
        assertEquals("javascript:onChecked('true');", awaitCallback(activity, "javascript:onChecked"));
        // A name absent from the store yields 'false' through the same callback path.
        shellBridge(activity).checkCertificate("onOther", "Other CA");
        assertEquals("javascript:onOther('false');", awaitCallback(activity, "javascript:onOther"));
        System.clearProperty(AndroidCAStore.FILES_PROPERTY);
    }

    @Test
    public void removesOnlyTheCertificateWithThatSerial() throws Exception {
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        save("good", "secret");

        // A serial one higher matches nothing, so the removed count is 0 and the stored
        // certificate stays.
        assertEquals(0, activity.removeCertificateWith(serial.add(BigInteger.ONE)));
        assertEquals(1, activity.getAllCertificates().length());
        JSONObject cert = activity.getAllCertificates().getJSONObject(0);
        // The listed entry's JSON goes back to the bridge unchanged. The bridge answers with
        // success and the removed entry, and afterwards the list is empty.
        JSONObject answer = new JSONObject(shellBridge(activity).removeCertificate(cert.toString()));
        assertTrue(answer.getBoolean("success"));
        assertEquals(serial.toString(), answer.getJSONObject("value").getString("certSerialNumber"));
        assertEquals(0, activity.getAllCertificates().length());
    }

    @Test
    public void installDownloadsKeepsAndStartsTheKeyChainInstaller() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Exact match, so the issuer request must arrive without the page's /pos/ path or
                // its brand query.
                if (request.getPath().equals("/api/config/Issuers")) {
                    // The issuer 1.2.3 gets a download base on this server, and a certificate is
                    // then fetched from that base plus /<serial>.
                    return new MockResponse().setBody("[{\"id\":\"1.2.3\",\"certificateDownloadUrl\":\""
                            + server.url("/certs") + "\"}]");
                }
                if (request.getPath().equals("/certs/" + serial)) {
                    // The bundle's password travels in the X-CERT-PASS header, separate from the
                    // body.
                    return new MockResponse().setHeader("X-CERT-PASS", "secret").setBody(new Buffer().write(p12));
                }
                // Any other path, such as /certs/777, gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppSettings.getInstance().setAppUrl(server.url("/pos/?brand=x").toString());
        // A session cookie for the server's origin. The download is expected to carry it in its
        // Cookie header.
        CookieManager.getInstance().setCookie(server.url("/").toString(), "session=s1");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();

        // One ten-second budget covers every wait below.
        long end = System.currentTimeMillis() + 10000;
        while (true) { // the issuers load on a thread of their own
            // installCertificate is retried every 20 ms while it throws. The exception is rethrown
            // once the budget has run out.
            try {
                // Of the comma-separated issuer ids, only 1.2.3 is known, so the request goes to
                // that issuer's download URL.
                activity.installCertificate("777", "9.9, 1.2.3"); // 404: no installer, nothing kept
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(20);
            }
        }
        // Keeps the looper running until both requests have been served and half a second has
        // passed (end - 9500 is start + 500), so the 404 has been handled before the next install.
        while (server.getRequestCount() < 2 || System.currentTimeMillis() < end - 9500) { // the 404 reaches the task
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // With the real serial, the download succeeds and the installer should be started for a
        // result.
        shellBridge(activity).installCertificate("job-7", serial.toString(), "1.2.3");
        IntentForResult started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
            Thread.sleep(10);
        }

        // The activity must use this request code when it starts the installer.
        assertEquals(333, started.requestCode);
        assertEquals("android.credentials.INSTALL", started.intent.getAction());
        // The intent carries the downloaded bytes unchanged and names the entry after the serial.
        assertArrayEquals(p12, started.intent.getByteArrayExtra(KeyChain.EXTRA_PKCS12));
        assertEquals(serial.toString(), started.intent.getStringExtra(KeyChain.EXTRA_NAME));
        // Only one installer start is expected, because the 404 attempt started none.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Delivering RESULT_OK makes the activity report isInstalled true for job-7 to the page.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-7\\\",\\\"isInstalled\\\":true}');",
                awaitCallback(activity, "javascript:onCertificateInstallResult"));
        // The installed bundle is also kept in storage, exactly once across both install attempts.
        JSONArray list = activity.getAllCertificates();
        assertEquals(1, list.length());
        assertEquals(serial.toString(), list.getJSONObject(0).getString("certSerialNumber"));
        // takeRequest returns requests in arrival order: the issuer list, the 404 download, then
        // the successful download, whose Cookie header is checked.
        assertEquals("/api/config/Issuers", server.takeRequest().getPath());
        assertEquals("/certs/777", server.takeRequest().getPath());
        assertEquals("session=s1", server.takeRequest().getHeader("Cookie"));
        // An unknown serial gets a 404 and reports isInstalled false for job-8. The longer prefix
        // skips the earlier job-7 callback.
        shellBridge(activity).installCertificate("job-8", "999", "1.2.3");
        assertEquals("javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-8\\\",\\\"isInstalled\\\":false}');",
                awaitCallback(activity, "javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-8"));
        // An issuer id that is not in the loaded list also reports isInstalled false.
        shellBridge(activity).installCertificate("job-9", serial.toString(), "9.9.9.9");
        assertEquals("javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-9\\\",\\\"isInstalled\\\":false}');",
                awaitCallback(activity, "javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-9"));
        server.shutdown();
    }

    @Test
    public void clientCertificateRequestGetsItsIssuersKeyElseTheFirstStoredElseTheKeyChainChooser() throws Exception {
        MockWebServer server = new MockWebServer();
        // The queued response loads two issuers, ids 1 and 2, with url tags shopa and shopb.
        server.enqueue(new MockResponse().setBody("[{\"id\":\"1\",\"urlTag\":\"shopa\",\"certificateDownloadUrl\":\"https://a.example/certs\"},"
                + "{\"id\":\"2\",\"urlTag\":\"shopb\",\"certificateDownloadUrl\":\"https://b.example/certs\"}]"));
        AppSettings.getInstance().setAppUrl(server.url("/pos/").toString());
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        // Polls without a timeout until issuer 2 is present.
        while (activity.getCertificateIssuerStorage().findCertificateIssuerById("2") == null) { // loaded on a thread
            Thread.sleep(10);
        }

        // With nothing stored, a host matching no issuer gets no key, and the activity opens the
        // KeyChain chooser instead.
        RecordingRequest other = request(activity, "127.0.0.1");
        assertNull(other.key);
        assertEquals("com.android.keychain.CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());

        save("shopa", "a", "secret", p12);
        // Each issuer tag gets its own bundle, so the returned chain shows which one answered.
        save("shopb", "b", "secret", bundle("/client2.p12"));
        // A host containing shopb gets the second bundle, even though the shopa bundle was stored
        // first.
        assertEquals("CN=Second Client,O=Second Issuer", request(activity, "pay.shopb.example").chain[0].getSubjectX500Principal().getName());
        RecordingRequest first = request(activity, "pay.shopa.example");
        // shopa's host gets the client bundle's own key and certificate.
        assertEquals(keyStore.getKey("client", "secret".toCharArray()), first.key);
        assertEquals(serial, first.chain[0].getSerialNumber());
        // No issuer matches: the first stored, as before.
        assertNotNull(request(activity, "other.example").key);
        // Once anything is stored, no request falls back to the chooser, because the one chooser
        // start was consumed above.
        assertNull(shadowOf(activity).getNextStartedActivity());
        server.shutdown();
    }

    /**
     * Passes a request for the host to the web view client, and the test reads the outcome from
     * the request as soon as the call returns.
     */
    private static RecordingRequest request(ShellActivity activity, String host) {
        RecordingRequest request = new RecordingRequest(host);
        shadowOf(activity.getWebView()).getWebViewClient().onReceivedClientCertRequest(activity.getWebView(), request);
        return request;
    }

    /**
     * Captures the key and chain passed to proceed. ignore and cancel leave both null, which is
     * how a declined request shows.
     */
    private static class RecordingRequest extends ClientCertRequest {
        private final String host;
        PrivateKey key;
        X509Certificate[] chain;

        RecordingRequest(String host) {
            this.host = host;
        }

        /**
         * Sets no key-type or principal constraints, so only the host can drive the choice.
         */
        @Override public String[] getKeyTypes() { return null; }
        @Override public Principal[] getPrincipals() { return null; }
        @Override public String getHost() { return host; }
        @Override public int getPort() { return 443; }
        @Override public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
            this.key = privateKey;
            this.chain = chain;
        }
        @Override public void ignore() { }
        @Override public void cancel() { }
    }
}
