/*
 * Ties each funding source kind to a string and resolves a string back to its kind.
 */
package co.belvino.api.model;

/**
 * Kind of a funding source (card, cash, custom tender, ...).
 */
public enum FundingSourceType {
    ;

    private String type;

    FundingSourceType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Case-sensitive equals over all constants; no match gives null.
     */
    public static FundingSourceType findByType(String type) {
        for (FundingSourceType it : FundingSourceType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
