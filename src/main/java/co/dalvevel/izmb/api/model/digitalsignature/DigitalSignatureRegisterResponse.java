/*
 * Response to a registration that adds an access and refresh token pair, a process ID, a followup
 * code, an amount, a trace number and a transaction serial to the BasicResponse fields. The last
 * two share their names and types with the fields of DigitalSignatureFinalizeRequest. All fields
 * are final and set once by the constructor.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

import co.dalvevel.izmb.model.BasicResponse;

public class DigitalSignatureRegisterResponse extends BasicResponse {

    private final long amount;
    private final String followupCode;
    private final String processId;
    private final String txSerial;
    private final String accessToken;
    private final String traceNumber;
    private final String refreshToken;

    /**
     * Parameter order differs from field declaration order: the tokens come first and the amount
     * last.
     */
    public DigitalSignatureRegisterResponse(String accessToken, String refreshToken, String processId, String txSerial, String traceNumber, String followupCode, long amount) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.processId = processId;
        this.txSerial = txSerial;
        this.traceNumber = traceNumber;
        this.followupCode = followupCode;
        this.amount = amount;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAmount() {
        return amount;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getTxSerial() {
        return txSerial;
    }
}
