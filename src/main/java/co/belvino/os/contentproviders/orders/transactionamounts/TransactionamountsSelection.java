/*
 * Builds a filter on the transactionamounts table by chaining per-column conditions, then runs it
 * through a ContentResolver and wraps the result in a TransactionamountsCursor. Each condition
 * method passes a column name and its values to an inherited add method and returns this, so calls
 * like currency("EUR").tipamountGt(0) chain. sel() and args() are read only when query runs.
 * Equality, inequality and LIKE methods take any number of values, while each range method takes
 * one primitive long.
 */
package co.belvino.os.contentproviders.orders.transactionamounts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code transactionamounts} table.
 */
public class TransactionamountsSelection extends AbstractSelection<TransactionamountsSelection> {
    @Override
    public Uri uri() {
        // Same URI as TransactionamountsColumns.CONTENT_URI, so selections and value objects for
        // this table reach the same provider path.
        return TransactionamountsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the
     *                        default sort order, which may be unordered.
     * @return A {@code TransactionamountsCursor} object, which is positioned before the first entry, or null.
     */
    public TransactionamountsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The selection text and its arguments come from this object. Projection and sortOrder
        // pass straight through, so a null for either leaves the choice to the provider.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when the provider returns none. That
        // null is handed back as is rather than wrapped.
        if (cursor == null) return null;
        // Every non-null result is wrapped, so the typed column getters can read it.
        return new TransactionamountsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public TransactionamountsCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public TransactionamountsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * The primitive longs are boxed with toObjectArray to match the object arrays that the other
     * equality methods pass. For example, id(3, 7) hands both ids to addEquals for _id in one
     * call.
     */
    public TransactionamountsSelection id(long... value) {
        addEquals(TransactionamountsColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * All given strings go to addEquals together for transactionid. For example,
     * transactionid("a", "b") passes both values in a single condition call.
     */
    public TransactionamountsSelection transactionid(String... value) {
        addEquals(TransactionamountsColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * Passes the values to addNotEquals for transactionid, the counterpart of the method above.
     */
    public TransactionamountsSelection transactionidNot(String... value) {
        addNotEquals(TransactionamountsColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * The strings are handed to addLike exactly as given.
     */
    public TransactionamountsSelection transactionidLike(String... value) {
        addLike(TransactionamountsColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionamountsSelection currency(String... value) {
        addEquals(TransactionamountsColumns.CURRENCY, value);
        return this;
    }

    public TransactionamountsSelection currencyNot(String... value) {
        addNotEquals(TransactionamountsColumns.CURRENCY, value);
        return this;
    }

    public TransactionamountsSelection currencyLike(String... value) {
        addLike(TransactionamountsColumns.CURRENCY, value);
        return this;
    }

    /**
     * Takes boxed Long varargs like the other equality methods, unlike the range methods below,
     * which take one primitive long.
     */
    public TransactionamountsSelection transactionamount(Long... value) {
        addEquals(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection transactionamountNot(Long... value) {
        addNotEquals(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    /**
     * A single primitive long, so the bound can never be null. For example,
     * transactionamountGt(100) passes 100 with the transactionamount column to addGreaterThan.
     */
    public TransactionamountsSelection transactionamountGt(long value) {
        addGreaterThan(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    /**
     * Same as the Gt method, but the bound goes to addGreaterThanOrEquals, so a row equal to the
     * bound also qualifies.
     */
    public TransactionamountsSelection transactionamountGtEq(long value) {
        addGreaterThanOrEquals(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    /**
     * Passes the bound to addLessThan for transactionamount.
     */
    public TransactionamountsSelection transactionamountLt(long value) {
        addLessThan(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    /**
     * Passes the bound to addLessThanOrEquals, the inclusive counterpart of transactionamountLt.
     */
    public TransactionamountsSelection transactionamountLtEq(long value) {
        addLessThanOrEquals(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    /**
     * orderamount gets the same equality, inequality and four range methods as transactionamount,
     * each naming the ORDERAMOUNT column instead.
     */
    public TransactionamountsSelection orderamount(Long... value) {
        addEquals(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection orderamountNot(Long... value) {
        addNotEquals(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    /**
     * For example, orderamountGt(0) passes 0 to addGreaterThan for orderamount.
     */
    public TransactionamountsSelection orderamountGt(long value) {
        addGreaterThan(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection orderamountGtEq(long value) {
        addGreaterThanOrEquals(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection orderamountLt(long value) {
        addLessThan(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection orderamountLtEq(long value) {
        addLessThanOrEquals(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    /**
     * tipamount repeats the same pattern of equality, inequality and range methods on the
     * TIPAMOUNT column.
     */
    public TransactionamountsSelection tipamount(Long... value) {
        addEquals(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection tipamountNot(Long... value) {
        addNotEquals(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection tipamountGt(long value) {
        addGreaterThan(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection tipamountGtEq(long value) {
        addGreaterThanOrEquals(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection tipamountLt(long value) {
        addLessThan(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection tipamountLtEq(long value) {
        addLessThanOrEquals(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    /**
     * cashbackamount repeats the pattern once more on the CASHBACKAMOUNT column.
     */
    public TransactionamountsSelection cashbackamount(Long... value) {
        addEquals(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection cashbackamountNot(Long... value) {
        addNotEquals(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection cashbackamountGt(long value) {
        addGreaterThan(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection cashbackamountGtEq(long value) {
        addGreaterThanOrEquals(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    public TransactionamountsSelection cashbackamountLt(long value) {
        addLessThan(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    /**
     * Inclusive upper bound on cashbackamount, passed to addLessThanOrEquals.
     */
    public TransactionamountsSelection cashbackamountLtEq(long value) {
        addLessThanOrEquals(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

}
