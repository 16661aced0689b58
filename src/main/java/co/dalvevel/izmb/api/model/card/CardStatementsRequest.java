/*
 * Request for a window of card statements, carrying the card's identity and credentials plus
 * offset and length for paging.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardStatementsRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String pan;
    private String pin;
    private String cvv2;
    private String expiration;
    /**
     * offset and length are plain ints with no bounds checks here, so any value, even a negative
     * one, goes out as given.
     */
    private int offset;
    private int length;

    public CardStatementsRequest(String bank, String bankToken, String pan, String pin, String cvv2, String expiration, int offset, int length) {
        this.bank = bank;
        this.bankToken = bankToken;
        this.pan = pan;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expiration = expiration;
        this.offset = offset;
        this.length = length;
    }
}
