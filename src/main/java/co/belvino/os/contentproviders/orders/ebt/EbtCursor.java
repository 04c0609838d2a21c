package co.belvino.os.contentproviders.orders.ebt;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code ebt} table.
 */
public class EbtCursor extends AbstractCursor {
    public EbtCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Type of the card account.
     */
    public String getAccounttype() {
        // The column index is looked up by name and cached, so the projection used for the query
        // must include this column or the call throws.
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ACCOUNTTYPE)));
        return res;
    }

    /**
     * Identifier of the transaction.
     * Cannot be {@code null}.
     */
    public String getTransactionid() {
        // The non-null rule is enforced only on write by putTransactionid; this getter returns
        // whatever the row holds.
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.TRANSACTIONID)));
        return res;
    }

    /**
     * Transaction type of the ebt operation.
     */
    public String getType() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.TYPE)));
        return res;
    }

    /**
     * Electronic voucher serial number.
     */
    public String getElectronicvoucherserialnumber() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ELECTRONICVOUCHERSERIALNUMBER)));
        return res;
    }

    /**
     * Electronic voucher approval code.
     */
    public String getElectronicvoucherapprovalcode() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ELECTRONICVOUCHERAPPROVALCODE)));
        return res;
    }

    /**
     * Network identifier of the original transaction.
     */
    public String getOrignetworkid() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ORIGNETWORKID)));
        return res;
    }

    /**
     * Trace number of the original transaction.
     */
    public String getOrigtracenumber() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ORIGTRACENUMBER)));
        return res;
    }

    /**
     * Original retrieval reference number.
     */
    public String getOrigretrievalrefnumber() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ORIGRETRIEVALREFNUMBER)));
        return res;
    }

    /**
     * Original approval code.
     */
    public String getOrigapprovalcode() {
        String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(EbtColumns.ORIGAPPROVALCODE)));
        return res;
    }

    /**
     * Timestamp of the original transaction.
     */
    public Date getOrigcreatedat() {
        // Reads the millisecond value stored by putOrigcreatedat and turns it back into a Date.
        Date res = getDate(EbtColumns.ORIGCREATEDAT);
        return res;
    }
}
