/*
 * Defines two list kinds, each tied to a one-letter code, and findByType maps a code back to its
 * constant.
 */
package co.belvino.api.model;

public enum AuthorizationListType {
    INCLUSION("I"), EXCLUSION("E");

    private String type;

    private AuthorizationListType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * The lookup is a case-sensitive scan over every constant. "E" gives EXCLUSION, while "e" or
     * null gives null.
     */
    public static AuthorizationListType findByType(String type) {
        for (AuthorizationListType o : AuthorizationListType.values()) {
            if (o.type().equals(type)) {
                return o;
            }
        }
        return null;
    }
}
