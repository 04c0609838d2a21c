/*
 * Plain holder of a price: a long amount with its currency string, both settable.
 */
package com.garvavan.antroshell.belvino;

/**
 * A plan's price in one currency.
 */
public class Amount {
    private long amount;
    private String currency;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
