/*
 * Booklet transfer request of kind "auto" for recurring transfers. It adds a destination, period
 * length and period type, transaction count, start date and amount. The schedule fields sit side
 * by side without being combined or validated in this class.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AutoTransferRequest extends BookletTransferRequest {

    private String destination;
    /**
     * Plain int, and neither the constructor nor the setter checks its range.
     */
    private int periodLength;
    private String periodType;
    private int transactionCount;
    /**
     * Kept as a long, whereas the ach-auto request keeps its expiry date as a string.
     */
    private long startDate;
    private long amount;

    /**
     * The shared fields go to the base with "auto" as the kind, and bankToken and txPass come
     * after the schedule and amount arguments in this signature.
     */
    public AutoTransferRequest(String id, String sourceDeposit, String currency, String sourceName, String note, String destination, int periodLength, String periodType, int transactionCount, long startDate, long amount, String bankToken, String txPass) {
        super(id, sourceDeposit, currency, sourceName, note, "auto", bankToken, txPass);
        this.destination = destination;
        this.periodLength = periodLength;
        this.periodType = periodType;
        this.transactionCount = transactionCount;
        this.startDate = startDate;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getDestination() {
        return destination;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public String getPeriodType() {
        return periodType;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    /**
     * Setters store values unchecked, so zero or negative counts and lengths are accepted here.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }
}
