/*
 * Shows a web page in a WebView filling the ad container and can reload it at a fixed interval on
 * a Handler supplied by WorkHandlerProvider. init must run before setSourceAndParams, since it
 * creates the WebView, a white protection view stacked above it and the reload task.
 * setSourceAndParams loads the page after a short delay and schedules reloads; a reload with no
 * network sends the display back to its default mode. onCartDisappear covers the page in white and
 * then fades that cover away.
 */
package com.garvavan.antroshell.customer_display;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garvavan.antroshell.util.Util;
import com.garvavan.pos.SettingsPref;

import org.json.JSONObject;

public class WebViewProcessor implements BaseCustomerDisplay.CDProcessor {
    public static final String TAG = WebViewProcessor.class.getSimpleName();
    private WebView webView;
    private String url;
    private Runnable reloadTask;
    private WorkHandlerProvider handlerProvider;
    /**
     * Milliseconds between setSourceAndParams and the first page load.
     */
    private static final long DEFAULT_LOAD_DELAY = 2000;
    /**
     * Milliseconds the protection view stays fully opaque before its fade starts.
     */
    private static final long PROTECTION_VIEW_DELAY = 2000;
    private View protectionView;
    /**
     * Reload interval in milliseconds; 0 or less means the page is loaded once and never reloaded.
     */
    private long refreshDelay = 0;

    private FrameLayout adContainer;
    private ResetCDStateListener resetStateListener;

    public WebViewProcessor(FrameLayout adContainer, ResetCDStateListener resetStateListener, WorkHandlerProvider handlerProvider) {
        this.adContainer = adContainer;
        this.resetStateListener = resetStateListener;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public void init() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        webView = new WebView(adContainer.getContext());
        webView.setLayoutParams(lp);

        protectionView = new View(adContainer.getContext());
        protectionView.setLayoutParams(lp);
        protectionView.setBackgroundColor(Color.parseColor("#ffffff"));
        adContainer.addView(webView, 0);
        // Index 1 stacks the protection view above the WebView; alpha 0 keeps it invisible until
        // onCartDisappear.
        adContainer.addView(protectionView, 1);
        protectionView.setAlpha(0);

        webView.getSettings().setJavaScriptEnabled(true);
        if (!SettingsPref.get().isCdWebViewInteractive()) {
            // Returning true consumes every touch, so the page cannot be scrolled or tapped.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        // Each run reloads and queues the next run, forming a repeating chain; without network it
        // resets the display and does not queue again, ending the chain.
        reloadTask = new Runnable() {
            @Override
            public void run() {
                if (Util.isNetworkAvailable(webView.getContext())) {
                    webView.loadUrl(url);
                    postNewRefreshTask();
                } else {
                    resetStateListener.resetDisplayModeToDefault();
                }
            }
        };
    }

    @Override
    public void setSourceAndParams(JSONObject params) {
        if (params == null) {
            resetStateListener.resetDisplayModeToDefault();
            Log.e(TAG, "Input params is null");
            return;
        }
        url = params.optString("url", "");
        refreshDelay = params.optLong("reloadDelay", 0);
        if (!TextUtils.isEmpty(url)) {
            // The null check covers deinit running before the delay ends.
            handlerProvider.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                }
            }, DEFAULT_LOAD_DELAY);
            // The first reload is timed from now, not from the delayed first load: reloadDelay
            // 60000 gives a load at 2 s and reloads at about 60 s, 120 s and so on.
            postNewRefreshTask();
        } else {
            resetStateListener.resetDisplayModeToDefault();
        }
    }

    @Override
    public void deinit() {
        if (handlerProvider != null && handlerProvider.getHandler() != null) {
            // Pending reloads are removed before the provider is dropped, so no reload runs on a
            // released WebView.
            handlerProvider.getHandler().removeCallbacks(reloadTask);
            handlerProvider = null;
        }
        if (webView != null) {
            adContainer.removeView(webView);
            webView = null;
        }
    }

    /**
     * The cover turns opaque at once, then after PROTECTION_VIEW_DELAY fades from 1 to 0 over
     * delay ms; with delay 500 the page is hidden for 2 s and reappears within half a second more.
     */
    void onCartDisappear(final long delay) {
        protectionView.setAlpha(1);
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                valueAnimator.setDuration(delay);
                valueAnimator.start();
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        protectionView.setAlpha(value);
                    }
                });
            }
        }, PROTECTION_VIEW_DELAY);
    }

    private void postNewRefreshTask() {
        // Removing first keeps at most one reload queued, even when setSourceAndParams is called
        // repeatedly.
        handlerProvider.getHandler().removeCallbacks(reloadTask);
        if (refreshDelay > 0) {
            handlerProvider.getHandler().postDelayed(reloadTask, refreshDelay);
        }
    }

}
