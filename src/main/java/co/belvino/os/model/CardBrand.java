/*
 * Maps a six-digit number to a card brand by inclusive ranges, falling back to UNKNOWN when no
 * range holds it.
 */
package co.belvino.os.model;

public enum CardBrand {

    CHASE_SAPPHIRE (414720, 414720),
    CHASE_SAPPHIRE_AP (405413, 405413),
    CHASE_FREEDOM (426655, 426656),
    CHASE_INK (558250, 558250),
    CHASE_SLATE (544748, 544748),
    CHASE_SLATE_AP (406059, 406059),
    UNKNOWN (0 , 0);

    private int minRange;
    private int maxRange;

    CardBrand(int minRange, int maxRange) {
        this.minRange = minRange;
        this.maxRange = maxRange;
    }

    public int getMinRange(){
        return minRange;
    }

    public int getMaxRange(){
        return maxRange;
    }

    /**
     * Constants are tried in declaration order and the first whose min to max range holds the
     * value wins; for example 426656 falls in 426655–426656, and 0 hits UNKNOWN's own 0–0 range.
     */
    public static CardBrand findCardBrand(int value) {

        for (CardBrand type : CardBrand.values()) {
            if ( value >= type.getMinRange() && value <= type.getMaxRange()) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
