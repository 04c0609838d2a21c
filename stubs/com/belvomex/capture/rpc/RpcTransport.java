// Stand-in for the Capture SDK's JSON-RPC transport contract (not served by any registry).
package com.belvomex.capture.rpc;

public interface RpcTransport {

    void send(String request, Callback callback);

    /** Polls the service with the generator's requests; each answer goes to the listener. */
    void subscribe(Listener listener, RpcPollingRequestGenerator generator);

    void unsubscribe();

    interface Callback {
        void onResponse(String response);

        void onError();
    }

    interface Listener {
        void transportReceivedNotification(String notification);
    }
}
