package co.belvino.os.contentproviders.products.productrelations;

/**
 * Kind of a product relation. The table stores the constant's ordinal, so the order of the
 * constants is part of the stored data.
 */
public enum ProductRelationType {
}
