/*
 * Collects column values for one orderamounts row in the inherited mContentValues through chained
 * put methods, each of which returns this. update then sends the collected values to this table's
 * content URI through a ContentResolver, restricted by an optional OrderamountsSelection. orderid
 * and currency refuse null. Every amount column has a Long setter and a matching ...Null setter
 * that stores an explicit SQL NULL. A column that no setter touched is absent from the values, so
 * update leaves it as it was.
 */
package co.belvino.os.contentproviders.orders.orderamounts;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code orderamounts} table.
 */
public class OrderamountsContentValues extends AbstractContentValues {
  /**
   * Supplies the table's URI to callers, including update below.
   */
  @Override
  public Uri uri() {
    return OrderamountsColumns.CONTENT_URI;
  }

  /**
   * Update row(s) using the values stored by this object and the given selection.
   *
   * @param contentResolver The content resolver to use.
   * @param where The selection to use (can be {@code null}).
   */
  public int update(ContentResolver contentResolver, OrderamountsSelection where) {
    // With a null where, both the selection and its args are null, so the update applies to every
    // row of the table. The result is the row count the provider reports. Only keys present in
    // values() are written; for example, after putSubtotal(500L) alone, only subtotal changes in
    // the matched rows.
    return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
  }

  /**
   * The check throws before mContentValues is touched, so a rejected call leaves previously set
   * values intact. There is no putOrderidNull, so orderid cannot be cleared through this class.
   */
  public OrderamountsContentValues putOrderid(String value) {
    if (value == null) throw new IllegalArgumentException("value for orderid must not be null");
    mContentValues.put(OrderamountsColumns.ORDERID, value);
    return this;
  }


  /**
   * Same null guard as orderid, with no Null variant; the currency value is stored as given, with
   * no format check.
   */
  public OrderamountsContentValues putCurrency(String value) {
    if (value == null) throw new IllegalArgumentException("value for currency must not be null");
    mContentValues.put(OrderamountsColumns.CURRENCY, value);
    return this;
  }


  /**
   * A null Long is not rejected here and is passed straight to ContentValues. Calls chain, e.g.
   * new OrderamountsContentValues().putOrderid(id).putSubtotal(1200L).
   */
  public OrderamountsContentValues putSubtotal(Long value) {
    mContentValues.put(OrderamountsColumns.SUBTOTAL, value);
    return this;
  }

  /**
   * ContentValues keeps one value per key, so the later call wins. putSubtotal(1200L) followed by
   * putSubtotalNull() writes NULL, and the reverse order writes 1200.
   */
  public OrderamountsContentValues putSubtotalNull() {
    mContentValues.putNull(OrderamountsColumns.SUBTOTAL);
    return this;
  }

  /**
   * The sign of the discount is stored as given; no check ties it to subtotal.
   */
  public OrderamountsContentValues putDiscounttotal(Long value) {
    mContentValues.put(OrderamountsColumns.DISCOUNTTOTAL, value);
    return this;
  }

  public OrderamountsContentValues putDiscounttotalNull() {
    mContentValues.putNull(OrderamountsColumns.DISCOUNTTOTAL);
    return this;
  }

  /**
   * Fee total is written as given, with no range check.
   */
  public OrderamountsContentValues putFeetotal(Long value) {
    mContentValues.put(OrderamountsColumns.FEETOTAL, value);
    return this;
  }

  public OrderamountsContentValues putFeetotalNull() {
    mContentValues.putNull(OrderamountsColumns.FEETOTAL);
    return this;
  }

  /**
   * Tax total is written as given, with no range check.
   */
  public OrderamountsContentValues putTaxtotal(Long value) {
    mContentValues.put(OrderamountsColumns.TAXTOTAL, value);
    return this;
  }

  public OrderamountsContentValues putTaxtotalNull() {
    mContentValues.putNull(OrderamountsColumns.TAXTOTAL);
    return this;
  }

  /**
   * No relation between the totals is enforced: nettotal is stored as passed, not derived from
   * subtotal, discount, fee and tax.
   */
  public OrderamountsContentValues putNettotal(Long value) {
    mContentValues.put(OrderamountsColumns.NETTOTAL, value);
    return this;
  }

  public OrderamountsContentValues putNettotalNull() {
    mContentValues.putNull(OrderamountsColumns.NETTOTAL);
    return this;
  }

