package co.belvino.os.contentproviders.products.products;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code products} table.
 */
public class ProductsCursor extends AbstractCursor {
    /**
     * Column indexes are looked up by name and cached by the base class, so every getter throws if
     * its column was left out of the query projection.
     */
    public ProductsCursor(Cursor cursor) {
        super(cursor);
    }


    /**
     * No null check is made here; the non-null guarantee comes only from
     * ProductsContentValues.putProductid refusing null.
     */
    public String getProductid() {
        String res = getString(getCachedColumnIndexOrThrow("productid"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public Date getReleasedate() {
        // Converts the stored epoch-millisecond value back to a Date, returning null when the
        // column is NULL.
        return getDate("releasedate");
    }

    /**
     * Can be {@code null}.
     */
    public Date getCreateat() {
        return getDate("createat");
    }

    /**
     * Can be {@code null}.
     */
    public Date getUpdatedat() {
        return getDate("updatedat");
    }

    /**
     * Can be {@code null}.
     */
    public String getBusinessid() {
        String res = getString(getCachedColumnIndexOrThrow("businessid"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getEan() {
        String res = getString(getCachedColumnIndexOrThrow("ean"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getUpc() {
        String res = getString(getCachedColumnIndexOrThrow("upc"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getIsbn() {
        String res = getString(getCachedColumnIndexOrThrow("isbn"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getPlu() {
        String res = getString(getCachedColumnIndexOrThrow("plu"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getAsin() {
        String res = getString(getCachedColumnIndexOrThrow("asin"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getShortcode() {
        String res = getString(getCachedColumnIndexOrThrow("shortcode"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getName() {
        String res = getString(getCachedColumnIndexOrThrow("name"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getDescription() {
        String res = getString(getCachedColumnIndexOrThrow("description"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getSpecification() {
        String res = getString(getCachedColumnIndexOrThrow("specification"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getBrand() {
        String res = getString(getCachedColumnIndexOrThrow("brand"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getManufacturer() {
        String res = getString(getCachedColumnIndexOrThrow("manufacturer"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getPublisher() {
        String res = getString(getCachedColumnIndexOrThrow("publisher"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getStudio() {
        String res = getString(getCachedColumnIndexOrThrow("studio"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getDesigner() {
        String res = getString(getCachedColumnIndexOrThrow("designer"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getAuthor() {
        String res = getString(getCachedColumnIndexOrThrow("author"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getArtist() {
        String res = getString(getCachedColumnIndexOrThrow("artist"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getTags() {
        String res = getString(getCachedColumnIndexOrThrow("tags"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getProducttemplateid() {
        String res = getString(getCachedColumnIndexOrThrow("producttemplateid"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getSku() {
        String res = getString(getCachedColumnIndexOrThrow("sku"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getMpn() {
        String res = getString(getCachedColumnIndexOrThrow("mpn"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getStylenumber() {
        String res = getString(getCachedColumnIndexOrThrow("stylenumber"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getModelnumber() {
        String res = getString(getCachedColumnIndexOrThrow("modelnumber"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public Integer getAvgunitcostamount() {
        // getIntegerOrNull keeps a NULL amount distinct from zero, which a plain getInt would not.
        Integer res = getIntegerOrNull("avgunitcostamount");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getAvgunitcostcurrency() {
        String res = getString(getCachedColumnIndexOrThrow("avgunitcostcurrency"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public Integer getMsrpamount() {
        Integer res = getIntegerOrNull("msrpamount");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getMsrpcurrency() {
        String res = getString(getCachedColumnIndexOrThrow("msrpcurrency"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public Integer getPriceamount() {
        Integer res = getIntegerOrNull("priceamount");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public String getPricecurrency() {
        String res = getString(getCachedColumnIndexOrThrow("pricecurrency"));
        return res;
    }

    /**
     * Can be {@code null}.
     */
    public ProductStatus getStatus() {
        // The stored value is an ordinal written by putStatus, and a NULL column maps to a null
        // status.
        Integer intValue = getIntegerOrNull("status");
        if (intValue == null) return null;
        // An ordinal outside the current constant range, for example a row written when the enum
        // had more constants, throws ArrayIndexOutOfBoundsException here.
        return ProductStatus.values()[intValue];
    }

    /**
     * Can be {@code null}.
     */
    public ProductType getType() {
        Integer intValue = getIntegerOrNull("type");
        if (intValue == null) return null;
        // Same ordinal lookup as getStatus; an out-of-range value throws instead of returning
        // null.
        return ProductType.values()[intValue];
    }

    /**
     * Can be {@code null}.
     */
    public UnitOfMeasure getUnitofmeasure() {
        Integer intValue = getIntegerOrNull("unitofmeasure");
        if (intValue == null) return null;
        // Same ordinal lookup as getStatus; an out-of-range value throws instead of returning
        // null.
        return UnitOfMeasure.values()[intValue];
    }

    /**
     * Can be {@code null}.
     */
    public Boolean getIsCustomPrice() {
        // Returns null for a NULL column so that unset stays distinct from false.
        return getBoolean("isCustomPrice");
    }

    /**
     * No null note is given, but putAppliedRestrictions accepts null, so this can return null.
     */
    public String getAppliedRestrictions() {
        String res = getString(getCachedColumnIndexOrThrow("applied_restrictions"));
        return res;
    }

    public String getRestrictionAttributes() {
        String res = getString(getCachedColumnIndexOrThrow("restriction_attributes"));
        return res;
    }
}
