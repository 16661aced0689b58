/*
 * Outcome of a loan payment: the deposit and loan involved, the loan title, the amount, and the
 * rrn and tracking code values returned for it. The fields have no setters, so only the
 * six-argument constructor fills them.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class PayLoanResponse extends BasicResponse {
    private String depositNumber;
    private String loanNumber;
    private String loanTitle;
    private String rrn;
    private String trackingCode;
    private long amount;

    /**
     * Leaves every string null and amount 0.
     */
    public PayLoanResponse() {
    }

    public long getAmount() {
        return amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    /**
     * amount comes fourth, between loanTitle and rrn, unlike the field order.
     */
    public PayLoanResponse(String depositNumber, String loanNumber, String loanTitle, long amount, String rrn, String trackingCode) {
        this.depositNumber = depositNumber;
        this.loanNumber = loanNumber;
        this.loanTitle = loanTitle;
        this.rrn = rrn;
        this.trackingCode = trackingCode;
        this.amount = amount;
    }
}
