package co.belvino.os.contentproviders.orders.links;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code links} table.
 */
public class LinksContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return LinksColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, LinksSelection where) {
        // With a null selection every row under the links URI is updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Set the {@code linkedid} value.
     */
    public LinksContentValues putLinkedid(String value) {
        // Linkedid and href must be set to non-null values; there is no way to store NULL in them
        // through this class.
        if (value == null) throw new IllegalArgumentException("value for linkedid must not be null");
        mContentValues.put(LinksColumns.LINKEDID, value);
        return this;
    }


    /**
     * Set the {@code href} value.
     */
    public LinksContentValues putHref(String value) {
        if (value == null) throw new IllegalArgumentException("value for href must not be null");
        mContentValues.put(LinksColumns.HREF, value);
        return this;
    }

    /**
     * Set the {@code rel} value.
     * Can be {@code null}.
     */
    public LinksContentValues putRel(String value) {
        // Unlike linkedid and href, rel accepts null, which is stored as SQL NULL.
        mContentValues.put(LinksColumns.REL, value);
        return this;
    }

    public LinksContentValues putRelNull() {
        mContentValues.putNull(LinksColumns.REL);
        return this;
    }

    /**
     * Set the {@code method} value.
     * Can be {@code null}.
     */
    public LinksContentValues putMethod(String value) {
        mContentValues.put(LinksColumns.METHOD, value);
        return this;
    }

    public LinksContentValues putMethodNull() {
        mContentValues.putNull(LinksColumns.METHOD);
        return this;
    }
}
