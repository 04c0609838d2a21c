/*
 * Pairs each invoice kind with a one-letter code and resolves a code to its constant.
 */
package co.belvino.api.model;

public enum InvoiceType {
    INVOICE("I"), CHARGE("C");
    
    private String status;
    
    private InvoiceType(String status) {
        this.status = status;
    }
    
    public String status() {
        return this.status;
    }
    
    /**
     * Exact-match scan over values(): "C" gives CHARGE, and anything unmatched, null included,
     * gives null.
     */
    public static InvoiceType findByStatus(String status) {
        for (InvoiceType valueCode : values()) {
            if (valueCode.status().equals(status)) {
                return valueCode;
            }
        }

        return null;
    }
    
}
