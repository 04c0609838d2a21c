/*
 * Collects column values for the variants table in the inherited mContentValues and sends them to
 * the provider at OrderItemVariantsColumns.CONTENT_URI. Each put method writes one column and
 * returns this, so calls can be chained. update then passes the gathered values, together with the
 * clause and arguments of an optional OrderItemVariantsSelection, to the ContentResolver.
 */
package co.belvino.os.contentproviders.orders.orderitemvariants;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code variants} table.
 */
@SuppressWarnings("unused")
public class OrderItemVariantsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return OrderItemVariantsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, OrderItemVariantsSelection where) {
        // A null where passes null for both selection and arguments rather than calling sel() and
        // args() on a null reference; the returned count is the row count the resolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * orderid is the only column in this class that rejects null. The check runs before
     * mContentValues is touched, so a failed call leaves earlier values as they were.
     */
    public OrderItemVariantsContentValues putOrderid(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value for orderidid must not be null");
        }
        mContentValues.put(OrderItemVariantsColumns.ORDERID, value);

        return this;
    }

    /**
     * There is no putOrderitemidNull here; passing null to this method stores a null value under
     * orderitemid instead.
     */
    public OrderItemVariantsContentValues putOrderitemid(String value) {
        mContentValues.put(OrderItemVariantsColumns.ORDERITEMID, value);
        return this;
    }


    /**
     * A null Long stores a null value, the same effect as putPriceamountNull.
     */
    public OrderItemVariantsContentValues putPriceamount(Long value) {
        mContentValues.put(OrderItemVariantsColumns.PRICEAMOUNT, value);
        return this;
    }

    public OrderItemVariantsContentValues putPriceamountNull() {
        mContentValues.putNull(OrderItemVariantsColumns.PRICEAMOUNT);
        return this;
    }

    public OrderItemVariantsContentValues putPricecurrency(String value) {
        mContentValues.put(OrderItemVariantsColumns.PRICECURRENCY, value);
        return this;
    }

    public OrderItemVariantsContentValues putPricecurrencyNull() {
        mContentValues.putNull(OrderItemVariantsColumns.PRICECURRENCY);
        return this;
    }

    public OrderItemVariantsContentValues putSku(String value) {
        mContentValues.put(OrderItemVariantsColumns.SKU, value);
        return this;
    }

    public OrderItemVariantsContentValues putSkuNull() {
        mContentValues.putNull(OrderItemVariantsColumns.SKU);
        return this;
    }
}
