package co.belvino.os.model;

/**
 * Kind of accessory a provider service drives. The value is the action the provider's service is
 * bound with.
 */
public enum AccessoryType {
    ;

    private String value;

    AccessoryType(String value) {
        this.value = value;
    }

    public String type() {
        return this.value;
    }
}
