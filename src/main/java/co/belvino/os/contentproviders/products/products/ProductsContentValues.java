/*
 * Collects column values for one row of the products table through chained put methods, each
 * writing one named column into the inherited mContentValues and returning this so calls can be
 * strung together. Dates are stored as milliseconds from Date.getTime, and enums as their ordinal,
 * which ProductsCursor in this document turns back into constants with values()[n] when reading.
 * update sends the collected values to the URI from uri(), filtered by an optional
 * ProductsSelection. Only productid refuses null; every other column accepts null in its setter or
 * has a matching ...Null method.
 */
package co.belvino.os.contentproviders.products.products;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

import java.util.Date;

/**
 * Content values wrapper for the {@code products} table.
 */
public class ProductsContentValues extends AbstractContentValues {
    /**
     * update calls this method, so every write made through update targets
     * ProductsColumns.CONTENT_URI.
     */
    @Override
    public Uri uri() {
        return ProductsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, ProductsSelection where) {
        // A null selection passes null for both the selection string and its arguments, which
        // under the ContentResolver contract means no row filter. Taking sel() and args() from the
        // same object keeps the placeholders paired with their arguments. The result is the row
        // count returned by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * This is the only setter that rejects null, and productid has no Null companion. A null value
     * throws IllegalArgumentException before anything is stored, so the values already collected
     * stay unchanged.
     */
    public ProductsContentValues putProductid(String value) {
        if (value == null) {
            throw new IllegalArgumentException("value for productid must not be null");
        }
        mContentValues.put("productid", value);
        return this;
    }


    /**
     * The Date is stored as milliseconds from getTime, so a Date one second after the epoch is
     * stored as 1000. A null Date passes null instead of calling getTime, which would otherwise
     * throw.
     */
    public ProductsContentValues putReleasedate(Date value) {
        mContentValues.put("releasedate", value == null ? null : value.getTime());
        return this;
    }

    /**
     * This gives an explicit null for releasedate. ProductsCursor.getReleasedate documents null as
     * a possible result.
     */
    public ProductsContentValues putReleasedateNull() {
        mContentValues.putNull("releasedate");
        return this;
    }

    /**
     * The raw millisecond value is stored unchanged. It should use the same unit as the Date
     * overload's getTime, so that rows written either way read back alike.
     */
    public ProductsContentValues putReleasedate(Long value) {
        mContentValues.put("releasedate", value);
        return this;
    }

    /**
     * This uses the same millisecond conversion and null handling as putReleasedate(Date).
     */
    public ProductsContentValues putCreateat(Date value) {
        mContentValues.put("createat", value == null ? null : value.getTime());
        return this;
    }

    public ProductsContentValues putCreateatNull() {
        mContentValues.putNull("createat");
        return this;
    }

    /**
     * This overload stores the caller's millisecond value as is, with no conversion.
     */
    public ProductsContentValues putCreateat(Long value) {
        mContentValues.put("createat", value);
        return this;
    }

    /**
     * This uses the same millisecond conversion and null handling as the other Date setters.
     */
    public ProductsContentValues putUpdatedat(Date value) {
        mContentValues.put("updatedat", value == null ? null : value.getTime());
        return this;
    }

    public ProductsContentValues putUpdatedatNull() {
        mContentValues.putNull("updatedat");
        return this;
    }

    public ProductsContentValues putUpdatedat(Long value) {
        mContentValues.put("updatedat", value);
        return this;
    }

    /**
     * From here on, each String setter passes its value through unchanged, null included. The
     * matching Null method writes the null explicitly.
     */
    public ProductsContentValues putBusinessid(String value) {
        mContentValues.put("businessid", value);
        return this;
    }

    public ProductsContentValues putBusinessidNull() {
        mContentValues.putNull("businessid");
        return this;
    }

    public ProductsContentValues putEan(String value) {
        mContentValues.put("ean", value);
        return this;
    }

    public ProductsContentValues putEanNull() {
        mContentValues.putNull("ean");
        return this;
    }

    public ProductsContentValues putUpc(String value) {
        mContentValues.put("upc", value);
        return this;
    }

    public ProductsContentValues putUpcNull() {
        mContentValues.putNull("upc");
        return this;
    }

    public ProductsContentValues putIsbn(String value) {
        mContentValues.put("isbn", value);
        return this;
    }

    public ProductsContentValues putIsbnNull() {
        mContentValues.putNull("isbn");
        return this;
    }

    public ProductsContentValues putPlu(String value) {
        mContentValues.put("plu", value);
        return this;
    }

    public ProductsContentValues putPluNull() {
        mContentValues.putNull("plu");
        return this;
    }

    public ProductsContentValues putAsin(String value) {
        mContentValues.put("asin", value);
        return this;
    }

    public ProductsContentValues putAsinNull() {
        mContentValues.putNull("asin");
        return this;
    }

    public ProductsContentValues putShortcode(String value) {
        mContentValues.put("shortcode", value);
        return this;
    }

    public ProductsContentValues putShortcodeNull() {
        mContentValues.putNull("shortcode");
        return this;
    }

    public ProductsContentValues putName(String value) {
        mContentValues.put("name", value);
        return this;
    }

    public ProductsContentValues putNameNull() {
        mContentValues.putNull("name");
        return this;
    }

    public ProductsContentValues putDescription(String value) {
        mContentValues.put("description", value);
        return this;
    }

    public ProductsContentValues putDescriptionNull() {
        mContentValues.putNull("description");
        return this;
    }

    public ProductsContentValues putSpecification(String value) {
        mContentValues.put("specification", value);
        return this;
    }

    public ProductsContentValues putSpecificationNull() {
        mContentValues.putNull("specification");
        return this;
    }

    public ProductsContentValues putBrand(String value) {
        mContentValues.put("brand", value);
        return this;
    }

    public ProductsContentValues putBrandNull() {
        mContentValues.putNull("brand");
        return this;
    }

    public ProductsContentValues putManufacturer(String value) {
        mContentValues.put("manufacturer", value);
        return this;
    }

    public ProductsContentValues putManufacturerNull() {
        mContentValues.putNull("manufacturer");
        return this;
    }

    public ProductsContentValues putPublisher(String value) {
        mContentValues.put("publisher", value);
        return this;
    }

    public ProductsContentValues putPublisherNull() {
        mContentValues.putNull("publisher");
        return this;
    }

    public ProductsContentValues putStudio(String value) {
        mContentValues.put("studio", value);
        return this;
    }

    public ProductsContentValues putStudioNull() {
        mContentValues.putNull("studio");
        return this;
    }

    public ProductsContentValues putDesigner(String value) {
        mContentValues.put("designer", value);
        return this;
    }

    public ProductsContentValues putDesignerNull() {
        mContentValues.putNull("designer");
        return this;
    }

    public ProductsContentValues putAuthor(String value) {
        mContentValues.put("author", value);
        return this;
    }

    public ProductsContentValues putAuthorNull() {
        mContentValues.putNull("author");
        return this;
    }

    public ProductsContentValues putArtist(String value) {
        mContentValues.put("artist", value);
        return this;
    }

    public ProductsContentValues putArtistNull() {
        mContentValues.putNull("artist");
        return this;
    }

    /**
     * tags is stored as one String, so any inner structure is up to the caller.
     */
    public ProductsContentValues putTags(String value) {
        mContentValues.put("tags", value);
        return this;
    }

    public ProductsContentValues putTagsNull() {
        mContentValues.putNull("tags");
        return this;
    }

    public ProductsContentValues putProducttemplateid(String value) {
        mContentValues.put("producttemplateid", value);
        return this;
    }

    public ProductsContentValues putProducttemplateidNull() {
        mContentValues.putNull("producttemplateid");
        return this;
    }

    public ProductsContentValues putSku(String value) {
        mContentValues.put("sku", value);
        return this;
    }

    public ProductsContentValues putSkuNull() {
        mContentValues.putNull("sku");
        return this;
    }

    public ProductsContentValues putMpn(String value) {
        mContentValues.put("mpn", value);
        return this;
    }

    public ProductsContentValues putMpnNull() {
        mContentValues.putNull("mpn");
        return this;
    }

    public ProductsContentValues putStylenumber(String value) {
        mContentValues.put("stylenumber", value);
        return this;
    }

    public ProductsContentValues putStylenumberNull() {
        mContentValues.putNull("stylenumber");
        return this;
    }

    public ProductsContentValues putModelnumber(String value) {
        mContentValues.put("modelnumber", value);
        return this;
    }

    public ProductsContentValues putModelnumberNull() {
        mContentValues.putNull("modelnumber");
        return this;
    }

    /**
     * Amounts are Integer columns, and each currency is a separate String column set by its own
     * call. ProductsCursor reads them back with getIntegerOrNull and getString respectively.
     */
    public ProductsContentValues putAvgunitcostamount(Integer value) {
        mContentValues.put("avgunitcostamount", value);
        return this;
    }

    public ProductsContentValues putAvgunitcostamountNull() {
        mContentValues.putNull("avgunitcostamount");
        return this;
    }

    public ProductsContentValues putAvgunitcostcurrency(String value) {
        mContentValues.put("avgunitcostcurrency", value);
        return this;
    }

    public ProductsContentValues putAvgunitcostcurrencyNull() {
        mContentValues.putNull("avgunitcostcurrency");
        return this;
    }

    /**
     * The msrp amount follows the same split as avgunitcost: this Integer column plus
     * msrpcurrency.
     */
    public ProductsContentValues putMsrpamount(Integer value) {
        mContentValues.put("msrpamount", value);
        return this;
    }

    public ProductsContentValues putMsrpamountNull() {
        mContentValues.putNull("msrpamount");
        return this;
    }

    public ProductsContentValues putMsrpcurrency(String value) {
        mContentValues.put("msrpcurrency", value);
        return this;
    }

    public ProductsContentValues putMsrpcurrencyNull() {
        mContentValues.putNull("msrpcurrency");
        return this;
    }

    /**
     * The price amount follows the same split: this Integer column plus pricecurrency.
     */
    public ProductsContentValues putPriceamount(Integer value) {
        mContentValues.put("priceamount", value);
        return this;
    }

    public ProductsContentValues putPriceamountNull() {
        mContentValues.putNull("priceamount");
        return this;
    }

    public ProductsContentValues putPricecurrency(String value) {
        mContentValues.put("pricecurrency", value);
        return this;
    }

    public ProductsContentValues putPricecurrencyNull() {
        mContentValues.putNull("pricecurrency");
        return this;
    }

    /**
     * The enum is stored as its ordinal, so the first ProductStatus constant is stored as 0.
     * ProductsCursor.getStatus maps it back with ProductStatus.values()[n]. Reordering or
     * inserting constants therefore changes the meaning of rows already stored, and an ordinal
     * past the end makes that lookup throw.
     */
    public ProductsContentValues putStatus(ProductStatus value) {
        mContentValues.put("status", value == null ? null : value.ordinal());
        return this;
    }

    public ProductsContentValues putStatusNull() {
        mContentValues.putNull("status");
        return this;
    }

    /**
     * The same ordinal rule applies here: ProductsCursor.getType reads it back with
     * ProductType.values()[n].
     */
    public ProductsContentValues putType(ProductType value) {
        mContentValues.put("type", value == null ? null : value.ordinal());
        return this;
    }

    public ProductsContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }

