package co.belvino.os.contentproviders.orders.fees;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code fees} table.
 */
public class FeesSelection extends AbstractSelection<FeesSelection> {
    @Override
    public Uri uri() {
        return FeesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code FeesCursor} object, which is positioned before the first entry, or null.
     */
    public FeesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver may return null, for example when no provider answers the URI; callers must
        // check for it.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new FeesCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public FeesCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }


    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public FeesCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * Primitive ids are boxed because addEquals takes an Object array.
     */
    public FeesSelection id(long... value) {
        addEquals(FeesColumns._ID, toObjectArray(value));
        return this;
    }


    public FeesSelection orderid(String... value) {
        // Several values build one condition matching any of them.
        addEquals(FeesColumns.ORDERID, value);
        return this;
    }

    public FeesSelection orderidNot(String... value) {
        addNotEquals(FeesColumns.ORDERID, value);
        return this;
    }

    /**
     * Values are passed as LIKE patterns, so the caller supplies any % or _ wildcards.
     */
    public FeesSelection orderidLike(String... value) {
        addLike(FeesColumns.ORDERID, value);
        return this;
    }

    public FeesSelection orderItemId(String... value) {
        addEquals(FeesColumns.ORDER_ITEM_ID, value);
        return this;
    }


    public FeesSelection name(String... value) {
        addEquals(FeesColumns.NAME, value);
        return this;
    }

    public FeesSelection nameNot(String... value) {
        addNotEquals(FeesColumns.NAME, value);
        return this;
    }

    public FeesSelection nameLike(String... value) {
        addLike(FeesColumns.NAME, value);
        return this;
    }

    public FeesSelection idStr(String... value) {
        addEquals(FeesColumns.FEE_ID_STR, value);
        return this;
    }

    public FeesSelection idStrNot(String... value) {
        addNotEquals(FeesColumns.FEE_ID_STR, value);
        return this;
    }

    public FeesSelection idStrLike(String... value) {
        addLike(FeesColumns.FEE_ID_STR, value);
        return this;
    }

    public FeesSelection amount(Long... value) {
        addEquals(FeesColumns.AMOUNT, value);
        return this;
    }

    public FeesSelection amountNot(Long... value) {
        addNotEquals(FeesColumns.AMOUNT, value);
        return this;
    }

    /**
     * The comparison methods take a primitive long, so they cannot express a test against NULL;
     * rows with a NULL amount never satisfy them in SQL.
     */
    public FeesSelection amountGt(long value) {
        addGreaterThan(FeesColumns.AMOUNT, value);
        return this;
    }

    public FeesSelection amountGtEq(long value) {
        addGreaterThanOrEquals(FeesColumns.AMOUNT, value);
        return this;
    }

    public FeesSelection amountLt(long value) {
        addLessThan(FeesColumns.AMOUNT, value);
        return this;
    }

    public FeesSelection amountLtEq(long value) {
        addLessThanOrEquals(FeesColumns.AMOUNT, value);
        return this;
    }


    /**
     * Takes a single Boolean, unlike the other filters, so it matches one value at a time.
     */
    public FeesSelection appliedBeforeTax(Boolean value) {
        addEquals(FeesColumns.APPLIED_BEFORE_TAX, toObjectArray(value));
        return this;
    }
}
