package co.belvino.os.contentproviders.products.taxes;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code taxes} table.
 */
public class TaxesSelection extends AbstractSelection<TaxesSelection> {
    /**
     * Every query built from this selection targets the taxes table.
     */
    @Override
    public Uri uri() {
        return TaxesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code TaxesCursor} object, which is positioned before the first entry, or null.
     */
    public TaxesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Clause and arguments come from the conditions chained before this call. With none
        // chained, all rows are returned.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver can return null, for example when no provider answers. Callers must check
        // for null before reading.
        if (cursor == null) return null;
        return new TaxesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code TaxesCursor} object, which is positioned before the first entry, or null.
     */
    public TaxesCursor query(ContentResolver contentResolver, String[] projection) {
        // Passes a null sort order, so the provider's default order applies.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code TaxesCursor} object, which is positioned before the first entry, or null.
     */
    public TaxesCursor query(ContentResolver contentResolver) {
        // A null projection requests every column, so all the cursor getters can be used.
        return query(contentResolver, null, null);
    }

    /**
     * Several ids are combined as alternatives. toObjectArray boxes the primitive longs for the
     * base class.
     */
    public TaxesSelection id(long... value) {
        addEquals(TaxesColumns._ID, toObjectArray(value));
        return this;
    }

    public TaxesSelection taxid(String... value) {
        addEquals(TaxesColumns.TAXID, value);
        return this;
    }

    public TaxesSelection taxidNot(String... value) {
        addNotEquals(TaxesColumns.TAXID, value);
        return this;
    }

    /**
     * Values are passed through as LIKE patterns, so callers supply any % or _ wildcards
     * themselves.
     */
    public TaxesSelection taxidLike(String... value) {
        addLike(TaxesColumns.TAXID, value);
        return this;
    }

    public TaxesSelection linkedid(String... value) {
        addEquals(TaxesColumns.LINKEDID, value);
        return this;
    }

    public TaxesSelection linkedidNot(String... value) {
        addNotEquals(TaxesColumns.LINKEDID, value);
        return this;
    }

    public TaxesSelection linkedidLike(String... value) {
        addLike(TaxesColumns.LINKEDID, value);
        return this;
    }

    /**
     * Dates are compared with the stored values, which are written as epoch milliseconds.
     */
    public TaxesSelection createdat(Date... value) {
        addEquals(TaxesColumns.CREATEDAT, value);
        return this;
    }

    public TaxesSelection createdatNot(Date... value) {
        addNotEquals(TaxesColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Raw millisecond overload. The values must match what putCreatedat(Date) stored, for example
     * new Date(1000L) is stored as 1000.
     */
    public TaxesSelection createdat(Long... value) {
        addEquals(TaxesColumns.CREATEDAT, value);
        return this;
    }

    /**
     * Strictly greater. Use createdatAfterEq to include the boundary instant.
     */
    public TaxesSelection createdatAfter(Date value) {
        addGreaterThan(TaxesColumns.CREATEDAT, value);
        return this;
    }

    public TaxesSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(TaxesColumns.CREATEDAT, value);
        return this;
    }
    /**
     * Strictly less. Use createdatBeforeEq to include the boundary instant.
     */
    public TaxesSelection createdatBefore(Date value) {
        addLessThan(TaxesColumns.CREATEDAT, value);
        return this;
    }

    public TaxesSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(TaxesColumns.CREATEDAT, value);
        return this;
    }

    public TaxesSelection updatedat(Date... value) {
        addEquals(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    public TaxesSelection updatedatNot(Date... value) {
        addNotEquals(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Raw millisecond overload for updatedat, matching what putUpdatedat writes.
     */
    public TaxesSelection updatedat(Long... value) {
        addEquals(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    public TaxesSelection updatedatAfter(Date value) {
        addGreaterThan(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    public TaxesSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(TaxesColumns.UPDATEDAT, value);
        return this;
    }
    public TaxesSelection updatedatBefore(Date value) {
        addLessThan(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    public TaxesSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(TaxesColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Exact match on a floating value. A stored 0.0825 matches only when the same double is
     * passed.
     */
    public TaxesSelection rate(Double... value) {
        addEquals(TaxesColumns.RATE, value);
        return this;
    }

    public TaxesSelection rateNot(Double... value) {
        addNotEquals(TaxesColumns.RATE, value);
        return this;
    }

    /**
     * Takes a primitive, so a null bound cannot be passed here. Null checks go through rate(...)
     * instead.
     */
    public TaxesSelection rateGt(double value) {
        addGreaterThan(TaxesColumns.RATE, value);
        return this;
    }

    public TaxesSelection rateGtEq(double value) {
        addGreaterThanOrEquals(TaxesColumns.RATE, value);
        return this;
    }

    public TaxesSelection rateLt(double value) {
        addLessThan(TaxesColumns.RATE, value);
        return this;
    }

    public TaxesSelection rateLtEq(double value) {
        addLessThanOrEquals(TaxesColumns.RATE, value);
        return this;
    }

    /**
     * Several values are combined as alternatives, in the same way as the other equality filters.
     */
    public TaxesSelection amount(Integer... value) {
        addEquals(TaxesColumns.AMOUNT, value);
        return this;
    }

    public TaxesSelection amountNot(Integer... value) {
        addNotEquals(TaxesColumns.AMOUNT, value);
        return this;
    }

    /**
     * Strictly greater. For example, amountGt(100) excludes rows whose amount is 100.
     */
    public TaxesSelection amountGt(int value) {
        addGreaterThan(TaxesColumns.AMOUNT, value);
        return this;
    }

    public TaxesSelection amountGtEq(int value) {
        addGreaterThanOrEquals(TaxesColumns.AMOUNT, value);
        return this;
    }

    public TaxesSelection amountLt(int value) {
        addLessThan(TaxesColumns.AMOUNT, value);
        return this;
    }

    public TaxesSelection amountLtEq(int value) {
        addLessThanOrEquals(TaxesColumns.AMOUNT, value);
        return this;
    }

    /**
     * Takes Integer values for businessid, while the column is written as a String by
     * putBusinessid.
     */
    public TaxesSelection businessid(Integer... value) {
        addEquals(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection businessidNot(Integer... value) {
        addNotEquals(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection businessidGt(int value) {
        addGreaterThan(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection businessidGtEq(int value) {
        addGreaterThanOrEquals(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection businessidLt(int value) {
        addLessThan(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection businessidLtEq(int value) {
        addLessThanOrEquals(TaxesColumns.BUSINESSID, value);
        return this;
    }

    public TaxesSelection name(String... value) {
        addEquals(TaxesColumns.NAME, value);
        return this;
    }

    public TaxesSelection nameNot(String... value) {
        addNotEquals(TaxesColumns.NAME, value);
        return this;
    }

    /**
     * LIKE pattern match on name. Wildcards must be included by the caller.
     */
    public TaxesSelection nameLike(String... value) {
        addLike(TaxesColumns.NAME, value);
        return this;
    }

    public TaxesSelection description(String... value) {
        addEquals(TaxesColumns.DESCRIPTION, value);
        return this;
    }

    public TaxesSelection descriptionNot(String... value) {
        addNotEquals(TaxesColumns.DESCRIPTION, value);
        return this;
    }

    public TaxesSelection descriptionLike(String... value) {
        addLike(TaxesColumns.DESCRIPTION, value);
        return this;
    }

    public TaxesSelection type(String... value) {
        addEquals(TaxesColumns.TYPE, value);
        return this;
    }

    public TaxesSelection typeNot(String... value) {
        addNotEquals(TaxesColumns.TYPE, value);
        return this;
    }

    /**
     * LIKE pattern match on type. Wildcards must be included by the caller.
     */
    public TaxesSelection typeLike(String... value) {
        addLike(TaxesColumns.TYPE, value);
        return this;
    }

}
