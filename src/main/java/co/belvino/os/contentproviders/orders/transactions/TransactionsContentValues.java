/*
 * Builds the column values for one row of the transactions table and writes them through a
 * ContentResolver. Each put method stores one column in the inherited mContentValues under a fixed
 * key and returns this, so callers chain setters and finish with update. update sends values() to
 * the URI from uri(), filtered by a TransactionsSelection. The keys are the same column names
 * TransactionsCursor reads back. Date arguments are stored as epoch milliseconds, so both
 * overloads of a timestamp setter write the same form.
 */
package co.belvino.os.contentproviders.orders.transactions;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Setters may be called in any order before update. mContentValues holds one value per key, so a
 * later call for the same column replaces the earlier one: putStatus(s).putStatusNull() sends
 * status as NULL.
 */
public class TransactionsContentValues extends AbstractContentValues {
    /**
     * Uses the same TransactionsColumns.CONTENT_URI as TransactionsSelection, so an update and a
     * query built from the two classes address the same table.
     */
    @Override
    public Uri uri() {
        return TransactionsColumns.CONTENT_URI;
    }

    /**
     * Returns the row count that ContentResolver.update reports. Only the columns put before this
     * call are sent; any column never put is left out of the update. A null where sends a null
     * selection and null arguments, so no WHERE clause comes from this side. A non-null where
     * supplies the same sel() and args() pair that TransactionsSelection.query uses.
     */
    public int update(ContentResolver contentResolver, TransactionsSelection where) {
        return contentResolver.update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Converts the Date to epoch milliseconds with getTime(), so putCreatedat(new Date(1000)) and
     * putCreatedat(1000L) store the same value, 1000. A null Date is stored as NULL.
     */
    public TransactionsContentValues putCreatedat(Date value) {
        mContentValues.put("createdat", value == null ? null : value.getTime());
        return this;
    }


    /**
     * Needed because putCreatedat(null) does not compile: a bare null fits both the Date and the
     * Long overload, so the call is ambiguous.
     */
    public TransactionsContentValues putCreatedatNull() {
        mContentValues.putNull("createdat");
        return this;
    }

    /**
     * Takes epoch milliseconds directly, the same form the Date overload computes. A null Long is
     * stored as NULL.
     */
    public TransactionsContentValues putCreatedat(Long value) {
        mContentValues.put("createdat", value);
        return this;
    }

    /**
     * Same getTime() conversion as putCreatedat(Date), applied to the updatedat column.
     */
    public TransactionsContentValues putUpdatedat(Date value) {
        mContentValues.put("updatedat", value == null ? null : value.getTime());
        return this;
    }


    /**
     * Needed for the same reason as putCreatedatNull: putUpdatedat(null) is ambiguous between the
     * Date and Long overloads.
     */
    public TransactionsContentValues putUpdatedatNull() {
        mContentValues.putNull("updatedat");
        return this;
    }

    public TransactionsContentValues putUpdatedat(Long value) {
        mContentValues.put("updatedat", value);
        return this;
    }

    public TransactionsContentValues putCustomeruserid(Long value) {
        mContentValues.put("customeruserid", value);
        return this;
    }


    public TransactionsContentValues putCustomeruseridNull() {
        mContentValues.putNull("customeruserid");
        return this;
    }

    public TransactionsContentValues putParentid(String value) {
        mContentValues.put("parentid", value);
        return this;
    }


    public TransactionsContentValues putParentidNull() {
        mContentValues.putNull("parentid");
        return this;
    }

    /**
     * Unlike every other setter here, this one rejects null. It throws IllegalArgumentException
     * before touching mContentValues, so the builder is left unchanged and no NULL transactionid
     * is ever written through this method. The other setters pass null through and store SQL NULL.
     */
    public TransactionsContentValues putTransactionid(String value) {
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put("transactionid", value);
        return this;
    }


    public TransactionsContentValues putOrderid(String value) {
        mContentValues.put("orderid", value);
        return this;
    }


    public TransactionsContentValues putOrderidNull() {
        mContentValues.putNull("orderid");
        return this;
    }

    public TransactionsContentValues putTransactionnumber(String value) {
        mContentValues.put("transactionnumber", value);
        return this;
    }


    public TransactionsContentValues putTransactionnumberNull() {
        mContentValues.putNull("transactionnumber");
        return this;
    }

    public TransactionsContentValues putReceiptemailaddress(String value) {
        mContentValues.put("receiptemailaddress", value);
        return this;
    }


    public TransactionsContentValues putReceiptemailaddressNull() {
        mContentValues.putNull("receiptemailaddress");
        return this;
    }

    public TransactionsContentValues putStatus(String value) {
        mContentValues.put("status", value);
        return this;
    }


    public TransactionsContentValues putStatusNull() {
        mContentValues.putNull("status");
        return this;
    }

    public TransactionsContentValues putAction(String value) {
        mContentValues.put("action", value);
        return this;
    }


    public TransactionsContentValues putActionNull() {
        mContentValues.putNull("action");
        return this;
    }

    /**
     * Boolean setters pass the boxed value through unchanged, so a null argument stores NULL
     * exactly as the matching Null method does. TransactionsCursor reads these columns back with
     * getBoolean.
     */
    public TransactionsContentValues putSignaturecaptured(Boolean value) {
        mContentValues.put("signaturecaptured", value);
        return this;
    }


    public TransactionsContentValues putSignaturecapturedNull() {
        mContentValues.putNull("signaturecaptured");
        return this;
    }

    public TransactionsContentValues putSignatureRequired(Boolean value) {
        mContentValues.put("signaturerequired", value);
        return this;
    }


    public TransactionsContentValues putSignatureRequiredNull() {
        mContentValues.putNull("signaturerequired");
        return this;
    }

    public TransactionsContentValues putAuthonly(Boolean value) {
        mContentValues.put("authonly", value);
        return this;
    }


    public TransactionsContentValues putAuthonlyNull() {
        mContentValues.putNull("authonly");
        return this;
    }

    public TransactionsContentValues putAdjusted(Boolean value) {
        mContentValues.put("adjusted", value);
        return this;
    }


    public TransactionsContentValues putAdjustedNull() {
        mContentValues.putNull("adjusted");
        return this;
    }

    public TransactionsContentValues putPartiallyapproved(Boolean value) {
        mContentValues.put("partiallyapproved", value);
        return this;
    }


    public TransactionsContentValues putPartiallyapprovedNull() {
        mContentValues.putNull("partiallyapproved");
        return this;
    }

    public TransactionsContentValues putAmountsadjusted(Boolean value) {
        mContentValues.put("amountsadjusted", value);
        return this;
    }


    public TransactionsContentValues putAmountsadjustedNull() {
        mContentValues.putNull("amountsadjusted");
        return this;
    }

    /**
     * Stores the byte array under signature as a blob. TransactionsCursor.getSignature reads it
     * back with getBlob.
     */
    public TransactionsContentValues putSignature(byte[] value) {
        mContentValues.put("signature", value);
        return this;
    }


    public TransactionsContentValues putSignatureNull() {
        mContentValues.putNull("signature");
        return this;
    }

    public TransactionsContentValues putFundingsourcetype(String value) {
        mContentValues.put("fundingsourcetype", value);
        return this;
    }


    public TransactionsContentValues putFundingsourcetypeNull() {
        mContentValues.putNull("fundingsourcetype");
        return this;
    }

    public TransactionsContentValues putFundingsourceaccounttype(String value) {
        mContentValues.put("fundingsourceaccounttype", value);
        return this;
    }


    public TransactionsContentValues putFundingsourceaccounttypeNull() {
        mContentValues.putNull("fundingsourceaccounttype");
        return this;
    }

    public TransactionsContentValues putEntrymode(String value) {
        mContentValues.put("entrymode", value);
        return this;
    }


    public TransactionsContentValues putEntrymodeNull() {
        mContentValues.putNull("entrymode");
        return this;
    }

    public TransactionsContentValues putCustomerpresencestatus(String value) {
        mContentValues.put("customerpresencestatus", value);
        return this;
    }


    public TransactionsContentValues putCustomerpresencestatusNull() {
        mContentValues.putNull("customerpresencestatus");
        return this;
    }

    public TransactionsContentValues putNotes(String value) {
        mContentValues.put("notes", value);
        return this;
    }


    public TransactionsContentValues putNotesNull() {
        mContentValues.putNull("notes");
        return this;
    }

    public TransactionsContentValues putEmvdata(String value) {
        mContentValues.put("emvdata", value);
        return this;
    }


    public TransactionsContentValues putEmvdataNull() {
        mContentValues.putNull("emvdata");
        return this;
    }

    public TransactionsContentValues putDebit(Boolean value) {
        mContentValues.put("debit", value);
        return this;
    }


    public TransactionsContentValues putDebitNull() {
        mContentValues.putNull("debit");
        return this;
    }

    public TransactionsContentValues putVoided(Boolean value) {
        mContentValues.put("voided", value);
        return this;
    }

    /**
     * Writes the key actionVoid, the same name used by TransactionsCursor.getActionVoided and
     * TransactionsSelection.actionVoided. Renaming the column means changing all three.
     */
    public TransactionsContentValues putActionVoided(Boolean value) {
        mContentValues.put("actionVoid", value);
        return this;
    }

    /**
     * Writes reversalVoid. A null argument stores NULL, because the Boolean is passed through
     * unchanged.
     */
    public TransactionsContentValues putReversalVoid(Boolean value) {
        mContentValues.put("reversalVoid", value);
        return this;
    }

    public TransactionsContentValues putVoidedNull() {
        mContentValues.putNull("voided");
        return this;
    }

    public TransactionsContentValues putActionVoidedNull() {
        mContentValues.putNull("actionVoid");
        return this;
    }

    public TransactionsContentValues putSettled(Boolean value) {
        mContentValues.put("settled", value);
        return this;
    }


    public TransactionsContentValues putSettledNull() {
        mContentValues.putNull("settled");
        return this;
    }

    public TransactionsContentValues putStaytype(String value) {
        mContentValues.put("staytype", value);
        return this;
    }


    public TransactionsContentValues putStaytypeNull() {
        mContentValues.putNull("staytype");
        return this;
    }

    /**
     * The key is the lowercase customerlanguage, matching TransactionsCursor.getCustomerLanguage
     * and the customerLanguage filters in TransactionsSelection.
     */
    public TransactionsContentValues putCustomerLanguage(String value){
        mContentValues.put("customerlanguage", value);
        return this;
    }

    public TransactionsContentValues putCustomerLanguageNull(){
        mContentValues.putNull("customerlanguage");
        return this;
    }

    /**
     * The key is the lowercase stan, the same name the cursor getter and the selection filters
     * use.
     */
    public TransactionsContentValues putSTAN(String value) {
        mContentValues.put("stan", value);
        return this;
    }


    public TransactionsContentValues putSTANNull() {
        mContentValues.putNull("stan");
        return this;
    }

    public TransactionsContentValues putProcessorOptions(String value) {
        mContentValues.put("processoroptions", value);
        return this;
    }


    /**
     * Stores NULL under processoroptions, the same result as putProcessorOptions(null).
     */
    public TransactionsContentValues putProcessorOptionsull() {
        mContentValues.putNull("processoroptions");
        return this;
    }
}
