/*
 * Collects column values for the exchangerate table through chained put calls, each writing one
 * column into the inherited mContentValues and returning this. update then sends those values to
 * ExchangerateColumns.CONTENT_URI through a ContentResolver, taking the WHERE clause and arguments
 * from an ExchangerateSelection. All puts must therefore come before update. Dates are stored as
 * epoch milliseconds.
 */
package co.belvino.os.contentproviders.orders.exchangerate;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code exchangerate} table.
 */
public class ExchangerateContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return ExchangerateColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, ExchangerateSelection where) {
        // A null where passes null for both selection and arguments instead of calling sel() or
        // args() on it. The returned int is the row count the provider reports. sel() and args()
        // are read once here, so conditions added to where afterwards do not affect this call.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public ExchangerateContentValues putTransactionid(String value) {
        // transactionid is the only column whose putter rejects null and that has no matching Null
        // method, so a null fails fast here before anything is stored.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(ExchangerateColumns.TRANSACTIONID, value);
        return this;
    }


    public ExchangerateContentValues putRequestedat(Date value) {
        // Stores the Date as its getTime() milliseconds; for example, new Date(1500) puts 1500L,
        // and a null Date is stored as null rather than throwing. A bare putRequestedat(null) does
        // not compile because both this and the Long overload match, so a cast or
        // putRequestedatNull is needed.
        mContentValues.put(ExchangerateColumns.REQUESTEDAT, value == null ? null : value.getTime());
        return this;
    }

    public ExchangerateContentValues putRequestedatNull() {
        mContentValues.putNull(ExchangerateColumns.REQUESTEDAT);
        return this;
    }

    public ExchangerateContentValues putRequestedat(Long value) {
        // Takes raw epoch milliseconds, the same form the Date overload writes, so both overloads
        // fill the column identically.
        mContentValues.put(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateContentValues putBusinessid(String value) {
        // Unlike putTransactionid, a null value is passed straight to put instead of being
        // rejected.
        mContentValues.put(ExchangerateColumns.BUSINESSID, value);
        return this;
    }

    public ExchangerateContentValues putBusinessidNull() {
        mContentValues.putNull(ExchangerateColumns.BUSINESSID);
        return this;
    }


    public ExchangerateContentValues putRate(Long value) {
        // Rate and its precision are separate Long columns; this putter stores the value as given
        // and does no scaling with rateprecision.
        mContentValues.put(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateContentValues putRateNull() {
        mContentValues.putNull(ExchangerateColumns.RATE);
        return this;
    }


    public ExchangerateContentValues putRateprecision(Long value) {
        mContentValues.put(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateContentValues putRateprecisionNull() {
        mContentValues.putNull(ExchangerateColumns.RATEPRECISION);
        return this;
    }


    /**
     * Amounts are stored as given; no conversion between card and transaction currency happens
     * here, even when a rate is set.
     */
    public ExchangerateContentValues putCardamount(Long value) {
        mContentValues.put(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateContentValues putCardamountNull() {
        mContentValues.putNull(ExchangerateColumns.CARDAMOUNT);
        return this;
    }


    public ExchangerateContentValues putTxnamount(Long value) {
        mContentValues.put(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }

    public ExchangerateContentValues putTxnamountNull() {
        mContentValues.putNull(ExchangerateColumns.TXNAMOUNT);
        return this;
    }

    public ExchangerateContentValues putCardcurrency(String value) {
        mContentValues.put(ExchangerateColumns.CARDCURRENCY, value);
        return this;
    }

    public ExchangerateContentValues putCardcurrencyNull() {
        mContentValues.putNull(ExchangerateColumns.CARDCURRENCY);
        return this;
    }

    public ExchangerateContentValues putTxncurrency(String value) {
        mContentValues.put(ExchangerateColumns.TXNCURRENCY, value);
        return this;
    }

    public ExchangerateContentValues putTxncurrencyNull() {
        mContentValues.putNull(ExchangerateColumns.TXNCURRENCY);
        return this;
    }

    public ExchangerateContentValues putProvider(String value) {
        mContentValues.put(ExchangerateColumns.PROVIDER, value);
        return this;
    }

    public ExchangerateContentValues putProviderNull() {
        mContentValues.putNull(ExchangerateColumns.PROVIDER);
        return this;
    }

    /**
     * The markup percentage is kept as a String rather than a number, so its format is whatever
     * the caller passes.
     */
    public ExchangerateContentValues putMarkuppercentage(String value) {
        mContentValues.put(ExchangerateColumns.MARKUPPERCENTAGE, value);
        return this;
    }

    public ExchangerateContentValues putMarkuppercentageNull() {
        mContentValues.putNull(ExchangerateColumns.MARKUPPERCENTAGE);
        return this;
    }

    public ExchangerateContentValues putDisclaimer(String value) {
        mContentValues.put(ExchangerateColumns.DISCLAIMER, value);
        return this;
    }

    public ExchangerateContentValues putDisclaimerNull() {
        mContentValues.putNull(ExchangerateColumns.DISCLAIMER);
        return this;
    }

}
