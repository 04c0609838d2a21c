/*
 * Lazily created singleton bound to the terminal's transaction, business and second-screen
 * services, plus an accessory helper. The ServiceConnection callbacks fill and clear the binder
 * fields, so those services work only after binding has completed. Payment and transaction calls
 * map the shell's Payment and TransactionOperation into terminal Transaction or adjust requests,
 * and each asynchronous answer is forwarded to paymentClient under the request's reference id.
 * Business, scan and second-screen requests follow the same pattern. App id and plan requests get
 * an error answer, and cash drawer and printer calls only write a log line.
 */
package com.garvavan.antroshell.belvino;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import co.belvino.api.model.AdjustTransactionRequest;
import co.belvino.api.model.Business;
import co.belvino.api.model.Transaction;
import co.belvino.api.model.TransactionAction;
import co.belvino.api.model.TransactionAmounts;
import co.belvino.api.model.TransactionStatus;
import co.belvino.os.Constants;
import co.belvino.os.model.AccessoryProvider;
import co.belvino.os.model.AccessoryProviderFilter;
import co.belvino.os.model.BelvinoError;
import co.belvino.os.model.Payment;
import co.belvino.os.services.v1.IBelvinoAccessoryManager;
import co.belvino.os.services.v1.IBelvinoAccessoryManagerListener;
import co.belvino.os.services.v1.IBelvinoBusinessReadListener;
import co.belvino.os.services.v1.IBelvinoBusinessService;
import co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener;
import co.belvino.os.services.v1.IBelvinoSecondScreenService;
import co.belvino.os.services.v1.IBelvinoTransactionService;
import co.belvino.os.services.v1.IBelvinoTransactionServiceListener;
import co.belvino.os.util.AccessoryProviderServiceHelper;

import com.garvavan.antroshell.entities.PrintTaskDescriptor;
import com.garvavan.antroshell.entities.ShoppingCart;
import com.garvavan.pos.App;
import com.garvavan.pos.Logger;
import com.garvavan.pos.ShellActivity;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * The shell's way to the Belvino terminal: binds the terminal's OS services (transactions, business,
 * second screen, accessories), turns the page's requests into their calls and reports the answers
 * to the payment client. Belvino is available once the transaction, business and second-screen
 * services are bound.
 */
public class BelvinoManager {

    /**
     * The hosted virtual terminal for manual card entry; a setting can point elsewhere.
     */
    public static final String VIRTUAL_TERMINAL_URL = "https://vt.belvino.net/virtualterminal";

    /**
     * The package whose services are bound; getServiceIntent sets it so the intent targets only
     * that package.
     */
    static final String BELVINO_SERVICES_PACKAGE = "co.belvino.services";
    private static final String PREFERENCES_NAME = "belvino_settings";
    private static final String VIRTUAL_TERMINAL_URL_KEY = "virtual_terminal_url";
    /**
     * Registry key for the manual card entry launcher; each launch registers under it and the
     * result callback unregisters it.
     */
    private static final String MANUAL_CARD_ENTRY_KEY = "belvino_manual_card_entry";

    /**
     * Set only by getInstance, which creates it on first use with the application instance as
     * context.
     */
    static BelvinoManager instance;

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * A default client, so answers have a receiver until setPaymentClient replaces it.
     */
    private BelvinoPaymentClient paymentClient = new BelvinoPaymentClient();

    /**
     * Filled by the binding callbacks in the constructor and set back to null on disconnection.
     */
    private IBelvinoTransactionService transactionService;
    private IBelvinoBusinessService businessService;
    private IBelvinoSecondScreenService secondScreenService;
    private final AccessoryProviderServiceHelper accessoryHelper;

    public static synchronized BelvinoManager getInstance() {
        if (instance == null) {
            instance = new BelvinoManager(App.getInstance());
        }
        return instance;
    }

    public static boolean getIsBelvinoAvailable() {
        BelvinoManager manager = getInstance();
        // True only while all three binders are set; the accessory helper is not checked. Calling
        // this also creates the manager and starts binding if needed.
        return manager.transactionService != null && manager.businessService != null
                && manager.secondScreenService != null;
    }

