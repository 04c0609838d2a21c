/*
 * Reads exchangerate rows from a wrapped Cursor, with one typed getter per column for the current
 * row. Text columns are read by resolving the index with getCachedColumnIndexOrThrow and calling
 * getString. The date and numeric columns instead pass the column name to the base helpers getDate
 * and getLongOrNull.
 */
package co.belvino.os.contentproviders.orders.exchangerate;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code exchangerate} table.
 */
public class ExchangerateCursor extends AbstractCursor {
    /**
     * Getters look columns up by name, so the wrapped cursor must come from a projection that
     * includes each column read, such as a null projection or FULL_PROJECTION.
     */
    public ExchangerateCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Transaction id.
     */
    public String getTransactionid() {
        String res = getString(getCachedColumnIndexOrThrow(ExchangerateColumns.TRANSACTIONID));
        return res;
    }

    /**
     * Time of request.
     */
    public Date getRequestedat() {
        // Reads the column that putRequestedat fills with epoch milliseconds.
        Date res = getDate(ExchangerateColumns.REQUESTEDAT);
        return res;
    }

    /**
     * Business id.
     */
    public String getBusinessid() {
        String res = getString(getCachedColumnIndexOrThrow(ExchangerateColumns.BUSINESSID));
        return res;
    }

    /**
     * Exchange rate.
     */
    public Long getRate() {
        // Because the return type is a boxed Long, assigning the result to a long unboxes it and
        // throws NullPointerException when the value is null; the same holds for the other Long
        // getters.
        Long res = getLongOrNull(ExchangerateColumns.RATE);
        return res;
    }

    /**
     * Rate precision.
     */
    public Long getRateprecision() {
        Long res = getLongOrNull(ExchangerateColumns.RATEPRECISION);
        return res;
    }

    /**
     * Amount in card currency.
     */
    public Long getCardamount() {
        Long res = getLongOrNull(ExchangerateColumns.CARDAMOUNT);
        return res;
    }

    /**
     * Amount in transaction currency.
     */
    public Long getTxnamount() {
        Long res = getLongOrNull(ExchangerateColumns.TXNAMOUNT);
        return res;
    }

    /**
     * Card currency
     */
    public String getCardcurrency() {
        String res = getString(getCachedColumnIndexOrThrow(ExchangerateColumns.CARDCURRENCY));
        return res;
    }

    /**
     * Transaction currency
     */
    public String getTxncurrency() {
        String res = getString(getCachedColumnIndexOrThrow(ExchangerateColumns.TXNCURRENCY));
        return res;
    }

    /**
     * Provider
     */
    public String getProvider() {
        return getString(getCachedColumnIndexOrThrow(ExchangerateColumns.PROVIDER));
    }

    /**
     * Markup percentage
     */
    public String getMarkuppercentage() {
        return getString(getCachedColumnIndexOrThrow(ExchangerateColumns.MARKUPPERCENTAGE));
    }

    /**
     * Disclaimer
     */
    public String getDisclaimer() {
        return getString(getCachedColumnIndexOrThrow(ExchangerateColumns.DISCLAIMER));
    }

}
