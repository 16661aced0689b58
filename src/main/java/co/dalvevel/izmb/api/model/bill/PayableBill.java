/*
 * One payable bill, with its type, bill id, payment id and amount, plus an optional mobile number.
 * Mobile is the only field that is not final.
 */
package co.dalvevel.izmb.api.model.bill;

public class PayableBill {

    private final String type;

    /**
     * This field cannot be final because the four-argument constructor leaves it unassigned, and
     * Java requires every final field to be set in every constructor.
     */
    private String mobile;

    private final String billId;
    private final String paymentId;

    private final long amount;

    public PayableBill(String type, String mobile, String billId, String paymentId, long amount) {
        this.type = type;
        this.mobile = mobile;
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getType() {
        return type;
    }

    /**
     * Mobile stays null here; use the five-argument constructor to include it.
     */
    public PayableBill(String type, String billId, String paymentId, long amount) {
        this.type = type;
        this.billId = billId;
        this.paymentId = paymentId;
        this.amount = amount;
    }
}
