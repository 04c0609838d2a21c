package co.belvino.os.contentproviders.products.products;

/**
 * Kind of a product. The table stores the constant's ordinal, so the order of the constants is
 * part of the stored data.
 */
public enum ProductType {
}
