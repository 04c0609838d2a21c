/*
 * Wraps a query Cursor and exposes each cardagreement column through a typed getter, keyed by the
 * names in CardagreementColumns.
 */
package co.belvino.os.contentproviders.orders.cardagreement;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

import java.util.Date;

public class CardagreementCursor extends AbstractCursor {
  /**
   * The getters read through the base class that receives this cursor.
   */
  public CardagreementCursor(Cursor cursor) {
    super(cursor);
  }

  public Date getCreatedat() {
    return getDate(CardagreementColumns.CREATED_AT);
  }

  public Date getUpdatedat() {
    return getDate(CardagreementColumns.UPDATED_AT);
  }

  /**
   * Reads AGREED_ON through the inherited date reader, like the other three Date getters.
   */
  public Date getAgreededOn() {
    return getDate(CardagreementColumns.AGREED_ON);
  }

  public Date getDeclinedOn() {
    return getDate(CardagreementColumns.DECLINED_ON);
  }

  /**
   * Each string getter gets the column index from the inherited cached lookup, then reads that
   * position as a String.
   */
  public String getBusinessID() {
    return getString(getCachedColumnIndexOrThrow(CardagreementColumns.BUSINESS_ID));
  }

  public String getAgreementId() {
    return getString(getCachedColumnIndexOrThrow(CardagreementColumns.AGREEMENT_ID));
  }

  public String getCardID() {
    return getString(getCachedColumnIndexOrThrow(CardagreementColumns.CARDUUID));
  }

  public String getStatus() {
    return getString(getCachedColumnIndexOrThrow(CardagreementColumns.STATUS));
  }

  public String getEmail() {
    return getString(getCachedColumnIndexOrThrow(CardagreementColumns.EMAIL));
  }

  /**
   * Kept boxed, so a null from getLongOrNull reaches the caller unchanged.
   */
  public Long getVersion() {
    Long res = getLongOrNull(CardagreementColumns.VERSION);
    return res;
  }
}
