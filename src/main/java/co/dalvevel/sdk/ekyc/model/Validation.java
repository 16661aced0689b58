/*
 * Mutable contract for a kyc token plus process and request ids, all strings with setters.
 */
package co.dalvevel.sdk.ekyc.model;

public interface Validation {

    String getKycToken();

    String getProcessId();

    String getRequestId();

    void setKycToken(String kycToken);

    void setProcessId(String processId);

    void setRequestId(String requestId);
}
