/*
 * Runs CaptureExtension against a MockWebServer that answers JSON-RPC calls in place of the
 * Capture service. The service records each call except the troywaitforrequest poll, which hands
 * out whatever requests the test has queued. The test can therefore read the client's calls in
 * order with next() and feed it requests. Listener events go to the heard queue. The first test
 * follows the whole life cycle from open to close; the second builds without a client handle.
 */
package com.belvomex.capture.socketcam.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.troy.ExtensionScope;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CaptureExtensionTest {

    /**
     * The Capture service: opens client 7 and device 21; the poll hands out the requests the test
     * queues.
     */
    static class CaptureService extends Dispatcher {
        /**
         * Calls the extension made, apart from polls, in arrival order.
         */
        final BlockingQueue<JSONObject> calls = new LinkedBlockingQueue<>();
        /**
         * Requests the test queues; each poll hands out one.
         */
        final BlockingQueue<JSONObject> requests = new LinkedBlockingQueue<>();

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            try {
                JSONObject call = new JSONObject(request.getBody().readUtf8());
                // Every reply echoes the call's id, so the client can match it to its request.
                JSONObject reply = new JSONObject().put("jsonrpc", "2.0").put("id", call.get("id"));
                switch (call.getString("method")) {
                    case "troywaitforrequest":
                        JSONObject next = requests.poll(100, TimeUnit.MILLISECONDS);
                        // If nothing is queued within 100 ms, the poll answers with an error of
                        // code 1; polls are never added to calls.
                        return answer(next != null ? reply.put("result", next) : reply.put("error", new JSONObject().put("code", 1)));
                    case "troyopenreverseclient":
                        reply.put("result", new JSONObject().put("handle", 7));
                        break;
                    case "troyopendevice":
                        reply.put("result", new JSONObject().put("handle", 21));
                        break;
                    default:
                        reply.put("result", new JSONObject());
                }
                calls.add(call);
                return answer(reply);
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        static JSONObject propertyRequest(String method, String dataSource) throws JSONException {
            // org.json's lenient parsing accepts the unquoted keys and values, and the data source
            // text is inserted as the property value.
            return new JSONObject("{method:" + method + ",params:{handle:21,property:{id:7798788,type:datasource,value:" + dataSource + "}}}");
        }

        private static MockResponse answer(JSONObject reply) {
            return new MockResponse().setBody(reply.toString());
        }

        JSONObject next(String method) throws Exception {
            // Waits up to 5 s for the client's next recorded call and checks its method before
            // returning the params.
            JSONObject call = calls.poll(5, TimeUnit.SECONDS);
            assertEquals(method, call.getString("method"));
            return call.getJSONObject("params");
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<Object> heard = new LinkedBlockingQueue<>();
    private final CaptureExtension.Listener listener = new CaptureExtension.Listener() {
        @Override
        public void onExtensionStateChanged(ConnectionState connectionState) {
            heard.add(connectionState);
        }

        @Override
        public void onError(CaptureError captureError) {
            heard.add(captureError);
        }
    };

    @After
    public void stopService() throws Exception {
        server.shutdown();
        // Cleared so that a later test does not reach this test's closed server.
        System.clearProperty("capture.service.url");
    }

    @Test
    public void theExampleOpensTheClientAnswersTheServiceAndClosesOnStop() throws Exception {
        CaptureService service = new CaptureService();
        server.setDispatcher(service);
        server.start();
        // Points capture.service.url at the mock server before the extension is built.
        System.setProperty("capture.service.url", server.url("/").toString());

        CaptureExtension extension = new CaptureExtension.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setClientHandle(5)
                .setExtensionScope(ExtensionScope.LOCAL)
                .setAppKey(new AppKey("app-key", "android:com.garvavan.pos", "developer-id"))
                .setListener(listener)
                .build();
        extension.start();

        JSONObject open = service.next("troyopenreverseclient");
        assertEquals(5, open.getInt("capturehandle"));
        assertEquals("app-key", open.getString("appkey"));
        // Opening the reverse client reports CONNECTING, then CONNECTED once the service has
        // answered with handle 7.
        assertEquals(ConnectionState.CONNECTING, heard.poll(5, TimeUnit.SECONDS));
        assertEquals(ConnectionState.CONNECTED, heard.poll(5, TimeUnit.SECONDS));
        // The device is opened under the client's handle 7; the service answers with device handle
        // 21.
        assertEquals(7, service.next("troyopendevice").getInt("handle"));
        while (true) { // until the client has read the device's handle
            try {
                // Throws an Error until the client knows device 21, so the loop retries every 10
                // ms before any request is queued.
                extension.getDataSourceStates(4, 21);
                break;
            } catch (Error notYet) {
                Thread.sleep(10);
            }
        }
        service.requests.add(CaptureService.propertyRequest("troysetpropertyrequest", "{id:4,status:2}"));
        service.requests.add(CaptureService.propertyRequest("troygetpropertyrequest", "{id:4}"));
        // The set request gets a response on device 21 that carries no error.
        JSONObject set = service.next("troysetpropertyresponse");
        assertEquals(21, set.getInt("handle"));
        assertEquals(false, set.has("error"));
        JSONObject get = service.next("troygetpropertyresponse");
        // The get request returns the value that the first request set.
        assertEquals("{\"id\":4,\"status\":2}", get.getJSONObject("property").getJSONObject("value").toString());

        extension.stop();
        assertEquals(ConnectionState.DISCONNECTING, heard.poll(5, TimeUnit.SECONDS));
        // The device close and the client close may arrive in either order, so they are compared
        // as a set.
        assertEquals(new HashSet<>(Arrays.asList("troyclose 21", "close 7")), new HashSet<>(Arrays.asList(
                closing(service.calls.poll(5, TimeUnit.SECONDS)), closing(service.calls.poll(5, TimeUnit.SECONDS)))));
        assertEquals(ConnectionState.DISCONNECTED, heard.poll(5, TimeUnit.SECONDS));
    }

    private static String closing(JSONObject call) throws JSONException {
        return call.getString("method") + " " + call.getJSONObject("params").getInt("handle");
    }

    @Test
    public void aBadClientHandleIsReportedAndBuildsNothing() {
        // No client handle is set, so build returns null instead of an extension.
        assertNull(new CaptureExtension.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setListener(listener)
                .build());
        // The error has already reached the listener when build returns, so a poll without waiting
        // finds it.
        assertEquals(-590, ((CaptureError) heard.poll()).getCode());
    }
}
