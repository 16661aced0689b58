/*
 * Pays for a gift card by transaction reference, with the amount and card details all as strings.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchaseGiftCardRequest extends BasicRequest {
    private String transactionRef;
    private String amount;
    private String pan;
    private String cvv2;
    private String expireDate;

    /**
     * All five values are Strings, including amount, so a long amount from InitGiftCardRequest has
     * to be converted before building this.
     */
    public PurchaseGiftCardRequest(String transactionRef, String amount, String pan, String cvv2, String expireDate) {
        this.transactionRef = transactionRef;
        this.amount = amount;
        this.pan = pan;
        this.cvv2 = cvv2;
        this.expireDate = expireDate;
    }
}
