/*
 * Two-phase login request with username and password, the same fields as TokenRequest but a
 * separate type.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TwoPhaseLoginRequest extends BasicRequest {
    private String username;
    private String password;

    public TwoPhaseLoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
