/*
 * Builds filters on the cardagreement table and runs them as a ContentResolver query that returns
 * a CardagreementCursor. Each filter method adds one condition on a single column through an
 * inherited add helper and returns this, so conditions are chained before a query call. The query
 * then reads the accumulated sel() and args(). Date columns accept a Date or a raw millisecond
 * Long, version takes long bounds, and string columns get equality, inequality and LIKE filters.
 */
package co.belvino.os.contentproviders.orders.cardagreement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

import java.util.Date;

public class CardagreementSelection extends AbstractSelection<CardagreementSelection> {
  /**
   * query sends its request to this URI.
   */
  @Override
  public Uri uri() {
    return CardagreementColumns.CONTENT_URI;
  }

  /**
   * Returns null rather than a wrapper when the resolver yields no cursor, so callers must check
   * before iterating; otherwise the cursor is wrapped for typed column reads.
   */
  public CardagreementCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
    Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
    if (cursor == null) return null;
    return new CardagreementCursor(cursor);
  }

  /**
   * Delegates with a null sort order, leaving row order to the provider.
   */
  public CardagreementCursor query(ContentResolver contentResolver, String[] projection) {
    return query(contentResolver, projection, null);
  }

  /**
   * A null projection requests all columns under the ContentResolver contract, and the sort order
   * is also left null.
   */
  public CardagreementCursor query(ContentResolver contentResolver) {
    return query(contentResolver, null, null);
  }


  /**
   * Boxes the primitive long varargs with toObjectArray before adding the condition; the literal
   * "_id" equals CardagreementColumns._ID.
   */
  public CardagreementSelection id(long... value) {
    addEquals("_id", toObjectArray(value));
    return this;
  }

  /**
   * The Date and Long overloads both feed addEquals on the same column, so callers can pass either
   * a Date or a raw Long.
   */
  public CardagreementSelection createdat(Date... value) {
    addEquals(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection createdatNot(Date... value) {
    addNotEquals(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection createdat(Long... value) {
    addEquals(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  /**
   * After maps to addGreaterThan and Before to addLessThan; the Eq variants call the or-equals
   * helpers instead.
   */
  public CardagreementSelection createdatAfter(Date value) {
    addGreaterThan(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection createdatAfterEq(Date value) {
    addGreaterThanOrEquals(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection createdatBefore(Date value) {
    addLessThan(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection createdatBeforeEq(Date value) {
    addLessThanOrEquals(CardagreementColumns.CREATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedat(Date... value) {
    addEquals(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedatNot(Date... value) {
    addNotEquals(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedat(Long... value) {
    addEquals(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedatAfter(Date value) {
    addGreaterThan(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedatAfterEq(Date value) {
    addGreaterThanOrEquals(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedatBefore(Date value) {
    addLessThan(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  public CardagreementSelection updatedatBeforeEq(Date value) {
    addLessThanOrEquals(CardagreementColumns.UPDATED_AT, value);
    return this;
  }

  /**
   * Equality on version takes boxed Longs, while the Gt, GtEq, Lt and LtEq bounds below take a
   * primitive long, so a bound can never be null.
   */
  public CardagreementSelection version(Long... value) {
    addEquals(CardagreementColumns.VERSION, value);
    return this;
  }

  public CardagreementSelection versionNot(Long... value) {
    addNotEquals(CardagreementColumns.VERSION, value);
    return this;
  }

  public CardagreementSelection versionGt(long value) {
    addGreaterThan(CardagreementColumns.VERSION, value);
    return this;
  }

  public CardagreementSelection versionGtEq(long value) {
    addGreaterThanOrEquals(CardagreementColumns.VERSION, value);
    return this;
  }

  public CardagreementSelection versionLt(long value) {
    addLessThan(CardagreementColumns.VERSION, value);
    return this;
  }

  public CardagreementSelection versionLtEq(long value) {
    addLessThanOrEquals(CardagreementColumns.VERSION, value);
    return this;
  }

  /**
   * Agreement identifier filters target the id column, not the row key _id used by id().
   */
  public CardagreementSelection agreementid(String... value) {
    addEquals(CardagreementColumns.AGREEMENT_ID, value);
    return this;
  }

  public CardagreementSelection agreementidNot(String... value) {
    addNotEquals(CardagreementColumns.AGREEMENT_ID, value);
    return this;
  }

  public CardagreementSelection agreementidLike(String... value) {
    addLike(CardagreementColumns.AGREEMENT_ID, value);
    return this;
  }

  /**
   * Card filters target the CARDUUID column.
   */
  public CardagreementSelection cardid(String... value) {
    addEquals(CardagreementColumns.CARDUUID, value);
    return this;
  }

  public CardagreementSelection cardidNot(String... value) {
    addNotEquals(CardagreementColumns.CARDUUID, value);
    return this;
  }

  public CardagreementSelection cardidLike(String... value) {
    addLike(CardagreementColumns.CARDUUID, value);
    return this;
  }

  public CardagreementSelection businessid(String... value) {
    addEquals(CardagreementColumns.BUSINESS_ID, value);
    return this;
  }

  public CardagreementSelection businessidNot(String... value) {
    addNotEquals(CardagreementColumns.BUSINESS_ID, value);
    return this;
  }

  public CardagreementSelection businessidLike(String... value) {
    addLike(CardagreementColumns.BUSINESS_ID, value);
    return this;
  }

  /**
   * Agreement-date filters use AGREED_ON with the same Date and Long overloads as createdat.
   */
  public CardagreementSelection agreedonat(Date... value) {
    addEquals(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonNot(Date... value) {
    addNotEquals(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonat(Long... value) {
    addEquals(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonAfter(Date value) {
    addGreaterThan(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonAfterEq(Date value) {
    addGreaterThanOrEquals(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonBefore(Date value) {
    addLessThan(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  public CardagreementSelection agreedonBeforeEq(Date value) {
    addLessThanOrEquals(CardagreementColumns.AGREED_ON, value);
    return this;
  }

  /**
   * Decline-date filters, including the declinedAfter and declinedBefore range methods below, all
   * compare on DECLINED_ON.
   */
  public CardagreementSelection declinedonat(Date... value) {
    addEquals(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementSelection declinedonNot(Date... value) {
    addNotEquals(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementSelection declinedonat(Long... value) {
    addEquals(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  /**
   * Strict bound on DECLINED_ON; declinedAfterEq includes the bound itself.
   */
  public CardagreementSelection declinedAfter(Date value) {
    addGreaterThan(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementSelection declinedAfterEq(Date value) {
    addGreaterThanOrEquals(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementSelection declinedBefore(Date value) {
    addLessThan(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  public CardagreementSelection declinedBeforeEq(Date value) {
    addLessThanOrEquals(CardagreementColumns.DECLINED_ON, value);
    return this;
  }

  /**
   * The status and email filters follow the same equality, inequality and LIKE pattern on their
   * own columns.
   */
  public CardagreementSelection status(String... value) {
    addEquals(CardagreementColumns.STATUS, value);
    return this;
  }

  public CardagreementSelection statusNot(String... value) {
    addNotEquals(CardagreementColumns.STATUS, value);
    return this;
  }

  public CardagreementSelection statusLike(String... value) {
    addLike(CardagreementColumns.STATUS, value);
    return this;
  }

  public CardagreementSelection email(String... value) {
    addEquals(CardagreementColumns.EMAIL, value);
    return this;
  }

  /**
   * Inequality on EMAIL through addNotEquals, mirroring email().
   */
  public CardagreementSelection emailNot(String... value) {
    addNotEquals(CardagreementColumns.EMAIL, value);
    return this;
  }

  public CardagreementSelection emailLike(String... value) {
    addLike(CardagreementColumns.EMAIL, value);
    return this;
  }

}
