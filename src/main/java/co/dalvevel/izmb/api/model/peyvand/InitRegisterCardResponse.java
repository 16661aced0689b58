/*
 * Reply to the first registration step, returning a mobile number and a reference string.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.model.BasicResponse;

public class InitRegisterCardResponse extends BasicResponse {
    private String mobile;
    private String reference;

    public String getMobile() {
        return mobile;
    }

    public String getReference() {
        return reference;
    }
}
