/*
 * Pairs each constant with a status string; findByStatus walks values() in declaration order,
 * compares with case-sensitive equals and returns the first hit, or null if none.
 */
package co.belvino.api.model;

/**
 * State of a chargeback raised against a transaction.
 */
public enum ChargebackStatus {
    ;

    private String status;

    ChargebackStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    public static ChargebackStatus findByStatus(String status) {
        for (ChargebackStatus it : ChargebackStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
