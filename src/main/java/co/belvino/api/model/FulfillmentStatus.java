/*
 * Links each fulfillment state to a string and finds the state for a given string.
 */
package co.belvino.api.model;

/**
 * Fulfillment state of an order.
 */
public enum FulfillmentStatus {
    ;

    private String status;

    FulfillmentStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Returns null when the argument is null or matches no constant exactly.
     */
    public static FulfillmentStatus findByStatus(String status) {
        for (FulfillmentStatus it : FulfillmentStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
