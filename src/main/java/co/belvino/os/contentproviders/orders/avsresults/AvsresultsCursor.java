package co.belvino.os.contentproviders.orders.avsresults;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code avsresults} table.
 */
public class AvsresultsCursor extends AbstractCursor {
	/**
	 * Wraps the given cursor. Column indexes are resolved by name once, then reused.
	 */
	public AvsresultsCursor(Cursor cursor) {
		super(cursor);
	}

	/**
	 * Get the {@code transactionid} value.
	 */
	public String getTransactionid() {
		// Throws when transactionid was not part of the query's projection.
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.TRANSACTIONID)));
		return res;
	}

	/**
	 * Get the {@code actualresult} value.
	 * Can be {@code null}.
	 */
	public String getActualresult() {
		// Each result getter returns null for SQL NULL and throws if its column was not requested.
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.ACTUALRESULT)));
		return res;
	}

	/**
	 * Get the {@code addressresult} value.
	 * Can be {@code null}.
	 */
	public String getAddressresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.ADDRESSRESULT)));
		return res;
	}

	/**
	 * Get the {@code postalcoderesult} value.
	 * Can be {@code null}.
	 */
	public String getPostalcoderesult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.POSTALCODERESULT)));
		return res;
	}

	/**
	 * Get the {@code stateresult} value.
	 * Can be {@code null}.
	 */
	public String getStateresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.STATERESULT)));
		return res;
	}

	/**
	 * Get the {@code countryresult} value.
	 * Can be {@code null}.
	 */
	public String getCountryresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.COUNTRYRESULT)));
		return res;
	}

	/**
	 * Get the {@code phoneresult} value.
	 * Can be {@code null}.
	 */
	public String getPhoneresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.PHONERESULT)));
		return res;
	}

	/**
	 * Get the {@code cardholdernameresult} value.
	 * Can be {@code null}.
	 */
	public String getCardholdernameresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.CARDHOLDERNAMERESULT)));
		return res;
	}

	/**
	 * Get the {@code cityresult} value.
	 * Can be {@code null}.
	 */
	public String getCityresult() {
		String res = getString(Integer.valueOf(getCachedColumnIndexOrThrow(AvsresultsColumns.CITYRESULT)));
		return res;
	}
}
