/*
 * Maps statistics time units to strings and back.
 */
package co.belvino.api.model;

/**
 * Time unit of a statistics bucket.
 */
public enum StatTimeUnit {
    ;

    private String unit;

    StatTimeUnit(String unit) {
        this.unit = unit;
    }

    public String unit() {
        return unit;
    }

    /**
     * Loops over values() comparing with equals; an unmatched or null unit gives null.
     */
    public static StatTimeUnit findByUnit(String unit) {
        for (StatTimeUnit it : StatTimeUnit.values()) {
            if (it.unit().equals(unit)) {
                return it;
            }
        }

        return null;
    }
}
