/*
 * Accumulates values for selectablevariations rows through chainable put methods that write the
 * inherited mContentValues and return this. update applies them at CONTENT_URI under an optional
 * SelectablevariationsSelection.
 */
package co.belvino.os.contentproviders.products.selectablevariations;

import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.ATTRIBUTE;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.CARDINALITY;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.CONTENT_URI;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.LINKEDSKU;
import static co.belvino.os.contentproviders.products.selectablevariations.SelectablevariationsColumns.VALUES;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

public class SelectablevariationsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be <code>null</code>).
     */
    public int update(ContentResolver contentResolver, SelectablevariationsSelection where) {
        // A null selection yields a null where clause and null arguments, so the provider applies
        // no filter. The result is the row count from the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public SelectablevariationsContentValues putLinkedsku(String value) {
        // linkedsku must not be null. This throws IllegalArgumentException before storing
        // anything, and there is no null setter for it.
        if (value == null) throw new IllegalArgumentException("value for linkedsku must not be null");
        mContentValues.put(LINKEDSKU, value);
        return this;
    }


    public SelectablevariationsContentValues putAttribute(String value) {
        // Null is accepted and stored as null, matching putAttributeNull.
        mContentValues.put(ATTRIBUTE, value);
        return this;
    }

    public SelectablevariationsContentValues putAttributeNull() {
        mContentValues.putNull(ATTRIBUTE);
        return this;
    }

    public SelectablevariationsContentValues putValue(String value) {
        // Although the setter is named putValue, it writes the VALUES constant, so the column set
        // is values_list. putValueNull clears the same column.
        mContentValues.put(VALUES, value);
        return this;
    }

    public SelectablevariationsContentValues putValueNull() {
        mContentValues.putNull(VALUES);
        return this;
    }

    public SelectablevariationsContentValues putCardinality(String value) {
        // cardinality is stored as a String, not a number, and the cursor reads it back as a
        // String. Null is accepted here, as in putCardinalityNull.
        mContentValues.put(CARDINALITY, value);
        return this;
    }

    public SelectablevariationsContentValues putCardinalityNull() {
        mContentValues.putNull(CARDINALITY);
        return this;
    }

}
