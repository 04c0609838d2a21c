/*
 * Defines the products table's name, its forty column names and its content URI as string
 * constants. A table-qualified FULL_PROJECTION is paired with a set of bare names that hasColumns
 * checks projections against. The layout mirrors ProductrelationsColumns: the same authority, the
 * same aliasing of _id and the same membership test. Each column string appears three times, as a
 * constant, in the projection and in the set, and all three lists run in the same order.
 */
package co.belvino.os.contentproviders.products.products;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Products table columns
 */
public class ProductsColumns implements BaseColumns {
    public static final String TABLE_NAME = "products";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;
    /**
     * Built on the authority shared with ProductrelationsColumns, so the two content URIs differ
     * only in the final path segment: products here, productrelations there.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = "_id";

    /**
     * The bare name "productid" is also a productrelations column, so it appears in both classes'
     * membership sets.
     */
    public static final String PRODUCTID = "productid";

    public static final String RELEASEDATE = "releasedate";

    public static final String CREATEAT = "createat";

    public static final String UPDATEDAT = "updatedat";

    public static final String BUSINESSID = "businessid";

    public static final String EAN = "ean";

    public static final String UPC = "upc";

    public static final String ISBN = "isbn";

    public static final String PLU = "plu";

    public static final String ASIN = "asin";

    public static final String SHORTCODE = "shortcode";

    public static final String NAME = "name";

    public static final String DESCRIPTION = "description";

    public static final String SPECIFICATION = "specification";

    public static final String BRAND = "brand";

    public static final String MANUFACTURER = "manufacturer";

    public static final String PUBLISHER = "publisher";

    public static final String STUDIO = "studio";

    public static final String DESIGNER = "designer";

    public static final String AUTHOR = "author";

    public static final String ARTIST = "artist";

    public static final String TAGS = "tags";

    public static final String PRODUCTTEMPLATEID = "producttemplateid";

    public static final String SKU = "sku";

    public static final String MPN = "mpn";

    public static final String STYLENUMBER = "stylenumber";

    public static final String MODELNUMBER = "modelnumber";

    /**
     * Money is held as amount and currency column pairs, here and for msrp and price, so an amount
     * is read together with its matching currency column.
     */
    public static final String AVGUNITCOSTAMOUNT = "avgunitcostamount";

    public static final String AVGUNITCOSTCURRENCY = "avgunitcostcurrency";

    public static final String MSRPAMOUNT = "msrpamount";

    public static final String MSRPCURRENCY = "msrpcurrency";

    public static final String PRICEAMOUNT = "priceamount";

    public static final String PRICECURRENCY = "pricecurrency";

    public static final String STATUS = "status";

    public static final String TYPE = "type";

    public static final String UNITOFMEASURE = "unitofmeasure";

    /**
     * Unlike the other names, this string is mixed case. The set's contains check is
     * case-sensitive, so "iscustomprice" would not match; only "isCustomPrice" does.
     */
    public static final String IS_CUSTOM_PRICE = "isCustomPrice";

    public static final String RESTRICTION_ATTRIBUTES = "restriction_attributes";

    public static final String APPLIED_RESTRICTIONS = "applied_restrictions";

