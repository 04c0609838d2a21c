package co.belvino.api.model;

/**
 * Maps each constant to a one-letter code and back. findByInstruction compares the given string
 * with each code in declaration order, so "P" yields PICKUP_INSTORE, "S" yields SHIP_TO, and an
 * unknown code or null yields null.
 */
public enum FulfillmentInstruction {

    NONE("N"),
    PICKUP_INSTORE("P"),
    SHIP_TO("S");

    private String instruction;

    private FulfillmentInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * @return the instruction
     */
    public String instruction() {
        return instruction;
    }

    public static FulfillmentInstruction findByInstruction(String instruction) {
        for (FulfillmentInstruction it : FulfillmentInstruction.values()) {
            if (it.instruction().equals(instruction)) {
                return it;
            }
        }
        return null;
    }
}
