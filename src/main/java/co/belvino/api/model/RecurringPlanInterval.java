/*
 * Maps three interval constants to one-letter codes and looks up a constant by its code.
 */
package co.belvino.api.model;

public enum RecurringPlanInterval {
    DAYS("D"), WEEKLY("W"), MONTHS("M");
    private String status;

    RecurringPlanInterval(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Case-sensitive linear search: "W" gives WEEKLY, while "w", null or unknown text gives null.
     */
    public static RecurringPlanInterval findByStatus(String status) {
        for (RecurringPlanInterval obj : values()) {
            if (obj.status().equals(status)) {
                return obj;
            }
        }
        return null;
    }
}
