/*
 * Deposits list request carrying just a bank token, without a cif.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class UserDepositsRequest extends BasicRequest {
    private String bankToken;

    public UserDepositsRequest(String bankToken) {
        this.bankToken = bankToken;
    }
}
