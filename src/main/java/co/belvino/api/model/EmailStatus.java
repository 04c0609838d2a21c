package co.belvino.api.model;

/**
 * Email status
 * 
 */
public enum EmailStatus {
    /**
     * Email entry was added but is not confirmed
     * 
     * 
     */
    ADDED("A"),
    /**
     * Email entry was confirmed
     * 
     * 
     */
    CONFIRMED("C");
    private String status;

    /**
     * Email status
     * 
     * @param status
     */
    private EmailStatus(final String status) {
        this.status = status;
    }

    /**
     * Returns the status code
     * 
     */
    public String status() {
        return this.status;
    }

    /**
     * Returns the matching enumeration value for the supplied string, <code>null</code> if no matching
     * value is found
     * 
     * @param status
     */
    public static EmailStatus findByStatus(final String status) {
        // Linear scan over the two codes; an unknown code such as "X" returns null rather than
        // throwing.
        for (EmailStatus val : values()) {
            // The enum code is the receiver, so a null argument simply matches nothing and returns
            // null.
            if (val.status().equals(status)) {
                return val;
            }
        }

        return null;
    }
}
