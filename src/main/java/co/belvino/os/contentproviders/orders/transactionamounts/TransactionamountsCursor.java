package co.belvino.os.contentproviders.orders.transactionamounts;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code transactionamounts} table.
 */
public class TransactionamountsCursor extends AbstractCursor {
    /**
     * Wraps the given cursor; column indexes are looked up by name and cached by the base class.
     */
    public TransactionamountsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code transactionid} value.
     * Cannot be {@code null}.
     */
    public String getTransactionid() {
        // Throws if the column is missing from the cursor's projection.
        String res = getString(getCachedColumnIndexOrThrow(TransactionamountsColumns.TRANSACTIONID));
        return res;
    }

    /**
     * Get the {@code currency} value.
     * Cannot be {@code null}.
     */
    public String getCurrency() {
        String res = getString(getCachedColumnIndexOrThrow(TransactionamountsColumns.CURRENCY));
        return res;
    }

    /**
     * Get the {@code transactionamount} value.
     * Can be {@code null}.
     */
    public Long getTransactionamount() {
        // Returns null for SQL NULL instead of 0, so a missing amount can be told apart from a
        // zero amount.
        Long res = getLongOrNull(TransactionamountsColumns.TRANSACTIONAMOUNT);
        return res;
    }

    /**
     * Get the {@code orderamount} value.
     * Can be {@code null}.
     */
    public Long getOrderamount() {
        Long res = getLongOrNull(TransactionamountsColumns.ORDERAMOUNT);
        return res;
    }

    /**
     * Get the {@code tipamount} value.
     * Can be {@code null}.
     */
    public Long getTipamount() {
        Long res = getLongOrNull(TransactionamountsColumns.TIPAMOUNT);
        return res;
    }

    /**
     * Get the {@code cashbackamount} value.
     * Can be {@code null}.
     */
    public Long getCashbackamount() {
        Long res = getLongOrNull(TransactionamountsColumns.CASHBACKAMOUNT);
        return res;
    }

    /**
     * Get the {@code customeroptednotip} value.
     * Can be {@code null}.
     */
    public Boolean getCustomeroptednotip() {
        // Looked up by name through the base class, unlike the string getters that use
        // getCachedColumnIndexOrThrow.
        Boolean res = getBoolean(TransactionamountsColumns.CUSTOMER_OPTED_NO_TIP);
        return res;
    }
}
