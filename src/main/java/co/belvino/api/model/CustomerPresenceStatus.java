/*
 * Pairs each constant with a status string; findByStatus scans values() in declaration order with
 * case-sensitive equals, so any argument without an exact match, including a differently cased
 * one, yields null.
 */
package co.belvino.api.model;

/**
 * Whether the customer was present when the card was entered.
 */
public enum CustomerPresenceStatus {
    ;

    private String status;

    CustomerPresenceStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    public static CustomerPresenceStatus findByStatus(String status) {
        for (CustomerPresenceStatus it : CustomerPresenceStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
