/*
 * Builds filter conditions on the products rows of a content provider and runs them as one query.
 * Each filter method names a column, hands its values to an inherited add* helper from
 * AbstractSelection, and returns this so calls can be chained, as in new
 * ProductsSelection().brand("Acme").priceamountGt(100).query(resolver). The query overloads take
 * the selection text and arguments from the inherited sel() and args(). They send these to the
 * fixed products URI through a ContentResolver and wrap any cursor that comes back in a
 * ProductsCursor. Column names are string literals that must match the table's column names.
 */
package co.belvino.os.contentproviders.products.products;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code products} table.
 */
@SuppressWarnings("unused")
public class ProductsSelection extends AbstractSelection<ProductsSelection> {
    /**
     * Supplies the URI that query() passes to the ContentResolver, so every query built here goes
     * to ProductsColumns.CONTENT_URI. Changing it redirects all of them.
     */
    @Override
    public Uri uri() {
        return ProductsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ProductsCursor} object, which is positioned before the first entry, or null.
     */
    public ProductsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at this call, so filters added to this object afterwards have
        // no effect on the cursor returned now. They fill ContentResolver's selection and
        // selectionArgs parameters.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null. That null goes straight back to the caller
        // instead of being wrapped, so callers must check it before reading rows.
        if (cursor == null) {
            return null;
        }
        // Only a non-null cursor reaches this line, so this method never builds a ProductsCursor
        // around null.
        return new ProductsCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public ProductsCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, which leaves row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public ProductsCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sort order, so all columns come back in the
        // provider's default order.
        return query(contentResolver, null, null);
    }

    /**
     * _id is the only column filtered with primitive long varargs. toObjectArray converts them
     * before they reach addEquals, which the boxed and reference-typed varargs of the other
     * columns skip. For example, id(3, 7) hands both values for _id to addEquals.
     */
    public ProductsSelection id(long... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * productid is filtered as text. The plain form gives every value to addEquals, the Not form
     * gives them to addNotEquals, and the Like form gives them to addLike without changing any
     * pattern. The same three-method pattern repeats for each text column below.
     */
    public ProductsSelection productid(String... value) {
        addEquals("productid", value);
        return this;
    }

    public ProductsSelection productidNot(String... value) {
        addNotEquals("productid", value);
        return this;
    }

    public ProductsSelection productidLike(String... value) {
        addLike("productid", value);
        return this;
    }

    /**
     * Each date column has a Date... and a Long... equality overload, and neither one is more
     * specific. So releasedate() with no arguments, or releasedate(null), fails to compile, and a
     * caller must cast, for example releasedate((Date) null).
     */
    public ProductsSelection releasedate(Date... value) {
        addEquals("releasedate", value);
        return this;
    }

    public ProductsSelection releasedateNot(Date... value) {
        addNotEquals("releasedate", value);
        return this;
    }

    /**
     * Accepts numeric values instead of Date objects and passes them to the same addEquals column.
     * A primitive such as releasedate(5L) can only match this overload, through boxing.
     */
    public ProductsSelection releasedate(Long... value) {
        addEquals("releasedate", value);
        return this;
    }

    /**
     * Range filters take exactly one value, unlike the equality forms. After hands it to
     * addGreaterThan and AfterEq hands it to addGreaterThanOrEquals.
     */
    public ProductsSelection releasedateAfter(Date value) {
        addGreaterThan("releasedate", value);
        return this;
    }

    public ProductsSelection releasedateAfterEq(Date value) {
        addGreaterThanOrEquals("releasedate", value);
        return this;
    }

    /**
     * Before hands its single Date to addLessThan and BeforeEq hands it to addLessThanOrEquals.
     * Only the Date type is accepted here, not Long.
     */
    public ProductsSelection releasedateBefore(Date value) {
        addLessThan("releasedate", value);
        return this;
    }

    public ProductsSelection releasedateBeforeEq(Date value) {
        addLessThanOrEquals("releasedate", value);
        return this;
    }

    /**
     * createat follows the releasedate pattern, including the Date/Long overload ambiguity when
     * called with no arguments or a bare null.
     */
    public ProductsSelection createat(Date... value) {
        addEquals("createat", value);
        return this;
    }

    public ProductsSelection createatNot(Date... value) {
        addNotEquals("createat", value);
        return this;
    }

    /**
     * Numeric equality form for createat, chosen whenever the arguments are Long or long values.
     */
    public ProductsSelection createat(Long... value) {
        addEquals("createat", value);
        return this;
    }

    /**
     * Single-value range filters on createat map one-to-one onto the inherited comparison helpers,
     * the same way as the releasedate ones.
     */
    public ProductsSelection createatAfter(Date value) {
        addGreaterThan("createat", value);
        return this;
    }

    public ProductsSelection createatAfterEq(Date value) {
        addGreaterThanOrEquals("createat", value);
        return this;
    }

    public ProductsSelection createatBefore(Date value) {
        addLessThan("createat", value);
        return this;
    }

    public ProductsSelection createatBeforeEq(Date value) {
        addLessThanOrEquals("createat", value);
        return this;
    }

    /**
     * updatedat repeats the date pattern: Date and Long equality overloads plus four Date-only
     * range methods.
     */
    public ProductsSelection updatedat(Date... value) {
        addEquals("updatedat", value);
        return this;
    }

    public ProductsSelection updatedatNot(Date... value) {
        addNotEquals("updatedat", value);
        return this;
    }

    /**
     * Numeric equality form for updatedat. A no-argument call is ambiguous with updatedat(Date...)
     * and does not compile.
     */
    public ProductsSelection updatedat(Long... value) {
        addEquals("updatedat", value);
        return this;
    }

    public ProductsSelection updatedatAfter(Date value) {
        addGreaterThan("updatedat", value);
        return this;
    }

    public ProductsSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals("updatedat", value);
        return this;
    }

    /**
     * Before and BeforeEq on updatedat take a single Date for addLessThan and addLessThanOrEquals.
     */
    public ProductsSelection updatedatBefore(Date value) {
        addLessThan("updatedat", value);
        return this;
    }

    public ProductsSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals("updatedat", value);
        return this;
    }

    /**
     * Equality takes boxed Integer varargs while the range methods take a primitive int. So
     * businessid((Integer) null) compiles, but businessidGt can never receive null.
     */
    public ProductsSelection businessid(Integer... value) {
        addEquals("businessid", value);
        return this;
    }

    public ProductsSelection businessidNot(Integer... value) {
        addNotEquals("businessid", value);
        return this;
    }

    /**
     * The int is autoboxed when it is passed to addGreaterThan. Gt, GtEq, Lt and LtEq map in turn
     * to the strict and inclusive greater-than and less-than helpers.
     */
    public ProductsSelection businessidGt(int value) {
        addGreaterThan("businessid", value);
        return this;
    }

    public ProductsSelection businessidGtEq(int value) {
        addGreaterThanOrEquals("businessid", value);
        return this;
    }

    public ProductsSelection businessidLt(int value) {
        addLessThan("businessid", value);
        return this;
    }

    public ProductsSelection businessidLtEq(int value) {
        addLessThanOrEquals("businessid", value);
        return this;
    }

    /**
     * The ean, upc, isbn, plu and asin code columns are all plain text filters with equality,
     * inequality and addLike forms.
     */
    public ProductsSelection ean(String... value) {
        addEquals("ean", value);
        return this;
    }

    public ProductsSelection eanNot(String... value) {
        addNotEquals("ean", value);
        return this;
    }

    public ProductsSelection eanLike(String... value) {
        addLike("ean", value);
        return this;
    }

    public ProductsSelection upc(String... value) {
        addEquals("upc", value);
        return this;
    }

    public ProductsSelection upcNot(String... value) {
        addNotEquals("upc", value);
        return this;
    }

    public ProductsSelection upcLike(String... value) {
        addLike("upc", value);
        return this;
    }

    public ProductsSelection isbn(String... value) {
        addEquals("isbn", value);
        return this;
    }

    public ProductsSelection isbnNot(String... value) {
        addNotEquals("isbn", value);
        return this;
    }

    public ProductsSelection isbnLike(String... value) {
        addLike("isbn", value);
        return this;
    }

    public ProductsSelection plu(String... value) {
        addEquals("plu", value);
        return this;
    }

    public ProductsSelection pluNot(String... value) {
        addNotEquals("plu", value);
        return this;
    }

    public ProductsSelection pluLike(String... value) {
        addLike("plu", value);
        return this;
    }

    public ProductsSelection asin(String... value) {
        addEquals("asin", value);
        return this;
    }

    public ProductsSelection asinNot(String... value) {
        addNotEquals("asin", value);
        return this;
    }

    public ProductsSelection asinLike(String... value) {
        addLike("asin", value);
        return this;
    }

    /**
     * shortcode is handled exactly like the other text columns. Values are passed on as given,
     * with no trimming or case change here.
     */
    public ProductsSelection shortcode(String... value) {
        addEquals("shortcode", value);
        return this;
    }

    public ProductsSelection shortcodeNot(String... value) {
        addNotEquals("shortcode", value);
        return this;
    }

    public ProductsSelection shortcodeLike(String... value) {
        addLike("shortcode", value);
        return this;
    }

    /**
     * name, description and specification use the same text trio. Any pattern given to the Like
     * forms reaches addLike unchanged.
     */
    public ProductsSelection name(String... value) {
        addEquals("name", value);
        return this;
    }

    public ProductsSelection nameNot(String... value) {
        addNotEquals("name", value);
        return this;
    }

    public ProductsSelection nameLike(String... value) {
        addLike("name", value);
        return this;
    }

    public ProductsSelection description(String... value) {
        addEquals("description", value);
        return this;
    }

    public ProductsSelection descriptionNot(String... value) {
        addNotEquals("description", value);
        return this;
    }

    public ProductsSelection descriptionLike(String... value) {
        addLike("description", value);
        return this;
    }

    public ProductsSelection specification(String... value) {
        addEquals("specification", value);
        return this;
    }

    public ProductsSelection specificationNot(String... value) {
        addNotEquals("specification", value);
        return this;
    }

    public ProductsSelection specificationLike(String... value) {
        addLike("specification", value);
        return this;
    }

    /**
     * brand, manufacturer, publisher, studio, designer, author and artist are independent text
     * columns, each with its own equality, Not and Like forms.
     */
    public ProductsSelection brand(String... value) {
        addEquals("brand", value);
        return this;
    }

    public ProductsSelection brandNot(String... value) {
        addNotEquals("brand", value);
        return this;
    }

    public ProductsSelection brandLike(String... value) {
        addLike("brand", value);
        return this;
    }

    public ProductsSelection manufacturer(String... value) {
        addEquals("manufacturer", value);
        return this;
    }

    public ProductsSelection manufacturerNot(String... value) {
        addNotEquals("manufacturer", value);
        return this;
    }

    public ProductsSelection manufacturerLike(String... value) {
        addLike("manufacturer", value);
        return this;
    }

    public ProductsSelection publisher(String... value) {
        addEquals("publisher", value);
        return this;
    }

    public ProductsSelection publisherNot(String... value) {
        addNotEquals("publisher", value);
        return this;
    }

    public ProductsSelection publisherLike(String... value) {
        addLike("publisher", value);
        return this;
    }

    public ProductsSelection studio(String... value) {
        addEquals("studio", value);
        return this;
    }

    public ProductsSelection studioNot(String... value) {
        addNotEquals("studio", value);
        return this;
    }

    public ProductsSelection studioLike(String... value) {
        addLike("studio", value);
        return this;
    }

    public ProductsSelection designer(String... value) {
        addEquals("designer", value);
        return this;
    }

    public ProductsSelection designerNot(String... value) {
        addNotEquals("designer", value);
        return this;
    }

    public ProductsSelection designerLike(String... value) {
        addLike("designer", value);
        return this;
    }

    public ProductsSelection author(String... value) {
        addEquals("author", value);
        return this;
    }

    public ProductsSelection authorNot(String... value) {
        addNotEquals("author", value);
        return this;
    }

    public ProductsSelection authorLike(String... value) {
        addLike("author", value);
        return this;
    }

    public ProductsSelection artist(String... value) {
        addEquals("artist", value);
        return this;
    }

    public ProductsSelection artistNot(String... value) {
        addNotEquals("artist", value);
        return this;
    }

    public ProductsSelection artistLike(String... value) {
        addLike("artist", value);
        return this;
    }

    /**
     * tags is filtered as one text column. tags("a", "b") hands both strings to addEquals for that
     * single column; nothing here splits or parses tag lists.
     */
    public ProductsSelection tags(String... value) {
        addEquals("tags", value);
        return this;
    }

    public ProductsSelection tagsNot(String... value) {
        addNotEquals("tags", value);
        return this;
    }

    public ProductsSelection tagsLike(String... value) {
        addLike("tags", value);
        return this;
    }

    /**
     * producttemplateid is text here, not numeric, so it has Like and Not forms but no range
     * comparisons.
     */
    public ProductsSelection producttemplateid(String... value) {
        addEquals("producttemplateid", value);
        return this;
    }

    public ProductsSelection producttemplateidNot(String... value) {
        addNotEquals("producttemplateid", value);
        return this;
    }

    public ProductsSelection producttemplateidLike(String... value) {
        addLike("producttemplateid", value);
        return this;
    }

    /**
     * sku, mpn, stylenumber and modelnumber are further text identifiers with the same three
     * filters.
     */
    public ProductsSelection sku(String... value) {
        addEquals("sku", value);
        return this;
    }

    public ProductsSelection skuNot(String... value) {
        addNotEquals("sku", value);
        return this;
    }

    public ProductsSelection skuLike(String... value) {
        addLike("sku", value);
        return this;
    }

    public ProductsSelection mpn(String... value) {
        addEquals("mpn", value);
        return this;
    }

    public ProductsSelection mpnNot(String... value) {
        addNotEquals("mpn", value);
        return this;
    }

    public ProductsSelection mpnLike(String... value) {
        addLike("mpn", value);
        return this;
    }

    public ProductsSelection stylenumber(String... value) {
        addEquals("stylenumber", value);
        return this;
    }

    public ProductsSelection stylenumberNot(String... value) {
        addNotEquals("stylenumber", value);
        return this;
    }

    public ProductsSelection stylenumberLike(String... value) {
        addLike("stylenumber", value);
        return this;
    }

    public ProductsSelection modelnumber(String... value) {
        addEquals("modelnumber", value);
        return this;
    }

    public ProductsSelection modelnumberNot(String... value) {
        addNotEquals("modelnumber", value);
        return this;
    }

    public ProductsSelection modelnumberLike(String... value) {
        addLike("modelnumber", value);
        return this;
    }

    /**
     * Cost amount and currency are separate columns. An amount filter on its own places no
     * condition on avgunitcostcurrency, so rows in any currency can match it.
     */
    public ProductsSelection avgunitcostamount(Integer... value) {
        addEquals("avgunitcostamount", value);
        return this;
    }

    public ProductsSelection avgunitcostamountNot(Integer... value) {
        addNotEquals("avgunitcostamount", value);
        return this;
    }

    /**
     * Numeric range methods take one primitive int. avgunitcostamountGt(100) passes 100 to
     * addGreaterThan on this column.
     */
    public ProductsSelection avgunitcostamountGt(int value) {
        addGreaterThan("avgunitcostamount", value);
        return this;
    }

    public ProductsSelection avgunitcostamountGtEq(int value) {
        addGreaterThanOrEquals("avgunitcostamount", value);
        return this;
    }

    public ProductsSelection avgunitcostamountLt(int value) {
        addLessThan("avgunitcostamount", value);
        return this;
    }

    public ProductsSelection avgunitcostamountLtEq(int value) {
        addLessThanOrEquals("avgunitcostamount", value);
        return this;
    }

    /**
     * Currency is filtered as free text, with equality, Not and Like forms like the other string
     * columns.
     */
    public ProductsSelection avgunitcostcurrency(String... value) {
        addEquals("avgunitcostcurrency", value);
        return this;
    }

    public ProductsSelection avgunitcostcurrencyNot(String... value) {
        addNotEquals("avgunitcostcurrency", value);
        return this;
    }

    public ProductsSelection avgunitcostcurrencyLike(String... value) {
        addLike("avgunitcostcurrency", value);
        return this;
    }

    /**
     * msrpamount mirrors avgunitcostamount: Integer varargs for equality and a single int for each
     * range comparison. Its currency lives in msrpcurrency.
     */
    public ProductsSelection msrpamount(Integer... value) {
        addEquals("msrpamount", value);
        return this;
    }

    public ProductsSelection msrpamountNot(Integer... value) {
        addNotEquals("msrpamount", value);
        return this;
    }

    public ProductsSelection msrpamountGt(int value) {
        addGreaterThan("msrpamount", value);
        return this;
    }

    public ProductsSelection msrpamountGtEq(int value) {
        addGreaterThanOrEquals("msrpamount", value);
        return this;
    }

    public ProductsSelection msrpamountLt(int value) {
        addLessThan("msrpamount", value);
        return this;
    }

    public ProductsSelection msrpamountLtEq(int value) {
        addLessThanOrEquals("msrpamount", value);
        return this;
    }

    /**
     * Text filters for the msrp currency column, independent of any msrpamount filter.
     */
    public ProductsSelection msrpcurrency(String... value) {
        addEquals("msrpcurrency", value);
        return this;
    }

    public ProductsSelection msrpcurrencyNot(String... value) {
        addNotEquals("msrpcurrency", value);
        return this;
    }

    public ProductsSelection msrpcurrencyLike(String... value) {
        addLike("msrpcurrency", value);
        return this;
    }

    /**
     * priceamount follows the same amount pattern. priceamountGtEq(0).priceamountLt(500) hands 0
     * and 500 to the inclusive and strict helpers in turn.
     */
    public ProductsSelection priceamount(Integer... value) {
        addEquals("priceamount", value);
        return this;
    }

    public ProductsSelection priceamountNot(Integer... value) {
        addNotEquals("priceamount", value);
        return this;
    }

    public ProductsSelection priceamountGt(int value) {
        addGreaterThan("priceamount", value);
        return this;
    }

    public ProductsSelection priceamountGtEq(int value) {
        addGreaterThanOrEquals("priceamount", value);
        return this;
    }

    public ProductsSelection priceamountLt(int value) {
        addLessThan("priceamount", value);
        return this;
    }

    public ProductsSelection priceamountLtEq(int value) {
        addLessThanOrEquals("priceamount", value);
        return this;
    }

    /**
     * Text filters for the price currency column.
     */
    public ProductsSelection pricecurrency(String... value) {
        addEquals("pricecurrency", value);
        return this;
    }

    public ProductsSelection pricecurrencyNot(String... value) {
        addNotEquals("pricecurrency", value);
        return this;
    }

    public ProductsSelection pricecurrencyLike(String... value) {
        addLike("pricecurrency", value);
        return this;
    }

    /**
     * Enum-typed filters have only equality and Not forms. The ProductStatus constants are handed
     * to addEquals as enum values, not converted here to strings or ordinals.
     */
    public ProductsSelection status(ProductStatus... value) {
        addEquals("status", value);
        return this;
    }

    public ProductsSelection statusNot(ProductStatus... value) {
        addNotEquals("status", value);
        return this;
    }

    /**
     * ProductType constants go to addEquals or addNotEquals in the same way as status.
     */
    public ProductsSelection type(ProductType... value) {
        addEquals("type", value);
        return this;
    }

    public ProductsSelection typeNot(ProductType... value) {
        addNotEquals("type", value);
        return this;
    }

    /**
     * UnitOfMeasure filtering uses the same enum pattern as status and type.
     */
    public ProductsSelection unitofmeasure(UnitOfMeasure... value) {
        addEquals("unitofmeasure", value);
        return this;
    }

    public ProductsSelection unitofmeasureNot(UnitOfMeasure... value) {
        addNotEquals("unitofmeasure", value);
        return this;
    }

    /**
     * Takes a single Boolean instead of varargs and routes it through toObjectArray, the same
     * helper id uses, before addEquals. isCustomPrice(null) compiles and passes a null Boolean.
     */
    public ProductsSelection isCustomPrice(Boolean value) {
        addEquals("isCustomPrice", toObjectArray(value));
        return this;
    }
}
