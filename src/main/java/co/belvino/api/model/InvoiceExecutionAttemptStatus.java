/*
 * Maps execution attempt outcomes to one-letter codes and resolves a code back to its constant.
 */
package co.belvino.api.model;

public enum InvoiceExecutionAttemptStatus {
    SUCCESS("S"),
    FAILED("F");
    
    private String status;
    
    private InvoiceExecutionAttemptStatus(String executionStatus) {
        this.status = executionStatus;
    }
    
    public String status() {
        return this.status;
    }
    
    /**
     * Linear, case-sensitive scan of values(): "F" returns FAILED, and any other string, including
     * null, returns null.
     */
    public static InvoiceExecutionAttemptStatus findByStatus(String status) {
        for (InvoiceExecutionAttemptStatus valueCode : values()) {
            if (valueCode.status().equals(status)) {
                return valueCode;
            }
        }
        return null;
    }
}