  /**
   * Start of the authorized group: transaction, order, tip and cashback amounts, each with a Null
   * counterpart. The four captured, refunded, saved and voided groups below follow the same
   * pattern.
   */
  public OrderamountsContentValues putAuthorizedtotalsTransactionamount(Long value) {
    mContentValues.put(OrderamountsColumns.AUTHORIZEDTOTALS_TRANSACTIONAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsTransactionamountNull() {
    mContentValues.putNull(OrderamountsColumns.AUTHORIZEDTOTALS_TRANSACTIONAMOUNT);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsOrderamount(Long value) {
    mContentValues.put(OrderamountsColumns.AUTHORIZEDTOTALS_ORDERAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsOrderamountNull() {
    mContentValues.putNull(OrderamountsColumns.AUTHORIZEDTOTALS_ORDERAMOUNT);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsTipamount(Long value) {
    mContentValues.put(OrderamountsColumns.AUTHORIZEDTOTALS_TIPAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsTipamountNull() {
    mContentValues.putNull(OrderamountsColumns.AUTHORIZEDTOTALS_TIPAMOUNT);
    return this;
  }

  /**
   * Cashback is set on its own; nothing here sums tip and cashback into the transaction amount.
   */
  public OrderamountsContentValues putAuthorizedtotalsCashbackamount(Long value) {
    mContentValues.put(OrderamountsColumns.AUTHORIZEDTOTALS_CASHBACKAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putAuthorizedtotalsCashbackamountNull() {
    mContentValues.putNull(OrderamountsColumns.AUTHORIZEDTOTALS_CASHBACKAMOUNT);
    return this;
  }

  /**
   * Captured group; writes the capturedtotals_ prefixed columns independently of the authorized
   * values above.
   */
  public OrderamountsContentValues putCapturedtotalsTransactionamount(Long value) {
    mContentValues.put(OrderamountsColumns.CAPTUREDTOTALS_TRANSACTIONAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsTransactionamountNull() {
    mContentValues.putNull(OrderamountsColumns.CAPTUREDTOTALS_TRANSACTIONAMOUNT);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsOrderamount(Long value) {
    mContentValues.put(OrderamountsColumns.CAPTUREDTOTALS_ORDERAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsOrderamountNull() {
    mContentValues.putNull(OrderamountsColumns.CAPTUREDTOTALS_ORDERAMOUNT);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsTipamount(Long value) {
    mContentValues.put(OrderamountsColumns.CAPTUREDTOTALS_TIPAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsTipamountNull() {
    mContentValues.putNull(OrderamountsColumns.CAPTUREDTOTALS_TIPAMOUNT);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsCashbackamount(Long value) {
    mContentValues.put(OrderamountsColumns.CAPTUREDTOTALS_CASHBACKAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putCapturedtotalsCashbackamountNull() {
    mContentValues.putNull(OrderamountsColumns.CAPTUREDTOTALS_CASHBACKAMOUNT);
    return this;
  }

  /**
   * Refunded group; amounts are not compared against the captured amounts.
   */
  public OrderamountsContentValues putRefundedtotalsTransactionamount(Long value) {
    mContentValues.put(OrderamountsColumns.REFUNDEDTOTALS_TRANSACTIONAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsTransactionamountNull() {
    mContentValues.putNull(OrderamountsColumns.REFUNDEDTOTALS_TRANSACTIONAMOUNT);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsOrderamount(Long value) {
    mContentValues.put(OrderamountsColumns.REFUNDEDTOTALS_ORDERAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsOrderamountNull() {
    mContentValues.putNull(OrderamountsColumns.REFUNDEDTOTALS_ORDERAMOUNT);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsTipamount(Long value) {
    mContentValues.put(OrderamountsColumns.REFUNDEDTOTALS_TIPAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsTipamountNull() {
    mContentValues.putNull(OrderamountsColumns.REFUNDEDTOTALS_TIPAMOUNT);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsCashbackamount(Long value) {
    mContentValues.put(OrderamountsColumns.REFUNDEDTOTALS_CASHBACKAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putRefundedtotalsCashbackamountNull() {
    mContentValues.putNull(OrderamountsColumns.REFUNDEDTOTALS_CASHBACKAMOUNT);
    return this;
  }

  /**
   * Saved group; same four amounts and Null variants as the other groups.
   */
  public OrderamountsContentValues putSavedtotalsTransactionamount(Long value) {
    mContentValues.put(OrderamountsColumns.SAVEDTOTALS_TRANSACTIONAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsTransactionamountNull() {
    mContentValues.putNull(OrderamountsColumns.SAVEDTOTALS_TRANSACTIONAMOUNT);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsOrderamount(Long value) {
    mContentValues.put(OrderamountsColumns.SAVEDTOTALS_ORDERAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsOrderamountNull() {
    mContentValues.putNull(OrderamountsColumns.SAVEDTOTALS_ORDERAMOUNT);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsTipamount(Long value) {
    mContentValues.put(OrderamountsColumns.SAVEDTOTALS_TIPAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsTipamountNull() {
    mContentValues.putNull(OrderamountsColumns.SAVEDTOTALS_TIPAMOUNT);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsCashbackamount(Long value) {
    mContentValues.put(OrderamountsColumns.SAVEDTOTALS_CASHBACKAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putSavedtotalsCashbackamountNull() {
    mContentValues.putNull(OrderamountsColumns.SAVEDTOTALS_CASHBACKAMOUNT);
    return this;
  }

  /**
   * Voided group, the last of the five; same four amounts and Null variants.
   */
  public OrderamountsContentValues putVoidedtotalsTransactionamount(Long value) {
    mContentValues.put(OrderamountsColumns.VOIDEDTOTALS_TRANSACTIONAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsTransactionamountNull() {
    mContentValues.putNull(OrderamountsColumns.VOIDEDTOTALS_TRANSACTIONAMOUNT);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsOrderamount(Long value) {
    mContentValues.put(OrderamountsColumns.VOIDEDTOTALS_ORDERAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsOrderamountNull() {
    mContentValues.putNull(OrderamountsColumns.VOIDEDTOTALS_ORDERAMOUNT);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsTipamount(Long value) {
    mContentValues.put(OrderamountsColumns.VOIDEDTOTALS_TIPAMOUNT, value);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsTipamountNull() {
    mContentValues.putNull(OrderamountsColumns.VOIDEDTOTALS_TIPAMOUNT);
    return this;
  }

  public OrderamountsContentValues putVoidedtotalsCashbackamount(Long value) {
    mContentValues.put(OrderamountsColumns.VOIDEDTOTALS_CASHBACKAMOUNT, value);
    return this;
  }

  /**
   * Last Null setter. Like the others it puts an explicit NULL, unlike leaving the column unset,
   * which update would skip.
   */
  public OrderamountsContentValues putVoidedtotalsCashbackamountNull() {
    mContentValues.putNull(OrderamountsColumns.VOIDEDTOTALS_CASHBACKAMOUNT);
    return this;
  }
}
