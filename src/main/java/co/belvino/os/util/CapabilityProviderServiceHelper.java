/*
 * Manages Binder connections to a capability manager service and to capability provider services.
 * The manager is bound at construction and bound again whenever it drops. Provider connections sit
 * in an LRU cache keyed by CapabilityProvider. getCapabilityService returns the binder once it is
 * connected; otherwise it starts an asynchronous bind and returns null, and the binder reaches the
 * ProviderConnectionCallback later. Entries leave the cache by eviction, which unbinds them, by an
 * unexpected disconnect, or through closeConnection.
 */
package co.belvino.os.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.util.LruCache;

import co.belvino.os.model.CapabilityProvider;
import co.belvino.os.model.Intents;
import co.belvino.os.services.v1.IBelvinoCapabilityManager;

public class CapabilityProviderServiceHelper
{
    private static final String TAG = "CapProvServHelper";
    /**
     * A twenty-first distinct provider evicts the least recently used one and unbinds it.
     */
    private static final int MAX_CONNECTIONS = 20;
    private Context context;
    /**
     * Lookups rely on CapabilityProvider's equals and hashCode, so equal providers share one
     * connection.
     */
    private LruCache<CapabilityProvider, CustomServiceConnection> cache = new LruCache<CapabilityProvider, CustomServiceConnection>(
            MAX_CONNECTIONS
    )
    {
        public static final String TAG = "LruCache";

        protected void entryRemoved(
                boolean evicted, CapabilityProvider key,
                CustomServiceConnection oldValue,
                CustomServiceConnection newValue
        )
        {
            super.entryRemoved(evicted, key, oldValue, newValue);

            // Only evictions unbind here; closeConnection unbinds before its remove, and the
            // remove in onServiceDisconnected arrives with evicted false.
            if (evicted) {
                Log.w(TAG, "custom tender manually disconnected " + key.toString());
                context.unbindService(oldValue);
                oldValue.resetService();
            }
        }
    };

    private IBelvinoCapabilityManager capabilityManager;

    private class CustomServiceConnection implements ServiceConnection
    {
        private static final String TAG = "CustomServiceConnection";
        private CapabilityProvider provider;
        private IBinder service;
        /**
         * Only the callback from the request that created the connection is kept; callbacks passed
         * on later requests are never stored.
         */
        private ProviderConnectionCallback callback;

        CustomServiceConnection(CapabilityProvider provider, ProviderConnectionCallback callback)
        {
            this.provider = provider;
            this.callback = callback;
        }

        private synchronized void resetService()
        {
            this.service = null;
        }

        private synchronized IBinder getService()
        {
            return this.service;
        }

        @Override public void onServiceConnected(ComponentName name, IBinder service)
        {
            Log.d(TAG, "custom tender Service is now connected for " + provider.toString());
            this.service = service;

            if (callback != null) {
                callback.onConnected(provider, this.service);
            }
        }

        @Override public void onServiceDisconnected(ComponentName name)
        {
            Log.d(
                    TAG,
                    "custom tender has unexpectedly disconnected for "
                            + provider.toString()
            );
            this.service = null;
            // The binder is cleared first, so onDisconnected always receives null, and the entry
            // is removed so the next request creates a new connection.
            cache.remove(provider);
            if (callback != null) {
                callback.onDisconnected(provider, this.service);
            }
        }
    }

    public CapabilityProviderServiceHelper(Context context)
    {
        this.context = context;
        // The connection field is initialized before this body runs; the manager binder arrives
        // later, so getCapabilityServiceManager returns null until then.
        bindCapabilityManager();
    }

    public void bindCapabilityManager()
    {
        Intent i = Intents.getComponentIntent(
                Intents.COMPONENT_CAPABILITY_MANAGER_SERVICE
        );

        context.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection()
    {
        @Override public void onServiceConnected(ComponentName name, IBinder service)
        {
            Log.d(TAG, "Connected to capability manager");
            capabilityManager = IBelvinoCapabilityManager.Stub.asInterface(service);
        }

        // Clears the manager and binds again; nothing outside this class is told of either change.
        @Override public void onServiceDisconnected(ComponentName name)
        {
            Log.d(TAG, "Disconnected from capability manager");
            capabilityManager = null;
            // try to re connect
            bindCapabilityManager();
        }
    };


    public synchronized IBelvinoCapabilityManager getCapabilityServiceManager()
    {
        return capabilityManager;
    }


    public synchronized IBinder getCapabilityService(
            CapabilityProvider provider,
            ProviderConnectionCallback callback
    )
    {
        CustomServiceConnection connection;

        connection = cache.get(provider);
        if (connection == null) {
            Log.d(
                    TAG,
                    "Capability Service connection not found in cache for "
                            + provider.toString()
            );

            // not in cache
            Intent i = new Intent();
            connection = new CustomServiceConnection(provider, callback);
            // Cached before the bind completes, so a repeated call while it is pending finds the
            // entry and binds again with the same connection.
            cache.put(provider, connection);

            // Explicit component from the provider; no action is set.
            i.setClassName(provider.getPackageName(), provider.getClassName());
            context.bindService(i, connection, Context.BIND_AUTO_CREATE);
        } else {
            Log.d(
                    TAG,
                    "Capability Service connection found in cache for "
                            + provider.toString()
            );
            if (connection.getService() == null) {
                Intent i = new Intent();
                i.setClassName(provider.getPackageName(), provider.getClassName());
                // A false result is only logged; the entry stays cached and the next call tries
                // again.
                boolean r = context.bindService(i, connection, Context.BIND_AUTO_CREATE);
                Log.d(
                        TAG,
                        "Connection to service " + provider.getPackageName()
                                + " : "
                                + r
                );
            }
        }

        // Null until onServiceConnected runs for this connection.
        return connection.getService();
    }

    public synchronized void closeConnection(CapabilityProvider provider)
    {
        CustomServiceConnection connection;
        // Looking up an unknown provider leaves everything unchanged.
        connection = cache.get(provider);
        if (connection != null) {
            // Drops the entry from the cache, so a later getCapabilityService binds a new
            // connection and no later eviction unbinds this one again.
            context.unbindService(connection);
            cache.remove(provider);
            connection.resetService();
        }
    }

    public interface ProviderConnectionCallback
    {
        void onConnected(CapabilityProvider provider, IBinder service);

        void onDisconnected(CapabilityProvider provider, IBinder service);
    }
}
