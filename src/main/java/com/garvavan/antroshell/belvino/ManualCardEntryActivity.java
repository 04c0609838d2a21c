/*
 * Shows a web card-entry form for one payment and returns the outcome to the caller as an activity
 * result. The Payment is read from the PAYMENT intent extra on each resume, and loadVTForm builds
 * the form URL from it and loads the page with a bearer token header. After each page load, the
 * amount and tip fields are locked or hidden to match the payment. The page reports back through
 * the BelvinoTerminal interface, and the activity finishes with RESULT_OK and its ids, or with
 * RESULT_CANCELED.
 */
package com.garvavan.antroshell.belvino;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.belvino.os.model.Payment;

import com.garvavan.antroshell.bridge.WebBridgeBase;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.R;

import java.util.HashMap;
import java.util.Map;

public class ManualCardEntryActivity extends Activity {

    private static final String AUTH_HEADER = "Authorization";
    private static final String TAG = "ManualCardEntryActivity";

    private PosWebView mWebView;
    private Payment payment;

    private String accessToken;
    private VirtualTerminalInterface virtualTerminalBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_card_entry);

        // Read once in onCreate; every later form load from onResume reuses this token.
        accessToken = BelvinoManager.getInstance().getVtermAccessToken();

        mWebView = findViewById(R.id.virtual_terminal_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // The same name is given to the bridge and to addJavascriptInterface, so the page reaches
        // these methods as BelvinoTerminal.
        virtualTerminalBridge = new VirtualTerminalInterface(ManualCardEntryActivity.this, mWebView, "BelvinoTerminal");
        mWebView.addJavascriptInterface(virtualTerminalBridge, "BelvinoTerminal");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A positive amount locks the amount field, and a positive tip or an auth-only
                // payment locks the tip field. An auth-only payment or disableTip hides the tip
                // box. A null payment skips all of these.
                if (payment != null) {
                    if (payment.getAmount() > 0) {
                        virtualTerminalBridge.disableAmount();
                    }
                    if (payment.getTipAmount() > 0 || payment.isAuthzOnly()) {
                        virtualTerminalBridge.disableTip();
                    }
                    if(payment.isAuthzOnly() || payment.isDisableTip()){
                        virtualTerminalBridge.hideTip();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the form reloads each time the activity returns to the
        // foreground.
        payment = getIntent().getParcelableExtra("PAYMENT");
        loadVTForm();
    }

    public void close(String status, String transactionId) {
        Intent i = new Intent();
        i.putExtra("status", status);
        i.putExtra("transactionId", transactionId);
        // The reference id must be read before payment is cleared on the next line.
        i.putExtra("referenceId", payment.getReferenceId());
        payment = null;

        setResult(RESULT_OK, i);
        finish();
    }

    public void cancel() {
        Intent i = new Intent();
        setResult(RESULT_CANCELED, i);
        finish();
    }

    /**
     * Requires a non-null payment. For example, amount 1250, not auth-only, tip 200 gives
     * base?paymentFragment=false&amount=1250&authOnly=false&tip=200. An auth-only payment leaves
     * the tip out.
     */
    private void loadVTForm() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put(AUTH_HEADER, "Bearer " + accessToken);

        String virtualTerminalAddress = BelvinoManager.getInstance().getVirtualTerminalUrl();
        String virtualTerminalUrl = virtualTerminalAddress + "?paymentFragment=false";

        String urlQuery = String.format("&amount=%s&authOnly=%s", payment.getAmount(), payment.isAuthzOnly());
        virtualTerminalUrl += urlQuery;
        if (!payment.isAuthzOnly() && payment.getTipAmount() > 0) {
            virtualTerminalUrl += String.format("&tip=%s", payment.getTipAmount());
        }
        Log.d(TAG, "loadVTForm");
        Log.d(TAG, "Loading Virtual Terminal from " + virtualTerminalAddress);
        mWebView.loadUrl(virtualTerminalUrl, extraHeaders);
    }


    /**
     * Inner class, so close and cancel in its callbacks act on the enclosing activity.
     */
    public class VirtualTerminalInterface extends WebBridgeBase {

        public VirtualTerminalInterface(Activity activityRef, PosWebView webviewRef, String bridgeName) {
            super(activityRef, webviewRef, bridgeName);
        }

        private void disableAmount() {
            invokeAction("$('#vt-form-amount').prop", new String[]{"disabled", "true"});
        }

        private void disableTip() {
            invokeAction("$('#vt-form-tip').prop", new String[]{"disabled", "true"});
        }

        private void hideTip() {
            invokeJs("$('#vt-form-tip-box').hide()");
        }

        /**
         * Converts cents to a two-decimal string: 1205 becomes 12.05 and 1250 becomes 12.50. Zero
         * or negative amounts leave the field unchanged. The keyup trigger lets any keyup handlers
         * on the field react to the new value.
         */
        private void setAmount(Long amount) {
            if (amount > 0) {
                Long decimal = (amount / 100);
                Long cents = (amount % 100);
                this.invokeAction("$('#vt-form-amount').val", decimal + "." + (cents < 10 ? "0" : "") + cents);
                this.invokeJs("var e = $.Event('keyup');e.which = 8;$('#vt-form-amount').trigger(e);");
            }
        }

        private void setTip(Long tip) {
            if (tip > 0) {
                Long decimal = (tip / 100);
                Long cents = (tip % 100);
                this.invokeAction("$('#vt-form-tip').val", decimal + "." + (cents < 10 ? "0" : "") + cents);
                this.invokeJs("var e = $.Event('keyup');e.which = 8;$('#vt-form-tip').trigger(e);");
            }
        }

        private void setAuthOnly(Boolean authonly) {
            if (authonly) {
                this.invokeAction("$('#vt-form-authonly').attr", new String[]{"checked", "checked"});
            }
        }

        @JavascriptInterface
        public void transactionProcessed(String status, String transactionId) {
            Log.d(TAG, "Callback from Virtual Terminal w/ Transaction Id: " + transactionId + " Status " + status);
            close(status, transactionId);
        }

        @JavascriptInterface
        public void transactionCanceled() {
            Log.d(TAG, "Transaction Cancelled ");
            cancel();
        }

        @JavascriptInterface
        public void printReceipt(String transactionId) {
            Log.d(TAG, "Request to print receipt from Virtual Terminal w/ Transaction Id: " + transactionId);
            BelvinoManager.getInstance().printTransactionReceipt(transactionId);
        }

    }
}
