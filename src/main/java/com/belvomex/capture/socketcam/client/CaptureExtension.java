/*
 * Creates one shared extension object per client handle. It connects a ReverseClient with that
 * handle and an app key, passes the client's connection state and errors on to an optional
 * Listener, and stores per-device data source states. Builder.build checks the context and handle,
 * then either reuses the static instance or reads the app key from manifest meta-data and builds a
 * new one. Each new instance registers a broadcast receiver, and that receiver reconnects or drops
 * the reverse client through the static instance. The receiver reconnects only after start has
 * been called and before stop.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.Configuration;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.socketcam.utilities.DataSourceSharedPreference;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.SocketCamDevice;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CaptureExtension implements ReverseClientListener {


    public interface Listener {

        /**
         * Indicates the Capture Extension State.
         *
         * @param connectionState one of the values defined in the ConnectionState enum of the Capture SDK Android library
         */
        void onExtensionStateChanged(ConnectionState connectionState);

        /**
         * Notifies of any error occurred while running the Extension.
         *
         * @param captureError an object representing the captureError.
         */
        void onError(CaptureError captureError);
    }

    /**
     * Holds the context only weakly; build either returns an instance, returns null after
     * reporting an error to the listener, or throws.
     */
    public static class Builder {
        private WeakReference<Context> mContextWeakRef;
        private int mClientHandle;
        private ExtensionScope mExtensionScope;
        private AppKey mAppKey;
        private Listener mListener;

        public Builder() {
        }

        /**
         * @param context Mandatory property
         * @return Builder
         */
        public Builder setContext(Context context) {
            this.mContextWeakRef = new WeakReference<>(context);
            return this;
        }

        /**
         * @param clientHandle Mandatory property
         * @return Builder
         */
        public Builder setClientHandle(int clientHandle) {
            this.mClientHandle = clientHandle;
            return this;
        }

        /**
         * @param extensionScope scope of the extension
         * @return Builder
         */
        public Builder setExtensionScope(ExtensionScope extensionScope) {
            this.mExtensionScope = extensionScope;
            return this;
        }

        /**
         * @param mAppKey Optional field, If you didn't put it as a meta data.
         * @return Builder
         */
        public Builder setAppKey(AppKey mAppKey) {
            this.mAppKey = mAppKey;
            return this;
        }

        /**
         * Register a Listener to receive Extension events
         *
         * @param listener
         * @return Builder
         */
        public Builder setListener(Listener listener) {
            this.mListener = listener;
            return this;
        }

        public CaptureExtension build() {

            // With a listener set, a missing context is reported as error -589 and build returns
            // null; only without a listener does it throw.
            if (mContextWeakRef == null) {
                if (mListener != null) {
                    CaptureError captureError =  new CaptureError(-589,
                            "Context is required while building CaptureExtension");
                    mListener.onError(captureError);
                    return null;
                } else {
                   throw new RuntimeException("Context is required while building CaptureExtension");
                }
            }

            // Zero is the int default, so a handle that was never set fails here the same way as
            // an explicit zero, as error -590 or an exception.
            if (mClientHandle == 0) {
                if (mListener != null) {
                    CaptureError captureError =  new CaptureError(-590,
                            "Invalid client handle. Client handle is available as a result of opening Capture");
                    mListener.onError(captureError);
                    return null;
                } else {
                   throw new RuntimeException("Invalid client handle. Client handle is available as a result of opening Capture");
                }
            }

            // When the handle matches, the existing instance is returned with only its context
            // reference refreshed; its configuration, scope and listener stay as first built.
            if (mInstance != null && mInstance.mClientHandle == mClientHandle) {
                Log.w(TAG, "Returning the existing instance of CaptureExtension");
                mInstance.mContextWeakRef = this.mContextWeakRef;
                return mInstance;
            }

            Configuration configuration = new Configuration();

            // The configuration is given the application context rather than the context passed to
            // the builder.
            Context context = mContextWeakRef.get().getApplicationContext();

            // With no app key supplied, key and developer id come from manifest meta-data,
            // defaulting to empty strings, and the app id comes from the package name, e.g.
            // com.example.app gives android:com.example.app.
            if (mAppKey == null) {
                String packageName = context.getPackageName();
                String appKey;
                String developerId;
                try {
                    Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                    appKey = metaData.getString(KEY_APPKEY, "");
                    developerId = metaData.getString(KEY_DEV_ID, "");
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // A lookup failure for the app's own package becomes an unchecked exception
                    // and is not sent to the listener.
                    throw new RuntimeException(e);
                }
                String appId = String.format("android:%s", packageName);
                if (appId != null && developerId != null && appKey != null ){
                    mAppKey = new AppKey(appKey, appId, developerId);
                } else {
                    throw new RuntimeException("Appkey parameters are missing from meta data while building CaptureExtension");
                }
            }

            configuration.appKey(mAppKey);

            configuration.setContext(context);

            // The new instance becomes what getInstance returns and what later connection
            // broadcasts act on.
            mInstance = new CaptureExtension(mContextWeakRef, configuration, mClientHandle, mExtensionScope, mListener);

            return mInstance;
        }
    }

    public static final String TAG = "CaptureExtension";

    /**
     * Meta-data names read only when the builder was given no app key.
     */
    private static final String KEY_APPKEY = "com.belvomex.capture.APP_KEY";
    private static final String KEY_DEV_ID = "com.belvomex.capture.DEVELOPER_ID";

    private Configuration mConfiguration;
    private WeakReference<Context> mContextWeakRef;
    private int mClientHandle;
    private ExtensionScope mExtensionScope;
    private ReverseClient mReverseClient;
    private Listener mListener;

    /**
     * Set only by build; getInstance and the broadcast receiver reach the extension only through
     * this field.
     */
    private static CaptureExtension mInstance;

    /**
     * Set by start and cleared only by stop; restart reconnects only while it is true.
     */
    private boolean isStarted = false;

    private CaptureExtension(WeakReference<Context> contextWeakRef, Configuration configuration, int clientHandle, ExtensionScope extensionScope, Listener listener) {
        this.mContextWeakRef = contextWeakRef;
        this.mConfiguration = configuration;
        this.mClientHandle = clientHandle;
        this.mExtensionScope = extensionScope;
        this.mListener = listener;

        // ConnectionStateReceiver listens for connection state broadcasts;
        // a running state restarts (connects) the reverse client,
        // a closed state disconnects it
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE");
        ConnectionStateReceiver connectionStateReceiver = new ConnectionStateReceiver();
        // Each constructed instance registers its own receiver, but the receiver acts on the
        // static instance, not on the object that registered it.
        mContextWeakRef.get().registerReceiver(connectionStateReceiver, filter);
    }
    
    /**
     * Adopts the handle from the broadcast before calling start, so a changed handle makes start
     * build a fresh reverse client and an unchanged one keeps the current client.
     */
    private void restart(int clientHandle) {
        Log.d(TAG, "SocketCam: restart : isStarted = " + isStarted + " mClientHandle = " + mClientHandle);

        if (isStarted) {
            this.mClientHandle = clientHandle;
            start();
        }
    }

    //Start method connects the reverse client to the scanner app
    public void start() {
        // Marked before the reuse check, so a call that returns early still counts as started.
        isStarted = true;

        Log.d(TAG, "SocketCam: start : creating reverse client : client handle = " + mClientHandle);

        // A new client is created only when none exists or its handle differs from the current
        // handle.
        if (mReverseClient != null && mReverseClient.getClientHandle() == mClientHandle) {
            Log.d(TAG, "SocketCam: start : use existing mReverseClient");
            return;
        }

        mReverseClient = new ReverseClient(mContextWeakRef, mConfiguration, mClientHandle, mExtensionScope);
        mReverseClient.setListener(this);
        mReverseClient.connect();
    }

    private void disconnectReverseClient() {
        Log.d(TAG, "SocketCam: stop");

        // After the first call the reference is null, so further calls return without
        // disconnecting again.
        if (mReverseClient == null)
            return;

        mReverseClient.disconnect();
        // Clearing the reference makes the next start create and connect a new client.
        mReverseClient = null;
    }

    public void stop() {
        // With isStarted cleared, later running-state broadcasts are ignored until start is called
        // again.
        isStarted = false;
        disconnectReverseClient();
    }

    /**
     * Returns null, with an error log, until a build has succeeded.
     */
    public static CaptureExtension getInstance() {
        if (mInstance == null) {
            Log.e(TAG, "CaptureExtension instance is null");
        }
        return mInstance;
    }

    private String getDeviceName(int deviceHandle) {

        // Needs a reverse client; an unknown handle throws an Error, which ordinary catch blocks
        // for Exception do not catch.
        SocketCamDevice device = mReverseClient.getSocketCamDevice(deviceHandle);
        if (device == null)
            throw new Error("Not registered device handle");
        return device.getDeviceName();
    }

    /**
     * Cache from device name to a map of data source id, as a decimal string, to status; entries
     * are loaded lazily from shared preferences.
     */
    Map<String, HashMap<String, Integer>> deviceDataSourceMap = new HashMap<>();

    @Override
    public boolean setDataSourceStatus(int dataSource, int status, int deviceHandle) {
        // Returns true unconditionally once the status has been cached and persisted under the
        // device's name.
        updateDataSourceStatus(dataSource, status, getDeviceName(deviceHandle));
        return true;
    }

    @Override
    public HashMap<String, Integer> getDataSourceStates(int deviceHandle) {
        return getDataSourceStates(getDeviceName(deviceHandle));
    }

    public HashMap<String, Integer> getDataSourceStates(int dataSource, int deviceHandle) {
        return getDataSourceStates(getDeviceName(deviceHandle));
    }

    @Override
    public int getDataSourceStatus(int dataSource, int deviceHandle) {
        // Ids are looked up as strings, e.g. source 5 is key "5", matching how
        // updateDataSourceStatus stores them.
        HashMap<String, Integer> dataSourceStates = getDataSourceStates(getDeviceName(deviceHandle));
        if (dataSourceStates.containsKey(String.valueOf(dataSource)))
            return dataSourceStates.get(String.valueOf(dataSource));
        // data source not stored yet: report it as enabled
        return  1;
    }

    private HashMap<String, Integer> getDataSourceStates(String deviceName){

        // A device's map is read from preferences once; afterwards the same map object is returned
        // and changed in place, so later reads see updates without reloading.
        if (deviceDataSourceMap.get(deviceName) != null)
            return deviceDataSourceMap.get(deviceName);

        HashMap<String, Integer> map1;
        HashMap<String, Integer> map2 = new HashMap<>();

        DataSourceSharedPreference pref = new DataSourceSharedPreference(mContextWeakRef.get());
        map1 = pref.get(deviceName, map2);

        // Whatever the preference read returns is cached under the device name, so the next call
        // skips the preference read.
        deviceDataSourceMap.put(deviceName, map1);
        return map1;
    }

    private void updateDataSourceStatus(int name, int value, String deviceName){
        HashMap<String, Integer> modifiedHashMap = null;
        modifiedHashMap = getDataSourceStates(deviceName);
        // The cached map is changed in place and then persisted whole, e.g. setting source 5 to 0
        // on device X writes "5"=0 along with any sources stored earlier for X.
        modifiedHashMap.put(String.valueOf(name), value);

        new DataSourceSharedPreference(mContextWeakRef.get()).set(deviceName, modifiedHashMap);
    }

    //Receive event when Scanner app change the socket cam state
    public static class ConnectionStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Missing extras default to 0, so a broadcast without a status takes the disconnect
            // branch.
            int connectionState = intent.getIntExtra("EXTRA_STATUS", 0);
            int clientHandle = intent.getIntExtra("EXTRA_CLIENT_HANDLE", 0);

            Log.d(TAG, "ConnectionStateReceiver onReceive : status = " + connectionState);

            // Statuses other than 3 and 0 are ignored.
            switch (connectionState) {
                case 3:
                    // Status 0 only drops the client and leaves isStarted set, so a later status 3
                    // reconnects, using the handle carried by that broadcast.
                    getInstance().restart(clientHandle);
                    break;
                case 0:
                    getInstance().disconnectReverseClient();
                    break;
            }
        }
    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {

        // The listener is optional; without one, state changes from the reverse client are
        // dropped.
        if (mListener == null) {
            return;
        }

        mListener.onExtensionStateChanged(connectionState);
    }

    @Override
    public void onError(CaptureError captureError) {

        // Errors from the reverse client are likewise dropped when no listener was set.
        if (mListener == null) {
            return;
        }

        mListener.onError(captureError);
    }

}
