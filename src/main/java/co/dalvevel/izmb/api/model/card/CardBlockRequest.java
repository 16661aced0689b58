/*
 * Request to block a card, carrying pin, cvv2 and expiration. This constructor leaves the
 * inherited cif null.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardBlockRequest extends BasicRequest {
    private String pin;
    private String cvv2;
    private String expiration;

    public CardBlockRequest(String pin, String cvv2, String expiration) {
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expiration = expiration;
    }
}
