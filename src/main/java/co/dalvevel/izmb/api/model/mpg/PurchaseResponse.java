/*
 * Result of a purchase: the amount charged as a long and a follow-up code for tracing it.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchaseResponse extends BasicResponse {
    private long amount;
    private String followupCode;

    public long getAmount() {
        return amount;
    }

    public String getFollowupCode() {
        return followupCode;
    }
}
