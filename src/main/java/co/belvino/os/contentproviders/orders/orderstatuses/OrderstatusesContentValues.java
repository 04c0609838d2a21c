/*
 * Collects column values for rows of the orderstatuses table and writes them through a
 * ContentResolver. Callers chain the put methods, each recording one column in the inherited
 * mContentValues and returning this, then call update with an optional selection while uri()
 * supplies the table's content URI.
 */
package co.belvino.os.contentproviders.orders.orderstatuses;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Helper for updating {@code orderstatuses} provider.
 */
public class OrderstatusesContentValues extends AbstractContentValues {


    @Override
    public Uri uri() {
        return OrderstatusesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, OrderstatusesSelection where) {
        // A null selection sends null for both the where clause and its arguments, so this call
        // applies no row filter; the result is the row count the resolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }


    public OrderstatusesContentValues putOrderid(String value) {
        // orderid is the one column here that rejects null; the check runs before the put, so a
        // refused call leaves earlier values untouched.
        if (value == null) {
            throw new IllegalArgumentException("value for orderid must not be null");
        }
        mContentValues.put(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesContentValues putStatus(String value) {
        mContentValues.put(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesContentValues putStatusNull() {
        mContentValues.putNull(OrderstatusesColumns.STATUS);
        return this;
    }

    public OrderstatusesContentValues putFulfillmentstatus(String value) {
        mContentValues.put(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesContentValues putFulfillmentstatusNull() {
        mContentValues.putNull(OrderstatusesColumns.FULFILLMENTSTATUS);
        return this;
    }

    public OrderstatusesContentValues putTransactionstatussummary(String value) {
        mContentValues.put(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }

    /**
     * Despite taking no argument, this overload stores NULL for transactionStatusSummary, as the
     * other ...Null methods do for their columns.
     */
    public OrderstatusesContentValues putTransactionstatussummary() {
        mContentValues.putNull(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY);
        return this;
    }

}
