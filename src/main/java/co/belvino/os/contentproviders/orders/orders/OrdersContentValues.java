/*
 * Builds values for the orders table in the inherited mContentValues and writes them through a
 * ContentResolver at OrdersColumns.CONTENT_URI. Put methods chain by returning this. Dates are
 * stored as epoch milliseconds, taken either from a Date or given as a raw Long, and most nullable
 * columns have a matching Null setter. update combines the stored values with the clause and
 * arguments of an optional OrdersSelection.
 */
package co.belvino.os.contentproviders.orders.orders;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code orders} table.
 */
@SuppressWarnings("unused")
public class OrdersContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return OrdersColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, OrdersSelection where) {
        // When where is given, sel() and args() come from the same object, so each placeholder in
        // the clause lines up with its argument; a null where sends null for both.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public OrdersContentValues putCreatedat(Date value) {
        // Stores getTime(), the milliseconds since the epoch: a Date one second after the epoch
        // becomes 1000L. A null Date stores a null value, just like putCreatedatNull.
        mContentValues.put(OrdersColumns.CREATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public OrdersContentValues putCreatedatNull() {
        mContentValues.putNull(OrdersColumns.CREATEDAT);
        return this;
    }

    /**
     * Takes a value already in epoch milliseconds and writes the same key as the Date overload, so
     * whichever of the two is called last wins.
     */
    public OrdersContentValues putCreatedat(Long value) {
        mContentValues.put(OrdersColumns.CREATEDAT, value);
        return this;
    }


    /**
     * Uses the same millisecond conversion as putCreatedat: a null Date becomes a null value, any
     * other Date becomes its getTime().
     */
    public OrdersContentValues putUpdatedat(Date value) {
        mContentValues.put(OrdersColumns.UPDATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public OrdersContentValues putUpdatedatNull() {
        mContentValues.putNull(OrdersColumns.UPDATEDAT);
        return this;
    }

    public OrdersContentValues putUpdatedat(Long value) {
        mContentValues.put(OrdersColumns.UPDATEDAT, value);
        return this;
    }


    public OrdersContentValues putCustomeruserid(Long value) {
        mContentValues.put(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    public OrdersContentValues putCustomeruseridNull() {
        mContentValues.putNull(OrdersColumns.CUSTOMERUSERID);
        return this;
    }

    public OrdersContentValues putParentid(String value) {
        mContentValues.put(OrdersColumns.PARENTID, value);
        return this;
    }

    public OrdersContentValues putParentidNull() {
        mContentValues.putNull(OrdersColumns.PARENTID);
        return this;
    }


    /**
     * Rejects null with IllegalArgumentException before storing anything, so this method never
     * puts a null orderid into the values.
     */
    public OrdersContentValues putOrderid(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value for orderid must not be null");
        }
        mContentValues.put(OrdersColumns.ORDERID, value);
        return this;
    }


    public OrdersContentValues putOrdernumber(String value) {
        mContentValues.put(OrdersColumns.ORDERNUMBER, value);
        return this;
    }

    public OrdersContentValues putOrdernumberNull() {
        mContentValues.putNull(OrdersColumns.ORDERNUMBER);
        return this;
    }

    public OrdersContentValues putNotes(String value) {
        mContentValues.put(OrdersColumns.NOTES, value);
        return this;
    }

    public OrdersContentValues putNotesNull() {
        mContentValues.putNull(OrdersColumns.NOTES);
        return this;
    }

    /**
     * A null Boolean stores a null value, the same effect as putTaxExemptedNull.
     */
    public OrdersContentValues putTaxExempted(Boolean value) {
        mContentValues.put(OrdersColumns.TAX_EXEMPTED, value);
        return this;
    }

    public OrdersContentValues putTaxExemptedNull() {
        mContentValues.putNull(OrdersColumns.TAX_EXEMPTED);
        return this;
    }

}
