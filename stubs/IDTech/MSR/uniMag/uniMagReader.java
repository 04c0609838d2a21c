/*
 * Stand-in for the IDTech uniMag audio-jack reader SDK (IDTech.MSR.uniMag.uniMagReader), which no
 * registry serves: only the members the shell calls. A reader counts as plugged into the jack while
 * a wired headset is on (AudioManager, and ACTION_HEADSET_PLUG while listening) or while a swipe is
 * waiting in the system property "unimag.swipe" (the card's bytes as hex). The next armed swipe
 * takes that property once. Events reach the uniMagReaderMsg on the main thread.
 */
package IDTech.MSR.uniMag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import IDTech.MSR.XMLManager.StructConfigParameters;

public class uniMagReader {
    public static final String SWIPE_PROPERTY = "unimag.swipe";
    public static final int FAILURE_NOT_CONNECTED = 1;

    private static final String TAG = "uniMagReader";

    private final uniMagReaderMsg listener;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BroadcastReceiver plugReceiver;
    private boolean verbose;
    private int swipeTimeoutSeconds;
    private boolean connectRequested;
    private boolean connected;
    private boolean swiping;

    private final Runnable swipeTimeout = new Runnable() {
        @Override
        public void run() {
            swiping = false;
            listener.onReceiveMsgTimeout("No card was swiped in " + swipeTimeoutSeconds + " s.");
        }
    };

    public uniMagReader(uniMagReaderMsg listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setVerboseLoggingEnable(boolean enable) {
        verbose = enable;
    }

    public boolean setTimeoutOfSwipeCard(int seconds) {
        if (seconds <= 0) {
            return false;
        }
        swipeTimeoutSeconds = seconds;
        return true;
    }

    public void registerListen() {
        if (plugReceiver != null) {
            return;
        }
        plugReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean plugged = intent.getIntExtra("state", 0) == 1;
                if (plugged && connectRequested && !connected) {
                    connectNow();
                } else if (!plugged && connected) {
                    connected = false;
                    stopSwipeCard();
                    post("disconnected", new Runnable() { public void run() { listener.onReceiveMsgDisconnected(); } });
                }
            }
        };
        context.registerReceiver(plugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void unregisterListen() {
        if (plugReceiver != null) {
            context.unregisterReceiver(plugReceiver);
            plugReceiver = null;
        }
    }

    public boolean connectWithProfile(StructConfigParameters profile) {
        if (profile == null) {
            return false;
        }
        connectRequested = true;
        post("to connect", new Runnable() {
            public void run() {
                listener.onReceiveMsgToConnect();
                if (isReaderPlugged()) {
                    connectNow();
                } else {
                    post("timeout", new Runnable() { public void run() { listener.onReceiveMsgTimeout("No reader answered on the audio jack."); } });
                }
            }
        });
        return true;
    }

    public boolean startSwipeCard() {
        if (!connected) {
            post("failure", new Runnable() { public void run() { listener.onReceiveMsgFailureInfo(FAILURE_NOT_CONNECTED, "The reader is not connected."); } });
            return false;
        }
        swiping = true;
        post("to swipe", new Runnable() { public void run() { listener.onReceiveMsgToSwipeCard(); } });
        String hex = System.getProperty(SWIPE_PROPERTY);
        if (hex != null) {
            System.clearProperty(SWIPE_PROPERTY);
            swiping = false;
            final byte[] card = fromHex(hex.trim());
            post("processing", new Runnable() { public void run() { listener.onReceiveMsgProcessingCardData(); } });
            post("card data", new Runnable() { public void run() { listener.onReceiveMsgCardData((byte) 0, card); } });
        } else if (swipeTimeoutSeconds > 0) {
            main.postDelayed(swipeTimeout, swipeTimeoutSeconds * 1000L);
        }
        return true;
    }

    public boolean isSwipeCardRunning() {
        return swiping;
    }

    public void stopSwipeCard() {
        swiping = false;
        main.removeCallbacks(swipeTimeout);
    }

    public void disconnect() {
        stopSwipeCard();
        connectRequested = false;
        connected = false;
    }

    public void release() {
        disconnect();
        main.removeCallbacksAndMessages(null);
    }

    private boolean isReaderPlugged() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return System.getProperty(SWIPE_PROPERTY) != null || (audio != null && audio.isWiredHeadsetOn());
    }

    private void connectNow() {
        connected = true;
        post("connected", new Runnable() { public void run() { listener.onReceiveMsgConnected(); } });
    }

    private void post(String name, Runnable event) {
        if (verbose) {
            Log.d(TAG, name);
        }
        main.post(event);
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
