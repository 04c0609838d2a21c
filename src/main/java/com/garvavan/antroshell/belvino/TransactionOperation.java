/*
 * Holds one page request on a transaction as plain fields: which transaction, the reference id the
 * answer carries back, the amount and tips in cents, a debit-only flag and the PR tax split. Only
 * the id, reference and amount fields have setters; the other fields are read through getters
 * alone.
 */
package com.garvavan.antroshell.belvino;

/**
 * A page's request on a Belvino transaction: which transaction (and the page's reference for the
 * answer), the amounts in cents, and the PR tax split.
 */
public class TransactionOperation {

    private String transactionId;
    private String referenceId;
    /**
     * Boxed Longs, so a missing amount or tip stays null, and unboxing it into a long in a caller
     * throws.
     */
    private Long amount;
    private Long tipsAmount;
    private boolean debitOnly;
    private boolean isPR;
    /**
     * The three PR tax parts are strings, unlike the cent amounts above.
     */
    private String stateTaxAmount;
    private String reducedTaxAmount;
    private String municipalTaxAmount;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getTipsAmount() {
        return tipsAmount;
    }

    public void setTipsAmount(Long tipsAmount) {
        this.tipsAmount = tipsAmount;
    }

    public boolean getDebitOnly() {
        return debitOnly;
    }

    public boolean getIsPR() {
        return isPR;
    }

    public String getStateTaxAmount() {
        return stateTaxAmount;
    }

    public String getReducedTaxAmount() {
        return reducedTaxAmount;
    }

    public String getMunicipalTaxAmount() {
        return municipalTaxAmount;
    }
}
