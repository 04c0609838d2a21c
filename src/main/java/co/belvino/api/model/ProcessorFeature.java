/*
 * Lists processor features, each stored as a string equal to its constant name, and resolves such
 * a string to its constant.
 */
package co.belvino.api.model;

/**
 * Processor capability that the feature matrix switches on or off.
 */
public enum ProcessorFeature {
    REFERENCED_REFUND_FOR_PINDEBIT("REFERENCED_REFUND_FOR_PINDEBIT"),
    REFUND_CARD_PRESENT("REFUND_CARD_PRESENT"),
    VOID_AUTH("VOID_AUTH"),
    VOID_CAPTURE("VOID_CAPTURE"),
    VOID_CARD_PRESENT("VOID_CARD_PRESENT"),
    VOID_REFUND("VOID_REFUND"),
    VOID_SALE("VOID_SALE"),
    VOID_SALE_FOR_PINDEBIT("VOID_SALE_FOR_PINDEBIT"),
    ;

    private String feature;

    ProcessorFeature(String feature) {
        this.feature = feature;
    }

    public String feature() {
        return feature;
    }

    /**
     * Because each string equals its constant's name, findByFeature("VOID_SALE") gives VOID_SALE
     * just as valueOf would, but an unknown or null name yields null rather than an exception.
     */
    public static ProcessorFeature findByFeature(String feature) {
        for (ProcessorFeature it : ProcessorFeature.values()) {
            if (it.feature().equals(feature)) {
                return it;
            }
        }

        return null;
    }
}
