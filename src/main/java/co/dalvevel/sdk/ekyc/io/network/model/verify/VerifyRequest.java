/*
 * Immutable request body that carries a key, a mobile number and a device string. Each is set once
 * in the constructor and read back through a getter, with no checks, so null values pass through
 * unchanged.
 */
package co.dalvevel.sdk.ekyc.io.network.model.verify;

import co.dalvevel.sdk.ekyc.io.network.model.BaseRequest;

public final class VerifyRequest extends BaseRequest {
    
    private final String key;
    
    private final String mobile;
    
    private final String device;
    
    public VerifyRequest(final String key, final String mobile, final String device) {
        super();
        this.key = key;
        this.mobile = mobile;
        this.device = device;
    }
    
    public final String getDevice() {
        return device;
    }
    
    public final String getKey() {
        return key;
    }
    
    public final String getMobile() {
        return mobile;
    }
}