    private BelvinoManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // bindService returns at once and the field is set later in onServiceConnected, so all
        // three services are null right after construction.
        context.bindService(getServiceIntent(IBelvinoTransactionService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                transactionService = IBelvinoTransactionService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                transactionService = null;
            }
        }, Context.BIND_AUTO_CREATE);
        context.bindService(getServiceIntent(IBelvinoBusinessService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                businessService = IBelvinoBusinessService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                businessService = null;
            }
        }, Context.BIND_AUTO_CREATE);
        context.bindService(getServiceIntent(IBelvinoSecondScreenService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                secondScreenService = IBelvinoSecondScreenService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                secondScreenService = null;
            }
        }, Context.BIND_AUTO_CREATE);
        accessoryHelper = new AccessoryProviderServiceHelper(context);
    }

    /**
     * A terminal service is bound by its interface name in the terminal's services package.
     */
    static Intent getServiceIntent(Class<?> service) {
        // For example IBelvinoTransactionService is bound with its fully qualified interface name
        // as the action, limited to the services package.
        return new Intent(service.getName()).setPackage(BELVINO_SERVICES_PACKAGE);
    }

    public void setPaymentClient(BelvinoPaymentClient paymentClient) {
        this.paymentClient = paymentClient;
    }

    public String getVirtualTerminalUrl() {
        // A stored URL wins; without one the constant is returned.
        return preferences.getString(VIRTUAL_TERMINAL_URL_KEY, VIRTUAL_TERMINAL_URL);
    }

    public void setVirtualTerminalUrl(String url) {
        preferences.edit().putString(VIRTUAL_TERMINAL_URL_KEY, url).apply();
    }

    /**
     * The Belvino account's token, which the virtual terminal takes as its bearer; null without one.
     */
    public String getVtermAccessToken() {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(Constants.Accounts.BELVINO_ACCOUNT_TYPE);
        // Uses the first account of the terminal's account type; peekAuthToken returns only a
        // cached token and never prompts, so it too can be null.
        return accounts.length == 0 ? null : accountManager.peekAuthToken(accounts[0], Constants.Accounts.BELVINO_AUTH_TOKEN);
    }

    public void launchPayment(final Payment payment) throws RemoteException {
        // Action and auth flag both follow isAuthzOnly: AUTHORIZE with authOnly true, or SALE with
        // false.
        Transaction transaction = fromPayment(payment);
        transaction.setAction(payment.isAuthzOnly() ? TransactionAction.AUTHORIZE : TransactionAction.SALE);
        transaction.setAuthOnly(payment.isAuthzOnly());
        // The transaction amount is order plus tip: amount 1000 with tip 150 gives 1150.
        transaction.setAmounts(amounts(payment.getAmount(), payment.getTipAmount()));
        // The reference id goes with the request; the listener reports the transaction and then
        // the payment result.
        transactionService.processTransaction(transaction, payment.getReferenceId(), paymentListener(payment));
    }

    /**
     * Keys the card in on the hosted virtual terminal; its result comes back as the payment's result.
     */
    public void manualCardEntryPayment(final Payment payment) {
        final Activity activity = ShellActivity.getInstance();
        // Registering with the result registry and launching happen on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the result lambda reach the launcher it is being passed
                // to, so it can unregister itself before handling the result.
                final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
                // Registering on the registry directly, not through registerForActivityResult, is
                // allowed after the activity has started.
                launcher[0] = ShellActivity.getInstance().getActivityResultRegistry().register(MANUAL_CARD_ENTRY_KEY,
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher[0].unregister();
                            onManualCardEntryResult(payment, result);
                        });
                // The payment goes to the entry screen as the "PAYMENT" extra.
                launcher[0].launch(new Intent(activity, ManualCardEntryActivity.class).putExtra("PAYMENT", payment));
            }
        });
    }

    private void onManualCardEntryResult(Payment payment, ActivityResult result) {
        Intent data = result.getData();
        // Any result other than RESULT_OK, or no data intent, is reported only as a
        // cancelled-payment error.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            paymentClient.onPaymentResult(payment, new BelvinoError("Manual card entry was cancelled"));
            return;
        }
        Transaction transaction = new Transaction();
        // A missing or malformed id makes UUID.fromString throw; it is logged and the transaction
        // is still reported, without an id.
        try {
            transaction.setId(UUID.fromString(data.getStringExtra(Constants.Params.TRANSACTION_ID)));
        } catch (RuntimeException e) {
            Logger.error("Virtual terminal transaction id is not a UUID: " + data.getStringExtra(Constants.Params.TRANSACTION_ID));
        }
        // The status is looked up from the "status" extra by TransactionStatus.findByStatus.
        transaction.setStatus(TransactionStatus.findByStatus(data.getStringExtra("status")));
        // The transaction goes first, under the reference id the entry activity returned, then a
        // successful payment result.
        paymentClient.onTransactionResult(data.getStringExtra(Constants.Params.REFERENCE_ID), transaction, null);
        paymentClient.onPaymentResult(payment, null);
    }

    /**
     * Looks the transaction up again and reports it; the page manages it from there.
     */
    public void managePayment(TransactionOperation operation) throws RemoteException {
        getTransaction(operation);
    }

    public void getTransaction(TransactionOperation operation) throws RemoteException {
        // Every operation call here uses transactionListener, so each answer reaches
        // paymentClient.onTransactionResult under the operation's reference id.
        transactionService.getTransaction(operation.getTransactionId(), operation.getReferenceId(), transactionListener(operation));
    }

    public void voidTransaction(TransactionOperation operation) throws RemoteException {
        transactionService.voidTransaction(operation.getTransactionId(), null, operation.getReferenceId(), transactionListener(operation));
    }

    public void captureTransaction(TransactionOperation operation) throws RemoteException {
        // Capture and update send the same kind of adjust request, built from the operation's
        // amount and tip.
        transactionService.captureTransaction(operation.getTransactionId(), adjustRequest(operation),
                operation.getReferenceId(), transactionListener(operation));
    }

    public void updateTransaction(TransactionOperation operation) throws RemoteException {
        transactionService.updateTransaction(operation.getTransactionId(), adjustRequest(operation),
                operation.getReferenceId(), transactionListener(operation));
    }

    /**
     * Refunds the given transaction, or the amounts alone when none is given.
     */
    public void refundTransactionPayment(TransactionOperation operation) throws RemoteException {
        // Built on an empty Transaction, so only action, parent id and amounts are set.
        transactionService.processTransaction(refund(new Transaction(), operation), operation.getReferenceId(),
                transactionListener(operation));
    }

    public void refundPayment(TransactionOperation operation, Payment payment) throws RemoteException {
        // The payment is changed in place: reference id, amount and tip are overwritten from the
        // operation before conversion, so the refund keeps the payment's other fields.
        payment.setReferenceId(operation.getReferenceId());
        payment.setAmount(operation.getAmount());
        payment.setTipAmount(operation.getTipsAmount());
        transactionService.processTransaction(refund(fromPayment(payment), operation), operation.getReferenceId(),
                paymentListener(payment));
    }

    public void getBusinessInfo(final ServiceRequest request) throws RemoteException {
        businessService.getBusiness(new IBelvinoBusinessReadListener.Stub() {
            @Override
            public void onResponse(Business business, BelvinoError error) {
                // The business and any error are forwarded together under the request's reference
                // id.
                paymentClient.onServiceResult(request.getReferenceId(), business, error);
            }
        });
    }

    /**
     * No terminal service tells an app its id; the answer is an error.
     */
    public void getAppId(ServiceRequest request) {
        paymentClient.onServiceResult(request.getReferenceId(), null, new BelvinoError("No app id from the terminal"));
    }

    /**
     * No terminal service answers plans, so no plan is active: the answer is an error.
     */
    public void getActivePlan(ServiceRequest request) {
        paymentClient.onServiceResult(request.getReferenceId(), null, new BelvinoError("No active plan"));
    }

    public void showOrderItemsOnScreen(ShoppingCart shoppingCart) {
        try {
            // A remote failure is only logged; nothing reaches the payment client.
            secondScreenService.showItem(shoppingCart.getItems(), 0, shoppingCart.getOrderId());
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    public void startScan() {
        try {
            secondScreenService.scanCode(new IBelvinoSecondScreenCodeScanListener.Stub() {
                @Override
                public void onResponse(String code, BelvinoError error) {
                    // Only successful scans are forwarded; an error answer is dropped.
                    if (error == null) {
                        paymentClient.onScanResult(code);
                    }
                }
            });
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }

    /**
     * Fills providers with the terminal's accessory providers and counts the latch down once answered.
     */
    public void findCashDrawer(final List<AccessoryProvider> providers, final CountDownLatch latch) {
        IBelvinoAccessoryManager accessoryManager = accessoryHelper.getAccessoryServiceManager();
        // Without the accessory manager the latch is released at once and providers stays
        // unchanged, so a waiting caller does not block.
        if (accessoryManager == null) {
            latch.countDown();
            return;
        }
        try {
            // Each outcome counts the latch down: on error, on success after adding the providers,
            // or when the remote call throws.
            accessoryManager.getAccessoryProviders(new AccessoryProviderFilter(), new IBelvinoAccessoryManagerListener.Stub() {
                @Override
                public void onError(BelvinoError error) {
                    latch.countDown();
                }

                @Override
                public void onSuccess(List<AccessoryProvider> found) {
                    // Providers are added before the countdown, so a caller returning from await
                    // sees them.
                    providers.addAll(found);
                    latch.countDown();
                }
            });
        } catch (RemoteException e) {
            Logger.error(e);
            latch.countDown();
        }
    }

    /**
     * No printer or cash-drawer service interface of the terminal is present: logged only.
     */
    public void openCashDrawer(String id, String appId, String providerName, String packageName, String className) {
        // The arguments only fill the log message.
        Logger.error("Belvino cash drawer " + providerName + " (" + packageName + "/" + className + "): no drawer service to open it");
    }

    public void printReceipt(PrintTaskDescriptor printTaskDescriptor) {
        Logger.error("Belvino printer: no print service to print " + printTaskDescriptor.getAction());
    }

    public void printTransactionReceipt(String transactionId) {
        Logger.error("Belvino printer: no print service to print the receipt of transaction " + transactionId);
    }

    /**
     * A transaction carrying the payment's processor options (the PR tax split): Gson copies the
     * fields the two share.
     */
    private static Transaction fromPayment(Payment payment) {
        Gson gson = new Gson();
        // A JSON round trip: Payment fields whose names match Transaction's are copied, and the
        // others are dropped.
        return gson.fromJson(gson.toJson(payment), Transaction.class);
    }

    private static Transaction refund(Transaction transaction, TransactionOperation operation) {
        transaction.setAction(TransactionAction.REFUND);
        // Without a transaction id the refund has no parent; a non-UUID id throws
        // IllegalArgumentException out to the caller.
        if (operation.getTransactionId() != null) {
            transaction.setParentId(UUID.fromString(operation.getTransactionId()));
        }
        transaction.setAmounts(amounts(operation.getAmount(), operation.getTipsAmount()));
        return transaction;
    }

    private static AdjustTransactionRequest adjustRequest(TransactionOperation operation) {
        AdjustTransactionRequest request = new AdjustTransactionRequest();
        request.setAmounts(amounts(operation.getAmount(), operation.getTipsAmount()));
        return request;
    }

    /**
     * Order amount and tip are stored as given, with their sum as the transaction amount: 2500 and
     * 0 give 2500.
     */
    private static TransactionAmounts amounts(long amount, long tip) {
        TransactionAmounts amounts = new TransactionAmounts();
        amounts.setOrderAmount(amount);
        amounts.setTipAmount(tip);
        amounts.setTransactionAmount(amount + tip);
        return amounts;
    }

    private IBelvinoTransactionServiceListener transactionListener(final TransactionOperation operation) {
        return new IBelvinoTransactionServiceListener.Stub() {
            @Override
            public void onResponse(Transaction transaction, BelvinoError error) {
                // Only the transaction result is reported; unlike paymentListener, no payment
                // result follows.
                paymentClient.onTransactionResult(operation.getReferenceId(), transaction, error);
            }
        };
    }

    /**
     * A payment's answer: the transaction the terminal recorded for it (the page learns its id
     * there), then the payment's result.
     */
    private IBelvinoTransactionServiceListener paymentListener(final Payment payment) {
        return new IBelvinoTransactionServiceListener.Stub() {
            @Override
            public void onResponse(Transaction transaction, BelvinoError error) {
                // Any error goes with both calls, so the payment result carries the same error.
                paymentClient.onTransactionResult(payment.getReferenceId(), transaction, error);
                paymentClient.onPaymentResult(payment, error);
            }
        };
    }
}
