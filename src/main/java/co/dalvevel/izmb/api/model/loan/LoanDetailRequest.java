/*
 * Loan detail request with cif in the superclass and a bank token here.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoanDetailRequest extends BasicRequest {
    private String bankToken;

    public LoanDetailRequest(String cif, String bankToken) {
        super(cif);
        this.bankToken = bankToken;
    }
}
