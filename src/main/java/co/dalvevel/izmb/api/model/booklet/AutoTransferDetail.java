/*
 * Schedule of an automatic transfer: start date, term length with its term type, transaction count
 * and destination deposit.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AutoTransferDetail {
    /**
     * Primitive fields default to 0, so an unset startDate, termLength or transactionCount reads 0
     * rather than null.
     */
    private long startDate;
    private int termLength;
    private String termType;
    private int transactionCount;
    private String destinationDepositNumber;

    public long getStartDate() {
        return startDate;
    }

    public int getTermLength() {
        return termLength;
    }

    public String getTermType() {
        return termType;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public String getDestinationDepositNumber() {
        return destinationDepositNumber;
    }
}
