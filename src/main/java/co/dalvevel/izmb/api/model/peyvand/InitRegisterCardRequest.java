/*
 * First step of card registration: it sends the card number, its expiration and the bank.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitRegisterCardRequest extends BasicRequest {
    private String pan;
    private String expiration;
    private String bank;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set.
     */
    public InitRegisterCardRequest(String pan, String expiration, String bank) {
        this.pan = pan;
        this.expiration = expiration;
        this.bank = bank;
    }
}
