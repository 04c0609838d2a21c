package co.belvino.os.contentproviders.products.availablediscount;

/**
 * What an available discount applies to. The table stores the constant's ordinal, so the order of
 * the constants is part of the stored data.
 */
public enum DiscountScope {
}
