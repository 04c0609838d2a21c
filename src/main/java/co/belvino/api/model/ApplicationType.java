/*
 * Type strings paired with constants, plus a reverse lookup.
 */
package co.belvino.api.model;

/**
 * Kind of an application.
 */
public enum ApplicationType {
    ;

    private String type;

    ApplicationType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Returns the first constant whose string equals the argument, or null when nothing equals it.
     */
    public static ApplicationType findByType(String type) {
        for (ApplicationType it : ApplicationType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
