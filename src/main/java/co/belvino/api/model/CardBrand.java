/*
 * Pairs each constant with a brand string; findByBrand scans values() with case-sensitive equals
 * and returns the first match, or null when none matches.
 */
package co.belvino.api.model;

/**
 * Brand of a payment card.
 */
public enum CardBrand {
    ;

    private String brand;

    CardBrand(String brand) {
        this.brand = brand;
    }

    public String brand() {
        return brand;
    }

    public static CardBrand findByBrand(String brand) {
        for (CardBrand it : CardBrand.values()) {
            if (it.brand().equals(brand)) {
                return it;
            }
        }

        return null;
    }
}
