/*
 * Bridges one client handle of the capture service to a camera scan engine. connect() reports
 * CONNECTING and starts the RPC client with the configured app key. When onConnected fires, a
 * zxing engine is built and its device opened at the service; the device enters mDevices, under
 * the handle the service returns, only after that open succeeds. From then on the service's get
 * and set property requests are looked up by device handle and passed to that device's engine,
 * whose listener callbacks answer back through the RPC client under the same handle.
 * Disconnecting, or losing the connection, closes every engine and empties mDevices before
 * DISCONNECTED is reported.
 */
package com.belvomex.capture.socketcam.client;

import android.content.Context;
import android.util.Log;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Event;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.Configuration;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.TroyRpcClientListener;
import com.belvomex.capture.socketcam.engine.CaptureEngineListener;
import com.belvomex.capture.socketcam.engine.ZxingCaptureEngine;
import com.belvomex.capture.socketcam.rpc.SocketCamRpcClient;
import com.belvomex.capture.socketcam.utilities.Utilities;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.capture.troy.SocketCamDevice;
import com.belvomex.capture.troy.TroyDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extension's client at the Capture service: opens it, opens the SocketCam device of its
 * engine there, answers the service's property requests for that device through the engine and
 * sends the engine's scans. States and errors go to the listener.
 */
public class ReverseClient implements TroyRpcClientListener, CaptureEngineListener {

    private static final String TAG = "ReverseClient";

    private final WeakReference<Context> mContextWeakRef;
    private final Configuration mConfiguration;
    private final int mClientHandle;
    private final SocketCamRpcClient mRpcClient;
    /**
     * Keyed by the handle from the openDevice response; a concurrent map, so the open callback can
     * put entries while other calls iterate or clear it.
     */
    private final Map<Integer, SocketCamDevice> mDevices = new ConcurrentHashMap<>();
    /**
     * May stay null: notifyState and onError then drop states and errors.
     */
    private ReverseClientListener mListener;

    public ReverseClient(WeakReference<Context> contextWeakRef, Configuration configuration, int clientHandle,
                         ExtensionScope extensionScope) {
        mContextWeakRef = contextWeakRef;
        mConfiguration = configuration;
        mClientHandle = clientHandle;
        // This object is the RPC client's listener, so connection events and the service's
        // property requests arrive at the TroyRpcClientListener methods below.
        mRpcClient = new SocketCamRpcClient.Builder()
                .setListener(this)
                .setCaptureClientHandle(clientHandle)
                .setExtensionScope(extensionScope)
                .setContext(contextWeakRef)
                .build();
    }

    public void setListener(ReverseClientListener listener) {
        mListener = listener;
    }

    /**
     * The Capture client handle this reverse client belongs to.
     */
    public int getClientHandle() {
        return mClientHandle;
    }

    public SocketCamDevice getSocketCamDevice(int deviceHandle) {
        return mDevices.get(deviceHandle);
    }

    public void connect() {
        // CONNECTING goes out before the request; CONNECTED or DISCONNECTED follow from
        // onConnected or onConnectionFailure.
        notifyState(ConnectionState.CONNECTING);
        mRpcClient.connect(mConfiguration.getAppKey());
    }

    /**
     * Closes the devices and the client; DISCONNECTED follows once the service closed it.
     */
    public void disconnect() {
        notifyState(ConnectionState.DISCONNECTING);
        // Each engine is closed before its device is closed at the service; the close responses
        // are ignored, so a failed close is not reported.
        for (Map.Entry<Integer, SocketCamDevice> device : mDevices.entrySet()) {
            device.getValue().getCaptureEngine().close();
            mRpcClient.closeDevice(device.getKey(), new RpcRequest.Callback() {
                @Override
                public void onResponse(RpcResponse response) {
                }
            });
        }
        // Cleared at once rather than in the callbacks, so property requests arriving after this
        // find no device and are only logged.
        mDevices.clear();
        mRpcClient.disconnect();
    }

    private void notifyState(ConnectionState state) {
        if (mListener != null) {
            mListener.onConnectionStateChange(state);
        }
    }

    @Override
    public void onConnected(int handle) {
        notifyState(ConnectionState.CONNECTED);
        // Each successful connection opens one new zxing engine with this object as its listener,
        // so its answers and scans come back through the methods below.
        openDevice(new ZxingCaptureEngine(mContextWeakRef, this));
    }

