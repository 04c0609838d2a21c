/*
 * Collects column values for one catalogs write and applies them through a ContentResolver. Each
 * put method stores into the inherited mContentValues and returns this, so calls chain until
 * update sends values() to the catalogs URI along with the selection's clause and arguments. Date
 * columns are stored as epoch milliseconds, and catalogid is the only column that rejects null.
 */
package co.belvino.os.contentproviders.products.catalogs;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

import java.util.Date;

/**
 * Catalogs: in the POS, a sub section of the business inventory.
 */
public class CatalogsContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CatalogsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, CatalogsSelection where) {
        // A null where sends no selection and no arguments, so the provider receives an update
        // with no filter. The int returned is the resolver's count of updated rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public CatalogsContentValues putCatalogid(String value) {
        // Catalogid is required: null is refused here, and unlike the other columns there is no
        // putCatalogidNull.
        if (value == null) {
            throw new IllegalArgumentException("value for catalogid must not be null");
        }
        mContentValues.put(CatalogsColumns.CATALOGID, value);
        return this;
    }

    public CatalogsContentValues putCreatedat(Date value) {
        // Stores the Date as milliseconds since the epoch, the same form that putCreatedat(Long)
        // stores. A Date of 1500 ms becomes 1500L, and a null Date stores null.
        mContentValues.put(CatalogsColumns.CREATEDAT, value == null ? null : value.getTime());
        return this;
    }

    /**
     * A bare putCreatedat(null) would not compile, because it matches both the Date and the Long
     * overloads. This method clears the column without that ambiguity.
     */
    public CatalogsContentValues putCreatedatNull() {
        mContentValues.putNull(CatalogsColumns.CREATEDAT);
        return this;
    }

    public CatalogsContentValues putCreatedat(Long value) {
        mContentValues.put(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsContentValues putUpdatedat(Date value) {
        mContentValues.put(CatalogsColumns.UPDATEDAT, value == null ? null : value.getTime());
        return this;
    }

    public CatalogsContentValues putUpdatedatNull() {
        mContentValues.putNull(CatalogsColumns.UPDATEDAT);
        return this;
    }

    public CatalogsContentValues putUpdatedat(Long value) {
        mContentValues.put(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsContentValues putBusinessid(String value) {
        mContentValues.put(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsContentValues putBusinessidNull() {
        mContentValues.putNull(CatalogsColumns.BUSINESSID);
        return this;
    }

    public CatalogsContentValues putName(String value) {
        mContentValues.put(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsContentValues putNameNull() {
        mContentValues.putNull(CatalogsColumns.NAME);
        return this;
    }

    public CatalogsContentValues putPricebookid(String value) {
        mContentValues.put(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

    public CatalogsContentValues putPricebookidNull() {
        mContentValues.putNull(CatalogsColumns.PRICEBOOKID);
        return this;
    }

    /**
     * Restrictions for products in this catalog
     */
    public CatalogsContentValues putRestrictions(String value) {
        mContentValues.put(CatalogsColumns.RESTRICTIONS, value);
        return this;
    }



    /**
     * Restrictions applied for this catalog
     */
    public CatalogsContentValues putAppliedRestrictions(String value) {
        mContentValues.put(CatalogsColumns.APPLIED_RESTRICTIONS, value);
        return this;
    }


}
