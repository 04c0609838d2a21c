/*
 * Callbacks an engine uses to return property answers, read and store data source states, and
 * deliver scans or their cancellation. ReverseClient implements it and relays property answers and
 * scans to its RPC client, and the data source calls to its own listener.
 */
package com.belvomex.capture.socketcam.engine;

import com.belvomex.capture.Property;
import com.belvomex.capture.troy.PropertyError;

import java.util.HashMap;

/**
 * Where an engine's answers and scans go. requestId is the handle of the engine's device.
 */
public interface CaptureEngineListener {

    void onGetPropertyResponse(int requestId, Property property);

    void onGetPropertyFailedResponse(int requestId, Property property, PropertyError error);

    void onSetPropertyResponse(int requestId, Property property);

    void onSetPropertyFailedResponse(int requestId, Property property, PropertyError error);

    boolean setDataSourceStatus(int id, int status, int requestId);

    HashMap<String, Integer> getDataSourceStates(int requestId);

    void sendData(int scanRequestId, byte[] data, int dataSourceId);

    void sendDataCanceled(int scanRequestId);
}
