/*
 * Defines the orderitemtaxes table: its name, its content URI under the orders authority, its
 * column keys, a fully qualified projection and the default sort. OrderitemtaxesContentValues,
 * OrderitemtaxesCursor and OrderitemtaxesSelection key their reads, writes and filters by these
 * constants. Changing a column string here therefore changes the name all three use at once.
 */
package co.belvino.os.contentproviders.orders.orderitemtaxes;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("SameReturnValue")
public class OrderitemtaxesColumns implements BaseColumns {
    public static final String TABLE_NAME = "orderitemtaxes";
    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";

    public static final String _ID = "_id";
    public static final String ORDERID = "orderid";
    public static final String ORDERITEMID = "orderitemid";
    public static final String PRODUCTID = "productid";
    public static final String SKU = "sku";
    public static final String ORDERITEMTAXID  = "orderitemtaxid";
    public static final String TYPE  = "type";
    public static final String AMOUNT  = "amount";
    /**
     * Several stored names are camel case and differ from their constant names (taxRatePercentage,
     * taxRateFixedAmount, amountPrecision, catalogLevel, taxExempted), so raw SQL and sort strings
     * must use the string values.
     */
    public static final String TAX_RATE_PERCENTAGE  = "taxRatePercentage";
    public static final String TAX_RATE_FIXED_AMOUNT  = "taxRateFixedAmount";
    public static final String AMOUNT_PRECISION  = "amountPrecision";
    public static final String IS_CATALOG_LEVEL = "catalogLevel";
    public static final String IS_TAX_EXEMPTED = "taxExempted";


    /**
     * Gives "orderitemtaxes._id".
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Holds thirteen entries, one per column constant; only _id is aliased, back to its bare name.
     * The trailing comma after the last entry is legal in a Java array initializer.
     */
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + OrderitemtaxesColumns.ORDERID,
            TABLE_NAME + "." + OrderitemtaxesColumns.ORDERITEMID,
            TABLE_NAME + "." + OrderitemtaxesColumns.PRODUCTID,
            TABLE_NAME + "." + OrderitemtaxesColumns.SKU,
            TABLE_NAME + "." + OrderitemtaxesColumns.ORDERITEMTAXID,
            TABLE_NAME + "." + OrderitemtaxesColumns.TYPE,
            TABLE_NAME + "." + OrderitemtaxesColumns.AMOUNT,
            TABLE_NAME + "." + OrderitemtaxesColumns.IS_CATALOG_LEVEL,
            TABLE_NAME + "." + OrderitemtaxesColumns.IS_TAX_EXEMPTED,
            TABLE_NAME + "." + OrderitemtaxesColumns.TAX_RATE_FIXED_AMOUNT,
            TABLE_NAME + "." + OrderitemtaxesColumns.TAX_RATE_PERCENTAGE,
            TABLE_NAME + "." + OrderitemtaxesColumns.AMOUNT_PRECISION,
    };

    /**
     * Bare column names, the same thirteen as FULL_PROJECTION without the table prefix; only
     * hasColumns reads it.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(ORDERITEMID);
        ALL_COLUMNS.add(PRODUCTID);
        ALL_COLUMNS.add(SKU);
        ALL_COLUMNS.add(ORDERITEMTAXID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(AMOUNT);
        ALL_COLUMNS.add(IS_CATALOG_LEVEL);
        ALL_COLUMNS.add(IS_TAX_EXEMPTED);
        ALL_COLUMNS.add(TAX_RATE_FIXED_AMOUNT);
        ALL_COLUMNS.add(TAX_RATE_PERCENTAGE);
        ALL_COLUMNS.add(AMOUNT_PRECISION);
    }

    /**
     * Answers whether a projection touches this table. A null projection stands for all columns
     * and gives true. Otherwise the first entry that is a bare name here, such as "sku", or that
     * begins with "orderitemtaxes." gives true. {"orderitems.sku"} and an empty array give false.
     */
    public static boolean hasColumns(String[] columns) {
        if (columns == null) return true;
        for (String c : columns) {
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        return false;
    }

}
