package com.garvavan.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.security.KeyChain;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;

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
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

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

    private byte[] p12;
    private KeyStore keyStore;
    private BigInteger serial;

    @Before
    public void readBundle() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/client.p12")) {
            p12 = new Buffer().readFrom(in).readByteArray();
        }
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(p12), "secret".toCharArray());
        serial = ((X509Certificate) keyStore.getCertificate("client")).getSerialNumber();
        AppSettings.getInstance().setAppUrl("http://127.0.0.1:1/pos/");
    }

    private void save(String fileName, String password) throws Exception {
        DownloadCertData data = new DownloadCertData();
        data.setIssuerTag("qpay123");
        data.setFileName(fileName);
        data.setPassword(password);
        data.setCertificate(p12);
        CertUtil.saveCertificate(data);
    }

    private static NativeShellBridge shellBridge(ShellActivity activity) {
        return (NativeShellBridge) shadowOf(activity.getWebView()).getJavascriptInterface("ShellBridge");
    }

    /** Waits for a callback that a worker thread hands to the page. */
    private static String awaitCallback(ShellActivity activity, String prefix) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(activity.getWebView()).getLastLoadedUrl();
            if (url.startsWith(prefix)) {
                return url;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("No callback " + prefix);
    }

    @Test
    public void listsSavedCertificatesSkippingUnreadableOnes() throws Exception {
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        save("good", "secret");
        save("wrongPassword", "nope");

        NativeShellBridge bridge = shellBridge(activity);
        JSONArray list = new JSONObject(bridge.getAppCertificates()).getJSONArray("value");
        assertEquals(1, list.length());
        JSONObject cert = list.getJSONObject(0);
        assertEquals("Test Client", cert.getString("name"));
        assertEquals("Test Issuer", cert.getString("issuedBy"));
        assertEquals(serial.toString(), cert.getString("certSerialNumber"));
        assertTrue(cert.getString("validTill").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
        bridge.getCertificates("onCertificates");
        assertEquals("javascript:onCertificates('" + StringEscapeUtils.escapeEcmaScript(list.toString()) + "');",
                awaitCallback(activity, "javascript:onCertificates"));
        // No AndroidCAStore under Robolectric: the check answers false rather than failing.
        bridge.checkCertificate("onChecked", "Test Client");
        assertEquals("javascript:onChecked('false');", awaitCallback(activity, "javascript:onChecked"));
    }

    @Test
    public void removesOnlyTheCertificateWithThatSerial() throws Exception {
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        save("good", "secret");

        assertEquals(0, activity.removeCertificateWith(serial.add(BigInteger.ONE)));
        assertEquals(1, activity.getAllCertificates().length());
        JSONObject cert = activity.getAllCertificates().getJSONObject(0);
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
                if (request.getPath().equals("/api/config/Issuers")) {
                    return new MockResponse().setBody("[{\"id\":\"1.2.3\",\"certificateDownloadUrl\":\""
                            + server.url("/certs") + "\"}]");
                }
                if (request.getPath().equals("/certs/" + serial)) {
                    return new MockResponse().setHeader("X-CERT-PASS", "secret").setBody(new Buffer().write(p12));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppSettings.getInstance().setAppUrl(server.url("/pos/?brand=x").toString());
        CookieManager.getInstance().setCookie(server.url("/").toString(), "session=s1");
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();

        long end = System.currentTimeMillis() + 10000;
        while (true) { // the issuers load on a thread of their own
            try {
                activity.installCertificate("777", "9.9, 1.2.3"); // 404: no installer, nothing kept
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(20);
            }
        }
        while (server.getRequestCount() < 2 || System.currentTimeMillis() < end - 9500) { // the 404 reaches the task
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shellBridge(activity).installCertificate("job-7", serial.toString(), "1.2.3");
        IntentForResult started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
            Thread.sleep(10);
        }

        assertEquals(333, started.requestCode);
        assertEquals("android.credentials.INSTALL", started.intent.getAction());
        assertArrayEquals(p12, started.intent.getByteArrayExtra(KeyChain.EXTRA_PKCS12));
        assertEquals(serial.toString(), started.intent.getStringExtra(KeyChain.EXTRA_NAME));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-7\\\",\\\"isInstalled\\\":true}');",
                awaitCallback(activity, "javascript:onCertificateInstallResult"));
        JSONArray list = activity.getAllCertificates();
        assertEquals(1, list.length());
        assertEquals(serial.toString(), list.getJSONObject(0).getString("certSerialNumber"));
        assertEquals("/api/config/Issuers", server.takeRequest().getPath());
        assertEquals("/certs/777", server.takeRequest().getPath());
        assertEquals("session=s1", server.takeRequest().getHeader("Cookie"));
        shellBridge(activity).installCertificate("job-8", "999", "1.2.3");
        assertEquals("javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-8\\\",\\\"isInstalled\\\":false}');",
                awaitCallback(activity, "javascript:onCertificateInstallResult('{\\\"jobId\\\":\\\"job-8"));
        try {
            activity.installCertificate(serial.toString(), "4.5.6");
            fail("unknown issuer");
        } catch (Exception expected) {
        }
        server.shutdown();
    }

    @Test
    public void clientCertificateRequestGetsTheStoredKeyElseTheKeyChainChooser() throws Exception {
        ShellActivity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        RecordingRequest request = new RecordingRequest();

        shadowOf(activity.getWebView()).getWebViewClient().onReceivedClientCertRequest(activity.getWebView(), request);
        assertNull(request.key);
        assertEquals("com.android.keychain.CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());

        save("good", "secret");
        shadowOf(activity.getWebView()).getWebViewClient().onReceivedClientCertRequest(activity.getWebView(), request);
        assertEquals(keyStore.getKey("client", "secret".toCharArray()), request.key);
        assertEquals(serial, request.chain[0].getSerialNumber());
    }

    private static class RecordingRequest extends ClientCertRequest {
        PrivateKey key;
        X509Certificate[] chain;

        @Override public String[] getKeyTypes() { return null; }
        @Override public Principal[] getPrincipals() { return null; }
        @Override public String getHost() { return "127.0.0.1"; }
        @Override public int getPort() { return 443; }
        @Override public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
            this.key = privateKey;
            this.chain = chain;
        }
        @Override public void ignore() { }
        @Override public void cancel() { }
    }
}
