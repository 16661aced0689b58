package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoanAutoPaymentRequest extends BasicRequest {
    private String bankToken;
    private boolean autoPay;

    public LoanAutoPaymentRequest(String cif, String bankToken, boolean autoPay) {
        super(cif);
        this.bankToken = bankToken;
        this.autoPay = autoPay;
    }
}
