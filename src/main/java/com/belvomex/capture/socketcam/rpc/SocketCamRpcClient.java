/*
 * Talks JSON-RPC to a capture service over an RpcTransport, acting both as a client that sends
 * requests and as a reverse client that serves property requests pushed by the service. connect
 * sends troyopenreverseclient, and handleResponse matches the reply by REQID_TROY_OPEN. It then
 * stores the returned client handle and subscribes this object as both notification listener and
 * polling-request generator. Pushed notifications are parsed in transportReceivedNotification and
 * handed to the TroyRpcClientListener; replies to them go out as troygetpropertyresponse or
 * troysetpropertyresponse through getDeviceProperty and setDeviceProperty. mClientHandle is the
 * shared connection state, and every outgoing request takes its id from one wrapping counter.
 */
package com.belvomex.capture.socketcam.rpc;

import android.content.Context;
import android.util.Log;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Event;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.BasicRpcFormatter;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcFormatter;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.RpcPollingRequestGenerator;
import com.belvomex.capture.rpc.RpcTransport;
import com.belvomex.capture.rpc.TroyRpcClientListener;
import com.belvomex.capture.rpc.http.HttpRpcTransport;
import com.belvomex.capture.socketcam.utilities.Utilities;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.helpers.JsonObjectWrapper;
import com.belvomex.json.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketCamRpcClient implements
        TroyRpcClient,
        RpcTransport.Listener,
        RpcPollingRequestGenerator {

    public static final String TAG = "SocketCamRpcClient";

    /**
     * build fills in a BasicRpcFormatter and a default HttpRpcTransport when none was set.
     * Listener, scope and context stay null, and the capture handle stays 0, unless they are set.
     */
    public static class Builder {
        private RpcFormatter mFormatter;
        private HttpRpcTransport mTransport;
        private TroyRpcClientListener mListener;
        private int mCaptureClientHandle;
        private ExtensionScope mExtensionScope;
        private WeakReference<Context> mContext;

        public Builder setTransport(HttpRpcTransport transport) {
            this.mTransport = transport;
            return this;
        }
        public Builder setFormatter(RpcFormatter formatter) {
            this.mFormatter = formatter;
            return this;
        }
        public Builder setListener(TroyRpcClientListener listener) {
            this.mListener = listener;
            return this;
        }
        public Builder setCaptureClientHandle(int clientHandle) {
            this.mCaptureClientHandle = clientHandle;
            return this;
        }
        public Builder setExtensionScope(ExtensionScope scope) {
            this.mExtensionScope = scope;
            return this;
        }
        public Builder setContext(WeakReference<Context> context) {
            this.mContext = context;
            return this;
        }
        public SocketCamRpcClient build() {
            if (mFormatter == null) {
                mFormatter = new BasicRpcFormatter();
            }
            if (mTransport == null) {
                mTransport = new HttpRpcTransport.Builder().build();
            }
            return new SocketCamRpcClient(mFormatter, mTransport, mListener,
                    mCaptureClientHandle, mExtensionScope, mContext);
        }
    }

    private final RpcFormatter mRpcFormatter;

    // transport
    private final RpcTransport mRpcTransport;

    // listener
    private final TroyRpcClientListener mTroyListener;

    // unique id (1 <= id <= 999)
    private int mRequestCounter;
    /**
     * Handle returned by the open reply; 0 means not connected. It is sent as "handle" in polling,
     * close and client-level property requests.
     */
    private int mClientHandle;
    /**
     * Passed to the service as "capturehandle" in the connection params.
     */
    private int mCaptureClientHandle;
    private ExtensionScope mExtensionScope;
    /**
     * Id of the open request, kept so handleResponse can recognise its reply; REQID_TROY_CLOSE
     * holds the id of the close request in the same way.
     */
    private int REQID_TROY_OPEN;
    private int REQID_TROY_CLOSE;
    private int REQID_TROY_WAIT;

    private WeakReference<Context> mContext;

    private SocketCamRpcClient(
            RpcFormatter formatter,
            RpcTransport transport,
            TroyRpcClientListener listener,
            int captureClientHandle,
            ExtensionScope scope,
            WeakReference<Context> context) {
        mRpcFormatter = formatter;
        mRpcTransport = transport;
        mTroyListener = listener;
        mCaptureClientHandle = captureClientHandle;
        mExtensionScope = scope;
        // The counter starts at 1, so the first id getNextRequestId hands out is 3.
        mRequestCounter = 1;
        mContext = context;
    }

    /**
     * Handles notifications pushed by the subscribed transport. Error code 1 is dropped silently.
     * Code -11 first tears the connection down, then reaches the same logging and onError as any
     * other error. A result must carry "method" and "params"; a missing key raises JSONException,
     * which is only logged.
     */
    @Override
    public void transportReceivedNotification(String notification) {
        RpcResponse response = mRpcFormatter.parseRpcResponse(notification);
        if (null == response) {
            return;
        }
        RpcError error = response.getError();
        JSONObject result = response.getResult();
        if (null != error) {
            switch (error.getCode()) {
                case 1 : {
                    return;
                }
                case -11 : {
                    // There is no break here, so after onTransportClosed the listener also
                    // receives onError.
                    this.onTransportClosed();
                }
            }
            Log.e(TAG, "SocketCam: ❗️ ERR: " + error.getCode());
            mTroyListener.onError(error);
        } else if (null != result) {
            try {
                String method = result.getString("method");
                JSONObject params = result.getJSONObject("params");
                // Only the two property request methods reach the listener; other methods are
                // logged and ignored.
                switch (method) {
                    case "troygetpropertyrequest": {
                        mTroyListener.onGetPropertyRequest(params);
                    }
                    break;
                    case "troysetpropertyrequest": {
                        mTroyListener.onSetPropertyRequest(params);
                    }
                    break;
                    default: {
                        Log.d(TAG, "SocketCam: Unkown method");
                    }
                    break;
                }
            } catch (JSONException e) {
                this.handleJsonError(e);
            }
        }
    }

    /**
     * An incomplete app key is rejected before a request id is used. The open request's id is kept
     * in REQID_TROY_OPEN for handleResponse. A transport failure becomes RpcError -32500 delivered
     * through onConnectionFailure. The handle arrives only with the asynchronous reply, so
     * isConnected stays false until then.
     */
    @Override
    public void connect(AppKey appKey) {
        Log.d(TAG, "SocketCam: Connect reverse client");
        if (appKey.isIncomplete()) {
            throw new IllegalArgumentException("Missing appkey");
        }
        REQID_TROY_OPEN = getNextRequestId();
        String req = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setMethod("troyopenreverseclient")
                        .setId(REQID_TROY_OPEN)
                        .setParams(this.getConnectionParam(appKey))
                        .build());
        mRpcTransport.send(req, new RpcTransport.Callback() {
            @Override
            public void onResponse(String notification) {
                handleResponse(notification);
            }

            @Override
            public void onError() {
                handleConnectionFailure(new RpcError(-32500));
            }
        });
    }

    @Override
    public boolean isConnected() {
        return mClientHandle != 0;
    }

    /**
     * When connected, close is sent with the client handle, and onTransportClosed runs on both a
     * response and a transport error, so local state is reset whatever the service answers. When
     * not connected, onTransportClosed runs at once and the listener still receives
     * onDisconnected.
     */
    @Override
    public void disconnect() {
        Log.d(TAG, "SocketCam: disconnect");
        String request = null;
        if (this.isConnected()) {
            try {
                REQID_TROY_CLOSE = getNextRequestId();
                String paramStr = "{\"handle\":" + mClientHandle + "}";
                JSONObject params = new JSONObject(paramStr);
                JsonObjectWrapper jsonObject = new JsonObjectWrapper(params);
                RpcRequest rpcRequest = new RpcRequest.Builder()
                        .setMethod("close")
                        .setId(REQID_TROY_CLOSE)
                        .setParams(jsonObject)
                        .build();
                request = mRpcFormatter.renderRpcRequest(rpcRequest);
            } catch (JSONException e) {
                this.handleJsonError(e);
                // The close id is cleared when the request could not be built.
                REQID_TROY_CLOSE = 0;
            }
            mRpcTransport.send(request, new RpcTransport.Callback() {
                @Override
                public void onResponse(String notification) {
                    onTransportClosed();
                }

                @Override
                public void onError() {
                    onTransportClosed();
                }
            });
        } else {
            this.onTransportClosed();
        }
    }

    /**
     * Client-level query: it uses mClientHandle rather than a device handle, and wrap turns the
     * raw reply into an RpcResponse for the callback.
     */
    @Override
    public void getProperty(Property property, RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: getProperty() : handle = " + mClientHandle + " property = " + property + " callback = " + callback);
        String request = createPropertyRequest("getproperty", getNextRequestId(), mClientHandle, property);
        mRpcTransport.send(request, wrap(callback));
    }

    @Override
    public void setProperty(Property property, RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: setProperty() : handle = " + mClientHandle + " property = " + property + " callback = " + callback);
        String request = createPropertyRequest("setproperty", getNextRequestId(), mClientHandle, property);
        mRpcTransport.send(request, wrap(callback));
    }

    @Override
    public void openDevice(String friendlyName, RpcRequest.Callback callback) {
    }

    /**
     * The params carry the client handle plus the device name as "guid", the type and the friendly
     * name as "name". A JSON failure is logged, and the request is still sent with whatever fields
     * were added.
     */
    @Override
    public void openDevice(String deviceName, int deviceType, String friendlyName,
                           RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: openDevice");
        Integer id = getNextRequestId();
        JSONObject params = new JSONObject();
        try {
            params.put("handle", mClientHandle);
            params.put("guid", deviceName);
            params.put("type", deviceType);
            params.put("name", friendlyName);
        } catch (JSONException e) {
            handleJsonError(e);
        }
        String request = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setId(id)
                        .setMethod("troyopendevice")
                        .setParams(new JsonObjectWrapper(params))
                        .build());
        mRpcTransport.send(request, wrap(callback));
    }

    /**
     * Unlike openDevice, the handle sent here is the device's own handle, under method troyclose.
     */
    @Override
    public void closeDevice(int deviceHandle, RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: closeDevice : handle :" + deviceHandle);
        JSONObject params = new JSONObject();
        try {
            params.put("handle", deviceHandle);
        } catch (JSONException e) {
            handleJsonError(e);
        }
        String request = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setId(getNextRequestId())
                        .setMethod("troyclose")
                        .setParams(new JsonObjectWrapper(params))
                        .build());
        mRpcTransport.send(request, wrap(callback));
    }

    /**
     * Answers a property request from the service with no error attached; the response travels as
     * a new request with a fresh id.
     */
    @Override
    public void getDeviceProperty(int deviceHandle, Property property,
                                  RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: getDeviceProperty");
        sendGetOrSetPropertyResponse("troygetpropertyresponse", deviceHandle, property, null,
                callback);
    }

    @Override
    public void setDeviceProperty(int deviceHandle, Property property,
                                  RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: setDeviceProperty");
        sendGetOrSetPropertyResponse("troysetpropertyresponse", deviceHandle, property, null,
                callback);
    }

    /**
     * Pushes the event for the device as a troynotifyevent request; troySendDataResponse only logs
     * the outcome.
     */
    public void sendData(int deviceHandle, Event troyEvent, RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: sendData : troyEvent " + troyEvent);
        String req = this.createTroyDataEvent(deviceHandle, troyEvent);
        Log.d(TAG, "SocketCam: sendData : req " + req);
        mRpcTransport.send(req, troySendDataResponse(callback));
    }

    /**
     * Shared by both getDeviceProperty and both setDeviceProperty overloads, where a null error
     * means a success reply. troyGetSetResponse only logs the transport outcome.
     */
    private void sendGetOrSetPropertyResponse(String method, int deviceHandle,
                                              Property property, PropertyError error,
                                              final RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: sendGetOrSetPropertyResponse : method = " + method);
        String request = this.createTroyPropertyRequest(method, getNextRequestId(),
                deviceHandle, property, error);
        mRpcTransport.send(request, troyGetSetResponse(callback));
    }

    /**
     * Sends the same reply as the three-argument form, but with the given error placed in the
     * params.
     */
    @Override
    public void getDeviceProperty(int deviceHandle, Property property, PropertyError error,
                                  RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: getDeviceProperty return not_supported_error");
        sendGetOrSetPropertyResponse("troygetpropertyresponse", deviceHandle, property, error,
                callback);
    }

    @Override
    public void setDeviceProperty(int deviceHandle, Property property, PropertyError error,
                                  RpcRequest.Callback callback) {
        Log.d(TAG, "SocketCam: setDeviceProperty return not_supported_error");
        sendGetOrSetPropertyResponse("troysetpropertyresponse", deviceHandle, property, error,
                callback);
    }

    /**
     * Builds getproperty and setproperty requests whose params are "handle" and the property's
     * JSON.
     */
    private String createPropertyRequest(String method, int id, int deviceHandle, Property property) {
        JSONObject params = new JSONObject();
        try {
            params.put("handle", deviceHandle);
            params.put("property", property.toJsonObject());
        } catch (JSONException e) {

        }
        String request = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setId(id)
                        .setMethod(method)
                        .setParams(new JsonObjectWrapper(params))
                        .build());
        return request;
    }

    private String createTroyPropertyRequest(String method, int id, int deviceHandle,
                                             Property property, PropertyError error) {
        JSONObject params = new JSONObject();
        try {
            params.put("handle", deviceHandle);
            params.put("property", property.toJsonObject());
            // The "error" key is added only for failure replies.
            if (error != null) {
                params.put("error", error.toJsonObject());
            }
        } catch (JSONException e) {
            handleJsonError(e);
        }
        String request = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setId(id)
                        .setMethod(method)
                        .setParams(new JsonObjectWrapper(params))
                        .build());
        return request;
    }

    /**
     * The event JSON is nested under "event", and each event takes a fresh request id.
     */
    private String createTroyDataEvent(int deviceHandle, Event troyEvent) {
        Log.d(TAG, "SocketCam: createTroyDataEvent");
        JSONObject params = new JSONObject();
        try {
            params.put("handle", deviceHandle);
            params.put("event", troyEvent.toJsonObject());
        } catch (JSONException e) {
            handleJsonError(e);
        }
        String req = mRpcFormatter.renderRpcRequest(
                new RpcRequest.Builder()
                        .setId(getNextRequestId())
                        .setMethod("troynotifyevent")
                        .setParams(new JsonObjectWrapper(params))
                        .build());
        return req;
    }

    /**
     * Stepping by 2 keeps ids odd: 3, 5 ... 999. Example: counter 999 becomes 1001, which exceeds
     * 999, so it resets and returns 1; the next call returns 3 again.
     */
    private int getNextRequestId() {
        mRequestCounter += 2;
        if (999 < mRequestCounter) {
            mRequestCounter = 1;
        }
        return mRequestCounter;
    }

    private void handleConnectionFailure(RpcError error) {
        Log.d(TAG, "SocketCam: handleConnectionFailure : error code : " + error.getCode() + " message : " + error.getMessage());
        mTroyListener.onConnectionFailure(error);
    }

    private void handleJsonError(JSONException e) {
        Log.e(TAG, "SocketCam: JSONException", e);
    }

    /**
     * Builds the troywaitforrequest body for the polling registered by subscribe(this, this). Each
     * call uses a new id and the current client handle. It returns null if the params cannot be
     * built.
     */
    @Override
    public String getPollingRequest() {
        try {
            String paramStr = "{\"handle\":" + mClientHandle + "}";
            JSONObject params = new JSONObject(paramStr);
            JsonObjectWrapper jsonObject = new JsonObjectWrapper(params);
            RpcRequest rpcRequest = new RpcRequest.Builder()
                    .setMethod("troywaitforrequest")
                    .setId(getNextRequestId())
                    .setParams(jsonObject)
                    .build();
            return mRpcFormatter.renderRpcRequest(rpcRequest);
        } catch (JSONException e) {
            this.handleJsonError(e);
            return null;
        }
    }

    /**
     * Only the reply whose id matches REQID_TROY_OPEN is acted on; others are ignored. On success
     * the handle is stored before subscribing, so polling requests built afterwards carry it, and
     * then the listener gets onConnected. A missing handle gives optInt's 0, which leaves
     * isConnected false.
     */
    private void handleResponse(String jsonResponse) {
        Log.d(TAG, "SocketCam: handleResponse : " + jsonResponse);
        if (null == jsonResponse) {
            return;
        }
        RpcResponse response = mRpcFormatter.parseRpcResponse(jsonResponse);
        if (REQID_TROY_OPEN == (int)response.getId()) {
            JSONObject result = response.getResult();
            Log.d(TAG, "SocketCam: open troy response : result " + result);
            if (result != null) {
                mClientHandle = result.optInt("handle");
                Log.d(TAG, "SocketCam: wrap : set up troy wait");
                mRpcTransport.subscribe(this, this);
                Log.d(TAG, "SocketCam: call listener");
                mTroyListener.onConnected(mClientHandle);
            } else {
                RpcError error = response.getError();
                Log.e(TAG, "SocketCam: Unable to open Capture client. Caused by error code = " + error.getCode() + " message = " + error.getMessage());
                // Error -93 is thrown as IllegalArgumentException from inside the transport
                // callback instead of reaching onConnectionFailure.
                if (error.getCode() == -93) {
                    Log.e(TAG, "SocketCam: App key does not match the one from portal");
                    throw new IllegalArgumentException(error.getMessage());
                }
                this.handleConnectionFailure(error);
            }
        }
    }

    /**
     * The handle is reset first, so isConnected is already false when onDisconnected runs; the
     * transport subscription is dropped in between.
     */
    private void onTransportClosed() {
        Log.d(TAG, "SocketCam: onTransportClosed");
        mClientHandle = 0;
        mRpcTransport.unsubscribe();
        mTroyListener.onDisconnected();
    }

    /**
     * Extends the app key's JSON with capture handle, scope, property id list and SDK details. Any
     * exception is logged and the params built so far are still returned, so the connection
     * request goes out even if later fields are missing.
     */
    private JsonObject getConnectionParam(AppKey appKey) {
        Log.d(TAG, "SocketCam: getConnectionParam");
        JSONObject params = appKey.toJsonObject();
        try {
            params.put("capturehandle", mCaptureClientHandle);
            params.put("scope", mExtensionScope);
            params.put("propertyIDs", new JSONArray(getPropertyIDList()));
            params.put("sdkversion", Utilities.getSdkVersion(mContext.get()));
            params.put("sdktoken", Utilities.getSdkToken(mContext.get()));
        } catch (JSONException e) {
            this.handleJsonError(e);
        } catch (Exception e) {
            Log.e(TAG, "SocketCam: Exception creating connection param", e);
        }
        Log.d(TAG, "SocketCam: params created");
        return new JsonObjectWrapper(params);
    }

    /**
     * Single-entry list sent as "propertyIDs" in the connection params.
     */
    private ArrayList getPropertyIDList() {
        ArrayList list =  new ArrayList();
        list.add(Integer.valueOf(-2147352569));
        return list;
    }

    /**
     * Adapts the caller's callback for the transport: a transport error becomes a response
     * carrying RpcError -32500, so the caller handles both outcomes through onResponse alone.
     */
    private RpcTransport.Callback wrap(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {

            @Override
            public void onResponse(String jsonRpcResponse) {
                RpcResponse response = mRpcFormatter.parseRpcResponse(jsonRpcResponse);
                Log.d(TAG, "SocketCam: wrap : onResponse : " + response.toJsonString());
                callback.onResponse(response);
            }

            @Override
            public void onError() {
                RpcError error = new RpcError(-32500);
                callback.onResponse(
                        new RpcResponse.Builder()
                                .setError(error)
                                .build());
            }
        };
    }

    /**
     * The given callback is not called here; both outcomes are only logged.
     */
    private RpcTransport.Callback troyGetSetResponse(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {

            @Override
            public void onResponse(String jsonRpcResponse) {
                Log.d(TAG, "SocketCam: troyGetSetResponse success");
            }

            @Override
            public void onError() {
                Log.e(TAG, "SocketCam: troyGetSetResponse error");
            }
        };
    }

    /**
     * As with troyGetSetResponse, the callback is not called, and success or error is only logged.
     */
    private RpcTransport.Callback troySendDataResponse(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {

            @Override
            public void onResponse(String jsonRpcResponse) {
                Log.d(TAG, "SocketCam: send data success");
            }

            @Override
            public void onError() {
                Log.e(TAG, "SocketCam: send data error");
            }
        };
    }
}
