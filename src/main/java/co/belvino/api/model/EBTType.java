/*
 * Lists four EBT benefit kinds, each with a one-letter code, and maps a code back to its constant.
 */
package co.belvino.api.model;

/**
 * EBTType
 */
public enum EBTType {
    CASH_BENEFIT("C"),
    CASH_BENEFIT_CASH_WITHDRAWAL("W"),
    FOOD_STAMP("F"),
    FOOD_STAMP_ELECTRONIC_VOUCHER("E"),
    ;

    private String type;

    EBTType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Linear, case-sensitive scan: "F" gives FOOD_STAMP, while "f", null or an unknown code gives
     * null.
     */
    public static EBTType findByType(String type) {
        for (EBTType it : EBTType.values()) {
            if (it.type().equals(type)) {
                return it;
            }
        }

        return null;
    }
}
