/*
 * Carries the mobile number and device string sent to begin the process, both as plain mutable
 * strings with no checks.
 */
package co.dalvevel.sdk.ekyc.io.network.model.kyc;

import co.dalvevel.sdk.ekyc.io.network.model.BaseRequest;

/***
 * model class to request for kyc process
 */
public final class StartRequest extends BaseRequest {
    private  String device;
    private  String mobile;

    /**
     * The constructor takes mobile before device, the reverse of the field order.
     */
    public StartRequest(String mobile, String device) {
        this.mobile = mobile;
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
