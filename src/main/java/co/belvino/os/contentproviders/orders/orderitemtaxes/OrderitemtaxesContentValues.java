/*
 * Builds column values for an orderitemtaxes row and applies them with ContentResolver.update,
 * narrowed by an OrderitemtaxesSelection. Setters write into the mContentValues map held by
 * AbstractContentValues and return this for chaining; most have a matching Null method that stores
 * an explicit NULL. Two setters do more than store a value: putOrderid refuses null, and
 * putAmountPrecision replaces null with OrderitemsColumns.DEFAULT_AMOUNT_PRECISION.
 * OrderitemtaxesCursor.getAmountPrecision falls back to that same default when reading.
 */
package co.belvino.os.contentproviders.orders.orderitemtaxes;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;
import co.belvino.os.contentproviders.orders.orderitems.OrderitemsColumns;

public class OrderitemtaxesContentValues extends AbstractContentValues {
    /**
     * Points update, and base-class writes that use uri(), at the orderitemtaxes content URI.
     */
    @Override
    public Uri uri() {
        return OrderitemtaxesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, OrderitemtaxesSelection where) {

        // A null where sends null selection and null arguments, so no filter reaches the provider.
        // Otherwise the selection's text and its bound arguments go in together. Returns the
        // updated-row count from the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Throws IllegalArgumentException on null before anything is stored, so a failed call leaves
     * the map unchanged; there is no putOrderidNull.
     */
    public OrderitemtaxesContentValues putOrderid( String value) {
        if (value == null) throw new IllegalArgumentException("value for orderid must not be null");
        mContentValues.put(OrderitemtaxesColumns.ORDERID, value);
        return this;
    }

    public OrderitemtaxesContentValues putOrderitemid(String value) {
        mContentValues.put(OrderitemtaxesColumns.ORDERITEMID, value);
        return this;
    }
    public OrderitemtaxesContentValues putOrderitemidNull() {
        mContentValues.putNull(OrderitemtaxesColumns.ORDERITEMID);
        return this;
    }

    public OrderitemtaxesContentValues putProductid(String value) {
        mContentValues.put(OrderitemtaxesColumns.PRODUCTID, value);
        return this;
    }
    public OrderitemtaxesContentValues putProductidNull() {
        mContentValues.putNull(OrderitemtaxesColumns.PRODUCTID);
        return this;
    }

    public OrderitemtaxesContentValues putSku(String value) {
        mContentValues.put(OrderitemtaxesColumns.SKU, value);
        return this;
    }
    public OrderitemtaxesContentValues putSkuNull() {
        mContentValues.putNull(OrderitemtaxesColumns.SKU);
        return this;
    }

    public OrderitemtaxesContentValues putOrderitemtaxid(String value) {
        mContentValues.put(OrderitemtaxesColumns.ORDERITEMTAXID, value);
        return this;
    }
    public OrderitemtaxesContentValues putOrderitemtaxidNull() {
        mContentValues.putNull(OrderitemtaxesColumns.ORDERITEMTAXID);
        return this;
    }

    public OrderitemtaxesContentValues putType(String value) {
        mContentValues.put(OrderitemtaxesColumns.TYPE, value);
        return this;
    }
    public OrderitemtaxesContentValues putTypeNull() {
        mContentValues.putNull(OrderitemtaxesColumns.TYPE);
        return this;
    }

    /**
     * A null Long is stored as NULL, the same result as putAmountNull.
     */
    public OrderitemtaxesContentValues putAmount(Long value) {
        mContentValues.put(OrderitemtaxesColumns.AMOUNT, value);
        return this;
    }
    public OrderitemtaxesContentValues putAmountNull() {
        mContentValues.putNull(OrderitemtaxesColumns.AMOUNT);
        return this;
    }

    /**
     * Same NULL handling as putAmount. The fixed amount and the percentage are separate columns,
     * and nothing here links one to the other.
     */
    public OrderitemtaxesContentValues putTaxRateFixedAmount(Long value) {
        mContentValues.put(OrderitemtaxesColumns.TAX_RATE_FIXED_AMOUNT, value);
        return this;
    }
    public OrderitemtaxesContentValues putTaxRateFixedAmountNull() {
        mContentValues.putNull(OrderitemtaxesColumns.TAX_RATE_FIXED_AMOUNT);
        return this;
    }

    /**
     * Stored as a Double and read back by getTaxRatePercentage through getDoubleOrNull, which
     * keeps NULL as null.
     */
    public OrderitemtaxesContentValues putTaxRatePercentage(Double value) {
        mContentValues.put(OrderitemtaxesColumns.TAX_RATE_PERCENTAGE, value);
        return this;
    }
    public OrderitemtaxesContentValues putTaxRatePercentageNull() {
        mContentValues.putNull(OrderitemtaxesColumns.TAX_RATE_PERCENTAGE);
        return this;
    }

    /**
     * Never stores NULL: a null argument writes OrderitemsColumns.DEFAULT_AMOUNT_PRECISION
     * instead, so a row saved through here keeps a precision. A later amountPrecision filter must
     * look for that default value rather than NULL.
     */
    public OrderitemtaxesContentValues putAmountPrecision(Integer value) {
        if ( value == null ) {
            mContentValues.put(OrderitemtaxesColumns.AMOUNT_PRECISION, OrderitemsColumns.DEFAULT_AMOUNT_PRECISION);
        } else {
            mContentValues.put(OrderitemtaxesColumns.AMOUNT_PRECISION, value);
        }
        return this;
    }

    public OrderitemtaxesContentValues putCatalogLevelNull() {
        mContentValues.putNull(OrderitemtaxesColumns.IS_CATALOG_LEVEL);
        return this;
    }

    public OrderitemtaxesContentValues putTaxExemptedNull(Long value) {
        mContentValues.put(OrderitemtaxesColumns.IS_TAX_EXEMPTED, value);
        return this;
    }

    /**
     * The Boolean goes into the map as is; getCatalogLevel reads it back through
     * AbstractCursor.getBoolean.
     */
    public OrderitemtaxesContentValues putCatalogLevel(Boolean value) {
        mContentValues.put(OrderitemtaxesColumns.IS_CATALOG_LEVEL, value);
        return this;
    }

    /**
     * Read back by getTaxExempted through AbstractCursor.getBoolean.
     */
    public OrderitemtaxesContentValues putTaxExempted(Boolean value) {
        mContentValues.put(OrderitemtaxesColumns.IS_TAX_EXEMPTED, value);
        return this;
    }
}
