package co.belvino.os.contentproviders.orders.ebt;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code ebt} table.
 */
public class EbtContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return EbtColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, EbtSelection where) {
        // A null selection passes null clause and null args, which updates every row the URI
        // covers.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Type of the card account.
     * <p/>
     */
    public EbtContentValues putAccounttype(String value) {
        // Passing null here stores SQL NULL in the same way as putAccounttypeNull.
        mContentValues.put(EbtColumns.ACCOUNTTYPE, value);
        return this;
    }

    public EbtContentValues putAccounttypeNull() {
        mContentValues.putNull(EbtColumns.ACCOUNTTYPE);
        return this;
    }

    /**
     * Identifier of the transaction.
     * <p/>
     * Cannot be {@code null}.
     */
    public EbtContentValues putTransactionid(String value) {
        // Checked here because transactionid must not be null; there is no putTransactionidNull
        // for the same reason.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(EbtColumns.TRANSACTIONID, value);
        return this;
    }


    /**
     * Transaction type of the ebt operation.
     * <p/>
     */
    public EbtContentValues putType(String value) {
        mContentValues.put(EbtColumns.TYPE, value);
        return this;
    }

    public EbtContentValues putTypeNull() {
        mContentValues.putNull(EbtColumns.TYPE);
        return this;
    }

    /**
     * Electronic voucher serial number.
     * <p/>
     */
    public EbtContentValues putElectronicvoucherserialnumber(String value) {
        mContentValues.put(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER, value);
        return this;
    }

    public EbtContentValues putElectronicvoucherserialnumberNull() {
        mContentValues.putNull(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER);
        return this;
    }

    /**
     * Electronic voucher approval code.
     * <p/>
     */
    public EbtContentValues putElectronicvoucherapprovalcode(String value) {
        mContentValues.put(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE, value);
        return this;
    }

    public EbtContentValues putElectronicvoucherapprovalcodeNull() {
        mContentValues.putNull(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE);
        return this;
    }

    /**
     * Network identifier of the original transaction.
     * <p/>
     */
    public EbtContentValues putOrignetworkid(String value) {
        mContentValues.put(EbtColumns.ORIGNETWORKID, value);
        return this;
    }

    public EbtContentValues putOrignetworkidNull() {
        mContentValues.putNull(EbtColumns.ORIGNETWORKID);
        return this;
    }

    /**
     * Trace number of the original transaction.
     * <p/>
     */
    public EbtContentValues putOrigtracenumber(String value) {
        mContentValues.put(EbtColumns.ORIGTRACENUMBER, value);
        return this;
    }

    public EbtContentValues putOrigtracenumberNull() {
        mContentValues.putNull(EbtColumns.ORIGTRACENUMBER);
        return this;
    }

    /**
     * Original retrieval reference number.
     * <p/>
     */
    public EbtContentValues putOrigretrievalrefnumber(String value) {
        mContentValues.put(EbtColumns.ORIGRETRIEVALREFNUMBER, value);
        return this;
    }

    public EbtContentValues putOrigretrievalrefnumberNull() {
        mContentValues.putNull(EbtColumns.ORIGRETRIEVALREFNUMBER);
        return this;
    }

    /**
     * Original approval code.
     * <p/>
     */
    public EbtContentValues putOrigapprovalcode(String value) {
        mContentValues.put(EbtColumns.ORIGAPPROVALCODE, value);
        return this;
    }

    public EbtContentValues putOrigapprovalcodeNull() {
        mContentValues.putNull(EbtColumns.ORIGAPPROVALCODE);
        return this;
    }

    /**
     * Timestamp of the original transaction in milliseconds.
     * <p/>
     */
    public EbtContentValues putOrigcreatedat(Date value) {
        // Dates are stored as epoch milliseconds, so a Date of 1970-01-01T00:00:01Z becomes 1000;
        // null is stored as SQL NULL.
        mContentValues.put(EbtColumns.ORIGCREATEDAT, value == null ? null : Long.valueOf(value.getTime()));
        return this;
    }

    public EbtContentValues putOrigcreatedatNull() {
        mContentValues.putNull(EbtColumns.ORIGCREATEDAT);
        return this;
    }

    /**
     * Timestamp of the original transaction in milliseconds.
     * <p/>
     */
    public EbtContentValues putOrigcreatedat(Long value) {
        // Raw millisecond overload; it must use the same unit as the Date overload or reads
        // through getOrigcreatedat will be wrong.
        mContentValues.put(EbtColumns.ORIGCREATEDAT, value);
        return this;
    }

}
