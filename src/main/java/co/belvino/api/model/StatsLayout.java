/*
 * Maps statistics layouts to strings and resolves a string back to its layout.
 */
package co.belvino.api.model;

/**
 * Layout of a statistics result.
 */
public enum StatsLayout {
    ;

    private String layout;

    StatsLayout(String layout) {
        this.layout = layout;
    }

    public String layout() {
        return layout;
    }

    /**
     * Returns the first exact match in declaration order, otherwise null.
     */
    public static StatsLayout findByLayout(String layout) {
        for (StatsLayout it : StatsLayout.values()) {
            if (it.layout().equals(layout)) {
                return it;
            }
        }

        return null;
    }
}
