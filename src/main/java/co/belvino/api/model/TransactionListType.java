/*
 * Gives each settlement transaction list kind a string code and looks a constant up by that code.
 */
package co.belvino.api.model;

/**
 * Kind of transaction list in a settlement.
 */
public enum TransactionListType {
    ;

    private String type;

    TransactionListType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static TransactionListType findByType(String type) {
        // Linear scan in declaration order; the first constant whose code equals the argument
        // wins.
        for (TransactionListType it : TransactionListType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
