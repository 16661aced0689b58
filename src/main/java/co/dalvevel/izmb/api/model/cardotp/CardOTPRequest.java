/*
 * Request for a card one-time password, carrying card data and credentials, an otpExpiration
 * string and a CardOTPPasswordType action.
 */
package co.dalvevel.izmb.api.model.cardotp;

import co.dalvevel.izmb.api.model.BasicRequest;

public class CardOTPRequest extends BasicRequest {
    private String pan;
    private String expiration;
    private String pin;
    private String cvv2;
    private String otpExpiration;
    private CardOTPPasswordType action;

    /**
     * otpExpiration is kept separate from the card's expiration; the constructor takes it after
     * cvv2 and before action.
     */
    public CardOTPRequest(String pan, String expiration, String pin, String cvv2, String otpExpiration, CardOTPPasswordType action) {
        this.pan = pan;
        this.expiration = expiration;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.otpExpiration = otpExpiration;
        this.action = action;
    }
}
