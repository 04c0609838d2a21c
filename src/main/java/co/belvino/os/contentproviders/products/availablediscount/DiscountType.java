package co.belvino.os.contentproviders.products.availablediscount;

/**
 * Kind of an available discount. The table stores the constant's ordinal, so the order of the
 * constants is part of the stored data.
 */
public enum DiscountType {
}
