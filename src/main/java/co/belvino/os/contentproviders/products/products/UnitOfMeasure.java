package co.belvino.os.contentproviders.products.products;

/**
 * Unit a product is sold in. The table stores the constant's ordinal, so the order of the
 * constants is part of the stored data.
 */
public enum UnitOfMeasure {
}
