/*
 * Maps three plan states to one-letter codes and finds a state from its code.
 */
package co.belvino.api.model;

public enum RecurringPlanStatus {
    ACTIVE("A"), ENDED("E"), CANCELLED("C");
    private String status;

    RecurringPlanStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Compares each constant's code with equals: "C" gives CANCELLED, while null, "c" or any
     * unknown code gives null.
     */
    public static RecurringPlanStatus findByStatus(String status) {
        for (RecurringPlanStatus obj : values()) {
            if (obj.status().equals(status)) {
                return obj;
            }
        }
        return null;
    }
}
