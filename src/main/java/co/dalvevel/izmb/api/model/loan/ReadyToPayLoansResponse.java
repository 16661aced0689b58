/*
 * Response holding a list of ready-to-pay loan items.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ReadyToPayLoansResponse extends BasicResponse {
    private List<ReadyToPayLoanItem> items;

    /**
     * Leaves items null rather than empty, so getItems can return null.
     */
    public ReadyToPayLoansResponse() {
    }

    public List<ReadyToPayLoanItem> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, without copying.
     */
    public ReadyToPayLoansResponse(List<ReadyToPayLoanItem> items) {
        this.items = items;
    }
}
