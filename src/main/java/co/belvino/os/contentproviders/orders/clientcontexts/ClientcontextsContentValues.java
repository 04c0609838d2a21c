/*
 * Collects column values for the clientcontexts table in an inherited ContentValues and sends them
 * through a ContentResolver at the table's content URI. Each put method writes one column and
 * returns this, so calls chain, as in new
 * ClientcontextsContentValues().putLinkedid(x).putMid(y).update(resolver, sel). The Null variants
 * store an explicit SQL NULL, and putting the same column twice keeps the later value.
 */
package co.belvino.os.contentproviders.orders.clientcontexts;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code clientcontexts} table.
 */
public class ClientcontextsContentValues extends AbstractContentValues {
    /**
     * This URI is the same one ClientcontextsSelection queries, so an update and a query built
     * from these classes address the same table.
     */
    @Override
    public Uri uri() {
        return ClientcontextsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, ClientcontextsSelection where) {
        // With a null selection both the clause and its arguments are passed as null, so the
        // provider receives no row filter; the result is the row count the resolver returns.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * linkedid is the one column here that refuses null and has no Null variant, so it can only be
     * set to a real string.
     */
    public ClientcontextsContentValues putLinkedid(String value) {
        // The check runs before anything is written, so a rejected call leaves previously put
        // columns unchanged.
        if (value == null) throw new IllegalArgumentException("value for linkedid must not be null");
        mContentValues.put(ClientcontextsColumns.LINKEDID, value);
        return this;
    }


    public ClientcontextsContentValues putTransmissionatlocal(Date value) {
        // A Date is stored as its epoch milliseconds, the same form the Long overload stores; a
        // null Date becomes a NULL column.
        mContentValues.put(ClientcontextsColumns.TRANSMISSIONATLOCAL, value == null ? null : value.getTime());
        return this;
    }

    public ClientcontextsContentValues putTransmissionatlocalNull() {
        mContentValues.putNull(ClientcontextsColumns.TRANSMISSIONATLOCAL);
        return this;
    }

    /**
     * Takes epoch milliseconds directly; a null Long also stores NULL.
     */
    public ClientcontextsContentValues putTransmissionatlocal(Long value) {
        mContentValues.put(ClientcontextsColumns.TRANSMISSIONATLOCAL, value);
        return this;
    }

    public ClientcontextsContentValues putBusinessid(String value) {
        // A null argument stores NULL, just as putBusinessidNull does.
        mContentValues.put(ClientcontextsColumns.BUSINESSID, value);
        return this;
    }

    public ClientcontextsContentValues putBusinessidNull() {
        mContentValues.putNull(ClientcontextsColumns.BUSINESSID);
        return this;
    }

    public ClientcontextsContentValues putStoreid(String value) {
        mContentValues.put(ClientcontextsColumns.STOREID, value);
        return this;
    }

    public ClientcontextsContentValues putStoreidNull() {
        mContentValues.putNull(ClientcontextsColumns.STOREID);
        return this;
    }

    /**
     * Stored as an integer value; a null argument stores NULL.
     */
    public ClientcontextsContentValues putEmployeeuserid(Long value) {
        mContentValues.put(ClientcontextsColumns.EMPLOYEEUSERID, value);
        return this;
    }

    public ClientcontextsContentValues putEmployeeuseridNull() {
        mContentValues.putNull(ClientcontextsColumns.EMPLOYEEUSERID);
        return this;
    }

    public ClientcontextsContentValues putStoredeviceid(String value) {
        mContentValues.put(ClientcontextsColumns.STOREDEVICEID, value);
        return this;
    }

    public ClientcontextsContentValues putStoredeviceidNull() {
        mContentValues.putNull(ClientcontextsColumns.STOREDEVICEID);
        return this;
    }

    public ClientcontextsContentValues putMid(String value) {
        mContentValues.put(ClientcontextsColumns.MID, value);
        return this;
    }

    public ClientcontextsContentValues putMidNull() {
        mContentValues.putNull(ClientcontextsColumns.MID);
        return this;
    }

    public ClientcontextsContentValues putTid(String value) {
        mContentValues.put(ClientcontextsColumns.TID, value);
        return this;
    }

    public ClientcontextsContentValues putTidNull() {
        mContentValues.putNull(ClientcontextsColumns.TID);
        return this;
    }

    public ClientcontextsContentValues putMcc(String value) {
        mContentValues.put(ClientcontextsColumns.MCC, value);
        return this;
    }

    public ClientcontextsContentValues putMccNull() {
        mContentValues.putNull(ClientcontextsColumns.MCC);
        return this;
    }

    public ClientcontextsContentValues putSource(String value) {
        mContentValues.put(ClientcontextsColumns.SOURCE, value);
        return this;
    }

    public ClientcontextsContentValues putSourceNull() {
        mContentValues.putNull(ClientcontextsColumns.SOURCE);
        return this;
    }

    public ClientcontextsContentValues putTransactionInstruction(String value) {
        mContentValues.put(ClientcontextsColumns.TRANSACTIONINSTRUCTION, value);
        return this;
    }

    public ClientcontextsContentValues putTransactionInstructionNull() {
        mContentValues.putNull(ClientcontextsColumns.TRANSACTIONINSTRUCTION);
        return this;
    }
}
