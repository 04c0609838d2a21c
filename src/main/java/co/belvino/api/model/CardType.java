/*
 * Pairs each constant with a type string; findByType scans values() using case-sensitive equals,
 * returning the first match or null.
 */
package co.belvino.api.model;

/**
 * Kind of a payment card product.
 */
public enum CardType {
    ;

    private String type;

    CardType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    public static CardType findByType(String type) {
        for (CardType it : CardType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
