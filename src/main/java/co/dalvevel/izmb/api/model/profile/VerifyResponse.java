/*
 * Result of verification: a token, a contract string, and a "now" value.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class VerifyResponse extends BasicResponse {
    private String token;
    private String contract;
    /**
     * A raw long with no unit fixed here.
     */
    private long now;

    public String getToken() {
        return token;
    }

    public String getContract() {
        return contract;
    }

    public long getNow() {
        return now;
    }
}
