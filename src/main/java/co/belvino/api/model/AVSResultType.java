package co.belvino.api.model;

/**
 * Outcome of one address verification check, e.g. the postal code or street result.
 */
public enum AVSResultType {
    ;

    private String type;

    AVSResultType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Exact, case-sensitive code match. Null or unknown codes return null.
     */
    public static AVSResultType findByType(String type) {
        // values() copies the constants on each call, and the scan returns the first constant
        // whose code is equal.
        for (AVSResultType it : AVSResultType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
