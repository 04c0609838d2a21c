package co.belvino.os.contentproviders.orders.orderamounts;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code orderamounts} table.
 */
public class OrderamountsCursor extends AbstractCursor {
  /**
   * Wraps a cursor that must include the columns it reads. A getter whose column is missing fails
   * when it looks up the column index instead of returning null.
   */
  public OrderamountsCursor(Cursor cursor) {
    super(cursor);
  }

  /**
   * Get the {@code orderid} value.
   * Can be {@code null}.
   */
  public String getOrderid() {
    // The column index is cached after the first lookup, so repeated reads across rows skip the
    // name search. The lookup throws if orderid is absent from the projection.
    Integer index = getCachedColumnIndexOrThrow(OrderamountsColumns.ORDERID);
    // This returns null when the stored value is NULL, even though putOrderid never writes null.
    return getString(index);
  }

  /**
   * Get the {@code currency} value.
   * Can be {@code null}.
   */
  public String getCurrency() {
    // This reads the bare column name. A cursor built from FULL_PROJECTION works because the
    // "orderamounts." prefix is dropped from the result column names.
    Integer index = getCachedColumnIndexOrThrow(OrderamountsColumns.CURRENCY);
    return getString(index);
  }

  /**
   * Get the {@code subtotal} value.
   * Can be {@code null}.
   */
  public Long getSubtotal() {
    // A NULL column comes back as null, not 0, so callers must check for null before unboxing.
    Long res = getLongOrNull(OrderamountsColumns.SUBTOTAL);
    return res;
  }

  /**
   * Get the {@code discounttotal} value.
   * Can be {@code null}.
   */
  public Long getDiscounttotal() {
    Long res = getLongOrNull(OrderamountsColumns.DISCOUNTTOTAL);
    return res;
  }

  /**
   * Get the {@code feetotal} value.
   * Can be {@code null}.
   */
  public Long getFeetotal() {
    Long res = getLongOrNull(OrderamountsColumns.FEETOTAL);
    return res;
  }

  /**
   * Get the {@code taxtotal} value.
   * Can be {@code null}.
   */
  public Long getTaxtotal() {
    Long res = getLongOrNull(OrderamountsColumns.TAXTOTAL);
    return res;
  }

  /**
   * Get the {@code nettotal} value.
   * Can be {@code null}.
   */
  public Long getNettotal() {
    Long res = getLongOrNull(OrderamountsColumns.NETTOTAL);
    return res;
  }

  /**
   * Get the {@code authorizedtotals_transactionamount} value.
   * Can be {@code null}.
   */
  public Long getAuthorizedtotalsTransactionamount() {
    // Authorized, captured, refunded, saved and voided amounts are each read on their own. A NULL
    // in one group says nothing about the others.
    Long res = getLongOrNull(OrderamountsColumns.AUTHORIZEDTOTALS_TRANSACTIONAMOUNT);
    return res;
  }

  /**
   * Get the {@code authorizedtotals_orderamount} value.
   * Can be {@code null}.
   */
  public Long getAuthorizedtotalsOrderamount() {
    Long res = getLongOrNull(OrderamountsColumns.AUTHORIZEDTOTALS_ORDERAMOUNT);
    return res;
  }

  /**
   * Get the {@code authorizedtotals_tipamount} value.
   * Can be {@code null}.
   */
  public Long getAuthorizedtotalsTipamount() {
    Long res = getLongOrNull(OrderamountsColumns.AUTHORIZEDTOTALS_TIPAMOUNT);
    return res;
  }

  /**
   * Get the {@code authorizedtotals_cashbackamount} value.
   * Can be {@code null}.
   */
  public Long getAuthorizedtotalsCashbackamount() {
    Long res = getLongOrNull(OrderamountsColumns.AUTHORIZEDTOTALS_CASHBACKAMOUNT);
    return res;
  }

  /**
   * Get the {@code capturedtotals_transactionamount} value.
   * Can be {@code null}.
   */
  public Long getCapturedtotalsTransactionamount() {
    Long res = getLongOrNull(OrderamountsColumns.CAPTUREDTOTALS_TRANSACTIONAMOUNT);
    return res;
  }

  /**
   * Get the {@code capturedtotals_orderamount} value.
   * Can be {@code null}.
   */
  public Long getCapturedtotalsOrderamount() {
    Long res = getLongOrNull(OrderamountsColumns.CAPTUREDTOTALS_ORDERAMOUNT);
    return res;
  }

