/*
 * Role strings paired with constants, plus a reverse lookup.
 */
package co.belvino.api.model;

/**
 * Role of an employee within a business.
 */
public enum BusinessUserRole {
    ;

    private String role;

    BusinessUserRole(String role) {
        this.role = role;
    }

    public String role() {
        return role;
    }

    /**
     * Returns the first constant, in declaration order, whose role string equals the argument, or
     * null if none does.
     */
    public static BusinessUserRole findByRole(String role) {
        for (BusinessUserRole it : BusinessUserRole.values()) {
            if (it.role().equals(role)) {
                return it;
            }
        }

        return null;
    }
}
