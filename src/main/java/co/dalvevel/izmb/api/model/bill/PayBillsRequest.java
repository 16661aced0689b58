/*
 * Pairs one set of payment details with the list of bills it pays. Both can be given to the
 * constructor or set later through setters.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class PayBillsRequest extends BasicRequest {

    /**
     * Declared as the abstract base, so it can hold either the card or the deposit variant.
     */
    private BillPaymentInfo paymentInfo;
    private List<PayableBill> bills;

    /**
     * Both fields stay null until the setters are called.
     */
    public PayBillsRequest() {
    }

    public List<PayableBill> getBills() {
        return bills;
    }

    public BillPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setBills(List<PayableBill> bills) {
        this.bills = bills;
    }

    public void setPaymentInfo(BillPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public PayBillsRequest(BillPaymentInfo paymentInfo, List<PayableBill> bills) {
        this.paymentInfo = paymentInfo;
        this.bills = bills;
    }

}
