/*
 * Adds the process id to the BaseResponse fields; the implicit super() call starts the status at
 * 200, so a built instance counts as successful.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.io.network.model.BaseResponse;
import co.dalvevel.sdk.ekyc.model.KycStart;

/**
 * model class to hold response after requesting kyc process
 */
public final class StartResponse extends BaseResponse implements KycStart {
    private final String processId;

    public StartResponse(String processId) {
        this.processId = processId;
    }

    @Override
    public String getProcessId() {
        return processId;
    }

}
