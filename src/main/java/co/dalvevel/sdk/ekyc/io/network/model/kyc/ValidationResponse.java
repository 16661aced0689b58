/*
 * Holds the request id, process id and kyc token alongside the BaseResponse status fields; each
 * can be read and replaced through its getter and setter, with no checks on the values.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.io.network.model.BaseResponse;
import co.dalvevel.sdk.ekyc.model.Validation;

/**
 *
 * model class to hold response to obtain authentication token
 */
public final class ValidationResponse extends BaseResponse implements Validation {

    private  String requestId;
    private String processId;
    private String kycToken;

    /**
     * With three string arguments, mixing up requestId and processId still compiles; the implicit
     * super() leaves the status at 200.
     */
    public ValidationResponse(String requestId, String processId, String kycToken) {
        this.requestId = requestId;
        this.processId = processId;
        this.kycToken = kycToken;
    }


    @Override
    public String getKycToken() {
        return kycToken;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setKycToken(String kycToken) {
        this.kycToken = kycToken;
    }

    @Override
    public void setProcessId(String processId) {
        this.processId = processId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
