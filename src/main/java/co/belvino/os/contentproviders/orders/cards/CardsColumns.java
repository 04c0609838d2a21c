package co.belvino.os.contentproviders.orders.cards;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Cards for an order.
 */
public class CardsColumns implements BaseColumns {
	public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
	public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

	public static final String TABLE_NAME = "cards";
	public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * FK: Transactions
     */
    public static final String TRANSACTIONID = "transactionid";

    /**
     * Card id
     */
    public static final String CARDID = "cardid";

    /**
     * Card uuid
     */
    public static final String CARDUUID = "carduuid";

    /**
     * Card number
     */
    public static final String NUMBER = "number";

    /**
     * First 6 digits of the card number.
     */
    public static final String NUMBERFIRST6 = "numberfirst6";

    /**
     * Last 4 digits of the card number.
     */
    public static final String NUMBERLAST4 = "numberlast4";

    /**
     * Masked credit card number to be displayed
     */
    public static final String NUMBERMASKED = "numbermasked";

    /**
     * Hashed credit card number
     */
    public static final String NUMBERHASHED = "numberHashed";

    /**
     * Card holder first name
     */
    public static final String CARDHOLDERFIRSTNAME = "cardholderfirstname";

    /**
     * Card holder last name */
    public static final String CARDHOLDERLASTNAME = "cardholderlastname";

    /**
     * Card holder full name
     */
    public static final String CARDHOLDERFULLNAME = "cardholderfullname";

    /**
     * Credit card sequence number if available
     */
    public static final String SEQUENCENUMBER = "sequencenumber";

    /**
     * Credit card service code
     */
    public static final String SERVICECODE = "servicecode";

    /**
     * Credit card expiry month.
     */
    public static final String EXPIRATIONMONTH = "expirationmonth";

    /**
     * Credit card expiry year.
     */
    public static final String EXPIRATIONYEAR = "expirationyear";

    /**
     * Card type.
     */
    public static final String TYPE = "type";

    /**
     * Card status.
     */
    public static final String STATUS = "status";

    /**
     * Qualified with the table name so the sort column stays unambiguous if the query joins other
     * tables that also have an _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = {
        TABLE_NAME+"."+ _ID + " AS " + _ID,
        TABLE_NAME+"."+ TRANSACTIONID,
        TABLE_NAME+"."+ CARDID,
        TABLE_NAME+"."+ CARDUUID,
        TABLE_NAME+"."+ NUMBER,
        TABLE_NAME+"."+ NUMBERFIRST6,
        TABLE_NAME+"."+ NUMBERLAST4,
        TABLE_NAME+"."+ NUMBERMASKED,
        TABLE_NAME+"."+ NUMBERHASHED,
        TABLE_NAME+"."+ CARDHOLDERFIRSTNAME,
        TABLE_NAME+"."+ CARDHOLDERLASTNAME,
        TABLE_NAME+"."+ CARDHOLDERFULLNAME,
        TABLE_NAME+"."+ SEQUENCENUMBER,
        TABLE_NAME+"."+ SERVICECODE,
        TABLE_NAME+"."+ EXPIRATIONMONTH,
        TABLE_NAME+"."+ EXPIRATIONYEAR,
        TABLE_NAME+"."+ TYPE,
        TABLE_NAME+"."+ STATUS
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        // The set holds bare column names, not the "cards."-qualified forms in FULL_PROJECTION. A
        // new column needs its constant, a FULL_PROJECTION entry and an entry here.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(CARDID);
        ALL_COLUMNS.add(CARDUUID);
        ALL_COLUMNS.add(NUMBER);
        ALL_COLUMNS.add(NUMBERFIRST6);
        ALL_COLUMNS.add(NUMBERLAST4);
        ALL_COLUMNS.add(NUMBERMASKED);
        // Stored as "numberHashed" with a capital H. HashSet lookup is case-sensitive, so
        // "numberhashed" will not match.
        ALL_COLUMNS.add(NUMBERHASHED);
        ALL_COLUMNS.add(CARDHOLDERFIRSTNAME);
        ALL_COLUMNS.add(CARDHOLDERLASTNAME);
        ALL_COLUMNS.add(CARDHOLDERFULLNAME);
        ALL_COLUMNS.add(SEQUENCENUMBER);
        ALL_COLUMNS.add(SERVICECODE);
        ALL_COLUMNS.add(EXPIRATIONMONTH);
        ALL_COLUMNS.add(EXPIRATIONYEAR);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(STATUS);
    }

    /**
     * Returns true for a null projection, which the content resolver treats as all columns.
     * Otherwise it returns true as soon as one entry is a bare column name of this table, or one
     * written as "cards.number". An empty array returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }
}
