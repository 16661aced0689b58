/*
 * Response wrapping a single token string in its data field.
 */
package co.dalvevel.izmb.api.model.club;

import co.dalvevel.izmb.model.BasicResponse;

public class ClubTokenResponse extends BasicResponse {
    private String data;

    public String getData() {
        return data;
    }
}
