package co.belvino.os.contentproviders.orders.orders;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code orders} table.
 */
public class OrdersSelection extends AbstractSelection<OrdersSelection> {
    @Override
    public Uri uri() {
        return OrdersColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrdersCursor} object, which is positioned before the first entry, or null.
     */
    public OrdersCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Returns null when the resolver returns null. The caller must close the returned cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new OrdersCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code OrdersCursor} object, which is positioned before the first entry, or null.
     */
    public OrdersCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code OrdersCursor} object, which is positioned before the first entry, or null.
     */
    public OrdersCursor query(ContentResolver contentResolver) {
        // All columns, in the provider's default order.
        return query(contentResolver, null, null);
    }


    /**
     * The primitive longs are boxed before they become query arguments; several ids match any one
     * of them.
     */
    public OrdersSelection id(long... value) {
        addEquals(OrdersColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Dates are matched against the stored milliseconds, so only an exact instant matches.
     */
    public OrdersSelection createdat(Date... value) {
        addEquals(OrdersColumns.CREATEDAT, value);
        return this;
    }

    public OrdersSelection createdatNot(Date... value) {
        addNotEquals(OrdersColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Raw epoch milliseconds; this must be the same unit the Date overloads store.
     */
    public OrdersSelection createdat(Long... value) {
        addEquals(OrdersColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Strictly after the given instant; a row stamped exactly at that instant is excluded.
     */
    public OrdersSelection createdatAfter(Date value) {
        addGreaterThan(OrdersColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Inclusive of the given instant.
     */
    public OrdersSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(OrdersColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Strictly before the given instant.
     */
    public OrdersSelection createdatBefore(Date value) {
        addLessThan(OrdersColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Inclusive of the given instant.
     */
    public OrdersSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(OrdersColumns.CREATEDAT, value);
        return this;
    }


    /**
     * Exact-instant match on the stored milliseconds.
     */
    public OrdersSelection updatedat(Date... value) {
        addEquals(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    public OrdersSelection updatedatNot(Date... value) {
        addNotEquals(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Raw epoch milliseconds, the same unit as the Date forms.
     */
    public OrdersSelection updatedat(Long... value) {
        addEquals(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Strictly after the instant; use updatedatAfterEq to include it.
     */
    public OrdersSelection updatedatAfter(Date value) {
        addGreaterThan(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    public OrdersSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Strictly before the instant; use updatedatBeforeEq to include it.
     */
    public OrdersSelection updatedatBefore(Date value) {
        addLessThan(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    public OrdersSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(OrdersColumns.UPDATEDAT, value);
        return this;
    }

    public OrdersSelection customeruserid(Long... value) {
        addEquals(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    public OrdersSelection customeruseridNot(Long... value) {
        addNotEquals(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    /**
     * Strict bound; customeruseridGt(5) excludes 5.
     */
    public OrdersSelection customeruseridGt(long value) {
        addGreaterThan(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    public OrdersSelection customeruseridGtEq(long value) {
        addGreaterThanOrEquals(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    /**
     * Strict bound; customeruseridLt(5) excludes 5.
     */
    public OrdersSelection customeruseridLt(long value) {
        addLessThan(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    public OrdersSelection customeruseridLtEq(long value) {
        addLessThanOrEquals(OrdersColumns.CUSTOMERUSERID, value);
        return this;
    }

    public OrdersSelection parentid(String... value) {
        addEquals(OrdersColumns.PARENTID, value);
        return this;
    }

    public OrdersSelection parentidNot(String... value) {
        addNotEquals(OrdersColumns.PARENTID, value);
        return this;
    }

    /**
     * Each value is a LIKE pattern; the caller supplies any wildcards.
     */
    public OrdersSelection parentidLike(String... value) {
        addLike(OrdersColumns.PARENTID, value);
        return this;
    }

    public OrdersSelection orderid(String... value) {
        addEquals(OrdersColumns.ORDERID, value);
        return this;
    }

    public OrdersSelection orderidNot(String... value) {
        addNotEquals(OrdersColumns.ORDERID, value);
        return this;
    }

    public OrdersSelection orderidLike(String... value) {
        addLike(OrdersColumns.ORDERID, value);
        return this;
    }

    public OrdersSelection ordernumber(String... value) {
        addEquals(OrdersColumns.ORDERNUMBER, value);
        return this;
    }

    public OrdersSelection ordernumberNot(String... value) {
        addNotEquals(OrdersColumns.ORDERNUMBER, value);
        return this;
    }

    public OrdersSelection ordernumberLike(String... value) {
        addLike(OrdersColumns.ORDERNUMBER, value);
        return this;
    }

    public OrdersSelection notes(String... value) {
        addEquals(OrdersColumns.NOTES, value);
        return this;
    }

    public OrdersSelection notesNot(String... value) {
        addNotEquals(OrdersColumns.NOTES, value);
        return this;
    }

    public OrdersSelection notesLike(String... value) {
        addLike(OrdersColumns.NOTES, value);
        return this;
    }

    /**
     * Takes a single Boolean, so it cannot match several values at once. It is wrapped into an
     * array before it is passed on as the argument.
     */
    public OrdersSelection tax_exempted(Boolean value) {
        addEquals(OrdersColumns.TAX_EXEMPTED, toObjectArray(value));
        return this;
    }

}
