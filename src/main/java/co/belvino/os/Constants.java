/*
 * Gathers the string keys and values the app shares: key names, preference and cache keys,
 * permission paths, account settings and API version strings, grouped into nested holder classes
 * by purpose. Every field except BELVINO_UNKNOWN_ACCOUNT is a compile-time constant, so Java
 * copies its value into each class that reads it, and changing one means rebuilding those callers.
 * Constants, Params and Accounts declare private constructors. The groups hold no mutable state
 * and need no call order.
 */
package co.belvino.os;

import android.accounts.Account;

public class Constants {

    /**
     * An integer level, separate from the dotted string versions below; nothing here links 1 to
     * 1.3 or 1.1.
     */
    public static final int API_VERSION = 1;

    /**
     * Set the Belvino REST api version to this
     */
    public static final String BELVINO_REST_API_VERSION = "1.3";
    /**
     * Kept apart from BELVINO_REST_API_VERSION; the two strings are independent and neither is
     * derived from the other.
     */
    public static final String BELVINO_SEARCH_API_VERSION = "1.1";

    /**
     * Only constructor is private, so Constants cannot be created outside itself. As a result, the
     * inner classes Extras, Prefs, Cache and BusinessUserPermissions, which need an outer
     * instance, cannot be created there either.
     */
    private Constants() {
    }

    /**
     * A non-static inner class. Its static final String fields are allowed because they are
     * compile-time constants, and they are read as Constants.Extras.NAME with no instance.
     */
    public final class Extras {
        public final static String ENVIRONMENT = "environment";
        /**
         * Same value as CheckPayment.PAYMENT, so either constant reads and writes the same key.
         */
        public final static String PAYMENT = "payment";
        public final static String ORDER = "order";
        public final static String PRODUCT_NAME = "product_name";
        public final static String PRODUCT_ID = "product_id";
        public final static String PRODUCT_SKU = "product_sku";
        public final static String ORDER_ID = "order_id";
        public final static String PRODUCT_QUANTITY = "product_quantity";
        public final static String USER_ROLES = "user_roles";
        /**
         * Unlike most keys here, the value contains spaces. Callers must use this constant rather
         * than retyping the text.
         */
        public final static String VOIDABLE_TRANSACTION_ID = "voidable transaction id";
        public final static String SHOW_ON_SECOND_SCREEN = "show_second_screen";
        public final static String PROGRESS_DESC = "progress_desc";
        public final static String IS_SAME_QUERY_TEXT = "isSameQueryText";
        public final static String MESSAGE = "message";
        /**
         * Value transaction_id differs from Params.TRANSACTION_ID and ReceiptExtras.TRANSACTION_ID
         * (both transactionId), so the three are not interchangeable.
         */
        public final static String TRANSACTION_ID = "transaction_id";
    }

    public final class Prefs {
        public final static String BELVINO_OS_PREFS_NAME = "belvino_os_preferences";
        public final static String BELVINO_OS_BARCODE_SCANNER_MULTI_MODE = "belvino_os_barcode_scanner_multi_mode";
    }

    /**
     * URN-style prefix; concatenating an id such as 42 gives urn:tid:42.
     */
    public final static String STORE_DEVICE_ID_PREFIX = "urn:tid:";

    public final class Cache {
        public final static String REGISTER_CATALOG = "register_catalog";
        public final static String CATALOG_WITH_PRODUCT = "catalog_with_product";
        /**
         * Starts with an underscore, so appending it to REGISTER_CATALOG gives
         * register_catalog_created_at, a second key distinct from the first.
         */
        public final static String EXPIRATION_KEY_SEGMENT = "_created_at";
    }

    /**
     * Top-level keys whose values are camelCase, unlike the snake_case values in Extras.
     */
    public final static String MERCHANT_SKIPPED_TAX = "merchantSkippedTax";
    public final static String STATE_TAX_KEY = "stateTaxAmount";
    public final static String MUNICIPLE_TAX_KEY = "municipalTaxAmount";
    public final static String TID_OVERRIDE = "tidOverride";
    public final static String MID_OVERRIDE = "midOverride";

