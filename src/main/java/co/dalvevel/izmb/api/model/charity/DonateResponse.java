/*
 * Donation result with a title and a followup code, readable only through getters and set by no
 * code in this class.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.model.BasicResponse;

public class DonateResponse extends BasicResponse {
    private String title;
    private String followupCode;

    public String getTitle() {
        return title;
    }

    public String getFollowupCode() {
        return followupCode;
    }
}
