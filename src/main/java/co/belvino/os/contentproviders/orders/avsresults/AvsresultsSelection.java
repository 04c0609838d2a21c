/*
 * Builds a filter over the avsresults table from chained condition methods. Each method hands a
 * column name and its values to an inherited add helper and returns this. The resulting selection
 * string and arguments, read through sel() and args(), drive query here and update in
 * AvsresultsContentValues. query wraps the provider's cursor in an AvsresultsCursor for typed
 * reads, and every condition must be added before the selection is used.
 */
package co.belvino.os.contentproviders.orders.avsresults;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code avsresults} table.
 */
public class AvsresultsSelection extends AbstractSelection<AvsresultsSelection> {
	@Override
	public Uri uri() {
		// Shares the URI used by AvsresultsContentValues, so a selection built here targets the
		// same rows an update would change.
		return AvsresultsColumns.CONTENT_URI;
	}

	/**
	 * Query the given content resolver using this selection.
	 *
	 * @param contentResolver The content resolver to query.
	 * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
	 * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
	 * @return A {@code AvsresultsCursor} object, which is positioned before the first entry, or null.
	 */
	public AvsresultsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
		// The selection is read at this call, so conditions added later do not apply to the
		// returned cursor.
		Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
		// A null cursor from the resolver, for example when the provider fails, is returned as
		// null rather than wrapped.
		if (cursor == null) return null;
		return new AvsresultsCursor(cursor);
	}
	
	public AvsresultsCursor query(ContentResolver contentResolver, String[] projection) {
		// Delegates with a null sort order, which keeps the provider's default row order.
		return query(contentResolver, projection, null);
	}

	public AvsresultsCursor query(ContentResolver contentResolver) {
		return query(contentResolver, null, null);
	}


	public AvsresultsSelection id(long... value) {
		// toObjectArray boxes the primitive ids so they can go to the generic addEquals. For
		// example, id(4, 9) passes two boxed longs for _id.
		addEquals(AvsresultsColumns._ID, toObjectArray(value));
		return this;
	}


	public AvsresultsSelection transactionid(String... value) {
		// Each varargs String is one value for the condition. The Not and Like forms pass the same
		// values to their matching helpers.
		addEquals(AvsresultsColumns.TRANSACTIONID, value);
		return this;
	}

	public AvsresultsSelection transactionidNot(String... value) {
		addNotEquals(AvsresultsColumns.TRANSACTIONID, value);
		return this;
	}

	public AvsresultsSelection transactionidLike(String... value) {
		addLike(AvsresultsColumns.TRANSACTIONID, value);
		return this;
	}

	public AvsresultsSelection actualresult(String... value) {
		addEquals(AvsresultsColumns.ACTUALRESULT, value);
		return this;
	}

	public AvsresultsSelection actualresultNot(String... value) {
		addNotEquals(AvsresultsColumns.ACTUALRESULT, value);
		return this;
	}

	public AvsresultsSelection actualresultLike(String... value) {
		addLike(AvsresultsColumns.ACTUALRESULT, value);
		return this;
	}

	public AvsresultsSelection addressresult(String... value) {
		addEquals(AvsresultsColumns.ADDRESSRESULT, value);
		return this;
	}

	public AvsresultsSelection addressresultNot(String... value) {
		addNotEquals(AvsresultsColumns.ADDRESSRESULT, value);
		return this;
	}

	public AvsresultsSelection addressresultLike(String... value) {
		addLike(AvsresultsColumns.ADDRESSRESULT, value);
		return this;
	}

	public AvsresultsSelection postalcoderesult(String... value) {
		addEquals(AvsresultsColumns.POSTALCODERESULT, value);
		return this;
	}

	public AvsresultsSelection postalcoderesultNot(String... value) {
		addNotEquals(AvsresultsColumns.POSTALCODERESULT, value);
		return this;
	}

	public AvsresultsSelection postalcoderesultLike(String... value) {
		addLike(AvsresultsColumns.POSTALCODERESULT, value);
		return this;
	}

	public AvsresultsSelection stateresult(String... value) {
		addEquals(AvsresultsColumns.STATERESULT, value);
		return this;
	}

	public AvsresultsSelection stateresultNot(String... value) {
		addNotEquals(AvsresultsColumns.STATERESULT, value);
		return this;
	}

	public AvsresultsSelection stateresultLike(String... value) {
		addLike(AvsresultsColumns.STATERESULT, value);
		return this;
	}

	public AvsresultsSelection countryresult(String... value) {
		addEquals(AvsresultsColumns.COUNTRYRESULT, value);
		return this;
	}

	public AvsresultsSelection countryresultNot(String... value) {
		addNotEquals(AvsresultsColumns.COUNTRYRESULT, value);
		return this;
	}

	public AvsresultsSelection countryresultLike(String... value) {
		addLike(AvsresultsColumns.COUNTRYRESULT, value);
		return this;
	}

	public AvsresultsSelection phoneresult(String... value) {
		addEquals(AvsresultsColumns.PHONERESULT, value);
		return this;
	}

	public AvsresultsSelection phoneresultNot(String... value) {
		addNotEquals(AvsresultsColumns.PHONERESULT, value);
		return this;
	}

	public AvsresultsSelection phoneresultLike(String... value) {
		addLike(AvsresultsColumns.PHONERESULT, value);
		return this;
	}

	public AvsresultsSelection cardholdernameresult(String... value) {
		addEquals(AvsresultsColumns.CARDHOLDERNAMERESULT, value);
		return this;
	}

	public AvsresultsSelection cardholdernameresultNot(String... value) {
		addNotEquals(AvsresultsColumns.CARDHOLDERNAMERESULT, value);
		return this;
	}

	public AvsresultsSelection cardholdernameresultLike(String... value) {
		addLike(AvsresultsColumns.CARDHOLDERNAMERESULT, value);
		return this;
	}

	public AvsresultsSelection cityresult(String... value) {
		addEquals(AvsresultsColumns.CITYRESULT, value);
		return this;
	}

	public AvsresultsSelection cityresultNot(String... value) {
		addNotEquals(AvsresultsColumns.CITYRESULT, value);
		return this;
	}

	public AvsresultsSelection cityresultLike(String... value) {
		// Every non-key column of this table has equals, not-equals and like filters in this
		// class, all on text values. _id has only the equals form.
		addLike(AvsresultsColumns.CITYRESULT, value);
		return this;
	}

}
