/*
 * Builds filter conditions for the order amounts content URI and runs them through an Android
 * ContentResolver. Each filter method records one condition on a single column through a helper
 * inherited from AbstractSelection. It then returns this same object rather than a copy, so calls
 * chain and their conditions gather on the instance the caller already holds. The query overloads
 * hand uri(), sel() and args() to ContentResolver.query and wrap any non-null result in an
 * OrderamountsCursor. Filters must therefore be added before query is called.
 */
package co.belvino.os.contentproviders.orders.orderamounts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code orderamounts} table.
 */
public class OrderamountsSelection extends AbstractSelection<OrderamountsSelection> {
    /**
     * Every query overload in this class passes this value as the target URI, so the filters added
     * below always go to OrderamountsColumns.CONTENT_URI and to no other location.
     */
    @Override
    public Uri uri() {
        return OrderamountsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *   @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrderamountsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderamountsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at this moment, so the selection and its argument values
        // reflect only the filters added to this object before the call. A filter added afterwards
        // affects only a later query. projection and sortOrder are passed through unchanged, null
        // included.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null. That null goes back to the caller instead of
        // being wrapped, so callers must check the result before reading rows.
        if (cursor == null) return null;
        // Only a non-null cursor reaches this line. The wrapper is handed to the caller, who is
        // then responsible for closing it, as with any Android Cursor.
        return new OrderamountsCursor(cursor);
    }
    
