/*
 * Calls a reverse client makes to the capture service: connecting, opening and closing its
 * devices, and answering the service's device property requests, with PropertyError overloads for
 * failed answers. Results come back through an RpcRequest.Callback.
 */
package com.belvomex.capture.socketcam.rpc;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.troy.PropertyError;

/**
 * A reverse client of the Capture service: the client itself, its devices, and the answers to the
 * service's property requests.
 */
public interface TroyRpcClient {

    void connect(AppKey appKey);

    boolean isConnected();

    void disconnect();

    void getProperty(Property property, RpcRequest.Callback callback);

    void setProperty(Property property, RpcRequest.Callback callback);

    void openDevice(String friendlyName, RpcRequest.Callback callback);

    /**
     * This form lets the caller choose the device name, as ReverseClient does with its hashed
     * name.
     */
    void openDevice(String deviceName, int deviceType, String friendlyName, RpcRequest.Callback callback);

    void closeDevice(int deviceHandle, RpcRequest.Callback callback);

    /**
     * deviceHandle is the handle of the device whose property request is being answered.
     */
    void getDeviceProperty(int deviceHandle, Property property, RpcRequest.Callback callback);

    void setDeviceProperty(int deviceHandle, Property property, RpcRequest.Callback callback);

    void getDeviceProperty(int deviceHandle, Property property, PropertyError error, RpcRequest.Callback callback);

    void setDeviceProperty(int deviceHandle, Property property, PropertyError error, RpcRequest.Callback callback);
}
