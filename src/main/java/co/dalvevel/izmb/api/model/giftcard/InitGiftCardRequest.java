/*
 * Starts a gift card purchase for a card type and an amount given as a long.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitGiftCardRequest extends BasicRequest {
    private String giftCardType;
    private long amount;

    public InitGiftCardRequest(String giftCardType, long amount) {
        this.giftCardType = giftCardType;
        this.amount = amount;
    }
}
