/*
 * Response listing requested cheque books as ChequeBook items.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class RequestedChequesResponse extends BasicResponse {
    private List<ChequeBook> items;

    public List<ChequeBook> getItems() {
        return items;
    }
}
