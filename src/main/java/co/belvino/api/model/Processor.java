package co.belvino.api.model;

/**
 * Payment processor or acquirer a business, store or terminal is boarded with.
 * PaymentSettings compares these constants by identity.
 */
public enum Processor {
    /**
     * Each code equals its constant name, so findByProcessor matches valueOf but returns null
     * instead of throwing for unknown or null input.
     */
    NEXI("NEXI"),
    REDE("REDE"),
    ELAVON("ELAVON"),
    CONVERGE("CONVERGE"),
    TSYS("TSYS"),
    CHASE_PAYMENTECH("CHASE_PAYMENTECH"),
    ;

    private String processor;

    Processor(String processor) {
        this.processor = processor;
    }

    public String processor() {
        return processor;
    }

    /**
     * Exact, case-sensitive code match. Null or unknown codes return null.
     */
    public static Processor findByProcessor(String processor) {
        for (Processor it : Processor.values()) {
            if (it.processor().equals(processor)) {
                return it;
            }
        }

        return null;
    }
}
