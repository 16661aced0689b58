/*
 * Serializable snapshot of one loan's figures: amount, monthly amount, counts and totals of paid,
 * unpaid and matured-unpaid installments, discount, penalty, the account used for automatic
 * payment, and a list of payment items. The scalar values are final and set once by the single
 * constructor. The code does not check that the counts or totals agree with each other or with the
 * payment list.
 */
package co.dalvevel.izmb.api.model.loan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanDetailData implements Serializable {
    private final String automaticPaymentAccountNumber;
    private final long amount;
    private final long monthlyAmount;
    private final long countOfPaid;
    private final long discount;
    private final long penalty;
    private final long countOfMaturedUnpaid;
    private final long countOfUnpaid;
    private final long totalMaturedUnpaidAmount;
    private final long totalPaidAmount;
    private final long totalUnpaidAmount;
    /**
     * The empty-list initializer is overwritten by the constructor, so a null argument leaves
     * payments null.
     */
    private List<LoanDetailPaymentItem> payments = new ArrayList<>();

    /**
     * Parameter order differs from field order: countOfPaid comes third and monthlyAmount fourth.
     * In new LoanDetailData(acc, 5000000, 12, 450000, ...), 12 is countOfPaid and 450000 is
     * monthlyAmount; swapping them still compiles because both are long.
     */
    public LoanDetailData(String automaticPaymentAccountNumber, long amount, long countOfPaid, long monthlyAmount, long discount, long penalty, long countOfMaturedUnpaid, long countOfUnpaid, long totalMaturedUnpaidAmount, long totalPaidAmount, long totalUnpaidAmount, List<LoanDetailPaymentItem> payments) {
        this.amount = amount;
        this.countOfPaid = countOfPaid;
        this.automaticPaymentAccountNumber = automaticPaymentAccountNumber;
        this.monthlyAmount = monthlyAmount;
        this.discount = discount;
        this.penalty = penalty;
        this.countOfMaturedUnpaid = countOfMaturedUnpaid;
        this.countOfUnpaid = countOfUnpaid;
        this.totalMaturedUnpaidAmount = totalMaturedUnpaidAmount;
        this.totalPaidAmount = totalPaidAmount;
        this.totalUnpaidAmount = totalUnpaidAmount;
        this.payments = payments;
    }

    public long getAmount() {
        return amount;
    }

    public String getAutomaticPaymentAccountNumber() {
        return automaticPaymentAccountNumber;
    }

    public long getCountOfMaturedUnpaid() {
        return countOfMaturedUnpaid;
    }

    public long getCountOfPaid() {
        return countOfPaid;
    }

    public long getCountOfUnpaid() {
        return countOfUnpaid;
    }

    public long getDiscount() {
        return discount;
    }

    public long getMonthlyAmount() {
        return monthlyAmount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object.
     */
    public List<LoanDetailPaymentItem> getPayments() {
        return payments;
    }

    public long getPenalty() {
        return penalty;
    }

    public long getTotalMaturedUnpaidAmount() {
        return totalMaturedUnpaidAmount;
    }

    public long getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public long getTotalUnpaidAmount() {
        return totalUnpaidAmount;
    }
}
