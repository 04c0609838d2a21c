/*
 * Names the unit of an order item quantity with a string code; findByUnit returns the constant
 * with an equal code, or null.
 */
package co.belvino.api.model;

/**
 * Unit an order item quantity is measured in.
 */
public enum UnitOfMeasure {
    ;

    private String unit;

    UnitOfMeasure(String unit) {
        this.unit = unit;
    }

    public String unit() {
        return unit;
    }

    public static UnitOfMeasure findByUnit(String unit) {
        for (UnitOfMeasure it : UnitOfMeasure.values()) {
            if (it.unit().equals(unit)) {
                return it;
            }
        }

        return null;
    }
}
