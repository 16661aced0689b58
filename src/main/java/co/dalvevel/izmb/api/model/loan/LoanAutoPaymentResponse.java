/*
 * Response pairing a deposit number with a loan number; the fields have no setters, so only the
 * two-argument constructor fills them.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class LoanAutoPaymentResponse extends BasicResponse {

    private String depositNumber;
    private String loanNumber;

    /**
     * Leaves both numbers null.
     */
    public LoanAutoPaymentResponse() {
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public LoanAutoPaymentResponse(String depositNumber, String loanNumber) {
        this.depositNumber = depositNumber;
        this.loanNumber = loanNumber;
    }
}
