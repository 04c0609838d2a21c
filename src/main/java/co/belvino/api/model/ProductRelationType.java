/*
 * Maps product relation kinds to strings and back.
 */
package co.belvino.api.model;

/**
 * Kind of a relation between two products.
 */
public enum ProductRelationType {
    ;

    /**
     * Set once by the constructor and returned by type().
     */
    private String type;

    ProductRelationType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Exact, case-sensitive lookup; null when nothing matches.
     */
    public static ProductRelationType findByType(String type) {
        for (ProductRelationType it : ProductRelationType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
