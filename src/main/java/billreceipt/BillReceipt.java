package billreceipt;

import co.dalvevel.izmb.model.Bill;

/**
 * One paid bill with the bank's answer for it: status, message and follow-up code. A status reads
 * as success the way BasicResponse reads it (0 or 2xx).
 */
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
