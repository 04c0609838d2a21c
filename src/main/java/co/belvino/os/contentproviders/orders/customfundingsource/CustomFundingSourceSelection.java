/*
 * Builds filters on the custom funding source table and runs them as queries through a
 * ContentResolver. Each filter method passes a column and its values to a helper from
 * AbstractSelection and returns this, so calls chain, as in new
 * CustomFundingSourceSelection().provider(p).type(t).query(resolver). query hands sel() and args()
 * to the resolver and wraps the result in a CustomFundingSourceCursor. The same selection object
 * can also serve as the where argument of CustomFundingSourceContentValues.update.
 */
package co.belvino.os.contentproviders.orders.customfundingsource;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

public class CustomFundingSourceSelection extends AbstractSelection<CustomFundingSourceSelection> {
	@Override
	public Uri uri() {
		return CustomFundingSourceColumns.CONTENT_URI;
	}

    public CustomFundingSourceCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The URI comes from uri(), so this always queries the custom funding source table.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, and that null is passed back to the caller rather
        // than wrapped.
        if (cursor == null) {
            return null;
        }
        return new CustomFundingSourceCursor(cursor);
    }

    public CustomFundingSourceCursor query(ContentResolver contentResolver, String[] projection) {
        // Passing null for the sort order leaves the order to the provider.
        return query(contentResolver, projection, null);
    }

    public CustomFundingSourceCursor query(ContentResolver contentResolver) {
        // A null projection asks for all columns, which CustomFundingSourceColumns.hasColumns also
        // accepts.
        return query(contentResolver, null, null);
    }

	public CustomFundingSourceSelection id(long... value) {
		// Uses the literal "_id" rather than the constant; toObjectArray converts the primitive
		// longs to objects for addEquals.
		addEquals("_id", toObjectArray(value));
		return this;
	}

	

	/**
	 * Every value in the varargs goes to addEquals in a single call; the Not and Like variants
	 * below follow the same pattern with addNotEquals and addLike.
	 */
	public CustomFundingSourceSelection transactionid(String... value) {
		addEquals(CustomFundingSourceColumns.TRANSACTIONID, value);
		return this;
	}

	public CustomFundingSourceSelection transactionidNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.TRANSACTIONID, value);
		return this;
	}

	public CustomFundingSourceSelection transactionidLike(String... value) {
		addLike(CustomFundingSourceColumns.TRANSACTIONID, value);
		return this;
	}

	public CustomFundingSourceSelection provider(String... value) {
		addEquals(CustomFundingSourceColumns.PROVIDER, value);
		return this;
	}

	public CustomFundingSourceSelection providerNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.PROVIDER, value);
		return this;
	}

	public CustomFundingSourceSelection providerLike(String... value) {
		addLike(CustomFundingSourceColumns.PROVIDER, value);
		return this;
	}

	public CustomFundingSourceSelection name(String... value) {
		addEquals(CustomFundingSourceColumns.NAME, value);
		return this;
	}

	public CustomFundingSourceSelection nameNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.NAME, value);
		return this;
	}

	public CustomFundingSourceSelection nameLike(String... value) {
		addLike(CustomFundingSourceColumns.NAME, value);
		return this;
	}

	public CustomFundingSourceSelection processor(String... value) {
		addEquals(CustomFundingSourceColumns.PROCESSOR, value);
		return this;
	}

	public CustomFundingSourceSelection processorNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.PROCESSOR, value);
		return this;
	}

	public CustomFundingSourceSelection processorLike(String... value) {
		addLike(CustomFundingSourceColumns.PROCESSOR, value);
		return this;
	}

	/**
	 * The method is named accountid while the column constant is ACCOUNT_ID, whose value is
	 * "accountid".
	 */
	public CustomFundingSourceSelection accountid(String... value) {
		addEquals(CustomFundingSourceColumns.ACCOUNT_ID, value);
		return this;
	}

	public CustomFundingSourceSelection accountidNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.ACCOUNT_ID, value);
		return this;
	}

	public CustomFundingSourceSelection accountidLike(String... value) {
		addLike(CustomFundingSourceColumns.ACCOUNT_ID, value);
		return this;
	}

	/**
	 * String varargs, like every other column of this table; it offers no numeric comparisons.
	 */
	public CustomFundingSourceSelection type(String... value) {
		addEquals(CustomFundingSourceColumns.TYPE, value);
		return this;
	}

	public CustomFundingSourceSelection typeNot(String... value) {
		addNotEquals(CustomFundingSourceColumns.TYPE, value);
		return this;
	}

	public CustomFundingSourceSelection typeLike(String... value) {
		addLike(CustomFundingSourceColumns.TYPE, value);
		return this;
	}
}
