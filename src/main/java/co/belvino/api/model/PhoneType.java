/*
 * Maps phone kinds to strings and resolves a string back to its kind.
 */
package co.belvino.api.model;

/**
 * Kind of a phone number.
 */
public enum PhoneType {
    ;

    private String type;

    PhoneType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * A null or unknown input returns null rather than a constant.
     */
    public static PhoneType findByType(String type) {
        for (PhoneType it : PhoneType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
