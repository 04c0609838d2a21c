/*
 * Defines the column names, provider authorities and content URIs for the transactions table, plus
 * the projection and membership test used when querying it. FULL_PROJECTION and ALL_COLUMNS list
 * the same 33 columns (_id plus 32 others), so a new column has to be added to both. hasColumns
 * checks a requested projection against ALL_COLUMNS. The nested Ebt and CustomFundingSource
 * classes hold further column names that are in neither list, so hasColumns does not recognise
 * them.
 */
package co.belvino.os.contentproviders.orders.transactions;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code transactions} table.
 */
public class TransactionsColumns implements BaseColumns {
    public static final String TABLE_NAME = "transactions";

    ///value used for transactions._id
    public static final String _ID = BaseColumns._ID;

    public static final String CREATEDAT = "createdat";


    public static final String UPDATEDAT = "updatedat";


    public static final String CUSTOMERUSERID = "customeruserid";


    public static final String PARENTID = "parentid";


    public static final String TRANSACTIONID = "transactionid";


    public static final String ORDERID = "orderid";


    public static final String TRANSACTIONNUMBER = "transactionnumber";


    public static final String RECEIPTEMAILADDRESS = "receiptemailaddress";


    public static final String STATUS = "status";


    public static final String ACTION = "action";


    public static final String SIGNATURECAPTURED = "signaturecaptured";


    public static final String SIGNATURE_REQUIRED = "signaturerequired";


    public static final String AMOUNTSADJUSTED = "amountsadjusted";


    public static final String VOIDED = "voided";


    /**
     * The stored column name is the camel-case "actionVoid", not the all-lower-case form the other
     * columns use, so lookups must use this exact string.
     */
    public static final String ACTION_VOIDED = "actionVoid";


    public static final String REVERSAL_VOID = "reversalVoid";


    public static final String SETTLED = "settled";

    public static final String STAYTYPE = "staytype";


    public static final String SIGNATURE = "signature";


    public static final String FUNDINGSOURCETYPE = "fundingsourcetype";


    public static final String ENTRYMODE = "entrymode";

    public static final String CUSTOMERPRESENCESTATUS = "customerpresencestatus";

    public static final String NOTES = "notes";

    public static final String EMVDATA = "emvdata";

    public static final String DEBIT = "debit";

    public static final String AUTH_ONLY = "authonly";

    public static final String ADJUSTED = "adjusted";

    public static final String PARTIALLY_APPROVED = "partiallyapproved";

    public static final String CUSTOMER_LANGUAGE = "customerlanguage";

    public static final String FUNDINGSOURCEACCOUNTTYPE = "fundingsourceaccounttype";

    /**
     * The column itself is named "stan"; only the constant carries the longer name.
     */
    public static final String SYSTEM_TRACE_AUDIT_NUMBER = "stan";

    public static final String PROCESSOROPTIONS = "processoroptions";


    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * This is a second authority, separate from AUTHORITY above, so URIs built on it address a
     * different provider.
     */
    public static final String TASK_AUTHORITY = "co.belvino.taskexecutor.provider";
    public static final String TASK_EXECUTOR_URI_BASE = "content://" + TASK_AUTHORITY;

    /**
     * The table prefix keeps the ORDER BY valid when another table with an _id column is part of
     * the same query.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * This value and the next two are the same string, so CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD,
     * CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_MID and
     * CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID all resolve to one URI.
     */
    public static final String TRXN_WITH_AMOUNT_AND_CARD = "trxn_with_amnt_and_card_and_mid";

    public static final String TRXN_WITH_AMOUNT_AND_CARD_AND_MID = "trxn_with_amnt_and_card_and_mid";

    public static final String TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID = "trxn_with_amnt_and_card_and_mid";

    public static final String TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_PROCESSOR_TRXN_ID = "trxn_with_amnt_and_card_and_mid_and_processor_trxn_id";

    public static final String TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_PROCESSOR_TRXN_ID_AND_CUSTOM_FUNDING_AND_ACCOUNT_TYPE = "trxn_with_amnt_and_card_and_mid_and_processor_trxn_id_and_cfs_and_acc_id";

    public static final String TRXN_WITH_REFERENCE_ID = "trxn_with_reference_id";

    /**
     * The path segment ends in reference_id rather than parent_id;
     * CONTENT_URI_TRXN_ID_REFERENCE_ID is built from it.
     */
    public static final String TRXN_WITH_TRANSACTION_ID_PARENT_ID = "trxn_with_transaction_id_reference_id";

