/*
 * Maps each transaction action to the one-letter code returned by action(), with findByAction
 * turning a code back into its constant.
 */
package co.belvino.api.model;

public enum TransactionAction {
    AUTHORIZE("A"),
    CAPTURE("C"),
    VOID("D"),
    OFFLINE_AUTHORIZE("O"),
    REFUND("R"),
    SALE("S"),
    VERIFY("V");

    private String action;

    private TransactionAction(String action) {
        this.action = action;
    }

    public String action() {
        return this.action;
    }

    /**
     * Case-sensitive linear scan; "R" gives REFUND, while unknown or null codes give null.
     */
    public static TransactionAction findByAction(String action) {
        for (TransactionAction v : values()) {
            if (v.action().equals(action)) {
                return v;
            }
        }
        return null;
    }
}
