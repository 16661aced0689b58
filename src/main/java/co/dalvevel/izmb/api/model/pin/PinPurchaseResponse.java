/*
 * Result of a PIN purchase: the PIN code itself, the charge serial, and a follow-up code for
 * tracing.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.model.BasicResponse;

public class PinPurchaseResponse extends BasicResponse {
    private String pinCode;
    private String chargeSerial;
    private String followupCode;

    public String getPinCode() {
        return pinCode;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getFollowupCode() {
        return followupCode;
    }
}
