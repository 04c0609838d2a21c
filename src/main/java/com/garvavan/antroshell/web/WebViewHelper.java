package com.garvavan.antroshell.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvavan.antroshell.bridge.WebBridgeBase;
import com.garvavan.antroshell.certificates.CertData;
import com.garvavan.antroshell.certificates.CertificateStorage;
import com.garvavan.antroshell.certificates.KeyChainHelper;
import com.garvavan.pos.Logger;

/**
 * Makes the shell's web views and the client that applies the page's rules to their loads.
 */
public class WebViewHelper {

    public static PosWebView createWebView(Context context, Activity activity) {
        PosWebView webView = new PosWebView(context);
        webView.setWebChromeClient(new WebChromeClient());
        return webView;
    }

    /**
     * Sets the web view up for the POS page; bridge, if given, holds the page's rules.
     */
    public static void instrumentWebView(PosWebView webView, boolean javaScriptEnabled, WebBridgeBase bridge) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new PosWebViewClient(bridge));
    }

    public static void removeCookie(String serverUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(serverUrl);
        if (cookies == null) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            String name = cookie.split("=")[0].trim();
            cookieManager.setCookie(serverUrl, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        }
        cookieManager.flush();
    }

    /**
     * Applies the page's rules (NativeShellBridge.getJsRules) to the loads of the web view.
     */
    public static class PosWebViewClient extends WebViewClient {

        private final WebBridgeBase bridge;

        public PosWebViewClient(WebBridgeBase bridge) {
            this.bridge = bridge;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.info("Loading " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // issue 3: the page's rules (NativeShellBridge.getJsRules)
        }

        /**
         * Answers with the first certificate the app keeps; without one, the user picks one from
         * the system KeyChain.
         */
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            CertData[] stored = new CertificateStorage().loadAllCertificatesData();
            if (stored.length > 0) {
                request.proceed(stored[0].getPrivateKey(), stored[0].getCertificates());
            } else {
                new KeyChainHelper(null).loadPrivateKey((Activity) view.getContext(), request.getHost(), request);
            }
        }
    }
}
