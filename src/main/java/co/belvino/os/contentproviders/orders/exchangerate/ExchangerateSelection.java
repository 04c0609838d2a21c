/*
 * Builds a filter over the exchangerate table by chaining condition methods. Each method passes a
 * column name and values to an add helper inherited from AbstractSelection and returns this. The
 * accumulated clause and arguments, read back through sel() and args(), feed query here and
 * ExchangerateContentValues.update, so conditions must be added before either call. query wraps
 * the resolver's Cursor in an ExchangerateCursor. Text columns get equals, not-equals and like
 * methods, while requestedat and the Long columns get ordered comparisons instead of like.
 */
package co.belvino.os.contentproviders.orders.exchangerate;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code exchangerate} table.
 */
public class ExchangerateSelection extends AbstractSelection<ExchangerateSelection> {
    @Override
    public Uri uri() {
        return ExchangerateColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ExchangerateCursor} object, which is positioned before the first entry, or null.
     */
    public ExchangerateCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at call time, so the same selection object can be queried
        // again after more conditions are chained on.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // Returning null here avoids wrapping a null cursor in an ExchangerateCursor; callers must
        // check the result before reading rows.
        if (cursor == null) return null;
        return new ExchangerateCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ExchangerateCursor} object, which is positioned before the first entry, or null.
     */
    public ExchangerateCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, leaving the order to the provider; pass
        // ExchangerateColumns.DEFAULT_ORDER to the three-argument form to sort by row id.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ExchangerateCursor} object, which is positioned before the first entry, or null.
     */
    public ExchangerateCursor query(ContentResolver contentResolver) {
        // Nulls both projection and sort order, so the projection is not narrowed and every
        // ExchangerateCursor getter can find its column.
        return query(contentResolver, null, null);
    }


    public ExchangerateSelection id(long... value) {
        // The primitive longs are boxed by toObjectArray before reaching addEquals, which
        // elsewhere receives object arrays; for example, id(3, 7) hands over [3L, 7L] for the _id
        // column.
        addEquals(ExchangerateColumns._ID, toObjectArray(value));
        return this;
    }


    public ExchangerateSelection transactionid(String... value) {
        // The varargs array reaches addEquals as is, including any null element or the empty array
        // from a call with no arguments.
        addEquals(ExchangerateColumns.TRANSACTIONID, value);
        return this;
    }

    public ExchangerateSelection transactionidNot(String... value) {
        addNotEquals(ExchangerateColumns.TRANSACTIONID, value);
        return this;
    }

    public ExchangerateSelection transactionidLike(String... value) {
        // The strings are handed to addLike as given; this class adds no wildcard characters
        // itself.
        addLike(ExchangerateColumns.TRANSACTIONID, value);
        return this;
    }


    public ExchangerateSelection requestedat(Date... value) {
        // Accepts Date values for the column that stores epoch milliseconds, while the Long
        // overload below takes raw millisecond values. requestedat(null) is ambiguous between the
        // two overloads and does not compile.
        addEquals(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedatNot(Date... value) {
        // Only a Date form of the not-equals check exists, so raw millisecond values must be
        // wrapped in a Date to exclude them.
        addNotEquals(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedat(Long... value) {
        addEquals(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedatAfter(Date value) {
        // Strict comparison through addGreaterThan: a row whose time equals value is excluded,
        // while requestedatAfterEq keeps it.
        addGreaterThan(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedatAfterEq(Date value) {
        addGreaterThanOrEquals(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedatBefore(Date value) {
        // Strict less-than; requestedatBeforeEq is the inclusive form.
        addLessThan(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }

    public ExchangerateSelection requestedatBeforeEq(Date value) {
        addLessThanOrEquals(ExchangerateColumns.REQUESTEDAT, value);
        return this;
    }


    public ExchangerateSelection businessid(String... value) {
        addEquals(ExchangerateColumns.BUSINESSID, value);
        return this;
    }

    public ExchangerateSelection businessidNot(String... value) {
        addNotEquals(ExchangerateColumns.BUSINESSID, value);
        return this;
    }

    public ExchangerateSelection businessidLike(String... value) {
        addLike(ExchangerateColumns.BUSINESSID, value);
        return this;
    }


    public ExchangerateSelection rate(Long... value) {
        // Equality takes boxed Long varargs, so a null element can be passed. The Gt, GtEq, Lt and
        // LtEq methods below take a primitive long and so never receive null.
        addEquals(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateSelection rateNot(Long... value) {
        addNotEquals(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateSelection rateGt(long value) {
        // For example, rateGt(100) asks addGreaterThan for rows whose stored rate exceeds 100,
        // without regard to rateprecision.
        addGreaterThan(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateSelection rateGtEq(long value) {
        addGreaterThanOrEquals(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateSelection rateLt(long value) {
        addLessThan(ExchangerateColumns.RATE, value);
        return this;
    }

    public ExchangerateSelection rateLtEq(long value) {
        addLessThanOrEquals(ExchangerateColumns.RATE, value);
        return this;
    }


    public ExchangerateSelection rateprecision(Long... value) {
        // rateprecision is filtered on its own stored number, independent of any rate condition.
        addEquals(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateSelection rateprecisionNot(Long... value) {
        addNotEquals(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateSelection rateprecisionGt(long value) {
        addGreaterThan(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateSelection rateprecisionGtEq(long value) {
        addGreaterThanOrEquals(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateSelection rateprecisionLt(long value) {
        addLessThan(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }

    public ExchangerateSelection rateprecisionLtEq(long value) {
        addLessThanOrEquals(ExchangerateColumns.RATEPRECISION, value);
        return this;
    }


    public ExchangerateSelection cardamount(Long... value) {
        // Card amount filters compare the stored Long values directly; no currency conversion with
        // rate is applied before comparing.
        addEquals(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateSelection cardamountNot(Long... value) {
        addNotEquals(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateSelection cardamountGt(long value) {
        addGreaterThan(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateSelection cardamountGtEq(long value) {
        addGreaterThanOrEquals(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateSelection cardamountLt(long value) {
        addLessThan(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }

    public ExchangerateSelection cardamountLtEq(long value) {
        addLessThanOrEquals(ExchangerateColumns.CARDAMOUNT, value);
        return this;
    }


    public ExchangerateSelection txnamount(Long... value) {
        addEquals(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }

    public ExchangerateSelection txnamountNot(Long... value) {
        addNotEquals(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }

    public ExchangerateSelection txnamountGt(long value) {
        addGreaterThan(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }

    public ExchangerateSelection txnamountGtEq(long value) {
        addGreaterThanOrEquals(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }

    public ExchangerateSelection txnamountLt(long value) {
        // Strict bound: txnamountLt(500) leaves out a row holding 500, which txnamountLtEq(500)
        // keeps.
        addLessThan(ExchangerateColumns.TXNAMOUNT, value);
        return this;

    }
    public ExchangerateSelection txnamountLtEq(long value) {
        addLessThanOrEquals(ExchangerateColumns.TXNAMOUNT, value);
        return this;
    }


    public ExchangerateSelection cardcurrency(String... value) {
        // Currency columns are text, so only equality, inequality and like are offered, with no
        // ordered comparisons.
        addEquals(ExchangerateColumns.CARDCURRENCY, value);
        return this;
    }

    public ExchangerateSelection cardcurrencyNot(String... value) {
        addNotEquals(ExchangerateColumns.CARDCURRENCY, value);
        return this;
    }

    public ExchangerateSelection cardcurrencyLike(String... value) {
        addLike(ExchangerateColumns.CARDCURRENCY, value);
        return this;
    }


    public ExchangerateSelection txncurrency(String... value) {
        addEquals(ExchangerateColumns.TXNCURRENCY, value);
        return this;
    }

    public ExchangerateSelection txncurrencyNot(String... value) {
        addNotEquals(ExchangerateColumns.TXNCURRENCY, value);
        return this;
    }

    public ExchangerateSelection txncurrencyLike(String... value) {
        addLike(ExchangerateColumns.TXNCURRENCY, value);
        return this;
    }


    public ExchangerateSelection provider(String... value) {
        addEquals(ExchangerateColumns.PROVIDER, value);
        return this;
    }

    public ExchangerateSelection providerNot(String... value) {
        addNotEquals(ExchangerateColumns.PROVIDER, value);
        return this;
    }

    public ExchangerateSelection providerLike(String... value) {
        addLike(ExchangerateColumns.PROVIDER, value);
        return this;
    }


    public ExchangerateSelection markuppercentage(String... value) {
        // markuppercentage is stored as text, so there are no numeric range methods for it, and a
        // like pattern is the only partial match available.
        addEquals(ExchangerateColumns.MARKUPPERCENTAGE, value);
        return this;
    }

    public ExchangerateSelection markuppercentageNot(String... value) {
        addNotEquals(ExchangerateColumns.MARKUPPERCENTAGE, value);
        return this;
    }

    public ExchangerateSelection markuppercentageLike(String... value) {
        addLike(ExchangerateColumns.MARKUPPERCENTAGE, value);
        return this;
    }


    public ExchangerateSelection disclaimer(String... value) {
        // disclaimer is a text column like the other string columns and gets the same three
        // filters.
        addEquals(ExchangerateColumns.DISCLAIMER, value);
        return this;
    }

    public ExchangerateSelection disclaimerNot(String... value) {
        addNotEquals(ExchangerateColumns.DISCLAIMER, value);
        return this;
    }

    public ExchangerateSelection disclaimerLike(String... value) {
        addLike(ExchangerateColumns.DISCLAIMER, value);
        return this;
    }

}
