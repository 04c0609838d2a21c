/*
 * Gathers values for an avsresults row through chained put methods and writes them with
 * ContentResolver.update against the table's URI, filtered by an AvsresultsSelection. Each put
 * writes into the inherited content-values map and returns this. update reads that map when it
 * runs, so every put must come before it.
 */
package co.belvino.os.contentproviders.orders.avsresults;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code avsresults} table.
 */
public class AvsresultsContentValues extends AbstractContentValues {
	@Override
	public Uri uri() {
		return AvsresultsColumns.CONTENT_URI;
	}

	/**
	 * Update row(s) using the values stored by this object and the given selection.
	 *
	 * @param contentResolver The content resolver to use.
	 * @param where The selection to use (can be {@code null}).
	 */
	public int update(ContentResolver contentResolver, AvsresultsSelection where) {
		// A null where passes null for both the selection string and the arguments. Otherwise both
		// are read from the selection at this moment, and the resolver's reported row count is
		// returned.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}

	public AvsresultsContentValues putTransactionid(String value) {
		// transactionid is the only column here that refuses null. Leaving it unset means not
		// calling this method.
		if (value == null)
			throw new IllegalArgumentException("value for transactionid must not be null");
		mContentValues.put(AvsresultsColumns.TRANSACTIONID, value);
		return this;
	}

	public AvsresultsContentValues putActualresult(String value) {
		// A null String is stored as NULL, the same as calling putActualresultNull.
		mContentValues.put(AvsresultsColumns.ACTUALRESULT, value);
		return this;
	}

	public AvsresultsContentValues putActualresultNull() {
		mContentValues.putNull(AvsresultsColumns.ACTUALRESULT);
		return this;
	}

	public AvsresultsContentValues putAddressresult(String value) {
		mContentValues.put(AvsresultsColumns.ADDRESSRESULT, value);
		return this;
	}

	public AvsresultsContentValues putAddressresultNull() {
		mContentValues.putNull(AvsresultsColumns.ADDRESSRESULT);
		return this;
	}

	public AvsresultsContentValues putPostalcoderesult(String value) {
		mContentValues.put(AvsresultsColumns.POSTALCODERESULT, value);
		return this;
	}

	public AvsresultsContentValues putPostalcoderesultNull() {
		mContentValues.putNull(AvsresultsColumns.POSTALCODERESULT);
		return this;
	}

	public AvsresultsContentValues putStateresult(String value) {
		mContentValues.put(AvsresultsColumns.STATERESULT, value);
		return this;
	}

	public AvsresultsContentValues putStateresultNull() {
		mContentValues.putNull(AvsresultsColumns.STATERESULT);
		return this;
	}

	public AvsresultsContentValues putCountryresult(String value) {
		mContentValues.put(AvsresultsColumns.COUNTRYRESULT, value);
		return this;
	}

	public AvsresultsContentValues putCountryresultNull() {
		mContentValues.putNull(AvsresultsColumns.COUNTRYRESULT);
		return this;
	}

	public AvsresultsContentValues putPhoneresult(String value) {
		mContentValues.put(AvsresultsColumns.PHONERESULT, value);
		return this;
	}

	public AvsresultsContentValues putPhoneresultNull() {
		mContentValues.putNull(AvsresultsColumns.PHONERESULT);
		return this;
	}

	public AvsresultsContentValues putCardholdernameresult(String value) {
		mContentValues.put(AvsresultsColumns.CARDHOLDERNAMERESULT, value);
		return this;
	}

	public AvsresultsContentValues putCardholdernameresultNull() {
		mContentValues.putNull(AvsresultsColumns.CARDHOLDERNAMERESULT);
		return this;
	}

	public AvsresultsContentValues putCityresult(String value) {
		mContentValues.put(AvsresultsColumns.CITYRESULT, value);
		return this;
	}

	public AvsresultsContentValues putCityresultNull() {
		// An explicit null puts the column into the update set as NULL, unlike never calling a
		// put, which leaves the stored value untouched.
		mContentValues.putNull(AvsresultsColumns.CITYRESULT);
		return this;
	}
}
