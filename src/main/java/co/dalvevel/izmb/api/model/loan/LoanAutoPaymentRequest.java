/*
 * Sets loan auto payment with a bank token and an autoPay string; cif goes to the superclass.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoanAutoPaymentRequest extends BasicRequest {
    private String bankToken;
    private String autoPay;

    public LoanAutoPaymentRequest(String cif, String bankToken, String autoPay) {
        super(cif);
        this.bankToken = bankToken;
        this.autoPay = autoPay;
    }
}
