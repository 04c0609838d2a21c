/*
 * Builds the column values for a processorresponses row and sends them to the content provider as
 * an update. Each put method writes one column into the inherited mContentValues and returns this,
 * so calls can be chained. update then pairs those values with the URI from uri() and with the SQL
 * clause and arguments of an optional ProcessorresponsesSelection. Most columns have a paired
 * ...Null method, the two transaction id setters reject null, and processedat accepts either a
 * Date or raw milliseconds.
 */
package co.belvino.os.contentproviders.orders.processorresponses;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Helper for updating {@code processorresponses} provider.
 */
public class ProcessorresponsesContentValues extends AbstractContentValues {


    /**
     * Points update at the processorresponses table URI under the shared orders authority.
     */
    @Override
    public Uri uri() {
        return ProcessorresponsesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, ProcessorresponsesSelection where) {
        // With where null, both selection and arguments reach the provider as null, so this call
        // applies no row filter; the result is the number of rows the resolver reports as changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }


    public ProcessorresponsesContentValues putTransactionid(String value) {
        // Null is refused with an IllegalArgumentException before anything is stored, so a failed
        // call does not alter the values already gathered.
        if (value == null) {
            throw new IllegalArgumentException(
                    "value for transactionid must not be null");
        }
        mContentValues.put(ProcessorresponsesColumns.TRANSACTIONID, value);
        return this;
    }

    public ProcessorresponsesContentValues putProcessorTransactionid(String value) {
        // Applies the same null rule as putTransactionid, here to the processor's own transaction
        // id column.
        if (value == null) {
            throw new IllegalArgumentException(
                    "value for transactionid must not be null");
        }
        mContentValues.put(ProcessorresponsesColumns.PROCESSOR_TRANSACTIONID, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatus(String value) {
        // Unlike the id setters, this accepts a null argument and stores it as is, giving the same
        // NULL as putStatusNull.
        mContentValues.put(ProcessorresponsesColumns.STATUS, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatusNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUS);
        return this;
    }

    public ProcessorresponsesContentValues putStatuscode(String value) {
        mContentValues.put(ProcessorresponsesColumns.STATUSCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatuscodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUSCODE);
        return this;
    }

    public ProcessorresponsesContentValues putStatusmessage(String value) {
        mContentValues.put(ProcessorresponsesColumns.STATUSMESSAGE, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatusmessageNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUSMESSAGE);
        return this;
    }

    public ProcessorresponsesContentValues putApprovalcode(String value) {
        mContentValues.put(ProcessorresponsesColumns.APPROVALCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putApprovalcodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.APPROVALCODE);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationcode(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationcodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationresponsecode(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationresponsecodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE);
        return this;
    }

    public ProcessorresponsesContentValues putApprovedamount(Long value) {
        // Amounts are kept as Long integers; a null Long is stored as NULL rather than throwing.
        mContentValues.put(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesContentValues putApprovedamountNull() {
        mContentValues.putNull(ProcessorresponsesColumns.APPROVEDAMOUNT);
        return this;
    }

    public ProcessorresponsesContentValues putRemainingbalance(Long value) {
        mContentValues.put(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesContentValues putRemainingbalanceNull() {
        mContentValues.putNull(ProcessorresponsesColumns.REMAININGBALANCE);
        return this;
    }

    public ProcessorresponsesContentValues putCvresult(String value) {
        mContentValues.put(ProcessorresponsesColumns.CVRESULT, value);
        return this;
    }

    public ProcessorresponsesContentValues putCvresultNull() {
        mContentValues.putNull(ProcessorresponsesColumns.CVRESULT);
        return this;
    }

    public ProcessorresponsesContentValues putEmvtags(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVTAGS, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvtagsNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVTAGS);
        return this;
    }

    public ProcessorresponsesContentValues putProviderVerification(String value) {
        // providerverification and retrievalreferencenum have no ...Null counterpart, so passing
        // null to their setters is the way to clear them.
        mContentValues.put(ProcessorresponsesColumns.PROVIDERVERIFICATION, value);
        return this;
    }

    public ProcessorresponsesContentValues putRetrievalRefNum(String value) {
        mContentValues.put(ProcessorresponsesColumns.RETRIEVALREFNUM, value);
        return this;
    }

    public ProcessorresponsesContentValues putProcessedAt(Date value) {
        // The Date is stored as epoch milliseconds from getTime(); for example, a Date one second
        // after the epoch becomes 1000. ProcessorresponsesCursor.getProcessedAt reads this column
        // back through getDate.
        mContentValues.put(ProcessorresponsesColumns.PROCESSEDAT, value == null ? null : value.getTime());
        return this;
    }

    /**
     * A literal putProcessedAt(null) would not compile, because it matches both the Date and the
     * Long overloads, so this method is how callers store NULL.
     */
    public ProcessorresponsesContentValues putProcessedAtNull() {
        mContentValues.putNull(ProcessorresponsesColumns.PROCESSEDAT);
        return this;
    }

    public ProcessorresponsesContentValues putProcessedAt(Long value) {
        // Takes milliseconds directly, which is the same form the Date overload produces from
        // getTime().
        mContentValues.put(ProcessorresponsesColumns.PROCESSEDAT, value);
        return this;
    }

}
