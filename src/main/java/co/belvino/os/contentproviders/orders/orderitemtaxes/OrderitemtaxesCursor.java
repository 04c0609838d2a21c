/*
 * Reads orderitemtaxes rows from a wrapped Cursor, with one typed getter per column named in
 * OrderitemtaxesColumns. String getters resolve the index with getCachedColumnIndexOrThrow, and
 * numeric getters use the OrNull helpers so NULL stays null. The boolean columns go through
 * getBoolean from AbstractCursor.
 */
package co.belvino.os.contentproviders.orders.orderitemtaxes;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;
import co.belvino.os.contentproviders.orders.orderitems.OrderitemsColumns;

public class OrderitemtaxesCursor extends AbstractCursor {
    public OrderitemtaxesCursor(Cursor cursor) {
        super(cursor);
    }

    public String getOrderid() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.ORDERID));
    }

    public String getOrderitemid() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.ORDERITEMID));
    }

    public String getProductid() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.PRODUCTID));
    }

    public String getSku() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.SKU));
    }

    public String getOrderitemtaxid() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.ORDERITEMTAXID));
    }

    public String getType() {
        return getString(getCachedColumnIndexOrThrow(OrderitemtaxesColumns.TYPE));
    }

    /**
     * getLongOrNull keeps a NULL amount as null instead of 0.
     */
    public Long getAmount() {
        return getLongOrNull(OrderitemtaxesColumns.AMOUNT);
    }

    public Boolean getTaxExempted() { return getBoolean(OrderitemtaxesColumns.IS_TAX_EXEMPTED);}

    public Boolean getCatalogLevel() {
        return getBoolean(OrderitemtaxesColumns.IS_CATALOG_LEVEL);
    }

    public Double getTaxRatePercentage() {
        return getDoubleOrNull(OrderitemtaxesColumns.TAX_RATE_PERCENTAGE);
    }

    public Long getTaxRateFixedAmount() {
        return getLongOrNull(OrderitemtaxesColumns.TAX_RATE_FIXED_AMOUNT);
    }

    /**
     * Substitutes OrderitemsColumns.DEFAULT_AMOUNT_PRECISION when the column is NULL, matching
     * what putAmountPrecision writes for null, so this getter does not return null. The column is
     * read twice: once for the test and once for the result.
     */
    public Integer getAmountPrecision() {
        return getIntegerOrNull(OrderitemtaxesColumns.AMOUNT_PRECISION) == null ? new Integer(OrderitemsColumns.DEFAULT_AMOUNT_PRECISION.intValue())  : getIntegerOrNull(OrderitemtaxesColumns.AMOUNT_PRECISION);
    }
}
