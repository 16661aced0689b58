/*
 * One loan summary: number, amount, paid and unpaid totals, LoanState status, three count fields
 * and begin and end dates, read through getters only.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.LoanState;

public class LoanItem {
    private String loanNumber;
    private long amount;
    private long totalPaidAmount;
    private long totalUnpaidAmount;
    /**
     * Typed as the LoanState enum, so it holds one of its constants or null, never a free string.
     */
    private LoanState status;
    /**
     * Three separate counts; nothing in this class ties them to each other or to the paid and
     * unpaid totals.
     */
    private int countOfMaturedUnpaid;
    private int countOfUnpaid;
    private int countOfPaid;
    private String beginDate;
    private String endDate;

    public String getLoanNumber() {
        return loanNumber;
    }

    public long getAmount() {
        return amount;
    }

    public long getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public long getTotalUnpaidAmount() {
        return totalUnpaidAmount;
    }

    public LoanState getStatus() {
        return status;
    }

    public int getCountOfMaturedUnpaid() {
        return countOfMaturedUnpaid;
    }

    public int getCountOfUnpaid() {
        return countOfUnpaid;
    }

    public int getCountOfPaid() {
        return countOfPaid;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
