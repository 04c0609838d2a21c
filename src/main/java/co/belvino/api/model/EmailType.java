package co.belvino.api.model;

/**
 * Email type
 * 
 */
public enum EmailType {
    /**
     * Personal email
     * 
     * 
     */
    PERSONAL("P"),
    /**
     * Work email
     * 
     * 
     */
    WORK("W"),
    /**
     * Receipt email
     * 
     * 
     */
    RECEIPT("R"),
    /**
     * Card agreement email
     * 
     * 
     */
    CARD_AGREEMENT("C"),
    /**
     * Other type
     * 
     * 
     */
    OTHER("O");
    private String type;

    /**
     * Email type
     * 
     * @param type
     */
    private EmailType(final String type) {
        this.type = type;
    }

    /**
     * Returns the type code
     * 
     */
    public String type() {
        return this.type;
    }

    /**
     * Returns the matching enumeration value for the supplied string, <code>null</code> if no matching
     * value is found
     * 
     * @param type
     */
    public static EmailType findByType(final String type) {
        // Matching is exact and case-sensitive: "w" finds nothing while "W" gives WORK.
        for (EmailType val : values()) {
            // The enum code is the receiver, so a null argument matches nothing and returns null
            // instead of throwing.
            if (val.type().equals(type)) {
                return val;
            }
        }

        return null;
    }
}
