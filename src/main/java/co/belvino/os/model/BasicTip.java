package co.belvino.os.model;

/**
 * A tip option shown for every bill. Whether amount or percent applies follows tipType.
 */
public class BasicTip implements ITip {

    private TipType tipType;
    private long amount;
    private double percent;
    private int tipOrderNumber;

    public BasicTip(TipType tipType, long amount, double percent, int tipOrderNumber) {
        this.tipType = tipType;
        this.amount = amount;
        this.percent = percent;
        this.tipOrderNumber = tipOrderNumber;
    }

    @Override
    public int getTipOrderNumber() {
        return tipOrderNumber;
    }
}
