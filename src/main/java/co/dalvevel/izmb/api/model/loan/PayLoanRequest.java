/*
 * Request to pay one loan, identified by the customer's cif and a loan number.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PayLoanRequest extends BasicRequest {
    private String loanNumber;

    public PayLoanRequest(String cif, String loanNumber) {
        super(cif);
        this.loanNumber = loanNumber;
    }

    /**
     * type is protected and never assigned in the code shown, so it stays null unless some other
     * code sets it.
     */
    protected String type;
}
