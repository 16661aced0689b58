/*
 * Pairs a validity flag with a kyc token on top of the BaseResponse status fields, and both can be
 * changed after construction through their setters.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.io.network.model.BaseResponse;
import co.dalvevel.sdk.ekyc.model.Validate;

/**
 *
 * model class to hold response after kyc the process is started
 */
public final class ValidateResponse extends BaseResponse implements Validate {
    private String kycToken;
    private  boolean valid;

    /**
     * The status starts at 200 through the implicit super(), so isSuccessful is true even when
     * valid is false.
     */
    public ValidateResponse(boolean valid, String kycToken) {
        this.valid = valid;
        this.kycToken = kycToken;
    }


    @Override
    public String getKycToken() {
        return kycToken;
    }

    @Override
    public boolean getValid() {
        return valid;
    }

    @Override
    public void setKycToken(String kycToken) {
        this.kycToken = kycToken;
    }

    @Override
    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
