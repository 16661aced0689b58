/*
 * Card balance query carrying bankToken, pin, cvv2 and expiration. cif comes from BasicRequest and
 * stays null until setCif is called.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardBalanceRequest extends BasicRequest {
    private String bankToken;
    private String pin;
    private String cvv2;
    private String expiration;

    public CardBalanceRequest(String bankToken, String pin, String cvv2, String expiration) {
        this.bankToken = bankToken;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expiration = expiration;
    }
}
