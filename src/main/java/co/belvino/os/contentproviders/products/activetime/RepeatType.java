package co.belvino.os.contentproviders.products.activetime;

/**
 * How an active time repeats. The table stores the constant's ordinal, so the order of the
 * constants is part of the stored data.
 */
public enum RepeatType {
}
