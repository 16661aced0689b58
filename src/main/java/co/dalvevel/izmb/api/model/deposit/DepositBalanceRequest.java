/*
 * Balance request for a customer, with cif held by the superclass and the bank token here.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositBalanceRequest extends BasicRequest {
    private String bankToken;

    public DepositBalanceRequest(String cif, String bankToken) {
        super(cif);
        this.bankToken = bankToken;
    }
}
