/*
 * Status strings paired with constants, plus a reverse lookup.
 */
package co.belvino.api.model;

/**
 * Lifecycle state of a business.
 */
public enum BusinessStatus {
    ;

    private String status;

    BusinessStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose string equals the
     * argument, or null.
     */
    public static BusinessStatus findByStatus(String status) {
        for (BusinessStatus it : BusinessStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