    /**
     * The same ordinal rule applies here: ProductsCursor.getUnitofmeasure reads it back with
     * UnitOfMeasure.values()[n].
     */
    public ProductsContentValues putUnitofmeasure(UnitOfMeasure value) {
        mContentValues.put("unitofmeasure", value == null ? null : value.ordinal());
        return this;
    }

    public ProductsContentValues putUnitofmeasureNull() {
        mContentValues.putNull("unitofmeasure");
        return this;
    }

    /**
     * The Boolean is passed through unchanged, and ProductsCursor.getIsCustomPrice reads it back
     * with getBoolean.
     */
    public ProductsContentValues putIsCustomPrice(Boolean value) {
        mContentValues.put("isCustomPrice", value);
        return this;
    }

    public ProductsContentValues putIsCustomPriceNull() {
        mContentValues.putNull("isCustomPrice");
        return this;
    }

    /**
     * Unlike most columns, applied_restrictions has no Null companion, though a null argument is
     * still passed to put. The column name uses an underscore, and
     * ProductsCursor.getAppliedRestrictions reads the same spelling.
     */
    public ProductsContentValues putAppliedRestrictions(String value) {
        mContentValues.put("applied_restrictions", value);
        return this;
    }


    /**
     * This column likewise has no Null companion. Its underscored name must match the one
     * ProductsCursor.getRestrictionAttributes reads.
     */
    public ProductsContentValues putRestrictionAttributes(String value) {
        mContentValues.put("restriction_attributes", value);
        return this;
    }
}
