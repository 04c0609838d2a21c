package co.belvino.api.model;

/**
 * How the card information was captured.
 * 
 */
public enum EntryMode {
    /**
     * Card was keyed
     * 
     * 
     */
    KEYED("K"),
    /**
     * Track data was captured by scanning the magstripe
     * 
     * 
     */
    TRACK_DATA_FROM_MAGSTRIPE("M"),
    /**
     * Track data was captured by waving the card over the contactless terminal
     * 
     * 
     */
    CONTACTLESS_MAGSTRIPE("E"),
    /**
     * ICC chip data was captured by reading the card chip
     * 
     * 
     */
    INTEGRATED_CIRCUIT_CARD("B"),
    /**
     * ICC chip data was captured by waving the card over the contactless terminal
     * 
     * 
     */
    CONTACTLESS_INTEGRATED_CIRCUIT_CARD("D");
    private String mode;

    /**
     * How the card information was captured.
     * 
     * @param mode
     */
    private EntryMode(final String mode) {
        // Each code stands for one capture method, so two constants must never share a code or
        // findByMode returns only the first.
        this.mode = mode;
    }

    /**
     * Returns the mode code
     * 
     */
    public String mode() {
        return this.mode;
    }

    /**
     * Returns the matching enumeration value for the supplied string, <code>null</code> if no matching
     * value is found
     * 
     * @param mode
     */
    public static EntryMode findByMode(final String mode) {
        // Case-sensitive exact match on the one-letter code; unknown or null input returns null.
        for (EntryMode val : values()) {
            if (val.mode().equals(mode)) {
                return val;
            }
        }

        return null;
    }
}
