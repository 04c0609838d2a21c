/*
 * Maps order states to strings and back.
 */
package co.belvino.api.model;

/**
 * State of an order. New orders start as OPENED.
 */
public enum OrderStatus {
    OPENED("OPENED"),
    ;

    private String status;

    OrderStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * For example, "OPENED" returns OPENED, while "opened" or null returns null, because the match
     * uses case-sensitive equals.
     */
    public static OrderStatus findByStatus(String status) {
        for (OrderStatus it : OrderStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
