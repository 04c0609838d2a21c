package co.belvino.os.contentproviders.orders.transactions;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Typed read access to the transactions columns; each getter looks up its column by name, so the
 * projection used for the query must include that column.
 */
public class TransactionsCursor extends AbstractCursor {
    public TransactionsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code createdat} value.
     * Can be {@code null}.
     */
    public Date getCreatedat() {
        // Returns null when the stored value is SQL NULL; otherwise converts the stored epoch
        // milliseconds back into a Date.
        return getDate("createdat");
    }

    /**
     * Get the {@code updatedat} value.
     * Can be {@code null}.
     */
    public Date getUpdatedat() {
        return getDate("updatedat");
    }

    /**
     * Get the {@code customeruserid} value.
     * Can be {@code null}.
     */
    public Long getCustomeruserid() {
        // Uses the null-aware long read, so a missing value comes back as null and not as 0.
        return getLongOrNull("customeruserid");
    }

    /**
     * Get the {@code parentid} value.
     * Can be {@code null}.
     */
    public String getParentid() {
        // Throws if parentid is not in the cursor's projection, rather than returning null.
        String res = getString(getCachedColumnIndexOrThrow("parentid"));
        return res;
    }

    /**
     * Get the {@code transactionid} value.
     */
    public String getTransactionid() {
        // The transactionid column is written through a setter that rejects null, so rows written
        // that way carry a value here.
        String res = getString(getCachedColumnIndexOrThrow("transactionid"));
        return res;
    }

    /**
     * Get the {@code orderid} value.
     * Can be {@code null}.
     */
    public String getOrderid() {
        String res = getString(getCachedColumnIndexOrThrow("orderid"));
        return res;
    }

    /**
     * Get the {@code transactionnumber} value.
     * Can be {@code null}.
     */
    public String getTransactionnumber() {
        String res = getString(getCachedColumnIndexOrThrow("transactionnumber"));
        return res;
    }

    /**
     * Get the {@code receiptemailaddress} value.
     * Can be {@code null}.
     */
    public String getReceiptemailaddress() {
        String res = getString(getCachedColumnIndexOrThrow("receiptemailaddress"));
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public String getStatus() {
        String res = getString(getCachedColumnIndexOrThrow("status"));
        return res;
    }

    /**
     * Get the {@code action} value.
     * Can be {@code null}.
     */
    public String getAction() {
        String res = getString(getCachedColumnIndexOrThrow("action"));
        return res;
    }

    /**
     * Get the {@code authonly} value.
     * Can be {@code null}.
     */
    public Boolean getAuthonly() {
        return getBoolean("authonly");
    }

    /**
     * Get the {@code signaturecaptured} value.
     * Can be {@code null}.
     */
    public Boolean getSignaturecaptured() {
        return getBoolean("signaturecaptured");
    }

    /**
     * Get the {@code signaturerequired} value.
     * Can be {@code null}.
     */
    public Boolean getSignaturerequired() {
        return getBoolean("signaturerequired");
    }

    /**
     * Get the {@code amountsadjusted} value.
     * Can be {@code null}.
     */
    public Boolean getAmountsadjusted() {
        return getBoolean("amountsadjusted");
    }

    /**
     * Get the {@code adjusted} value.
     * Can be {@code null}.
     */
    public Boolean getAdjusted() {
        return getBoolean("adjusted");
    }

    /**
     * Get the {@code partiallyapproved} value.
     * Can be {@code null}.
     */
    public Boolean getPartiallyapproved() {
        return getBoolean("partiallyapproved");
    }

    /**
     * Get the {@code signature} value.
     * Can be {@code null}.
     */
    public byte[] getSignature() {
        // Returns the raw blob exactly as it was written by putSignature.
        byte[] res = getBlob(getCachedColumnIndexOrThrow("signature"));
        return res;
    }

    /**
     * Get the {@code fundingsourcetype} value.
     * Can be {@code null}.
     */
    public String getFundingsourcetype() {
        String res = getString(getCachedColumnIndexOrThrow("fundingsourcetype"));
        return res;
    }

    /**
     * Get the {@code fundingsourceaccounttype} value.
     * Can be {@code null}.
     */
    public String getFundingsourceaccounttype() {
        String res = getString(getCachedColumnIndexOrThrow("fundingsourceaccounttype"));
        return res;
    }

    /**
     * Get the {@code entrymode} value.
     * Can be {@code null}.
     */
    public String getEntrymode() {
        String res = getString(getCachedColumnIndexOrThrow("entrymode"));
        return res;
    }

    /**
     * Get the {@code customerpresencestatus} value.
     * Can be {@code null}.
     */
    public String getCustomerpresencestatus() {
        String res = getString(getCachedColumnIndexOrThrow("customerpresencestatus"));
        return res;
    }

    /**
     * Get the {@code notes} value.
     * Can be {@code null}.
     */
    public String getNotes() {
        String res = getString(getCachedColumnIndexOrThrow("notes"));
        return res;
    }

    /**
     * Get the {@code emvdata} value.
     * Can be {@code null}.
     */
    public String getEmvdata() {
        String res = getString(getCachedColumnIndexOrThrow("emvdata"));
        return res;
    }

    /**
     * Get the {@code debit} value.
     * Can be {@code null}.
     */
    public Boolean getDebit() {
        return getBoolean("debit");
    }

    /**
     * Get the {@code voided} value.
     * Can be {@code null}.
     */
    public Boolean getVoided() {
        return getBoolean("voided");
    }

    /**
     * Get the {@code actionVoid} value.
     * Can be {@code null}.
     */
    public Boolean getActionVoided() {
        // Reads the column actionVoid, which is the name both the setter and the selection method
        // write.
        return getBoolean("actionVoid");
    }

    /**
     * Get the {@code reversalVoid} value.
     * Can be {@code null}.
     */
    public Boolean getReversalVoid() {
        return getBoolean("reversalVoid");
    }

    /**
     * Get the {@code settled} value.
     * Can be {@code null}.
     */
    public Boolean getSettled() {
        return getBoolean("settled");
    }

    /**
     * Get the {@code staytype} value.
     * Can be {@code null}.
     */
    public String getStaytype() {
        String res = getString(getCachedColumnIndexOrThrow("staytype"));
        return res;
    }

    /**
     * Get the {@code customerlanguage} value.
     * Can be {@code null}.
     */
    public String getCustomerLanguage(){
        String res  = getString(getCachedColumnIndexOrThrow("customerlanguage"));
        return res;
    }

    /**
     * Get the {@code stan} value.
     * Can be {@code null}.
     */
    public String getSTAN() {
        String res = getString(getCachedColumnIndexOrThrow("stan"));
        return res;
    }

    /**
     * Get the {@code processoroptions} value.
     * Can be {@code null}.
     */
    public String getProcessorOptions() {
        String res = getString(getCachedColumnIndexOrThrow("processoroptions"));
        return res;
    }
}
