/*
 * One loan payment entry: pay date, unpaid, paid and penalty amounts, days of delay and a status
 * string.
 */
package co.dalvevel.izmb.api.model.loan;

public class LoanDetailPaymentItem {
    /**
     * A String, unlike the long timestamps elsewhere, so it keeps whatever text form arrives.
     */
    private String payDate;
    private long unpaidAmount;
    private long payedAmount;
    private int delayDay;
    private long penaltyAmount;
    private String payStatus;

    public String getPayDate() {
        return payDate;
    }

    public long getUnpaidAmount() {
        return unpaidAmount;
    }

    public long getPayedAmount() {
        return payedAmount;
    }

    public int getDelayDay() {
        return delayDay;
    }

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