  /**
   * Get the {@code capturedtotals_tipamount} value.
   * Can be {@code null}.
   */
  public Long getCapturedtotalsTipamount() {
    Long res = getLongOrNull(OrderamountsColumns.CAPTUREDTOTALS_TIPAMOUNT);
    return res;
  }

  /**
   * Get the {@code capturedtotals_cashbackamount} value.
   * Can be {@code null}.
   */
  public Long getCapturedtotalsCashbackamount() {
    Long res = getLongOrNull(OrderamountsColumns.CAPTUREDTOTALS_CASHBACKAMOUNT);
    return res;
  }

  /**
   * Get the {@code refundedtotals_transactionamount} value.
   * Can be {@code null}.
   */
  public Long getRefundedtotalsTransactionamount() {
    Long res = getLongOrNull(OrderamountsColumns.REFUNDEDTOTALS_TRANSACTIONAMOUNT);
    return res;
  }

  /**
   * Get the {@code refundedtotals_orderamount} value.
   * Can be {@code null}.
   */
  public Long getRefundedtotalsOrderamount() {
    Long res = getLongOrNull(OrderamountsColumns.REFUNDEDTOTALS_ORDERAMOUNT);
    return res;
  }

  /**
   * Get the {@code refundedtotals_tipamount} value.
   * Can be {@code null}.
   */
  public Long getRefundedtotalsTipamount() {
    Long res = getLongOrNull(OrderamountsColumns.REFUNDEDTOTALS_TIPAMOUNT);
    return res;
  }

  /**
   * Get the {@code refundedtotals_cashbackamount} value.
   * Can be {@code null}.
   */
  public Long getRefundedtotalsCashbackamount() {
    Long res = getLongOrNull(OrderamountsColumns.REFUNDEDTOTALS_CASHBACKAMOUNT);
    return res;
  }

  /**
   * Get the {@code savedtotals_transactionamount} value.
   * Can be {@code null}.
   */
  public Long getSavedtotalsTransactionamount() {
    Long res = getLongOrNull(OrderamountsColumns.SAVEDTOTALS_TRANSACTIONAMOUNT);
    return res;
  }

  /**
   * Get the {@code savedtotals_orderamount} value.
   * Can be {@code null}.
   */
  public Long getSavedtotalsOrderamount() {
    Long res = getLongOrNull(OrderamountsColumns.SAVEDTOTALS_ORDERAMOUNT);
    return res;
  }

  /**
   * Get the {@code savedtotals_tipamount} value.
   * Can be {@code null}.
   */
  public Long getSavedtotalsTipamount() {
    Long res = getLongOrNull(OrderamountsColumns.SAVEDTOTALS_TIPAMOUNT);
    return res;
  }

  /**
   * Get the {@code savedtotals_cashbackamount} value.
   * Can be {@code null}.
   */
  public Long getSavedtotalsCashbackamount() {
    Long res = getLongOrNull(OrderamountsColumns.SAVEDTOTALS_CASHBACKAMOUNT);
    return res;
  }

  /**
   * Get the {@code voidedtotals_transactionamount} value.
   * Can be {@code null}.
   */
  public Long getVoidedtotalsTransactionamount() {
    // Voided amounts also come back as null when they were never set or were explicitly cleared,
    // and the two cases cannot be told apart.
    Long res = getLongOrNull(OrderamountsColumns.VOIDEDTOTALS_TRANSACTIONAMOUNT);
    return res;
  }

  /**
   * Get the {@code voidedtotals_orderamount} value.
   * Can be {@code null}.
   */
  public Long getVoidedtotalsOrderamount() {
    Long res = getLongOrNull(OrderamountsColumns.VOIDEDTOTALS_ORDERAMOUNT);
    return res;
  }

  /**
   * Get the {@code voidedtotals_tipamount} value.
   * Can be {@code null}.
   */
  public Long getVoidedtotalsTipamount() {
    Long res = getLongOrNull(OrderamountsColumns.VOIDEDTOTALS_TIPAMOUNT);
    return res;
  }

  /**
   * Get the {@code voidedtotals_cashbackamount} value.
   * Can be {@code null}.
   */
  public Long getVoidedtotalsCashbackamount() {
    Long res = getLongOrNull(OrderamountsColumns.VOIDEDTOTALS_CASHBACKAMOUNT);
    return res;
  }
}
