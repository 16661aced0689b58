/*
 * Request to confirm a card transfer. It carries the bank token, the card's PIN, expiration and
 * CVV2, a description, a reason code and text, and whether the rules were accepted.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TransferByCardRequest extends BasicRequest {
    private String bankToken;
    private String pin;
    private String expiration;
    private String cvv2;
    private String description;
    private String reasonCode;
    private String reasonText;
    /**
     * A primitive boolean, so the caller must state acceptance explicitly on every request.
     */
    private boolean acceptedRules;

    /**
     * Passes cif to BasicRequest and stores the other eight values as given, with no checks.
     */
    public TransferByCardRequest(String cif, String bankToken, String pin, String expiration, String cvv2, String description, String reasonCode, String reasonText, boolean acceptedRules) {
        super(cif);
        this.bankToken = bankToken;
        this.pin = pin;
        this.expiration = expiration;
        this.cvv2 = cvv2;
        this.description = description;
        this.reasonCode = reasonCode;
        this.reasonText = reasonText;
        this.acceptedRules = acceptedRules;
    }
}