    /**
     * Resolves to "products._id"; the prefix matters because productrelations has an _id column
     * too.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + PRODUCTID,
            TABLE_NAME + "." + RELEASEDATE,
            TABLE_NAME + "." + CREATEAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + BUSINESSID,
            TABLE_NAME + "." + EAN,
            TABLE_NAME + "." + UPC,
            TABLE_NAME + "." + ISBN,
            TABLE_NAME + "." + PLU,
            TABLE_NAME + "." + ASIN,
            TABLE_NAME + "." + SHORTCODE,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + DESCRIPTION,
            TABLE_NAME + "." + SPECIFICATION,
            TABLE_NAME + "." + BRAND,
            TABLE_NAME + "." + MANUFACTURER,
            TABLE_NAME + "." + PUBLISHER,
            TABLE_NAME + "." + STUDIO,
            TABLE_NAME + "." + DESIGNER,
            TABLE_NAME + "." + AUTHOR,
            TABLE_NAME + "." + ARTIST,
            TABLE_NAME + "." + TAGS,
            TABLE_NAME + "." + PRODUCTTEMPLATEID,
            TABLE_NAME + "." + SKU,
            TABLE_NAME + "." + MPN,
            TABLE_NAME + "." + STYLENUMBER,
            TABLE_NAME + "." + MODELNUMBER,
            TABLE_NAME + "." + AVGUNITCOSTAMOUNT,
            TABLE_NAME + "." + AVGUNITCOSTCURRENCY,
            TABLE_NAME + "." + MSRPAMOUNT,
            TABLE_NAME + "." + MSRPCURRENCY,
            TABLE_NAME + "." + PRICEAMOUNT,
            TABLE_NAME + "." + PRICECURRENCY,
            TABLE_NAME + "." + STATUS,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + UNITOFMEASURE,
            TABLE_NAME + "." + IS_CUSTOM_PRICE,
            TABLE_NAME + "." + RESTRICTION_ATTRIBUTES,
            TABLE_NAME + "." + APPLIED_RESTRICTIONS
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Adds the same forty bare names as the projection, in the same order. A column left out
        // here would still pass hasColumns when written with a "products." prefix, but not in bare
        // form.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(PRODUCTID);
        ALL_COLUMNS.add(RELEASEDATE);
        ALL_COLUMNS.add(CREATEAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(BUSINESSID);
        ALL_COLUMNS.add(EAN);
        ALL_COLUMNS.add(UPC);
        ALL_COLUMNS.add(ISBN);
        ALL_COLUMNS.add(PLU);
        ALL_COLUMNS.add(ASIN);
        ALL_COLUMNS.add(SHORTCODE);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(DESCRIPTION);
        ALL_COLUMNS.add(SPECIFICATION);
        ALL_COLUMNS.add(BRAND);
        ALL_COLUMNS.add(MANUFACTURER);
        ALL_COLUMNS.add(PUBLISHER);
        ALL_COLUMNS.add(STUDIO);
        ALL_COLUMNS.add(DESIGNER);
        ALL_COLUMNS.add(AUTHOR);
        ALL_COLUMNS.add(ARTIST);
        ALL_COLUMNS.add(TAGS);
        ALL_COLUMNS.add(PRODUCTTEMPLATEID);
        ALL_COLUMNS.add(SKU);
        ALL_COLUMNS.add(MPN);
        ALL_COLUMNS.add(STYLENUMBER);
        ALL_COLUMNS.add(MODELNUMBER);
        ALL_COLUMNS.add(AVGUNITCOSTAMOUNT);
        ALL_COLUMNS.add(AVGUNITCOSTCURRENCY);
        ALL_COLUMNS.add(MSRPAMOUNT);
        ALL_COLUMNS.add(MSRPCURRENCY);
        ALL_COLUMNS.add(PRICEAMOUNT);
        ALL_COLUMNS.add(PRICECURRENCY);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(UNITOFMEASURE);
        ALL_COLUMNS.add(IS_CUSTOM_PRICE);
        ALL_COLUMNS.add(RESTRICTION_ATTRIBUTES);
        ALL_COLUMNS.add(APPLIED_RESTRICTIONS);
    }

    /**
     * For example, a projection of "name" matches through the set, and "products.sku" matches
     * through the prefix. "productrelations.price" fails, because it differs from "products." at
     * the eighth character. A projection of "relationcount" also returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            // Unqualified names match via ALL_COLUMNS; an entry such as "products.name" is not in
            // it but counts through its table prefix.
            if (ALL_COLUMNS.contains(c) || (c != null && c.startsWith(TABLE_NAME + "."))) return true;
        }
        // Reached when no entry matched, including for an empty array, which unlike null is not
        // read as a request for all columns.
        return false;
    }
}
