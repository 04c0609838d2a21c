/*
 * Ties each searchable resource kind to a string and resolves a string back to its kind.
 */
package co.belvino.api.model;

/**
 * Kind of resource a search is filtered to.
 */
public enum SearchResourceType {
    ;

    private String type;

    SearchResourceType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * No match, including a null argument, yields null.
     */
    public static SearchResourceType findByType(String type) {
        for (SearchResourceType it : SearchResourceType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
