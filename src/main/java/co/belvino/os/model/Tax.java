package co.belvino.os.model;

/**
 * A tax the terminal app applies, as configured in the business attributes: a rate or a fixed
 * amount, under a label.
 */
public class Tax {

    private String label;
    private float rate;
    private long amount;
    private String taxKey;
    private boolean isEnabled;

    /**
     * Values are stored as given with no range check. Rate and amount can both be set, and neither
     * overrides the other here.
     */
    public Tax(String label, float rate, long amount, String taxKey, boolean isEnabled) {
        this.label = label;
        this.rate = rate;
        this.amount = amount;
        this.taxKey = taxKey;
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "label:" + label + " rate:" + rate + " amount:" + amount + " taxKey:" + taxKey + " isEnabled:" + isEnabled;
    }
}
