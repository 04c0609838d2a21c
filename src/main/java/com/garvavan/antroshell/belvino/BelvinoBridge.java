/*
 * Exposes payment, refund, transaction, scan and service calls to the web page through
 * @JavascriptInterface methods, and sends their results back to the page later. Each entry method
 * first checks BelvinoManager's availability flag, then parses its JSON argument with Gson into a
 * Payment, TransactionOperation or ServiceRequest and hands it to the shared manager taken from
 * the activity. The boolean it returns only says whether the request was handed over without
 * throwing, not whether the operation succeeded. Results come back through the
 * BelvinoPaymentClient registered in the constructor. That client serializes each result and posts
 * it to the page on the UI thread under one of the function-name constants.
 */
package com.garvavan.antroshell.belvino;

import android.webkit.JavascriptInterface;

import co.belvino.api.model.Transaction;
import co.belvino.os.model.Payment;
import co.belvino.os.model.BelvinoError;

import com.garvavan.antroshell.bridge.WebBridgeBase;
import com.garvavan.antroshell.entities.ShoppingCart;
import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BelvinoBridge extends WebBridgeBase {

    public static final String BRIDGE_NAME = "BelvinoBridge";

    /**
     * Names of the page-side functions that results are delivered to; each callback in the
     * constructor uses exactly one of them.
     */
    public static final String SERVICE_RESULT_FUNC = "onServiceResult";
    public static final String TRAN_RESULT_FUNC = "onTransactionResult";
    public static final String PAY_RESULT_FUNC = "onPaymentResult";
    public static final String SCAN_RESULT_FUNC = "onScanResult";

    /**
     * Taken from the activity in the constructor; every entry method forwards its parsed request
     * here.
     */
    BelvinoManager belvinoManager;

    public BelvinoBridge(final ShellActivity activity, PosWebView webView) {
        super(activity, webView, BRIDGE_NAME);

        belvinoManager = activity.getBelvinoManager();
        // Registers the listener that carries every asynchronous result back to the page. Each
        // override serializes on the thread that calls it, then posts only the invokeAction call
        // to the UI thread.
        belvinoManager.setPaymentClient(new BelvinoPaymentClient() {
            @Override
            public void onServiceResult(String referenceId, Object object, BelvinoError belvinoError) {
                super.onServiceResult(referenceId, object, belvinoError);
                Gson gson = new Gson();
                // Wraps the three values so the page receives one JSON object with referenceId,
                // object and belvinoError fields.
                BelvinoServiceResult result = new BelvinoServiceResult();
                result.setReferenceId(referenceId);
                result.setObject(object);
                result.setBelvinoError(belvinoError);
                final String response = gson.toJson(result);
                // Android WebView calls belong on the UI thread, so the JSON string is built first
                // and captured as final for the Runnable.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeAction(BRIDGE_NAME, SERVICE_RESULT_FUNC, response);
                    }
                });
            }

            @Override
            public void onPaymentResult(Payment payment, BelvinoError belvinoError) {
                super.onPaymentResult(payment, belvinoError);
                Gson gson = new Gson();
                // Payment and error are serialized separately and sent as a two-element argument
                // array; a null error is sent as the JSON text null.
                final String paymentData = gson.toJson(payment);
                final String errorData = gson.toJson(belvinoError);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeAction(BRIDGE_NAME, PAY_RESULT_FUNC, new String[]{paymentData, errorData});
                    }
                });
            }

            @Override
            public void onScanResult(final String scanCode) {
                super.onScanResult(scanCode);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scan code is sent as the raw string, not wrapped in JSON like the
                        // other results.
                        invokeAction(BRIDGE_NAME, SCAN_RESULT_FUNC, scanCode);
                    }
                });
            }

            @Override
            public void onTransactionResult(String referenceId, Transaction transaction,
                                            BelvinoError belvinoError) {
                super.onTransactionResult(referenceId, transaction, belvinoError);
                Gson gson = new Gson();
                // Same shape as the service result but with a typed Transaction, so the page gets
                // referenceId, transaction and belvinoError fields.
                TransactionResult result = new TransactionResult();
                result.setReferenceId(referenceId);
                result.setTransaction(transaction);
                result.setBelvinoError(belvinoError);
                final String response = gson.toJson(result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invokeAction(BRIDGE_NAME, TRAN_RESULT_FUNC, response);

                    }
                });
            }
        });
    }

    /**
     * Returns false when Belvino is unavailable or when parsing or dispatch throws. Any Throwable
     * is logged and swallowed, so the page sees such failures only as false. A true result means
     * the payment was handed to the manager, not that it was approved.
     */
    @JavascriptInterface
    public boolean manualCardEntryPayment(String paymentJson) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            Payment payment = gson.fromJson(paymentJson, Payment.class);
            belvinoManager.manualCardEntryPayment(payment);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean validateSubscription(String signature) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        return true;
    }

    /**
     * When the operation's isPR flag is set, makes the payment multi-tender, gives it a fresh
     * order id and puts the operation's state, reduced and municipal tax amounts into its
     * processor options under fixed keys. Any orderId or processor options already on the payment
     * are overwritten. When the flag is not set, the payment is left untouched.
     */
    private void ApplyPrLogic(TransactionOperation operation, Payment payment) {
        if (operation.getIsPR()) {
            // Values are copied as the strings the operation returns; a missing amount is stored
            // as a null value under its key.
            Map<String, String> map = new HashMap<String, String>();
            map.put("stateTaxAmount", operation.getStateTaxAmount());
            map.put("reducedTaxAmount", operation.getReducedTaxAmount());
            map.put("municipalTaxAmount", operation.getMunicipalTaxAmount());
            payment.setMultiTender(true);
            // A new random UUID is created on every call, so two launches of the same operation
            // never share an order id.
            payment.setOrderId(UUID.randomUUID().toString());
            payment.setProcessorOptions(map);
        }
    }

    /**
     * Parses both arguments, applies the PR settings, then launches. The PR step comes after
     * parsing, so its multi-tender flag, order id and options take precedence over the same values
     * in paymentJson.
     */
    @JavascriptInterface
    public boolean launchPayment(String paymentJson, String operation) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            Payment payment = gson.fromJson(paymentJson, Payment.class);
            TransactionOperation operation_ = gson.fromJson(operation, TransactionOperation.class);
            ApplyPrLogic(operation_, payment);
            belvinoManager.launchPayment(payment);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean managePayment(String operation) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation_ = gson.fromJson(operation, TransactionOperation.class);
            belvinoManager.managePayment(operation_);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public void showOrderItemsOnScreen(String shoppingCartString) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return;

        Gson gson = new Gson();
        ShoppingCart shoppingCart = gson.fromJson(shoppingCartString, ShoppingCart.class);
        belvinoManager.showOrderItemsOnScreen(shoppingCart);
    }

    @JavascriptInterface
    public void startScan() {

        if (!BelvinoManager.getIsBelvinoAvailable()) return;

        belvinoManager.startScan();
    }

    @JavascriptInterface
    public boolean voidTransaction(String operation) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation_ = gson.fromJson(operation, TransactionOperation.class);
            belvinoManager.voidTransaction(operation_);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public Boolean getActivePlan(String planRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            ServiceRequest request = gson.fromJson(planRequest, ServiceRequest.class);
            belvinoManager.getActivePlan(request);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean getBusinessInfo(String serviceRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            ServiceRequest request = gson.fromJson(serviceRequest, ServiceRequest.class);
            belvinoManager.getBusinessInfo(request);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean getAppId(String appIdSerivceRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            ServiceRequest request = gson.fromJson(appIdSerivceRequest, ServiceRequest.class);
            belvinoManager.getAppId(request);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean getTransaction(String getTransactionRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation = gson.fromJson(getTransactionRequest, TransactionOperation.class);
            belvinoManager.getTransaction(operation);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    /**
     * Builds a fresh Payment for the refund instead of parsing one, so only the PR settings and
     * the debit-only flag can end up on it.
     */
    @JavascriptInterface
    public boolean refundPayment(String refundPaymentRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation = gson.fromJson(refundPaymentRequest, TransactionOperation.class);
            // Missing tip and amount are set to zero before dispatch, so the manager sees 0 rather
            // than null. For example, a request with amount 500 and no tip is sent with amount 500
            // and tips 0.
            if (operation.getTipsAmount() == null) operation.setTipsAmount(0l);
            if (operation.getAmount() == null) operation.setAmount(0l);
            Payment payment = new Payment();
            ApplyPrLogic(operation, payment);
            // The debit-only flag is copied only when it is true; a false flag leaves the new
            // Payment as it is.
            if (operation.getDebitOnly() == true) payment.setDebitOnly(true);
            belvinoManager.refundPayment(operation, payment);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean refundTransactionPayment(String refundTransactionPaymentRequest) {
        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation = gson.fromJson(refundTransactionPaymentRequest, TransactionOperation.class);
            if (operation.getTipsAmount() == null) operation.setTipsAmount(0l);
            if (operation.getAmount() == null) operation.setAmount(0l);
            belvinoManager.refundTransactionPayment(operation);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean updateTransaction(String updateTransactionRequest) {
        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation = gson.fromJson(updateTransactionRequest, TransactionOperation.class);
            if (operation.getTipsAmount() == null) operation.setTipsAmount(0l);
            if (operation.getAmount() == null) operation.setAmount(0l);
            belvinoManager.updateTransaction(operation);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }

    @JavascriptInterface
    public boolean captureTransaction(String captureTransactionRequest) {

        if (!BelvinoManager.getIsBelvinoAvailable()) return false;

        try {
            Gson gson = new Gson();
            TransactionOperation operation = gson.fromJson(captureTransactionRequest, TransactionOperation.class);
            if (operation.getTipsAmount() == null) operation.setTipsAmount(0l);
            if (operation.getAmount() == null) operation.setAmount(0l);
            belvinoManager.captureTransaction(operation);
            return true;
        } catch (Throwable error) {
            Logger.error(error);
            return false;
        }
    }


}
