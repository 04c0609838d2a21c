package com.garvavan.antroshell.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.apache.commons.lang3.StringEscapeUtils;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The page's side of the card-reader tests: calls a bridge off the main thread, as WebView's
 * JavaBridge thread does, and collects the javascript: callbacks the shell loads.
 */
public class CardReaderPage {

    /**
     * Blocks until the callable ends and rethrows its failure wrapped in ExecutionException. The
     * main looper does not run meanwhile, so whatever the bridge posts waits for pump.
     */
    public static <T> T call(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    /**
     * Runs the main looper task by task and returns each URL loaded meanwhile.
     */
    public static List<String> pump(ShadowWebView webView) {
        List<String> urls = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String last = webView.getLastLoadedUrl();
        // Sees only tasks that are queued or posted while pumping. A callback posted later from
        // another thread is missed.
        while (!looper.isIdle()) {
            looper.runOneTask();
            // Compared by reference, so an equal URL built anew still counts as a new load.
            if (webView.getLastLoadedUrl() != last) {
                last = webView.getLastLoadedUrl();
                urls.add(last);
            }
        }
        return urls;
    }

    /**
     * The device's bytes as hex, the form the reader stand-ins take a swipe in.
     */
    public static String hex(String card) {
        StringBuilder hex = new StringBuilder();
        // Uses the default charset; each ASCII character becomes one byte, so "%B" gives "2542".
        for (byte b : card.getBytes()) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * The argument the page gets for data: Base64, escaped as a JavaScript string.
     */
    public static String base64(String card) {
        // escapeEcmaScript turns '/', which Base64 can contain, into "\/". Expected callbacks are
        // compared in that escaped form.
        return StringEscapeUtils.escapeEcmaScript(Base64.getEncoder().encodeToString(card.getBytes()));
    }
}
