package co.belvino.os.contentproviders.orders.transactionreferences;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code transactionreferences} table.
 */
public class TransactionreferencesCursor extends AbstractCursor {
    /**
     * The wrapped cursor keeps its position; each getter reads the current row and throws if the
     * column is absent from the projection.
     */
    public TransactionreferencesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code transactionid} value.
     * Cannot be {@code null}.
     */
    public String getTransactionid() {
        // The getter does no null check, so a null stored through another path would come back as
        // null despite the documented contract.
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TransactionreferencesColumns.TRANSACTIONID)));
        return res;
    }

    /**
     * Get the {@code referenceid} value.
     * Cannot be {@code null}.
     */
    public String getReferenceid() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TransactionreferencesColumns.REFERENCEID)));
        return res;
    }

    /**
     * Get the {@code customtype} value.
     * Can be {@code null}.
     */
    public String getCustomtype() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TransactionreferencesColumns.CUSTOMTYPE)));
        return res;
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public String getType() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(TransactionreferencesColumns.TYPE)));
        return res;
    }
}
