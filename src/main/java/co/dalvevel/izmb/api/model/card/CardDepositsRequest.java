/*
 * Query for the deposits linked to one card, named by pan. Note that the constructor takes
 * bankToken before bank.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardDepositsRequest extends BasicRequest {
    private String bankToken;
    private String bank;
    private String pan;

    public CardDepositsRequest(String bankToken, String bank, String pan) {
        this.bankToken = bankToken;
        this.bank = bank;
        this.pan = pan;
    }
}
