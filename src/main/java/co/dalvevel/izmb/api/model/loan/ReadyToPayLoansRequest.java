/*
 * Request for the loans that are ready to pay, sending the customer identifier together with a
 * bank token.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ReadyToPayLoansRequest extends BasicRequest {
    private String bankToken;

    public ReadyToPayLoansRequest(String cif, String bankToken) {
        super(cif);
        this.bankToken = bankToken;
    }
}
