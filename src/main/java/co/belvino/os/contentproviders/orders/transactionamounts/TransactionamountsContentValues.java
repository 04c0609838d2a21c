/*
 * Collects column values for the transactionamounts table through chained put calls and applies
 * them with a ContentResolver update on the table's content URI, optionally filtered by a
 * TransactionamountsSelection. The transactionid and currency columns refuse null. The four amount
 * columns and the no-tip flag accept either a value or an explicit SQL NULL written by a separate
 * no-argument method.
 */
package co.belvino.os.contentproviders.orders.transactionamounts;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class TransactionamountsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return TransactionamountsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, TransactionamountsSelection where) {
        // With a null where, neither selection nor arguments are sent, so the provider gets no
        // filter. Otherwise sel() and args() come from the same selection object, which keeps
        // placeholders and values paired. The result is the row count reported by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public TransactionamountsContentValues putTransactionid(String value) {
        // Null is rejected with IllegalArgumentException before anything is stored, so a
        // transactionid put earlier on this object stays in place.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(TransactionamountsColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionamountsContentValues putCurrency(String value) {
        // Same null rule as transactionid: the exception is thrown before the map is touched.
        if (value == null) throw new IllegalArgumentException("value for currency must not be null");
        mContentValues.put(TransactionamountsColumns.CURRENCY, value);
        return this;
    }

    public TransactionamountsContentValues putTransactionamount(Long value) {
        // Takes a boxed Long, so passing null stores SQL NULL, the same as
        // putTransactionamountNull.
        mContentValues.put(TransactionamountsColumns.TRANSACTIONAMOUNT, value);
        return this;
    }

    public TransactionamountsContentValues putTransactionamountNull() {
        mContentValues.putNull(TransactionamountsColumns.TRANSACTIONAMOUNT);
        return this;
    }

    public TransactionamountsContentValues putOrderamount(Long value) {
        mContentValues.put(TransactionamountsColumns.ORDERAMOUNT, value);
        return this;
    }

    public TransactionamountsContentValues putOrderamountNull() {
        mContentValues.putNull(TransactionamountsColumns.ORDERAMOUNT);
        return this;
    }

    public TransactionamountsContentValues putTipamount(Long value) {
        mContentValues.put(TransactionamountsColumns.TIPAMOUNT, value);
        return this;
    }

    public TransactionamountsContentValues putTipamountNull() {
        mContentValues.putNull(TransactionamountsColumns.TIPAMOUNT);
        return this;
    }

    public TransactionamountsContentValues putCashbackamount(Long value) {
        mContentValues.put(TransactionamountsColumns.CASHBACKAMOUNT, value);
        return this;
    }

    public TransactionamountsContentValues putCashbackamountNull() {
        mContentValues.putNull(TransactionamountsColumns.CASHBACKAMOUNT);
        return this;
    }

    public TransactionamountsContentValues putCustomeroptednotip(Boolean value) {
        // Takes a boxed Boolean, so null is accepted here as well as true or false.
        mContentValues.put(TransactionamountsColumns.CUSTOMER_OPTED_NO_TIP, value);
        return this;
    }

    /**
     * This no-argument overload writes SQL NULL into customeroptednotip, even though its name has
     * no Null suffix.
     */
    public TransactionamountsContentValues putCustomeroptednotip() {
        mContentValues.putNull(TransactionamountsColumns.CUSTOMER_OPTED_NO_TIP);
        return this;
    }

}
