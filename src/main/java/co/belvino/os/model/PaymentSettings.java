/*
 * Turns a Business's attribute maps into one object holding payment, receipt, tip, tax and device
 * options, and answers feature questions from those options. create() reads each option from the
 * first store's attributes and falls back to the business attributes. It parses the value with a
 * default chosen for that option. It finishes by copying the final tip settings into a BelvinoTip
 * through prepareBelvinoTip(). Most other members are accessors; the derived queries combine the
 * Processor and acquirer (many of them test for Processor.NEXI), a ProcessorFeature map supplied
 * later through setFeatureMap(), and AID sets that grow as each AID string is set. The tax list is
 * static, so each create() call replaces the list that every instance's getTaxes() returns.
 */
package co.belvino.os.model;

import android.text.TextUtils;
import android.util.Log;

import co.belvino.api.model.Business;
import co.belvino.api.model.Processor;
import co.belvino.api.model.ProcessorFeature;
import co.belvino.api.model.Store;
import co.belvino.api.model.TransactionAction;
import co.belvino.os.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

/**
 * Instances are meant to come from create(). A bare new PaymentSettings() keeps the field
 * initialisers below, and several of those differ from what create() stores when an attribute is
 * missing. For example, the offline limits are 50, 100000 and 2500 here but 0 from create(), and
 * debit is enabled here but disabled by create() when its attribute is empty.
 */
public class PaymentSettings {
    private static final String TAG = "PaymentSettings";
    /**
     * Public so callers can use the same attribute key. Its value is a comma-separated list that
     * setNoCVMAidsSet() splits into noCVMAidsSet.
     */
    public static final String NO_CVM_AIDS = "noCVMAIDs";
    private static final String ALWAYS_SKIP_SIGNATURE = "alwaysSkipSignature";
    private static final String CUSTOMER_MODE_ENABLED = "enableCustomerMode";
    private static final String CUSTOMER_MODE_ORIENTATION = "customerModeOrientation";
    private static final String ENABLE_SMART_TIP = "enableSmartTip";
    private static final String ENABLE_SCAN_ONLY_PAYMENT = "enableScanOnlyPayment";
    private static final String ENABLE_AUTH_ONLY = "enableAuthOnly";
    private static final String ENABLE_OFFLINE_FEATURE = "enableOfflineFeature";
    private static final String ENABLE_CUSTOM_PAYMENTS_IMAGE = "enableCustomPaymentsImage";
    private static final String DCC_FEATURE_TAG = "enableDCC";
    private static final String ENABLE_VERIFY_CARD = "enableVerifyCard";
    private static final String ENABLE_MSM_ANIMATION = "enableMSM";
    private static final String TERMINAL_REQUIRE_INVOICE_ID = "terminalRequireInvoiceId";
    private static final String SKIP_CVM = "skipCVM";
    private static final String ENABLE_PAID_SCANNER = "enablePaidScanner";
    private static final String REDUCED_TAX_KEY = "reducedTaxAmount";
    private static final String MUNICIPLE_TAX_KEY = "municipalTaxAmount";
    private static final String STATE_TAX_KEY = "stateTaxAmount";
    /**
     * Attribute key for the cash routing flag. create() resolves it with setValueFromAttributes()
     * and stores StringUtil.isStringValueTrue() of the result through setCashRoutingAtProcessor().
     */
    private static final String CASH_ROUTING_AT_PROCESSOR = "crap";
    private static final String ENABLE_FIRST_TAX = "enableFirstTax";
    private static final String ENABLE_SECOND_TAX = "enableSecondTax";
    private static final String ENABLE_SYSTEM_NAVBAR_TAG = "enableNavbar";
    private static final String DISABLE_LEGACY_SCANNER_FLOW = "disableLegacyScannerFlow";
    private static final String ENABLE_ADD_CARD_FOR_VERIFY_CARD = "enableAddCardVerify";
    private static final String ENABLE_ADD_CARD_FOR_AUTH_ONLY_CARD = "enableAddCardAuthOnly";
    /**
     * The attribute names and the constant names do not line up: this key, alwaysShowAddCard,
     * feeds setAlwaysShowAddCard(), while the next constant, whose key is enableAddCard, feeds
     * setEnableAddCard().
     */
    private static final String ENABLE_AUTO_PAYMENT_SIGN_UP_FOR_CUSTOMER = "alwaysShowAddCard";
    private static final String ENABLE_AUTO_PAYMENT_SIGN_UP_FOR_BUSINESS = "enableAddCard";
    private static final String ALPHANUMERIC_ZIPCODE_TAG = "enableAlphanumericZip";
    /**
     * Only the medium level is used, as the initial value of printerDarknessLevel. create() stores
     * any non-empty attribute string without comparing it to these three constants.
     */
    private static final String PRINTER_DARKNESS_LEVEL_MEDIUM = "medium";
    private static final String PRINTER_DARKNESS_LEVEL_LIGHT = "light";
    private static final String PRINTER_DARKNESS_LEVEL_DARK = "dark";
    private static final String ENABLED_APP_TUTORIAL = "enabledAppTutorial";
    private static final String VOUCHER_AID1 = "voucherAID1";
    private static final String CREDIT_AID1 = "creditAID1";
    private static final String CREDIT_AID2 = "creditAID2";
    private static final String CREDIT_AID3 = "creditAID3";
    private static final String CREDIT_AID4 = "creditAID4";
    private static final String CREDIT_AID5 = "creditAID5";
    private static final String DEBIT_AID1 = "debitAID1";
    private static final String DEBIT_AID2 = "debitAID2";
    private static final String DEBIT_AID3 = "debitAID3";
    private static final String REQUIRE_DEVICE_LOGIN = "requireDeviceLogin";
    private static final String USE_DEVICE_LOGIN = "useDeviceLogin";
    private static final String CUSTOM_FUNDING_TYPES = "supportedCustomFunding";
    /**
     * Compared ignoring case to the card preference attribute, so debit, Debit and DEBIT all
     * select CardPreferenceType.DEBIT.
     */
    private static final String DEBIT = "DEBIT";
    private static final String MANUAL_ENTRY_OPTION = "disableManualEntryTransactions";
    /**
     * This constant and DISABLE_FORCE_TRANSACTION just below hold the same key string. create()
     * reads the key twice, once by hand and once through featureEnabled(). Both reads write the
     * disableForceTransactions field with the same false fallback for an empty value, so the two
     * writes agree.
     */
    private static final String FORCE_TRANSACTION_OPTION = "disableForceTransactions";
    private static final String DISABLE_FORCE_TRANSACTION = "disableForceTransactions";
    private static final String CASH_TRANSACTIONS_OPTION = "disableCashTransactions";
    private static final String NON_REF_REFUND_OPTION = "disableNonRefRefunds";
    private static final String HIDE_CUSTOMER_NAME = "hideCustomerName";
    private static final String ENABLE_MANUAL_ENTRY_CVV = "enableManualCVV";
    private static final String ENABLE_MANUAL_ENTRY_ZIP = "enableManualZip";
    private static final String ENABLE_MANUAL_ENTRY_ZIP_AND_STREET = "enableManualZipStreet";
    private static final String ENABLE_MANUAL_ENTRY_TERMINAL_APP = "enableManualEntryTerminalApp";
    private static final String ENABLE_SETTLEMENT_APP = "enableBelvinoSettlementApp";
    private static final String ENABLE_POYNTHQ_TERMINAL_APP = "enableBelvinoHQApp";
    private static final String ENABLE_POYNTCATALOG_TERMINAL_APP = "enableCatalogApp";
    private static final String ENABLE_POYNTCALCULATOR_TERMINAL_APP = "enableCalculatorApp";
    private static final String CARD_PREFERENCE_TYPE = "cardPreferenceType";
    /**
     * The value is a whole number of seconds, read through the int featureEnabled() overload with
     * 60 as the fallback. getRemoveCardWaitTime() converts it to milliseconds.
     */
    private static final String REMOVE_CARD_WAIT_TIME = "removeCardWaitTime";
    private static final String SCREEN_RECORDING_PREFERENCE = "enable_txn_video_recording";
    private static final String ENABLE_CUSTOMER_PRESENTED_QR_CODE = "enableCustomerPresentQrCode";
    private static final String ENABLE_MERCHANT_PRESENTED_QR_CODE = "enableMerchantPresentQrCode";
    private static final String ENABLE_FW_SOUNDS_NON_ADA_MODE = "enableNonADASounds";
    private static final String DISABLE_LCDR = "disableLCDR";
    private static final String DISPLAY_PROCESSOR_TRANSACTION_ID = "displayProcessorTxnId";
    private static final String ENABLE_TERMINAL_APP_TAX = "enableTerminalAppTax";
    private static final String ENABLE_TERMINAL_TAX_EDITING = "enableTerminalTaxEditing";
    private static final String SECOND_SCREEN_LANGUAGE_FEATURE_TAG = "enableSecondScreenLanguagePref";
    private static final String ENABLE_EBT_CASH_CASHBACK = "enableEBTCashCashback";
    private static final String ENABLE_NO_CVM = "enableNoCVM";
    private static final String ENABLE_BELVINO_STORE_APP_TAG = "enableBelvinoStoreApp";
    private static final String SECOND_SCREEN_LANGUAGES_TAG = "secondScreenLanguages";
    /**
     * Any non-empty value is stored as-is by setPrinterDarknessLevel(). An absent or empty value
     * leaves the medium default.
     */
    private static final String PRINTER_DARKNESS_LEVEL = "printerDarknessLevel";
    private static final String USE_LEGACY_RECEIPTS = "useLegacyReceipts";
    private static final String INCREMENTAL_AUTH_ENABLED = "incrementalAuthEnabled";
    private static final String INCREMENTAL_WITH_CARD = "incrementalWithCard";
    private static final String CAPTURE_WITH_CARD = "captureWithCard";
    private static final String DISABLE_REFUND = "disableCCRefund";
    private static final String DISABLE_EBT_FOOD_STAMP_REFUND = "disableEBTFSRefund";
    private static final String DISABLE_CREDIT_CARD_FORCE = "disableCCForce";
    private static final String DISABLE_EBT_FOOD_STAMP_FORCE_REFUND = "disableEBTForceRefund";
    private static final String ENABLE_ORDER_TAX_FOR_TRX = "enableOrderTaxForTxn";
    private static final String FIRST_TAX_LABEL = "firstTaxLabel";
    private static final String SECOND_TAX_LABEL = "secondTaxLabel";
    private static final String THIRD_TAX_LABEL = "thirdTaxLabel";
    private static final String NO_PLAN_MODE = "noPlanMode";
    private static final String EXCLUDE_TAXES_FROM_TIP = "excludeTaxesFromTip";
    private static final String EXCLUDE_TAXES_FROM_CASH_BACK = "excludeTaxesFromCashback";
    private static final String ENABLE_APP_TUTORIAL_FLOW = "enableTutorialFlow";
    /**
     * Both tutorial keys are read as booleans with a false fallback. ENABLED_APP_TUTORIAL above is
     * read as a string and split into enabledAppTutorialSet.
     */
    private static final String TUTORIAL_COMPLETED = "tutorialsCompleted";
    private static final String TUTORIALS_SKIPPED = "tutorialsSkipped";
    private static final String ENABLE_LOCALE_VT = "enableLocalVt";
    private static final String SMART_TIP_TYPE = "smartTipType";
    /**
     * Each tip type key is resolved by the TipType featureEnabled() overload. The value P, in any
     * case, gives TipType.PERCENTAGE; anything else gives TipType.AMOUNT.
     */
    private static final String TIP_TYPE_1 = "tipType1";
    private static final String TIP_TYPE_2 = "tipType2";
    private static final String TIP_TYPE_3 = "tipType3";
    /**
     * Read through the int featureEnabled() overload with fallback 1000. A value outside the int
     * range fails to parse, so the threshold becomes 1000.
     */
    private static final String SMART_TIP_THRESHOLD = "smartTipThreshold";
    private static final String SMART_TIP_PERCENT_1 = "smartTipPercent1";
    private static final String SMART_TIP_PERCENT_2 = "smartTipPercent2";
    private static final String SMART_TIP_PERCENT_3 = "smartTipPercent3";
    private static final String SMART_TIP_AMOUNT_1 = "smartTipAmount1";
    private static final String SMART_TIP_AMOUNT_2 = "smartTipAmount2";
    private static final String SMART_TIP_AMOUNT_3 = "smartTipAmount3";
    /**
     * Keys consumed by createTax(). Each tax has a label, a rate parsed as float and an amount
     * parsed as long. isValidTax() rejects a tax when both the rate and the amount are positive.
     */
    private static final String FIRST_TAX_RATE = "firstTaxRate";
    private static final String SECOND_TAX_RATE = "secondTaxRate";
    private static final String FIRST_TAX_AMOUNT = "firstTaxAmount";
    private static final String SECOND_TAX_AMOUNT = "secondTaxAmount";
    /**
     * Default for both paymentProcessor and receiptService. isProcessorBelvino() compares the
     * processor string to it ignoring case.
     */
    private static final String PROCESSOR_BELVINO = "co.belvino.services";
    /**
     * Multiplier from seconds to milliseconds, used only by getRemoveCardWaitTime().
     */
    private static int SEC_TO_MILLISEC = 1000;
    /**
     * Static, not per instance. create() assigns a new empty list and appends up to two taxes, so
     * after a second create() call an earlier PaymentSettings reports the newer business's taxes
     * through getTaxes() and isEnableTerminalAppTax().
     */
    private static List<Tax> taxes;
    private boolean autoCapture = false;
    private boolean useLegacyReceipts = false;
    private boolean gratuityEnabled = false;
    /**
     * create() always overwrites this through setCashbackEnabled() with
     * StringUtil.isStringValueTrue() of the looked-up value. The true initialiser therefore only
     * survives on instances built without create().
     */
    private boolean cashbackEnabled = true;
    /**
     * create() replaces -1 only with a non-empty value that Long.parseLong accepts. An absent,
     * empty or unparsable limit leaves -1.
     */
    private long cashbackAmountLimit = -1;
    /**
     * Threshold for isSignatureRequired(): an amount strictly above it needs a signature. create()
     * sets 0 when the attribute is empty, so every positive amount then needs one.
     */
    private long skipSignatureAmount;
    private boolean tipBeforeCardRead = false;
    private boolean tipAfterInsertCard = false;
    private boolean offlineEnabled = false;
    /**
     * create() replaces these three limits. An empty or absent attribute gives 0 and a parsable
     * one gives its value. An unparsable one, for example abc, leaves the initialiser, so
     * maxOfflineTransactions stays 50 in that case.
     */
    private int maxOfflineTransactions = 50;
    private long maxOfflineTotal = 100000;
    private long maxOfflineTransactionValue = 2500;
    private boolean voiceAuthEnabled = false;
    private boolean autoForwardTipScreen = false;
    /**
     * Stays at 10000 milliseconds unless create() finds a non-empty value that Long.parseLong
     * accepts. An absent attribute does not reset it to any other default.
     */
    private long tipScreenTimeoutInMilliSecs = 10000;
    private boolean autoForwardReceiptScreen = false;
    /**
     * Same rule as the tip screen timeout: only a parsable non-empty value changes the 10000
     * millisecond default.
     */
    private long receiptScreenTimeoutInMilliSecs = 10000;
    /**
     * The four EMV flags below are overwritten by create() with StringUtil.isStringValueTrue() of
     * the looked-up value. An absent key passes null to that method.
     */
    private boolean disableEMVCT = false;
    private boolean disableEMVCL = false;
    private boolean enableLoyalty = false;
    private boolean disableEMVCLForCashback = false;
    private boolean enableManualEntryNRR = false;
    private boolean enableEBT;
    private boolean enableADAMode = false;
    /**
     * create() sets this to true when the disableDebit attribute is absent or empty, so debit ends
     * up disabled unless a value says otherwise.
     */
    private boolean disableDebit = false;
    private boolean disableEMVCTDebit = false;
    private boolean disableEMVCLDebit = false;
    /**
     * Filled from the enableBelvinoLodgingApp attribute. The lodging tax rate, folio and total
     * stay options that follow are read independently of it.
     */
    private boolean enableBelvinoLodgingApp = false;
    /**
     * create() replaces this only with a non-empty attribute value. isProcessorBelvino() compares
     * against this same constant, ignoring case.
     */
    private String paymentProcessor = PROCESSOR_BELVINO;
    /**
     * Replaced by create() only with a non-empty receiptService value.
     */
    private String receiptService = PROCESSOR_BELVINO;

    /**
     * Phone and email stay null unless create() finds a non-empty value.
     */
    private String supportContactPhone = null;
    private String supportContactEmail = null;
    /**
     * Two keys can fill this. customFooterText is read first, and a non-empty merchantFootnote
     * read later in create() replaces it.
     */
    private String customFooterText;
    private boolean stopAfterCardReadRecords = false;
    /**
     * The 2000 initialiser survives when the attribute is absent, empty or not an int.
     */
    private int transactionListLimitSize = 2000;
    private boolean autoSelectCommonDebitAID = false;
    /**
     * create() always overwrites this with StringUtil.isStringValueTrue() of the looked-up value,
     * so the true initialiser is seen only outside create().
     */
    private boolean useVTForManualEntry = true;
    private boolean verifySignature = false;
    private boolean validatePANForManualEntry = false;
    /**
     * Compared case-sensitively with Locale country codes by isCanada() and isUSA(). create()
     * replaces it only with a non-empty value, stored unchanged, so a value of us matches neither.
     */
    private String localeCountry = "US";
    /**
     * create() sets this to the parsed double, or to 0.0 when the attribute is empty. An
     * unparsable value leaves the current 0.0.
     */
    private double lodgingTaxRate = 0.0f;
    private boolean lodgingEnableFolio = false;
    private boolean lodgingPromptTotalStayAmount;
    /**
     * The two signout flags follow the plain flag rule in create(): the looked-up value, possibly
     * null, goes straight to StringUtil.isStringValueTrue().
     */
    private boolean signoutAfterTransaction = false;
    private boolean signoutAfterSuspend = false;
    /**
     * Null until create() runs. create() always sets either HOST or TERMINAL.
     */
    private SettlementMode settlementMode;
    /**
     * Both come from the business's first store only, and stay null when the business has no
     * stores. The NEXI queries and the REDE checks compare against them.
     */
    private Processor processor;
    private Processor acquirer;
    /**
     * Read through the boolean featureEnabled() with a false fallback, so an absent or empty
     * enableDCC value leaves it off.
     */
    private boolean enableDCC = false;
    private boolean enableBalanceInquiry = false;
    /**
     * Works together with internationalLanguages: isShowInternationalOptions() needs both the flag
     * and a non-empty language list.
     */
    private boolean enableInternationalLanguageSupport = false;
    private String internationalLanguages;
    private boolean enableAlphanumericZipcode = false;
    private boolean enableVerifyCard = false;
    /**
     * enableCash defaults to true in create() for an empty attribute. A non-empty
     * disableCashTransactions value can later overwrite it; check and other default to false.
     */
    private boolean enableCash = false;
    private boolean enableCheck = false;
    private boolean enableOther = false;
    private boolean enableCustomPaymentsImage = false;
    /**
     * Defaults to true, and create() keeps true when the enableAuthOnly attribute is absent or
     * empty.
     */
    private boolean enableAuthOnly = true;
    private boolean terminalRequireInvoiceId = false;
    /**
     * Holds trimmed strings from the comma-separated supportedCustomFunding business attribute.
     * isEnableAliPay() looks for the exact name ALIPAY in it.
     */
    private Set<String> customFundingTypes = new HashSet<>();
    /**
     * Any non-empty string from the printerDarknessLevel attribute replaces medium; no check
     * restricts it to the three level constants.
     */
    private String printerDarknessLevel = PRINTER_DARKNESS_LEVEL_MEDIUM;
    private boolean disableNonRefRefunds = false;
    private boolean disableManualEntryTransactions = false;
    private boolean disableForceTransactions = false;
    /**
     * Set from the attribute key stored in CASH_ROUTING_AT_PROCESSOR.
     */
    private boolean isCashRoutingAtProcessor = false;
    /**
     * When true, isDisableMSR() reports true and supportPartialRefund() reports false.
     */
    private boolean enableScanOnlyPayment = false;
    private boolean disableLegacyScannerFlow;
    /**
     * Stored in seconds. getRemoveCardWaitTime() returns milliseconds, so the default 60 becomes
     * 60000.
     */
    private int removeCardWaitTime = 60; //Time in seconds
    private boolean enableMSM = false;
    private boolean enableNonADASounds = false;
    private boolean hideCustomerName = false;
    private boolean disableLCDR;
    /**
     * skipCVM is a flag read from the skipCVM key. skipCVMAmount is a long read from the
     * skipCVMAmount key; create() sets it to 0 when that attribute is empty and leaves it
     * unchanged when parsing fails.
     */
    private boolean skipCVM;
    private long skipCVMAmount;
    private boolean enableNoCVM;
    /**
     * Raw attribute strings, kept for toString(). Each matching setter also splits the string on
     * commas into the debit, credit or voucher set below.
     */
    private String debitAID1;
    private String debitAID2;
    private String debitAID3;
    private String creditAID1;
    private String creditAID2;
    private String creditAID3;
    private String creditAID4;
    private String creditAID5;
    private String voucherAID1;
    /**
     * These sets only grow: fillAidSet() adds entries and nothing clears them, so calling an AID
     * setter again adds to what earlier calls put there. Entries are not trimmed.
     */
    private Set<String> debitAidsSet = new HashSet<>();
    private Set<String> creditAidsSet = new HashSet<>();
    private Set<String> voucherAidsSet = new HashSet<>();
    /**
     * Filled only through setNoCVMAidsSet(). Unlike the other AID sets, it has no matching raw
     * string field.
     */
    private Set<String> noCVMAidsSet = new HashSet<>();
    /**
     * Read from the enableAddCardVerify and enableAddCardAuthOnly keys with a false fallback.
     */
    private boolean enableAddCardVerify = false;
    private boolean enableAddCardAuthOnly = false;
    /*Device Login Preference*/
    private RequireDeviceLogin requireDeviceLogin;
    /**
     * Together with requireDeviceLogin, it decides disableUserAccount(). create() always sets
     * both, to DEFAULT and R when their attributes are empty.
     */
    private UseDeviceLogin useDeviceLogin;
    /**
     * Both default to true, and create() keeps true when the attribute is absent or empty. Only a
     * non-empty value is passed through StringUtil.isStringValueTrue().
     */
    private boolean enableBelvinoRegisterApp = true;
    private boolean enableBelvinoTerminalApp = true;
    private boolean enableBelvinoStoreApp = false;
    /**
     * The three receipt channel flags follow the plain flag rule in create().
     */
    private boolean disableSMSReceipt = false;
    private boolean disableEmailReceipt = false;
    private boolean disablePaperReceipt = false;
    /**
     * Read from the enableEBTCashCashback key, with false when it is empty. The accessors are
     * named EBTCashCashback while the field drops the second word.
     */
    private boolean enableEBTCashCash = false;
    /**
     * Read from showCustomTipByDefault with the plain flag rule.
     */
    private boolean showCustomTipByDefault = false;
    /**
     * The defaults 15, 18 and 20 stay when the tipPercent attributes are absent, empty or not
     * parsable as double.
     */
    private double tipPercent1 = 15;
    private double tipPercent2 = 18;
    private double tipPercent3 = 20;
    /**
     * Null until create(). create() always sets AMOUNT or PERCENTAGE through the TipType
     * featureEnabled() overload.
     */
    private TipType tipType1;
    private TipType tipType2;
    private TipType tipType3;
    /**
     * create() sets each amount to the parsed long, or to 0 when the attribute is missing or fails
     * to parse.
     */
    private long tipAmount1;
    private long tipAmount2;
    private long tipAmount3;
    /**
     * create() always sets SALE or AUTHORIZE. It is null only on instances built without create().
     */
    private PurchaseActionType purchaseAction;
    /**
     * Null means no preference, which makes preferCustomerChoice() true. create() leaves it null
     * when the attribute is empty.
     */
    private CardPreferenceType cardPreferenceType;
    /**
     * The four refund and force flags come from keys of the same names through the plain flag
     * rule.
     */
    private boolean disableRefund = false;
    private boolean disableEBTFSRefund = false;
    private boolean disableCCForce = false;
    private boolean disableEBTForceRefund = false;
    /**
     * Read with a false fallback from the enableOrderTaxForTxn key.
     */
    private boolean enableOrderTaxForTxn;
    private boolean enableCustomerPresentQrCode;
    private boolean enableMerchantPresentQrCode;
    private boolean excludeTaxesFromTip;
    private boolean excludeTaxesFromCashback;
    /**
     * -1 is the default both here and in create() when the attribute is empty. An unparsable value
     * leaves the current value.
     */
    private int defaultScreenBrightness = -1;
    private int defaultScreenOffTimeoutInSecs = -1;
    /**
     * Plain flag from disableOrderInbox.
     */
    private boolean disableOrderInbox = false;
    /**
     * create() sets it from the attribute, then forces it to true when the acquirer is REDE.
     */
    private boolean disableWaitForCardRemoval = false;
    private boolean enableSystemNavBar;
    private boolean disableRecordTransactions;
    /**
     * The manual entry and app visibility flags from here to enableCalculatorApp all fall back to
     * true in create(), matching these initialisers.
     */
    private boolean enableManualEntryCVV = true;
    private boolean enableManualEntryZip = true;
    private boolean enableManualEntryZipAndStreet = true;
    private boolean enableManualEntryTerminalApp = true;
    private boolean enableSettlementApp = true;
    private boolean enableBelvinoHQApp = true;
    private boolean enableCatalogApp = true;
    private boolean enableCalculatorApp = true;
    /**
     * Null until setFeatureMap() is called. Every feature query below treats a null map, a missing
     * key or a null value as false.
     */
    private Map<ProcessorFeature, Boolean> featureMap;
    /**
     * create() sets -1 when the attribute is empty. An unparsable value keeps the existing -1.
     */
    private int paymentTimeoutInSecs = -1;
    /**
     * Each of these three flags is widened by its getter: any NEXI processor or acquirer also
     * makes the getter return true.
     */
    private boolean incrementalAuthEnabled = false;
    private boolean incrementalWithCard = false;
    private boolean captureWithCard = false;
    /**
     * Read through the boolean featureEnabled() from the alwaysSkipSignature key. Nothing in this
     * class combines it with skipSignatureAmount.
     */
    private boolean alwaysSkipSignature = false;
    private boolean enableScreenRecording;
    private boolean displayProcessorTxnId = false;
    /**
     * Defaults to right, and create() restores right when the attribute is empty.
     * isScreenOrientationRight() compares ignoring case.
     */
    private String customerModeOrientation = "right";
    private boolean customerModeEnabled = false;
    /**
     * isEnableTerminalAppTax() also requires at least one tax in the static list, so this flag
     * alone is not enough.
     */
    private boolean enableTerminalAppTax = false;
    private boolean enableTerminalTaxEditing = false;
    private boolean enablePaidScanner;
    private boolean noPlanMode;
    /**
     * Stored only when the distributorId or distributorName attribute is non-empty; otherwise
     * null.
     */
    private String distributorId;
    private String distributorName;
    /**
     * The three labels are stored as read, possibly null. createTax() looks up the first two keys
     * again on its own.
     */
    private String firstTaxLabel;
    private String secondTaxLabel;
    private String thirdTaxLabel;
    /**
     * Smart tip defaults. create() passes the same numbers as fallbacks, so a missing smart tip
     * attribute keeps these values.
     */
    private boolean enableSmartTip=false;
    private TipType smartTipType;
    private long smartTipThreshold = 1000;
    private double smartTipPercent1 = 15;
    private double smartTipPercent2 = 18;
    private double smartTipPercent3 = 20;
    private long smartTipAmount1 = 100;
    private long smartTipAmount2 = 200;
    private long smartTipAmount3 = 300;
    /**
     * Built during field initialisation, so it sees the defaults above (smart tip off, threshold
     * 1000). prepareBelvinoTip() later copies the final settings into this object.
     */
    private BelvinoTip belvinoTip = new BelvinoTip(enableSmartTip, smartTipThreshold);
    /**
     * Read with a false fallback from the enableOfflineFeature key. This is separate from
     * offlineEnabled, which comes from enableOffline.
     */
    private boolean enableOfflineFeature=false;
    /**
     * Raw comma-separated tutorial list. setEnabledAppTutorial() also fills enabledAppTutorialSet
     * from it.
     */
    private String enabledAppTutorial;
    private boolean tutorialsCompleted;
    private boolean tutorialsSkipped;
    /**
     * LinkedHashSet keeps tutorials in the order in which they appear in the attribute string.
     */
    private Set<String> enabledAppTutorialSet = new LinkedHashSet<>();
    private boolean enableTutorialFlow;
    private boolean enableLocalVt;

