/*
 * Request for one page of the details of an automatic transfer, found by its internal number.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferDetailRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String internalNumber;
    /**
     * pageNumber and pageSize are ints stored as given, with no range check.
     */
    private int pageNumber;
    private int pageSize;

    public AutoTransferDetailRequest(String cif, String bank, String bankToken, String internalNumber, int pageNumber, int pageSize) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.internalNumber = internalNumber;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