    /**
     * The paths nest: /app/terminal/transactions lies under /app/terminal, and both
     * /transactions/... entries lie under /transactions.
     */
    public final class BusinessUserPermissions {
        public final static String ACCESS_REGISTER_APP = "/app/register";
        public final static String ACCESS_TERMINAL_APP = "/app/terminal";
        public final static String ACCESS_CATALOG_APP = "/app/catalog";
        public final static String ACCESS_TRANSACTIONS = "/app/terminal/transactions";
        public final static String REGISTER_OPEN_DRAWER = "/app/register/cash-drawer";
        public final static String ACCESS_BELVINO_SETTING = "/belvino/settings";
        public final static String SALE_TRX = "/transactions";
        public final static String REFUND_TRX = "/transactions/referenced-refund";
        public final static String NON_REF_REFUND = "/transactions/non-referenced-refund";
        public final static String VOID_TRX = "/transactions/void";
        public final static String APP_ACCESS = "/app/appstore";
        /**
         * Joins all eleven paths above, separated by commas with no spaces, in a different order
         * from their declaration; splitting on a comma gives them back. A path added above appears
         * here only if it is also appended to this list.
         */
        public final static String ALL_PERMISSION = REGISTER_OPEN_DRAWER + "," +
                ACCESS_CATALOG_APP + "," +
                ACCESS_REGISTER_APP + "," +
                ACCESS_TERMINAL_APP + "," +
                ACCESS_TRANSACTIONS + "," +
                REFUND_TRX + "," +
                NON_REF_REFUND + "," +
                VOID_TRX + "," +
                APP_ACCESS + "," +
                SALE_TRX + "," +
                ACCESS_BELVINO_SETTING;

        /**
         * Access levels, kept apart from the paths. Each value is upper case and equal to its
         * field name.
         */
        public final static String ALLOW = "ALLOW";
        public final static String EXECUTE = "EXECUTE";
        public final static String WRITE = "WRITE";
        public final static String READ = "READ";
        public final static String UPDATE = "UPDATE";
    }

    /**
     * Static nested class with a private constructor. Its transactionId and orderId values equal
     * those in ReceiptExtras.
     */
    public static final class Params {
        public final static String TRANSACTION_ID = "transactionId";
        public final static String REFERENCE_ID = "referenceId";
        public final static String ORDER_ID = "orderId";

        private Params() {
        }
    }

    public static final class ReceiptExtras {

        public final static String TRANSACTION_ID = "transactionId";
        public final static String ORDER_ID = "orderId";
        /**
         * This group mixes snake_case values (receipt_type) with camelCase ones (transactionId),
         * so each key must be referenced through its constant.
         */
        public final static String RECEIPT_TYPE ="receipt_type";
        public final static String PRE_GENERATED_RECEIPT = "pre_generated_receipt";
        public final static String PHONE_NUMBER ="phone_number";
        public final static String EMAIL ="email";
    }

    public static final class CheckPayment {
        public final static String PAYMENT = "payment";
        public final static String TRANSACTION = "transaction";
        public final static String ACQUIRER_LIST = "acquirer_list";
        public final static String APPLICATION_LIST = "application_list";
        public final static String CHECK_PAYMENT_ACTION = "check_payment_action";
        public final static String SELECTED_APPLICATION = "selected_application";
        /**
         * A single comma, the same separator ALL_PERMISSION is built with.
         */
        public final static String CHECK_PAYMENT_DELIMITER = ",";
    }

    public static final class ReceiptFields{
        public final static String FISCAL_RECEIPT_ID = "FISCAL_RECEIPT_ID";
    }

    /**
     * Values here are camelCase, unlike the snake_case values in the card and key groups that
     * follow.
     */
    public static final class GetManualCardDataExtras {
        public final static String POSITIVE_ID_CONTENT_LIST = "posotiveIdContentList";

        public final static String MSR_TOKEN = "msrToken";

        public final static String PIN_UI_BEHAVIOUR = "pinUIBehaviour";

        public final static String PIN_BYPASS_SUPPORTED = "pinBypassSupported";

        public final static String ELECTRONIC_ID_CONTENT_LIST = "electronicIdContentList";

        public final static String PIN_EMPTY_TERMINAL_BEHAVIOUR = "pinEmptyTerminalBehaviour";

        public final static String PIN_TIMEOUT_TERMINAL_BEHAVIOUR = "pinTimeoutTerminalBehaviour";

        public final static String INPUT_FIELD_LIST = "inputFieldList";

        public final static String OUTPUT_FIELD_LIST = "outputFieldList";

    }

    /**
     * Manager, terminal and provider each have a certificate key plus public key modulus and
     * exponent keys, the pair that together make up a public key. The random number keys separate
     * the value, its encrypted form, and the one the terminal generates.
     */
    public static final class MutualAuthenticationExtras {

        public final static String PROVIDER_PUBLIC_KEY_INDEX = "provider_public_key_index";

        public final static String CAP_KEY_INDEX = "CAP_key_index";

        public final static String MANAGER_NEXI = "manager_nexi";

        public final static String TERMINAL_PUBLIC_KEY_EXPONENT = "terminal_public_key_exponent";

        public final static String MANAGER_PUBLIC_KEY_EXPONENT = "manager_public_key_exponent";

        public final static String PROVIDER_PUBLIC_KEY_EXPONENT = "provider_public_key_exponent";

        public final static String MANAGER_NAME = "manager_name";

        public final static String MANAGER_CODE = "manager_code";

        public final static String MANAGER_CERTIFICATE = "manager_certificate";

        public final static String TERMINAL_CERTIFICATE = "terminal_certificate";

        public final static String PROVIDER_CERTIFICATE = "provider_certificate";

