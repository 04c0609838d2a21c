package co.belvino.os.contentproviders.orders.transactionreasons;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code transactionreasons} table.
 */
public class TransactionreasonsSelection extends AbstractSelection<TransactionreasonsSelection> {
    /**
     * Selection builder for transactionreasons; each filter method returns this so conditions can
     * be chained.
     */
    @Override
    public Uri uri() {
        return TransactionreasonsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the
     *                        default sort order, which may be unordered.
     * @return A {@code TransactionreasonsCursor} object, which is positioned before the first entry, or null.
     */
    public TransactionreasonsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver may return null, so callers must check for null before using the result.
        if (cursor == null) return null;
        return new TransactionreasonsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public TransactionreasonsCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public TransactionreasonsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * Primitive ids are boxed because addEquals takes an object array.
     */
    public TransactionreasonsSelection id(long... value) {
        addEquals(TransactionreasonsColumns._ID, toObjectArray(value));
        return this;
    }


    public TransactionreasonsSelection transactionid(String... value) {
        addEquals(TransactionreasonsColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionreasonsSelection transactionidNot(String... value) {
        addNotEquals(TransactionreasonsColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * Values are used as SQL LIKE patterns, so % and _ act as wildcards.
     */
    public TransactionreasonsSelection transactionidLike(String... value) {
        addLike(TransactionreasonsColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionreasonsSelection program(String... value) {
        addEquals(TransactionreasonsColumns.PROGRAM, value);
        return this;
    }

    /**
     * Rows where program is NULL do not match a not-equals test in SQL.
     */
    public TransactionreasonsSelection programNot(String... value) {
        addNotEquals(TransactionreasonsColumns.PROGRAM, value);
        return this;
    }

    public TransactionreasonsSelection programLike(String... value) {
        addLike(TransactionreasonsColumns.PROGRAM, value);
        return this;
    }

    public TransactionreasonsSelection programfor(String... value) {
        addEquals(TransactionreasonsColumns.PROGRAMFOR, value);
        return this;
    }

    public TransactionreasonsSelection programforNot(String... value) {
        addNotEquals(TransactionreasonsColumns.PROGRAMFOR, value);
        return this;
    }

    /**
     * Values are LIKE patterns for programfor; a value with no wildcard matches only that exact
     * text.
     */
    public TransactionreasonsSelection programforLike(String... value) {
        addLike(TransactionreasonsColumns.PROGRAMFOR, value);
        return this;
    }

}
