package co.belvino.os.contentproviders.products.relatedproductskus;

/**
 * Kind of relation to a related product SKU. The table stores the constant's ordinal, so the order
 * of the constants is part of the stored data.
 */
public enum ProductRelationType {
}
