/*
 * Maps order item states to strings and back.
 */
package co.belvino.api.model;

/**
 * State of one order item.
 */
public enum OrderItemStatus {
    ;

    private String status;

    OrderItemStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * String equality is exact, so a difference in case or whitespace gives null, as does a null
     * argument.
     */
    public static OrderItemStatus findByStatus(String status) {
        for (OrderItemStatus it : OrderItemStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
