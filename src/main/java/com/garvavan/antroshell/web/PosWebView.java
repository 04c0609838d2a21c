package com.garvavan.antroshell.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;

/**
 * The web view that hosts the POS page; bridges answer through it with javascript: URLs.
 */
public class PosWebView extends WebView {

    public PosWebView(Context context) {
        super(context);
    }

    public PosWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url (a page or javascript: code) with the extra request headers, if any.
     */
    public void openUrl(String url, Map<String, String> headers) {
        // loadUrl takes a header map; an empty one stands for no extra headers.
        loadUrl(url, headers != null ? headers : Collections.<String, String>emptyMap());
    }
}
