package co.dalvevel.izmb.api.model.loan;

public class LoanDetailPaymentItem {
    private long payDate;
    private long unpaidAmount;
    private long payedAmount;
    private int delayDay;
    private long penaltyAmount;
    private String payStatus;

    public long getPayDate() {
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
