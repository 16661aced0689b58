/*
 * Gift card purchase result: a followup code and the amount as a long.
 */
package co.dalvevel.izmb.api.model.giftcard;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseGiftCardResponse extends BasicResponse {
    private String followupCode;
    private long amount;

    public String getFollowupCode() {
        return followupCode;
    }

    public long getAmount() {
        return amount;
    }
}