    public RequireDeviceLogin getRequireDeviceLogin() {
        return requireDeviceLogin;
    }

    public void setRequireDeviceLogin(RequireDeviceLogin requireDeviceLogin) {
        this.requireDeviceLogin = requireDeviceLogin;
    }

    public UseDeviceLogin getUseDeviceLogin() {
        return useDeviceLogin;
    }

    public void setUseDeviceLogin(UseDeviceLogin useDeviceLogin) {
        this.useDeviceLogin = useDeviceLogin;
    }

    /**
     * Returns true when requireDeviceLogin is N, or when it is O and useDeviceLogin is FALSE,
     * because && binds tighter than ||. For example, O with FALSE gives true, O with TRUE or
     * DEFAULT gives false, and R gives false whatever useDeviceLogin holds.
     */
    public boolean disableUserAccount() {
        return requireDeviceLogin == RequireDeviceLogin.O && useDeviceLogin == UseDeviceLogin.FALSE
                || requireDeviceLogin == RequireDeviceLogin.N;
    }

    /**
     * Returns null, after logging, for a null business, and otherwise a fully populated instance.
     * Every option follows one lookup rule. If the first store's attributes contain the key, that
     * value is used even when it is null or empty. The business attributes are consulted only when
     * the store lacks the key. Empty values then fall to defaults chosen per option. As a side
     * effect, the static tax list is rebuilt.
     */
    public static PaymentSettings create(Business business) {
        if (business != null) {

            //create default payment settings
            PaymentSettings settings = new PaymentSettings();
            // May be null; every lookup below checks for that before calling containsKey.
            Map<String, String> attributes = business.getAttributes();
            // Stays null when the business has no stores or the first store is null, so all
            // lookups then read only business attributes.
            Map<String, String> storeAttributes = null;
            // Reset on each call; the two createTax() results are appended near the end of this
            // method.
            taxes = new ArrayList<>();
            if (business.getStores() != null && business.getStores().size() > 0) {
                // Only index 0 is consulted. Attributes, processor and acquirer of any later store
                // are ignored.
                Store store = business.getStores().get(0);
                if (store != null) {
                    settings.setProcessor(store.getProcessor());
                    settings.setAcquirer(store.getAcquirer());
                    storeAttributes = store.getAttributes();
                }
            }
            // These two values come only from the business attributes. Because the check is
            // containsKey, a key mapped to null still stores null.
            if(attributes != null && attributes.containsKey("amexSENumber")){
                settings.setAmexSENumber(attributes.get("amexSENumber"));
            }

            if(attributes != null && attributes.containsKey("dinersSENumber")){
                settings.setDinerNumber(attributes.get("dinersSENumber"));
            }

            // This is the lookup pattern used throughout: a store key shadows the business key
            // even when its value is empty. For example, store autoCapture mapped to an empty
            // string, with business autoCapture set to true, stores StringUtil.isStringValueTrue()
            // of the empty string, not of true.
            String autoCaptureStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_AUTO_CAPTURE)) {
                autoCaptureStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_AUTO_CAPTURE);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_AUTO_CAPTURE)) {
                autoCaptureStr = attributes.get(PaymentParamKeys.PARAM_AUTO_CAPTURE);
            } else {
                autoCaptureStr = null;
            }
            // The flag is whatever StringUtil.isStringValueTrue() gives for the looked-up string;
            // a null from an absent key is passed through as well.
            settings.setAutoCapture(StringUtil.isStringValueTrue(autoCaptureStr));

            String enableBalanceInquiryStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BALANCE_INQUIRY)) {
                enableBalanceInquiryStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_BALANCE_INQUIRY);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BALANCE_INQUIRY)) {
                enableBalanceInquiryStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_BALANCE_INQUIRY);
            } else {
                enableBalanceInquiryStr = null;
            }
            settings.setEnableBalanceInquiry(StringUtil.isStringValueTrue(enableBalanceInquiryStr));

            // The purchase action becomes AUTHORIZE when the value is absent or empty.
            String action;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_PURCHASE_ACTION)) {
                action =
                    storeAttributes.get(PaymentParamKeys.PARAM_PURCHASE_ACTION);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_PURCHASE_ACTION)) {
                action = attributes.get(PaymentParamKeys.PARAM_PURCHASE_ACTION);
            } else {
                action = null;
            }

            if (!TextUtils.isEmpty(action)) {
                // equals is case-sensitive here, so SALE selects SALE, but sale or Sale selects
                // AUTHORIZE.
                if (PaymentParamKeys.VALUE_PURCHASE_ACTION_SALE.equals(action)) {
                    settings.setPurchaseAction(PurchaseActionType.SALE);
                } else {
                    settings.setPurchaseAction(PurchaseActionType.AUTHORIZE);
                }
            } else {
                //default to authorize
                settings.setPurchaseAction(PurchaseActionType.AUTHORIZE);
            }

            // An empty value leaves the preference null, which preferCustomerChoice() reports as
            // true.
            String cardPreferenceTypeStr;
            if ((storeAttributes != null) &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_CARD_PREFERENCE_TYPE)) {

                cardPreferenceTypeStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_CARD_PREFERENCE_TYPE);
            } else if (attributes != null && attributes.containsKey(
                PaymentParamKeys.PARAM_CARD_PREFERENCE_TYPE)) {
                cardPreferenceTypeStr = attributes.get(
                    PaymentParamKeys.PARAM_CARD_PREFERENCE_TYPE);
            } else {
                cardPreferenceTypeStr = null;
            }

            if (!TextUtils.isEmpty(cardPreferenceTypeStr)) {
                // Any non-empty value other than debit, in any case, becomes CREDIT; unrecognised
                // text has no third outcome.
                if (DEBIT.equalsIgnoreCase(cardPreferenceTypeStr)) {
                    settings.setCardPreferenceType(CardPreferenceType.DEBIT);
                } else {
                    settings.setCardPreferenceType(CardPreferenceType.CREDIT);
                }
            } else {
                //default to null
                settings.setCardPreferenceType(null);
            }

            // O and R map directly, ignoring case. Any other non-empty value maps to N, and an
            // empty or absent value maps to R.
            String requireDeviceLoginStr;
            if (storeAttributes != null && storeAttributes.containsKey(REQUIRE_DEVICE_LOGIN)) {
                requireDeviceLoginStr =
                        storeAttributes.get(REQUIRE_DEVICE_LOGIN);
            } else if (attributes != null && attributes.containsKey(REQUIRE_DEVICE_LOGIN)) {
                requireDeviceLoginStr = attributes.get(REQUIRE_DEVICE_LOGIN);
            } else {
                requireDeviceLoginStr = null;
            }
            if (!TextUtils.isEmpty(requireDeviceLoginStr)) {
                if ("O".equalsIgnoreCase(requireDeviceLoginStr)) {
                    settings.setRequireDeviceLogin(RequireDeviceLogin.O);
                } else if ("R".equalsIgnoreCase(requireDeviceLoginStr)) {
                    settings.setRequireDeviceLogin(RequireDeviceLogin.R);
                } else {
                    settings.setRequireDeviceLogin(RequireDeviceLogin.N);
                }
            } else {
                //default to required
                settings.setRequireDeviceLogin(RequireDeviceLogin.R);
            }

            // Only the exact strings 1 and 0 map to TRUE and FALSE. Any other non-empty value,
            // such as true, maps to DEFAULT, as does an empty one.
            String useDeviceLoginStr;
            if (storeAttributes != null && storeAttributes.containsKey(USE_DEVICE_LOGIN)) {
                useDeviceLoginStr =
                        storeAttributes.get(USE_DEVICE_LOGIN);
            } else if (attributes != null && attributes.containsKey(USE_DEVICE_LOGIN)) {
                useDeviceLoginStr = attributes.get(USE_DEVICE_LOGIN);
            } else {
                useDeviceLoginStr = null;
            }
            if (!TextUtils.isEmpty(useDeviceLoginStr)) {
                if ("1".equalsIgnoreCase(useDeviceLoginStr)) {
                    settings.setUseDeviceLogin(UseDeviceLogin.TRUE);
                } else if ("0".equalsIgnoreCase(useDeviceLoginStr)) {
                    settings.setUseDeviceLogin(UseDeviceLogin.FALSE);
                } else {
                    settings.setUseDeviceLogin(UseDeviceLogin.DEFAULT);
                }
            } else {
                //default to DEFAULT
                settings.setUseDeviceLogin(UseDeviceLogin.DEFAULT);
            }

            // Unlike most flags, an empty disableDebit attribute disables debit. Only a non-empty
            // value goes to StringUtil.isStringValueTrue().
            String disableDebitStr = null;
            if (storeAttributes != null && (storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_DEBIT))) {
                disableDebitStr = storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_DEBIT);
            } else if (attributes != null && (attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_DEBIT))) {
                disableDebitStr = attributes.get(PaymentParamKeys.PARAM_DISABLE_DEBIT);
            }
            if (!TextUtils.isEmpty(disableDebitStr)) {
                settings.setDisableDebit(StringUtil.isStringValueTrue(disableDebitStr));
            } else {
                //default to debit cards are disabled
                settings.setDisableDebit(true);
            }

            // An empty enableCash attribute enables cash. This must run before the
            // disableCashTransactions block, which may overwrite the result.
            String enableCashStr = null;
            if (storeAttributes != null && (storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CASH))) {
                enableCashStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_CASH);
            } else if (attributes != null && (attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CASH))) {
                enableCashStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_CASH);
            }
            if (!TextUtils.isEmpty(enableCashStr)) {
                settings.setEnableCash(StringUtil.isStringValueTrue(enableCashStr));
            } else {
                //default to cash is enabled
                settings.setEnableCash(true);
            }

            // Whenever disableCashTransactions is non-empty, cash ends up enabled exactly when
            // StringUtil.isStringValueTrue() rejects that value, whatever enableCash said. An
            // empty value leaves the enableCash result in place.
            String disableCashTransactionStr = null;
            if (storeAttributes != null && (storeAttributes.containsKey(CASH_TRANSACTIONS_OPTION))) {
                disableCashTransactionStr = storeAttributes.get(CASH_TRANSACTIONS_OPTION);
            } else if (attributes != null && (attributes.containsKey(CASH_TRANSACTIONS_OPTION))) {
                disableCashTransactionStr = attributes.get(CASH_TRANSACTIONS_OPTION);
            }
            if (!TextUtils.isEmpty(disableCashTransactionStr)) {
                //the disable value overrides the enable value
                settings.setEnableCash(!(StringUtil.isStringValueTrue(disableCashTransactionStr)));
            }

            // Check and other payments stay disabled for an empty value; only a non-empty value
            // can enable them.
            String enableCheckStr = null;
            if (storeAttributes != null && (storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CHECK))) {
                enableCheckStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_CHECK);
            } else if (attributes != null && (attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CHECK))) {
                enableCheckStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_CHECK);
            }
            if (!TextUtils.isEmpty(enableCheckStr)) {
                settings.setEnableCheck(StringUtil.isStringValueTrue(enableCheckStr));
            } else {
                //default to check is disabled
                settings.setEnableCheck(false);
            }

            String enableOtherStr = null;
            if (storeAttributes != null && (storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_OTHER))) {
                enableOtherStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_OTHER);
            } else if (attributes != null && (attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_OTHER))) {
                enableOtherStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_OTHER);
            }
            if (!TextUtils.isEmpty(enableOtherStr)) {
                settings.setEnableOther(StringUtil.isStringValueTrue(enableOtherStr));
            } else {
                //default to other is disabled
                settings.setEnableOther(false);
            }

            // The four EMV flags pass even an absent value straight to
            // StringUtil.isStringValueTrue(), with no explicit default branch.
            String disableEMVCT;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CT)) {
                disableEMVCT =
                    storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CT)) {
                disableEMVCT = attributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CT);
            } else {
                disableEMVCT = null;
            }
            settings.setDisableEMVCT(StringUtil.isStringValueTrue(disableEMVCT));

            String disableEMVCL;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CL)) {
                disableEMVCL =
                    storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CL);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CL)) {
                disableEMVCL = attributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CL);
            } else {
                disableEMVCL = null;
            }
            settings.setDisableEMVCL(StringUtil.isStringValueTrue(disableEMVCL));
            // Same store-then-business lookup, done by the boolean featureEnabled() helper with
            // false as the fallback for an empty or absent value.
            settings.setDisableEMVCLForCashback(featureEnabled(PaymentParamKeys.PARAM_DISABLE_EMV_CL_CASHBACK, storeAttributes, attributes, false));

            String disableEMVCTDebit;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CT_DEBIT)) {
                disableEMVCTDebit =
                    storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CT_DEBIT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CT_DEBIT)) {
                disableEMVCTDebit = attributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CT_DEBIT);
            } else {
                disableEMVCTDebit = null;
            }
            settings.setDisableEMVCTDebit(StringUtil.isStringValueTrue(disableEMVCTDebit));

            String disableEMVCLDebit;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CL_DEBIT)) {
                disableEMVCLDebit =
                    storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CL_DEBIT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMV_CL_DEBIT)) {
                disableEMVCLDebit = attributes.get(PaymentParamKeys.PARAM_DISABLE_EMV_CL_DEBIT);
            } else {
                disableEMVCLDebit = null;
            }
            settings.setDisableEMVCLDebit(StringUtil.isStringValueTrue(disableEMVCLDebit));

            // An empty value sets 0. An unparsable value is logged and leaves skipSignatureAmount
            // at its prior value, which is 0 on a fresh instance.
            String skipSignatureAmountStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_SKIP_SIGNATURE_AMOUNT)) {
                skipSignatureAmountStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_SKIP_SIGNATURE_AMOUNT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_SKIP_SIGNATURE_AMOUNT)) {
                skipSignatureAmountStr = attributes.get(PaymentParamKeys.PARAM_SKIP_SIGNATURE_AMOUNT);
            } else {
                skipSignatureAmountStr = null;
            }
            // Long.parseLong accepts a leading minus sign. A negative threshold such as -1 is
            // stored, and isSignatureRequired(0) then returns true because 0 > -1.
            if (!TextUtils.isEmpty(skipSignatureAmountStr)) {
                try {
                    settings.setSkipSignatureAmount(Long.parseLong(skipSignatureAmountStr));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Ignoring invalid value for skipSignatureAmount");
                }
            } else {
                //disable this feature
                settings.setSkipSignatureAmount(0);
            }

            // verifySignature and validatePANForManualEntry follow the plain flag rule: the
            // looked-up value, possibly null, goes straight to StringUtil.isStringValueTrue().
            String verifySignatureStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_VERIFY_SIGNATURE)) {
                verifySignatureStr = storeAttributes.get(PaymentParamKeys.PARAM_VERIFY_SIGNATURE);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_VERIFY_SIGNATURE)) {
                verifySignatureStr = attributes.get(PaymentParamKeys.PARAM_VERIFY_SIGNATURE);
            } else {
                verifySignatureStr = null;
            }
            settings.setVerifySignature(StringUtil.isStringValueTrue(verifySignatureStr));

            String validatePANForManualEntryStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_VALIDATE_PAN_FOR_MANUAL_ENTRY)) {
                validatePANForManualEntryStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_VALIDATE_PAN_FOR_MANUAL_ENTRY);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_VALIDATE_PAN_FOR_MANUAL_ENTRY)) {
                validatePANForManualEntryStr =
                    attributes.get(PaymentParamKeys.PARAM_VALIDATE_PAN_FOR_MANUAL_ENTRY);
            } else {
                validatePANForManualEntryStr = null;
            }
            settings.setValidatePANForManualEntry(
                StringUtil.isStringValueTrue(validatePANForManualEntryStr));


            // There is no explicit default here. An absent key passes null to
            // StringUtil.isStringValueTrue(), and whatever that returns overwrites the true
            // initialiser.
            String cashbackEnabledStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CASHBACK)) {
                cashbackEnabledStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_CASHBACK);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_CASHBACK)) {
                cashbackEnabledStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_CASHBACK);
            } else {
                cashbackEnabledStr = null;

            }
            settings.setCashbackEnabled(
                StringUtil.isStringValueTrue(cashbackEnabledStr));

            // Only a parsable non-empty value changes the limit. There is no else branch, so -1
            // stays otherwise.
            String cashbackAmountLimitStr;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_CASHBACK_AMOUNT_LIMIT)) {
                cashbackAmountLimitStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_CASHBACK_AMOUNT_LIMIT);
            } else if (attributes != null && attributes.containsKey(
                PaymentParamKeys.PARAM_CASHBACK_AMOUNT_LIMIT)) {
                cashbackAmountLimitStr = attributes.get(
                    PaymentParamKeys.PARAM_CASHBACK_AMOUNT_LIMIT);
            } else {
                cashbackAmountLimitStr = null;
            }
            if (!TextUtils.isEmpty(cashbackAmountLimitStr)) {
                try {
                    // Long.parseLong rejects decimals and spaces, so 20.00 is logged and ignored
                    // while 2000 is stored.
                    long cashbackAmountLimit = Long.parseLong(cashbackAmountLimitStr);
                    settings.setCashbackAmountLimit(cashbackAmountLimit);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Ignoring invalid value for cashbackAmountLimit");
                }
            }


            // Set only when non-empty. merchantFootnote, read later, can overwrite it.
            String customFooterText;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_CUSTOM_FOOTER_TEXT)) {
                customFooterText = storeAttributes.get(PaymentParamKeys.PARAM_CUSTOM_FOOTER_TEXT);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_CUSTOM_FOOTER_TEXT)) {
                customFooterText = attributes.get(PaymentParamKeys.PARAM_CUSTOM_FOOTER_TEXT);
            } else {
                customFooterText = null;
            }
            if (!TextUtils.isEmpty(customFooterText)) {
                settings.setCustomFooterText(customFooterText);
            }

            String enableLoyaltyStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_LOYALTY)) {
                enableLoyaltyStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_LOYALTY);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_LOYALTY)) {
                enableLoyaltyStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_LOYALTY);
            } else {
                enableLoyaltyStr = null;
            }
            settings.setEnableLoyalty(StringUtil.isStringValueTrue(enableLoyaltyStr));

            // ADA mode and the non-ADA sounds flag are independent; create() stores both without
            // checking them against each other.
            String enableADAStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_ADA)) {
                enableADAStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_ADA);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_ADA)) {
                enableADAStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_ADA);
            } else {
                enableADAStr = null;
            }
            settings.setEnableADAMode(StringUtil.isStringValueTrue(enableADAStr));

            String enableFwSoundsNonADAModeStr;
            if (storeAttributes != null && storeAttributes.containsKey(ENABLE_FW_SOUNDS_NON_ADA_MODE)) {
                enableFwSoundsNonADAModeStr = storeAttributes.get(ENABLE_FW_SOUNDS_NON_ADA_MODE);
            } else if (attributes != null && attributes.containsKey(ENABLE_FW_SOUNDS_NON_ADA_MODE)) {
                enableFwSoundsNonADAModeStr = attributes.get(ENABLE_FW_SOUNDS_NON_ADA_MODE);
            } else {
                enableFwSoundsNonADAModeStr = null;
            }
            settings.setenableNonADASounds(StringUtil.isStringValueTrue(enableFwSoundsNonADAModeStr));


            String enableLodgingStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_LODGING_APP)) {
                enableLodgingStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_LODGING_APP);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_LODGING_APP)) {
                enableLodgingStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_LODGING_APP);
            } else {
                enableLodgingStr = null;
            }
            settings.setEnableBelvinoLodgingApp(StringUtil.isStringValueTrue(enableLodgingStr));


            // An empty value gives 0.0. An unparsable value is logged only at debug level and
            // leaves the current rate.
            String lodgingTaxRate = null;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_LODGING_TAX_RATE)) {
                lodgingTaxRate = storeAttributes.get(PaymentParamKeys.PARAM_LODGING_TAX_RATE);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_LODGING_TAX_RATE)) {
                lodgingTaxRate = attributes.get(PaymentParamKeys.PARAM_LODGING_TAX_RATE);
            }
            if (!TextUtils.isEmpty(lodgingTaxRate)) {
                try {
                    // Double.parseDouble accepts forms such as 8.5 or 1e1. The rate is stored as
                    // given, with no range check.
                    settings.setLodgingTaxRate(Double.parseDouble(lodgingTaxRate));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid lodgingTaxRate received (" + lodgingTaxRate + ")");
                }
            } else {
                //default
                settings.setLodgingTaxRate(0.0f);
            }

            String lodgingEnableFolioStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_LODGING_ENABLE_FOLIO)) {
                lodgingEnableFolioStr = storeAttributes.get(PaymentParamKeys.PARAM_LODGING_ENABLE_FOLIO);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_LODGING_ENABLE_FOLIO)) {
                lodgingEnableFolioStr = attributes.get(PaymentParamKeys.PARAM_LODGING_ENABLE_FOLIO);
            } else {
                lodgingEnableFolioStr = null;
            }
            settings.setLodgingEnableFolio(StringUtil.isStringValueTrue(lodgingEnableFolioStr));

            // Custom funding types are read from the business attributes only; the store
            // attributes are never consulted for this key.
            settings.setCustomFundingTypes(checkCustomFundingTypes(attributes));

            String lodgingPromptTotalStayAmountStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_LODGING_PROMPT_TOTAL_STAY_AMOUNT)) {
                lodgingPromptTotalStayAmountStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_LODGING_PROMPT_TOTAL_STAY_AMOUNT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_LODGING_PROMPT_TOTAL_STAY_AMOUNT)) {
                lodgingPromptTotalStayAmountStr = attributes.get(
                    PaymentParamKeys.PARAM_LODGING_PROMPT_TOTAL_STAY_AMOUNT);
            } else {
                lodgingPromptTotalStayAmountStr = null;
            }
            settings.setLodgingPromptTotalStayAmount(
                StringUtil.isStringValueTrue(lodgingPromptTotalStayAmountStr));

            String enableGratuity;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_GRATUITY)) {
                enableGratuity = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_GRATUITY);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_GRATUITY)) {
                enableGratuity = attributes.get(PaymentParamKeys.PARAM_ENABLE_GRATUITY);
            } else {
                enableGratuity = null;
            }
            settings.setGratuityEnabled(StringUtil.isStringValueTrue(enableGratuity));

            String showCustomTipStr;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_SHOW_CUSTOM_TIP_BY_DEFAULT)) {
                showCustomTipStr = storeAttributes.get(PaymentParamKeys.PARAM_SHOW_CUSTOM_TIP_BY_DEFAULT);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_SHOW_CUSTOM_TIP_BY_DEFAULT)) {
                showCustomTipStr = attributes.get(PaymentParamKeys.PARAM_SHOW_CUSTOM_TIP_BY_DEFAULT);
            } else {
                showCustomTipStr = null;
            }
            settings.setShowCustomTipByDefault(StringUtil.isStringValueTrue(showCustomTipStr));

            // The three tip percentages have no else branch, so an absent, empty or unparsable
            // value keeps the 15, 18 or 20 initialiser.
            String tipPercent1Str = null;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_1)) {
                tipPercent1Str = storeAttributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_1);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_1)) {
                tipPercent1Str = attributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_1);
            }
            // Double.parseDouble ignores surrounding whitespace, so a value of 18 with spaces
            // around it parses to 18.0, unlike the tip amounts below.
            if (!TextUtils.isEmpty(tipPercent1Str)) {
                try {
                    settings.setTipPercent1(
                        Double.parseDouble(tipPercent1Str));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid tipPercent1 received (" + tipPercent1Str + ")");
                }
            }

            String tipPercent2Str = null;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_2)) {
                tipPercent2Str = storeAttributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_2);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_2)) {
                tipPercent2Str = attributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_2);
            }
            if (!TextUtils.isEmpty(tipPercent2Str)) {
                try {
                    settings.setTipPercent2(Double.parseDouble(tipPercent2Str));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid tipPercent2 received (" + tipPercent2Str + ")");
                }
            }

            String tipPercent3Str = null;
            if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_3)) {
                tipPercent3Str = storeAttributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_3);
            } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_PERCENT_3)) {
                tipPercent3Str = attributes.get(PaymentParamKeys.PARAM_TIP_PERCENT_3);
            }
            if (!TextUtils.isEmpty(tipPercent3Str)) {
                try {
                    settings.setTipPercent3(Double.parseDouble(tipPercent3Str));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid tipPercent3 received (" + tipPercent3Str + ")");
                }
            }

            // The tip amounts catch any Exception from parsing. A store key mapped to null makes
            // Long.parseLong throw, so it leaves the amount at 0, as an absent key does.
            // Long.parseLong does not trim, so a value with a leading space also ends as 0.
            long tipAmount1Value = 0L;
            try {
                if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_1)) {
                    tipAmount1Value = Long.parseLong(storeAttributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_1));
                } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_1)) {
                    tipAmount1Value = Long.parseLong(attributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_1));
                }
            } catch (Exception exe) {
                Log.d(TAG, exe.getMessage());
            }

            long tipAmount2Value = 0L;
            try {
                if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_2)) {
                    tipAmount2Value = Long.parseLong(storeAttributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_2));
                } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_2)) {
                    tipAmount2Value = Long.parseLong(attributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_2));
                }
            } catch (Exception exe) {
                Log.d(TAG, exe.getMessage());
            }

            long tipAmount3Value = 0L;
            try {
                if (storeAttributes != null && storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_3)) {
                    tipAmount3Value = Long.parseLong(storeAttributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_3));
                } else if (attributes != null && attributes.containsKey(PaymentParamKeys.PARAM_TIP_AMOUNT_3)) {
                    tipAmount3Value = Long.parseLong(attributes.get(PaymentParamKeys.PARAM_TIP_AMOUNT_3));
                }
            } catch (Exception exe) {
                Log.d(TAG, exe.getMessage());
            }
            // All three amounts are set unconditionally, so a missing amount becomes 0 rather than
            // keeping an earlier value.
            settings.setTipAmount1(tipAmount1Value);
            settings.setTipAmount2(tipAmount2Value);
            settings.setTipAmount3(tipAmount3Value);

            // tipBeforeCardRead and tipAfterInsertCard are read as independent flags; create()
            // does not check them against each other.
            String tipBeforeCardReadStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_BEFORE_CARD_READ)) {
                tipBeforeCardReadStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_TIP_BEFORE_CARD_READ);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_TIP_BEFORE_CARD_READ)) {
                tipBeforeCardReadStr = attributes.get(PaymentParamKeys.PARAM_TIP_BEFORE_CARD_READ);
            } else {
                tipBeforeCardReadStr = null;
            }
            settings.setTipBeforeCardRead(StringUtil.isStringValueTrue(tipBeforeCardReadStr));

            String tipAfterInsertCardStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_AFTER_INSERT_CARD)) {
                tipAfterInsertCardStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_TIP_AFTER_INSERT_CARD);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_TIP_AFTER_INSERT_CARD)) {
                tipAfterInsertCardStr = attributes.get(
                    PaymentParamKeys.PARAM_TIP_AFTER_INSERT_CARD);
            } else {
                tipAfterInsertCardStr = null;
            }
            settings.setTipAfterInsertCard(StringUtil.isStringValueTrue(tipAfterInsertCardStr));

            String voiceAuthEnabledStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_VOICE_AUTH)) {
                voiceAuthEnabledStr = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_VOICE_AUTH);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_VOICE_AUTH)) {
                voiceAuthEnabledStr = attributes.get(PaymentParamKeys.PARAM_ENABLE_VOICE_AUTH);
            } else {
                voiceAuthEnabledStr = null;
            }
            settings.setVoiceAuthEnabled(StringUtil.isStringValueTrue(voiceAuthEnabledStr));

            // The card-read, debit AID and VT flags follow the plain flag rule.
            // useVTForManualEntry loses its true initialiser the same way cashbackEnabled does.
            String stopAfterCardReadRecordsStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_STOP_AFTER_CARD_READ_RECORDS)) {
                stopAfterCardReadRecordsStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_STOP_AFTER_CARD_READ_RECORDS);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_STOP_AFTER_CARD_READ_RECORDS)) {
                stopAfterCardReadRecordsStr = attributes.get(
                    PaymentParamKeys.PARAM_STOP_AFTER_CARD_READ_RECORDS);
            } else {
                stopAfterCardReadRecordsStr = null;
            }
            settings.setStopAfterCardReadRecords(
                StringUtil.isStringValueTrue(stopAfterCardReadRecordsStr));

            String autoSelectCommonDebitAIDStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_AUTO_SELECT_COMMON_DEBIT_AID)) {
                autoSelectCommonDebitAIDStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_AUTO_SELECT_COMMON_DEBIT_AID);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_AUTO_SELECT_COMMON_DEBIT_AID)) {
                autoSelectCommonDebitAIDStr = attributes.get(
                    PaymentParamKeys.PARAM_AUTO_SELECT_COMMON_DEBIT_AID);
            } else {
                autoSelectCommonDebitAIDStr = null;
            }
            settings.setAutoSelectCommonDebitAID(
                StringUtil.isStringValueTrue(autoSelectCommonDebitAIDStr));

            String useVTForManualEntryStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_USE_VT_FOR_MANUAL_ENTRY)) {
                useVTForManualEntryStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_USE_VT_FOR_MANUAL_ENTRY);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_USE_VT_FOR_MANUAL_ENTRY)) {
                useVTForManualEntryStr = attributes.get(PaymentParamKeys.PARAM_USE_VT_FOR_MANUAL_ENTRY);
            } else {
                useVTForManualEntryStr = null;
            }
            settings.setUseVTForManualEntry(StringUtil.isStringValueTrue(useVTForManualEntryStr));

            // The auto-forward flags follow the plain flag rule. The matching timeouts change only
            // for a parsable value.
            String autoForwardTipScreenStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_AUTO_FORWARD_TIP_SCREEN)) {
                autoForwardTipScreenStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_AUTO_FORWARD_TIP_SCREEN);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_AUTO_FORWARD_TIP_SCREEN)) {
                autoForwardTipScreenStr = attributes.get(
                    PaymentParamKeys.PARAM_AUTO_FORWARD_TIP_SCREEN);
            }
            settings.setAutoForwardTipScreen(
                StringUtil.isStringValueTrue(autoForwardTipScreenStr));

            // A parsable value replaces the 10000 millisecond default with no range check, so 0 or
            // a negative number is stored as given.
            String tipScreenTimeoutStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_TIP_SCREEN_TIMEOUT_MILLISECS)) {
                tipScreenTimeoutStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_TIP_SCREEN_TIMEOUT_MILLISECS);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_TIP_SCREEN_TIMEOUT_MILLISECS)) {
                tipScreenTimeoutStr = attributes.get(
                    PaymentParamKeys.PARAM_TIP_SCREEN_TIMEOUT_MILLISECS);
            }
            if (!TextUtils.isEmpty(tipScreenTimeoutStr)) {
                try {
                    settings.setTipScreenTimeoutInMilliSecs(Long.parseLong(tipScreenTimeoutStr));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Ignoring invalid value for tipScreenTimeoutInMilliSecs");
                }
            }

            String autoForwardReceiptScreenStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_AUTO_FORWARD_RECEIPT_SCREEN)) {
                autoForwardReceiptScreenStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_AUTO_FORWARD_RECEIPT_SCREEN);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_AUTO_FORWARD_RECEIPT_SCREEN)) {
                autoForwardReceiptScreenStr = attributes.get(
                    PaymentParamKeys.PARAM_AUTO_FORWARD_RECEIPT_SCREEN);
            }
            settings.setAutoForwardReceiptScreen(
                StringUtil.isStringValueTrue(autoForwardReceiptScreenStr));

            String receiptScreenTimeoutStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_RECEIPT_SCREEN_TIMEOUT_MILLISECS)) {
                receiptScreenTimeoutStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_RECEIPT_SCREEN_TIMEOUT_MILLISECS);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_RECEIPT_SCREEN_TIMEOUT_MILLISECS)) {
                receiptScreenTimeoutStr = attributes.get(
                    PaymentParamKeys.PARAM_RECEIPT_SCREEN_TIMEOUT_MILLISECS);
            }
            if (!TextUtils.isEmpty(receiptScreenTimeoutStr)) {
                try {
                    settings.setReceiptScreenTimeoutInMilliSecs(Long.parseLong(receiptScreenTimeoutStr));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Ignoring invalid value for receiptScreenTimeoutInMilliSecs");
                }
            }

            // offlineEnabled and the four refund and force flags after it use the plain flag rule,
            // starting from a null value.
            String offlineEnabled = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_OFFLINE)) {
                offlineEnabled = storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_OFFLINE);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_OFFLINE)) {
                offlineEnabled = attributes.get(PaymentParamKeys.PARAM_ENABLE_OFFLINE);
            }
            settings.setOfflineEnabled(StringUtil.isStringValueTrue(offlineEnabled));

            String disableCCRefund = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_CC_REFUND)) {
                disableCCRefund = storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_CC_REFUND);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_CC_REFUND)) {
                disableCCRefund = attributes.get(PaymentParamKeys.PARAM_DISABLE_CC_REFUND);
            }
            settings.setDisableRefund(StringUtil.isStringValueTrue(disableCCRefund));

            String disableEBTFS = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND)) {
                disableEBTFS = storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND)) {
                disableEBTFS = attributes.get(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND);
            }
            settings.setDisableEBTFSRefund(StringUtil.isStringValueTrue(disableEBTFS));

            // PARAM_DISABLE_FORCE_CC_REFUND holds the key disableCCForce and feeds
            // setDisableCCForce().
            String disableCCForce = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_FORCE_CC_REFUND)) {
                disableCCForce = storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_FORCE_CC_REFUND);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_FORCE_CC_REFUND)) {
                disableCCForce = attributes.get(PaymentParamKeys.PARAM_DISABLE_FORCE_CC_REFUND);
            }
            settings.setDisableCCForce(StringUtil.isStringValueTrue(disableCCForce));

            String disableEBTForce = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND_FORCE)) {
                disableEBTForce = storeAttributes.get(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND_FORCE);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND_FORCE)) {
                disableEBTForce = attributes.get(PaymentParamKeys.PARAM_DISABLE_EBT_FOOD_STAMP_REFUND_FORCE);
            }
            settings.setDisableEBTForceRefund(StringUtil.isStringValueTrue(disableEBTForce));

            // An empty value gives 0. An unparsable value keeps the current value, which is the 50
            // initialiser on a fresh instance. For example, abc leaves 50, while an empty string
            // gives 0.
            String maxOfflineTransactions = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTIONS)) {
                maxOfflineTransactions =
                    storeAttributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTIONS);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTIONS)) {
                maxOfflineTransactions = attributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTIONS);
            }
            if (!TextUtils.isEmpty(maxOfflineTransactions)) {
                try {
                    // Integer.parseInt rejects decimals and anything above 2147483647, and both
                    // cases keep the current value.
                    settings.setMaxOfflineTransactions(Integer.parseInt(maxOfflineTransactions));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid maxOfflineTransactions received (" +
                               maxOfflineTransactions + ")");
                }
            } else {
                //default
                settings.setMaxOfflineTransactions(0);
            }

            // Same rule: an empty value gives 0, and an unparsable value keeps the 100000
            // initialiser.
            String maxOfflineTotal = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_MAX_OFFLINE_TOTAL)) {
                maxOfflineTotal =
                    storeAttributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TOTAL);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_MAX_OFFLINE_TOTAL)) {
                maxOfflineTotal = attributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TOTAL);
            }
            if (!TextUtils.isEmpty(maxOfflineTotal)) {
                try {
                    settings.setMaxOfflineTotal(Long.parseLong(maxOfflineTotal));
                } catch (NumberFormatException e) {
                    Log.d(TAG,
                          "Invalid maxOfflineTotal received (" + maxOfflineTotal + ")");
                }
            } else {
                //default
                settings.setMaxOfflineTotal(0);
            }

            // Same rule, with the 2500 initialiser kept for an unparsable value.
            String maxOfflineTransactionValue = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTION_VALUE)) {
                maxOfflineTransactionValue =
                    storeAttributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTION_VALUE);
            } else if (attributes != null &&
                       attributes.containsKey(
                               PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTION_VALUE)) {
                maxOfflineTransactionValue =
                    attributes.get(PaymentParamKeys.PARAM_MAX_OFFLINE_TRANSACTION_VALUE);
            }
            if (!TextUtils.isEmpty(maxOfflineTransactionValue)) {
                try {
                    settings.setMaxOfflineTransactionValue(
                        Long.parseLong(maxOfflineTransactionValue));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid maxOfflineTransactionValue received (" +
                               maxOfflineTransactionValue + ")");
                }
            } else {
                //default
                settings.setMaxOfflineTransactionValue(0);
            }

            // Stored unchanged when non-empty. isUSA() and isCanada() compare it case-sensitively
            // with the US and CA codes.
            String localeCountryStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_LOCALE_COUNTRY)) {
                localeCountryStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_LOCALE_COUNTRY);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_LOCALE_COUNTRY)) {
                localeCountryStr = attributes.get(PaymentParamKeys.PARAM_LOCALE_COUNTRY);
            } else {
                localeCountryStr = null;
            }
            if (!TextUtils.isEmpty(localeCountryStr)) {
                settings.setLocaleCountry(localeCountryStr);
            }

            // The processor is free text. isProcessorBelvino() compares it with the default, and
            // isEnableVerifyCard() only checks that it is non-null.
            String paymentProcessorStr;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_PAYMENT_PROCESSOR)) {
                paymentProcessorStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_PAYMENT_PROCESSOR);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_PAYMENT_PROCESSOR)) {
                paymentProcessorStr = attributes.get(PaymentParamKeys.PARAM_PAYMENT_PROCESSOR);
            } else {
                paymentProcessorStr = null;
            }
            // Without a non-empty value the processor stays PROCESSOR_BELVINO.
            if (!TextUtils.isEmpty(paymentProcessorStr)) {
                settings.setPaymentProcessor(paymentProcessorStr);
            }

            // receiptService keeps PROCESSOR_BELVINO unless a non-empty value is found.
            String receiptServiceStr;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_RECEIPT_SERVICE)) {
                receiptServiceStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_RECEIPT_SERVICE);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_RECEIPT_SERVICE)) {
                receiptServiceStr = attributes.get(PaymentParamKeys.PARAM_RECEIPT_SERVICE);
            } else {
                receiptServiceStr = null;
            }
            if (!TextUtils.isEmpty(receiptServiceStr)) {
                settings.setReceiptService(receiptServiceStr);
            }

            // Support phone and email are stored only when non-empty, so an empty store value
            // hides the business value and leaves the field null.
            String supportContactPhone;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_SUPPORT_CONTACT_PHONE)) {
                supportContactPhone =
                    storeAttributes.get(PaymentParamKeys.PARAM_SUPPORT_CONTACT_PHONE);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_SUPPORT_CONTACT_PHONE)) {
                supportContactPhone = attributes.get(PaymentParamKeys.PARAM_SUPPORT_CONTACT_PHONE);
            } else {
                supportContactPhone = null;
            }
            if (!TextUtils.isEmpty(supportContactPhone)) {
                settings.setSupportContactPhone(supportContactPhone);
            }
            // Runs after customFooterText, so a non-empty merchantFootnote wins over it. An empty
            // one leaves customFooterText alone.
            String merchantFootnote;
            if (storeAttributes !=null && storeAttributes.containsKey(
               PaymentParamKeys.PARAM_MERCHANT_FOOTNOTE)) {
                merchantFootnote =
                        storeAttributes.get(PaymentParamKeys.PARAM_MERCHANT_FOOTNOTE);                }
            else if (attributes != null && attributes.containsKey(
                    PaymentParamKeys.PARAM_MERCHANT_FOOTNOTE)){
                merchantFootnote = attributes.get(PaymentParamKeys.PARAM_MERCHANT_FOOTNOTE);
            }else {
                merchantFootnote = null;
            }

            if (!TextUtils.isEmpty(merchantFootnote)){
                settings.setCustomFooterText(merchantFootnote);
            }

            String supportContactEmail;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_SUPPORT_CONTACT_EMAIL)) {
                supportContactEmail =
                    storeAttributes.get(PaymentParamKeys.PARAM_SUPPORT_CONTACT_EMAIL);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_SUPPORT_CONTACT_EMAIL)) {
                supportContactEmail = attributes.get(PaymentParamKeys.PARAM_SUPPORT_CONTACT_EMAIL);
            } else {
                supportContactEmail = null;
            }
            if (!TextUtils.isEmpty(supportContactEmail)) {
                settings.setSupportContactEmail(supportContactEmail);
            }

            // Only a non-empty int replaces the 2000 default; an unparsable value is logged at
            // debug level.
            String transactionListLimitSize = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_TRANSACTION_LIST_LIMIT_SIZE)) {
                transactionListLimitSize = storeAttributes.get(
                    PaymentParamKeys.PARAM_TRANSACTION_LIST_LIMIT_SIZE);
            } else if (attributes != null &&
                       attributes.containsKey(
                               PaymentParamKeys.PARAM_TRANSACTION_LIST_LIMIT_SIZE)) {
                transactionListLimitSize =
                    attributes.get(PaymentParamKeys.PARAM_TRANSACTION_LIST_LIMIT_SIZE);
            }
            if (!TextUtils.isEmpty(transactionListLimitSize)) {
                try {
                    settings.setTransactionListLimitSize(Integer.parseInt(transactionListLimitSize));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid transactionListLimitSize received (" +
                               transactionListLimitSize + ")");
                }
            }

            // HOST is matched ignoring case. Any other non-empty value selects TERMINAL, and an
            // empty one selects HOST.
            String settlementModeStr;
            if (storeAttributes != null && storeAttributes.containsKey(
                PaymentParamKeys.PARAM_SETTLEMENT_MODE)) {
                settlementModeStr =
                    storeAttributes.get(PaymentParamKeys.PARAM_SETTLEMENT_MODE);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_SETTLEMENT_MODE)) {
                settlementModeStr = attributes.get(PaymentParamKeys.PARAM_SETTLEMENT_MODE);
            } else {
                settlementModeStr = null;
            }
            if (!TextUtils.isEmpty(settlementModeStr)) {
                if (PaymentParamKeys.VALUE_HOST.equalsIgnoreCase(settlementModeStr)) {
                    settings.setSettlementMode(SettlementMode.HOST);
                } else {
                    settings.setSettlementMode(SettlementMode.TERMINAL);
                }
            } else {
                //default to HOST
                settings.setSettlementMode(SettlementMode.HOST);
            }

            // EBT and manual-entry non-referenced refunds use the plain flag rule.
            String enableEBT;
            if (storeAttributes != null && storeAttributes.containsKey(
                                                   PaymentParamKeys.PARAM_ENABLE_EBT)) {
                enableEBT =
                        storeAttributes.get(PaymentParamKeys.PARAM_ENABLE_EBT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_EBT)) {
                enableEBT = attributes.get(PaymentParamKeys.PARAM_ENABLE_EBT);
            } else {
                enableEBT = null;
            }
            settings.setEnableEBT(StringUtil.isStringValueTrue(enableEBT));

            String enableManualEntryNRRStr;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_MANUAL_ENTRY_NRR)) {
                enableManualEntryNRRStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_ENABLE_MANUAL_ENTRY_NRR);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_MANUAL_ENTRY_NRR)) {
                enableManualEntryNRRStr = attributes.get(
                    PaymentParamKeys.PARAM_ENABLE_MANUAL_ENTRY_NRR);
            } else {
                enableManualEntryNRRStr = null;
            }
            settings.setEnableManualEntryNRR(StringUtil.isStringValueTrue(enableManualEntryNRRStr));


            // The register and terminal apps default to enabled; only a non-empty value can
            // disable them.
            String enableBelvinoRegisterApp;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BELVINO_REGISTER_APP)) {
                enableBelvinoRegisterApp = storeAttributes.get(
                    PaymentParamKeys.PARAM_ENABLE_BELVINO_REGISTER_APP);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BELVINO_REGISTER_APP)) {
                enableBelvinoRegisterApp = attributes.get(
                    PaymentParamKeys.PARAM_ENABLE_BELVINO_REGISTER_APP);
            } else {
                enableBelvinoRegisterApp = null;
            }
            if (!TextUtils.isEmpty(enableBelvinoRegisterApp)) {
                settings.setEnableBelvinoRegisterApp(
                        StringUtil.isStringValueTrue(enableBelvinoRegisterApp));
            } else {
                //default is enabled
                settings.setEnableBelvinoRegisterApp(true);
            }

            String enableBelvinoTerminalApp;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BELVINO_TERMINAL_APP)) {
                enableBelvinoTerminalApp = storeAttributes.get(
                        PaymentParamKeys.PARAM_ENABLE_BELVINO_TERMINAL_APP);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_ENABLE_BELVINO_TERMINAL_APP)) {
                enableBelvinoTerminalApp = attributes.get(
                        PaymentParamKeys.PARAM_ENABLE_BELVINO_TERMINAL_APP);
            } else {
                enableBelvinoTerminalApp = null;
            }
            if (!TextUtils.isEmpty(enableBelvinoTerminalApp)) {
                settings.setEnableBelvinoTerminalApp(
                        StringUtil.isStringValueTrue(enableBelvinoTerminalApp));
            } else {
                //default is enabled
                settings.setEnableBelvinoTerminalApp(true);
            }

            // The receipt channel flags use the plain flag rule.
            String disableSMSReceipt;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_SMS_RECEIPT)) {
                disableSMSReceipt = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISABLE_SMS_RECEIPT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_SMS_RECEIPT)) {
                disableSMSReceipt = attributes.get(PaymentParamKeys.PARAM_DISABLE_SMS_RECEIPT);
            } else {
                disableSMSReceipt = null;
            }
            settings.setDisableSMSReceipt(StringUtil.isStringValueTrue(disableSMSReceipt));

            String disableEmailReceipt;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMAIL_RECEIPT)) {
                disableEmailReceipt = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISABLE_EMAIL_RECEIPT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_EMAIL_RECEIPT)) {
                disableEmailReceipt = attributes.get(
                    PaymentParamKeys.PARAM_DISABLE_EMAIL_RECEIPT);
            } else {
                disableEmailReceipt = null;
            }
            settings.setDisableEmailReceipt(StringUtil.isStringValueTrue(disableEmailReceipt));

            String disablePaperReceipt;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_PAPER_RECEIPT)) {
                disablePaperReceipt = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISABLE_PAPER_RECEIPT);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_PAPER_RECEIPT)) {
                disablePaperReceipt = attributes.get(PaymentParamKeys.PARAM_DISABLE_PAPER_RECEIPT);
            } else {
                disablePaperReceipt = null;
            }
            settings.setDisablePaperReceipt(StringUtil.isStringValueTrue(disablePaperReceipt));

            // An empty value gives -1. An unparsable value leaves the current value, -1 on a fresh
            // instance. The value is stored with no range check.
            String defaultScreenBrightnessStr = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_DEFAULT_SCREEN_BRIGHTNESS)) {
                defaultScreenBrightnessStr = storeAttributes.get(
                        PaymentParamKeys.PARAM_DEFAULT_SCREEN_BRIGHTNESS);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DEFAULT_SCREEN_BRIGHTNESS)) {
                defaultScreenBrightnessStr = attributes.get(
                        PaymentParamKeys.PARAM_DEFAULT_SCREEN_BRIGHTNESS);
            }
            if (!TextUtils.isEmpty(defaultScreenBrightnessStr)) {
                try {
                    settings.setDefaultScreenBrightness(
                            Integer.parseInt(defaultScreenBrightnessStr));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid defaultScreenBrightnessStr received (" +
                            defaultScreenBrightnessStr + ")");
                }
            } else {
                //default
                settings.setDefaultScreenBrightness(-1);
            }

            // Same rule as the brightness: an empty value gives -1 and an unparsable value keeps
            // the current one.
            String defaultScreenOffTimeoutInSecs = null;
            if (storeAttributes != null && storeAttributes.containsKey(
                    PaymentParamKeys.PARAM_DEFAULT_SCREEN_OFF_TIMEOUT_IN_SECS)) {
                defaultScreenOffTimeoutInSecs =
                        storeAttributes.get(
                                PaymentParamKeys.PARAM_DEFAULT_SCREEN_OFF_TIMEOUT_IN_SECS);
            } else if (attributes != null && attributes.containsKey(
                    PaymentParamKeys.PARAM_DEFAULT_SCREEN_OFF_TIMEOUT_IN_SECS)) {
                defaultScreenOffTimeoutInSecs =
                        attributes.get(
                                PaymentParamKeys.PARAM_DEFAULT_SCREEN_OFF_TIMEOUT_IN_SECS);
            }
            if (!TextUtils.isEmpty(defaultScreenOffTimeoutInSecs)) {
                try {
                    settings.setDefaultScreenOffTimeoutInSecs(
                            Integer.parseInt(defaultScreenOffTimeoutInSecs));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid defaultScreenOffTimeoutInSecsStr received (" +
                            defaultScreenOffTimeoutInSecs + ")");
                }
            } else {
                //default
                settings.setDefaultScreenOffTimeoutInSecs(-1);
            }

            // Order inbox and both signout flags use the plain flag rule.
            String disableOrderInboxStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_ORDER_INBOX)) {
                disableOrderInboxStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISABLE_ORDER_INBOX);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_ORDER_INBOX)) {
                disableOrderInboxStr = attributes.get(
                    PaymentParamKeys.PARAM_DISABLE_ORDER_INBOX);
            }
            settings.setDisableOrderInbox(StringUtil.isStringValueTrue(disableOrderInboxStr));

            String signoutAfterSuspendStr = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_SIGNOUT_AFTER_SUSPEND)) {
                signoutAfterSuspendStr = storeAttributes.get(
                        PaymentParamKeys.PARAM_SIGNOUT_AFTER_SUSPEND);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_SIGNOUT_AFTER_SUSPEND)) {
                signoutAfterSuspendStr = attributes.get(
                        PaymentParamKeys.PARAM_SIGNOUT_AFTER_SUSPEND);
            }
            settings.setSignoutAfterSuspend(StringUtil.isStringValueTrue(signoutAfterSuspendStr));

            String signoutAfterTransactionStr = null;
            if (storeAttributes != null &&
                    storeAttributes
                            .containsKey(PaymentParamKeys.PARAM_SIGNOUT_AFTER_TRANSACTION)) {
                signoutAfterTransactionStr = storeAttributes.get(
                        PaymentParamKeys.PARAM_SIGNOUT_AFTER_TRANSACTION);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_SIGNOUT_AFTER_TRANSACTION)) {
                signoutAfterTransactionStr = attributes.get(
                        PaymentParamKeys.PARAM_SIGNOUT_AFTER_TRANSACTION);
            }
            settings.setSignoutAfterTransaction(
                    StringUtil.isStringValueTrue(signoutAfterTransactionStr));

            // Distributor id and name are stored only when non-empty; otherwise they stay null.
            String distributorIdStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISTRIBUTOR_ID)) {
                distributorIdStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISTRIBUTOR_ID);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISTRIBUTOR_ID)) {
                distributorIdStr = attributes.get(
                    PaymentParamKeys.PARAM_DISTRIBUTOR_ID);
            }
            if (!TextUtils.isEmpty(distributorIdStr)) {
                settings.setDistributorId(distributorIdStr);
            }

            String distributorNameStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISTRIBUTOR_NAME)) {
                distributorNameStr = storeAttributes.get(PaymentParamKeys.PARAM_DISTRIBUTOR_NAME);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISTRIBUTOR_NAME)) {
                distributorNameStr = attributes.get(PaymentParamKeys.PARAM_DISTRIBUTOR_NAME);
            }
            if (!TextUtils.isEmpty(distributorNameStr)) {
                settings.setDistributorName(distributorNameStr);
            }

            // An empty value gives false. This result can still be overridden by the REDE check
            // below.
            String disableWaitForCardRemovalStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_WAIT_FOR_CARD_REMOVAL)) {
                disableWaitForCardRemovalStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_DISABLE_WAIT_FOR_CARD_REMOVAL);
            } else if (attributes != null &&
                       attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_WAIT_FOR_CARD_REMOVAL)) {
                disableWaitForCardRemovalStr = attributes.get(
                    PaymentParamKeys.PARAM_DISABLE_WAIT_FOR_CARD_REMOVAL);
            }
            if (!TextUtils.isEmpty(disableWaitForCardRemovalStr)) {
                settings.setDisableWaitForCardRemoval(StringUtil.isStringValueTrue(disableWaitForCardRemovalStr));
            } else {
                //default is to wait for card removal
                settings.setDisableWaitForCardRemoval(false);
            }

            // Stored only when non-empty. isShowInternationalOptions() also needs the language
            // feature flag, which is set further down.
            String secondScreenLanguages;
            if (storeAttributes != null && storeAttributes.containsKey(SECOND_SCREEN_LANGUAGES_TAG)) {
                secondScreenLanguages =
                        storeAttributes.get(SECOND_SCREEN_LANGUAGES_TAG);
            } else if (attributes != null && attributes.containsKey(SECOND_SCREEN_LANGUAGES_TAG)) {
                secondScreenLanguages =
                        attributes.get(SECOND_SCREEN_LANGUAGES_TAG);
            } else {
                secondScreenLanguages = null;
            }
            if (!TextUtils.isEmpty(secondScreenLanguages)) {
                settings.setInternationalLanguages(secondScreenLanguages);
            }

            // Plain flag rule for disableRecordTransactions.
            String disableRecordTransactions;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_DISABLE_RECORD_TRANSACTIONS)) {
                disableRecordTransactions = storeAttributes.get(
                        PaymentParamKeys.PARAM_DISABLE_RECORD_TRANSACTIONS);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_DISABLE_RECORD_TRANSACTIONS)) {
                disableRecordTransactions = attributes.get(
                        PaymentParamKeys.PARAM_DISABLE_RECORD_TRANSACTIONS);
            } else {
                disableRecordTransactions = null;
            }
            settings.setDisableRecordTransactions(StringUtil.isStringValueTrue(disableRecordTransactions));

            // Runs after the disableWaitForCardRemoval attribute has been applied, so a REDE
            // acquirer always ends with the wait disabled whatever the attribute says. Moving this
            // step earlier would let the attribute win.
            if(settings.getAcquirer()== Processor.REDE){
                //REDE override
                settings.setDisableWaitForCardRemoval(true);
            }


            // An empty value gives -1. An unparsable value is logged and keeps the current value.
            String paymentTimeoutStr = null;
            if (storeAttributes != null &&
                storeAttributes.containsKey(PaymentParamKeys.PARAM_PAYMENT_TIMEOUT_IN_SECS)) {
                paymentTimeoutStr = storeAttributes.get(
                    PaymentParamKeys.PARAM_PAYMENT_TIMEOUT_IN_SECS);
            } else if (attributes != null &&
                attributes.containsKey(PaymentParamKeys.PARAM_PAYMENT_TIMEOUT_IN_SECS)) {
                paymentTimeoutStr = attributes.get(
                    PaymentParamKeys.PARAM_PAYMENT_TIMEOUT_IN_SECS);
            }
            if (!TextUtils.isEmpty(paymentTimeoutStr)) {
                try {
                    settings.setPaymentTimeoutInSecs(
                        Integer.parseInt(paymentTimeoutStr));
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid paymentTimoutStr received (" + paymentTimeoutStr + ")");
                }
            } else {
                //default
                settings.setPaymentTimeoutInSecs(-1);
            }

            // Any non-empty string is stored; there is no check against light, medium or dark.
            String printerDarknessLevel;
            if (storeAttributes != null && storeAttributes.containsKey(PRINTER_DARKNESS_LEVEL)) {
                printerDarknessLevel = storeAttributes.get(PRINTER_DARKNESS_LEVEL);
            } else if (attributes != null && attributes.containsKey(PRINTER_DARKNESS_LEVEL)) {
                printerDarknessLevel = attributes.get(PRINTER_DARKNESS_LEVEL);
            } else {
                printerDarknessLevel = null;
            }
            if (!TextUtils.isEmpty(printerDarknessLevel)) {
                settings.setPrinterDarknessLevel(printerDarknessLevel);
            }

            // An empty value leaves non-referenced refunds allowed, with the disabled flag false.
            String disableNonRefRefunds;
            if (storeAttributes != null && storeAttributes.containsKey(NON_REF_REFUND_OPTION)) {
                disableNonRefRefunds = storeAttributes.get(NON_REF_REFUND_OPTION);
            } else if (attributes != null && attributes.containsKey(NON_REF_REFUND_OPTION)) {
                disableNonRefRefunds = attributes.get(NON_REF_REFUND_OPTION);
            } else {
                disableNonRefRefunds = null;
            }
            if (!TextUtils.isEmpty(disableNonRefRefunds)) {
                settings.setNonRefRefundDisabled(StringUtil.isStringValueTrue(disableNonRefRefunds));
            } else {
                //default disabled is false
                settings.setNonRefRefundDisabled(false);
            }

            // From here on, several options use setValueFromAttributes(), which applies the same
            // store-then-business lookup in one call.
            String enableCrap = setValueFromAttributes(CASH_ROUTING_AT_PROCESSOR, storeAttributes,
                    attributes);
            settings.setCashRoutingAtProcessor(StringUtil.isStringValueTrue(enableCrap));

            // The stored flag is only half of isEnableTerminalAppTax(), which also requires a
            // non-empty static tax list.
            String enableTerminalAppTaxString = setValueFromAttributes(ENABLE_TERMINAL_APP_TAX, storeAttributes,
                    attributes);
            if (!TextUtils.isEmpty(enableTerminalAppTaxString)) {
                settings.setEnableTerminalAppTax(StringUtil.isStringValueTrue(enableTerminalAppTaxString));
            } else {
                settings.setEnableTerminalAppTax(false);
            }

            // Tax editing is stored on its own; no accessor combines it with the tax list.
            String taxEditingString = setValueFromAttributes(ENABLE_TERMINAL_TAX_EDITING, storeAttributes,
                    attributes);
            if (!TextUtils.isEmpty(taxEditingString)) {
                settings.setEnableTerminalTaxEditing(StringUtil.isStringValueTrue(taxEditingString));
            } else {
                settings.setEnableTerminalTaxEditing(false);
            }

            // The first tax is appended before the second, so when both are valid the list is
            // [first, second]. createTax() returns null for a disabled or invalid tax, and then
            // nothing is appended.
            Tax tax0 = createTax(FIRST_TAX_LABEL, FIRST_TAX_RATE, FIRST_TAX_AMOUNT, ENABLE_FIRST_TAX, storeAttributes, attributes, STATE_TAX_KEY);
            if (tax0 != null) taxes.add(tax0);

            Tax tax1 = createTax(SECOND_TAX_LABEL, SECOND_TAX_RATE, SECOND_TAX_AMOUNT, ENABLE_SECOND_TAX, storeAttributes, attributes, MUNICIPLE_TAX_KEY);
            if (tax1 != null) taxes.add(tax1);

            // Force transactions are read here and again through DISABLE_FORCE_TRANSACTION further
            // down. Both reads write the same field from the same key with the same default, so
            // they agree.
            String disableForceTransactions = null;
            if (storeAttributes != null && storeAttributes.containsKey(FORCE_TRANSACTION_OPTION)) {
                disableForceTransactions = storeAttributes.get(FORCE_TRANSACTION_OPTION);
            } else if (attributes != null && attributes.containsKey(FORCE_TRANSACTION_OPTION)) {
                disableForceTransactions = attributes.get(FORCE_TRANSACTION_OPTION);
            }
            if (!TextUtils.isEmpty(disableForceTransactions)) {
                settings.setForceTransactionsDisabled(StringUtil.isStringValueTrue(disableForceTransactions));
            } else {
                settings.setForceTransactionsDisabled(false);
            }

            // An empty value leaves manual entry transactions allowed.
            String disableManualEntryTransactions = null;
            if (storeAttributes != null && storeAttributes.containsKey(MANUAL_ENTRY_OPTION)) {
                disableManualEntryTransactions = storeAttributes.get(MANUAL_ENTRY_OPTION);
            } else if (attributes != null && attributes.containsKey(MANUAL_ENTRY_OPTION)) {
                disableManualEntryTransactions = attributes.get(MANUAL_ENTRY_OPTION);
            }
            if (!TextUtils.isEmpty(disableManualEntryTransactions)) {
                settings.setManualEntryTransactionsDisabled(StringUtil.isStringValueTrue(disableManualEntryTransactions));
            } else {
                settings.setManualEntryTransactionsDisabled(false);
            }

            // An empty value gives 0. An unparsable value is logged and leaves the current value.
            String skipCVMAmountStr = null;
            if (storeAttributes != null &&
                    storeAttributes.containsKey(PaymentParamKeys.PARAM_SKIP_CVM_AMOUNT)) {
                skipCVMAmountStr =
                        storeAttributes.get(PaymentParamKeys.PARAM_SKIP_CVM_AMOUNT);
            } else if (attributes != null &&
                    attributes.containsKey(PaymentParamKeys.PARAM_SKIP_CVM_AMOUNT)) {
                skipCVMAmountStr = attributes.get(PaymentParamKeys.PARAM_SKIP_CVM_AMOUNT);
            }
            if (!TextUtils.isEmpty(skipCVMAmountStr)) {
                try {
                    settings.setSkipCVMAmount(Long.parseLong(skipCVMAmountStr));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Ignoring invalid value for skipCVMAmount");
                }
            } else {
                //default
                settings.setSkipCVMAmount(0);
            }

            // An empty value restores right. Any other string is stored and later compared
            // ignoring case.
            String customerModeOrientationStr;
            if (storeAttributes != null && storeAttributes.containsKey(CUSTOMER_MODE_ORIENTATION)) {
                customerModeOrientationStr = storeAttributes.get(CUSTOMER_MODE_ORIENTATION);
            } else if (attributes != null && attributes.containsKey(CUSTOMER_MODE_ORIENTATION)) {
                customerModeOrientationStr = attributes.get(CUSTOMER_MODE_ORIENTATION);
            } else {
                customerModeOrientationStr = null;
            }
            if (!TextUtils.isEmpty(customerModeOrientationStr)) {
                settings.setCustomerModeOrientation(customerModeOrientationStr);
            } else {
                //default setting is "right"
                settings.setCustomerModeOrientation("right");
            }

            String enableEBTCashCashbackStr;
            if (storeAttributes != null && storeAttributes.containsKey(ENABLE_EBT_CASH_CASHBACK)) {
                enableEBTCashCashbackStr = storeAttributes.get(ENABLE_EBT_CASH_CASHBACK);
            } else if (attributes != null && attributes.containsKey(ENABLE_EBT_CASH_CASHBACK)) {
                enableEBTCashCashbackStr = attributes.get(ENABLE_EBT_CASH_CASHBACK);
            } else {
                enableEBTCashCashbackStr = null;
            }

            if (!TextUtils.isEmpty(enableEBTCashCashbackStr)) {
                settings.setEnableEBTCashCashback(StringUtil.isStringValueTrue(enableEBTCashCashbackStr));
            } else {
                settings.setEnableEBTCashCashback(false);
            }

            // An empty enableNoCVM value gives false. The no-CVM AID list is read separately
            // further down.
            String enableNoCVMStr;
            if (storeAttributes != null && storeAttributes.containsKey(ENABLE_NO_CVM)) {
                enableNoCVMStr = storeAttributes.get(ENABLE_NO_CVM);
            } else if (attributes != null && attributes.containsKey(ENABLE_NO_CVM)) {
                enableNoCVMStr = attributes.get(ENABLE_NO_CVM);
            } else {
                enableNoCVMStr = null;
            }

            if (!TextUtils.isEmpty(enableNoCVMStr)) {
                settings.setEnableNoCVM(StringUtil.isStringValueTrue(enableNoCVMStr));
            } else {
                settings.setEnableNoCVM(false);
            }

            // The remaining options go through the featureEnabled() overloads. The fallback
            // argument chooses the overload: false or true picks the boolean one, null the String
            // one, an int literal the int one, and 15.0 the double one.
            settings.setEnableOfflineFeature(featureEnabled(ENABLE_OFFLINE_FEATURE,storeAttributes, attributes, false));
            settings.setEnableCustomPaymentsImage(featureEnabled(ENABLE_CUSTOM_PAYMENTS_IMAGE,storeAttributes, attributes, false));
            settings.setEnableDCC(featureEnabled(DCC_FEATURE_TAG,storeAttributes, attributes, false));
            settings.setAlwaysSkipSignature(featureEnabled(ALWAYS_SKIP_SIGNATURE,storeAttributes, attributes, false));
            settings.setEnableInternationalLanguageSupport(featureEnabled(SECOND_SCREEN_LANGUAGE_FEATURE_TAG,storeAttributes, attributes, false));
            settings.setEnableAlphanumericZipcode(featureEnabled(ALPHANUMERIC_ZIPCODE_TAG,storeAttributes, attributes, false));
            settings.setEnableBelvinoStoreApp(featureEnabled(ENABLE_BELVINO_STORE_APP_TAG,storeAttributes, attributes, false));
            settings.setEnableSystemNavBar(featureEnabled(ENABLE_SYSTEM_NAVBAR_TAG,storeAttributes, attributes, false));
            // These manual entry and app options fall back to true, so they stay enabled unless a
            // non-empty value is given.
            settings.setEnableManualEntryCVV(featureEnabled(ENABLE_MANUAL_ENTRY_CVV,storeAttributes, attributes, true));
            settings.setEnableManualEntryZip(featureEnabled(ENABLE_MANUAL_ENTRY_ZIP,storeAttributes, attributes, true));
            settings.setEnableManualEntryZipAndStreet(featureEnabled(ENABLE_MANUAL_ENTRY_ZIP_AND_STREET,storeAttributes, attributes, true));
            settings.setEnableManualEntryTerminalApp(featureEnabled(ENABLE_MANUAL_ENTRY_TERMINAL_APP,storeAttributes, attributes, true));
            settings.setEnableSettlementApp(featureEnabled(ENABLE_SETTLEMENT_APP, storeAttributes, attributes, true));
            settings.setEnableBelvinoHQApp(featureEnabled(ENABLE_POYNTHQ_TERMINAL_APP, storeAttributes, attributes, true));
            settings.setEnableCatalogApp(featureEnabled(ENABLE_POYNTCATALOG_TERMINAL_APP, storeAttributes, attributes, true));
            settings.setEnableCalculatorApp(featureEnabled(ENABLE_POYNTCALCULATOR_TERMINAL_APP, storeAttributes, attributes, true));
            // enableAuthOnly also falls back to true.
            settings.setEnableAuthOnly(featureEnabled(ENABLE_AUTH_ONLY, storeAttributes, attributes, true));
            settings.setLegacyReceipts(featureEnabled(USE_LEGACY_RECEIPTS, storeAttributes, attributes, false));
            settings.setIncrementalAuthEnabled(featureEnabled(INCREMENTAL_AUTH_ENABLED, storeAttributes, attributes, false));
            settings.setIncrementalWithCard(featureEnabled(INCREMENTAL_WITH_CARD, storeAttributes, attributes, false));
            settings.setCaptureWithCard(featureEnabled(CAPTURE_WITH_CARD, storeAttributes, attributes, false));
            // The enableAddCard and alwaysShowAddCard keys feed setEnableAddCard() and
            // setAlwaysShowAddCard(), despite the constant names.
            settings.setEnableAddCard(featureEnabled(ENABLE_AUTO_PAYMENT_SIGN_UP_FOR_BUSINESS, storeAttributes, attributes, false));
            settings.setEnableAddCardAuthOnly(featureEnabled(ENABLE_ADD_CARD_FOR_AUTH_ONLY_CARD, storeAttributes, attributes, false));
            settings.setEnableAddCardVerify(featureEnabled(ENABLE_ADD_CARD_FOR_VERIFY_CARD, storeAttributes, attributes, false));
            settings.setEnableCustomerPresentQrCode(featureEnabled(ENABLE_CUSTOMER_PRESENTED_QR_CODE, storeAttributes, attributes, false));
            settings.setEnableMerchantPresentQrCode(featureEnabled(ENABLE_MERCHANT_PRESENTED_QR_CODE, storeAttributes, attributes, false));
            settings.setAlwaysShowAddCard(featureEnabled(ENABLE_AUTO_PAYMENT_SIGN_UP_FOR_CUSTOMER, storeAttributes, attributes, false));
            settings.setTerminalRequireInvoiceId(featureEnabled(TERMINAL_REQUIRE_INVOICE_ID, storeAttributes, attributes, false));
            // Writes the same disableForceTransactions field as setForceTransactionsDisabled()
            // above, from the same key with the same false fallback.
            settings.setDisableForceTransaction(featureEnabled(DISABLE_FORCE_TRANSACTION, storeAttributes, attributes, false));
            settings.setDisplayProcessorTransactionId(featureEnabled(DISPLAY_PROCESSOR_TRANSACTION_ID, storeAttributes, attributes, false));
            settings.setEnableLocalVt(featureEnabled(ENABLE_LOCALE_VT, storeAttributes, attributes, false));
            settings.setEnableScanOnlyPayment(featureEnabled(ENABLE_SCAN_ONLY_PAYMENT, storeAttributes, attributes, false));
            settings.setEnableMSM(featureEnabled(ENABLE_MSM_ANIMATION,storeAttributes, attributes, false));
            settings.setEnableTutorialFlow(featureEnabled(ENABLE_APP_TUTORIAL_FLOW,storeAttributes, attributes, false));
            // String overload: a missing key yields null, which leaves enabledAppTutorialSet
            // untouched. A present key yields its value, even when it is empty.
            settings.setEnabledAppTutorial(featureEnabled(ENABLED_APP_TUTORIAL,storeAttributes, attributes, null));
            settings.setTutorialsCompleted(featureEnabled(TUTORIAL_COMPLETED,storeAttributes, attributes, false));
            settings.setTutorialsSkipped(featureEnabled(TUTORIALS_SKIPPED,storeAttributes, attributes, false));
            // Each AID key goes through the String overload and then a setter that splits the
            // value on commas into its set; a null or empty value adds nothing.
            settings.setDebitAID1(featureEnabled(DEBIT_AID1, storeAttributes, attributes, null));
            settings.setDebitAID2(featureEnabled(DEBIT_AID2, storeAttributes, attributes, null));
            settings.setDebitAID3(featureEnabled(DEBIT_AID3, storeAttributes, attributes, null));
            settings.setCreditAID1(featureEnabled(CREDIT_AID1, storeAttributes, attributes, null));
            settings.setCreditAID2(featureEnabled(CREDIT_AID2, storeAttributes, attributes, null));
            settings.setCreditAID3(featureEnabled(CREDIT_AID3, storeAttributes, attributes, null));
            settings.setCreditAID4(featureEnabled(CREDIT_AID4, storeAttributes, attributes, null));
            settings.setCreditAID5(featureEnabled(CREDIT_AID5, storeAttributes, attributes, null));
            settings.setVoucherAID1(featureEnabled(VOUCHER_AID1, storeAttributes, attributes, null));
            // The no-CVM list is only split into noCVMAidsSet; no raw string is kept.
            settings.setNoCVMAidsSet(featureEnabled(NO_CVM_AIDS, storeAttributes, attributes, null));
            settings.setDisableLegacyScannerFlow(featureEnabled(DISABLE_LEGACY_SCANNER_FLOW,storeAttributes, attributes, false));
            settings.setEnableVerifyCard(featureEnabled(ENABLE_VERIFY_CARD,storeAttributes, attributes, false));
            // int overload with fallback 60. An absent key or a null value gives 60, and an empty
            // or non-integer value also gives 60 after a logged parse error.
            settings.setRemoveCardWaitTime(featureEnabled(REMOVE_CARD_WAIT_TIME, storeAttributes, attributes, 60));
            settings.setScreenRecordingPreference(featureEnabled(SCREEN_RECORDING_PREFERENCE, storeAttributes, attributes, false));
            settings.setHideCustomerName(featureEnabled(HIDE_CUSTOMER_NAME, storeAttributes, attributes, false));
            settings.setSkipCVM(featureEnabled(SKIP_CVM, storeAttributes, attributes, false));
            settings.setDisableLCDR(featureEnabled(DISABLE_LCDR, storeAttributes, attributes, false));
            settings.setCustomerModeEnabled(featureEnabled(CUSTOMER_MODE_ENABLED, storeAttributes, attributes, false));
            settings.setNoPlanMode(featureEnabled(NO_PLAN_MODE, storeAttributes, attributes, false));
            settings.setEnablePaidScanner(featureEnabled(ENABLE_PAID_SCANNER, storeAttributes, attributes, false));
            // Tip types for the three basic tips; only P, in any case, selects PERCENTAGE.
            settings.setTipType1(featureEnabled(TIP_TYPE_1,TipType.AMOUNT, storeAttributes, attributes));
            settings.setTipType2(featureEnabled(TIP_TYPE_2,TipType.AMOUNT, storeAttributes, attributes));
            settings.setTipType3(featureEnabled(TIP_TYPE_3,TipType.AMOUNT, storeAttributes, attributes));
            // enableSmartTip and the smart tip details are only used once prepareBelvinoTip() runs
            // after all these setters.
            settings.setEnableSmartTip(featureEnabled(ENABLE_SMART_TIP,storeAttributes, attributes, false));
            settings.setSmartTipType(featureEnabled(SMART_TIP_TYPE,TipType.AMOUNT, storeAttributes, attributes));
            // The int literal 1000 selects the int overload, so the threshold is parsed with
            // Integer.parseInt and widened to long. 3000000000 fails to parse and yields 1000.
            settings.setSmartTipThreshold(featureEnabled(SMART_TIP_THRESHOLD, storeAttributes, attributes, 1000));
            // Double overload: for example, 12.5 is stored as 12.5, and a non-numeric value falls
            // back to 15.0.
            settings.setSmartTipPercent1(featureEnabled(SMART_TIP_PERCENT_1, storeAttributes, attributes, 15.0));
            settings.setSmartTipPercent2(featureEnabled(SMART_TIP_PERCENT_2, storeAttributes, attributes, 18.0));
            settings.setSmartTipPercent3(featureEnabled(SMART_TIP_PERCENT_3, storeAttributes, attributes, 20.0));
            // The int overload again. The amounts parse as int, so anything outside the int range
            // falls back to 100, 200 or 300.
            settings.setSmartTipAmount1(featureEnabled(SMART_TIP_AMOUNT_1, storeAttributes, attributes, 100));
            settings.setSmartTipAmount2(featureEnabled(SMART_TIP_AMOUNT_2, storeAttributes, attributes, 200));
            settings.setSmartTipAmount3(featureEnabled(SMART_TIP_AMOUNT_3, storeAttributes, attributes, 300));
            settings.setEnableOrderTaxForTxn(featureEnabled(ENABLE_ORDER_TAX_FOR_TRX, storeAttributes, attributes, false));
            // These labels are stored on the settings. createTax() looked up the same keys
            // independently when it built the tax list.
            settings.setFirstTaxLabel(featureEnabled(FIRST_TAX_LABEL,storeAttributes, attributes, null));
            settings.setSecondTaxLabel(featureEnabled(SECOND_TAX_LABEL,storeAttributes, attributes, null));
            settings.setThirdTaxLabel(featureEnabled(THIRD_TAX_LABEL,storeAttributes, attributes, null));
            // Both exclusion flags fall back to false when absent or empty.
            settings.setExcludeTaxesFromTip(featureEnabled(EXCLUDE_TAXES_FROM_TIP, storeAttributes, attributes, false));
            settings.setExcludeTaxesFromCashback(featureEnabled(EXCLUDE_TAXES_FROM_CASH_BACK, storeAttributes, attributes, false));

            // Must run after all tip setters, because it reads their final values into the
            // BelvinoTip.
            prepareBelvinoTip(settings);
            // Logs the whole toString() output, including the support contact details.
            Log.d(TAG, "Payment Settings: " + settings.toString());
            return settings;
        }
        // Reached only for a null business.
        Log.e(TAG, "No business provided");
        return null;
    }

    /**
     * Copies the final threshold and smart tip flag into the instance's BelvinoTip. It builds the
     * smart tip map only when smart tips are enabled, then always builds the basic tip map. The
     * smart map is set before the basic map, so an IllegalArgumentException while building or
     * setting the smart map skips the basic map too. The exception is logged, and create() still
     * returns the settings.
     */
    private static void prepareBelvinoTip(PaymentSettings settings) {
        BelvinoTip belvinoTip = settings.getBelvinoTip();
        belvinoTip.setSmartTipThreshold(settings.getSmartTipThreshold());
        belvinoTip.setIsEnableSmartTip(settings.enableSmartTip());
        try{
            if(belvinoTip.isEnableSmartTip()){
                belvinoTip.setSmartTipMap(createSmartTipMap(settings));
            }
            belvinoTip.setBasicTipMap(createBasicTipMap(settings));
        }catch (IllegalArgumentException e){
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds three BasicTip entries from the tipType, tipAmount and tipPercent fields, passing
     * order numbers 1, 2 and 3, and keys the HashMap by each tip's getTipOrderNumber(). The tip
     * types must already be set, which create() ensures before calling prepareBelvinoTip().
     */
    private static Map<Integer, ITip> createBasicTipMap(PaymentSettings settings){
        Map<Integer, ITip> basicTipMap = new HashMap<>();
        ITip tip0= new BasicTip(settings.getTipType1(), settings.getTipAmount1(), settings.getTipPercent1() , 1);
        basicTipMap.put(tip0.getTipOrderNumber(), tip0);

        ITip tip1 = new BasicTip(settings.getTipType2(), settings.getTipAmount2(), settings.getTipPercent2(), 2);
        basicTipMap.put(tip1.getTipOrderNumber(), tip1);

        ITip tip2 = new BasicTip(settings.getTipType3(), settings.getTipAmount3(), settings.getTipPercent3(), 3);
        basicTipMap.put(tip2.getTipOrderNumber(), tip2);

        return basicTipMap;
    }

    /**
     * Same shape as the basic map, but all three SmartTip entries share the single smartTipType
     * and use the smart tip amounts and percentages.
     */
    private static Map<Integer, ITip> createSmartTipMap(PaymentSettings settings){
        Map<Integer, ITip> smartTipMap = new HashMap<>();
        ITip tip0= new SmartTip(settings.getSmartTipType(), settings.getSmartTipAmount1(), settings.getSmartTipPercent1(), 1);
        smartTipMap.put(tip0.getTipOrderNumber(), tip0);

        ITip tip1 = new SmartTip(settings.getSmartTipType(), settings.getSmartTipAmount2(), settings.getSmartTipPercent2(), 2);
        smartTipMap.put(tip1.getTipOrderNumber(), tip1);

        ITip tip2 = new SmartTip(settings.getSmartTipType(), settings.getSmartTipAmount3(), settings.getSmartTipPercent3(), 3);
        smartTipMap.put(tip2.getTipOrderNumber(), tip2);

        return smartTipMap;
    }

    /**
     * Returns the store value when the store map has the key, else the business value when that
     * map has the key, else null. Despite the name it sets nothing. A key mapped to null in the
     * store still shadows the business value.
     */
    private static String setValueFromAttributes(String key, Map<String, String> storeAttributes,
                                                 Map<String, String> attributes) {
        String store = null;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            store = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            store = attributes.get(key);
        }
        return store;
    }

    /**
     * Resolves the label, rate and amount keys. It parses the rate as float and the amount as
     * long, each falling back to 0 on an empty or unparsable value. It builds a Tax only when the
     * enable key's value passes StringUtil.isStringValueTrue(). For example, label State with rate
     * 8.25 and no amount gives rate 8.25, amount 0 and enabled true; rate 0 with amount 150 gives
     * enabled false.
     */
    public static Tax createTax(String labelKey, String rateKey, String amountKey,
                                String isEnabledKey, Map<String, String> storeAttributes,
                                Map<String, String> attributes, String taxKey) {
        String taxLabel = setValueFromAttributes(labelKey, storeAttributes, attributes);
        String taxRateString = setValueFromAttributes(rateKey, storeAttributes, attributes);
        String taxAmountString = setValueFromAttributes(amountKey, storeAttributes, attributes);
        float taxRate = 0;
        long taxAmount = 0;
        boolean isTaxRateEnabled = false;
        try {
            // A positive rate is what marks the tax as rate-based; a zero or negative rate leaves
            // isTaxRateEnabled false.
            if (!TextUtils.isEmpty(taxRateString)) {
                taxRate = Float.parseFloat(taxRateString);
                if(taxRate>0){
                    isTaxRateEnabled = true;
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Invalid taxRateString:" + taxRateString, e);
        }

        try {
            if (!TextUtils.isEmpty(taxAmountString)) {
                taxAmount = Long.parseLong(taxAmountString);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Invalid taxAmountString:" + taxAmountString, e);
        }
        String isEnabledString = setValueFromAttributes(isEnabledKey, storeAttributes, attributes);
        Tax tax = null;
        // An absent or rejected enable flag returns null without validating anything else.
        if(StringUtil.isStringValueTrue(isEnabledString)){
            tax = setTax(taxLabel, taxRate, taxAmount, taxKey, isTaxRateEnabled);
        }
        return tax;
    }

    /**
     * Returns null when isValidTax() rejects the combination, otherwise a new Tax built from the
     * given arguments.
     */
    public static Tax setTax(String label, float rate, long amount, String taxKey, boolean isEnabled){
        Tax tax = null;
        if(isValidTax(label,rate, amount, taxKey)){
            tax = new Tax(label, rate, amount, taxKey, isEnabled);
        }
        return tax;
    }

    /**
     * Rejects a null or empty label, and a tax whose rate and amount are both positive. Everything
     * else passes, including zero for both and negative values. The long amount from setTax() is
     * widened to float at the call.
     */
    public static boolean isValidTax(String label, float rate, float amount, String taxKey){
        if(label == null || label.length() == 0){
            Log.d("tax_error", "taxLabel is null or blank");
            return false;
        }else if(rate >0 && amount >0){
            Log.d("tax_error", "both taxRate and amount > 0");
            return false;
        }
        return true;
    }

    public void setCashRoutingAtProcessor(boolean cashRoutingAtProcessor) {
        isCashRoutingAtProcessor = cashRoutingAtProcessor;
    }

    public boolean isCashRoutingAtProcessor() {
        return isCashRoutingAtProcessor;
    }

    /**
     * Needs both the stored flag and at least one tax in the static list filled by the latest
     * create() call. With the flag on but no enabled, valid tax, it returns false.
     */
    public boolean isEnableTerminalAppTax() {
        return enableTerminalAppTax && getTaxes() != null && getTaxes().size() > 0;
    }

    public void setEnableTerminalAppTax(boolean enableTerminalAppTax) {
        this.enableTerminalAppTax = enableTerminalAppTax;
    }

    public boolean isEnableTerminalTaxEditing() {
        return enableTerminalTaxEditing;
    }

    public void setEnableTerminalTaxEditing(boolean enableTerminalTaxEditing) {
        this.enableTerminalTaxEditing = enableTerminalTaxEditing;
    }

    /**
     * Returns the static list itself, not a copy. It is null until the first create() call with a
     * non-null business.
     */
    public List<Tax> getTaxes() {
        return taxes;
    }

    public boolean isDisableLegacyScannerFlow() {
        return disableLegacyScannerFlow;
    }

    public void setDisableLegacyScannerFlow(boolean disableLegacyScannerFlow) {
        this.disableLegacyScannerFlow = disableLegacyScannerFlow;
    }

    /**
     * Also true whenever customFundingTypes contains ALIPAY, even if the QR flag is off.
     */
    public boolean isEnableCustomerPresentQrCode() {
        return enableCustomerPresentQrCode || isEnableAliPay();
    }

    public void setEnableCustomerPresentQrCode(boolean enableCustomerPresentQrCode) {
        this.enableCustomerPresentQrCode = enableCustomerPresentQrCode;
    }

    public boolean isEnableMerchantPresentQrCode() {
        return enableMerchantPresentQrCode;
    }

    public void setEnableMerchantPresentQrCode(boolean enableMerchantPresentQrCode) {
        this.enableMerchantPresentQrCode = enableMerchantPresentQrCode;
    }

    /**
     * Partial refunds are reported as unsupported exactly when scan-only payment is on.
     */
    public boolean supportPartialRefund() {
        return !isEnableScanOnlyPayment();
    }

    /**
     * Private; create() calls it with the int featureEnabled() result, which is in seconds.
     */
    private void setRemoveCardWaitTime(int removeCardWaitTime) {
        this.removeCardWaitTime = removeCardWaitTime;
    }

    /**
     * Converts stored seconds to milliseconds, so 60 gives 60000 and 5 gives 5000. The product is
     * an int, so values above 2147483 seconds overflow.
     */
    public int getRemoveCardWaitTime() {
        return removeCardWaitTime * SEC_TO_MILLISEC;
    }

    /**
     * True only when the acquirer, not the processor, is REDE.
     */
    public boolean isLegacyAppSelection() {
        return getAcquirer() == Processor.REDE ? true : false;
    }

    public void setEnableLocalVt(boolean enableLocalVt) {
        this.enableLocalVt = enableLocalVt;
    }

    public boolean isEnableMSM() {
        return enableMSM;
    }

    public void setEnableMSM(boolean enableMSM) {
        this.enableMSM = enableMSM;
    }

    public boolean isEnableLocalVt() {
        return enableLocalVt;
    }

    public String getAmexSENumber() {
        return amexSENumber;
    }

    public void setAmexSENumber(String amexSENumber) {
        this.amexSENumber = amexSENumber;
    }

    public String getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(String dinerNumber) {
        this.dinerNumber = dinerNumber;
    }

    /**
     * Reads only the business attributes. A value that StringUtil.notEmpty() accepts is split on
     * commas and each part trimmed, so ALIPAY, DANA gives {ALIPAY, DANA}. An empty part between
     * two commas adds an empty string. Returns an empty set when the map, key or value is missing.
     */
    private static Set<String> checkCustomFundingTypes(Map<String, String> attributes) {
        Set<String> customFundingTypes = new HashSet<>();
        if (attributes != null && attributes.containsKey(CUSTOM_FUNDING_TYPES)) {
            String customFundingTypesStrValue = attributes.get(CUSTOM_FUNDING_TYPES);
            if (StringUtil.notEmpty(customFundingTypesStrValue)) {
                try {
                    String[] customFundingTypesArr = customFundingTypesStrValue.split(",");
                    if (customFundingTypesArr != null && customFundingTypesArr.length > 0) {
                        for (String customFundingTypeStr : customFundingTypesArr) {
                            customFundingTypes.add(customFundingTypeStr.trim());
                        }
                    }
                } catch (PatternSyntaxException pse) {
                    Log.e(TAG, "error in processing custom funding types: " + pse.getMessage());

                }

            }
        }
        return customFundingTypes;
    }

    /**
     * Boolean lookup. An absent, null or empty value returns defaultValue; any other value returns
     * StringUtil.isStringValueTrue() of it. So with defaultValue true, only a non-empty value can
     * switch a feature off.
     */
    private static boolean featureEnabled(String key, Map<String, String> storeAttributes,
                                          Map<String, String> attributes, boolean defaultValue) {
        String featureString = null;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            featureString = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            featureString = attributes.get(key);
        }
        if (!TextUtils.isEmpty(featureString)) {
            if (StringUtil.isStringValueTrue(featureString)) {
                return true;
            } else {
                return false;
            }
        }
        return defaultValue;
    }

    /**
     * Int lookup. A null value or absent key returns defaultValue. A present string, even an empty
     * one, goes to Integer.parseInt, and a NumberFormatException is logged and also returns
     * defaultValue. For example, 30 gives 30 and 30s gives the default.
     */
    private static int featureEnabled(String key, Map<String, String> storeAttributes,
                                      Map<String, String> attributes, int defaultValue) {
        String featureString = null;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            featureString = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            featureString = attributes.get(key);
        }
        if (featureString != null) {
            try{
                return Integer.parseInt(featureString);
            }catch (NumberFormatException e){
                Log.e(TAG, "Parsing Error: " + e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Same rule as the int overload, but parsed with Long.parseLong.
     */
    private static long featureEnabled(String key, Map<String, String> storeAttributes,
                                      Map<String, String> attributes, long defaultValue) {
        String featureString = null;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            featureString = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            featureString = attributes.get(key);
        }
        if (featureString != null) {
            try{
                return Long.parseLong(featureString);
            }catch (NumberFormatException e){
                Log.e(TAG, "Parsing Error: " + e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Same rule, parsed with Double.parseDouble, so a value such as 1e2 gives 100.0.
     */
    private static double featureEnabled(String key, Map<String, String> storeAttributes,
                                       Map<String, String> attributes, double defaultValue) {
        String featureString = null;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            featureString = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            featureString = attributes.get(key);
        }
        if (featureString != null) {
            try{
                return Double.parseDouble(featureString);
            }catch (NumberFormatException e){
                Log.e(TAG, "Parsing Error: " + e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Returns TipType.PERCENTAGE only for P, in any case. Every other value, including null or a
     * missing key, returns TipType.AMOUNT.
     */
    private static TipType featureEnabled(String key, TipType defaultValue,
                                      Map<String, String> storeAttributes, Map<String, String> attributes){
        String featureString = null;
        if(storeAttributes != null && storeAttributes.containsKey(key)){
            featureString = storeAttributes.get(key);
        }else if (attributes != null && attributes.containsKey(key)){
            featureString = attributes.get(key);
        }
        if("P".equalsIgnoreCase(featureString)){
            return TipType.PERCENTAGE;
        }
        return TipType.AMOUNT;
    }

    /**
     * Starts from defaultValue and replaces it with whatever value a present key holds. A key
     * mapped to null or to an empty string therefore returns that value rather than the default;
     * only a key missing from both maps yields defaultValue.
     */
    private static String featureEnabled(String key, Map<String, String> storeAttributes,
                                           Map<String, String> attributes, String defaultValue) {
        String featureString = defaultValue;
        if (storeAttributes != null && storeAttributes.containsKey(key)) {
            featureString = storeAttributes.get(key);
        } else if (attributes != null && attributes.containsKey(key)) {
            featureString = attributes.get(key);
        }
        return featureString;
    }

    /**
     * True exactly when scan-only payment is enabled.
     */
    public boolean isDisableMSR() {
        return isEnableScanOnlyPayment();
    }

    public boolean isEnableScanOnlyPayment() {
        return enableScanOnlyPayment;
    }

    public void setEnableScanOnlyPayment(boolean enableScanOnlyPayment) {
        this.enableScanOnlyPayment = enableScanOnlyPayment;
    }

    public void setEnableAddCardVerify(boolean enableAddCardVerify){
        this.enableAddCardVerify = enableAddCardVerify;
    }

    public void setEnableAddCardAuthOnly(boolean enableAddCardAuthOnly){
        this.enableAddCardAuthOnly = enableAddCardAuthOnly;
    }

    /**
     * The names are compared as strings against customFundingTypes; this class checks only ALIPAY,
     * through isEnableAliPay().
     */
    public enum CustomFundingType {
        ALIPAY,
        DANA,
        MYNT
    }

    public enum SettlementMode {
        HOST,
        TERMINAL
    }

    public static enum PurchaseActionType {
        SALE,
        AUTHORIZE
    }

    public static enum CardPreferenceType {
        DEBIT,
        CREDIT
    }

    public static enum RequireDeviceLogin {
        R,
        O,
        N
    }

    public static enum UseDeviceLogin {
        DEFAULT,
        TRUE,
        FALSE
    }

    public void setTerminalRequireInvoiceId(boolean requireInvoiceIdForTerminal) {
        this.terminalRequireInvoiceId = requireInvoiceIdForTerminal;
    }

    public boolean isTerminalRequireInvoiceId() {
        return terminalRequireInvoiceId;
    }

    public boolean isEnableAddCardVerify() {
        return enableAddCardVerify;
    }

    public boolean isEnableAddCardAuthOnly() { return enableAddCardAuthOnly; }

    /**
     * Declared here rather than with the other fields. create() sets these only from the
     * business-level amexSENumber and dinersSENumber keys.
     */
    private String amexSENumber;

    private String dinerNumber;

    public boolean isAlwaysSkipSignature() {
        return alwaysSkipSignature;
    }

    public void setAlwaysSkipSignature(boolean alwaysSkipSignature) {
        this.alwaysSkipSignature = alwaysSkipSignature;
    }

    /**
     * displayProcessorTxnId() reads the field this setter writes; create() fills it from the
     * displayProcessorTxnId key.
     */
    public void setDisplayProcessorTransactionId(boolean displayProcessorTxnId) {
        this.displayProcessorTxnId = displayProcessorTxnId;
    }

    public boolean displayProcessorTxnId() {
        return displayProcessorTxnId;
    }

    public boolean isUseLegacyReceipts() {
        return useLegacyReceipts;
    }

    /**
     * Writes useLegacyReceipts, which isUseLegacyReceipts() reads. create() fills it from the
     * useLegacyReceipts key with a false fallback.
     */
    public void setLegacyReceipts(boolean legacyReceipts) {
        useLegacyReceipts = legacyReceipts;
    }
    /**
     * Filled from the enableAddCard attribute key.
     */
    private boolean enableAddCard = false;

    public boolean isEnableAddCard() {
        return enableAddCard;
    }

    public void setEnableAddCard(boolean isEnableAddCard) {
        this.enableAddCard = isEnableAddCard;
    }

    public boolean isAlwaysShowAddCard() {
        return alwaysShowAddCard;
    }

    public void setAlwaysShowAddCard(boolean alwaysShowAddCard) {
        this.alwaysShowAddCard = alwaysShowAddCard;
    }

    /**
     * Filled from the alwaysShowAddCard attribute key, which create() reads through
     * ENABLE_AUTO_PAYMENT_SIGN_UP_FOR_CUSTOMER.
     */
    private boolean alwaysShowAddCard = false;

    /**
     * Writes the same field as setForceTransactionsDisabled(); isDisableForceTransactions() and
     * isForceTransactionsDisabled() both read it.
     */
    public void setDisableForceTransaction(boolean disable) {
        this.disableForceTransactions = disable;
    }
    public boolean isDisableForceTransactions() {
        return disableForceTransactions;
    }

    public boolean isEnableCustomPaymentsImage() {
        return enableCustomPaymentsImage;
    }

    public void setEnableCustomPaymentsImage(boolean enableCustomPaymentsImage) {
        this.enableCustomPaymentsImage = enableCustomPaymentsImage;
    }

    public boolean isAutoCapture() {
        return autoCapture;
    }

    public void setAutoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }

    public long getSkipSignatureAmount() {
        return skipSignatureAmount;
    }

    public void setSkipSignatureAmount(long skipSignatureAmount) {
        this.skipSignatureAmount = skipSignatureAmount;
    }

    public boolean isGratuityEnabled() {
        return gratuityEnabled;
    }

    public void setGratuityEnabled(boolean gratuityEnabled) {
        this.gratuityEnabled = gratuityEnabled;
    }

    /**
     * Stores the given set itself. isEnableAliPay() then calls contains on that set, so passing
     * null makes isEnableAliPay() throw a NullPointerException.
     */
    public void setCustomFundingTypes(Set<String> customFundingTypes){
        this.customFundingTypes = customFundingTypes;
    }

    public Set<String> getCustomFundingTypes(){
        return this.customFundingTypes;
    }

    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    public void setOfflineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
    }

    public void setDisableRefund(boolean disable){
        this.disableRefund = disable;
    }

    public void setDisableEBTForceRefund(boolean disable){
        this.disableEBTForceRefund = disable;
    }

    public void setDisableCCForce(boolean disable){
        this.disableCCForce = disable;
    }

    public void setDisableEBTFSRefund(boolean disable){
        this.disableEBTFSRefund = disable;
    }

    public boolean isDisableRefund(){
        return this.disableRefund;
    }

    public boolean isDisableEBTForceRefund(){
        return this.disableEBTForceRefund;
    }

    public boolean isDisableCCForce(){
        return this.disableCCForce;
    }

    public boolean isDisableEBTFSRefund(){ return this.disableEBTFSRefund; }

    public boolean isVoiceAuthEnabled() {
        return voiceAuthEnabled;
    }

    public void setVoiceAuthEnabled(boolean voiceAuthEnabled) {
        this.voiceAuthEnabled = voiceAuthEnabled;
    }

    public int getMaxOfflineTransactions() {
        return maxOfflineTransactions;
    }

    public void setMaxOfflineTransactions(int maxOfflineTransactions) {
        this.maxOfflineTransactions = maxOfflineTransactions;
    }

    public long getMaxOfflineTotal() {
        return maxOfflineTotal;
    }

    public void setMaxOfflineTotal(long maxOfflineTotal) {
        this.maxOfflineTotal = maxOfflineTotal;
    }

    public long getMaxOfflineTransactionValue() {
        return maxOfflineTransactionValue;
    }

    public void setMaxOfflineTransactionValue(long maxOfflineTransactionValue) {
        this.maxOfflineTransactionValue = maxOfflineTransactionValue;
    }

    public boolean isAutoForwardReceiptScreen() {
        return autoForwardReceiptScreen;
    }

    public void setAutoForwardReceiptScreen(boolean autoForwardReceiptScreen) {
        this.autoForwardReceiptScreen = autoForwardReceiptScreen;
    }

    public boolean isAutoForwardTipScreen() {
        return autoForwardTipScreen;
    }

    public void setAutoForwardTipScreen(boolean autoForwardTipScreen) {
        this.autoForwardTipScreen = autoForwardTipScreen;
    }

    public long getReceiptScreenTimeoutInMilliSecs() {
        return receiptScreenTimeoutInMilliSecs;
    }

    public void setReceiptScreenTimeoutInMilliSecs(long receiptScreenTimeoutInMilliSecs) {
        this.receiptScreenTimeoutInMilliSecs = receiptScreenTimeoutInMilliSecs;
    }

    public long getTipScreenTimeoutInMilliSecs() {
        return tipScreenTimeoutInMilliSecs;
    }

    public void setTipScreenTimeoutInMilliSecs(long tipScreenTimeoutInMilliSecs) {
        this.tipScreenTimeoutInMilliSecs = tipScreenTimeoutInMilliSecs;
    }

    public boolean isDisableEMVCL() {
        return disableEMVCL;
    }

    public void setDisableEMVCL(boolean disableEMVCL) {
        this.disableEMVCL = disableEMVCL;
    }

    public boolean isDisableEMVCLForCashback() {
        return disableEMVCLForCashback;
    }

    public void setDisableEMVCLForCashback(boolean disableEMVCLForCashback) {
        this.disableEMVCLForCashback = disableEMVCLForCashback;
    }

    public boolean isDisableEMVCT() {
        return disableEMVCT;
    }

    public void setDisableEMVCT(boolean disableEMVCT) {
        this.disableEMVCT = disableEMVCT;
    }

    public boolean isEnableLoyalty() {
        return enableLoyalty;
    }

    /**
     * isADAEnabled() reads the field this setter writes.
     */
    public void setEnableADAMode(boolean enableADAMode){
        this.enableADAMode = enableADAMode;
    }

    /**
     * The name uses a lower-case enable; it writes enableNonADASounds, which create() fills from
     * the enableNonADASounds key.
     */
    public void setenableNonADASounds(boolean enableNonADASounds){
        this.enableNonADASounds = enableNonADASounds;
    }

    public boolean isenableNonADASounds() {
        return enableNonADASounds;
    }

    public boolean isADAEnabled(){
        return this.enableADAMode;
    }

    public void setEnableLoyalty(boolean enableLoyalty) {
        this.enableLoyalty = enableLoyalty;
    }

    /**
     * Strict comparison: with skipSignatureAmount 2500, an amount of 2500 needs no signature and
     * 2501 does. With the create() default of 0, any positive amount needs a signature and 0
     * itself does not.
     */
    public boolean isSignatureRequired(long amount) {
        return amount > this.skipSignatureAmount;
    }

    public PurchaseActionType getPurchaseAction() {
        return purchaseAction;
    }

    /**
     * At most one of the two preference checks is true. Both are false when the preference is
     * null, a case preferCustomerChoice() reports.
     */
    public boolean preferDebit() {
        return this.cardPreferenceType == CardPreferenceType.DEBIT;
    }

    public boolean preferCredit() {
        return this.cardPreferenceType == CardPreferenceType.CREDIT;
    }

    /**
     * True only when cardPreferenceType is null, the state create() leaves for an empty attribute.
     */
    public boolean preferCustomerChoice(){
        return !preferCredit() && !preferDebit();
    }

    public void setCardPreferenceType(CardPreferenceType cardPreferenceType) {
        this.cardPreferenceType = cardPreferenceType;
    }

    public CardPreferenceType getCardPreferenceType(){
        return this.cardPreferenceType;
    }

    public void setPurchaseAction(PurchaseActionType purchaseAction) {
        this.purchaseAction = purchaseAction;
    }

    public boolean enableSmartTip() {
        return enableSmartTip;
    }

    public void setEnableSmartTip(boolean enableSmartTip) {
        this.enableSmartTip = enableSmartTip;
    }

    public boolean isTipBeforeCardRead() {
        return tipBeforeCardRead;
    }

    public void setTipBeforeCardRead(boolean tipBeforeCardRead) {
        this.tipBeforeCardRead = tipBeforeCardRead;
    }

    public boolean isTipAfterInsertCard() {
        return tipAfterInsertCard;
    }

    public void setTipAfterInsertCard(boolean tipAfterInsertCard) {
        this.tipAfterInsertCard = tipAfterInsertCard;
    }

    public String getPaymentProcessor() {
        return paymentProcessor;
    }

    public void setPaymentProcessor(String paymentProcessor) {
        this.paymentProcessor = paymentProcessor;
    }

    public String getReceiptService() {
        return receiptService;
    }

    public void setReceiptService(String receiptService) {
        this.receiptService = receiptService;
    }

    public String getSupportContactPhone() {
        return supportContactPhone;
    }

    public void setSupportContactPhone(String supportContactPhone) {
        this.supportContactPhone = supportContactPhone;
    }

    public String getSupportContactEmail() {
        return supportContactEmail;
    }

    public void setSupportContactEmail(String supportContactEmail) {
        this.supportContactEmail = supportContactEmail;
    }

    public boolean isStopAfterCardReadRecords() {
        return stopAfterCardReadRecords;
    }

    public void setStopAfterCardReadRecords(boolean stopAfterCardReadRecords) {
        this.stopAfterCardReadRecords = stopAfterCardReadRecords;
    }

    public boolean isCashbackEnabled() {
        return cashbackEnabled;
    }

    public void setCashbackEnabled(boolean cashbackEnabled) {
        this.cashbackEnabled = cashbackEnabled;
    }

    /**
     * -1 unless create() parsed a limit; this class does not interpret -1 any further.
     */
    public long getCashbackAmountLimit() {
        return cashbackAmountLimit;
    }

    public void setCashbackAmountLimit(long cashbackAmountLimit) {
        this.cashbackAmountLimit = cashbackAmountLimit;
    }

    public void setCustomFooterText(String customFooterText){
        this.customFooterText = customFooterText;
    }

    public String getCustomFooterText(){
        return customFooterText;
    }

    public boolean isEnableOther() {
        return enableOther;
    }

    public void setEnableOther(boolean enableOther) {
        this.enableOther = enableOther;
    }

    public boolean isEnableCheck() {
        return enableCheck;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    public boolean isDisableDebit() {
        return disableDebit;
    }

    public void setDisableDebit(boolean disableDebit) {
        this.disableDebit = disableDebit;
    }

    public int getTransactionListLimitSize() {
        return transactionListLimitSize;
    }

    public void setTransactionListLimitSize(int transactionListLimitSize) {
        this.transactionListLimitSize = transactionListLimitSize;
    }

    public boolean isAutoSelectCommonDebitAID() {
        return autoSelectCommonDebitAID;
    }

    public void setAutoSelectCommonDebitAID(boolean autoSelectCommonDebitAID) {
        this.autoSelectCommonDebitAID = autoSelectCommonDebitAID;
    }

    public boolean isUseVTForManualEntry() {
        return useVTForManualEntry;
    }

    public void setUseVTForManualEntry(boolean useVTForManualEntry) {
        this.useVTForManualEntry = useVTForManualEntry;
    }

    public boolean isDisableEMVCLDebit() {
        return disableEMVCLDebit;
    }

    public void setDisableEMVCLDebit(boolean disableEMVCLDebit) {
        this.disableEMVCLDebit = disableEMVCLDebit;
    }

    public boolean isDisableEMVCTDebit() {
        return disableEMVCTDebit;
    }

    public void setDisableEMVCTDebit(boolean disableEMVCTDebit) {
        this.disableEMVCTDebit = disableEMVCTDebit;
    }

    public boolean isVerifySignature() {
        return verifySignature;
    }

    public void setVerifySignature(boolean verifySignature) {
        this.verifySignature = verifySignature;
    }

    public SettlementMode getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(SettlementMode settlementMode) {
        this.settlementMode = settlementMode;
    }

    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public boolean isEnableBelvinoRegisterApp() {
        return enableBelvinoRegisterApp;
    }

    public void setEnableBelvinoRegisterApp(boolean enableBelvinoRegisterApp) {
        this.enableBelvinoRegisterApp = enableBelvinoRegisterApp;
    }

    public boolean isEnableBelvinoTerminalApp() {
        return enableBelvinoTerminalApp;
    }

    public void setEnableBelvinoTerminalApp(boolean enableBelvinoTerminalApp) {
        this.enableBelvinoTerminalApp = enableBelvinoTerminalApp;
    }

    public boolean isDisableSMSReceipt() {
        return disableSMSReceipt;
    }

    public void setDisableSMSReceipt(boolean disableSMSReceipt) {
        this.disableSMSReceipt = disableSMSReceipt;
    }

    public boolean isDisableEmailReceipt() {
        return disableEmailReceipt;
    }

    public void setDisableEmailReceipt(boolean disableEmailReceipt) {
        this.disableEmailReceipt = disableEmailReceipt;
    }

    public boolean isValidatePANForManualEntry() {
        return validatePANForManualEntry;
    }

    public void setValidatePANForManualEntry(boolean validatePANForManualEntry) {
        this.validatePANForManualEntry = validatePANForManualEntry;
    }

    public String getLocaleCountry() {
        return localeCountry;
    }

    public void setLocaleCountry(String localeCountry) {
        this.localeCountry = localeCountry;
    }

    public boolean isEnableEBT() {
        return enableEBT;
    }

    public void setEnableEBT(boolean enableEBT) {
        this.enableEBT = enableEBT;
    }

    public boolean isEnableManualEntryNRR() {
        return enableManualEntryNRR;
    }

    public void setEnableManualEntryNRR(boolean enableManualEntryNRR) {
        this.enableManualEntryNRR = enableManualEntryNRR;
    }


    public boolean isEnableBelvinoLodgingApp() {
        return enableBelvinoLodgingApp;
    }

    public void setEnableBelvinoLodgingApp(boolean enableBelvinoLodgingApp) {
        this.enableBelvinoLodgingApp = enableBelvinoLodgingApp;
    }

    public boolean isLodgingEnableFolio() {
        return lodgingEnableFolio;
    }

    public void setLodgingEnableFolio(boolean lodgingEnableFolio) {
        this.lodgingEnableFolio = lodgingEnableFolio;
    }

    public boolean getLodgingPromptTotalStayAmount() {
        return lodgingPromptTotalStayAmount;
    }

    public void setLodgingPromptTotalStayAmount(boolean lodgingPromptTotalStayAmount) {
        this.lodgingPromptTotalStayAmount = lodgingPromptTotalStayAmount;
    }

    public double getLodgingTaxRate() {
        return lodgingTaxRate;
    }

    public void setLodgingTaxRate(double lodgingTaxRate) {
        this.lodgingTaxRate = lodgingTaxRate;
    }

    public double getTipPercent1() {
        return tipPercent1;
    }

    public void setTipPercent1(double tipPercent1) {
        this.tipPercent1 = tipPercent1;
    }

    public double getTipPercent2() {
        return tipPercent2;
    }

    public void setTipPercent2(double tipPercent2) {
        this.tipPercent2 = tipPercent2;
    }

    public double getTipPercent3() {
        return tipPercent3;
    }

    public void setTipPercent3(double tipPercent3) {
        this.tipPercent3 = tipPercent3;
    }

    public TipType getTipType1() {
        return tipType1;
    }

    public void setTipType1(TipType tipType1) {
        this.tipType1 = tipType1;
    }

    public TipType getTipType2() {
        return tipType2;
    }

    public void setTipType2(TipType tipType2) {
        this.tipType2 = tipType2;
    }

    public TipType getTipType3() {
        return tipType3;
    }

    public void setTipType3(TipType tipType3) {
        this.tipType3 = tipType3;
    }

    public long getTipAmount1() {
        return tipAmount1;
    }

    public void setTipAmount1(long tipAmount1) {
        this.tipAmount1 = tipAmount1;
    }

    public long getTipAmount2() {
        return tipAmount2;
    }

    public void setTipAmount2(long tipAmount2) {
        this.tipAmount2 = tipAmount2;
    }

    public long getTipAmount3() {
        return tipAmount3;
    }

    public void setTipAmount3(long tipAmount3) {
        this.tipAmount3 = tipAmount3;
    }

    public boolean isShowCustomTipByDefault() {
        return showCustomTipByDefault;
    }

    public void setShowCustomTipByDefault(boolean showCustomTipByDefault) {
        this.showCustomTipByDefault = showCustomTipByDefault;
    }

    public int getDefaultScreenBrightness() {
        return defaultScreenBrightness;
    }

    public void setDefaultScreenBrightness(int defaultScreenBrightness) {
        this.defaultScreenBrightness = defaultScreenBrightness;
    }

    public int getDefaultScreenOffTimeoutInSecs() {
        return defaultScreenOffTimeoutInSecs;
    }

    public void setDefaultScreenOffTimeoutInSecs(int defaultScreenOffTimeoutInSecs) {
        this.defaultScreenOffTimeoutInSecs = defaultScreenOffTimeoutInSecs;
    }

    public boolean isDisableOrderInbox() {
        return disableOrderInbox;
    }

    public void setDisableOrderInbox(boolean disableOrderInbox) {
        this.disableOrderInbox = disableOrderInbox;
    }

    public boolean isSignoutAfterTransaction() {
        return signoutAfterTransaction;
    }

    public void setSignoutAfterTransaction(boolean signoutAfterTransaction){
        this.signoutAfterTransaction = signoutAfterTransaction;
    }

    public boolean isSignoutAfterSuspend() {
        return signoutAfterSuspend;
    }

    public void setSignoutAfterSuspend(boolean signoutAfterSuspend){
        this.signoutAfterSuspend = signoutAfterSuspend;
    }

    public boolean isDisableWaitForCardRemoval() {
        return disableWaitForCardRemoval;
    }

    public void setDisableWaitForCardRemoval(boolean disableWaitForCardRemoval) {
        this.disableWaitForCardRemoval = disableWaitForCardRemoval;
    }

    /**
     * Stores the map itself. The feature queries read it on every call, so later changes to the
     * map are seen at once.
     */
    public void setFeatureMap(Map<ProcessorFeature, Boolean> featureMap) {
        this.featureMap = featureMap;
    }

    public Map<ProcessorFeature, Boolean> getFeatureMap() {
        return this.featureMap;
    }

    /**
     * Reads REFERENCED_REFUND_FOR_PINDEBIT from the feature map. A null map or a null entry gives
     * false; a stored Boolean is unboxed.
     */
    public boolean isReferencedRefundForPinDebit() {
        boolean isReferencedRefundForPinDebitEnabled = false;

        if (featureMap != null) {
            if (featureMap.get(ProcessorFeature.REFERENCED_REFUND_FOR_PINDEBIT) != null) {
                isReferencedRefundForPinDebitEnabled = featureMap.get(ProcessorFeature.REFERENCED_REFUND_FOR_PINDEBIT);
            }
        }
        return isReferencedRefundForPinDebitEnabled;
    }
    /**
     * Case-sensitive comparison with the country code of Locale.CANADA, which is CA. The default
     * localeCountry of US makes this false and isUSA() true.
     */
    public boolean isCanada(){
        return Locale.CANADA.getCountry().equals(this.localeCountry) ? true : false;
    }

    public boolean isUSA(){
        return Locale.US.getCountry().equals(this.localeCountry) ? true : false;
    }

    /**
     * False unless the feature map holds a non-null VOID_SALE entry, which is then returned. The
     * other void queries below use the same pattern.
     */
    public boolean isVoidableForSale() {
        boolean isVoidableForSaleEnabled = false;

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_SALE) && featureMap.get(ProcessorFeature.VOID_SALE) != null) {
            isVoidableForSaleEnabled = featureMap.get(ProcessorFeature.VOID_SALE);
        }

        return isVoidableForSaleEnabled;
    }

    /**
     * A NEXI processor or acquirer returns false before the map is consulted, even when
     * VOID_REFUND is true there.
     */
    public boolean isVoidableForRefund() {
        boolean isVoidableForRefundEnabled = false;

        if (shouldNotVoidAfterRefund()) {
            Log.d(TAG, "This refund transaction is NEXI so should not be voidable.");
            return false;
        }

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_REFUND) && featureMap.get(ProcessorFeature.VOID_REFUND) != null) {
            isVoidableForRefundEnabled = featureMap.get(ProcessorFeature.VOID_REFUND);
        }

        return isVoidableForRefundEnabled;
    }

    public boolean isVoidableForPinDebit() {
        boolean isVoidableForPinDebitEnabled = false;

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_SALE_FOR_PINDEBIT) && featureMap.get(ProcessorFeature.VOID_SALE_FOR_PINDEBIT) != null) {
            isVoidableForPinDebitEnabled = featureMap.get(ProcessorFeature.VOID_SALE_FOR_PINDEBIT);
        }

        return isVoidableForPinDebitEnabled;
    }

    public void setEnableVerifyCard(boolean enableVerifyCard) {
        this.enableVerifyCard = enableVerifyCard;
    }

    /**
     * Operator precedence makes this: (paymentProcessor is non-null and processor is ELAVON,
     * CONVERGE, TSYS or CHASE_PAYMENTECH) or enableVerifyCard. So a TSYS processor reports true
     * with the flag off, and any processor reports true with the flag on.
     */
    public boolean isEnableVerifyCard() {
        return paymentProcessor != null
                && (processor == Processor.ELAVON
                || processor == Processor.CONVERGE
                || processor == Processor.TSYS
                || processor == Processor.CHASE_PAYMENTECH
        ) || enableVerifyCard;
    }

    public boolean isVoidableForCapture() {
        boolean isVoidableForCaptureEnabled = false;

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_CAPTURE) && featureMap.get(ProcessorFeature.VOID_CAPTURE) != null) {
            isVoidableForCaptureEnabled = featureMap.get(ProcessorFeature.VOID_CAPTURE);
        }

        return isVoidableForCaptureEnabled;
    }

    public boolean isVoidableForAuth() {
        boolean isVoidableForAuthEnabled = false;

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_AUTH) && featureMap.get(ProcessorFeature.VOID_AUTH) != null) {
            isVoidableForAuthEnabled = featureMap.get(ProcessorFeature.VOID_AUTH);
        }

        return isVoidableForAuthEnabled;
    }

    public boolean isEnableDCC() {
        return enableDCC;
    }

    public void setEnableDCC(boolean enableDCC) {
        this.enableDCC = enableDCC;
    }

    public void setEnableAuthOnly(boolean enableAuthOnly) {
        this.enableAuthOnly = enableAuthOnly;
    }

    public boolean isEnableAuthOnly() {
        return enableAuthOnly;
    }

    public boolean isEnableInternationalLanguageSupport() {
        return enableInternationalLanguageSupport;
    }

    public void setEnableInternationalLanguageSupport(boolean enableInternationalLanguageSupport) {
        this.enableInternationalLanguageSupport = enableInternationalLanguageSupport;
    }

    public String getInternationalLanguages() {
        return internationalLanguages;
    }

    public void setInternationalLanguages(String internationalLanguages) {
        this.internationalLanguages = internationalLanguages;
    }

    public boolean isEnableBalanceInquiry() {
        return enableBalanceInquiry;
    }

    public void setEnableBalanceInquiry(boolean enableBalanceInquiry) {
        this.enableBalanceInquiry = enableBalanceInquiry;
    }

    public boolean isEnableBelvinoStoreApp(){
        return enableBelvinoStoreApp;
    }

    public void setEnableBelvinoStoreApp(boolean enableBelvinoStoreApp){
        this.enableBelvinoStoreApp = enableBelvinoStoreApp;
    }

    /**
     * Exact, case-sensitive match on ALIPAY, so an entry such as alipay from the attribute does
     * not count.
     */
    public boolean isEnableAliPay() {
        return customFundingTypes.contains(CustomFundingType.ALIPAY.name());
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public boolean isEnableAlphanumericZipcode() {
        return enableAlphanumericZipcode;
    }

    public void setEnableAlphanumericZipcode(boolean enableAlphanumericZipcode) {
        this.enableAlphanumericZipcode = enableAlphanumericZipcode;
    }

    public boolean isDisablePaperReceipt() {
        return disablePaperReceipt;
    }

    public void setDisablePaperReceipt(boolean disablePaperReceipt) {
        this.disablePaperReceipt = disablePaperReceipt;
    }

    /**
     * True only when the language list is non-empty and the language feature flag is set. Each
     * call also writes a debug log line.
     */
    public boolean isShowInternationalOptions() {
        boolean showInternationalOptions =
                StringUtil.notEmpty(getInternationalLanguages()) &&
                        isEnableInternationalLanguageSupport();
        Log.d(TAG, "showInternationalOptions: " + showInternationalOptions);
        return showInternationalOptions;
    }

    public boolean isEnableSystemNavBar() {
        return enableSystemNavBar;
    }

    public void setEnableSystemNavBar(boolean enableSystemNavBar) {
        this.enableSystemNavBar = enableSystemNavBar;
    }

    public boolean isDisableRecordTransactions() {
        return disableRecordTransactions;
    }

    public void setDisableRecordTransactions(boolean disableRecordTransactions) {
        this.disableRecordTransactions = disableRecordTransactions;
    }

    public boolean isEnableManualEntryCVV() {
        return enableManualEntryCVV;
    }

    public void setEnableManualEntryCVV(boolean enableManualEntryCVV) {
        this.enableManualEntryCVV = enableManualEntryCVV;
    }

    public boolean isEnableManualEntryZip() {
        return enableManualEntryZip;
    }

    public void setEnableManualEntryZip(boolean enableManualEntryZip) {
        this.enableManualEntryZip = enableManualEntryZip;
    }

    public boolean isEnableManualEntryZipAndStreet() {
        return enableManualEntryZipAndStreet;
    }

    public void setEnableManualEntryZipAndStreet(boolean enableManualEntryZipAndStreet) {
        this.enableManualEntryZipAndStreet = enableManualEntryZipAndStreet;
    }

    public boolean isEnableManualEntryTerminalApp() {
        return enableManualEntryTerminalApp;
    }

    public void setEnableManualEntryTerminalApp(boolean enableManualEntryTerminalApp) {
        this.enableManualEntryTerminalApp = enableManualEntryTerminalApp;
    }

    /**
     * The four app flags on these lines fall back to true in create().
     */
    public boolean isEnableSettlementApp() { return enableSettlementApp; }

    public void setEnableSettlementApp(boolean enableSettlementApp) {this.enableSettlementApp = enableSettlementApp;}

    public boolean isEnableBelvinoHQApp() { return enableBelvinoHQApp; }

    public void setEnableBelvinoHQApp(boolean enableBelvinoHQApp) {this.enableBelvinoHQApp = enableBelvinoHQApp;}

    public boolean isEnableCatalogApp() { return enableCatalogApp; }

    public void setEnableCatalogApp(boolean enableCatalogApp) {this.enableCatalogApp = enableCatalogApp;}

    public boolean isEnableCalculatorApp() { return enableCalculatorApp; }

    public void setEnableCalculatorApp(boolean enableCalculatorApp) {this.enableCalculatorApp = enableCalculatorApp;}

    public int getPaymentTimeoutInSecs() {
        return paymentTimeoutInSecs;
    }

    public void setPaymentTimeoutInSecs(int paymentTimeoutInSecs) {
        this.paymentTimeoutInSecs = paymentTimeoutInSecs;
    }

    public String getPrinterDarknessLevel() {
        return printerDarknessLevel;
    }

    public void setPrinterDarknessLevel(String printerDarknessLevel) {
        this.printerDarknessLevel = printerDarknessLevel;
    }

    /**
     * Like the other NEXI queries in this class, returns true when either the acquirer or the
     * processor is NEXI. None of them reads an attribute, so for NEXI all of these behaviours are
     * on together.
     */
    public boolean shouldSkipDisclaimerOnDCC() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldSupportAcquirerSelection() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldNotVoidAfterRefund(){
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldNotShowVoidInMultiTender(){
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    /**
     * Tests the processor before the acquirer, unlike its neighbours; with || the order does not
     * change the result.
     */
    public boolean shouldSendOfflineNotification(){
        return Processor.NEXI == getProcessor() || Processor.NEXI == getAcquirer();
    }

    public boolean shouldCaptureEMVOnHostDecline(){
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldRecordNonDeclinedTransactionAfterProcessing(){
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldTreatTrack3AsPaymentTrack() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldEnableContactlessDoubleTap() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldFetchSensitiveFieldLengthInfo() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldHideOfflineTransactionList() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldCheckTransactionVoidable() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldDisableRefunds() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldDisableEMVCLForPreAuth() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean isAquirerNexi() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldRemoveSkipSignature() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldShowErrorMessageForDeclinedTransaction() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldCheckSelectedTrack() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    /**
     * Case-insensitive comparison with PROCESSOR_BELVINO. create() only replaces the default with
     * a non-empty string, so the processor is never null after create(). An outside call to
     * setPaymentProcessor(null) would make this throw a NullPointerException.
     */
    public boolean isProcessorBelvino() {
        return getPaymentProcessor().equalsIgnoreCase(PROCESSOR_BELVINO);
    }

    public boolean isNonRefRefundDisabled() {
        return disableNonRefRefunds;
    }

    public void setNonRefRefundDisabled(boolean disableNonRefRefunds) {
        this.disableNonRefRefunds = disableNonRefRefunds;
    }

    public boolean isManualEntryTransactionsDisabled() {
        return disableManualEntryTransactions;
    }

    public void setManualEntryTransactionsDisabled(boolean disableManualEntryTransactions) {
        this.disableManualEntryTransactions = disableManualEntryTransactions;
    }

    /**
     * Both accessors use the field enableEBTCashCash, filled from the enableEBTCashCashback key.
     */
    public void setEnableEBTCashCashback(boolean enableEBTCashCash) {
        this.enableEBTCashCash = enableEBTCashCash;
    }

    public boolean isEnableEBTCashCashback() {
        return enableEBTCashCash;
    }
    public boolean isForceTransactionsDisabled() {
        return disableForceTransactions;
    }

    public void setEnableNoCVM(boolean enableNoCVM) {
        this.enableNoCVM = enableNoCVM;
    }

    public boolean isEnableNoCVM() {
        return enableNoCVM;
    }

    /**
     * Adds the comma-separated entries to noCVMAidsSet without clearing it; a null or empty value
     * adds nothing.
     */
    public void setNoCVMAidsSet(String noCVMAids) {
        fillAidSet(noCVMAidsSet, noCVMAids);
    }

    /**
     * Returns the live set, so callers see entries added by later calls to setNoCVMAidsSet().
     */
    public Set<String> getNoCVMAidsSet() {
        return noCVMAidsSet;
    }


    public void setForceTransactionsDisabled(boolean disableForceTransactions) {
        this.disableForceTransactions = disableForceTransactions;
    }

    /**
     * The flag, or any NEXI processor or acquirer, enables incremental auth. incrementalWithCard
     * and captureWithCard below follow the same rule.
     */
    public boolean isIncrementalAuthEnabled() {
        return incrementalAuthEnabled || Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public void setIncrementalAuthEnabled(boolean incrementalAuthEnabled) {
        this.incrementalAuthEnabled = incrementalAuthEnabled;
    }

    public boolean isIncrementalWithCard() {
        return incrementalWithCard || Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public void setIncrementalWithCard(boolean incrementalWithCard) {
        this.incrementalWithCard = incrementalWithCard;
    }

    public boolean isCaptureWithCard() {
        return captureWithCard || Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public void setCaptureWithCard(boolean captureWithCard) {
        this.captureWithCard = captureWithCard;
    }

    public boolean shouldGenerateReceipt() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldChooseApplications() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldChooseAcquirers() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldAutoSelectTrack() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldForceAuthOnline() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldVoidWithSameEntryMode(){ return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor(); }

    public boolean isDeltaIncremental() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    public boolean shouldHideTipOnIncremental() {
        return Processor.NEXI == getAcquirer() || Processor.NEXI == getProcessor();
    }

    /**
     * The only negated NEXI query: it is true unless the acquirer or the processor is NEXI.
     */
    public boolean shouldResetPaymentAmountOnVoidWithCard() {
        return Processor.NEXI != getAcquirer() && Processor.NEXI != getProcessor();
    }

    /**
     * Each AID setter stores the raw string and adds its comma-separated parts to the matching
     * set. The sets are never cleared, so setting creditAID1 to X,Y and then to Z leaves X, Y and
     * Z in creditAidsSet.
     */
    public void setCreditAID1(String creditAID1) {
        this.creditAID1 = creditAID1;
        fillAidSet(creditAidsSet, creditAID1);
    }

    public void setCreditAID2(String creditAID2) {
        this.creditAID2 = creditAID2;
        fillAidSet(creditAidsSet, creditAID2);
    }

    public void setCreditAID3(String creditAID3) {
        this.creditAID3 = creditAID3;
        fillAidSet(creditAidsSet, creditAID3);
    }

    public void setCreditAID4(String creditAID4) {
        this.creditAID4 = creditAID4;
        fillAidSet(creditAidsSet, creditAID4);
    }

    public void setCreditAID5(String creditAID5) {
        this.creditAID5 = creditAID5;
        fillAidSet(creditAidsSet, creditAID5);
    }

    public void setDebitAID1(String debitAID1) {
        this.debitAID1 = debitAID1;
        fillAidSet(debitAidsSet, debitAID1);
    }

    public void setDebitAID2(String debitAID2) {
        this.debitAID2 = debitAID2;
        fillAidSet(debitAidsSet, debitAID2);
    }

    public void setDebitAID3(String debitAID3) {
        this.debitAID3 = debitAID3;
        fillAidSet(debitAidsSet, debitAID3);
    }

    public void setVoucherAID1(String voucherAID1){
        this.voucherAID1 = voucherAID1;
        fillAidSet(voucherAidsSet, voucherAID1);
    }

    /**
     * splitString() returns null for an empty input, hence the null check. Parts are added exactly
     * as split, untrimmed, so X, Y adds X and Y with a leading space. Two commas in a row add an
     * empty string.
     */
    private void fillAidSet(Set<String> aidsSet, String aids) {
        String[] aidList = splitString(aids, ",");
        if (aidList != null && aidList.length > 0) {
            for (String aid : aidList) {
                aidsSet.add(aid);
            }
        }
    }

    /**
     * Only a non-blank list replaces the set: it clears the old entries and adds the new parts in
     * order. A null or blank list leaves the previous set as it was.
     */
    private void fillEnabledTutorialSet(String tutorials){
        if(null != tutorials && !tutorials.trim().isEmpty()){
            enabledAppTutorialSet.clear();
            String[] enabledTutorialList = splitString(tutorials, ",");
            if (tutorials != null && enabledTutorialList.length > 0) {
                for (String enabledTutorial : enabledTutorialList) {
                    enabledAppTutorialSet.add(enabledTutorial);
                }
            }
        }
    }

    /**
     * Returns the live set that setEnabledAppTutorial() rebuilds.
     */
    public Set<String> getEnabledAppTutorialSet(){
        return enabledAppTutorialSet;
    }

    public boolean isTutorialsCompleted() {
        return tutorialsCompleted;
    }

    public void setTutorialsCompleted(boolean tutorialsCompleted) {
        this.tutorialsCompleted = tutorialsCompleted;
    }

    public boolean isTutorialsSkipped() {
        return tutorialsSkipped;
    }

    /**
     * Returns the value just stored, so the call can be used as a boolean expression.
     */
    public boolean setTutorialsSkipped(boolean tutorialsSkipped) {
        this.tutorialsSkipped = tutorialsSkipped;
        return tutorialsSkipped;
    }

    public boolean isEnableTutorialFlow() {
        return enableTutorialFlow;
    }

    public void setEnableTutorialFlow(boolean enableTutorialFlow) {
        this.enableTutorialFlow = enableTutorialFlow;
    }

    /**
     * Stores the raw string and rebuilds enabledAppTutorialSet when the string is non-blank.
     */
    public void setEnabledAppTutorial(String enabledAppTutorial) {
        this.enabledAppTutorial = enabledAppTutorial;
        fillEnabledTutorialSet(enabledAppTutorial);
    }

    /**
     * Both getters return the live sets that the AID setters keep adding to.
     */
    public Set<String> getDebitAidsSet() {
        return debitAidsSet;
    }

    public Set<String> getCreditAidsSet() {
        return creditAidsSet;
    }

    public Set<String> getVoucherAidsSet() { return voucherAidsSet; }

    /**
     * Returns null for an input that StringUtil.isEmpty() rejects, otherwise the result of
     * String.split(). split treats splitBy as a regular expression and drops trailing empty
     * strings, so a,b, gives [a, b].
     */
    public static String[] splitString(String stringToSplit, String splitBy){
        if(StringUtil.isEmpty(stringToSplit)){
            return null;
        }
        return stringToSplit.split(splitBy);
    }

    /**
     * The setter and isScreenRecordingEnabled() share the field enableScreenRecording, filled from
     * the enable_txn_video_recording key.
     */
    public void setScreenRecordingPreference(boolean enableScreenRecording) {
        this.enableScreenRecording = enableScreenRecording;
    }

    public boolean isScreenRecordingEnabled() {
        return enableScreenRecording;
    }

    public boolean isCustomerModeEnabled() {
        return customerModeEnabled;
    }

    public void setCustomerModeEnabled(boolean customerModeEnabled) {
        this.customerModeEnabled = customerModeEnabled;
    }

    public String getCustomerModeOrientation() {
        return customerModeOrientation;
    }

    public void setCustomerModeOrientation(String customerModeOrientation) {
        this.customerModeOrientation = customerModeOrientation;
    }

    /**
     * The notEmpty check keeps the comparison off null. Matching ignores case, so Right and RIGHT
     * both count.
     */
    public boolean isScreenOrientationRight(){
        return StringUtil.notEmpty(this.customerModeOrientation)
                && "right".equalsIgnoreCase(this.customerModeOrientation);
    }

    public boolean isHideCustomerName(){
        return hideCustomerName;
    }

    public void setHideCustomerName(boolean hideCustomerName){
        this.hideCustomerName = hideCustomerName;
    }

    public boolean isEnableCash() {
        return enableCash;
    }

    public void setEnableCash(boolean enableCash){
        this.enableCash = enableCash;
    }

    public boolean isSkipCVM() {
        return skipCVM;
    }

    public void setSkipCVM(boolean skipCVM) {
        this.skipCVM = skipCVM;
    }

    public long getSkipCVMAmount() {
        return skipCVMAmount;
    }

    public void setSkipCVMAmount(long skipCVMAmount) {
        this.skipCVMAmount = skipCVMAmount;
    }

    public void setFirstTaxLabel(String label) {
        firstTaxLabel = label;
    }

    public String getFirstTaxLabel() {
        return firstTaxLabel;
    }

    public void setSecondTaxLabel(String label) {
        secondTaxLabel = label;
    }

    public String getSecondTaxLabel() {
        return secondTaxLabel;
    }

    public String getThirdTaxLabel() {
        return thirdTaxLabel;
    }

    public void setThirdTaxLabel(String label) {
        thirdTaxLabel = label;
    }

    public boolean isDisableLCDR() {
        return disableLCDR;
    }

    public void setDisableLCDR(boolean disableLCDR) {
        this.disableLCDR = disableLCDR;
    }


    /**
     * Reads VOID_CARD_PRESENT with the same null-to-false rule as the other feature queries.
     */
    public boolean isVoidWithCard() {
        boolean isVoidWithCardEnabled = false;

        if (featureMap != null && featureMap.containsKey(ProcessorFeature.VOID_CARD_PRESENT) && featureMap.get(ProcessorFeature.VOID_CARD_PRESENT) != null) {
            isVoidWithCardEnabled = featureMap.get(ProcessorFeature.VOID_CARD_PRESENT);
        }

        return isVoidWithCardEnabled;
    }

    /**
     * Only TransactionAction.REFUND can return true. Any other action, or null, returns false
     * without looking at the map.
     */
    public boolean isRefundWithCard(TransactionAction transactionAction) {
        boolean isRefundWithCardEnabled = false;

        if (TransactionAction.REFUND == transactionAction) {
            if (featureMap != null && featureMap.containsKey(ProcessorFeature.REFUND_CARD_PRESENT) && featureMap.get(ProcessorFeature.REFUND_CARD_PRESENT) != null) {
                isRefundWithCardEnabled = featureMap.get(ProcessorFeature.REFUND_CARD_PRESENT);
            }
        }

        return isRefundWithCardEnabled;
    }

    public boolean isEnableOfflineFeature() {
        return enableOfflineFeature;
    }

    public void setEnableOfflineFeature(boolean enableOfflineFeature) {
        this.enableOfflineFeature = enableOfflineFeature;
    }

    public boolean isNoPlanMode(){
        return noPlanMode;
    }

    public void setNoPlanMode(boolean noPlanMode){
        this.noPlanMode = noPlanMode;
    }

    public void setEnablePaidScanner(boolean enablePaidScanner) {
        this.enablePaidScanner = enablePaidScanner;
    }

    public boolean isEnablePaidScanner(){
        return enablePaidScanner;
    }

    public void setSmartTipType(TipType smartTipType) {
        this.smartTipType = smartTipType;
    }

    public TipType getSmartTipType() {
        return smartTipType;
    }

    public void setSmartTipThreshold(long smartTipThreshold) {
        this.smartTipThreshold = smartTipThreshold;
    }

    public long getSmartTipThreshold() {
        return smartTipThreshold;
    }

    public void setSmartTipPercent1(double smartTipPercent1) {
        this.smartTipPercent1 = smartTipPercent1;
    }

    public double getSmartTipPercent1() {
        return smartTipPercent1;
    }

    public void setSmartTipPercent2(double smartTipPercent2) {
        this.smartTipPercent2 = smartTipPercent2;
    }

    public double getSmartTipPercent2() {
        return smartTipPercent2;
    }

    public void setSmartTipPercent3(double smartTipPercent3) {
        this.smartTipPercent3 = smartTipPercent3;
    }

    public double getSmartTipPercent3() {
        return smartTipPercent3;
    }

    public void setSmartTipAmount1(long smartTipAmount1) {
        this.smartTipAmount1 = smartTipAmount1;
    }

    public long getSmartTipAmount1() {
        return smartTipAmount1;
    }

    public void setSmartTipAmount2(long smartTipAmount2) {
        this.smartTipAmount2 = smartTipAmount2;
    }

    public long getSmartTipAmount2() {
        return smartTipAmount2;
    }

    public void setSmartTipAmount3(long smartTipAmount3) {
        this.smartTipAmount3 = smartTipAmount3;
    }

    public long getSmartTipAmount3() {
        return smartTipAmount3;
    }

    /**
     * Returns the BelvinoTip that prepareBelvinoTip() filled. Changing tip settings later through
     * setters does not update it, because prepareBelvinoTip() is private and only create() calls
     * it.
     */
    public BelvinoTip getBelvinoTip(){
        return belvinoTip;
    }

    public boolean isEnableOrderTaxForTxn() {
        return enableOrderTaxForTxn;
    }

    public void setEnableOrderTaxForTxn(boolean taxToTransactionWithoutOrder) {
        this.enableOrderTaxForTxn = taxToTransactionWithoutOrder;
    }

    public boolean isExcludeTaxesFromTip() {
        return excludeTaxesFromTip;
    }

    public void setExcludeTaxesFromTip(boolean isTaxExemptTip) {
        this.excludeTaxesFromTip = isTaxExemptTip;
    }

    public boolean isExcludeTaxesFromCashback() {
        return excludeTaxesFromCashback;
    }

    public void setExcludeTaxesFromCashback(boolean isTaxExemptCashBack) {
        this.excludeTaxesFromCashback = isTaxExemptCashBack;
    }

    /**
     * Builds the log line that create() writes. featureMap contributes only its size, or N/A when
     * null, and the AliPay value is computed through isEnableAliPay().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentSettings{autoCapture=");
        sb.append(autoCapture);
        sb.append(", skipSignatureAmount=").append(skipSignatureAmount);
        sb.append(", gratuityEnabled=").append(gratuityEnabled);
        sb.append(", cashbackEnabled=").append(cashbackEnabled);
        sb.append(", cashbackAmountLimit=").append(cashbackAmountLimit);
        sb.append(", tipBeforeCardRead=").append(tipBeforeCardRead);
        sb.append(", offlineEnabled=").append(offlineEnabled);
        sb.append(", maxOfflineTransactions=").append(maxOfflineTransactions);
        sb.append(", maxOfflineTotal=").append(maxOfflineTotal);
        sb.append(", maxOfflineTransactionValue=").append(maxOfflineTransactionValue);
        sb.append(", voiceAuthEnabled=").append(voiceAuthEnabled);
        sb.append(", autoForwardTipScreen=").append(autoForwardTipScreen);
        sb.append(", tipScreenTimeoutInMilliSecs=").append(tipScreenTimeoutInMilliSecs);
        sb.append(", autoForwardReceiptScreen=").append(autoForwardReceiptScreen);
        sb.append(", receiptScreenTimeoutInMilliSecs=").append(receiptScreenTimeoutInMilliSecs);
        sb.append(", disableEMVCT=").append(disableEMVCT);
        sb.append(", disableEMVCL=").append(disableEMVCL);
        sb.append(", disableForceTransactions").append(disableForceTransactions);
        sb.append(", enableCash=").append(enableCash);
        sb.append(", enableLoyalty=").append(enableLoyalty);
        sb.append(", enableManualEntryNRR=").append(enableManualEntryNRR);
        sb.append(", enableADAMode=").append(enableADAMode);
        sb.append(", disableDebit=").append(disableDebit);
        sb.append(", disableEMVCTDebit=").append(disableEMVCTDebit);
        sb.append(", disableEMVCLDebit=").append(disableEMVCLDebit);
        sb.append(", enableBelvinoLodgingApp=").append(enableBelvinoLodgingApp);
        sb.append(", customFooterText='").append(customFooterText);
        sb.append("', paymentProcessor='").append(paymentProcessor);
        sb.append("', receiptService='").append(receiptService);
        sb.append("', supportContactPhone='").append(supportContactPhone);
        sb.append("', supportContactEmail='").append(supportContactEmail);
        sb.append("', stopAfterCardReadRecords=").append(stopAfterCardReadRecords);
        sb.append(", transactionListLimitSize=").append(transactionListLimitSize);
        sb.append(", autoSelectCommonDebitAID=").append(autoSelectCommonDebitAID);
        sb.append(", useVTForManualEntry=").append(useVTForManualEntry);
        sb.append(", verifySignature=").append(verifySignature);
        sb.append(", validatePANForManualEntry=").append(validatePANForManualEntry);
        sb.append(", localeCountry='").append(localeCountry);
        sb.append("', lodgingTaxRate=").append(lodgingTaxRate);
        sb.append(", lodgingEnableFolio=").append(lodgingEnableFolio);
        sb.append(", lodgingPromptTotalStayAmount=").append(lodgingPromptTotalStayAmount);
        sb.append(", signoutAfterTransaction=").append(signoutAfterTransaction);
        sb.append(", signoutAfterSuspend=").append(signoutAfterSuspend);
        sb.append(", purchaseAction=").append(purchaseAction);
        sb.append(", settlementMode=").append(settlementMode);
        sb.append(", processor=").append(processor);
        sb.append(", acquirer=").append(acquirer);
        sb.append(", enableBelvinoRegisterApp=").append(enableBelvinoRegisterApp);
        sb.append(", enableBelvinoTerminalApp=").append(enableBelvinoTerminalApp);
        sb.append(", disableSMSReceipt=").append(disableSMSReceipt);
        sb.append(", disableEmailReceipt=").append(disableEmailReceipt);
        sb.append(", disablePaperReceipt=").append(disablePaperReceipt);
        sb.append(", enableEBT=").append(enableEBT);
        sb.append(", showCustomTipByDefault=").append(showCustomTipByDefault);
        sb.append(", tipPercent1=").append(tipPercent1);
        sb.append(", tipPercent2=").append(tipPercent2);
        sb.append(", tipPercent3=").append(tipPercent3);
        sb.append(", tipType1='").append(tipType1);
        sb.append("', tipType2='").append(tipType2);
        sb.append("', tipType3='").append(tipType3);
        sb.append("', tipAmount1=").append(tipAmount1);
        sb.append(", tipAmount2=").append(tipAmount2);
        sb.append(", tipAmount3=").append(tipAmount3);
        sb.append(", defaultScreenBrightness=").append(defaultScreenBrightness);
        sb.append(", defaultScreenOffTimeoutInSecs=").append(defaultScreenOffTimeoutInSecs);
        sb.append(", disableOrderInbox=").append(disableOrderInbox);
        sb.append(", disableWaitForCardRemoval=").append(disableWaitForCardRemoval);
        sb.append(", enableLoyalty=").append(enableLoyalty);
        sb.append(", enableDCC=").append(enableDCC);
        sb.append(", enableAliPay=").append(isEnableAliPay());
        sb.append(", distributorId=").append(distributorId);
        sb.append(", distributorName=").append(distributorName);
        sb.append(", enableBalanceInquiry=").append(enableBalanceInquiry);
        sb.append(", enableInternationalLanguageSupport=").append(enableInternationalLanguageSupport);
        sb.append(", enableAlphanumericZipcode=").append(enableAlphanumericZipcode);
        sb.append(", internationalLanguages=").append(internationalLanguages);
        sb.append(", EnableSystemNavBar=").append(enableSystemNavBar);
        sb.append(", disableRecordTransactions=").append(disableRecordTransactions);
        sb.append(", enableManualEntryCVV=").append(enableManualEntryCVV);
        sb.append(", enableManualEntryZip=").append(enableManualEntryZip);
        sb.append(", enableManualEntryZipAndStreet=").append(enableManualEntryZipAndStreet);
        sb.append(", enableManualEntryTerminalApp=").append(enableManualEntryTerminalApp);
        sb.append(", enableSettlementApp=").append(enableSettlementApp);
        sb.append(", enableBelvinoHQApp=").append(enableBelvinoHQApp);
        sb.append(", enableCatalogApp=").append(enableCatalogApp);
        sb.append(", enableCalculatorApp=").append(enableCalculatorApp);
        sb.append(", paymentTimoutInSecs=").append(paymentTimeoutInSecs);
        sb.append(", enableCustomPaymentsImage=").append(enableCustomPaymentsImage);
        sb.append(", alwaysSkipSignature=").append(alwaysSkipSignature);
        sb.append(", printerDarknessLevel=").append(printerDarknessLevel);
        sb.append(", useLegacyReceipts=").append(useLegacyReceipts);
        sb.append(", enableAddCard=").append(enableAddCard);
        sb.append(", enableAddCardVerify=").append(enableAddCardVerify);
        sb.append(", enableAddCardAuthOnly=").append(enableAddCardAuthOnly);
        sb.append(", alwaysShowAddCard =").append(alwaysShowAddCard);
        sb.append(", terminalRequireInvoiceId =").append(terminalRequireInvoiceId);
        sb.append(", disableRefund =").append(disableRefund);
        sb.append(", disableCCForce =").append(disableCCForce);
        sb.append(", disableEBTFSRefund =").append(disableEBTFSRefund);
        sb.append(", disableEBTForceRefund =").append(disableEBTForceRefund);
        sb.append(", enableLocalVt").append(enableLocalVt);
        sb.append(", enableCustomerPresentQrCode=").append(enableCustomerPresentQrCode);
        sb.append(", enableMerchantPresentQrCode=").append(enableMerchantPresentQrCode);
        sb.append(", enableScanOnlyPayment=").append(enableScanOnlyPayment);
        sb.append(", disableLegacyScannerFlow=").append(disableLegacyScannerFlow);
        sb.append(", alwaysShowAddCard=").append(alwaysShowAddCard);
        sb.append(", terminalRequireInvoiceId=").append(terminalRequireInvoiceId);
        sb.append(", disableRefund=").append(disableRefund);
        sb.append(", disableCCForce=").append(disableCCForce);
        sb.append(", disableEBTFSRefund=").append(disableEBTFSRefund);
        sb.append(", disableEBTForceRefund=").append(disableEBTForceRefund);
        sb.append(", enableLocalVt=").append(enableLocalVt);
        sb.append(", debitAID1=").append(debitAID1);
        sb.append(", debitAID2=").append(debitAID2);
        sb.append(", debitAID3=").append(debitAID3);
        sb.append(", creditAID1=").append(creditAID1);
        sb.append(", creditAID2=").append(creditAID2);
        sb.append(", creditAID3=").append(creditAID3);
        sb.append(", creditAID4=").append(creditAID4);
        sb.append(", creditAID5=").append(creditAID5);
        sb.append(", voucherAID1=").append(voucherAID1);
        sb.append(", cardPreferenceType=").append(cardPreferenceType);
        sb.append(", enableScreenRecording=").append(enableScreenRecording);
        sb.append(", enableMSM=").append(enableMSM);
        sb.append(", enableVerifyCard=").append(enableVerifyCard);
        sb.append(", enableTerminalAppTax=").append(enableTerminalAppTax);
        sb.append(", enableTerminalTaxEditing").append(enableTerminalTaxEditing);
        sb.append(", hideCustomerName = ").append(hideCustomerName);
        sb.append(", enableMSM=").append(enableMSM);
        sb.append(", enableTutorialFlow=").append(enableTutorialFlow);
        sb.append(", enabledAppTutorial=").append(enabledAppTutorial);
        sb.append(", tutorialsCompleted=").append(tutorialsCompleted);
        sb.append(", tutorialsSkipped=").append(tutorialsSkipped);
        sb.append(", requireDeviceLogin=").append(requireDeviceLogin);
        sb.append(", useDeviceLogin=").append(useDeviceLogin);
        sb.append(", enableVerifyCard").append(enableVerifyCard);
        sb.append(", featureMap = ").append(featureMap != null ? String.valueOf(featureMap.size()) : "N/A");
        sb.append(", skipCVM = ").append(skipCVM);
        sb.append(", skipCVMAmount = ").append(skipCVMAmount);
        sb.append(", enableNonADASounds =").append(enableNonADASounds);
        sb.append(", customerModeEnabled=").append(customerModeEnabled);
        sb.append(", customerModeOrientation=").append(customerModeOrientation);
        sb.append(", firstTaxLabel = ").append(firstTaxLabel);
        sb.append(", secondTaxLabel = ").append(secondTaxLabel);
        sb.append(", thirdTaxLabel = ").append(thirdTaxLabel);
        sb.append(", noPlanMode = ").append(noPlanMode);
        sb.append(", enablePaidScanner = ").append(enablePaidScanner);
        sb.append(", isCashRoutingAtProcessor = ").append(isCashRoutingAtProcessor);
        sb.append(", enableSmartTip=").append(enableSmartTip);
        sb.append(", smartTipType=").append(smartTipType);
        sb.append(", smartTipThreshold=").append(smartTipThreshold);
        sb.append(", smartTipPercent1 = ").append(smartTipPercent1);
        sb.append(", smartTipPercent2 = ").append(smartTipPercent2);
        sb.append(", smartTipPercent3 = ").append(smartTipPercent3);
        sb.append(", smartTipPercent1 = ").append(smartTipPercent1);
        sb.append(", smartTipPercent2 = ").append(smartTipPercent2);
        sb.append(", smartTipPercent3 = ").append(smartTipPercent3);
        sb.append(", enableOfflineFeature = ").append(enableOfflineFeature);
        sb.append(", enableOrderTaxForTxn = ").append(enableOrderTaxForTxn);
        sb.append(", excludeTaxesFromTip = ").append(excludeTaxesFromTip);
        sb.append(", excludeTaxesFromCashback = ").append(excludeTaxesFromCashback);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Attribute key strings read by create(); most keys equal the names of the fields they fill.
     * The VALUE_ constants are compared against attribute values rather than used as keys.
     */
    private static class PaymentParamKeys {
        public static final String PARAM_AUTO_CAPTURE = "autoCapture";
        public static final String PARAM_ENABLE_CASH = "enableCash";
        public static final String PARAM_ENABLE_CHECK = "enableCheck";
        public static final String PARAM_ENABLE_OTHER = "enableOther";
        public static final String PARAM_ENABLE_BALANCE_INQUIRY = "enableBalanceInquiry";
        public static final String PARAM_DISABLE_DEBIT = "disableDebit";
        public static final String PARAM_DISABLE_EMV_CT = "disableEMVCT";
        public static final String PARAM_DISABLE_EMV_CL = "disableEMVCL";
        public static final String PARAM_DISABLE_EMV_CL_CASHBACK = "disableEMVCLForCashback";
        public static final String PARAM_DISABLE_EMV_CT_DEBIT = "disableEMVCTDebit";
        public static final String PARAM_DISABLE_EMV_CL_DEBIT = "disableEMVCLDebit";
        public static final String PARAM_SKIP_SIGNATURE_AMOUNT = "skipSignatureAmount";
        public static final String PARAM_SKIP_CVM_AMOUNT = "skipCVMAmount";
        public static final String PARAM_VERIFY_SIGNATURE = "verifySignature";
        public static final String PARAM_ENABLE_LOYALTY = "enableLoyalty";
        public static final String PARAM_ENABLE_ADA = "enableADA";
        public static final String PARAM_ENABLE_CASHBACK = "enableCashback";
        public static final String PARAM_CASHBACK_AMOUNT_LIMIT = "cashbackAmountLimit";
        public static final String PARAM_PURCHASE_ACTION = "purchaseAction";
        public static final String PARAM_CARD_PREFERENCE_TYPE = "cardPreferenceType";
        public static final String PARAM_ENABLE_LODGING_APP = "enableBelvinoLodgingApp";
        public static final String PARAM_SETTLEMENT_MODE = "settlementMode";

        public static final String PARAM_ENABLE_GRATUITY = "enableGratuity";
        public static final String PARAM_CUSTOM_FOOTER_TEXT = "customFooterText";
        public static final String PARAM_MERCHANT_FOOTNOTE = "merchantFootnote";
        public static final String PARAM_PAYMENT_PROCESSOR = "paymentProcessor";
        public static final String PARAM_RECEIPT_SERVICE = "receiptService";
        public static final String PARAM_SUPPORT_CONTACT_PHONE = "supportContactPhone";
        public static final String PARAM_SUPPORT_CONTACT_EMAIL = "supportContactEmail";
        public static final String PARAM_STOP_AFTER_CARD_READ_RECORDS = "stopAfterCardReadRecords";
        public static final String PARAM_MAX_OFFLINE_TRANSACTIONS = "maxOfflineTransactions";
        public static final String PARAM_MAX_OFFLINE_TOTAL = "maxOfflineTotal";
        public static final String PARAM_MAX_OFFLINE_TRANSACTION_VALUE = "maxOfflineTransactionValue";
        public static final String PARAM_ENABLE_OFFLINE = "enableOffline";
        public static final String PARAM_DISABLE_CC_REFUND = "disableCCRefund";
        public static final String PARAM_DISABLE_EBT_FOOD_STAMP_REFUND = "disableEBTFSRefund";

        public static final String PARAM_DISABLE_FORCE_CC_REFUND = "disableCCForce";
        public static final String PARAM_DISABLE_EBT_FOOD_STAMP_REFUND_FORCE = "disableEBTForceRefund";

        public static final String PARAM_ENABLE_VOICE_AUTH = "enableVoiceAuth";
        public static final String PARAM_TIP_BEFORE_CARD_READ = "tipBeforeCardRead";
        public static final String PARAM_TIP_AFTER_INSERT_CARD = "tipAfterInsertCard";
        public static final String PARAM_PAYMENT_TIMEOUT_IN_SECS = "paymentTimeoutInSecs";
        public static final String PARAM_TRANSACTION_LIST_LIMIT_SIZE = "transactionListLimitSize";
        public static final String PARAM_AUTO_SELECT_COMMON_DEBIT_AID = "autoSelectCommonDebitAID";
        public static final String PARAM_USE_VT_FOR_MANUAL_ENTRY = "useVTForManualEntry";
        public static final String PARAM_VALIDATE_PAN_FOR_MANUAL_ENTRY = "validatePANForManualEntry";
        public static final String PARAM_AUTO_FORWARD_TIP_SCREEN = "autoForwardTipScreen";
        public static final String PARAM_TIP_SCREEN_TIMEOUT_MILLISECS = "tipScreenTimeoutInMilliSecs";
        public static final String PARAM_AUTO_FORWARD_RECEIPT_SCREEN = "autoForwardReceiptScreen";
        public static final String PARAM_RECEIPT_SCREEN_TIMEOUT_MILLISECS = "receiptScreenTimeoutInMilliSecs";
        public static final String PARAM_LOCALE_COUNTRY = "localeCountry";
        public static final String PARAM_ENABLE_MANUAL_ENTRY_NRR = "enableManualEntryNRR";
        public static final String PARAM_ENABLE_EBT = "enableEBT";
        public static final String PARAM_ENABLE_BELVINO_REGISTER_APP = "enableBelvinoRegisterApp";
        public static final String PARAM_ENABLE_BELVINO_TERMINAL_APP = "enableBelvinoTerminalApp";
        public static final String PARAM_DISABLE_SMS_RECEIPT = "disableSMSReceipt";
        public static final String PARAM_DISABLE_EMAIL_RECEIPT = "disableEmailReceipt";
        public static final String PARAM_DISABLE_PAPER_RECEIPT = "disablePaperReceipt";
        public static final String PARAM_DISABLE_ORDER_INBOX = "disableOrderInbox";
        public static final String PARAM_DISABLE_WAIT_FOR_CARD_REMOVAL = "disableWaitForCardRemoval";
        public static final String PARAM_DISABLE_RECORD_TRANSACTIONS = "disableRecordTransactions";
        public static final String PARAM_DEFAULT_SCREEN_BRIGHTNESS = "defaultScreenBrightness";
        public static final String PARAM_DEFAULT_SCREEN_OFF_TIMEOUT_IN_SECS =
                "defaultScreenOffTimeoutInSecs";
        public static final String PARAM_SIGNOUT_AFTER_SUSPEND = "signoutAfterSuspend";
        public static final String PARAM_SIGNOUT_AFTER_TRANSACTION = "signoutAfterTransaction";
        public static final String PARAM_DISTRIBUTOR_ID = "distributorId";
        public static final String PARAM_DISTRIBUTOR_NAME = "distributorName";
        public static final String PARAM_SHOW_CUSTOM_TIP_BY_DEFAULT = "showCustomTipByDefault";
        public static final String PARAM_TIP_PERCENT_1 = "tipPercent1";
        public static final String PARAM_TIP_PERCENT_2 = "tipPercent2";
        public static final String PARAM_TIP_PERCENT_3 = "tipPercent3";
        public static final String PARAM_TIP_AMOUNT_1 = "tipAmount1";
        public static final String PARAM_TIP_AMOUNT_2 = "tipAmount2";
        public static final String PARAM_TIP_AMOUNT_3 = "tipAmount3";
        public static final String PARAM_LODGING_TAX_RATE = "lodgingTaxRate";
        public static final String PARAM_LODGING_ENABLE_FOLIO = "lodgingEnableFolio";
        public static final String PARAM_LODGING_PROMPT_TOTAL_STAY_AMOUNT = "lodgingPromptTotalStayAmount";
        /**
         * Compared with case-sensitive equals for the purchase action, unlike VALUE_HOST, which is
         * compared ignoring case.
         */
        public static final String VALUE_PURCHASE_ACTION_SALE = "SALE";
        public static final String VALUE_HOST = "HOST";
    }
}
