package co.belvino.os.contentproviders.orders.clientcontexts;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code clientcontexts} table.
 */
public class ClientcontextsCursor extends AbstractCursor {
    /**
     * Wraps the given cursor; its position and lifetime remain those of the underlying cursor.
     */
    public ClientcontextsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        // Throws if the projection used for the query left out linkedid. The same applies to every
        // getter that calls getCachedColumnIndexOrThrow.
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.LINKEDID));
        return res;
    }

    /**
     * Get the {@code transmissionatlocal} value.
     * Can be {@code null}.
     */
    public Date getTransmissionatlocal() {
        // Reads the epoch-millisecond value written by ClientcontextsContentValues back as a Date.
        return getDate(ClientcontextsColumns.TRANSMISSIONATLOCAL);
    }

    /**
     * Get the {@code businessid} value.
     * Can be {@code null}.
     */
    public String getBusinessid() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.BUSINESSID));
        return res;
    }

    /**
     * Get the {@code storeid} value.
     * Can be {@code null}.
     */
    public String getStoreid() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.STOREID));
        return res;
    }

    /**
     * Get the {@code employeeuserid} value.
     * Can be {@code null}.
     */
    public Long getEmployeeuserid() {
        // Returns a boxed Long so that an SQL NULL can be told apart from 0.
        Long res = getLongOrNull(ClientcontextsColumns.EMPLOYEEUSERID);
        return res;
    }

    /**
     * Get the {@code storedeviceid} value.
     * Can be {@code null}.
     */
    public String getStoredeviceid() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.STOREDEVICEID));
        return res;
    }

    /**
     * Get the {@code mid} value.
     * Can be {@code null}.
     */
    public String getMid() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.MID));
        return res;
    }

    /**
     * Get the {@code tid} value.
     * Can be {@code null}.
     */
    public String getTid() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.TID));
        return res;
    }

    /**
     * Get the {@code mcc} value.
     * Can be {@code null}.
     */
    public String getMcc() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.MCC));
        return res;
    }

    /**
     * Get the {@code source} value.
     * Can be {@code null}.
     */
    public String getSource() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.SOURCE));
        return res;
    }

    /**
     * Get the {@code transactioninstruction} value.
     * Can be {@code null}.
     */
    public String getTransactionInstruction() {
        String res = getString(getCachedColumnIndexOrThrow(ClientcontextsColumns.TRANSACTIONINSTRUCTION));
        return res;
    }
}
