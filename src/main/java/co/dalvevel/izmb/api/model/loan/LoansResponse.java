/*
 * List response of loan items plus a total-record count, with a separate constructor for an error
 * code, message and details.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class LoansResponse extends BasicResponse {

    private List<LoanItem> items = new ArrayList<>();

    private int totalRecords = 0;

    public LoansResponse() {
    }

    public List<LoanItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    /**
     * Error form: items stays empty and totalRecords stays 0.
     */
    public LoansResponse(int code, String message, String details) {
        super(code, message, details);
    }

    /**
     * Items are copied into this object's own list, so a null argument gives an empty list;
     * totalRecords is kept as given rather than taken from items.size().
     */
    public LoansResponse(List<LoanItem> items, int totalRecords) {
        if (items != null)
            this.items.addAll(items);
        this.totalRecords = totalRecords;
    }
}
