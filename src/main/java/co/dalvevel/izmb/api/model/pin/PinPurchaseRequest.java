/*
 * Request to buy a PIN. It carries the chosen service id, the payment details as a VasPaymentInfo,
 * and a free-text description.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.api.model.vas.VasPaymentInfo;

public class PinPurchaseRequest extends BasicRequest {
    private String serviceId;
    private VasPaymentInfo paymentInfo;
    private String description;

    /**
     * No cif is passed to BasicRequest, so the payer is described only by paymentInfo.
     */
    public PinPurchaseRequest(String serviceId, VasPaymentInfo paymentInfo, String description) {
        this.serviceId = serviceId;
        this.paymentInfo = paymentInfo;
        this.description = description;
    }
}
