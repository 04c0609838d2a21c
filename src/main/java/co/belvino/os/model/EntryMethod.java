package co.belvino.os.model;

/**
 * How a card was entered, as a capability provider filter matches it. Parcelled by ordinal.
 */
public enum EntryMethod {
}
