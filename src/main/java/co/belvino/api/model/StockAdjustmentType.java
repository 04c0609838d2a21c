/*
 * Links each stock adjustment kind to a string and finds the kind for a string.
 */
package co.belvino.api.model;

/**
 * Reason kind of a stock adjustment.
 */
public enum StockAdjustmentType {
    ;

    private String type;

    StockAdjustmentType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Exact equals comparison; null input or no match returns null.
     */
    public static StockAdjustmentType findByType(String type) {
        for (StockAdjustmentType it : StockAdjustmentType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