    /**
     * The device's name (its guid at the service) stays the same across runs, and so do its
     * stored data source states.
     */
    private void openDevice(final CaptureEngine engine) {
        TroyDeviceInfo info = TroyDeviceInfo.getDeviceInfoForEngine(engine);
        // UUID.nameUUIDFromBytes hashes the SDK token joined with the engine's name into a
        // name-based UUID, so equal inputs give an equal string.
        final String deviceName = UUID.nameUUIDFromBytes(
                (Utilities.getSdkToken(mContextWeakRef.get()) + info.name).getBytes()).toString();
        mRpcClient.openDevice(deviceName, info.type, info.name, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {
                // On an error the engine is neither opened nor recorded, and the error goes to the
                // listener.
                if (response.getError() != null) {
                    onError(response.getError());
                    return;
                }
                engine.open();
                // The engine is opened before the device is recorded; the key is the result's int
                // "handle", or 0 when it has none (optInt's default).
                mDevices.put(response.getResult().optInt("handle"), new SocketCamDevice(deviceName, engine));
            }
        });
    }

    @Override
    public void onDisconnected() {
        // Runs when the RPC client reports the connection closed: engines are closed and the map
        // emptied before DISCONNECTED goes out.
        for (SocketCamDevice device : mDevices.values()) {
            device.getCaptureEngine().close();
        }
        mDevices.clear();
        notifyState(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onConnectionFailure(RpcError error) {
        // The listener sees the cause first, then the DISCONNECTED state.
        onError(error);
        notifyState(ConnectionState.DISCONNECTED);
    }

    @Override
    public void onError(RpcError error) {
        if (mListener != null) {
            // Wraps the RPC error's code and message into a CaptureError.
            mListener.onError(new CaptureError(error.getCode(), error.getMessage()));
        }
    }

    @Override
    public void onGetPropertyRequest(JSONObject params) {
        // params must hold an int "handle" and an object "property"; a missing or mistyped one
        // throws JSONException, which is logged with no reply.
        try {
            int deviceHandle = params.getInt("handle");
            Property property = Property.fromJsonObject(params.getJSONObject("property"));
            SocketCamDevice device = mDevices.get(deviceHandle);
            if (device != null) {
                // The device handle is the engine's requestId, so its answer in
                // onGetPropertyResponse or onGetPropertyFailedResponse names the same device.
                device.getCaptureEngine().getProperty(property, deviceHandle);
            } else {
                Log.e(TAG, "SocketCam: get property for an unknown device " + deviceHandle);
            }
        } catch (JSONException e) {
            Log.e(TAG, "SocketCam: bad get property request", e);
        }
    }

    @Override
    public void onSetPropertyRequest(JSONObject params) {
        try {
            // Same parsing and lookup as a get request; the engine answers through
            // onSetPropertyResponse or onSetPropertyFailedResponse.
            int deviceHandle = params.getInt("handle");
            Property property = Property.fromJsonObject(params.getJSONObject("property"));
            SocketCamDevice device = mDevices.get(deviceHandle);
            if (device != null) {
                device.getCaptureEngine().setProperty(property, deviceHandle);
            } else {
                Log.e(TAG, "SocketCam: set property for an unknown device " + deviceHandle);
            }
        } catch (JSONException e) {
            Log.e(TAG, "SocketCam: bad set property request", e);
        }
    }

    @Override
    public void onGetPropertyResponse(int requestId, Property property) {
        // requestId is the device handle given to the engine, so the answer goes back under that
        // device; with no callback, the service's reply to it is not handled here.
        mRpcClient.getDeviceProperty(requestId, property, null);
    }

    @Override
    public void onGetPropertyFailedResponse(int requestId, Property property, PropertyError error) {
        // The failed form carries the PropertyError with the property.
        mRpcClient.getDeviceProperty(requestId, property, error, null);
    }

    @Override
    public void onSetPropertyResponse(int requestId, Property property) {
        mRpcClient.setDeviceProperty(requestId, property, null);
    }

    @Override
    public void onSetPropertyFailedResponse(int requestId, Property property, PropertyError error) {
        mRpcClient.setDeviceProperty(requestId, property, error, null);
    }

    @Override
    public boolean setDataSourceStatus(int id, int status, int requestId) {
        // Data source states are kept by the owning listener, not by this class.
        return mListener.setDataSourceStatus(id, status, requestId);
    }

    @Override
    public HashMap<String, Integer> getDataSourceStates(int requestId) {
        return mListener.getDataSourceStates(requestId);
    }

    @Override
    public void sendData(int scanRequestId, byte[] data, int dataSourceId) {
        // Each scan becomes an Event of the data source id and the decoded bytes, sent under the
        // scan request's id.
        mRpcClient.sendData(scanRequestId, new Event(dataSourceId, data), null);
    }

    @Override
    public void sendDataCanceled(int scanRequestId) {
        // A cancelled scan goes out as an Event with data source 0 and no data.
        mRpcClient.sendData(scanRequestId, new Event(0, null), null);
    }
}
