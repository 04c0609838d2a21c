package co.belvino.os.contentproviders.orders.orderstatuses;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code orderstatuses} table.
 */
public class OrderstatusesSelection extends
        AbstractSelection<OrderstatusesSelection> {
    @Override
    public Uri uri() {
        return OrderstatusesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
     *            Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrderstatusesCursor} object, which is positioned before the first entry, or null.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver,
            String[] projection, String sortOrder) {
        // The provider may return null, for example when it cannot be reached; that null is passed
        // on instead of being wrapped.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(),
                sortOrder);
        if (cursor == null)
            return null;
        return new OrderstatusesCursor(cursor);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver,
            String[] projection) {
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * Each call adds a condition; the long values are boxed so they can share the object-argument
     * path used by the string columns.
     */
    public OrderstatusesSelection id(long... value) {
        addEquals(OrderstatusesColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * Several values give a match on any one of them; chained calls on different columns are
     * combined by the base selection.
     */
    public OrderstatusesSelection orderid(String... value) {
        addEquals(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesSelection orderidNot(String... value) {
        addNotEquals(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    /**
     * Values go to a LIKE test, so callers supply any % or _ wildcards themselves.
     */
    public OrderstatusesSelection orderidLike(String... value) {
        addLike(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesSelection status(String... value) {
        addEquals(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection statusNot(String... value) {
        addNotEquals(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection statusLike(String... value) {
        addLike(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatus(String... value) {
        addEquals(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatusNot(String... value) {
        addNotEquals(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatusLike(String... value) {
        addLike(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummary(String... value) {
        addEquals(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummaryNot(String... value) {
        addNotEquals(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummaryLike(String... value) {
        addLike(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }
}
