/*
 * Package purchase result holding only a followup code string.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

import co.dalvevel.izmb.model.BasicResponse;

public class PurchasePackageResponse extends BasicResponse {
    private String followupCode;

    public String getFollowupCode() {
        return followupCode;
    }
}