    public static final Uri CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_AMOUNT_AND_CARD_AND_MID);

    /**
     * Unlike the other URIs, this one has no path segment and is just the bare task executor base
     * URI.
     */
    public static final Uri TASK_EXECUTOR_CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID = Uri.parse(TASK_EXECUTOR_URI_BASE);

    public static final Uri CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_AND_PROCESSOR_TRXN_ID = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_PROCESSOR_TRXN_ID);

    public static final Uri CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_AND_PROCESSOR_TRXN_ID_AND_CUSTOM_FUNDING_AND_ACCOUNT_TYPE = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_AMOUNT_AND_CARD_AND_BUSINESS_ID_PROCESSOR_TRXN_ID_AND_CUSTOM_FUNDING_AND_ACCOUNT_TYPE);

    public static final Uri CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD_AND_MID = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_AMOUNT_AND_CARD_AND_MID);

    public static final Uri CONTENT_URI_TRXN_WITH_AMOUNT_AND_CARD = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_AMOUNT_AND_CARD);

    public static final Uri CONTENT_URI_TRXN_WITH_REFERENCE_ID = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_REFERENCE_ID);

    public static final Uri CONTENT_URI_TRXN_ID_REFERENCE_ID = Uri.parse(CONTENT_URI_BASE + "/" + TRXN_WITH_TRANSACTION_ID_PARENT_ID);

    /**
     * Each column carries the table prefix. _id is aliased back to plain _id so the cursor exposes
     * it under the name that BaseColumns users look up.
     */
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + CUSTOMERUSERID,
            TABLE_NAME + "." + PARENTID,
            TABLE_NAME + "." + TRANSACTIONID,
            TABLE_NAME + "." + ORDERID,
            TABLE_NAME + "." + TRANSACTIONNUMBER,
            TABLE_NAME + "." + RECEIPTEMAILADDRESS,
            TABLE_NAME + "." + STATUS,
            TABLE_NAME + "." + ACTION,
            TABLE_NAME + "." + SIGNATURECAPTURED,
            TABLE_NAME + "." + SIGNATURE_REQUIRED,
            TABLE_NAME + "." + AMOUNTSADJUSTED,
            TABLE_NAME + "." + VOIDED,
            TABLE_NAME + "." + ACTION_VOIDED,
            TABLE_NAME + "." + REVERSAL_VOID,
            TABLE_NAME + "." + SETTLED,
            TABLE_NAME + "." + STAYTYPE,
            TABLE_NAME + "." + SIGNATURE,
            TABLE_NAME + "." + FUNDINGSOURCETYPE,
            TABLE_NAME + "." + ENTRYMODE,
            TABLE_NAME + "." + CUSTOMERPRESENCESTATUS,
            TABLE_NAME + "." + NOTES,
            TABLE_NAME + "." + EMVDATA,
            TABLE_NAME + "." + DEBIT,
            TABLE_NAME + "." + AUTH_ONLY,
            TABLE_NAME + "." + ADJUSTED,
            TABLE_NAME + "." + PARTIALLY_APPROVED,
            TABLE_NAME + "." + CUSTOMER_LANGUAGE,
            TABLE_NAME + "." + FUNDINGSOURCEACCOUNTTYPE,
            TABLE_NAME + "." + SYSTEM_TRACE_AUDIT_NUMBER,
            TABLE_NAME + "." + PROCESSOROPTIONS,
    };

    /**
     * Holds bare column names only. A prefixed name such as "transactions.status" is matched by
     * the startsWith branch in hasColumns, not by this set.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(CUSTOMERUSERID);
        ALL_COLUMNS.add(PARENTID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(TRANSACTIONNUMBER);
        ALL_COLUMNS.add(RECEIPTEMAILADDRESS);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(ACTION);
        ALL_COLUMNS.add(SIGNATURECAPTURED);
        ALL_COLUMNS.add(SIGNATURE_REQUIRED);
        ALL_COLUMNS.add(AMOUNTSADJUSTED);
        ALL_COLUMNS.add(VOIDED);
        ALL_COLUMNS.add(ACTION_VOIDED);
        ALL_COLUMNS.add(REVERSAL_VOID);
        ALL_COLUMNS.add(SETTLED);
        ALL_COLUMNS.add(STAYTYPE);
        ALL_COLUMNS.add(SIGNATURE);
        ALL_COLUMNS.add(FUNDINGSOURCETYPE);
        ALL_COLUMNS.add(ENTRYMODE);
        ALL_COLUMNS.add(CUSTOMERPRESENCESTATUS);
        ALL_COLUMNS.add(NOTES);
        ALL_COLUMNS.add(EMVDATA);
        ALL_COLUMNS.add(DEBIT);
        ALL_COLUMNS.add(AUTH_ONLY);
        ALL_COLUMNS.add(ADJUSTED);
        ALL_COLUMNS.add(PARTIALLY_APPROVED);
        ALL_COLUMNS.add(CUSTOMER_LANGUAGE);
        ALL_COLUMNS.add(FUNDINGSOURCEACCOUNTTYPE);
        ALL_COLUMNS.add(SYSTEM_TRACE_AUDIT_NUMBER);
        ALL_COLUMNS.add(PROCESSOROPTIONS);

    }

    /**
     * Check if any of the given columns is one of the columns in the {@code transactions} table
     *
     * @param columns The columns to check.
     * @return true if any of the columns exists in the table (or columns is null), false otherwise.
     */
    public static boolean hasColumns(String[] columns) {

        // A null projection means every column is requested, so it counts as matching.
        if (null == columns) {
            // the wildcard '*' is used, so all columns will match
            return true;
        }

        for (String column : columns) {
            // Any name starting with "transactions." counts as a match even if no such column
            // exists. For example, {"transactions.foo"} returns true, while {"cfs_id"} returns
            // false. Null entries are skipped by the null check, and the first match ends the
            // loop.
            if (ALL_COLUMNS.contains(column) || (column != null && column.startsWith(TABLE_NAME + "."))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The EBT account type column name; it is not part of FULL_PROJECTION or ALL_COLUMNS.
     */
    public static class Ebt {
        public static final String ACCOUNT_TYPE = "ebt_accounttype";


    }

    /**
     * Custom funding source column names, all prefixed "cfs_". None of them are in FULL_PROJECTION
     * or ALL_COLUMNS, so hasColumns returns false for a projection made only of these.
     */
    public static class CustomFundingSource {
        public static final String ID = "cfs_id";

        public static final String TYPE = "cfs_type";


        public static final String ACCOUNT_ID = "cfs_accountid";


        public static final String PROVIDER = "cfs_provider";


        public static final String NAME = "cfs_name";


    }

}
