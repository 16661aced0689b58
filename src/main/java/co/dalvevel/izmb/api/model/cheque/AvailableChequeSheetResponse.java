/*
 * Response carrying a list of integers, which the no-argument constructor leaves null; with no
 * setter, the list constructor is the only way to fill it.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class AvailableChequeSheetResponse extends BasicResponse {
    private List<Integer> items;

    public AvailableChequeSheetResponse() {
    }

    public List<Integer> getItems() {
        return items;
    }

    public AvailableChequeSheetResponse(List<Integer> items) {
        this.items = items;
    }
}