    /**
     * Query the given content resolver using this selection.
     *   @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code OrderamountsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderamountsCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sortOrder, so row order is whatever the provider applies by
        // default.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * Equivalent to using {@code query(contentResolver, null)}.
     *     @return A {@code OrderamountsCursor} object, which is positioned before the first entry, or null.
     */
    public OrderamountsCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sortOrder, so every column is requested and rows
        // come back in the provider's default order.
        return query(contentResolver, null, null);
    }


    /**
     * Filters on the _id column. Unlike every other equality filter here it takes primitive longs,
     * so the array is converted with toObjectArray before addEquals sees it; for example id(3, 7)
     * starts from the long array {3, 7}. Primitive varargs also mean a null id cannot be passed.
     */
    public OrderamountsSelection id(long... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }


    /**
     * Text filters pass the caller's String array to addEquals exactly as given. An empty call
     * such as orderid() still reaches addEquals, with a zero-length array, and the base class
     * decides how that is rendered.
     */
    public OrderamountsSelection orderid(String... value) {
        addEquals("orderid", value);
        return this;
    }

    /**
     * Records the orderid values through addNotEquals instead of addEquals, with the varargs array
     * passed through unchanged.
     */
    public OrderamountsSelection orderidNot(String... value) {
        addNotEquals("orderid", value);
        return this;
    }

    /**
     * addLike receives the strings untouched. No wildcard characters are added here, so any
     * pattern characters must already be part of the values the caller passes.
     */
    public OrderamountsSelection orderidLike(String... value) {
        addLike("orderid", value);
        return this;
    }    public OrderamountsSelection currency(String... value) {
        addEquals("currency", value);
        return this;
    }

    /**
     * Like orderidNot, this passes the whole varargs array to addNotEquals for currency, so
     * several currencies can be supplied in one call.
     */
    public OrderamountsSelection currencyNot(String... value) {
        addNotEquals("currency", value);
        return this;
    }

    /**
     * Currency patterns are passed on verbatim, as in orderidLike.
     */
    public OrderamountsSelection currencyLike(String... value) {
        addLike("currency", value);
        return this;
    }    public OrderamountsSelection subtotal(Long... value) {
        addEquals("subtotal", value);
        return this;
    }

    /**
     * Shares the boxed Long varargs form of subtotal, so the same array rules apply; only the
     * helper differs, addNotEquals instead of addEquals.
     */
    public OrderamountsSelection subtotalNot(Long... value) {
        addNotEquals("subtotal", value);
        return this;
    }

    /**
     * Range filters take a single primitive long, so exactly one bound is recorded per call. For a
     * range, chain two calls: subtotalGtEq(100).subtotalLtEq(500) makes two add calls on subtotal
     * against the same object.
     */
    public OrderamountsSelection subtotalGt(long value) {
        addGreaterThan("subtotal", value);
        return this;
    }

    public OrderamountsSelection subtotalGtEq(long value) {
        addGreaterThanOrEquals("subtotal", value);
        return this;
    }

    /**
     * The upper-bound forms use addLessThan and addLessThanOrEquals, mirroring the two lower-bound
     * methods above, and each records one condition per call.
     */
    public OrderamountsSelection subtotalLt(long value) {
        addLessThan("subtotal", value);
        return this;
    }

    public OrderamountsSelection subtotalLtEq(long value) {
        addLessThanOrEquals("subtotal", value);
        return this;
    }    public OrderamountsSelection discounttotal(Long... value) {
        addEquals("discounttotal", value);
        return this;
    }

    public OrderamountsSelection discounttotalNot(Long... value) {
        addNotEquals("discounttotal", value);
        return this;
    }

    /**
     * Because the parameter is a primitive long, passing a Long that holds null throws
     * NullPointerException during unboxing before any condition is recorded, so callers holding
     * boxed values must check them first.
     */
    public OrderamountsSelection discounttotalGt(long value) {
        addGreaterThan("discounttotal", value);
        return this;
    }

    public OrderamountsSelection discounttotalGtEq(long value) {
        addGreaterThanOrEquals("discounttotal", value);
        return this;
    }

    public OrderamountsSelection discounttotalLt(long value) {
        addLessThan("discounttotal", value);
        return this;
    }

    public OrderamountsSelection discounttotalLtEq(long value) {
        addLessThanOrEquals("discounttotal", value);
        return this;
    }    public OrderamountsSelection taxtotal(Long... value) {
        addEquals("taxtotal", value);
        return this;
    }

    public OrderamountsSelection taxtotalNot(Long... value) {
        addNotEquals("taxtotal", value);
        return this;
    }

    public OrderamountsSelection taxtotalGt(long value) {
        addGreaterThan("taxtotal", value);
        return this;
    }

    public OrderamountsSelection taxtotalGtEq(long value) {
        addGreaterThanOrEquals("taxtotal", value);
        return this;
    }

    public OrderamountsSelection taxtotalLt(long value) {
        addLessThan("taxtotal", value);
        return this;
    }

    public OrderamountsSelection taxtotalLtEq(long value) {
        addLessThanOrEquals("taxtotal", value);
        return this;
    }    public OrderamountsSelection nettotal(Long... value) {
        addEquals("nettotal", value);
        return this;
    }

    public OrderamountsSelection nettotalNot(Long... value) {
        addNotEquals("nettotal", value);
        return this;
    }

    /**
     * A comparison on nettotal combined with one on subtotal in the same chain records two
     * separate conditions; no arithmetic between the columns is expressed by these helpers.
     */
    public OrderamountsSelection nettotalGt(long value) {
        addGreaterThan("nettotal", value);
        return this;
    }

    public OrderamountsSelection nettotalGtEq(long value) {
        addGreaterThanOrEquals("nettotal", value);
        return this;
    }

    public OrderamountsSelection nettotalLt(long value) {
        addLessThan("nettotal", value);
        return this;
    }

    public OrderamountsSelection nettotalLtEq(long value) {
        addLessThanOrEquals("nettotal", value);
        return this;
    }    public OrderamountsSelection authorizedtotalsTransactionamount(Long... value) {
        addEquals("authorizedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTransactionamountNot(Long... value) {
        addNotEquals("authorizedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTransactionamountGt(long value) {
        addGreaterThan("authorizedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTransactionamountGtEq(long value) {
        addGreaterThanOrEquals("authorizedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTransactionamountLt(long value) {
        addLessThan("authorizedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTransactionamountLtEq(long value) {
        addLessThanOrEquals("authorizedtotals_transactionamount", value);
        return this;
    }    public OrderamountsSelection authorizedtotalsOrderamount(Long... value) {
        addEquals("authorizedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsOrderamountNot(Long... value) {
        addNotEquals("authorizedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsOrderamountGt(long value) {
        addGreaterThan("authorizedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsOrderamountGtEq(long value) {
        addGreaterThanOrEquals("authorizedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsOrderamountLt(long value) {
        addLessThan("authorizedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsOrderamountLtEq(long value) {
        addLessThanOrEquals("authorizedtotals_orderamount", value);
        return this;
    }    public OrderamountsSelection authorizedtotalsTipamount(Long... value) {
        addEquals("authorizedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTipamountNot(Long... value) {
        addNotEquals("authorizedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTipamountGt(long value) {
        addGreaterThan("authorizedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTipamountGtEq(long value) {
        addGreaterThanOrEquals("authorizedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTipamountLt(long value) {
        addLessThan("authorizedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsTipamountLtEq(long value) {
        addLessThanOrEquals("authorizedtotals_tipamount", value);
        return this;
    }    public OrderamountsSelection authorizedtotalsCashbackamount(Long... value) {
        addEquals("authorizedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsCashbackamountNot(Long... value) {
        addNotEquals("authorizedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsCashbackamountGt(long value) {
        addGreaterThan("authorizedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsCashbackamountGtEq(long value) {
        addGreaterThanOrEquals("authorizedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsCashbackamountLt(long value) {
        addLessThan("authorizedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection authorizedtotalsCashbackamountLtEq(long value) {
        addLessThanOrEquals("authorizedtotals_cashbackamount", value);
        return this;
    }    public OrderamountsSelection capturedtotalsTransactionamount(Long... value) {
        addEquals("capturedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTransactionamountNot(Long... value) {
        addNotEquals("capturedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTransactionamountGt(long value) {
        addGreaterThan("capturedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTransactionamountGtEq(long value) {
        addGreaterThanOrEquals("capturedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTransactionamountLt(long value) {
        addLessThan("capturedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTransactionamountLtEq(long value) {
        addLessThanOrEquals("capturedtotals_transactionamount", value);
        return this;
    }    public OrderamountsSelection capturedtotalsOrderamount(Long... value) {
        addEquals("capturedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsOrderamountNot(Long... value) {
        addNotEquals("capturedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsOrderamountGt(long value) {
        addGreaterThan("capturedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsOrderamountGtEq(long value) {
        addGreaterThanOrEquals("capturedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsOrderamountLt(long value) {
        addLessThan("capturedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsOrderamountLtEq(long value) {
        addLessThanOrEquals("capturedtotals_orderamount", value);
        return this;
    }    public OrderamountsSelection capturedtotalsTipamount(Long... value) {
        addEquals("capturedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTipamountNot(Long... value) {
        addNotEquals("capturedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTipamountGt(long value) {
        addGreaterThan("capturedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTipamountGtEq(long value) {
        addGreaterThanOrEquals("capturedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTipamountLt(long value) {
        addLessThan("capturedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsTipamountLtEq(long value) {
        addLessThanOrEquals("capturedtotals_tipamount", value);
        return this;
    }    public OrderamountsSelection capturedtotalsCashbackamount(Long... value) {
        addEquals("capturedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsCashbackamountNot(Long... value) {
        addNotEquals("capturedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsCashbackamountGt(long value) {
        addGreaterThan("capturedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsCashbackamountGtEq(long value) {
        addGreaterThanOrEquals("capturedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsCashbackamountLt(long value) {
        addLessThan("capturedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection capturedtotalsCashbackamountLtEq(long value) {
        addLessThanOrEquals("capturedtotals_cashbackamount", value);
        return this;
    }    public OrderamountsSelection refundedtotalsTransactionamount(Long... value) {
        addEquals("refundedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTransactionamountNot(Long... value) {
        addNotEquals("refundedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTransactionamountGt(long value) {
        addGreaterThan("refundedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTransactionamountGtEq(long value) {
        addGreaterThanOrEquals("refundedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTransactionamountLt(long value) {
        addLessThan("refundedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTransactionamountLtEq(long value) {
        addLessThanOrEquals("refundedtotals_transactionamount", value);
        return this;
    }    public OrderamountsSelection refundedtotalsOrderamount(Long... value) {
        addEquals("refundedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsOrderamountNot(Long... value) {
        addNotEquals("refundedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsOrderamountGt(long value) {
        addGreaterThan("refundedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsOrderamountGtEq(long value) {
        addGreaterThanOrEquals("refundedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsOrderamountLt(long value) {
        addLessThan("refundedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsOrderamountLtEq(long value) {
        addLessThanOrEquals("refundedtotals_orderamount", value);
        return this;
    }    public OrderamountsSelection refundedtotalsTipamount(Long... value) {
        addEquals("refundedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTipamountNot(Long... value) {
        addNotEquals("refundedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTipamountGt(long value) {
        addGreaterThan("refundedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTipamountGtEq(long value) {
        addGreaterThanOrEquals("refundedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTipamountLt(long value) {
        addLessThan("refundedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsTipamountLtEq(long value) {
        addLessThanOrEquals("refundedtotals_tipamount", value);
        return this;
    }    public OrderamountsSelection refundedtotalsCashbackamount(Long... value) {
        addEquals("refundedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsCashbackamountNot(Long... value) {
        addNotEquals("refundedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsCashbackamountGt(long value) {
        addGreaterThan("refundedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsCashbackamountGtEq(long value) {
        addGreaterThanOrEquals("refundedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsCashbackamountLt(long value) {
        addLessThan("refundedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection refundedtotalsCashbackamountLtEq(long value) {
        addLessThanOrEquals("refundedtotals_cashbackamount", value);
        return this;
    }    public OrderamountsSelection savedtotalsTransactionamount(Long... value) {
        addEquals("savedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTransactionamountNot(Long... value) {
        addNotEquals("savedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTransactionamountGt(long value) {
        addGreaterThan("savedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTransactionamountGtEq(long value) {
        addGreaterThanOrEquals("savedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTransactionamountLt(long value) {
        addLessThan("savedtotals_transactionamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTransactionamountLtEq(long value) {
        addLessThanOrEquals("savedtotals_transactionamount", value);
        return this;
    }    public OrderamountsSelection savedtotalsOrderamount(Long... value) {
        addEquals("savedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsOrderamountNot(Long... value) {
        addNotEquals("savedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsOrderamountGt(long value) {
        addGreaterThan("savedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsOrderamountGtEq(long value) {
        addGreaterThanOrEquals("savedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsOrderamountLt(long value) {
        addLessThan("savedtotals_orderamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsOrderamountLtEq(long value) {
        addLessThanOrEquals("savedtotals_orderamount", value);
        return this;
    }    public OrderamountsSelection savedtotalsTipamount(Long... value) {
        addEquals("savedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTipamountNot(Long... value) {
        addNotEquals("savedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTipamountGt(long value) {
        addGreaterThan("savedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTipamountGtEq(long value) {
        addGreaterThanOrEquals("savedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTipamountLt(long value) {
        addLessThan("savedtotals_tipamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsTipamountLtEq(long value) {
        addLessThanOrEquals("savedtotals_tipamount", value);
        return this;
    }    public OrderamountsSelection savedtotalsCashbackamount(Long... value) {
        addEquals("savedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsCashbackamountNot(Long... value) {
        addNotEquals("savedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsCashbackamountGt(long value) {
        addGreaterThan("savedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsCashbackamountGtEq(long value) {
        addGreaterThanOrEquals("savedtotals_cashbackamount", value);
        return this;
    }

    public OrderamountsSelection savedtotalsCashbackamountLt(long value) {
        addLessThan("savedtotals_cashbackamount", value);
        return this;
    }

    /**
     * This is the last filter in the class. The groups run authorized, captured, refunded, saved,
     * each with transaction, order, tip and cashback amounts, and every method returns this so the
     * chain can end with a query call.
     */
    public OrderamountsSelection savedtotalsCashbackamountLtEq(long value) {
        addLessThanOrEquals("savedtotals_cashbackamount", value);
        return this;
    }}
