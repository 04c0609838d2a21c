package co.belvino.api.model;

/**
 * Result of the card verification value check reported by the processor.
 */
public enum CVResult {
    ;

    private String result;

    CVResult(String result) {
        this.result = result;
    }

    public String result() {
        return result;
    }

    /**
     * Exact, case-sensitive code match. Null or unknown codes return null.
     */
    public static CVResult findByResult(String result) {
        // values() copies the constants on each call, and the scan returns the first constant
        // whose code is equal.
        for (CVResult it : CVResult.values()) {
            if (it.result().equals(result)) {
                return it;
            }
        }

        return null;
    }
}
