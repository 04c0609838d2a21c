/*
 * Holds the string form of each adjustment state and finds the state matching a given string.
 */
package co.belvino.api.model;

/**
 * State of an inventory adjustment.
 */
public enum InventoryAdjustmentStatus {
    ;

    private String status;

    InventoryAdjustmentStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Scans values() in declaration order and returns the first exact match, or null.
     */
    public static InventoryAdjustmentStatus findByStatus(String status) {
        for (InventoryAdjustmentStatus it : InventoryAdjustmentStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
