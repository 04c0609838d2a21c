/*
 * Collects column values for the custom funding source table, through chained put methods that
 * each return this, and sends them to the provider. update applies whatever is in mContentValues
 * to the rows a CustomFundingSourceSelection picks. Three columns reject null with an exception;
 * the other three store null as given.
 */
package co.belvino.os.contentproviders.orders.customfundingsource;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

public class CustomFundingSourceContentValues extends AbstractContentValues {
	@Override
	public Uri uri() {
		return CustomFundingSourceColumns.CONTENT_URI;
	}
	
	public int update(ContentResolver contentResolver, CustomFundingSourceSelection where) {
		// A null where sends null for both the selection and its arguments, so no filter goes with
		// the call; the return value is the row count ContentResolver.update reports.
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}
	
	public CustomFundingSourceContentValues putTransactionid(String value) {
		// The check runs before any write, so a null leaves mContentValues unchanged.
		if(value==null){
			throw new IllegalArgumentException("value for transactionid must not be null");
		}
		mContentValues.put(CustomFundingSourceColumns.TRANSACTIONID, value);
		return this;
	}

	public CustomFundingSourceContentValues putProvider(String value) {
		if(value==null){
			throw new IllegalArgumentException("value for provider must not be null");
		}
		mContentValues.put(CustomFundingSourceColumns.PROVIDER, value);
		return this;
	}

	/**
	 * Unlike the transaction id, provider and account id setters, null is not rejected here and is
	 * stored as given.
	 */
	public CustomFundingSourceContentValues putName(String value) {
		mContentValues.put(CustomFundingSourceColumns.NAME, value);
		return this;
	}

	public CustomFundingSourceContentValues putProcessor(String value) {
		mContentValues.put(CustomFundingSourceColumns.PROCESSOR, value);
		return this;
	}

	public CustomFundingSourceContentValues putAccountId(String value) {
		if(value==null){
			throw new IllegalArgumentException("value for accountid must not be null");
		}
		mContentValues.put(CustomFundingSourceColumns.ACCOUNT_ID, value);
		return this;
	}

	public CustomFundingSourceContentValues putType(String value) {
		mContentValues.put(CustomFundingSourceColumns.TYPE, value);
		return this;
	}

	/**
	 * Clears the column explicitly; putType(null) stores the same null through put.
	 */
	public CustomFundingSourceContentValues putTypeNull() {
		mContentValues.putNull(CustomFundingSourceColumns.TYPE);
		return this;
	}


}
