package co.belvino.os.contentproviders.orders.processorresponses;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code processorresponses} table.
 */
public class ProcessorresponsesCursor extends AbstractCursor {
    public ProcessorresponsesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Merchant's transaction id for this transacted charge in the local system. Not to be confused with the transactionId from the payment processor
     * itself ("processorTransactionId").
     */
    public String getTransactionid() {
        // Throws if the cursor's projection does not include transactionid.
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.TRANSACTIONID));
        return res;
    }


    public String getProcessorTransactionid() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.PROCESSOR_TRANSACTIONID));
        return res;
    }

    /**
     * Get the {@code status} value.
     * Can be {@code null}.
     */
    public String getStatus() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUS));
        return res;
    }

    /**
     * Response code from the payment processor informing of success of the transaction.
     */
    public String getStatuscode() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUSCODE));
        return res;
    }

    /**
     * Error message returned for the specified statusCode.
     * Can be {@code null}.
     */
    public String getStatusmessage() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUSMESSAGE));
        return res;
    }

    /**
     * Get the {@code approvalcode} value.
     * Can be {@code null}.
     */
    public String getApprovalcode() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.APPROVALCODE));
        return res;
    }

    /**
     * Get the {@code emvauthorizationcode} value.
     * Can be {@code null}.
     */
    public String getEmvauthorizationcode() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE));
        return res;
    }

    /**
     * Get the {@code emvauthorizationresponsecode} value.
     * Can be {@code null}.
     */
    public String getEmvauthorizationresponsecode() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE));
        return res;
    }

    /**
     * Get the {@code approvedamount} value.
     * Can be {@code null}.
     */
    public Long getApprovedamount() {
        // Returns null for an SQL NULL instead of 0, so a missing amount is not mistaken for a
        // zero approval.
        Long res = getLongOrNull(ProcessorresponsesColumns.APPROVEDAMOUNT);
        return res;
    }

    /**
     * Get the {@code remainingBalance} value.
     * Can be {@code null}.
     */
    public Long getRemainingbalance() {
        Long res = getLongOrNull(ProcessorresponsesColumns.REMAININGBALANCE);
        return res;
    }

    /**
     * Get the {@code cvresult} value.
     * Can be {@code null}.
     */
    public String getCvresult() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.CVRESULT));
        return res;
    }

    /**
     * Get the {@code emvtags} value.
     * Can be {@code null}.
     */
    public String getEmvtags() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVTAGS));
        return res;
    }

    public String getProviderVerification() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.PROVIDERVERIFICATION));
        return res;
    }

    public String getRetrievalRefNum() {
        String res = getString(getCachedColumnIndexOrThrow(ProcessorresponsesColumns.RETRIEVALREFNUM));
        return res;
    }

    /**
     * Get the {@code processedat} value.
     * Can be {@code null}.
     */
    public Date getProcessedAt() {
        // Read through the base date helper, which pairs with the epoch millisecond values written
        // by putProcessedAt.
        Date res = getDate(ProcessorresponsesColumns.PROCESSEDAT);
        return res;
    }
}
