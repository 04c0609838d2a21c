/*
 * Holds the reference id, Transaction and error for one transaction result. BelvinoBridge fills it
 * in onTransactionResult and serializes it with Gson, so these three field names become the keys
 * of the JSON the page receives.
 */
package com.garvavan.antroshell.belvino;

import co.belvino.api.model.Transaction;
import co.belvino.os.model.BelvinoError;

public class TransactionResult {

    private String referenceId;

    private Transaction transaction;

    private BelvinoError belvinoError;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public BelvinoError getBelvinoError() {
        return belvinoError;
    }

    public void setBelvinoError(BelvinoError belvinoError) {
        this.belvinoError = belvinoError;
    }
}
