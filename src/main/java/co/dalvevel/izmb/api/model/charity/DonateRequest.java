/*
 * Donation request carrying amount, count, item ids and VasPaymentInfo, fixed at construction and
 * exposed by no getters.
 */
package co.dalvevel.izmb.api.model.charity;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.api.model.vas.VasPaymentInfo;

public class DonateRequest extends BasicRequest {
    private String amount;
    private String count;
    private String[] items;
    private VasPaymentInfo paymentInfo;

    /**
     * Uses BasicRequest's no-argument constructor, unlike the cif-taking requests; the items array
     * is stored as given, not copied.
     */
    public DonateRequest(String amount, String count, String[] items, VasPaymentInfo paymentInfo) {
        this.amount = amount;
        this.count = count;
        this.items = items;
        this.paymentInfo = paymentInfo;
    }
}
