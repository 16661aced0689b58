/*
 * Read-only entry for a loan that can be paid now. It holds the loan number, the amount due, and
 * the next instalment's amount and date, with getters only.
 */
package co.dalvevel.izmb.api.model.loan;

public class ReadyToPayLoanItem {
    private String loanNumber;
    private long amount;
    private long nextLoanAmount;
    /**
     * The date is kept as a plain string; nothing here parses or checks its format.
     */
    private String nextLoanDate;

    public String getLoanNumber() {
        return loanNumber;
    }

    public long getAmount() {
        return amount;
    }

    public long getNextLoanAmount() {
        return nextLoanAmount;
    }

    public String getNextLoanDate() {
        return nextLoanDate;
    }
}
