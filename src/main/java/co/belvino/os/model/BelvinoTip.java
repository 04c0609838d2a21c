package co.belvino.os.model;

import java.util.Map;

/**
 * The tip options of a payment: basic tips always, smart tips when enabled and the bill is under the
 * threshold. PaymentSettings fills it from the store and business attributes.
 */
public class BelvinoTip {

    private boolean enableSmartTip;
    private long smartTipThreshold;
    private Map<Integer, ITip> smartTipMap;
    private Map<Integer, ITip> basicTipMap;

    /**
     * Both tip maps stay null until setSmartTipMap and setBasicTipMap are called.
     */
    public BelvinoTip(boolean enableSmartTip, long smartTipThreshold) {
        this.enableSmartTip = enableSmartTip;
        this.smartTipThreshold = smartTipThreshold;
    }

    public boolean isEnableSmartTip() {
        return enableSmartTip;
    }

    public void setIsEnableSmartTip(boolean enableSmartTip) {
        this.enableSmartTip = enableSmartTip;
    }

    public void setSmartTipThreshold(long smartTipThreshold) {
        this.smartTipThreshold = smartTipThreshold;
    }

    /**
     * Stores the caller's map as passed, not a copy, so later changes the caller makes to it show
     * here.
     */
    public void setSmartTipMap(Map<Integer, ITip> smartTipMap) {
        this.smartTipMap = smartTipMap;
    }

    public void setBasicTipMap(Map<Integer, ITip> basicTipMap) {
        this.basicTipMap = basicTipMap;
    }
}
