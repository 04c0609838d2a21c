/*
 * Stand-in for the Belvino terminal's OS services (package co.belvino.services), which run on the
 * terminal and are not here: one Service whose binders implement the SDK's transaction, business
 * and second-screen stubs for the calls the shell makes. It keeps the
 * transactions it processed and answers from them; other calls are not served.
 */
package belvino.terminal;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import co.belvino.api.model.ActivateStoreDeviceRequest;
import co.belvino.api.model.AdjustTransactionRequest;
import co.belvino.api.model.BalanceInquiry;
import co.belvino.api.model.Business;
import co.belvino.api.model.BusinessAgreement;
import co.belvino.api.model.BusinessUser;
import co.belvino.api.model.CaptureAllRequest;
import co.belvino.api.model.EMVData;
import co.belvino.api.model.ExchangeRate;
import co.belvino.api.model.Order;
import co.belvino.api.model.OrderItem;
import co.belvino.api.model.Store;
import co.belvino.api.model.Transaction;
import co.belvino.api.model.TransactionAction;
import co.belvino.api.model.TransactionAmounts;
import co.belvino.api.model.UserCredentialRequest;
import co.belvino.os.model.BelvinoError;
import co.belvino.os.model.Payment;
import co.belvino.os.model.SecondScreenLabels;
import co.belvino.os.services.v1.*;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BelvinoTerminalService extends Service {

    private static final String TAG = "BelvinoTerminal";

    private final Map<String, Transaction> transactions = new LinkedHashMap<>();
    private long nextId = 1;
    private Business business;
    private final Deque<String> codes = new ArrayDeque<>();
    private List<OrderItem> shownItems;
    private String shownOrderId;

    /**
     * The terminal's binder for a bind of the shell, by the service's interface name.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (IBelvinoTransactionService.class.getName().equals(intent.getAction())) {
            return transactionService;
        } else if (IBelvinoBusinessService.class.getName().equals(intent.getAction())) {
            return businessService;
        } else if (IBelvinoSecondScreenService.class.getName().equals(intent.getAction())) {
            return secondScreenService;
        }
        return null;
    }

    /** The business this terminal is activated for; none answers getBusiness with an error. */
    public synchronized void setBusiness(Business business) {
        this.business = business;
    }

    /** A code held up to the scanner; the next scan reads it. */
    public synchronized void presentCode(String code) {
        codes.add(code);
    }

    public synchronized List<OrderItem> getShownItems() {
        return shownItems;
    }

    public synchronized String getShownOrderId() {
        return shownOrderId;
    }

    private static void unused() {
        throw new UnsupportedOperationException("not served by the terminal stand-in");
    }

    private synchronized Transaction process(Transaction transaction) {
        Long amount = transaction.getAmounts() == null ? null : transaction.getAmounts().getTransactionAmount();
        if (amount == null || amount <= 0 || transaction.getAction() == null) {
            return null;
        }
        if (transaction.getParentId() != null) {
            Transaction parent = transactions.get(transaction.getParentId().toString());
            if (parent == null || Boolean.TRUE.equals(parent.isVoided())
                    || refunded(parent) + amount > parent.getAmounts().getTransactionAmount()) {
                return null;
            }
        }
        transaction.setId(UUID.randomUUID());
        transaction.set_id(nextId++);
        transaction.setApprovalCode(String.format("%06d", transaction.get_id()));
        transaction.setCreatedAt(Calendar.getInstance());
        transaction.setVoided(false);
        transactions.put(transaction.getId().toString(), transaction);
        return transaction;
    }

    private long refunded(Transaction parent) {
        long sum = 0;
        for (Transaction t : transactions.values()) {
            if (t.getAction() == TransactionAction.REFUND && parent.getId().equals(t.getParentId())
                    && !Boolean.TRUE.equals(t.isVoided())) {
                sum += t.getAmounts().getTransactionAmount();
            }
        }
        return sum;
    }

    private static void answer(IBelvinoTransactionServiceListener listener, Transaction transaction) throws RemoteException {
        listener.onResponse(transaction, transaction == null ? new BelvinoError("No such transaction, or the request is not allowed for it") : null);
    }

    private final IBelvinoTransactionService.Stub transactionService = new IBelvinoTransactionService.Stub() {
        @Override
        public void processTransaction(Transaction transaction, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
            answer(listener, process(transaction));
        }

        @Override
        public void getTransaction(String transactionId, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
            synchronized (BelvinoTerminalService.this) {
                answer(listener, transactions.get(transactionId));
            }
        }

        @Override
        public void voidTransaction(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
            synchronized (BelvinoTerminalService.this) {
                Transaction transaction = transactions.get(transactionId);
                if (transaction != null && !transaction.isVoided()) {
                    transaction.setVoided(true);
                    transaction.setActionVoid(true);
                    transaction.setUpdatedAt(Calendar.getInstance());
                    answer(listener, transaction);
                } else {
                    answer(listener, null);
                }
            }
        }

        /**
         * Captures an authorisation that is not voided: for the amount the request gives, or the
         * authorised amount when it gives none.
         */
        @Override
        public void captureTransaction(String transactionId, AdjustTransactionRequest adjustRequest, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
            synchronized (BelvinoTerminalService.this) {
                Transaction transaction = transactions.get(transactionId);
                if (transaction != null && !transaction.isVoided() && transaction.getAction() == TransactionAction.AUTHORIZE) {
                    TransactionAmounts amounts = adjustRequest == null ? null : adjustRequest.getAmounts();
                    if (amounts != null && amounts.getTransactionAmount() != null && amounts.getTransactionAmount() > 0) {
                        transaction.setAmounts(amounts);
                    }
                    transaction.setAction(TransactionAction.CAPTURE);
                    transaction.setAuthOnly(false);
                    transaction.setUpdatedAt(Calendar.getInstance());
                    answer(listener, transaction);
                } else {
                    answer(listener, null);
                }
            }
        }

        /** Sets the amounts of a transaction that is not voided and marks it as adjusted. */
        @Override
        public void updateTransaction(String transactionId, AdjustTransactionRequest adjustRequest, String requestId, IBelvinoTransactionServiceListener listener) throws RemoteException {
            synchronized (BelvinoTerminalService.this) {
                Transaction transaction = transactions.get(transactionId);
                if (transaction != null && !transaction.isVoided()) {
                    if (adjustRequest != null && adjustRequest.getAmounts() != null) {
                        transaction.setAmounts(adjustRequest.getAmounts());
                    }
                    transaction.setAdjusted(true);
                    transaction.setUpdatedAt(Calendar.getInstance());
                    answer(listener, transaction);
                } else {
                    answer(listener, null);
                }
            }
        }

        @Override public void createTransaction(Transaction transaction, String requestId, IBelvinoTransactionServiceListener listener) { unused(); }
        @Override public void captureAllTransactions(String requestId) { unused(); }
        @Override public void captureAllTransactionsWithOptions(String requestId, Bundle options, CaptureAllRequest request, IBelvinoTransactionCaptureAllListener listener) { unused(); }
        @Override public void reverseTransaction(String transactionId, String action, EMVData emvData, String requestId) { unused(); }
        @Override public void saveTransaction(Transaction transaction, String token) { unused(); }
        @Override public void checkCard(Payment payment, String token, String entryMode, String pan, String month, String year, String serviceCode, String cvn, String trackData, String nameOnCard, String fullTrackData, String chipData, int source, String transactionId, String sourceApp, String scope, IBelvinoCheckCardListener listener) { unused(); }
        @Override public void captureEmvData(String transactionId, EMVData emvData, String requestId) { unused(); }
        @Override public void getBalanceInquiry(BalanceInquiry inquiry, String requestId, IBelvinoTransactionBalanceInquiryListener listener) { unused(); }
        @Override public void getChildTransactions(String requestId, String parentId, IBelvinoGetTransactionsListener listener) { unused(); }
        @Override public void checkPayment(Bundle paymentBundle, String token, IBelvinoCheckPaymentListener listener) { unused(); }
        @Override public void getTotals(boolean allBatches, boolean allSources, IBelvinoTerminalTotalsListener listener) { unused(); }
        @Override public void getTerminalStatus(IBelvinoTerminalStatusListener listener) { unused(); }
        @Override public void checkCardV2(Payment payment, Bundle options, IBelvinoCheckCardListener listener) { unused(); }
        @Override public void captureEmvDataV3(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener listener) { unused(); }
        @Override public void getTotalsV4(Bundle options, IBelvinoTerminalTotalsV4Listener listener) { unused(); }
    };

    private final IBelvinoBusinessService.Stub businessService = new IBelvinoBusinessService.Stub() {
        @Override
        public void getBusiness(IBelvinoBusinessReadListener listener) throws RemoteException {
            Business current;
            synchronized (BelvinoTerminalService.this) {
                current = business;
            }
            listener.onResponse(current, current == null ? new BelvinoError("The terminal is not activated for a business") : null);
        }

        @Override public void getBusinessUsersFromCloud(IBelvinoBusinessCustomersListListener listener) { unused(); }
        @Override public void getBusinessUsers(IBelvinoBusinessCustomersListListener listener) { unused(); }
        @Override public void getBusinessUser(long id, IBelvinoBusinessCustomerListener listener) { unused(); }
        @Override public void activateTerminal(ActivateStoreDeviceRequest request, IBelvinoBusinessActivationListener listener) { unused(); }
        @Override public void discoverServices(IBelvinoDiscoveryListener listener) { unused(); }
        @Override public void discoverTerminal(IBelvinoTerminalDiscoveryListener listener) { unused(); }
        @Override public void getActivationState(IBelvinoBusinessActivationListener listener) { unused(); }
        @Override public void createBusinessUser(BusinessUser user, IBelvinoBusinessCustomerListener listener) { unused(); }
        @Override public void updateBusinessUserCredential(long id, UserCredentialRequest request, IBelvinoBusinessCustomerListener listener) { unused(); }
        @Override public void recordBusinessAgreement(BusinessAgreement agreement, IBelvinoBusinessAgreementListener listener) { unused(); }
        @Override public void getBusinessById(String businessId, IBelvinoBusinessReadListener listener) { unused(); }
        @Override public void getAllBusinesses(IBelvinoAllBusinessReadListener listener) { unused(); }
        @Override public void getBusinessProcessorData(IBelvinoBusinessProcessorDataListener listener) { unused(); }
        @Override public void getBusinessByTidForAcquirer(String tid, long acquirerBID, IBelvinoBusinessReadListener listener) { unused(); }
        @Override public void getBusinessByTidForAcquirerV2(String tid, String acquirerType, IBelvinoBusinessReadListener listener) { unused(); }
        @Override public void updateStore(Store store, IBelvinoStoreUpdatedListener listener) { unused(); }
        @Override public void getBusinessBundleFeatures(IBelvinoBusinessBundleFeaturesListener listener) { unused(); }
        @Override public void getBusinessBundleFeatureConfig(String name, IBelvinoBusinessBundleFeatureConfig listener) { unused(); }
    };

    private final IBelvinoSecondScreenService.Stub secondScreenService = new IBelvinoSecondScreenService.Stub() {
        @Override
        public void showItem(List<OrderItem> items, long transactionId, String orderId) {
            synchronized (BelvinoTerminalService.this) {
                shownItems = items;
                shownOrderId = orderId;
            }
            Log.i(TAG, "second screen shows " + items.size() + " items of order " + orderId);
        }

        @Override
        public void scanCode(IBelvinoSecondScreenCodeScanListener listener) throws RemoteException {
            String code;
            synchronized (BelvinoTerminalService.this) {
                code = codes.poll();
            }
            listener.onResponse(code, code == null ? new BelvinoError("No code was scanned") : null);
        }

        @Override public void collectTip(Transaction transaction, IBelvinoSecondScreenTipEntryListener listener) { unused(); }
        @Override public void collectPhoneNumber(IBelvinoSecondScreenPhoneEntryListener listener) { unused(); }
        @Override public void collectEmailAddress(String message, IBelvinoSecondScreenEmailEntryListener listener) { unused(); }
        @Override public void collectTextEntry(String message, IBelvinoSecondScreenTextEntryListener listener) { unused(); }
        @Override public void displayWelcome(String greeting, Bitmap image, IBelvinoSecondScreenCheckInListener listener) { unused(); }
        @Override public void showOrder(Order order, long orderId, String label) { unused(); }
        @Override public void captureEmailAddress(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenEmailEntryListener listener) { unused(); }
        @Override public void capturePhoneNumber(SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) { unused(); }
        @Override public void captureCode(SecondScreenLabels labels, IBelvinoSecondScreenCodeScanListener listener) { unused(); }
        @Override public void captureTip(Transaction transaction, IBelvinoSecondScreenTipCaptureListener listener) { unused(); }
        @Override public void collectRating(int min, int max, int defaultValue, String label, Bitmap left, Bitmap right, IBelvinoSecondScreenRatingEntryListener listener) { unused(); }
        @Override public void capturePhone(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, IBelvinoSecondScreenPhoneEntryListener listener) { unused(); }
        @Override public void displayMessage(String message, Bitmap image) { unused(); }
        @Override public void showCheckIn(String greeting, Bitmap image, Bitmap secondaryImage, IBelvinoSecondScreenCheckInListener listener) { unused(); }
        @Override public void capturePhoneWithOptions(String message, SecondScreenLabels labels, SecondScreenLabels hintLabels, Bundle extras, IBelvinoSecondScreenPhoneEntryListener listener) { unused(); }
        @Override public void captureCashback(long originalAmount, long tip, long amount, String option, boolean includePartner, long timeout, IBelvinoSecondScreenCashbackEntryListener listener) { unused(); }
        @Override public void captureDccChoice(ExchangeRate exchangeRate, String hostApp, IBelvinoSecondScreenDynamicCurrConversionListener listener) { unused(); }
        @Override public void showIdCheckStatus(Bundle idCheckStatus) { unused(); }
        @Override public void showDefaultIdCheckScreen(Bundle idCheckStatus) { unused(); }
    };
}
