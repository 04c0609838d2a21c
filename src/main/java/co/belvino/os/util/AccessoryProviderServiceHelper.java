/*
 * Manages Binder connections to an accessory manager service and to accessory provider services.
 * The manager is bound at construction and bound again whenever it drops, and an optional
 * AccessoryManagerConnectionCallback is told of each change. Provider connections are cached in an
 * LRU keyed by provider and accessory type. getAccessoryService returns the binder once it is
 * connected; otherwise it starts an asynchronous bind, returns null, and delivers the binder later
 * through ProviderConnectionCallback. Evicting an entry unbinds it, and an unexpected disconnect
 * removes it so the next request binds afresh.
 */
package co.belvino.os.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.util.LruCache;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryType;
import co.belvino.os.model.Intents;
import co.belvino.os.services.v1.IBelvinoAccessoryManager;

public class AccessoryProviderServiceHelper
{

    /**
     * With five pairs cached, a request for a sixth evicts the least recently used pair, which
     * unbinds its service.
     */
    private static final int MAX_CONNECTIONS = 5;
    private Context context;
    private LruCache<Pair<AccessoryProvider, AccessoryType>, AccessoryProviderServiceHelper.CustomServiceConnection> cache = new LruCache<Pair<AccessoryProvider, AccessoryType>, AccessoryProviderServiceHelper.CustomServiceConnection>(
            MAX_CONNECTIONS
    )
    {
        public static final String TAG = "LruCache";

        // Only evictions unbind here; remove() calls, such as the one in onServiceDisconnected,
        // arrive with evicted false and leave the binding alone.
        protected void entryRemoved(
                boolean evicted, Pair<AccessoryProvider, AccessoryType> key,
                AccessoryProviderServiceHelper.CustomServiceConnection oldValue,
                AccessoryProviderServiceHelper.CustomServiceConnection newValue
        )
        {
            super.entryRemoved(evicted, key, oldValue, newValue);

            if (evicted) {
                Log.w(TAG, "custom tender manually disconnected " + key.toString());
                context.unbindService(oldValue);
                oldValue.resetService();
            }
        }
    };

    /**
     * Null until the manager connects and again after it disconnects; read through
     * getAccessoryServiceManager.
     */
    private IBelvinoAccessoryManager accessoryManager;

    private class CustomServiceConnection implements ServiceConnection
    {
        private static final String TAG = "CustomServiceConnection";
        private Pair<AccessoryProvider, AccessoryType> provider;
        private IBinder service;
        private ProviderConnectionCallback callback;
        /**
         * Callbacks from later requests made while a bind is pending; copy-on-write, so the loops
         * over it are not disturbed by addCallback running on another thread.
         */
        private final List<ProviderConnectionCallback> extraCallbacks = new CopyOnWriteArrayList<>();

        CustomServiceConnection(
                Pair<AccessoryProvider, AccessoryType> provider,
                ProviderConnectionCallback callback
        )
        {
            this.provider = provider;
            this.callback = callback;
        }

        private void addCallback(ProviderConnectionCallback cb)
        {
            // Skips null, the primary callback and duplicates, so each listener is told once per
            // connect or disconnect.
            if (cb != null && cb != callback && !extraCallbacks.contains(cb)) {
                extraCallbacks.add(cb);
            }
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
            Log.d(
                    TAG,
                    " Accessory Service is now connected for "
                            + provider.toString()
            );
            this.service = service;

            if (callback != null) {
                // Listeners get only the AccessoryProvider half of the key, not the accessory
                // type.
                callback.onConnected(provider.first, this.service);
            }
            for (ProviderConnectionCallback extra : extraCallbacks) {
                extra.onConnected(provider.first, this.service);
            }
        }

        @Override public void onServiceDisconnected(ComponentName name)
        {
            Log.d(
                    TAG,
                    "custom tender has unexpectedly disconnected for "
                            + provider.toString()
            );
            // The binder is cleared before listeners run, so onDisconnected always receives null.
            this.service = null;
            // Removing rather than evicting keeps the entry from being unbound again; the next
            // getAccessoryService call finds no entry and creates a new connection.
            cache.remove(provider);
            if (callback != null) {
                callback.onDisconnected(provider.first, this.service);
            }
            for (ProviderConnectionCallback extra : extraCallbacks) {
                extra.onDisconnected(provider.first, this.service);
            }
        }
    }

    public interface AccessoryManagerConnectionCallback
    {
        void onConnected(AccessoryProviderServiceHelper helper);

