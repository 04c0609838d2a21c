/*
 * Maps each phone status to a one-letter code and back.
 */
package co.belvino.api.model;

public enum PhoneStatus {

	ADDED("A"),

	CONFIRMED("C");
    
    private String status;

    PhoneStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    public static PhoneStatus findByStatus(String status) {
        // A linear match on the code returns null for an unknown or null code.
        for (PhoneStatus v : values()) {
            if (v.status().equals(status)) {
                return v;
            }
        }
        return null;
    }

}
