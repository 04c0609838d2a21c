package co.belvino.os.model;

/**
 * One tip option offered to the customer. The order number is its position on the tip screen and
 * its key in the tip maps of BelvinoTip.
 */
public interface ITip {
    /**
     * Must be unique within one tip map, since it is the key.
     */
    int getTipOrderNumber();
}
