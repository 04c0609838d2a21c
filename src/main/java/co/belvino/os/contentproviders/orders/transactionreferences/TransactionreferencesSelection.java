package co.belvino.os.contentproviders.orders.transactionreferences;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code transactionreferences} table.
 */
public class TransactionreferencesSelection extends AbstractSelection<TransactionreferencesSelection> {
    @Override
    public Uri uri() {
        return TransactionreferencesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code TransactionreferencesCursor} object, which is positioned before the first entry, or null.
     */
    public TransactionreferencesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The provider may return null, in which case no wrapper is built and the caller gets
        // null.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new TransactionreferencesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code TransactionreferencesCursor} object, which is positioned before the first entry, or null.
     */
    public TransactionreferencesCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order falls back to the provider's default, which may leave rows unordered.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code TransactionreferencesCursor} object, which is positioned before the first entry, or null.
     */
    public TransactionreferencesCursor query(ContentResolver contentResolver) {
        // Both the projection and the sort order are null, so every column is returned in the
        // default order.
        return query(contentResolver, null, null);
    }


    /**
     * The primitive ids are boxed first because the shared equality builder takes an object array.
     */
    public TransactionreferencesSelection id(long... value) {
        addEquals(TransactionreferencesColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * The varargs values go to the shared equality builder together; how they are joined in the
     * clause is decided there.
     */
    public TransactionreferencesSelection transactionid(String... value) {
        addEquals(TransactionreferencesColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionreferencesSelection transactionidNot(String... value) {
        addNotEquals(TransactionreferencesColumns.TRANSACTIONID, value);
        return this;
    }


    /**
     * Values are passed through unchanged, so any LIKE wildcards must already be part of each
     * string.
     */
    public TransactionreferencesSelection transactionidLike(String... value) {
        addLike(TransactionreferencesColumns.TRANSACTIONID, value);
        return this;
    }


    public TransactionreferencesSelection referenceid(String... value) {
        addEquals(TransactionreferencesColumns.REFERENCEID, value);
        return this;
    }

    public TransactionreferencesSelection referenceidNot(String... value) {
        addNotEquals(TransactionreferencesColumns.REFERENCEID, value);
        return this;
    }


    public TransactionreferencesSelection referenceidLike(String... value) {
        addLike(TransactionreferencesColumns.REFERENCEID, value);
        return this;
    }


    /**
     * Filtering on a nullable column by equality leaves out rows whose value is null, following
     * SQL comparison rules.
     */
    public TransactionreferencesSelection customtype(String... value) {
        addEquals(TransactionreferencesColumns.CUSTOMTYPE, value);
        return this;
    }


    public TransactionreferencesSelection customtypeNot(String... value) {
        addNotEquals(TransactionreferencesColumns.CUSTOMTYPE, value);
        return this;
    }


    public TransactionreferencesSelection customtypeLike(String... value) {
        addLike(TransactionreferencesColumns.CUSTOMTYPE, value);
        return this;
    }


    public TransactionreferencesSelection type(String... value) {
        addEquals(TransactionreferencesColumns.TYPE, value);
        return this;
    }

    public TransactionreferencesSelection typeNot(String... value) {
        addNotEquals(TransactionreferencesColumns.TYPE, value);
        return this;
    }

    public TransactionreferencesSelection typeLike(String... value) {
        addLike(TransactionreferencesColumns.TYPE, value);
        return this;
    }

}
