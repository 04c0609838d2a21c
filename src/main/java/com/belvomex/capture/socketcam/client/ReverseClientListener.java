package com.belvomex.capture.socketcam.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.ConnectionState;

import java.util.HashMap;

/**
 * What a ReverseClient needs from its owner: the stored data source states of its devices, and
 * where its state and errors go.
 */
public interface ReverseClientListener {

    /**
     * deviceHandle here receives the engine's requestId, which is the handle of the engine's
     * device at the service.
     */
    boolean setDataSourceStatus(int dataSource, int status, int deviceHandle);

    HashMap<String, Integer> getDataSourceStates(int deviceHandle);

    int getDataSourceStatus(int dataSource, int deviceHandle);

    void onConnectionStateChange(ConnectionState connectionState);

    void onError(CaptureError captureError);
}
