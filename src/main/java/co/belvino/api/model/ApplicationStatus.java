/*
 * Status strings paired with constants, plus a reverse lookup.
 */
package co.belvino.api.model;

/**
 * Lifecycle state of an application.
 */
public enum ApplicationStatus {
    ;

    private String status;

    ApplicationStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Scans values() in declaration order and returns the first equal match, or null when none
     * matches.
     */
    public static ApplicationStatus findByStatus(String status) {
        for (ApplicationStatus it : ApplicationStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
