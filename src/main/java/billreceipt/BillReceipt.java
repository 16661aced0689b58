package billreceipt;

import co.dalvevel.izmb.model.Bill;

/** A paid bill with the result the server gave for it. */
public class BillReceipt extends Bill {
    private final int status;
    private final String message;
    private final String followupCode;

    public BillReceipt(String billId, String paymentId, int status, String message, String followupCode) {
        super(billId, paymentId);
        this.status = status;
        this.message = message;
        this.followupCode = followupCode;
    }

    /** The same rule as BasicResponse.isSuccessful. */
    public boolean isSuccessful() {
        return status == 0 || (status >= 200 && status < 300);
    }

    public String getMessage() {
        return message;
    }

    public String getFollowupCode() {
        return followupCode;
    }
}
