/*
 * Pairs each constant with its string form and looks a constant up from that string.
 */
package co.belvino.api.model;

/**
 * State of a card or other financial instrument.
 */
public enum FinancialInstrumentStatus {
    ;

    private String status;

    FinancialInstrumentStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Exact, case-sensitive match over values(); a null or unknown string yields null.
     */
    public static FinancialInstrumentStatus findByStatus(String status) {
        for (FinancialInstrumentStatus it : FinancialInstrumentStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
