package co.belvino.os.contentproviders.orders.processorresponses;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Detailed information about the response from the payment processor for a given order transaction.
 */
public class ProcessorresponsesColumns implements BaseColumns {
    public static final String TABLE_NAME = "processorresponses";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * Same authority as the other order tables; only the table path segment differs.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Id of the record.
     */
    public static final String _ID = "_id";

    /**
     * Merchant's transaction id for this transacted charge in the local system. Not to be confused with the transactionId from the payment processor
     * itself ("processorTransactionId").
     */
    public static final String TRANSACTIONID = "transactionid";

    /**
     * Holds the processor's own transaction id, which is separate from the local transaction id
     * column.
     */
    public static final String PROCESSOR_TRANSACTIONID = "processor_transactionid";

    public static final String STATUS = "status";

    /**
     * Response code from the payment processor informing of success of the transaction.
     */
    public static final String STATUSCODE = "statuscode";

    /**
     * Error message returned for the specified statusCode.
     */
    public static final String STATUSMESSAGE = "statusmessage";

    public static final String APPROVALCODE = "approvalcode";

    public static final String EMVAUTHORIZATIONCODE = "emvauthorizationcode";

    public static final String EMVAUTHORIZATIONRESPONSECODE = "emvauthorizationresponsecode";

    public static final String APPROVEDAMOUNT = "approvedamount";

    /**
     * Mixed case like the summary column in the status table; queries and projections must use
     * exactly this spelling.
     */
    public static final String REMAININGBALANCE = "remainingBalance";

    public static final String CVRESULT = "cvresult";

    public static final String EMVTAGS = "emvtags";

    public static final String PROVIDERVERIFICATION = "providerverification";

    /**
     * The retrieval reference number (RRN) returned by the settlement processor or acquirer.
     */
    public static final String RETRIEVALREFNUM = "retrievalreferencenum";

    /**
     * The time the payment was processed/ approved.
     */
    public static final String PROCESSEDAT = "processedat";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + TRANSACTIONID,
            TABLE_NAME + "." + PROCESSOR_TRANSACTIONID,
            TABLE_NAME + "." + STATUS,
            TABLE_NAME + "." + STATUSCODE,
            TABLE_NAME + "." + STATUSMESSAGE,
            TABLE_NAME + "." + APPROVALCODE,
            TABLE_NAME + "." + EMVAUTHORIZATIONCODE,
            TABLE_NAME + "." + EMVAUTHORIZATIONRESPONSECODE,
            TABLE_NAME + "." + APPROVEDAMOUNT,
            TABLE_NAME + "." + REMAININGBALANCE,
            TABLE_NAME + "." + CVRESULT,
            TABLE_NAME + "." + PROVIDERVERIFICATION,
            TABLE_NAME + "." + EMVTAGS,
            TABLE_NAME + "." + RETRIEVALREFNUM,
            TABLE_NAME + "." + PROCESSEDAT
    };
    
    // @formatter:on
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Every column constant must be added here or hasColumns ignores projections that ask only
        // for that column.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(PROCESSOR_TRANSACTIONID);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(STATUSCODE);
        ALL_COLUMNS.add(STATUSMESSAGE);
        ALL_COLUMNS.add(APPROVALCODE);
        ALL_COLUMNS.add(EMVAUTHORIZATIONCODE);
        ALL_COLUMNS.add(EMVAUTHORIZATIONRESPONSECODE);
        ALL_COLUMNS.add(APPROVEDAMOUNT);
        ALL_COLUMNS.add(REMAININGBALANCE);
        ALL_COLUMNS.add(CVRESULT);
        ALL_COLUMNS.add(PROVIDERVERIFICATION);
        ALL_COLUMNS.add(EMVTAGS);
        ALL_COLUMNS.add(RETRIEVALREFNUM);
        ALL_COLUMNS.add(PROCESSEDAT);
    }

    /**
     * True for a null projection or if any entry is a bare column name of this table; one known
     * name is enough even when the others are unknown.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
