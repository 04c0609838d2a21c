package co.belvino.os.contentproviders.products.products;

/**
 * Status of a product. The table stores the constant's ordinal, so the order of the constants is
 * part of the stored data.
 */
public enum ProductStatus {
}
