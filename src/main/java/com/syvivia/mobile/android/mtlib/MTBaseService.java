/*
 * Shared base for reader transports: holds the address, configuration, device ID and service UUID
 * that callers set, plus the current connection state, which subclasses change through setState. A
 * change made before initialize is stored but never posted, so initialize must come first for
 * every change to be reported.
 */
package com.syvivia.mobile.android.mtlib;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import java.util.UUID;

/**
 * Base of the reader transports: keeps the connection state and reports each change to the
 * handler given to initialize, as what 0 with the ConnectionEvent.
 */
public abstract class MTBaseService extends Service implements IMTService, Runnable {
    protected Handler m_eventHandler;
    /**
     * Starts as Disconnected so getState has a value before any connection attempt.
     */
    protected ConnectionEvent m_state = ConnectionEvent.Disconnected;
    protected String m_address;
    protected String m_configuration;
    protected String m_deviceID;
    protected UUID m_serviceUUID;

    @Override
    public ConnectionEvent getState() {
        return m_state;
    }

    @Override
    public void initialize(Handler handler) {
        m_eventHandler = handler;
    }

    @Override
    public void setAddress(String address) {
        m_address = address;
    }

    @Override
    public void setConfiguration(String configuration) {
        m_configuration = configuration;
    }

    @Override
    public void setDeviceID(String deviceID) {
        m_deviceID = deviceID;
    }

    @Override
    public void setServiceUUID(UUID uuid) {
        m_serviceUUID = uuid;
    }

    protected void setState(ConnectionEvent state) {
        m_state = state;
        // Without a handler the state is still stored, just not reported.
        if (m_eventHandler != null) {
            // A new Message for each change, since a sent Message belongs to the queue until it is
            // handled.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = state;
            m_eventHandler.sendMessage(msg);
        }
    }

    /**
     * Releases the transport.
     */
    public void close() {
        // Closing goes through the subclass's disconnect.
        disconnect();
    }
}
