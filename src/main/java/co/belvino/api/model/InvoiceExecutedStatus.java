/*
 * Maps invoice execution states to one-letter codes and finds a constant from its code.
 */
package co.belvino.api.model;

public enum InvoiceExecutedStatus {
    
    EXECUTED("E"), NOT_EXECUTED("N");
    
    private String status;
    
    private InvoiceExecutedStatus(String status) {
        this.status = status;
    }
    
    public String status() {
        return this.status;
    }
    
    /**
     * Scans values() for an exact, case-sensitive match, so "E" gives EXECUTED, while an unknown
     * code or null gives null.
     */
    public static InvoiceExecutedStatus findByStatus(String status) {
        for (InvoiceExecutedStatus valueCode : values()) {
            if (valueCode.status().equals(status)) {
                return valueCode;
            }
        }
        return null;
    }
    
}
