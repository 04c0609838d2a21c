// Stand-in for the Capture SDK's HTTP JSON-RPC transport (not served by any registry): POSTs each
// request to the Capture service and long-polls it for the service's own requests. The service's
// address is the system property capture.service.url (default http://127.0.0.1/).
package com.belvomex.capture.rpc.http;

import com.belvomex.capture.rpc.RpcPollingRequestGenerator;
import com.belvomex.capture.rpc.RpcTransport;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRpcTransport implements RpcTransport {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private volatile Thread poller;
    private volatile Call polling;

    private HttpRpcTransport(String url) {
        this.url = url;
    }

    private Call call(String request) {
        return client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, request)).build());
    }

    @Override
    public void send(String request, final Callback callback) {
        call(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        callback.onResponse(answer.body().string());
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Polling ends with unsubscribe or when the service cannot be reached.
     */
    @Override
    public void subscribe(final Listener listener, final RpcPollingRequestGenerator generator) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (poller == Thread.currentThread()) {
                    Call call = call(generator.getPollingRequest());
                    polling = call;
                    try (Response response = call.execute()) {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        String notification = response.body().string();
                        if (poller == Thread.currentThread()) {
                            listener.transportReceivedNotification(notification);
                        }
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "capture-poll");
        poller = thread;
        thread.start();
    }

    @Override
    public void unsubscribe() {
        poller = null;
        Call call = polling;
        if (call != null) {
            call.cancel();
        }
    }

    public static class Builder {

        public HttpRpcTransport build() {
            return new HttpRpcTransport(System.getProperty("capture.service.url", "http://127.0.0.1/"));
        }
    }
}
