/*
 * Request asking which cards are registered for a username at a bank.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InquiryRequest extends BasicRequest {
    private String username;
    private String bank;

    /**
     * No cif is passed; the username stands as the identifier.
     */
    public InquiryRequest(String username, String bank) {
        this.username = username;
        this.bank = bank;
    }
}
