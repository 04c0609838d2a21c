/*
 * Gives each summary of an order's transaction states a string code; findBySummary scans in
 * declaration order and returns the matching constant, or null.
 */
package co.belvino.api.model;

/**
 * Summary of the transaction states of an order.
 */
public enum TransactionStatusSummary {
    ;

    private String summary;

    TransactionStatusSummary(String summary) {
        this.summary = summary;
    }

    public String summary() {
        return summary;
    }

    public static TransactionStatusSummary findBySummary(String summary) {
        for (TransactionStatusSummary it : TransactionStatusSummary.values()) {
            if (it.summary().equals(summary)) {
                return it;
            }
        }

        return null;
    }
}
