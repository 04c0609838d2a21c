/*
 * Maps each transaction state to a string code; findByStatus returns the first constant whose code
 * equals the argument, or null.
 */
package co.belvino.api.model;

/**
 * State of a transaction.
 */
public enum TransactionStatus {
    ;

    private String status;

    TransactionStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    public static TransactionStatus findByStatus(String status) {
        for (TransactionStatus it : TransactionStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
