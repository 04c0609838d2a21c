/*
 * Collects column values for the cardagreement table as a fluent builder and applies them through
 * a ContentResolver update. Each put method writes into the inherited mContentValues and returns
 * the same instance so calls chain. update then sends values() to uri() with the selection's
 * clause and arguments. Date columns are stored as epoch milliseconds, and the string columns
 * refuse null.
 */
package co.belvino.os.contentproviders.orders.cardagreement;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

import java.util.Date;

public class CardagreementContentValues extends AbstractContentValues {

  /**
   * Points the inherited write logic at this table's content URI.
   */
  @Override
  public Uri uri() {
    return CardagreementColumns.CONTENT_URI;
  }


  /**
   * A null selection passes null for both the clause and its arguments, so the provider gets no
   * WHERE filter; the result is the resolver's count of updated rows.
   */
  public int update(ContentResolver contentResolver, CardagreementSelection where) {
    return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
        where == null ? null : where.args());
  }

  public CardagreementContentValues putCreatedat(Date value) {
    // Stores Date.getTime() milliseconds, so new Date(1500) is written as 1500; a null Date stores
    // null, with the same effect as putCreatedatNull.
    mContentValues.put(CardagreementColumns.CREATED_AT, value == null ? null : value.getTime());
    return this;
  }

  public CardagreementContentValues putCreatedatNull() {
    mContentValues.putNull(CardagreementColumns.CREATED_AT);
    return this;
  }

  /**
   * Takes an already converted millisecond value; a null Long is stored as null.
   */
  public CardagreementContentValues putCreatedat(Long value) {
    mContentValues.put(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementContentValues putUpdatedat(Date value) {
    mContentValues.put(CardagreementColumns.UPDATED_AT, value == null ? null : value.getTime());
    return this;
  }

  public CardagreementContentValues putUpdatedatNull() {
    mContentValues.putNull(CardagreementColumns.UPDATED_AT);
    return this;
  }

  public CardagreementContentValues putUpdatedat(Long value) {
    mContentValues.put(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementContentValues putAgreedon(Date value) {
    // Same millisecond conversion as the other date setters; AGREED_ON and DECLINED_ON each have
    // Date, Long and explicit-null forms.
    mContentValues.put(CardagreementColumns.AGREED_ON, value == null ? null : value.getTime());
    return this;
  }

  public CardagreementContentValues putAgreedonNull() {
    mContentValues.putNull(CardagreementColumns.AGREED_ON);
    return this;
  }

  public CardagreementContentValues putAgreedon(Long value) {
    mContentValues.put(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementContentValues putDeclinedon(Date value) {
    mContentValues.put(CardagreementColumns.DECLINED_ON, value == null ? null : value.getTime());
    return this;
  }

  public CardagreementContentValues putDeclinedonNull() {
    mContentValues.putNull(CardagreementColumns.DECLINED_ON);
    return this;
  }

  public CardagreementContentValues putDeclinedon(Long value) {
    mContentValues.put(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementContentValues putAgreementid(String value) {
    // Null is rejected with IllegalArgumentException before anything is written, so a failed call
    // leaves the collected values unchanged; the same holds for all five string setters.
    if (value == null) {
      throw new IllegalArgumentException("value for AGREEMENT_ID must not be null");
    }
    mContentValues.put(CardagreementColumns.AGREEMENT_ID, value);
    return this;
  }

  /**
   * Writes the CARDUUID column.
   */
  public CardagreementContentValues putCardid(String value) {
    if (value == null) {
      throw new IllegalArgumentException("value for CARD ID must not be null");
    }
    mContentValues.put(CardagreementColumns.CARDUUID, value);
    return this;
  }

  public CardagreementContentValues putBusinessid(String value) {
    if (value == null) {
      throw new IllegalArgumentException("value for Business must not be null");
    }
    mContentValues.put(CardagreementColumns.BUSINESS_ID, value);
    return this;
  }

  public CardagreementContentValues putStatus(String value) {
    if (value == null) {
      throw new IllegalArgumentException("value for " + CardagreementColumns.STATUS
          + " must not be null");
    }
    mContentValues.put(CardagreementColumns.STATUS, value);
    return this;
  }

  public CardagreementContentValues putEmail(String value) {
    if (value == null) {
      throw new IllegalArgumentException("value for " + CardagreementColumns.EMAIL
          + " must not be null");
    }
    mContentValues.put(CardagreementColumns.EMAIL, value);
    return this;
  }

  /**
   * Unlike the string setters, this has no null check, so passing null stores a null version.
   */
  public CardagreementContentValues putVersion(Long value) {
    mContentValues.put(CardagreementColumns.VERSION, value);
    return this;
  }
}
