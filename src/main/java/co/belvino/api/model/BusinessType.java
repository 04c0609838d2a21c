/*
 * Type strings paired with constants and a reverse lookup by string.
 */
package co.belvino.api.model;

/**
 * Kind of a business.
 */
public enum BusinessType {
    ;

    private String type;

    BusinessType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Linear scan over values(); the first equal type wins, and null comes back when nothing
     * equals it.
     */
    public static BusinessType findByType(String type) {
        for (BusinessType it : BusinessType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
