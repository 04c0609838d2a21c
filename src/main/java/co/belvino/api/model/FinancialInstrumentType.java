package co.belvino.api.model;

/**
 * Maps each constant to a one-letter code and back. findByType scans values() and compares
 * case-sensitively, so findByType("R") gives CREDITDEBIT, while "r", null or any other string
 * gives null.
 */
public enum FinancialInstrumentType {

    CREDITDEBIT("R");

    private String type;

    private FinancialInstrumentType(String type) {
        this.type = type;
    }

    /**
     * @return the type
     */
    public String type() {
        return type;
    }

    public static FinancialInstrumentType findByType(String type) {
        for (FinancialInstrumentType it : FinancialInstrumentType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }
        return null;
    }
}
