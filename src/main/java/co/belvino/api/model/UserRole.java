/*
 * Ties each organization role to a string code; findByRole scans values() and returns the first
 * equal match, or null.
 */
package co.belvino.api.model;

/**
 * Role of a user within an organization.
 */
public enum UserRole {
    ;

    private String role;

    UserRole(String role) {
        this.role = role;
    }

    public String role() {
        return role;
    }

    public static UserRole findByRole(String role) {
        for (UserRole it : UserRole.values()) {
            if (it.role().equals(role)) {
                return it;
            }
        }

        return null;
    }
}
