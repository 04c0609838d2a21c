// Stand-in for the Capture SDK's polling request source (not served by any registry).
package com.belvomex.capture.rpc;

public interface RpcPollingRequestGenerator {

    /** The request that waits at the service for its next request. */
    String getPollingRequest();
}
