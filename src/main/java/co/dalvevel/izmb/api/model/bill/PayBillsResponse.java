/*
 * Response to paying bills, adding a list of per-payment results to the fields of BasicResponse.
 */
package co.dalvevel.izmb.api.model.bill;

import co.dalvevel.izmb.model.BasicResponse;

import java.io.Serializable;
import java.util.List;

public class PayBillsResponse extends BasicResponse {
    private List<BillPaymentItem> items;

    public List<BillPaymentItem> getItems() {
        return items;
    }

    /**
     * status is a primitive int and reads 0 when never set, while message and followupCode stay
     * null.
     */
    public static class BillPaymentItem implements Serializable {
        private int status;
        private String message;
        private String followupCode;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getFollowupCode() {
            return followupCode;
        }
    }
}
