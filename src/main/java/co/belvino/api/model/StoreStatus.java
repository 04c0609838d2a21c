/*
 * Maps store states to strings and resolves a string back to its state.
 */
package co.belvino.api.model;

/**
 * Lifecycle state of a store.
 */
public enum StoreStatus {
    ;

    private String status;

    StoreStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Case-sensitive lookup over values(); unmatched or null input gives null.
     */
    public static StoreStatus findByStatus(String status) {
        for (StoreStatus it : StoreStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
