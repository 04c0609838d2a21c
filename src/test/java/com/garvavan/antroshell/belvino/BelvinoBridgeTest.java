/*
 * Exercises BelvinoBridge, the object ShellActivity registers on its web view, through payments,
 * transaction operations, service queries, the second screen, scanning and manual card entry.
 * start() builds the activity with or without the terminal service. call() runs each bridge method
 * off the main thread while pumping the main looper. It returns the method's answer followed by
 * every javascript: URL the bridge loaded, so each test reads its results as parsed callback
 * arguments.
 */
package com.garvavan.antroshell.belvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import belvino.terminal.BelvinoTerminalService;
import co.belvino.api.model.Business;

import com.garvavan.antroshell.web.PosWebView;
import com.garvavan.pos.ShellActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.lang3.StringEscapeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The page's Belvino jobs through BelvinoBridge as ShellActivity registers it, against the terminal
 * stand-in. Calls come from a thread of their own, as the page's do, and the main looper is run task
 * by task to catch every callback the page gets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BelvinoBridgeTest.RecordingWebView.class)
public class BelvinoBridgeTest {

    private ShellActivity activity;
    private BelvinoBridge bridge;

    private BelvinoTerminalService start(boolean terminal) {
        // With the terminal, BelvinoTerminalHost installs a service the test can set up; without
        // it, BelvinoManager's instance is cleared so no earlier test's manager is reused.
        BelvinoTerminalService service = terminal ? BelvinoTerminalHost.install() : null;
        if (!terminal) {
            BelvinoManager.instance = null;
        }
        activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        // Idling the main looper lets the activity's posted setup run before the bridge is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge is the javascript interface registered under BRIDGE_NAME on the activity's
        // web view.
        bridge = (BelvinoBridge) shadowOf(activity.getWebView()).getJavascriptInterface(BelvinoBridge.BRIDGE_NAME);
        return service;
    }

