/*
 * Binds each way of bounding a settlement range to a string code, with a reverse lookup from code
 * to constant.
 */
package co.belvino.api.model;

/**
 * How a settlement range is bounded.
 */
public enum TransactionRangeType {
    ;

    private String type;

    TransactionRangeType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static TransactionRangeType findByType(String type) {
        for (TransactionRangeType it : TransactionRangeType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        // Reached when no code equals the argument, so callers get null rather than an exception.
        return null;
    }
}