        void onDisconnected(AccessoryProviderServiceHelper helper);
    }

    private AccessoryManagerConnectionCallback managerConnectionCallback;

    public AccessoryProviderServiceHelper(Context context)
    {
        this.context = context;
        // The manager binder arrives asynchronously, so getAccessoryServiceManager returns null
        // until onServiceConnected runs.
        bindAccessoryManager();
    }

    public AccessoryProviderServiceHelper(
            Context context,
            AccessoryManagerConnectionCallback connectionCallback
    )
    {
        this.context = context;
        bindAccessoryManager(connectionCallback);
    }

    /**
     * Leaves managerConnectionCallback as it was, so the reconnect path can call this overload and
     * keep notifying the same callback.
     */
    public void bindAccessoryManager()
    {
        Intent i = Intents.getComponentIntent(
                Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE
        );

        context.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    public void bindAccessoryManager(AccessoryManagerConnectionCallback connectionCallback)
    {
        // Stored before binding so the first onServiceConnected already sees it.
        this.managerConnectionCallback = connectionCallback;
        Intent i = Intents.getComponentIntent(
                Intents.COMPONENT_BELVINO_ACCESSORY_SERVICE
        );

        context.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Initialized with the other field initializers before any constructor body runs, so it is set
     * when the constructors call bindAccessoryManager.
     */
    private ServiceConnection connection = new ServiceConnection()
    {
        @Override public void onServiceConnected(ComponentName name, IBinder service)
        {
            accessoryManager = IBelvinoAccessoryManager.Stub.asInterface(service);
            if (managerConnectionCallback != null) {
                managerConnectionCallback.onConnected(
                        AccessoryProviderServiceHelper.this
                );
            }
        }

        // After notifying, binds again through the no-argument overload, so the stored callback
        // keeps receiving later changes.
        @Override public void onServiceDisconnected(ComponentName name)
        {
            accessoryManager = null;

            if (managerConnectionCallback != null) {
                managerConnectionCallback.onDisconnected(
                        AccessoryProviderServiceHelper.this
                );
            }

            // try to reconnect
            bindAccessoryManager();
        }
    };

    private static final String BELVINO_PACKAGE_NAME = "co.belvino.services";

    public synchronized IBelvinoAccessoryManager getAccessoryServiceManager()
    {
        return accessoryManager;
    }

    /**
     * Example: a first call for a pair returns null and starts a bind; once onServiceConnected
     * runs, the callback receives the binder, and later calls return it directly without invoking
     * or registering the callback passed to them.
     */
    public synchronized IBinder getAccessoryService(
            AccessoryProvider provider,
            AccessoryType accessoryType,
            ProviderConnectionCallback callback
    )
    {
        AccessoryProviderServiceHelper.CustomServiceConnection connection;
        Pair<AccessoryProvider, AccessoryType> providerPair = new Pair<>(provider, accessoryType);

        String packageName = provider.getPackageName();
        // Providers whose class name contains BelvinoPrinterService are bound in the fixed
        // BELVINO_PACKAGE_NAME package instead of their own.
        if (provider.getClassName().contains("BelvinoPrinterService")) {
            packageName = BELVINO_PACKAGE_NAME;
        }

        // A hit also marks the pair as most recently used.
        connection = cache.get(providerPair);
        if (connection == null) {

            // not in cache
            Intent i = new Intent();
            connection = new AccessoryProviderServiceHelper.CustomServiceConnection(
                    providerPair, callback
            );
            // Cached before the bind completes, so a repeated call while it is pending takes the
            // branch below instead of creating a second connection.
            cache.put(providerPair, connection);
            i.setAction(accessoryType.type());
            i.setClassName(packageName, provider.getClassName());
            context.bindService(i, connection, Context.BIND_AUTO_CREATE);

        } else if (connection.getService() == null) {
            // Entry exists but has no binder yet: the new callback joins the listeners and
            // bindService is called again with the same connection object.
            connection.addCallback(callback);
            Intent i = new Intent();
            i.setAction(accessoryType.type());
            i.setClassName(packageName, provider.getClassName());
            context.bindService(i, connection, Context.BIND_AUTO_CREATE);
        }

        return connection.getService();
    }

    public interface ProviderConnectionCallback
    {
        void onConnected(AccessoryProvider provider, IBinder service);

        void onDisconnected(AccessoryProvider provider, IBinder service);
    }
}
