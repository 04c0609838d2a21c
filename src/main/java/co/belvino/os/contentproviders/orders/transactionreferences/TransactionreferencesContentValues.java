/*
 * Collects values for one transactionreferences row in the inherited mContentValues and writes
 * them through update(), which sends them to TransactionreferencesColumns.CONTENT_URI under the
 * filter from a TransactionreferencesSelection. Each put method returns this, so calls can be
 * chained before the final update.
 */
package co.belvino.os.contentproviders.orders.transactionreferences;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code transactionreferences} table.
 */
public class TransactionreferencesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return TransactionreferencesColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, TransactionreferencesSelection where) {
        // A null selection object sends both a null where clause and null arguments, so no filter
        // reaches the provider; the result is the row count that ContentResolver.update reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    public TransactionreferencesContentValues putTransactionid(String value) {
        // transactionid is required, so null is rejected before any value is stored and the
        // builder keeps its earlier state.
        if (value == null) {
            throw new IllegalArgumentException("value for transactionid must not be null");
        }
        mContentValues.put(TransactionreferencesColumns.TRANSACTIONID, value);
        return this;
    }



    public TransactionreferencesContentValues putReferenceid(String value) {
        // referenceid is required in the same way, so null throws before the put.
        if (value == null) {
            throw new IllegalArgumentException("value for referenceid must not be null");
        }
        mContentValues.put(TransactionreferencesColumns.REFERENCEID, value);
        return this;
    }


    public TransactionreferencesContentValues putCustomtype(String value) {
        // Unlike the required columns, null is accepted here and stored as a null value, just as
        // putCustomtypeNull does.
        mContentValues.put(TransactionreferencesColumns.CUSTOMTYPE, value);
        return this;
    }

    public TransactionreferencesContentValues putCustomtypeNull() {
        mContentValues.putNull(TransactionreferencesColumns.CUSTOMTYPE);
        return this;
    }

    public TransactionreferencesContentValues putType(String value) {
        mContentValues.put(TransactionreferencesColumns.TYPE, value);
        return this;
    }

    public TransactionreferencesContentValues putTypeNull() {
        mContentValues.putNull(TransactionreferencesColumns.TYPE);
        return this;
    }

}
