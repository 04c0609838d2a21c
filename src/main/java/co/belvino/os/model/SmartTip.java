package co.belvino.os.model;

/**
 * A tip option shown when the bill is under the smart tip threshold. Whether amount or percent applies follows tipType.
 */
public class SmartTip implements ITip {

    private TipType tipType;
    private long amount;
    private double percent;
    private int tipOrderNumber;

    public SmartTip(TipType tipType, long amount, double percent, int tipOrderNumber) {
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
