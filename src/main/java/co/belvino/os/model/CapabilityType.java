/*
 * Lists the kinds of capability a provider can offer, each paired with a string equal to its
 * constant name, and looks constants up by either form.
 */
package co.belvino.os.model;

public enum CapabilityType {
    TRANSACTION("TRANSACTION"),
    CUSTOM_TRANSACTION("CUSTOM_TRANSACTION"),
    DISCOUNT("DISCOUNT"),
    RECEIPT("RECEIPT"),
    LOYALTY("LOYALTY"),
    ACTIVATION("ACTIVATION"),
    SCANNER("SCANNER"),
    RATING_AND_REVIEW("RATING_AND_REVIEW"),
    RECEIPT_DECORATOR("RECEIPT_DECORATOR"),
    CUSTOM_ID_PROVIDER("CUSTOM_ID_PROVIDER");

    private String value;

    CapabilityType(String value) {
        this.value = value;
    }

    public String type() {
        return this.value;
    }

    /**
     * Returns null for an unknown or null string, since equals against null is false; because
     * every value equals its name, this and findByName give the same results.
     */
    public static CapabilityType findByValue(String value) {

        for (CapabilityType type : CapabilityType.values()) {
            if (type.type().equals(value)) {
                return type;
            }
        }
        return null;
    }

    public static CapabilityType findByName(String name) {

        for (CapabilityType type : CapabilityType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
