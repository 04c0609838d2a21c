/*
 * Links each status reported by a processor to its string and looks one up by string.
 */
package co.belvino.api.model;

/**
 * Status the processor reported for a request.
 */
public enum ProcessorStatus {
    ;

    private String status;

    ProcessorStatus(String status) {
        this.status = status;
    }

    public String status() {
        return status;
    }

    /**
     * Returns the first constant whose string equals the argument exactly, otherwise null.
     */
    public static ProcessorStatus findByStatus(String status) {
        for (ProcessorStatus it : ProcessorStatus.values()) {
            if (it.status().equals(status)) {
                return it;
            }
        }

        return null;
    }
}
