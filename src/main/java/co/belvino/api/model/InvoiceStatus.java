/*
 * Maps invoice payment states to single-letter codes and looks a state up by its code.
 */
package co.belvino.api.model;

public enum InvoiceStatus {
    
    NOT_PAID("N"), PAID("P"), CANCELED("C"), OVERDUE("O");
    
    private String status;
    
    private InvoiceStatus(String status) {
        this.status = status;
    }
    
    public String status() {
        return this.status;
    }
    
    /**
     * Compares each constant's code exactly, so "O" yields OVERDUE, and an unknown or null code
     * yields null.
     */
    public static InvoiceStatus findByStatus(String status) {
        for (InvoiceStatus valueCode : values()) {
            if (valueCode.status().equals(status)) {
                return valueCode;
            }
        }
        return null;
    }
    
}
