/*
 * Request to change a card pin, carrying the current pin, cvv2 and expiration, plus newPin as the
 * replacement.
 */
package co.dalvevel.izmb.api.model.card;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChangePinRequest extends BasicRequest {
    private String pin;
    private String cvv2;
    private String expiration;
    private String newPin;

    public ChangePinRequest(String pin, String cvv2, String expiration, String newPin) {
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expiration = expiration;
        this.newPin = newPin;
    }
}
