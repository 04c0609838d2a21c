/*
 * Maps statistics facets to strings and finds a facet by its string.
 */
package co.belvino.api.model;

/**
 * Facet a statistics query is grouped by.
 */
public enum StatsFacet {
    ;

    private String facet;

    StatsFacet(String facet) {
        this.facet = facet;
    }

    public String facet() {
        return facet;
    }

    /**
     * Case-sensitive; returns null when no facet's string equals the argument.
     */
    public static StatsFacet findByFacet(String facet) {
        for (StatsFacet it : StatsFacet.values()) {
            if (it.facet().equals(facet)) {
                return it;
            }
        }

        return null;
    }
}
