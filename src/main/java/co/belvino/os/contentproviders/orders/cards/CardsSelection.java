/*
 * Builds filter conditions over the cards table and runs them through a ContentResolver. Each
 * column method passes a column name and its values to an inherited add method and returns the
 * same object, so calls chain. The accumulated clause and arguments are read back through sel()
 * and args(). query hands uri(), the projection, that clause, its arguments and the sort order to
 * the resolver, then wraps the resulting cursor in a CardsCursor. CardsContentValues.update reads
 * the same sel() and args() pair when given a CardsSelection, so one selection can drive both a
 * read and an update of the same rows.
 */
package co.belvino.os.contentproviders.orders.cards;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code cards} table.
 */
public class CardsSelection extends AbstractSelection<CardsSelection> {
	/**
	 * Returns the same CONTENT_URI that CardsContentValues.uri() returns: the orders authority
	 * plus "/cards". Reads and writes built from these two classes therefore address the same
	 * table.
	 */
	@Override
	public Uri uri() {
		return CardsColumns.CONTENT_URI;
	}

	/**
	 * Query the given content resolver using this selection.
	 *
	 * @param contentResolver The content resolver to query.
	 * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
	 * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
	 *                  Passing null will use the default sort order, which may be unordered.
	 * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
	 */
	public CardsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
		// Projection and sortOrder pass to the resolver unchanged. A null projection asks for
		// every column, which CardsColumns.hasColumns also counts as touching this table.
		Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
		// A null cursor from the resolver is returned as null rather than wrapped, so callers must
		// check the result before calling any getter.
		if (cursor == null) return null;
		return new CardsCursor(cursor);
	}

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
     */
    public CardsCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sortOrder, so row order is whatever the provider applies by
        // default.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
     */
    public CardsCursor query(ContentResolver contentResolver) {
        // Null for both projection and sort order means every column in default order, the widest
        // form of the query.
        return query(contentResolver, null, null);
    }

    /** Primary key. */
    public CardsSelection id(long... value) {
        // The column is written as "_id", the value of BaseColumns._ID. The primitive long varargs
        // go through toObjectArray before reaching addEquals, whereas cardid passes its boxed Long
        // varargs as they are.
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * Each column gets a family of methods: the bare name goes to addEquals, Not goes to
     * addNotEquals and Like goes to addLike, while numeric columns add Gt, GtEq, Lt and LtEq
     * bounds. Each string literal must equal the matching CardsColumns constant, because the
     * provider sees only that text.
     */
    public CardsSelection transactionid(String... value) {
        addEquals("transactionid", value);
        return this;
    }

    public CardsSelection transactionidNot(String... value) {
        addNotEquals("transactionid", value);
        return this;
    }

    public CardsSelection transactionidLike(String... value) {
        addLike("transactionid", value);
        return this;
    }

    /**
     * Boxed Long varargs let one call such as cardid(5L, 7L) hand both values to a single
     * addEquals call. The bound methods below take a primitive long, so each accepts exactly one
     * non-null value.
     */
    public CardsSelection cardid(Long... value) {
        addEquals("cardid", value);
        return this;
    }

    public CardsSelection cardidNot(Long... value) {
        addNotEquals("cardid", value);
        return this;
    }

    /**
     * Gt and Lt are strict bounds and the Eq variants include the bound. Each bound is a separate
     * add call, so a range such as 10 < cardid <= 20 takes two chained calls:
     * cardidGt(10).cardidLtEq(20).
     */
    public CardsSelection cardidGt(long value) {
        addGreaterThan("cardid", value);
        return this;
    }

    public CardsSelection cardidGtEq(long value) {
        addGreaterThanOrEquals("cardid", value);
        return this;
    }

    public CardsSelection cardidLt(long value) {
        addLessThan("cardid", value);
        return this;
    }

    public CardsSelection cardidLtEq(long value) {
        addLessThanOrEquals("cardid", value);
        return this;
    }

    /**
     * number, numberfirst6, numberlast4, numbermasked and numberHashed are separate columns, so a
     * filter on one never reads another.
     */
    public CardsSelection number(String... value) {
        addEquals("number", value);
        return this;
    }

    public CardsSelection numberNot(String... value) {
        addNotEquals("number", value);
        return this;
    }

    public CardsSelection numberLike(String... value) {
        addLike("number", value);
        return this;
    }

    public CardsSelection numberfirst6(String... value) {
        addEquals("numberfirst6", value);
        return this;
    }

    public CardsSelection numberfirst6Not(String... value) {
        addNotEquals("numberfirst6", value);
        return this;
    }

    public CardsSelection numberfirst6Like(String... value) {
        addLike("numberfirst6", value);
        return this;
    }

    public CardsSelection numberlast4(String... value) {
        addEquals("numberlast4", value);
        return this;
    }

    public CardsSelection numberlast4Not(String... value) {
        addNotEquals("numberlast4", value);
        return this;
    }

    public CardsSelection numberlast4Like(String... value) {
        addLike("numberlast4", value);
        return this;
    }

    public CardsSelection numbermasked(String... value) {
        addEquals("numbermasked", value);
        return this;
    }

    public CardsSelection numbermaskedNot(String... value) {
        addNotEquals("numbermasked", value);
        return this;
    }

    public CardsSelection numbermaskedLike(String... value) {
        addLike("numbermasked", value);
        return this;
    }

    /**
     * The literal is "numberHashed" with a capital H, matching CardsColumns.NUMBERHASHED even
     * though the method name is all lower case. The two spellings must stay in step.
     */
    public CardsSelection numberhashed(String... value) {
        addEquals("numberHashed", value);
        return this;
    }

    public CardsSelection numberhashedNot(String... value) {
        addNotEquals("numberHashed", value);
        return this;
    }

    public CardsSelection numberhashedLike(String... value) {
        addLike("numberHashed", value);
        return this;
    }

    public CardsSelection cardholderfirstname(String... value) {
        addEquals("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderfirstnameNot(String... value) {
        addNotEquals("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderfirstnameLike(String... value) {
        addLike("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderlastname(String... value) {
        addEquals("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderlastnameNot(String... value) {
        addNotEquals("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderlastnameLike(String... value) {
        addLike("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderfullname(String... value) {
        addEquals("cardholderfullname", value);
        return this;
    }

    public CardsSelection cardholderfullnameNot(String... value) {
        addNotEquals("cardholderfullname", value);
        return this;
    }

    public CardsSelection cardholderfullnameLike(String... value) {
        addLike("cardholderfullname", value);
        return this;
    }

    public CardsSelection sequencenumber(String... value) {
        addEquals("sequencenumber", value);
        return this;
    }

    public CardsSelection sequencenumberNot(String... value) {
        addNotEquals("sequencenumber", value);
        return this;
    }

    public CardsSelection sequencenumberLike(String... value) {
        addLike("sequencenumber", value);
        return this;
    }

    public CardsSelection servicecode(String... value) {
        addEquals("servicecode", value);
        return this;
    }

    public CardsSelection servicecodeNot(String... value) {
        addNotEquals("servicecode", value);
        return this;
    }

    public CardsSelection servicecodeLike(String... value) {
        addLike("servicecode", value);
        return this;
    }

    /**
     * Takes boxed Integer varargs for equality, while the bounds below take a primitive int, as
     * with cardid.
     */
    public CardsSelection expirationmonth(Integer... value) {
        addEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthNot(Integer... value) {
        addNotEquals("expirationmonth", value);
        return this;
    }

    /**
     * Month and year are separate integer columns, so a month bound alone applies across every
     * year. An expiry window needs conditions on both, for instance expirationyearGtEq(y) together
     * with expirationmonthGt(m).
     */
    public CardsSelection expirationmonthGt(int value) {
        addGreaterThan("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthGtEq(int value) {
        addGreaterThanOrEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthLt(int value) {
        addLessThan("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthLtEq(int value) {
        addLessThanOrEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationyear(Integer... value) {
        addEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearNot(Integer... value) {
        addNotEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearGt(int value) {
        addGreaterThan("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearGtEq(int value) {
        addGreaterThanOrEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearLt(int value) {
        addLessThan("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearLtEq(int value) {
        addLessThanOrEquals("expirationyear", value);
        return this;
    }

    public CardsSelection type(String... value) {
        addEquals("type", value);
        return this;
    }

    public CardsSelection typeNot(String... value) {
        addNotEquals("type", value);
        return this;
    }

    public CardsSelection typeLike(String... value) {
        addLike("type", value);
        return this;
    }

    public CardsSelection status(String... value) {
        addEquals("status", value);
        return this;
    }

    public CardsSelection statusNot(String... value) {
        addNotEquals("status", value);
        return this;
    }

    public CardsSelection statusLike(String... value) {
        addLike("status", value);
        return this;
    }

    /**
     * Matches the "carduuid" column, which CardsCursor reads through getCardUUID. The order in
     * which these methods are declared has no bearing on the SQL; only the order of calls does.
     */
    public CardsSelection carduuid(String... value) {
        addEquals("carduuid", value);
        return this;
    }

    public CardsSelection carduuidNot(String... value) {
        addNotEquals("carduuid", value);
        return this;
    }

    public CardsSelection carduuidLike(String... value) {
        addLike("carduuid", value);
        return this;
    }
}
