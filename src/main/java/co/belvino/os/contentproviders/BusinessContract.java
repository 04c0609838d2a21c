/*
 * Defines the naming contract for a content provider under the authority co.belvino.business: for
 * each table it gives column-name constants, a content URI, directory and single-row MIME types, a
 * projection and a default sort order. Column sets are interfaces extending BaseColumns, so each
 * inherits _id, and a matching final class implements the interface to add table-level constants.
 * The five card and installment classes build their URIs from TABLE_NAME and fill table-qualified
 * projections in static blocks. The other classes use lowercase literal path segments instead of
 * their protected TABLE_NAME and list bare column names in PROJECTION_ALL. Nothing here runs a
 * query; the values only name things that a provider and its callers must agree on.
 */
package co.belvino.os.contentproviders;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only constants and nested types; it is final, and nothing shown creates an instance of it.
 */
public final class BusinessContract {

    /**
     * ContentResolver routes a URI to a provider by its authority, so this must equal the
     * authority the provider declares; every CONTENT_URI below is derived from it.
     */
    public static final String AUTHORITY = "co.belvino.business";
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + AUTHORITY);
    /**
     * Selection with a single placeholder, so the caller passes a one-element selectionArgs
     * holding the row's _id as a string; the trailing space lets a clause such as "AND STATUS = ?"
     * be appended directly and still parse.
     */
    public static final String SELECTION_ID_BASED = "_id = ? ";

    /**
     * Inherits _ID ("_id") and _COUNT from BaseColumns; ID is a separate column literally named
     * "ID", so a row carries two identifiers that need not match.
     */
    public interface InstallmentPlansColumns extends BaseColumns {

        public static final String ID = "ID";
        public static final String INSTALLMENT_ID = "INSTALLMENT_ID";
        public static final String DESCRIPTION = "DESCRIPTION";
        public static final String CODE = "CODE";
        public static final String CREATED_AT = "CREATED_AT";
    }

    /**
     * The first of five classes that share one layout: TABLE_NAME drives both the SQL name and the
     * URI path, and static blocks fill FULL_PROJECTION and ALL_COLUMNS.
     */
    public static final class InstallmentPlans implements InstallmentPlansColumns {

        /**
         * Serves as the SQL table name and, through CONTENT_URI, as the URI path segment, so
         * renaming it changes both at once.
         */
        public static final String TABLE_NAME = "INSTALLMENT_PLANS";
        /**
         * The vnd.android.cursor.dir prefix is the Android convention for a URI that returns many
         * rows; CONTENT_ITEM_TYPE below uses vnd.android.cursor.item for a single row.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_installmentplans";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_installmentplans";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                TABLE_NAME);
        /**
         * Qualified as INSTALLMENT_PLANS._id so the ordering stays unambiguous if the query joins
         * another table that also has an _id column.
         */
        public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
        /**
         * Declared final without an initializer; the second static block is its one and only
         * assignment, which javac requires for a blank final.
         */
        public static final String[] FULL_PROJECTION;
        /**
         * Bare column names, _id included, with no table prefix; a HashSet keeps no order, so it
         * only answers membership and cannot be used to position columns.
         */
        private static final Set<String> ALL_COLUMNS = new HashSet<>();

        static {
            // This block has to stay below the ALL_COLUMNS declaration: static initializers run in
            // textual order, and reading the field earlier is an illegal forward reference.
            ALL_COLUMNS.add(_ID);
            ALL_COLUMNS.add(ID);
            ALL_COLUMNS.add(CODE);
            ALL_COLUMNS.add(DESCRIPTION);
            ALL_COLUMNS.add(CREATED_AT);
            ALL_COLUMNS.add(INSTALLMENT_ID);
        }

        /**
         * SimpleDateFormat-style pattern: two-digit month and day, four-digit year, hh as a
         * 12-hour hour (01–12), mm as minutes and a as the AM/PM marker. Strings in this form do
         * not sort chronologically as plain text, because the month comes first and hours wrap at
         * 12.
         */
        public static final String CALENDAR_PATTERN_STRING = "MM/dd/yyyy hh:mm a";

        static {
            ArrayList<String> projectionList = new ArrayList<>();

            // The alias keeps the cursor column named exactly _id whatever name the engine gives a
            // qualified column, which CursorAdapter-style consumers require; the remaining entries
            // carry no alias.
            projectionList.add(TABLE_NAME + "." + _ID + " AS " + _ID);
            // The order of this list fixes cursor column indexes: 0 _id, 1 ID, 2 CODE, 3
            // DESCRIPTION, 4 CREATED_AT, 5 INSTALLMENT_ID. That differs from the interface's
            // declaration order, so positional reads must follow this list.
            projectionList.add(TABLE_NAME + "." + ID);
            projectionList.add(TABLE_NAME + "." + CODE);
            projectionList.add(TABLE_NAME + "." + DESCRIPTION);
            projectionList.add(TABLE_NAME + "." + CREATED_AT);
            projectionList.add(TABLE_NAME + "." + INSTALLMENT_ID);
            // toArray(new String[0]) returns a String[] sized from the list, six entries here.
            FULL_PROJECTION = projectionList.toArray(new String[0]);
        }
    }

    /**
     * Adds an ID column distinct from the inherited _id, plus a minimum and maximum count and a
     * creation time.
     */
    public interface InstallmentColumns extends BaseColumns {

        public static final String ID = "ID";
        public static final String MIN_INSTALLMENTS = "MIN_INSTALLMENTS";
        public static final String MAX_INSTALLMENTS = "MAX_INSTALLMENTS";
        public static final String CREATED_AT = "CREATED_AT";
    }

    /**
     * Follows the InstallmentPlans layout; its CONTENT_URI path is INSTALLMENT.
     */
    public static final class Installment implements InstallmentColumns {

        public static final String TABLE_NAME = "INSTALLMENT";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_installment";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_installment";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                TABLE_NAME);
        /**
         * Table-qualified for the same reason as in InstallmentPlans, giving INSTALLMENT._id.
         */
        public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
        public static final String[] FULL_PROJECTION;
        private static final Set<String> ALL_COLUMNS = new HashSet<>();

        static {
            ALL_COLUMNS.add(_ID);
            ALL_COLUMNS.add(ID);
            ALL_COLUMNS.add(MIN_INSTALLMENTS);
            ALL_COLUMNS.add(MAX_INSTALLMENTS);
            ALL_COLUMNS.add(CREATED_AT);
        }

        /**
         * Same 12-hour pattern as the other card and installment classes; changing one copy leaves
         * the others unchanged.
         */
        public static final String CALENDAR_PATTERN_STRING = "MM/dd/yyyy hh:mm a";

        static {
            ArrayList<String> projectionList = new ArrayList<>();

            // Cursor indexes follow this order: 0 _id, 1 ID, 2 MIN_INSTALLMENTS, 3
            // MAX_INSTALLMENTS, 4 CREATED_AT.
            projectionList.add(TABLE_NAME + "." + _ID + " AS " + _ID);
            projectionList.add(TABLE_NAME + "." + ID);
            projectionList.add(TABLE_NAME + "." + MIN_INSTALLMENTS);
            projectionList.add(TABLE_NAME + "." + MAX_INSTALLMENTS);
            projectionList.add(TABLE_NAME + "." + CREATED_AT);
            // Yields a five-entry array.
            FULL_PROJECTION = projectionList.toArray(new String[0]);
        }
    }

    /**
     * INSTALLMENT_ID names a column whose values share a name with Installment's ID column;
     * nothing here declares a constraint between them.
     */
    public interface CardProductColumns extends BaseColumns {

        public static final String ID = "ID";
        public static final String ATTRIBUTES = "ATTRIBUTES";
        public static final String INSTALLMENT_ID = "INSTALLMENT_ID";
        public static final String CREATED_AT = "CREATED_AT";
    }

    /**
     * Same layout as InstallmentPlans, with the path CARD_PRODUCT.
     */
    public static final class CardProduct implements CardProductColumns {

        public static final String TABLE_NAME = "CARD_PRODUCT";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_cardproduct";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_cardproduct";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                TABLE_NAME);
        public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
        public static final String[] FULL_PROJECTION;
        private static final Set<String> ALL_COLUMNS = new HashSet<>();

        static {
            ALL_COLUMNS.add(_ID);
            ALL_COLUMNS.add(ID);
            ALL_COLUMNS.add(ATTRIBUTES);
            ALL_COLUMNS.add(INSTALLMENT_ID);
            ALL_COLUMNS.add(CREATED_AT);
        }

        public static final String CALENDAR_PATTERN_STRING = "MM/dd/yyyy hh:mm a";

        static {
            ArrayList<String> projectionList = new ArrayList<>();

            // Index order: 0 _id, 1 ID, 2 ATTRIBUTES, 3 INSTALLMENT_ID, 4 CREATED_AT, for five
            // entries in all.
            projectionList.add(TABLE_NAME + "." + _ID + " AS " + _ID);
            projectionList.add(TABLE_NAME + "." + ID);
            projectionList.add(TABLE_NAME + "." + ATTRIBUTES);
            projectionList.add(TABLE_NAME + "." + INSTALLMENT_ID);
            projectionList.add(TABLE_NAME + "." + CREATED_AT);
            FULL_PROJECTION = projectionList.toArray(new String[0]);
        }
    }

    /**
     * Describes a brand row with display text and a logo URL column alongside the inherited _id
     * and its own ID.
     */
    public interface CardBrandColumns extends BaseColumns {

        public static final String ID = "ID";
        public static final String SCHEME = "SCHEME";
        public static final String BRAND = "BRAND";
        public static final String ISSUER_BANK = "ISSUER_BANK";
        public static final String LOGO_URL = "LOGO_URL";
        public static final String DISPLAY_NAME = "DISPLAY_NAME";
        public static final String CREATED_AT = "CREATED_AT";
    }

    /**
     * Same layout as InstallmentPlans, with the path CARD_BRAND.
     */
    public static final class CardBrand implements CardBrandColumns {

        public static final String TABLE_NAME = "CARD_BRAND";
        /**
         * Unlike its neighbours, this string is split after .copilot, but it concatenates to the
         * same shape: vnd.android.cursor.dir/vnd.co.belvino.copilot.provider_cardbrand.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino.copilot" +
                ".provider_cardbrand";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_cardbrand";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                TABLE_NAME);
        public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
        public static final String[] FULL_PROJECTION;
        private static final Set<String> ALL_COLUMNS = new HashSet<>();

        static {
            ALL_COLUMNS.add(_ID);
            ALL_COLUMNS.add(ID);
            ALL_COLUMNS.add(SCHEME);
            ALL_COLUMNS.add(BRAND);
            ALL_COLUMNS.add(ISSUER_BANK);
            ALL_COLUMNS.add(LOGO_URL);
            ALL_COLUMNS.add(DISPLAY_NAME);
            ALL_COLUMNS.add(CREATED_AT);
        }

        public static final String CALENDAR_PATTERN_STRING = "MM/dd/yyyy hh:mm a";

        static {
            ArrayList<String> projectionList = new ArrayList<>();

            // Eight entries, in interface order after _id: ID, SCHEME, BRAND, ISSUER_BANK,
            // LOGO_URL, DISPLAY_NAME, CREATED_AT.
            projectionList.add(TABLE_NAME + "." + _ID + " AS " + _ID);
            projectionList.add(TABLE_NAME + "." + ID);
            projectionList.add(TABLE_NAME + "." + SCHEME);
            projectionList.add(TABLE_NAME + "." + BRAND);
            projectionList.add(TABLE_NAME + "." + ISSUER_BANK);
            projectionList.add(TABLE_NAME + "." + LOGO_URL);
            projectionList.add(TABLE_NAME + "." + DISPLAY_NAME);
            projectionList.add(TABLE_NAME + "." + CREATED_AT);
            FULL_PROJECTION = projectionList.toArray(new String[0]);
        }
    }

    /**
     * CARD_BRAND_ID and CARD_PRODUCT_ID name columns that carry identifiers of other tables; the
     * contract only names them and enforces no link.
     */
    public interface CardBinInfoColumns extends BaseColumns {

        public static final String ID = "ID";
        public static final String MINBIN = "MINBIN";
        public static final String MAXBIN = "MAXBIN";
        public static final String PRIORITY = "PRIORITY";
        public static final String CARD_BRAND_ID = "CARD_BRAND_ID";
        public static final String CARD_PRODUCT_ID = "CARD_PRODUCT_ID";
        public static final String CREATED_AT = "CREATED_AT";
        public static final String GENERIC = "GENERIC";
    }

    /**
     * Same layout as InstallmentPlans, with the path CARD_BIN_INFO.
     */
    public static final class CardBinInfo implements CardBinInfoColumns {

        public static final String TABLE_NAME = "CARD_BIN_INFO";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_cardbininfo";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_cardbininfo";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                TABLE_NAME);
        public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
        public static final String[] FULL_PROJECTION;
        private static final Set<String> ALL_COLUMNS = new HashSet<>();

        static {
            ALL_COLUMNS.add(_ID);
            ALL_COLUMNS.add(ID);
            ALL_COLUMNS.add(MINBIN);
            ALL_COLUMNS.add(MAXBIN);
            ALL_COLUMNS.add(PRIORITY);
            ALL_COLUMNS.add(CARD_BRAND_ID);
            ALL_COLUMNS.add(CARD_PRODUCT_ID);
            ALL_COLUMNS.add(CREATED_AT);
            ALL_COLUMNS.add(GENERIC);
        }

        public static final String CALENDAR_PATTERN_STRING = "MM/dd/yyyy hh:mm a";

        static {
            ArrayList<String> projectionList = new ArrayList<>();

            // Nine entries, the largest of the qualified projections; GENERIC sits last at index
            // 8, matching its position in the interface.
            projectionList.add(TABLE_NAME + "." + _ID + " AS " + _ID);
            projectionList.add(TABLE_NAME + "." + ID);
            projectionList.add(TABLE_NAME + "." + MINBIN);
            projectionList.add(TABLE_NAME + "." + MAXBIN);
            projectionList.add(TABLE_NAME + "." + PRIORITY);
            projectionList.add(TABLE_NAME + "." + CARD_BRAND_ID);
            projectionList.add(TABLE_NAME + "." + CARD_PRODUCT_ID);
            projectionList.add(TABLE_NAME + "." + CREATED_AT);
            projectionList.add(TABLE_NAME + "." + GENERIC);
            FULL_PROJECTION = projectionList.toArray(new String[0]);
        }
    }

    /**
     * Has no ID column of its own, only the inherited _id, and carries both BUSINESS_ID and
     * STORE_ID columns.
     */
    public interface PhoneColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String STORE_ID = "STORE_ID";
        String ITU_COUNTRY_CODE = "ITU_COUNTRY_CODE";
        String AREA_CODE = "AREA_CODE";
        String LOCAL_PHONE_NUMBER = "LOCAL_PHONE_NUMBER";
        String EXTENSION_NUMBER = "EXTENSION_NUMBER";
        String TYPE = "TYPE";
        String STATUS = "STATUS";
    }

    /**
     * Like PhoneColumns, it identifies rows only by _id and holds both BUSINESS_ID and STORE_ID.
     */
    public interface AddressColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String STORE_ID = "STORE_ID";
        String LINE1 = "LINE1";
        String LINE2 = "LINE2";
        String CITY = "CITY";
        String TERRITORY_TYPE = "TERRITORY_TYPE";
        String TERRITORY = "TERRITORY";
        String POSTAL_CODE = "POSTAL_CODE";
        String POSTAL_CODE_EXT = "POSTAL_CODE_EXT";
        String COUNTRY_CODE = "COUNTRY_CODE";
        String STATUS = "STATUS";
    }

    /**
     * Generic NAME/VALUE rows scoped by DEVICE_ID and STORE_ID.
     */
    public interface StoreProcessorColumns extends BaseColumns {

        String DEVICE_ID = "DEVICE_ID";
        String STORE_ID = "STORE_ID";
        String NAME = "NAME";
        String VALUE = "VALUE";
    }

    /**
     * The same NAME/VALUE shape as StoreProcessorColumns, but scoped by BUSINESS_ID and STORE_ID
     * instead of a device.
     */
    public interface AttributeColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String STORE_ID = "STORE_ID";
        String NAME = "NAME";
        String VALUE = "VALUE";
    }

    /**
     * Interface fields are implicitly public static final, so these bare declarations are the same
     * kind of constant as the explicitly modified ones above.
     */
    public interface AccessTokenColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String USER_ID = "USER_ID";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String REFRESH_TOKEN = "REFRESH_TOKEN";
        String TOKEN_TYPE = "TOKEN_TYPE";
        String EXPIRY_TIME = "EXPIRY_TIME";
        String USER_ROLE = "USER_ROLE";
        String USER_TYPE = "USER_TYPE";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
    }

    /**
     * Column names only; this contract stores no values and performs no hashing or salting itself.
     */
    public interface CredentialColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String USER_ID = "USER_ID";
        String PUB_CRED_TYPE = "PUB_CRED_TYPE";
        String PUB_CRED_VALUE = "PUB_CRED_VALUE";
        String PVT_CRED_VALUE = "PVT_CRED_VALUE";
        String PVT_CRED_SALT = "PVT_CRED_SALT";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
    }

    public interface BusinessUserColumns extends BaseColumns {

        String BUSINESS_ID = "BUSINESS_ID";
        String FIRST_NAME = "FIRST_NAME";
        String LAST_NAME = "LAST_NAME";
        String MIDDLE_NAME = "MIDDLE_NAME";
        String NICK_NAME = "NICK_NAME";
        String STATUS = "STATUS";
        String ROLE = "ROLE";
        String CUSTOM_ROLE_NAME = "CUSTOM_ROLE_NAME";
        String CUSTOM_ROLE_ID = "CUSTOM_ROLE_ID";
        String EMAIL = "EMAIL";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
    }

    /**
     * Pairs a user and business with resources, operations and a status column.
     */
    public interface AccessPolicyColumns extends BaseColumns {

        String USER_ID = "USER_ID";
        String BUSINESS_ID = "BUSINESS_ID";
        /**
         * The constant name is singular, but the column it names is "ACCESS_RESOURCES"; raw SQL
         * written by hand must use the plural string.
         */
        String ACCESS_RESOURCE = "ACCESS_RESOURCES";
        String OPERATIONS = "OPERATIONS";
        String STATUS = "STATUS";
    }

    /**
     * IS_VERSION_OUTDATED and IS_CURRENT are separate columns, so a row can record both states
     * independently.
     */
    public interface BusinessAgreementsColumns extends BaseColumns {

        String DEVICE_ID = "DEVICE_ID";
        String USER_ID = "USER_ID";
        String IS_VERSION_OUTDATED = "IS_VERSION_OUTDATED";
        String IS_CURRENT = "IS_CURRENT";
        String TYPE = "TYPE";
        String ACCEPTED_AT = "ACCEPTED_AT";
        String VERSION = "VERSION";
    }

    public interface TerminalMacAddressColumns extends BaseColumns {

        String DEVICE_ID = "DEVICE_ID";
        String MAC_ADDRESS = "MAC_ADDRESS";
        String NETWORK_INTERFACE = "NETWORK_INTERFACE";
        String IP_ADDRESS = "IP_ADDRESS";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
    }

    public interface TerminalColumns extends BaseColumns {

        String STORE_ID = "STORE_ID";
        String DEVICE_ID = "DEVICE_ID";
        String EXTERNAL_TERMINAL_ID = "EXTERNAL_TERMINAL_ID";
        String CATALOG_ID = "CATALOG_ID";
        String STATUS = "STATUS";
        String NAME = "NAME";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
    }

    /**
     * ID is a column named "ID" that sits beside the inherited _id.
     */
    public interface StoreColumns extends BaseColumns {
        String ID = "ID";

        String BUSINESS_ID = "BUSINESS_ID";

        String EXTERNAL_STORE_ID = "EXTERNAL_STORE_ID";

        String DISPLAY_NAME = "DISPLAY_NAME";

        String CURRENCY = "CURRENCY";

        String CATALOG_ID = "CATALOG_ID";

        String LATITUDE = "LATITUDE";

        String LONGITUDE = "LONGITUDE";

        String STATUS = "STATUS";

        String FLAGS = "FLAGS";

        String TIME_ZONE = "TIME_ZONE";

        String CREATED_AT = "CREATED_AT";

        String UPDATED_AT = "UPDATED_AT";

        String ACQUIRER = "ACQUIRER";

        String ACQUIRER_TYPE = "ACQUIRER_TYPE";

        String PROCESSOR = "PROCESSOR";

        String PROCESSOR_TYPE = "PROCESSOR_TYPE";

        String SUBSCRIBED_BUNDLES = "SUBSCRIBED_BUNDLES";
    }

    /**
     * Every field here becomes part of Businesses.PROJECTION_ALL.
     */
    public interface BusinessColumns extends BaseColumns {

        String ID = "ID";
        String LEGAL_NAME = "LEGAL_NAME";
        String BUSINESS_URL = "BUSINESS_URL";
        String INDUSTRY_TYPE = "INDUSTRY_TYPE";
        String DOING_BUSINESS_AS = "DOING_BUSINESS_AS";
        String EMAIL_ADDRESS = "EMAIL_ADDRESS";
        String STATUS = "STATUS";
        /**
         * The column string is the short "MCC", not the constant's name; hand-written SQL has to
         * use "MCC".
         */
        String MERCHANT_CATEGORY_CODE = "MCC";
        /**
         * Likewise, the stored column is named "SIC".
         */
        String STANDARD_INDUSTRIAL_CLASSIFICATION = "SIC";
        String DESCRIPTION = "DESCRIPTION";
        String EXTERNAL_MERCHANT_ID = "EXTERNAL_MERCHANT_ID";
        String TIME_ZONE = "TIME_ZONE";
        String LOGO_URL = "LOGO_URL";
        String ACTIVE_SINCE = "ACTIVE_SINCE";
        String CREATED_AT = "CREATED_AT";
        String UPDATED_AT = "UPDATED_AT";
        String TYPE = "TYPE";
        String ACQUIRER = "ACQUIRER";
        String ACQUIRER_TYPE = "ACQUIRER_TYPE";
        String PROCESSOR = "PROCESSOR";
        String PROCESSOR_TYPE = "PROCESSOR_TYPE";
        String SUBSCRIBED_BUNDLES = "SUBSCRIBED_BUNDLES";
        String SUPPORTED_CARD_PRODUCTS = "SUPPORTED_CARD_PRODUCTS";
    }

    /**
     * The URI path is "business" while the table is "BUSINESS", so a provider has to map the path
     * to the table itself. No default sort order is defined for this class.
     */
    public static final class Businesses implements BusinessColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_business";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_business";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "business");
        /**
         * 24 bare names covering _id and all 23 BusinessColumns names; the array order is the
         * cursor index order, e.g. index 8 is MCC and index 9 is SIC.
         */
        public static final String[] PROJECTION_ALL = {_ID, BusinessColumns.ID, LEGAL_NAME,
                BUSINESS_URL,
                INDUSTRY_TYPE, DOING_BUSINESS_AS, EMAIL_ADDRESS, STATUS, MERCHANT_CATEGORY_CODE,
                STANDARD_INDUSTRIAL_CLASSIFICATION, DESCRIPTION, EXTERNAL_MERCHANT_ID, TIME_ZONE,
                LOGO_URL, ACTIVE_SINCE, CREATED_AT, UPDATED_AT, TYPE, ACQUIRER, ACQUIRER_TYPE,
                PROCESSOR, PROCESSOR_TYPE, SUBSCRIBED_BUNDLES, SUPPORTED_CARD_PRODUCTS};
        /**
         * Since Businesses is final, protected works here as package access, so only code in
         * co.belvino.os.contentproviders can read the table name.
         */
        protected static final String TABLE_NAME = "BUSINESS";
    }

    /**
     * The directory type ends in provider_stores and the item type in provider_store, so the two
     * differ by more than the cursor prefix and must be compared as whole strings.
     */
    public static final class Stores implements StoreColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_stores";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_store";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "stores");
        /**
         * Unqualified CREATED_AT descending, so the largest CREATED_AT values come first; in a
         * join with another CREATED_AT column the name would be ambiguous.
         */
        public static final String SORT_ORDER_DEFAULT = CREATED_AT + " DESC";
        protected static final String TABLE_NAME = "STORES";
        /**
         * 19 entries: _id plus all 18 StoreColumns names, in interface order.
         */
        public static final String[] PROJECTION_ALL = {_ID, ID, BUSINESS_ID, EXTERNAL_STORE_ID,
                DISPLAY_NAME, CURRENCY, CATALOG_ID, LATITUDE, LONGITUDE, STATUS, FLAGS, TIME_ZONE,
                CREATED_AT, UPDATED_AT, ACQUIRER, ACQUIRER_TYPE, PROCESSOR, PROCESSOR_TYPE,
                SUBSCRIBED_BUNDLES};
    }

    /**
     * Path "attributes", table "ATTRIBUTES"; the item type uses the singular provider_attribute.
     */
    public static final class Attributes implements AttributeColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_attributes";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_attribute";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "attributes");
        /**
         * Sorts by NAME descending, so names run in reverse of ascending text order.
         */
        public static final String SORT_ORDER_DEFAULT = NAME + " DESC";
        protected static final String TABLE_NAME = "ATTRIBUTES";
        /**
         * Five entries: _id, BUSINESS_ID, STORE_ID, NAME, VALUE.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, STORE_ID, NAME, VALUE};
    }

    /**
     * Same NAME/VALUE shape as Attributes, but its path is "storeprocessordata" and its table is
     * STORE_PROCESSOR_DATA.
     */
    public static final class StoreProcessorData implements StoreProcessorColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_storeprocessordata";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_storeprocessordata";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "storeprocessordata");
        public static final String SORT_ORDER_DEFAULT = NAME + " DESC";
        protected static final String TABLE_NAME = "STORE_PROCESSOR_DATA";
        /**
         * DEVICE_ID occupies index 1, where Attributes has BUSINESS_ID.
         */
        public static final String[] PROJECTION_ALL = {_ID, DEVICE_ID, STORE_ID, NAME, VALUE};
    }

    /**
     * Here the directory and item types share the suffix provider_terminals and differ only in the
     * cursor prefix.
     */
    public static final class Terminals implements TerminalColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_terminals";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_terminals";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "terminals");
        public static final String SORT_ORDER_DEFAULT = CREATED_AT + " DESC";

        protected static final String TABLE_NAME = "TERMINALS";
        /**
         * Nine entries: _id plus the eight TerminalColumns names, in interface order.
         */
        public static final String[] PROJECTION_ALL = {_ID, STORE_ID, DEVICE_ID, EXTERNAL_TERMINAL_ID,
                CATALOG_ID, STATUS, NAME, CREATED_AT, UPDATED_AT};
    }

    /**
     * The path "macaddresses" does not match the table TERMINAL_MAC_ADDRESSES, so a provider has
     * to map between them.
     */
    public static final class TerminalMacAddresses implements TerminalMacAddressColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_macaddresses";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_macaddress";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "macaddresses");
        public static final String SORT_ORDER_DEFAULT = CREATED_AT + " DESC";
        protected static final String TABLE_NAME = "TERMINAL_MAC_ADDRESSES";
        /**
         * Seven entries: _id, DEVICE_ID, MAC_ADDRESS, NETWORK_INTERFACE, IP_ADDRESS, CREATED_AT,
         * UPDATED_AT.
         */
        public static final String[] PROJECTION_ALL = {_ID, DEVICE_ID, MAC_ADDRESS,
                NETWORK_INTERFACE,
                IP_ADDRESS, CREATED_AT, UPDATED_AT};
    }

    /**
     * Path "address", table "ADDRESS".
     */
    public static final class Address implements AddressColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_address";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_address";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "address");
        /**
         * Orders by _id descending, so the row with the highest _id comes first.
         */
        public static final String SORT_ORDER_DEFAULT = _ID + " DESC";
        protected static final String TABLE_NAME = "ADDRESS";
        /**
         * Twelve entries: _id plus all eleven AddressColumns names.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, STORE_ID, LINE1, LINE2,
                CITY, TERRITORY_TYPE,
                TERRITORY, POSTAL_CODE, POSTAL_CODE_EXT, COUNTRY_CODE, STATUS};
    }

    /**
     * Path "phone", table "PHONE".
     */
    public static final class Phone implements PhoneColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_phone";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_phone";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "phone");
        public static final String SORT_ORDER_DEFAULT = _ID + " DESC";
        protected static final String TABLE_NAME = "PHONE";
        /**
         * Nine entries: _id plus all eight PhoneColumns names, in interface order.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, STORE_ID,
                ITU_COUNTRY_CODE,
                AREA_CODE, LOCAL_PHONE_NUMBER, EXTENSION_NUMBER, TYPE, STATUS};
    }

    /**
     * The path is "users" and the table USERS, neither of which matches the class name.
     */
    public static final class BusinessUsers implements BusinessUserColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_users";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_users";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "users");
        /**
         * The only ascending default order in this contract: rows sort by LAST_NAME in ascending
         * text order.
         */
        public static final String SORT_ORDER_DEFAULT = LAST_NAME + " ASC";
        protected static final String TABLE_NAME = "USERS";
        /**
         * Thirteen entries: _id plus all twelve BusinessUserColumns names.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, FIRST_NAME, LAST_NAME,
                MIDDLE_NAME, NICK_NAME,
                STATUS, ROLE, CUSTOM_ROLE_NAME, CUSTOM_ROLE_ID, EMAIL, CREATED_AT, UPDATED_AT};
    }

    /**
     * The directory type ends in provider_usercredentials while the item type ends in
     * provider_credentials; there is no SORT_ORDER_DEFAULT here.
     */
    public static final class UserCredentials implements CredentialColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_usercredentials";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_credentials";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "usercredentials");
        protected static final String TABLE_NAME = "USER_CREDENTIAL";
        /**
         * Includes every CredentialColumns name, so a query that uses this projection returns all
         * of them.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, USER_ID, PUB_CRED_TYPE,
                PUB_CRED_VALUE, PVT_CRED_VALUE, PVT_CRED_SALT, CREATED_AT, UPDATED_AT};
    }

    /**
     * There is no SORT_ORDER_DEFAULT here, so the order of unsorted queries is left to the
     * provider.
     */
    public static final class AccessTokens implements AccessTokenColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_accesstokens";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_accesstokens";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "accesstokens");
        protected static final String TABLE_NAME = "ACCESS_TOKENS";
        /**
         * Eleven entries: _id plus the ten AccessTokenColumns names.
         */
        public static final String[] PROJECTION_ALL = {_ID, BUSINESS_ID, USER_ID, ACCESS_TOKEN,
                REFRESH_TOKEN, TOKEN_TYPE, EXPIRY_TIME, USER_ROLE, USER_TYPE, CREATED_AT, UPDATED_AT};
    }

    /**
     * Path "accesspolicy", table ACCESS_POLICY.
     */
    public static final class AccessPolicy implements AccessPolicyColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_accesspolicy";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_accesspolicy";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "accesspolicy");
        public static final String SORT_ORDER_DEFAULT = _ID + " DESC";
        protected static final String TABLE_NAME = "ACCESS_POLICY";
        public static final String[] PROJECTION_ALL = {_ID, USER_ID, BUSINESS_ID, USER_ID,
                ACCESS_RESOURCE, OPERATIONS, STATUS};
        /**
         * Three columns with no _id, so a cursor built from this projection has no _id column for
         * consumers that look one up.
         */
        public static final String[] PROJECTION_RESOURCES_AND_OPERATIONS = {ACCESS_RESOURCE,
                OPERATIONS,
                STATUS};
    }

    /**
     * Path "businessagreements", table BUSINESS_AGREEMENTS; the item type uses the singular
     * provider_businessagreement.
     */
    public static final class BusinessAgreements implements BusinessAgreementsColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.co.belvino" +
                ".copilot" +
                ".provider_businessagreements";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.co.belvino" +
                ".copilot.provider_businessagreement";
        public static final Uri CONTENT_URI = Uri.withAppendedPath(BusinessContract.CONTENT_URI,
                "businessagreements");
        /**
         * Largest ACCEPTED_AT first.
         */
        public static final String SORT_ORDER_DEFAULT = ACCEPTED_AT + " DESC";
        protected static final String TABLE_NAME = "BUSINESS_AGREEMENTS";
        /**
         * Eight entries; USER_ID comes after TYPE here rather than in interface order, so
         * positional reads must follow this array.
         */
        public static final String[] PROJECTION_ALL = {_ID, DEVICE_ID, IS_VERSION_OUTDATED,
                IS_CURRENT, TYPE, USER_ID, ACCEPTED_AT, VERSION};
    }
}
