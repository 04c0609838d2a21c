/*
 * Collects values for transactionreasons rows through chained put calls and applies them with a
 * ContentResolver update on the table URI, optionally limited by a TransactionreasonsSelection.
 * transactionid refuses null. program and programfor accept a string or an explicit SQL NULL.
 */
package co.belvino.os.contentproviders.orders.transactionreasons;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class TransactionreasonsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return TransactionreasonsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, TransactionreasonsSelection where) {
        // With a null where, no selection or arguments are sent. The result is the row count the
        // resolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public TransactionreasonsContentValues putTransactionid(String value) {
        // Throws IllegalArgumentException on null before storing, so a transactionid put earlier
        // on this object is kept.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(TransactionreasonsColumns.TRANSACTIONID, value);
        return this;
    }

    public TransactionreasonsContentValues putProgram(String value) {
        // A null string here is stored as SQL NULL, the same as putProgramNull.
        mContentValues.put(TransactionreasonsColumns.PROGRAM, value);
        return this;
    }

    public TransactionreasonsContentValues putProgramNull() {
        mContentValues.putNull(TransactionreasonsColumns.PROGRAM);
        return this;
    }

    public TransactionreasonsContentValues putProgramfor(String value) {
        mContentValues.put(TransactionreasonsColumns.PROGRAMFOR, value);
        return this;
    }

    public TransactionreasonsContentValues putProgramforNull() {
        mContentValues.putNull(TransactionreasonsColumns.PROGRAMFOR);
        return this;
    }

}
