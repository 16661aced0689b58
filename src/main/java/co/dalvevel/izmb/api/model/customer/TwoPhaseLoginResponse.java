/*
 * Two-phase login reply giving a session id and an encrypt code, read only through getters.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.model.BasicResponse;

public class TwoPhaseLoginResponse extends BasicResponse {
    private String sessionID;
    private String encryptCode;

    public String getSessionID() {
        return sessionID;
    }

    public String getEncryptCode() {
        return encryptCode;
    }
}
