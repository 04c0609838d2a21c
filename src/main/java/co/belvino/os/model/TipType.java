package co.belvino.os.model;

/**
 * Whether a tip option is a fixed amount or a percentage of the bill. Store attributes give "P" for
 * a percentage; anything else is an amount.
 */
public enum TipType {
    /**
     * Used for any store attribute other than "P", including an unknown code.
     */
    AMOUNT,
    PERCENTAGE
}
