/*
 * Request to top up a mobile number. It carries the operator type, the number, an amount as a
 * long, and the payment details.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.api.model.vas.VasPaymentInfo;

public class TopupRequest extends BasicRequest {
    private String operatorType;
    private String mobile;
    private long amount;
    private VasPaymentInfo paymentInfo;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set. The amount is a long here,
     * while PurchaseRequest takes a string.
     */
    public TopupRequest(String operatorType, String mobile, long amount, VasPaymentInfo paymentInfo) {
        this.operatorType = operatorType;
        this.mobile = mobile;
        this.amount = amount;
        this.paymentInfo = paymentInfo;
    }
}
