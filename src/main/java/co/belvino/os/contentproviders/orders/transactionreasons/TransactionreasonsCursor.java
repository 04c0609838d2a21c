package co.belvino.os.contentproviders.orders.transactionreasons;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code transactionreasons} table.
 */
public class TransactionreasonsCursor extends AbstractCursor {
    /**
     * Wraps the given cursor for typed access to the transactionreasons columns.
     */
    public TransactionreasonsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code transactionid} value.
     * Cannot be {@code null}.
     */
    public String getTransactionid() {
        // Throws if the column is missing from the cursor's projection.
        String res = getString(getCachedColumnIndexOrThrow(TransactionreasonsColumns.TRANSACTIONID));
        return res;
    }

    /**
     * Get the {@code program} value.
     * Can be {@code null}.
     */
    public String getProgram() {
        // Returns null when the stored value is SQL NULL.
        String res = getString(getCachedColumnIndexOrThrow(TransactionreasonsColumns.PROGRAM));
        return res;
    }

    /**
     * Get the {@code programfor} value.
     * Can be {@code null}.
     */
    public String getProgramfor() {
        String res = getString(getCachedColumnIndexOrThrow(TransactionreasonsColumns.PROGRAMFOR));
        return res;
    }
}
