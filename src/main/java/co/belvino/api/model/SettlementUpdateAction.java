/*
 * Maps settlement update actions to one-letter codes and looks an action up by its code.
 */
package co.belvino.api.model;

public enum SettlementUpdateAction {
    SETTLE("S"), UNSETTLE("U"), BATCH_INCLUDE("I"), BATCH_EXCLUDE("E"), FAIL("F");
    private String action;

    private SettlementUpdateAction(String action){
        this.action=action;
    }
    public String action(){
        return this.action;
    }

    /**
     * Linear, case-sensitive match: "S" gives SETTLE, while "s", an unknown code or null gives
     * null.
     */
    public static SettlementUpdateAction findByAction(String action) {
        SettlementUpdateAction[] actions = SettlementUpdateAction.values();
        for (SettlementUpdateAction c : actions) {
            if (c.action().equals(action)) {
                return c;
            }
        }
        return null;
    }
}
