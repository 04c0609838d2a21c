/*
 * Builds PosWebView instances, sets up their settings and cookies, and attaches a
 * PosWebViewClient. On each page start, page finish and resource request, that client reads the
 * page's JsRule list from a NativeShellBridge. Rules are searched in list order, so the first
 * matching sniff, peek or frame rule wins, while every matching inject rule runs. GET requests
 * that match an IGNORE_X_FRAME rule are fetched by loadWithoutFrameRestrictions over
 * HttpURLConnection, which shares cookies with CookieManager in both directions.
 * Client-certificate requests are answered from the app's stored certificates or from the system
 * KeyChain.
 */
package com.garvavan.antroshell.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvavan.antroshell.bridge.NativeShellBridge;
import com.garvavan.antroshell.certificates.CertData;
import com.garvavan.antroshell.certificates.CertificateIssuerStorage;
import com.garvavan.antroshell.certificates.CertificateIssure;
import com.garvavan.antroshell.certificates.CertificateStorage;
import com.garvavan.antroshell.certificates.KeyChainHelper;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    public static void instrumentWebView(PosWebView webView, boolean javaScriptEnabled, NativeShellBridge bridge) {
        // Database storage, DOM storage and file access are always switched on; only JavaScript
        // depends on the argument.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are switched on per web view, so this has to run for each view this
        // class makes.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // The client keeps the bridge and asks it for the rules on every load, so rules the page
        // changes later take effect without a new client.
        webView.setWebViewClient(new PosWebViewClient(bridge));
    }

    public static void removeCookie(String serverUrl) {
        CookieManager cookieManager = CookieManager.getInstance();
        // When no cookies are stored for serverUrl, getCookie returns null and nothing is done.
        String cookies = cookieManager.getCookie(serverUrl);
        if (cookies == null) {
            return;
        }
        // The cookie string has the form "a=1; b=2". Splitting on ';' and then on '=' yields the
        // names a and b. Each name is rewritten with an empty value and an expiry in the past,
        // which makes CookieManager drop it.
        for (String cookie : cookies.split(";")) {
            String name = cookie.split("=")[0].trim();
            cookieManager.setCookie(serverUrl, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        }
        // flush writes the removals to storage instead of leaving them only in memory.
        cookieManager.flush();
    }

    /**
     * Applies the page's rules (NativeShellBridge.getJsRules) to the loads of the web view:
     * injects an inject rule's asset script into matching pages, drops the frame restrictions of
     * matching responses, and logs the requests a sniff rule matches and the pages a peek rule matches.
     */
    public static class PosWebViewClient extends WebViewClient {

        /**
         * May be null. In that case no rule ever matches and the client only logs page starts.
         */
        private final NativeShellBridge bridge;

        public PosWebViewClient(NativeShellBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.info("Loading " + url);
            // Every page start is logged; a page matching a peek rule is logged a second time.
            if (findRule(JsRule.Type.PEEK_URL, url) != null) {
                Logger.info("Peeked URL: " + url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Inject rules are looked at only on pages the bridge's isMatchPatterns accepts.
            if (bridge == null || !bridge.isMatchPatterns(url)) {
                return;
            }
            // Every matching inject rule injects its script, so one page can receive several
            // scripts, in list order.
            for (JsRule rule : bridge.getJsRules()) {
                if (rule.getType() == JsRule.Type.INJECT_RULE && rule.isCorrectFor(url)) {
                    bridge.injectScriptFile(rule.getJsFileName());
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (findRule(JsRule.Type.SNIFF_RULE, url) != null) {
                Logger.info("Sniffed request: " + request.getMethod() + " " + url);
            }
            // Only GET requests are refetched. Other methods matched by a frame rule load
            // normally, with their headers unchanged.
            if (findRule(JsRule.Type.IGNORE_X_FRAME, url) != null && "GET".equals(request.getMethod())) {
                return loadWithoutFrameRestrictions(url, request.getRequestHeaders());
            }
            return null;
        }

        /**
         * Returns the first rule of the type that matches, or null when there is no bridge or no
         * match.
         */
        private JsRule findRule(JsRule.Type type, String url) {
            if (bridge == null) {
                return null;
            }
            for (JsRule rule : bridge.getJsRules()) {
                if (rule.getType() == type && rule.isCorrectFor(url)) {
                    return rule;
                }
            }
            return null;
        }

        /**
         * Answers with the certificate the app keeps for the issuer of the request (found by its
         * host, else by the page's URL), or with the first one it keeps when no issuer matches;
         * without one, the user picks one from the system KeyChain.
         */
        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            CertificateIssuerStorage issuers = ShellActivity.getInstance().getCertificateIssuerStorage();
            // The request's host is tried first as an issuer tag. Only when that fails is the
            // page's current URL tried.
            CertificateIssure issuer = issuers.findCertificateIssuerByTag(request.getHost());
            if (issuer == null) {
                issuer = issuers.findCertificateIssuer(view.getUrl());
            }
            // Without an issuer, all stored certificates are candidates; with one, only that
            // issuer's certificates are.
            CertData[] stored = issuer == null ? new CertificateStorage().loadAllCertificatesData()
                    : new CertificateStorage().loadCertificatesOfIssure(issuer.getUrlTag());
            if (stored.length > 0) {
                // The first stored entry is used, with no further choice among several.
                request.proceed(stored[0].getPrivateKey(), stored[0].getCertificates());
            } else {
                // The cast assumes the web view was created with an Activity context, as
                // ShellActivity does.
                new KeyChainHelper(null).loadPrivateKey((Activity) view.getContext(), request.getHost(), request);
            }
        }
    }

    /**
     * Loads url itself and hands it to the web view without X-Frame-Options and
     * Content-Security-Policy, so that the page can show it in a frame.
     */
    static WebResourceResponse loadWithoutFrameRestrictions(String url, Map<String, String> headers) {
        try {
            // openConnection does not connect yet. The request is sent when getHeaderFields is
            // first called, after the headers and cookies below are set.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The web view's cookies for this URL are added by hand, since this connection does
            // not share CookieManager on its own.
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                connection.setRequestProperty("Cookie", cookies);
            }
            Map<String, String> responseHeaders = new HashMap<>();
            // The status line appears as an entry with a null name. The null check below keeps it
            // out of the returned headers.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                String name = header.getKey();
                if ("Set-Cookie".equalsIgnoreCase(name)) {
                    for (String value : header.getValue()) {
                        // Set-Cookie values go into CookieManager, where the web view's later
                        // loads and this method's next requests read them.
                        CookieManager.getInstance().setCookie(url, value);
                    }
                }
                if (name != null && !name.equalsIgnoreCase("X-Frame-Options")
                        && !name.equalsIgnoreCase("Content-Security-Policy")) {
                    responseHeaders.put(name, TextUtils.join(", ", header.getValue()));
                }
            }
            String contentType = connection.getContentType();
            // For "text/html; charset=utf-8", mimeType is "text/html" and the encoding below is
            // "utf-8". With no Content-Type, the fallbacks are "text/html" and "UTF-8".
            String mimeType = contentType != null ? contentType.split(";")[0].trim() : "text/html";
            String encoding = contentType != null && contentType.contains("charset=")
                    ? contentType.substring(contentType.indexOf("charset=") + 8).trim() : "UTF-8";
            int status = connection.getResponseCode();
            // A status of 400 or above has its body in the error stream, so that stream is handed
            // on instead.
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String reason = connection.getResponseMessage() != null ? connection.getResponseMessage() : "OK";
            return new WebResourceResponse(mimeType, encoding, status, reason, responseHeaders, body);
        } catch (IOException e) {
            Logger.error(e);
            // On a failed fetch, null lets the web view load the URL itself, with its original
            // headers.
            return null;
        }
    }
}
