/*
 * Request to start a gateway purchase. It carries the amount, the customer, the session, the bank,
 * the bill and pay identifiers, and a description.
 */
package co.dalvevel.izmb.api.model.mpg;

import co.dalvevel.izmb.api.model.BasicRequest;

public class PurchaseRequest extends BasicRequest {
    private String amount;
    private String customerId;
    private String session;
    private String bank;
    private String billNumber;
    private String payId;
    private String description;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set. The amount is taken as a
     * string here, while PurchaseResponse returns it as a long.
     */
    public PurchaseRequest(String amount, String customerId, String session, String bank, String billNumber, String payId, String description) {
        this.amount = amount;
        this.customerId = customerId;
        this.session = session;
        this.bank = bank;
        this.billNumber = billNumber;
        this.payId = payId;
        this.description = description;
    }
}