    /** Records every URL the web views load, pages and javascript: callbacks alike. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static and shared by every web view and every test; callers take its size before and
         * after a call rather than clearing it.
         */
        static final List<String> loads = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            loads.add(url);
            // Passing the call on keeps ShadowWebView's own record, which tests read through
            // getLastLoadedUrl.
            super.loadUrl(url, headers);
        }
    }

    /** Calls the bridge off the main thread; returns its answer followed by the page's callbacks. */
    private List<Object> call(Callable<Object> bridgeCall) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        // Only URLs loaded after this point belong to this call.
        int before = RecordingWebView.loads.size();
        Future<Object> answer = thread.submit(bridgeCall);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Keeps going until the bridge call has returned and no task is left, so callbacks it
        // posted to the main thread after returning are still run and recorded.
        while (!answer.isDone() || !looper.isIdle()) {
            if (!looper.isIdle()) {
                // Running single tasks lets work that the bridge thread posts during the call go
                // ahead while the loop keeps checking for its answer.
                looper.runOneTask();
            }
        }
        List<Object> result = new ArrayList<>();
        // get() rethrows any exception the bridge call threw.
        result.add(answer.get());
        result.addAll(RecordingWebView.loads.subList(before, RecordingWebView.loads.size()));
        thread.shutdown();
        return result;
    }

    /** The single-quoted argument at index of a javascript: callback URL, unescaped. */
    private static String arg(Object url, int index) {
        // Strips the javascript:Name(' prefix and the '); suffix, then splits on ', ' so that for
        // javascript:B.f('a', 'b'); index 1 gives b.
        String[] args = url.toString().replaceFirst("^javascript:[\\w.]+\\('", "").replaceFirst("'\\);$", "").split("', '");
        // Arguments are ECMAScript-escaped in the URL, so quotes and backslashes are restored here
        // before JSON parsing.
        return StringEscapeUtils.unescapeEcmaScript(args[index]);
    }

    private static JsonObject json(Object url, int index) {
        return JsonParser.parseString(arg(url, index)).getAsJsonObject();
    }

    @Test
    public void launchPaymentRecordsTheTransactionAndReportsThePayment() throws Exception {
        start(true);

        // The tip is kept apart from the amount; the transaction total becomes 1500 + 200 = 1700.
        List<Object> r = call(() -> bridge.launchPayment("{\"amount\":1500,\"tipAmount\":200,\"referenceId\":\"ref-1\"}",
                "{\"isPR\":true,\"stateTaxAmount\":\"105\",\"reducedTaxAmount\":\"0\",\"municipalTaxAmount\":\"15\"}"));

        assertEquals(true, r.get(0));
        // The transaction result comes before the payment result.
        assertTrue(r.get(1).toString().startsWith("javascript:BelvinoBridge.onTransactionResult('"));
        JsonObject result = json(r.get(1), 0);
        assertEquals("ref-1", result.get("referenceId").getAsString());
        JsonObject transaction = result.getAsJsonObject("transaction");
        assertNotNull(transaction.get("id"));
        assertEquals("SALE", transaction.get("action").getAsString());
        assertEquals(1700, transaction.getAsJsonObject("amounts").get("transactionAmount").getAsLong());
        // Tax fields from the second argument are carried into the transaction's processorOptions
        // as given.
        assertEquals("105", transaction.getAsJsonObject("processorOptions").get("stateTaxAmount").getAsString());
        assertTrue(r.get(2).toString().startsWith("javascript:BelvinoBridge.onPaymentResult('"));
        JsonObject payment = json(r.get(2), 0);
        assertEquals(1500, payment.get("amount").getAsLong());
        assertTrue(payment.get("multiTender").getAsBoolean());
        // In this case, onPaymentResult's second argument is the text null.
        assertEquals("null", arg(r.get(2), 1));
    }

    /** Launches a payment; returns the id of the transaction the terminal recorded for it. */
    private String pay(String payment) throws Exception {
        List<Object> paid = call(() -> bridge.launchPayment(payment, "{}"));
        // The first callback after the answer is onTransactionResult, which holds the recorded
        // transaction.
        return json(paid.get(1), 0).getAsJsonObject("transaction").get("id").getAsString();
    }

    /** The amounts the terminal holds for a transaction, as getTransaction reports them. */
    private JsonObject heldAmounts(String id) throws Exception {
        String op = "{\"transactionId\":\"" + id + "\",\"referenceId\":\"get\"}";
        // Reads back the terminal's state rather than the operation's own reply.
        return json(call(() -> bridge.getTransaction(op)).get(1), 0).getAsJsonObject("transaction").getAsJsonObject("amounts");
    }

    @Test
    public void transactionsAreFoundCapturedUpdatedVoidedAndRefunded() throws Exception {
        start(true);
        // authzOnly makes an AUTHORIZE, which gives capture and the later checks something to act
        // on.
        String id = pay("{\"amount\":1000,\"authzOnly\":true,\"referenceId\":\"p\"}");
        String op = "{\"transactionId\":\"" + id + "\",\"referenceId\":\"op\"}";

        JsonObject found = json(call(() -> bridge.getTransaction(op)).get(1), 0);
        assertEquals("AUTHORIZE", found.getAsJsonObject("transaction").get("action").getAsString());
        // A capture that gives no amount captures the authorised one.
        JsonObject captured = json(call(() -> bridge.captureTransaction(op)).get(1), 0);
        assertEquals("CAPTURE", captured.getAsJsonObject("transaction").get("action").getAsString());
        assertEquals(1000, heldAmounts(id).get("transactionAmount").getAsLong());
        // Updating with the same amount still marks the transaction adjusted.
        assertTrue(json(call(() -> bridge.updateTransaction("{\"transactionId\":\"" + id + "\",\"referenceId\":\"op\",\"amount\":1000}"))
                .get(1), 0).getAsJsonObject("transaction").get("adjusted").getAsBoolean());

        // A refund may not exceed what is left of its transaction; a voided one takes none.
        String refund = "{\"transactionId\":\"" + id + "\",\"referenceId\":\"rf\",\"amount\":600}";
        JsonObject refunded = json(call(() -> bridge.refundTransactionPayment(refund)).get(1), 0);
        assertEquals("REFUND", refunded.getAsJsonObject("transaction").get("action").getAsString());
        assertEquals(id, refunded.getAsJsonObject("transaction").get("parentId").getAsString());
        // The first refund of 600 leaves 400 of the 1000, so the same 600 again is refused with a
        // belvinoError and no transaction.
        JsonObject tooMuch = json(call(() -> bridge.refundTransactionPayment(refund)).get(1), 0);
        assertNull(tooMuch.get("transaction"));
        assertNotNull(tooMuch.get("belvinoError"));

        // Once voided, both a second void and a capture fail.
        assertTrue(json(call(() -> bridge.voidTransaction(op)).get(1), 0).getAsJsonObject("transaction").get("voided").getAsBoolean());
        assertNotNull(json(call(() -> bridge.voidTransaction(op)).get(1), 0).get("belvinoError"));
        assertNotNull(json(call(() -> bridge.captureTransaction(op)).get(1), 0).get("belvinoError"));
        // An unknown transaction id is reported as an error, not as an empty transaction.
        assertNotNull(json(call(() -> bridge.getTransaction("{\"transactionId\":\"none\",\"referenceId\":\"x\"}")).get(1), 0).get("belvinoError"));
    }

    @Test
    public void updateAndCaptureSetTheAmountsTheTerminalHolds() throws Exception {
        start(true);
        String id = pay("{\"amount\":8000,\"authzOnly\":true,\"referenceId\":\"p\"}");

        call(() -> bridge.captureTransaction("{\"transactionId\":\"" + id + "\",\"referenceId\":\"c\",\"amount\":7000,\"tipsAmount\":300}"));
        // Capture sets the held total to amount plus tips: 7000 + 300 = 7300.
        assertEquals(7300, heldAmounts(id).get("transactionAmount").getAsLong());
        call(() -> bridge.updateTransaction("{\"transactionId\":\"" + id + "\",\"referenceId\":\"u\",\"amount\":8500,\"tipsAmount\":500}"));
        JsonObject held = heldAmounts(id);
        assertEquals(8500, held.get("orderAmount").getAsLong());
        assertEquals(500, held.get("tipAmount").getAsLong());
        // Update replaces both parts, and the total is their sum: 8500 + 500 = 9000.
        assertEquals(9000, held.get("transactionAmount").getAsLong());
    }

    @Test
    public void refundPaymentAnswersUnderItsReferenceWithTheRefundedAmount() throws Exception {
        start(true);
        String id = pay("{\"amount\":1000,\"referenceId\":\"p\"}");

        List<Object> r = call(() -> bridge.refundPayment("{\"transactionId\":\"" + id + "\",\"referenceId\":\"rp\",\"amount\":400,\"tipsAmount\":50}"));

        assertEquals(true, r.get(0));
        JsonObject result = json(r.get(1), 0);
        // The answer uses the refund's referenceId, not the paid transaction's.
        assertEquals("rp", result.get("referenceId").getAsString());
        assertEquals("REFUND", result.getAsJsonObject("transaction").get("action").getAsString());
        JsonObject payment = json(r.get(2), 0);
        assertEquals("rp", payment.get("referenceId").getAsString());
        assertEquals(400, payment.get("amount").getAsLong());
        // The tip is reported apart from the amount, 50 beside 400.
        assertEquals(50, payment.get("tipAmount").getAsLong());
        assertEquals("null", arg(r.get(2), 1));
    }

    @Test
    public void serviceQueriesAnswerThroughOnServiceResult() throws Exception {
        BelvinoTerminalService terminal = start(true);
        Business business = new Business();
        business.setDoingBusinessAs("Corner Cafe");
        terminal.setBusiness(business);

        List<Object> r = call(() -> bridge.getBusinessInfo("{\"referenceId\":\"b1\"}"));
        assertEquals(true, r.get(0));
        // A service query produces only one callback, with no payment result.
        assertEquals(2, r.size());
        assertTrue(r.get(1).toString().startsWith("javascript:BelvinoBridge.onServiceResult('"));
        JsonObject result = json(r.get(1), 0);
        assertEquals("b1", result.get("referenceId").getAsString());
        // The business set on the terminal comes back under object.
        assertEquals("Corner Cafe", result.getAsJsonObject("object").get("doingBusinessAs").getAsString());

        // No terminal service answers app ids or plans: both come back as errors, so no plan is active.
        for (Object url : new Object[]{call(() -> bridge.getAppId("{\"referenceId\":\"a1\"}")).get(1),
                call(() -> bridge.getActivePlan("{\"referenceId\":\"p1\"}")).get(1)}) {
            assertNull(json(url, 0).get("object"));
            assertNotNull(json(url, 0).get("belvinoError"));
        }
    }

    @Test
    public void showsOrderItemsOnTheSecondScreen() throws Exception {
        BelvinoTerminalService terminal = start(true);

        call(() -> {
            bridge.showOrderItemsOnScreen("{\"orderId\":\"o-7\",\"items\":[{\"name\":\"Latte\",\"quantity\":2,\"unitPrice\":450}]}");
            return null;
        });

        // Once call() has drained the main looper, the terminal holds the order and its items.
        assertEquals("o-7", terminal.getShownOrderId());
        assertEquals("Latte", terminal.getShownItems().get(0).getName());
    }

    @Test
    public void scanReportsTheCodeHeldUpToTheScanner() throws Exception {
        BelvinoTerminalService terminal = start(true);
        // The code is queued on the terminal before startScan, which then reports it.
        terminal.presentCode("0123456789012");

        List<Object> r = call(() -> {
            bridge.startScan();
            return null;
        });

        // The scan callback carries the code as its single argument.
        assertEquals("javascript:BelvinoBridge.onScanResult('0123456789012');", r.get(1));
    }

    @Test
    public void manualCardEntryReturnsTheVirtualTerminalsResult() throws Exception {
        start(true);
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        Account account = new Account("clerk", "co.belvino");
        accounts.addAccountExplicitly(account, null, null);
        // The auth token stored under type authtoken_jwt is what the virtual terminal page
        // receives as a Bearer header.
        accounts.setAuthToken(account, "authtoken_jwt", "tok");
        BelvinoManager.getInstance().setVirtualTerminalUrl("http://127.0.0.1:8080/virtualterminal");

        // An answer of true means the entry activity was started; the payment result arrives only
        // after that activity finishes.
        assertEquals(true, call(() -> bridge.manualCardEntryPayment("{\"amount\":2500,\"referenceId\":\"m1\"}")).get(0));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ManualCardEntryActivity entry = Robolectric.buildActivity(ManualCardEntryActivity.class, started.intent).setup().get();
        PosWebView vt = entry.findViewById(com.garvavan.pos.R.id.virtual_terminal_webview);
        // The page URL carries the amount 2500 and authOnly=false from the request.
        assertEquals("http://127.0.0.1:8080/virtualterminal?paymentFragment=false&amount=2500&authOnly=false",
                shadowOf(vt).getLastLoadedUrl());
        assertEquals("Bearer tok", shadowOf(vt).getLastAdditionalHttpHeaders().get("Authorization"));

        // The page's BelvinoTerminal interface reports this id as approved, which ends the entry
        // activity with RESULT_OK.
        String id = "6f1c2a3e-0000-4000-8000-000000000001";
        ((ManualCardEntryActivity.VirtualTerminalInterface) shadowOf(vt).getJavascriptInterface("BelvinoTerminal"))
                .transactionProcessed("approved", id);
        Intent data = shadowOf(entry).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        List<Object> r = call(() -> {
            // The result is delivered inside call(), so the callbacks it triggers are captured
            // while the looper runs.
            activity.runOnUiThread(() -> shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data));
            return null;
        });

        JsonObject result = json(r.get(1), 0);
        assertEquals("m1", result.get("referenceId").getAsString());
        // The transaction in the callback takes the id that the virtual terminal reported.
        assertEquals(id, result.getAsJsonObject("transaction").get("id").getAsString());
        assertEquals(2500, json(r.get(2), 0).get("amount").getAsLong());
        assertEquals("null", arg(r.get(2), 1));
    }

    @Test
    public void withoutTheTerminalBelvinoIsNotAvailable() throws Exception {
        start(false);

        assertFalse(BelvinoManager.getIsBelvinoAvailable());
        List<Object> r = call(() -> bridge.launchPayment("{\"amount\":100}", "{}"));
        // Without the terminal, launchPayment answers false and the page gets no callback at all.
        assertEquals(false, r.get(0));
        assertEquals(1, r.size());
    }
}
