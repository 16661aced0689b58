/*
 * Immutable response that holds one token string, set in the constructor and returned by getToken
 * without any checks.
 */
package co.dalvevel.sdk.ekyc.io.network.model.verify;

import co.dalvevel.sdk.ekyc.io.network.model.BaseResponse;

public final class VerifyResponse extends BaseResponse {
    
    private final String token;
    
    public VerifyResponse(final String token) {
        super();
        this.token = token;
    }
    
    public final String getToken() {
        return token;
    }
}