        public final static String RANDOM_NUMBER = "random_number";

        public final static String ENCRYPTED_RANDOM_NUMBER = "encrypted_random_number";

        public final static String TERMINAL_GENERATED_RANDOM_NUMBER = "terminal_generated_random_number";

        public final static String MANAGER_PUBLIC_KEY_MODULUS = "manager_public_key_modulus";

        public final static String TERMINAL_PUBLIC_KEY_MODULUS = "terminal_public_key_modulus";

        public final static String PROVIDER_PUBLIC_KEY_MODULUS = "provider_public_key_modulus";

    }

    /**
     * Each encrypted item has a matching check digit key beside it.
     */
    public static final class KeyInjectionExtras {
        public final static String ENCRYPTED_KIP = "encrypted_kip";

        public final static String ENCRYPTED_KIP_CHECK_DIGIT = "encrypted_kip_check_digit";

        public final static String ENCRYPTED_KEY = "encrypted_key";

        public final static String ENCRYPTED_KEY_CHECK_DIGIT = "encrypted_key_check_digit";

        public final static String KEY_SET_IDENTIFIER = "key_set_identifier";

        public final static String KEY_SLOT_VARIANT_TYPE = "key_slot_variant_type";
    }

    /**
     * Input and output keys pair up: FINANCIAL_DATA_TO_ENCRYPT with ENCRYPTED_FINANCIAL_DATA, and
     * FINANCIAL_DATA_TO_DECRYPT with DECRYPTED_FINANCIAL_DATA.
     */
    public static final class FinancialDataProcessingExtras {
        public final static String ENCRYPTED_FINANCIAL_DATA = "encrypted_financial_data";

        public final static String FINANCIAL_DATA_TO_DECRYPT = "financial_data_to_decrypt";

        public final static String FINANCIAL_DATA_TO_ENCRYPT = "financial_data_to_encrypt";

        public final static String DECRYPTED_FINANCIAL_DATA = "decrypted_financial_data";
    }

    /**
     * Same encrypt/decrypt pairing as the financial group, plus keys for a key slot and for key
     * index validation data.
     */
    public static final class ServiceDataProcessingExtras {
        public final static String ENCRYPTED_SERVICE_DATA = "encrypted_service_data";

        public final static String SERVICE_DATA_TO_DECRYPT = "service_data_to_decrypt";

        public final static String SERVICE_DATA_TO_ENCRYPT = "service_data_to_encrypt";

        public final static String SERVICE_DATA_PROCESSING_KEY_SLOT = "service_data_processing_key_slot";

        public final static String DECRYPTED_SERVICE_DATA = "decrypted_service_data";

        public final static String KEY_INDEX_VALIDATION_DATA = "key_index_validation_data";
    }

    /**
     * RECEIPT_PRINTING_PREFS is a snake_case name, while the PREF_ values and BELVINO_PRINTER are
     * capitalised labels with spaces; all are plain strings matched exactly.
     */
    public static final class ReceiptPreference {
        public static final String RECEIPT_PRINTING_PREFS = "belvino_service_receipt_printing_pref";
        public static final String PREF_CUSTOMER_RECEIPT = "Customer receipt";
        public static final String PREF_PAYMENT_RECEIPT = "Payment receipt";
        public static final String PREF_ITEM_RECEIPT = "Item receipt";
        public static final String PREF_ORDER_RECEIPT = "Order receipt";
        public static final String PREF_SETTLEMENT_RECEIPT = "Settlement receipt";
        public static final String PREF_DEFAULT_TO_BELVINO = "Default to Belvino";
        public final static String BELVINO_PRINTER = "Belvino Printer";
    }

    public static final class DeleteAcquirerConfigKeys {

        public final static String KEY_INDICES_TOBE_DELETED = "keyIndicesTobeDeleted";

    }

    /**
     * Unlike the other static groups, this class is not final. Its only constructor is private, so
     * it can be neither created nor subclassed outside Constants.
     */
    public static class Accounts {
        /**
         * Also the type given to BELVINO_UNKNOWN_ACCOUNT below, so the placeholder carries the
         * same account type as any account built with this constant.
         */
        public static final String BELVINO_ACCOUNT_TYPE = "co.belvino";
        public static final String BELVINO_AUTH_TOKEN = "authtoken_jwt";
        public static final String SKIP_USER_SELECTION = "SKIP_USER_SELECTION";
        public static final String OPTION_VERIFY_ONLY = "OPTION_VERIFY_ONLY";
        public static final String EXTRA_ROLE_BASED_AUTH = "OPTION_ROLE_BASED_AUTH";

        /**
         * Placeholder account of the Belvino type, built once when the class loads and shared by all
         * callers.
         */
        public static final Account BELVINO_UNKNOWN_ACCOUNT = new Account("-dummy-", BELVINO_ACCOUNT_TYPE);

        private Accounts () {} // prevent instantiation
    }
}
